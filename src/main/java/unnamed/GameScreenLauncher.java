/*
 * Defers the start of a game to the activity's UI thread. Invoking it builds a GameStartTask from
 * the captured setup, option, session id, engine and Compose states, hands the task to
 * runOnUiThread and returns Unit. The activity is used only for that hand-off and is not passed to
 * the task. The state holders are passed by reference, so the task works on the same objects the
 * caller's composition holds.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.app.Activity;

import com.torledex.app.game.GameSetup;

public final class GameScreenLauncher implements Function0 {
    public final Activity activity;
    public final GameSetup setup;
    public final int option;
    public final String sessionId;
    public final GameEngine engine;
    public final MutableState setupState;
    public final MutableState busyState;
    public final SnapshotStateList activeSet;
    public final MutableState phaseState;
    public final MutableIntState controller;
    public final MutableState pendingState;
    public final MutableState readyState;

    public GameScreenLauncher(Activity activity,
                              GameSetup setup,
                              int option,
                              String sessionId,
                              GameEngine engine,
                              MutableState setupState,
                              MutableState busyState,
                              SnapshotStateList activeSet,
                              MutableState phaseState,
                              MutableIntState controller,
                              MutableState pendingState,
                              MutableState readyState) {
        this.activity = activity;
        this.setup = setup;
        this.option = option;
        this.sessionId = sessionId;
        this.engine = engine;
        this.setupState = setupState;
        this.busyState = busyState;
        this.activeSet = activeSet;
        this.phaseState = phaseState;
        this.controller = controller;
        this.pendingState = pendingState;
        this.readyState = readyState;
    }

    @Override
    public final Object invoke() {
        // A new task is built on every invoke, so repeated calls schedule separate runs rather
        // than reusing one.
        GameStartTask task = new GameStartTask(
                this.setup,
                this.option,
                this.sessionId,
                this.engine,
                this.setupState,
                this.busyState,
                this.activeSet,
                this.phaseState,
                this.controller,
                this.pendingState,
                this.readyState
        );
        // runOnUiThread runs the task at once when called on the UI thread and otherwise posts it
        // to that thread's queue, so the task may not have run yet when invoke returns.
        activity.runOnUiThread(task);
        return Unit.INSTANCE;
    }
}
