/*
 * Handles back presses by running the action of the Controller held as its host's target, and
 * ignores start, progress and cancel events. It takes its enabled flag from the host once, at
 * construction.
 */
package unnamed;

public final class LifecycleObserver extends BackHandler {

    public final BackHost host;

    public LifecycleObserver(BackHost host, HandlerRegistry registry) {
        super();

        var enabled = host.enabled;

        this.registry = registry;
        this.enabled = enabled;

        this.host = host;

  }

    @Override
    public final void handleBack() {
        // A target of any other type makes this cast throw ClassCastException.
        final Controller controller = (Controller) host.target;
        (controller).action.run();
    }

    @Override
    public final void handleStart(BackEvent event) {
    }

    @Override
    public final void handleProgress(BackEvent event) {
    }

    @Override
    public final void handleCancel() {
        // do nothing
    }
}
