/*
 * Runs one pointer-input drag session per invocation by wiring the stored arena, position state
 * and event scope into a DragSession. It binds the hover state to the drag-end action, then
 * suspends the pointer coroutine on a DragSuspendLambda until that lambda finishes.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

/**
 * Pointer input handler that runs a drag session on the supplied states.
 */
public final class DragPointerHandler implements PointerInputEventHandler {

    public final PointerArena arena;
    public final MutableValue positionState;
    public final EventSink2 scope;
    public final MutableValue hoverState;

    /**
     * The four arguments are stored unchanged and reused on every invocation, so each new drag
     * session shares the same states.
     */
    public DragPointerHandler(PointerArena arena, MutableValue positionState, EventSink2 scope, MutableValue hoverState) {
        this.arena = arena;
        this.positionState = positionState;
        this.scope = scope;
        this.hoverState = hoverState;
    }

    @Override
    public final Object invoke(PointerScope pointerScope, SuspendContinuation continuation) {
        DragSession session = new DragSession(this.arena, this.positionState, this.scope, null);
        StateHolderAction onDragEnd = new StateHolderAction(this.hoverState, 17);
        DispatcherRef dispatcher = DispatcherHolder.DEFAULT;
        SuspendingStep step = new SuspendingStep(pointerScope);
        // Returns COROUTINE_SUSPENDED when suspendWith suspends, so the coroutine machinery
        // resumes later; otherwise the call finished at once and Unit is the result.
        Object suspendWith = CoroutineUtils.suspendWith(new DragSuspendLambda(pointerScope, session, onDragEnd, step, null, 5), continuation);
        Unit v7 = Unit.INSTANCE;
        if (suspendWith == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return suspendWith;
        }
        return v7;
    }
}
