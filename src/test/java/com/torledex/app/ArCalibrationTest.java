/*
 * Runs MainActivity under Robolectric and the Compose test rule, and drives it by tapping buttons
 * and reading the text on screen. The main clock moves only through AppDriver.settle. Each
 * PhoneWalk frame draws the AR host and then settles 16 ms of UI and controller loop, while
 * StandInDevice supplies the phone's pose and tracking. The session comes from the activity's
 * lifecycle observers, so the assertions read the same snapshot and config that the screens show.
 */
package com.torledex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.view.Display;
import androidx.compose.ui.test.ActionsKt;
import androidx.compose.ui.test.FindersKt;
import androidx.compose.ui.test.SemanticsNodeInteraction;
import androidx.compose.ui.test.junit4.ComposeTestRule;
import androidx.compose.ui.test.junit4.v2.AndroidComposeTestRule_androidKt;
import androidx.test.core.app.ApplicationProvider;
import com.google.ar.core.StandInDevice;
import com.google.ar.core.TrackingFailureReason;
import com.google.ar.core.TrackingState;
import com.torledex.model.game.Paddle;
import kotlin.coroutines.EmptyCoroutineContext;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowDisplay;
import unnamed.ArSessionHost;
import unnamed.CalibrationPhase;
import unnamed.SessionController;
import unnamed.TrackingSource;

/**
 * AR calibration and walk control, and the AR test bench, from MainActivity with the camera
 * permission granted. The stand-in phone is walked with StandInDevice; the test draws the AR
 * host's frames as its GL thread would (the host gives the GLSurfaceView no surface).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w820dp-h400dp-land", shadows = ArCalibrationTest.DisplayContext.class)
public class ArCalibrationTest {
    /** Robolectric's activity context has no display; on a device it has the window's. */
    @Implements(className = "android.app.ContextImpl")
    public static class DisplayContext extends ShadowContextImpl {
        /**
         * Returns Robolectric's default display to any code that asks the activity context for its
         * display.
         */
        @Implementation
        protected Display getDisplay() {
            return ShadowDisplay.getDefaultDisplay();
        }
    }

    /**
     * The empty rule launches nothing; start builds MainActivity itself.
     */
    @Rule
    public final ComposeTestRule compose = AndroidComposeTestRule_androidKt.createEmptyComposeRule(EmptyCoroutineContext.INSTANCE);

    private SessionController session;
    /** One 16 ms frame: the renderer's draw, as the GL thread would, then the UI and the controller loop. */
    private final PhoneWalk walk = new PhoneWalk(() -> {
        // Each frame draws once and then settles exactly 16 ms, so frames and clock move forward
        // together.
        session.arHost.onDrawFrame(null);
        AppDriver.settle(compose, session, 16);
    });

    @Before
    public void start() throws Exception {
        StandInDevice.moveTo(0f, 0f, 0f);
        StandInDevice.setTracking(TrackingState.TRACKING, TrackingFailureReason.NONE);
        Shadows.shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.CAMERA);
        // With auto-advance off, time moves only through settle, which keeps the UI and the
        // controller loop on one clock.
        compose.getMainClock().setAutoAdvance(false);
        session = AppDriver.session(Robolectric.buildActivity(MainActivity.class).setup().get());
        // The first 100 ms let the opening screen compose before the first tap.
        AppDriver.settle(compose, session, 100);
    }

    private SemanticsNodeInteraction node(String text) {
        // Finds an exact, case-sensitive match in the merged tree and takes the first node.
        return FindersKt.onAllNodesWithText(compose, text, false, false, false).get(0);
    }

    private void show(String text) {
        // Uses a substring match, so a fragment such as origin=1 finds a longer status line.
        FindersKt.onAllNodesWithText(compose, text, true, false, false).get(0).assertExists(text);
    }

    private void tap(String text) throws Exception {
        // A 200 ms hold covers two of those reads, so the screen has shown the action's result
        // before the next step.
        ActionsKt.performClick(node(text));
        // The calibration screen reads the coordinator's state every 100 ms.
        walk.to(walk.z, 200);
    }

    /** The calibration panel scrolls; the scroll animation needs the clock running. */
    private void scrollTap(String text) throws Exception {
        compose.getMainClock().setAutoAdvance(true);
        ActionsKt.performScrollTo(node(text));
        // Auto-advance is turned off again before the tap, so later frames move only through
        // settle.
        compose.getMainClock().setAutoAdvance(false);
        tap(text);
    }

    private Paddle paddle() {
        return session.recorder.currentSnapshot().game.human;
    }

    @Test
    public void calibrationThenWalkingMovesThePaddle() throws Exception {
        tap("Calibration");
        tap("I understand");
        ArSessionHost host = session.arHost;
        host.onSurfaceCreated(null, null);
        host.onSurfaceChanged(null, 1640, 800);
        walk.to(0f, 200);
        tap("Set forward");
        show("Hold still: capturing the forward position");
        // Holding at z 0 for 1800 ms lets the forward capture finish, as the next message
        // confirms.
        walk.to(0f, 1800);
        show("Forward saved: walk back and press Set back");
        walk.to(1f, 0);
        tap("Set back");
        // Back at z 1 against forward at 0 gives the 1.00 m range that the next message reports.
        walk.to(1f, 1800);
        show("range 1.00 m; walk to the marked centre and press Confirm Center");
        walk.to(0.5f, 200);
        scrollTap("Confirm centre");
        show("Calibrated: walking steers the paddle");
        assertEquals(CalibrationPhase.ACTIVE, session.recorder.currentSnapshot().phase);
        scrollTap("Done");
        show("Walking control · calibrated");

        tap("Play");
        tap("Single player");
        tap("Next");
        tap("Next");
        tap("Start");
        walk.to(0.5f, 500);
        show("Walk: good");
        // These asserts need positionY to be about 1 minus z here: z 0.5 gives 0.5, 0.9 gives 0.1
        // and 0.1 gives 0.9, each within 0.02 after 500 ms of walking.
        assertEquals(0.5, paddle().positionY, 0.02);
        walk.to(0.9f, 500);
        assertEquals(0.1, paddle().positionY, 0.02);
        walk.to(0.1f, 500);
        assertEquals(0.9, paddle().positionY, 0.02);
    }

    @Test
    public void benchSetsAndClearsTheOriginAndReportsLive() throws Exception {
        tap("Settings");
        scrollTap("AR test bench");
        tap("I understand");
        session.arHost.onSurfaceCreated(null, null);
        tap("Set origin");
        // The origin was set with the phone at z 0, so walking to 0.3 reads as a relative z of
        // +0.300.
        walk.to(0.3f, 200);
        show("origin=1");
        show("relative   x=+0.000 y=+0.000 z=+0.300 (origin 1)");
        tap("Hide camera");
        show("Show camera");
        // Hiding the camera turns off the AR host's enabled flag.
        assertTrue(!session.arHost.enabled);
        tap("Use touch play");
        // Touch play switches the configured controller source to TOUCH.
        assertEquals(TrackingSource.TOUCH, session.config.controller.source);
        tap("Clear origin");
        walk.to(0.3f, 200);
        // With the origin cleared, the relative line reports n/a even though the phone is still
        // tracking.
        show("relative   n/a (no origin or not tracking)");
        // Touch play holds: Settings shows it and a game starts without the calibration dialog.
        tap("Back");
        show("Drag on the screen to move the paddle");
        tap("Back");
        tap("Play");
        tap("Single player");
        tap("Next");
        show("Touch control is on; these apply when you walk");
    }
}
