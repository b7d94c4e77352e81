package unnamed;

import com.google.ar.core.Anchor;
import com.google.ar.core.Session;

import java.util.concurrent.locks.LockSupport;

/**
 * Tears down the lifecycle observer, LAN, controller loop and AR session, in that order.
 */
public final class ArSessionCleanup implements Action {
    public final ArLoader lifecycleOwner;
    public final AppLifecycleHandler observer;
    public final LanManager lanManager;
    public final SessionController controller;

    public ArSessionCleanup(ArLoader lifecycleOwner, AppLifecycleHandler observer, LanManager lanManager,
            SessionController controller) {
        this.lifecycleOwner = lifecycleOwner;
        this.observer = observer;
        this.lanManager = lanManager;
        this.controller = controller;
    }

    @Override
    public final void run() {
        try {
            lifecycleOwner.lifecycle().removeObserver(observer);
            lanManager.stop();
            SessionController host = this.controller;
            // The metadata job is cancelled before the loop thread is stopped.
            Jobs.cancel(host.metadataSource, "activity destroyed");
            LoopState loop = host.controllerLoop;
            // The running flag is cleared before the thread is unparked, so a parked loop wakes,
            // sees false and exits.
            loop.running.set(false);
            Thread thread = loop.thread;
            if (thread != null) {
                LockSupport.unpark(thread);
                // Waits at most 2 seconds. The thread reference is cleared even if the thread is
                // still alive after that.
                thread.join(2000L);
            }
            loop.thread = null;
            ArSessionHost arHost = host.arHost;
            Anchor anchor = arHost.anchor;
            if (anchor != null) {
                // The anchor is detached before the session that owns it is closed.
                anchor.detach();
            }
            arHost.anchor = null;
            Session session = arHost.arSession;
            if (session != null) {
                session.close();
            }
            arHost.arSession = null;
            // Fields are nulled so a repeated run skips the detach and close steps.
            arHost.sessionStarted = false;
        } catch (Throwable thrown) {
            // An InterruptedException from join, or any other throwable, leaves with the remaining
            // cleanup steps not run.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
