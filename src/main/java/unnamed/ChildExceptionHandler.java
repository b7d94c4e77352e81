/*
 * Handles an error by reporting it with the job and parent context, then passing it to the parent
 * context's handler or rethrowing it.
 */
package unnamed;

public final class ChildExceptionHandler extends ExceptionHandlerBase implements ErrorListener {
    public final ChildScope job;
    public final ContextHolder parentContext;

    public ChildExceptionHandler(ChildScope job, ContextHolder parentContext) {
        super(ContextElementKey.handlerKey);
        this.job = job;
        this.parentContext = parentContext;
    }

    @Override
    public final void handleError(Context2 context, Throwable throwable) throws Throwable {
        ErrorUtils.report(throwable, new ErrorReport(this.job, this.parentContext, 12));
        // The lookup uses the same key this handler is built with, so when the parent context has
        // no handler the throwable propagates to the caller.
        ErrorListener interceptorAsException = (ErrorListener) this.parentContext.context.get(ContextElementKey.handlerKey);
        if (interceptorAsException != null) {
            interceptorAsException.handleError(context, throwable);
        } else {
            throw throwable;
        }
    }
}
