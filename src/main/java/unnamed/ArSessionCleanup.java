/*
 * Tears down a screen's LAN, recording, controller loop and AR session when the Compose effect
 * that returned this object is disposed. dispose works in a fixed order. It removes the lifecycle
 * observer, stops the LAN manager, queues the metadata stop, then halts and joins the loop thread.
 * After that it detaches the anchor and closes the AR session. Each reference is nulled after use
 * so later code sees a torn-down host, and any throwable escapes unwrapped.
 */
package unnamed;

import com.google.ar.core.Anchor;
import com.google.ar.core.Session;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.locks.LockSupport;

public final class ArSessionCleanup implements DisposableEffectResult {
    public final LifecycleOwner lifecycleOwner;
    public final AppLifecycleHandler observer;
    public final LanManager lanManager;
    public final SessionController controller;

    public ArSessionCleanup(LifecycleOwner lifecycleOwner, AppLifecycleHandler observer, LanManager lanManager,
            SessionController controller) {
        this.lifecycleOwner = lifecycleOwner;
        this.observer = observer;
        this.lanManager = lanManager;
        this.controller = controller;
    }

    @Override
    public final void dispose() {
        try {
            lifecycleOwner.getLifecycle().removeObserver(observer);
            lanManager.stop();
            SessionController host = this.controller;
            // The recording stop is queued before the loop thread is stopped; the loop drains it on exit.
            host.metadataSource.stop("activity destroyed");
            ControllerLoop loop = host.controllerLoop;
            // Clearing running before unpark means the thread, once woken, already finds the flag
            // false.
            loop.running.set(false);
            Thread thread = loop.thread;
            if (thread != null) {
                LockSupport.unpark(thread);
                // Waits at most 2000 ms. If the thread is still alive after that, dispose carries
                // on and drops the reference anyway.
                thread.join(2000L);
            }
            loop.thread = null;
            ArSessionHost arHost = host.arHost;
            Anchor anchor = arHost.anchor;
            if (anchor != null) {
                anchor.detach();
            }
            arHost.anchor = null;
            Session session = arHost.arSession;
            if (session != null) {
                session.close();
            }
            arHost.arSession = null;
            // Resetting sessionStarted together with the nulled session keeps the host's fields
            // consistent for a later start.
            arHost.sessionStarted = false;
        } catch (Throwable thrown) {
            // join can throw the checked InterruptedException, which dispose cannot declare, so
            // every throwable goes out through sneakyThrow as is.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, and the erased cast cannot fail, so
        // any throwable passes through unchanged.
        throw (T) thrown;
    }
}
