/*
 * Linked node holding a thread; the no-argument constructor stores the current thread, while EMPTY
 * stores none.
 */
package unnamed;

public final class ThreadNode {
    public static final ThreadNode EMPTY = new ThreadNode(0);
    public volatile Thread owner;
    public volatile ThreadNode next;

    public ThreadNode() {
        FutureState.atomicHelper.putThread(this, Thread.currentThread());
    }

    public ThreadNode(int i) {
    }
}
