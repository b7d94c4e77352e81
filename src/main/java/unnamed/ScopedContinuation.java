/*
 * Coroutine continuation that stores the resumed result and re-enters CollisionMath.suspend with
 * itself.
 */
package unnamed;

public final class ScopedContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public PointerScope scope;

    public ScopedContinuation(ContinuationHandle continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return CollisionMath.suspend(null, this);
    }
}
