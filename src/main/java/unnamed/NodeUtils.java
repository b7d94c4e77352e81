package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

/**
 * Static helpers; mainMenu is the app root's way home.
 */
public final class NodeUtils {
    /** Ends any match and clears the back stack down to the home step. */
    public static final void mainMenu(SnapshotStateList backStack, LanManager lanManager, SessionController session, GameEngine engine, MutableState role) {
        // The match is ended first. Then the back stack is cleared, leaving HOME as its single
        // entry.
        StateMachine.endGame(lanManager, session, engine, role);
        backStack.clear();
        backStack.add(FlowStep.HOME);
    }
}
