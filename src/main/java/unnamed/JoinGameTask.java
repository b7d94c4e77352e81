/*
 * Reports a failed join by writing "Could not join: " plus the stored message to the status state.
 * It then restarts the game through StateMachine, but only when the last entry of the active flow
 * list is the game step.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.collections.CollectionsKt;

public final class JoinGameTask implements Runnable {
    public final String message;
    public final SnapshotStateList activeSet;
    public final MutableState status;
    public final LanManager lanManager;
    public final SessionController controller;
    public final GameEngine engine;
    public final MutableState phase;

    public JoinGameTask(
            String error,
            SnapshotStateList activeSet,
            MutableState status,
            LanManager lanManager,
            SessionController controller,
            GameEngine engine,
            MutableState phase) {
        this.message = error;
        this.activeSet = activeSet;
        this.status = status;
        this.lanManager = lanManager;
        this.controller = controller;
        this.engine = engine;
        this.phase = phase;
    }

    @Override
    public final void run() {
        status.setValue("Could not join: ".concat(message));
        // An empty list gives null here, so nothing is restarted. A game step anywhere other than
        // last is also left alone.
        if (CollectionsKt.lastOrNull(activeSet) == FlowStep.GAME) {
            StateMachine.restartGame(activeSet, lanManager, controller, engine, phase);
        }
    }
}
