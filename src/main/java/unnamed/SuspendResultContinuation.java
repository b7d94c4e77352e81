package unnamed;

/**
 * Resumption frame for RingBuffer.suspendAndResume. It holds the resumed result and the locals
 * kept across a suspension.
 */
public final class SuspendResultContinuation extends SuspendFrame {
    public Object result;
    public int labelBits;
    public final RingBuffer owner;

    public Spec spec;
    public Scope scope;
    public RingBuffer layout;
    public Mover mover;

    public SuspendResultContinuation(RingBuffer ringBuffer, ResumeTarget continuation) {
        super(continuation);
        this.owner = ringBuffer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the frame as resumed before re-entering the suspending function.
        this.labelBits |= Integer.MIN_VALUE;
        // This frame hands the result of the resumed call back to its caller.
        return RingBuffer.suspendAndResume(this.owner, null, this);
    }
}
