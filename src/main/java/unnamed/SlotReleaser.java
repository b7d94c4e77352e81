package unnamed;

/**
 * Clears this releaser's slot in the buffer, provided the slot is not behind the head and still
 * holds this releaser.
 */
public final class SlotReleaser implements Node {
    public final RingBuffer queue;
    public final long index;
    public final Object value;
    public final Resumable handle;

    public SlotReleaser(RingBuffer queue, long index, Object value, Resumable handle) {
        super();
        this.queue = queue;
        this.index = index;
        this.value = value;
        this.handle = handle;
    }

    @Override
    public void release() {
        RingBuffer q = queue;
        synchronized (q) {
            // An index behind the head has already been consumed and must not be cleared.
            if (index < q.headIndex()) {
                return;
            }
            Object[] s = q.slots;
            // The slot is found with a mask, which requires the slot array length to be a power of
            // two. The check skips a slot that has been reused by another entry.
            if (s[(int) index & (s.length - 1)] != this) {
                return;
            }
            InternalUtil.setSlot(s, index, InternalUtil.EMPTY_SLOT);
            // After a slot is emptied, the head may advance past the cleared slots.
            q.trimHead();
        }

    }

}
