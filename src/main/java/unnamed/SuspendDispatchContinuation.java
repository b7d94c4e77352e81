/*
 * A continuation record for ow.X: q saves the result, sets the top bit of flags, and calls ow.X
 * again with four nulls and this record.
 */
package unnamed;

public final class SuspendDispatchContinuation extends ur {
    public int flags;
    public Object result;
    public es1 cursor;
    public oi0 frame;
    public nd1 parent;

    public SuspendDispatchContinuation(tr completion) {
        super(completion);
    }

    @Override
    public final Object q(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return ow.X(null, null, null, null, this);
    }
}
