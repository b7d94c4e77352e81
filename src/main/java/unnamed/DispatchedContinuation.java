/*
 * Wraps a continuation with a dispatcher so that resuming goes through one of two paths. When the
 * dispatcher reports a dispatch is needed, the result is stored and this object is handed to the
 * dispatcher as a task; takeState later hands the stored value over once. Otherwise the
 * continuation resumes inline on the thread's event loop, under the captured thread context. The
 * loop's use count brackets that inline run, and queued events are drained afterwards.
 */
package unnamed;

public final class DispatchedContinuation extends DispatchedTask implements Continuation3, Continuation {
    /**
     * The field offset of the volatile slot, computed once at class load; any lookup failure is
     * rethrown unchanged via sneakyThrow.
     */
    public static final long REUSABLE_CONTINUATION_OFFSET;
    private volatile Object _reusableCancellableContinuation$volatile;
    public final ContextElement dispatcher;
    public final ContinuationBase continuation;
    public Object value;
    public final Object countOrElement;

    static {
        try {
            REUSABLE_CONTINUATION_OFFSET = UnsafeHolder.UNSAFE.objectFieldOffset(DispatchedContinuation.class.getDeclaredField("_reusableCancellableContinuation$volatile"));
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public DispatchedContinuation(ContextElement contextElement, ContinuationBase continuationBase) {
        super(-1);
        this.dispatcher = contextElement;
        this.continuation = continuationBase;
        this.value = Closeables.UNDEFINED;
        // Captured once from the wrapped continuation's context and reused on every inline resume.
        this.countOrElement = StateMachine.threadContextCount(continuationBase.getContext());
    }

    @Override // unnamed.Continuation
    public final Continuation getCallerFrame() {
        Object caller = this.continuation;
        return caller instanceof Continuation ? (Continuation) caller : null;
    }

    @Override // unnamed.DispatchedTask
    public final Continuation3 getDelegate() {
        return this.continuation;
    }

    @Override // unnamed.Continuation3
    public final Context2 getValue() {
        return this.continuation.getContext();
    }

    @Override // unnamed.Continuation3
    public final void setValue(Object result) {
        // A failed result is stored as a CompletedExceptionally for the dispatched path, while the
        // inline path passes the raw result to resumeWith.
        Throwable exceptionOrNull = ResultUtil.exceptionOrNull(result);
        Object completedExceptionally = exceptionOrNull == null ? result : new CompletedExceptionally(exceptionOrNull, false);
        ContinuationBase continuationBase = this.continuation;
        Context2 context = continuationBase.getContext();
        ContextElement contextElement = this.dispatcher;
        if (Closeables.isDispatchNeeded(contextElement, context)) {
            // The value and state are written before dispatch so that the task can read them
            // through takeState when it runs.
            this.value = completedExceptionally;
            this.state = 0;
            Closeables.dispatch(contextElement, continuationBase.getContext(), this);
            return;
        }
        EventLoop eventLoop = ThreadLocalEventLoop.eventLoop();
        // At or above 1L << 32 the resume is queued on the loop instead of running nested. The
        // count read here is the one incrementUseCount(true) raises below.
        if (eventLoop.useCount >= 4294967296L) {
            this.value = completedExceptionally;
            this.state = 0;
            eventLoop.enqueue(this);
            return;
        }
        eventLoop.incrementUseCount(true);
        try {
            Context2 context2 = continuationBase.getContext();
            // Thread context is installed only around resumeWith, and restored in finally even
            // when it throws.
            Object updateThreadContext = StateMachine.updateThreadContext(context2, this.countOrElement);
            try {
                continuationBase.resumeWith(result);
            } finally {
                StateMachine.restoreThreadContext(context2, updateThreadContext);
            }
            // Runs events queued by nested resumes before this call returns.
            while (eventLoop.processUnconfinedEvent()) {
            }
        } catch (Throwable th) {
            try {
                handleException(th);
            } catch (Throwable th2) {
                // The count is decremented on every exit, including when handleException itself
                // throws.
                eventLoop.decrementUseCount(true);
                throw th2;
            }
        }
        eventLoop.decrementUseCount(true);
    }

    @Override // unnamed.DispatchedTask
    public final Object takeState() {
        Object obj = this.value;
        // Resetting to UNDEFINED means a stored value is handed out only once.
        this.value = Closeables.UNDEFINED;
        return obj;
    }

    public final String toString() {
        return "DispatchedContinuation[" + this.dispatcher + ", " + Closeables.toDebugString(this.continuation) + ']';
    }

    /**
     * The unchecked cast lets any Throwable, checked or not, propagate without wrapping.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
