/*
 * A ScopedJob whose handleException returns false for every throwable passed to it.
 */
package unnamed;

public final class ExceptionSuppressingJob extends ScopedJob {
    public ExceptionSuppressingJob(Continuation continuation, Context2 context2) {
        super(continuation, context2);
    }

    @Override // unnamed.ScopedJob
    public final boolean handleException(Throwable th) {
        return false;
    }
}
