/*
 * Picks mainDispatcher once, at class load. It uses MainDispatchers.missing unless the
 * kotlinx.coroutines.main.delay property reads true; in that case it uses ViewHostFactory.instance
 * if that is non-null.
 */
package unnamed;

public abstract class DispatcherHolder2 {
    public static final MainDispatcherSpec mainDispatcher;

    static {
        int i = CpuCount.processorCount;
        String systemProp = null;
        try {
            systemProp = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException e) {
        }
        // The fallback is chosen when the property is missing, when reading it throws
        // SecurityException, or when it holds any value other than "true" (case-insensitive).
        boolean z = systemProp != null ? !Boolean.parseBoolean(systemProp) : true;
        MainDispatcherSpec missing;
        if (z) {
            missing = MainDispatchers.missing;
        } else {
            DefaultDispatcher provider = Dispatchers.provider;
            ViewHost viewHost = ViewHostFactory.instance;
            missing = viewHost;
            ViewHost immediate = viewHost != null ? viewHost.immediate : null;
            if (missing == null) {
                missing = MainDispatchers.missing;
            }
        }
        mainDispatcher = missing;
    }
}
