/*
 * Runnable that starts a joined game session. run copies the base setup with a session identifier,
 * publishes the copy in setupState and submits a TaskRunner for it on the engine's executor. It
 * then clears busyState and calls StateMachine.startSession with the shared list, the state
 * holders and PlayMode.JOIN. The state holders are shared with the caller, which sees every change
 * this task makes.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import com.torledex.app.game.GameSetup;
import com.torledex.app.game.PlayMode;

public final class GameStartTask implements Runnable {

    public final GameSetup baseSetup;
    public final GameEngine dispatcher;
    public final SnapshotStateList scope;
    public final int seed;
    public final MutableState setupState;
    public final String sessionId;
    public final MutableState busyState;
    public final MutableState phaseState;
    public final MutableIntState controller;
    public final MutableState pendingState;
    public final MutableState readyState;

    public GameStartTask(GameSetup baseSetup, int seed, String sessionId, GameEngine dispatcher, MutableState setupState, MutableState busyState, SnapshotStateList scope, MutableState phaseState, MutableIntState controller, MutableState pendingState, MutableState readyState) {
        this.baseSetup = baseSetup;
        this.seed = seed;
        this.sessionId = sessionId;
        this.dispatcher = dispatcher;
        this.setupState = setupState;
        this.busyState = busyState;
        this.scope = scope;
        this.phaseState = phaseState;
        this.controller = controller;
        this.pendingState = pendingState;
        this.readyState = readyState;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.seed;
        String str = this.sessionId;
        // Seed 47470 keeps sessionId as it is. Any other seed is appended after a colon, so
        // sessionId "abc" with seed 3 becomes "abc:3".
        GameSetup gameSetupCopy = GameSetup.copy(this.baseSetup, null, null, null, i == 47470 ? str : str + ":" + i, null, 111);
        this.setupState.setValue(gameSetupCopy);
        GameEngine gameEngine = this.dispatcher;
        // getClass fails fast with a NullPointerException if the engine is null, before its
        // executor is read.
        gameEngine.getClass();
        gameEngine.executor.execute(new TaskRunner(gameEngine, gameSetupCopy, 6));
        // busyState is cleared as soon as the task is submitted. Unless the executor runs the task
        // directly, the engine work may still be pending at this point.
        this.busyState.setValue(null);
        StateMachine.startSession(this.scope, this.phaseState, this.controller, this.pendingState, this.readyState, PlayMode.JOIN);
    }
}
