/*
 * Runs the floating text toolbar for a view. showMenu wraps the text input session in a
 * ShowMenuBlock and executes it inside a CoroutineBlock tied to the MutatorMutex queue, so menu
 * requests pass through that one mutex. Three MenuRunnable objects share this controller and
 * differ only by kind code 0, 1 or 2; kind 0 is wrapped in a DebouncedRunner as the hide timer.
 */
package unnamed;

import android.view.ActionMode;
import android.view.View;

public final class ActionModeController implements TextToolbarCallback {
    public ActionMode actionMode;
    public DeferredTask2 actionModeHolder;
    public final MutatorMutex queue;
    public final DebouncedRunner hideTimer;
    public final MenuRunnable showRunnable;
    public final MenuRunnable updateRunnable;
    public Runnable pendingRunnable;
    public final ResultSupplier scope;
    public final Converter onActionItemClick;
    public final View view;

    public ActionModeController(View view, Converter onActionItemClick, ResultSupplier resultSupplier) {
        super();
        this.view = view;
        this.onActionItemClick = onActionItemClick;
        this.scope = resultSupplier;
        this.queue = new MutatorMutex();
        this.hideTimer = new DebouncedRunner(new MenuRunnable(this, 0));
        this.showRunnable = new MenuRunnable(this, 1);
        this.updateRunnable = new MenuRunnable(this, 2);
    }

    @Override
    public final Object showMenu(TextInputSession textInputSession, Continuation2 continuation) {
        ShowMenuBlock showMenuRequest = new ShowMenuBlock(this, textInputSession, null, 0);
        MutatorMutex mutex = this.queue;
        CoroutineBlock coroutineBlock = new CoroutineBlock(mutex, showMenuRequest, null, 1);
        mutex.getClass();
        Object coel = CoroutineUtils.execute(coroutineBlock, continuation);
        // A suspended coroutine returns the COROUTINE_SUSPENDED marker, and it must be passed
        // straight back so the caller can resume later. Any other result means the work finished,
        // and the caller gets Unit.
        if (coel == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return coel;
        }
        return Unit.INSTANCE;
    }
}
