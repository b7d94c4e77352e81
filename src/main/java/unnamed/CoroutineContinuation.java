/*
 * A continuation that keeps the value it was resumed with and re-enters its SuspendingStep,
 * passing itself in.
 */
package unnamed;

public final class CoroutineContinuation extends ContinuationBase {
    public Object result;
    public final SuspendingStep step;
    public int resumeState;

    public CoroutineContinuation(SuspendingStep step, ContinuationBase completion) {
        super(completion);
        this.step = step;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit and leaves the lower 31 bits of
        // resumeState as they were.
        this.resumeState |= Integer.MIN_VALUE;
        return this.step.run(this);
    }
}
