package unnamed;

/**
 * Holds a navigation event dispatcher and a back-press dispatcher.
 * At least one of them must be non-null.
 */
public final class DispatcherHolder {
    public final NavigationDispatcher navigationDispatcher;
    public final BackDispatcher backDispatcher;

    public DispatcherHolder(NavigationDispatcher navigationDispatcher, BackDispatcher backDispatcher) {
        this.navigationDispatcher = navigationDispatcher;
        this.backDispatcher = backDispatcher;
        // Throws only when both are null; either one alone is enough.
        if ((navigationDispatcher == null ? backDispatcher : navigationDispatcher) == null) {
            Checks.fail("At least one dispatcher (NavigationEventDispatcher or OnBackPressedDispatcher) must be non-null.");
            // Never reached, because Checks.fail throws.
            throw null;
        }
    }
}
