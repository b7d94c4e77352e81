/*
 * Reacts to lifecycle events by reading the current FlowStep from a shared atomic reference and,
 * from that single reading, driving the AR session, the controller loop, the engine and the LAN
 * client. On resume it resumes AR on steps that use it and restarts the controller loop on game or
 * calibration steps. On pause it notifies the engine and the LAN peer during a game, posts
 * background and pause inputs to the session controller, releases the AR surface and session where
 * they were in use, and stops acquisition. All other events do nothing.
 */
package unnamed;

import com.google.ar.core.Session;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.torledex.model.game.Pause;
import com.torledex.model.input.AppBackground;
import com.torledex.model.input.GameCommandInput;

import java.util.concurrent.atomic.AtomicReference;

public final class AppLifecycleHandler implements LifecycleEventObserver {

    /**
     * Shared holder of the current FlowStep; this class only reads it, once per event.
     */
    public final AtomicReference state;

    public final SessionController game;

    public final GameEngine options;

    public final LanManager navigation;

    public AppLifecycleHandler(AtomicReference navCurrent, SessionController gameController, GameEngine optionsManager, LanManager navController) {
        this.state = navCurrent;
        this.game = gameController;
        this.options = optionsManager;
        this.navigation = navController;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // confirm and phaseMachine are local aliases for GAME and CALIBRATION, used in the
        // comparisons below.
        FlowStep confirm = FlowStep.GAME;
        AtomicReference next = this.state;
        SessionController session = this.game;
        GameEngine audio = this.options;
        LanManager hub = this.navigation;
        final FlowStep current = (FlowStep) next.get();
        FlowStep phaseMachine = FlowStep.CALIBRATION;
        // True for CALIBRATION and AR_SPIKE, and for GAME only under WALK control; a GAME step
        // with any other control mode leaves the AR session alone on both resume and pause.
        boolean isCalibration = current == phaseMachine || current == FlowStep.AR_SPIKE || (current == confirm && session.prefs.control == InputMode.WALK);
        switch (event) {
            case ON_RESUME:
                if (isCalibration) {
                    session.resumeArSession();
                }
                // On resume the loop restarts only on game or calibration screens, and only when
                // it is not still running.
                if (current == confirm || current == phaseMachine) {
                    if (session.controllerLoop.running.get()) {
                        break;
                    } else {
                        session.controllerLoop.start();
                    }
                }
                break;
            case ON_PAUSE:
                // Only during a game: the engine gets command 0 if it is active, and PAUSE goes
                // out only when a LAN client exists.
                if (current == confirm) {
                    if (audio.active) {
                        audio.submit(new EngineCommand(audio, 0), false);
                    }
                    NetClient clientManager = hub.client;
                    if (clientManager != null) {
                        clientManager.send(ControlCommand.PAUSE);
                    }
                }
                // Posted on every pause whatever the step, before any AR release.
                session.post(AppBackground.INSTANCE);
                session.post(new GameCommandInput(Pause.INSTANCE));
                // The AR surface and session are paused and released so the camera is let go while
                // backgrounded; running false lets AcquisitionStarted be posted again on resume.
                if (isCalibration) {
                    ArSessionHost host = session.arHost;
                    host.glView.onPause();
                    Session session2 = host.arSession;
                    if (session2 != null) {
                        session2.pause();
                    }
                    host.sessionStarted = false;
                    host.publishState();
                    session.running = false;
                }
                // Reached on every pause, so acquisition stops even when no AR work was done
                // above.
                session.stopAcquisition("app paused");
                break;
            default:
                break;
        }
    }
}
