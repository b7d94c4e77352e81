/*
 * Holds a shared monitor of app foreground and visibility flags, started and resumed counters, a
 * handler, a lifecycle tracker and a delayed task, the last two both built around this monitor.
 */
package unnamed;

import android.os.Handler;

public final class AppStateMonitor implements ArLoader {
    public static final AppStateMonitor INSTANCE = new AppStateMonitor();

    public boolean foreground = true;
    public Handler handler;
    public int resumedCount;
    public int startedCount;
    public final LifecycleTracker lifecycle = new LifecycleTracker(this, true);
    public boolean visible = true;
    public final DispatchRunnable timeoutTask = new DispatchRunnable(12, this);


    @Override
    public final LifecycleTracker getLifecycle() {
        return lifecycle;
    }
}
