/*
 * Cancellation handle: dispose removes the stored task from the host's handler, so a pending post
 * of it will not run.
 */
package unnamed;

public final class AutoClearFocusBehavior implements Cancellable {

    public final ViewHost host;

    public final TaskRunnable task;

    public AutoClearFocusBehavior(ViewHost host, TaskRunnable taskRunnable) {
        this.host = host;
        this.task = taskRunnable;
    }

    @Override
    public final void dispose() {
        TaskRunnable task = this.task;
        this.host.handler.removeCallbacks(task);
    }
}
