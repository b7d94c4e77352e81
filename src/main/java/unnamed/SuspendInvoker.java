/*
 * Continuation for a suspending call on owner. resumeStep stores the resumed value, sets the sign
 * bit of label to mark re-entry, and calls owner.proceed again with this continuation.
 */
package unnamed;

public final class SuspendInvoker extends ContinuationBase {

    public Object result;
    public Object pendingValue;
    public int label;

    public final Owner owner;

    public SuspendInvoker(Owner owner, ContinuationRef continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object resumeStep(Object value) {
        this.pendingValue = value;
        this.label |= Integer.MIN_VALUE;
        return owner.proceed(null, this);
    }

}
