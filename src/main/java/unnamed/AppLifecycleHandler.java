package unnamed;

import com.google.ar.core.Session;
import com.torledex.model.game.Pause;
import com.torledex.model.input.AppBackground;

import java.util.concurrent.atomic.AtomicReference;

public final class AppLifecycleHandler implements LifecycleListener {

    public final AtomicReference state;

    public final SessionController game;

    public final GameEngine options;

    public final StateHolder navigation;

    public AppLifecycleHandler(AtomicReference navCurrent, SessionController gameController, GameEngine optionsManager, StateHolder navController) {
        this.state = navCurrent;
        this.game = gameController;
        this.options = optionsManager;
        this.navigation = navController;
    }

    @Override
    public final void onLifecycle(LifecycleOwner lifecycleOwner, StopReason event) {
        FlowStep confirm = FlowStep.GAME;
        AtomicReference next = this.state;
        SessionController session = this.game;
        GameEngine audio = this.options;
        StateHolder hub = this.navigation;
        final FlowStep current = (FlowStep) next.get();
        FlowStep phaseMachine = FlowStep.CALIBRATION;
        // The tracking path covers calibration, the AR screen, and a game in walk input mode.
        boolean isCalibration = current == phaseMachine || current == FlowStep.AR_SPIKE || (current == confirm && session.settings.inputMode == InputMode.WALK);
        switch (event) {
            case ON_RESUME:
                if (isCalibration) {
                    session.resumeTracking();
                }
                // On resume the loop restarts only on game or calibration screens, and never while
                // the pause lock is held.
                if (current == confirm || current == phaseMachine) {
                    if (session.pauseLock.isHeld()) {
                        break;
                    } else {
                        session.restartLoop();
                    }
                }
                break;
            case ON_PAUSE:
                // Leaving a game stops audio and tells a connected peer to pause before the local
                // state is paused.
                if (current == confirm) {
                    if (audio.active) {
                        audio.post(new EngineTask(audio, 0), false);
                    }
                    NetClient clientManager = hub.client;
                    if (clientManager != null) {
                        clientManager.send(ControlCommand.PAUSE);
                    }
                }
                session.dispatch(AppBackground.INSTANCE);
                session.dispatch(Actions.of(Pause.INSTANCE));
                // The AR surface and session are paused and released so the camera is let go while
                // backgrounded; arRunning false marks it for restart.
                if (isCalibration) {
                    ArSessionHost host = session.arHost;
                    host.surfaceView.onPause();
                    Session session2 = host.session;
                    if (session2 != null) {
                        session2.pause();
                    }
                    host.resumed = false;
                    host.release();
                    session.arRunning = false;
                }
                // The session is stopped on every pause, whatever the screen.
                session.stop("app paused");
                break;
            default:
                break;
        }
    }
}
