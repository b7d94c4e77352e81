/*
 * Continuation that stores the value it is resumed with and re-enters its suspend function with
 * itself.
 */
package unnamed;

public final class SuspendContinuation extends ContinuationBase {
    public final SuspendFunction function;
    public Bucket name;
    public Caller owner;
    public Object result;
    public int state;

    public SuspendContinuation(SuspendFunction suspendFunction, ContinuationBase continuationBase) {
        super(continuationBase);
        this.function = suspendFunction;
    }

    @Override
    public final Object resume(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit and keeps the lower bits of state;
        // result is stored first so that it is already in place when function runs.
        this.state |= Integer.MIN_VALUE;
        return this.function.invoke(this);
    }
}
