/*
 * Doubly linked node for a lock-free list. Its next and prev fields are read, written and swapped
 * through Unsafe at offsets found once in the static block. A next value equal to
 * Closeables.CLOSED reads as null through getNext. remove splices this node out by finding the
 * nearest non-cancelled neighbour on each side and pointing them at each other. It retries while
 * concurrent cancellations leave a cancelled neighbour linked. Subclasses decide which nodes count
 * as cancelled.
 */
package unnamed;

import sun.misc.Unsafe;

public abstract class LockFreeLinkedNode {
    public static final int STATE_NONE;
    public static final long nextOffset;
    public static final long prevOffset;
    private volatile Object _next$volatile;
    private volatile Object _prev$volatile;

    static {
        try {
            STATE_NONE = 0;
            Unsafe unsafe = UnsafeAccess.unsafe;
            nextOffset = unsafe.objectFieldOffset(LockFreeLinkedNode.class.getDeclaredField("_next$volatile"));
            prevOffset = unsafe.objectFieldOffset(LockFreeLinkedNode.class.getDeclaredField("_prev$volatile"));
        } catch (Throwable thrown) {
            // Any reflection failure is rethrown as is, without being declared, so class
            // initialization fails with that throwable.
            throw sneakyThrow(thrown);
        }
    }

    public LockFreeLinkedNode(SegmentNode prev) {
        this._prev$volatile = prev;
    }

    public abstract boolean isCancelled();

    public final void clearPrev() {
        // Uses a volatile write, so other threads see the cleared link.
        UnsafeAccess.unsafe.putObjectVolatile(this, prevOffset, null);
    }

    public final LockFreeLinkedNode getNext() {
        LockFreeLinkedNode lockFreeLinkedNode;
        Object objectVolatile = UnsafeAccess.unsafe.getObjectVolatile(this, nextOffset);
        if (objectVolatile == Closeables.CLOSED) {
            lockFreeLinkedNode = null;
        } else {
            lockFreeLinkedNode = (LockFreeLinkedNode) objectVolatile;
        }
        return lockFreeLinkedNode;
    }

    // Unlinks this node by joining its nearest live predecessor and successor.
    public final void remove() {
        // A node whose getNext is null has no successor to splice to, so it is left in place.
        if (getNext() == null) {
            return;
        }
        retry:
        while (true) {
            Unsafe unsafe = UnsafeAccess.unsafe;
            long prevFieldOffset = prevOffset;
            LockFreeLinkedNode prev;
            // Walks back over cancelled predecessors. prev ends as null when no live predecessor
            // exists.
            for (prev = (LockFreeLinkedNode) unsafe.getObjectVolatile(this, prevFieldOffset);
                    prev != null && prev.isCancelled();
                    prev = (LockFreeLinkedNode) UnsafeAccess.unsafe.getObjectVolatile(prev, prevFieldOffset)) {
            }
            LockFreeLinkedNode candidate = getNext();
            candidate.getClass();
            while (true) {
                LockFreeLinkedNode next = candidate;
                // Skips forward over cancelled successors. It stops at the last node, whose next
                // is null, even if that node is cancelled.
                if (next.isCancelled()) {
                    candidate = next.getNext();
                    if (candidate != null) {
                        continue;
                    }
                }
                while (true) {
                    Object oldPrev = UnsafeAccess.unsafe.getObjectVolatile(next, prevFieldOffset);
                    // If next already has no prev, it stays null; otherwise it gets the live
                    // predecessor found above.
                    LockFreeLinkedNode newPrev = oldPrev == null ? null : prev;
                    Unsafe casUnsafe;
                    // A failed CAS is repeated only while the field still holds oldPrev. Otherwise
                    // the enclosing loop rereads the current value before trying again.
                    do {
                        casUnsafe = UnsafeAccess.unsafe;
                        if (casUnsafe.compareAndSwapObject(next, prevOffset, oldPrev, newPrev)) {
                            // Once next points back to prev, prev's next is pointed at next, which
                            // completes the splice in both directions.
                            if (prev != null) {
                                casUnsafe.putObjectVolatile(prev, nextOffset, next);
                            }
                            // If a neighbour was cancelled meanwhile (a cancelled next that is not
                            // last, or a cancelled prev), the splice may have linked a dead node,
                            // so the whole search restarts.
                            if (next.isCancelled() && next.getNext() != null || prev != null && prev.isCancelled()) {
                                continue retry;
                            }
                            return;
                        }
                    } while (casUnsafe.getObjectVolatile(next, prevFieldOffset) == oldPrev);
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
