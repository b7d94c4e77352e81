/*
 * Continuation frame for a suspending call. invokeSuspend stores the resumed result, sets the sign
 * bit in suspendFlags and then re-enters CollisionMath.resume with this frame.
 */
package unnamed;

public final class SuspendingStep2 extends ContinuationBase {
    public Object result;
    public DownstreamCollector downstream;
    public RegexPattern upstream;
    public int suspendFlags;

    public SuspendingStep2(Continuation continuation) {
        super(continuation);
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.suspendFlags |= Integer.MIN_VALUE;
        return CollisionMath.resume(null, null, this);
    }
}
