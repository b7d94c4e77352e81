/*
 * Forwards every call to the delegate node, except dispatch. Dispatch wraps the continuation in a
 * ComposeLambda bound to the context holder and this object, then clears the holder's slot
 * whenever the delegate returns a non-null marker. The value getter returns the delegate's context
 * field directly.
 */
package unnamed;

public final class ScopedContinuation2 implements RecomposerState, Callback {
    public final ContextHolder context;
    public final Node delegate;

    public ScopedContinuation2(ContextHolder contextHolder, Node node) {
        this.context = contextHolder;
        this.delegate = node;
    }

    @Override // unnamed.StartupModuleState
    public final void accept(CallableBase callable, int i) {
        this.delegate.accept(callable, i);
    }

    @Override // unnamed.Continuation3
    public final Context2 getValue() {
        return this.delegate.context;
    }

    @Override // unnamed.Continuation3
    public final void setValue(Object obj) {
        this.delegate.setValue(obj);
    }

    @Override // unnamed.RecomposerState
    public final SuspendMarker dispatch(Object obj, ComposeContent composeContent) {
        // The first argument must be a Unit or this cast throws; the composeContent argument is
        // not used.
        Unit unit = (Unit) obj;
        ContextHolder contextHolder = this.context;
        SuspendMarker dispatch = this.delegate.dispatch(unit, new ComposeLambda(contextHolder, this));
        if (dispatch != null) {
            // The slot is cleared only when the delegate returned a marker; a null result leaves
            // it as it was.
            ContextHolder.slot.set(contextHolder, null);
        }
        return dispatch;
    }

    @Override // unnamed.RecomposerState
    public final boolean handleFailure(Throwable th) {
        return this.delegate.handleFailure(th);
    }

    @Override // unnamed.Callback
    public final void resume(Object obj) {
        this.delegate.resume(obj);
    }
}
