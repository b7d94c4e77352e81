package com.torledex.app;

import android.os.SystemClock;
import androidx.compose.ui.test.junit4.ComposeTestRule;
import androidx.lifecycle.LifecycleRegistry;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import org.robolectric.shadows.ShadowLooper;
import unnamed.GameCoordinator;
import unnamed.SessionController;

/** Test helpers: the app's own session, and a clock that the UI and the controller loop share. */
final class AppDriver {
    private AppDriver() {
    }

    /** The app's own session, found on the activity's lifecycle observers. */
    static SessionController session(MainActivity activity) throws Exception {
        return observed(activity, SessionController.class);
    }

    /** The app's own object of the type (session, LanManager), found on the activity's lifecycle observers. */
    static <T> T observed(MainActivity activity, Class<T> type) throws Exception {
        // This reads LifecycleRegistry's private observerMap by name. If that field is renamed,
        // getDeclaredField throws NoSuchFieldException here.
        Field map = LifecycleRegistry.class.getDeclaredField("observerMap");
        map.setAccessible(true);
        for (Object entry : (Iterable<?>) map.get(activity.getLifecycle())) {
            // Fields are matched on their exact declared type, not a subtype. The first match in
            // the registry's iteration order is returned.
            for (Field f : ((Map.Entry<?, ?>) entry).getKey().getClass().getDeclaredFields()) {
                if (f.getType() == type) {
                    f.setAccessible(true);
                    return type.cast(f.get(((Map.Entry<?, ?>) entry).getKey()));
                }
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Advances the Compose clock, the main looper and SystemClock by ms in frames of 16 ms; after each
     * frame it lets the controller-loop thread (which reads SystemClock) run the ticks that are due, so
     * the coordinator never sees a backlog that real time would not give it.
     */
    static void settle(ComposeTestRule compose, SessionController session, long ms) throws InterruptedException {
        // The time advances in 16 ms steps, so ms is rounded up to whole frames: 20 runs two
        // frames, and 0 runs none.
        for (long t = 0; t < ms; t += 16) {
            // The Compose clock may move the main looper (and SystemClock) itself; the looper makes up the rest.
            long before = SystemClock.uptimeMillis();
            compose.getMainClock().advanceTimeBy(16, false);
            // If the Compose clock already moved SystemClock a full 16 ms, the looper idles 0.
            // Math.max keeps the wait from going negative when it moved further.
            ShadowLooper.idleMainLooper(Math.max(0, 16 - (SystemClock.uptimeMillis() - before)), TimeUnit.MILLISECONDS);
            catchUp(session);
        }
    }

    /** Lets the controller-loop thread run the ticks that are due by now on SystemClock. */
    static void catchUp(SessionController session) throws InterruptedException {
        // Without a running loop no tick will arrive, so waiting would only use up the timeout.
        if (session == null || !session.controllerLoop.running.get()) {
            return;
        }
        GameCoordinator coordinator = session.recorder;
        long now = SystemClock.elapsedRealtimeNanos();
        // The wait is bounded by two seconds of real time. On timeout it returns without failing.
        long deadline = System.nanoTime() + 2_000_000_000L;
        while (System.nanoTime() < deadline) {
            Long next = coordinator.nextTickTime;
            // The wait stops once the next tick is later than the SystemClock reading above. A
            // null nextTickTime keeps it waiting.
            if (next != null && next > now) {
                break;
            }
            Thread.sleep(1);
        }
    }
}
