/*
 * Continuation for SuspendingStep. On resume it stores the incoming result, sets label's sign bit,
 * and runs step.execute again with itself as the argument.
 */
package unnamed;

public final class SuspendingContinuation extends ContinuationBase {
    public final SuspendingStep step;
    public Object result;
    public int label;

    public SuspendingContinuation(SuspendingStep step, ContinuationBase completion) {
        super(completion);
        this.step = step;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.result = input;
        this.label |= Integer.MIN_VALUE;
        return this.step.execute(this);
    }
}
