/*
 * Checks calibration and walk control with no UI. A plain Activity hosts a SessionController and a
 * GameEngine built by hand, and the test calls the AR host's surface and draw callbacks itself.
 * Each PhoneWalk frame idles the main looper, draws and then pumps the coordinator. Actions run
 * through ActionRunner, and results are read from the coordinator's current snapshot: its phase,
 * its controller state and its notice messages.
 */
package com.torledex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.os.SystemClock;
import com.google.ar.core.StandInDevice;
import com.google.ar.core.TrackingFailureReason;
import com.google.ar.core.TrackingState;
import com.torledex.app.game.GameSetup;
import com.torledex.app.game.PlayMode;
import com.torledex.app.game.SaveBookStore;
import com.torledex.app.game.SessionStore;
import com.torledex.app.game.SetupStore;
import com.torledex.model.motion.BodyControlState;
import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import unnamed.ActionRunner;
import unnamed.CalibrationPhase;
import unnamed.CalibrationState;
import unnamed.CalibrationStatus;
import unnamed.GameCoordinator;
import unnamed.GameEngine;
import unnamed.GamePhase2;
import unnamed.GameRepository;
import unnamed.LocalEndpoint;
import unnamed.SessionController;

/**
 * The calibration and walk-control rules, through the AR host (its renderer driven frame by frame),
 * the session and the coordinator, with the stand-in phone walked along z.
 */
@RunWith(RobolectricTestRunner.class)
public class ArCalibrationRulesTest {
    /**
     * The walk lambda reads session only when a frame runs, so it can be built before setUp
     * assigns session.
     */
    private SessionController session;
    private GameEngine engine;
    /** One 16 ms frame: the renderer's draw, then the coordinator's pump. */
    private final PhoneWalk walk = new PhoneWalk(() -> {
        // Idling first moves SystemClock on by 16 ms, so the pump below is stamped with the time
        // this frame has reached, and it comes after this frame's draw.
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        session.arHost.onDrawFrame(null);
        session.recorder.pumpFrame(SystemClock.elapsedRealtimeNanos());
    });

    @Before
    public void setUp() {
        // The phone starts tracking at z 0 before the session exists, so the forward position
        // later set at walk.z is 0.
        StandInDevice.moveTo(0f, 0f, 0f);
        StandInDevice.setTracking(TrackingState.TRACKING, TrackingFailureReason.NONE);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Shadows.shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        File dir = activity.getFilesDir();
        session = new SessionController(activity);
        // Each store lives under the test activity's own files directory.
        engine = new GameEngine(session, new GameRepository(new File(dir, "maps")), new SaveBookStore(new File(dir, "saves")),
                new SetupStore(new File(dir, "setups")), new SessionStore(new File(dir, "sessions")));
        session.resumeArSession();
        // The test takes the place of the GL thread, so the surface callback is called by hand.
        session.arHost.onSurfaceCreated(null, null);
    }

    /** Set forward where the phone is, walk to back, Set back. */
    private void setForwardAndBack(float back) throws Exception {
        new ActionRunner(session, 4).invoke();
        // Holds at the current z for 1800 ms, which gives the forward capture time before the
        // phone moves.
        walk.to(walk.z, 1800);
        walk.to(back, 0);
        new ActionRunner(session, 5).invoke();
        walk.to(back, 1800);
    }

    private void calibrate() throws Exception {
        // With forward at 0 and back at 1 the range is 1 m, and the centre is confirmed at its
        // midpoint, 0.5.
        setForwardAndBack(1f);
        walk.to(0.5f, 100);
        new ActionRunner(session, 6).invoke();
        walk.to(0.5f, 100);
        assertEquals(CalibrationPhase.ACTIVE, session.recorder.currentSnapshot().phase);
    }

    private List<?> notices() {
        return session.recorder.currentSnapshot().messages;
    }

    @Test
    public void aRangeBelowTheMinimumIsRefused() throws Exception {
        // With forward at 0, a back position of 0.2 gives a 0.20 m range, which is under the 0.30
        // m minimum. The back step is refused and the phase stays HAVE_FORWARD.
        setForwardAndBack(0.2f);
        assertTrue(notices().toString(), notices().contains("back position rejected: range 0.20 m is below the minimum 0.30 m"));
        assertEquals(CalibrationPhase.HAVE_FORWARD, session.recorder.currentSnapshot().phase);
    }

    @Test
    public void anObservationFromAnotherEpochDoesNotSteer() throws Exception {
        calibrate();
        // Standing at the confirmed centre of the 0 to 1 range gives n 0.5.
        assertEquals(0.5, session.recorder.currentSnapshot().controller.n, 0.01);
        // A new AR session raises the epoch; its frames no longer match the calibration.
        session.arHost.epoch.incrementAndGet();
        // Frames taken after the epoch change no longer steer: n becomes null, and the calibration
        // is marked invalidated with an epoch-mismatch reason.
        walk.to(0.9f, 100);
        BodyControlState body = session.recorder.currentSnapshot().controller;
        assertNull(body.n);
        assertEquals(CalibrationState.INVALIDATED, body.calibration);
        assertTrue(body.reasons.contains(CalibrationStatus.EPOCH_MISMATCH));
        assertTrue(notices().contains("calibration invalidated: observation epoch 2 != calibration epoch"));
    }

    @Test
    public void trackingLostPausesARunningGameUntilStableAndResumed() throws Exception {
        calibrate();
        engine.startMatch(new GameSetup(PlayMode.SOLO), true);
        walk.to(0.5f, 300);
        assertTrue(GameCoordinator.activePhases.contains(session.recorder.currentSnapshot().game.phase));
        // Tracking is dropped in the middle of a match, and 300 ms of frames are enough for the
        // game to pause.
        StandInDevice.setTracking(TrackingState.PAUSED, TrackingFailureReason.INSUFFICIENT_FEATURES);
        walk.to(0.5f, 300);
        assertEquals(GamePhase2.PAUSED, session.recorder.currentSnapshot().game.phase);
        assertTrue(notices().contains("Tracking lost: game paused"));
        StandInDevice.setTracking(TrackingState.TRACKING, TrackingFailureReason.NONE);
        // Restored tracking only brings a notice within 700 ms. The game is back in an active
        // phase only after LocalEndpoint starts and 100 ms more of frames have run.
        walk.to(0.5f, 700);
        assertTrue(notices().contains("Tracking stable: press Resume"));
        new LocalEndpoint(session).start();
        walk.to(0.5f, 100);
        assertTrue(GameCoordinator.activePhases.contains(session.recorder.currentSnapshot().game.phase));
    }
}
