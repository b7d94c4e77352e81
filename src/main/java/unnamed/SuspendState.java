/*
 * Holds the saved locals and resume point of a suspended PointerGestures.detect call. resumeWith
 * stores the result and re-enters detect, passing this state as its continuation.
 */
package unnamed;

public final class SuspendState extends ContinuationImpl {

    public Function2 scope;

    public PointerInputScope collector;

    public LongValueBox flow;

    public EffectBatch emitter;

    public Candidate context;

    public float progress;

    public Object result;

    /**
     * Resume position within detect; resumeWith also sets its sign bit.
     */
    public int label;

    @Override
    public final Object resumeWith(Object result) {
        this.result = result;
        // Flags the state as resumed before re-entering the suspending function.
        this.label |= Integer.MIN_VALUE;
        return PointerGestures.detect(null, 0L, null, this);
    }

    public SuspendState(Continuation completion) {
        super(completion);
    }
}
