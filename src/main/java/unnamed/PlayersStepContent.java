/*
 * Composable slot for the players screen. It forwards the profile store and five pieces of shared
 * navigation state to PlayerScreens.Players, or skips its group when the caller reports nothing
 * changed. It has no kind switch, so each invocation renders the same screen.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable content of the app root's PLAYERS step: the players screen. The safety flag and the
 * pending step are what opening the editor step goes through (StateMachine.navigate).
 */
public final class PlayersStepContent implements Function2 {
    public final PlayerProfileStore store;
    public final MutableState safetyAccepted;
    public final MutableState editedProfile;
    public final SnapshotStateList backStack;
    public final MutableState pendingStep;
    public final MutableIntState profiles;

    public PlayersStepContent(PlayerProfileStore store, MutableState safetyAccepted, MutableState editedProfile, SnapshotStateList backStack,
            MutableState pendingStep, MutableIntState profiles) {
        this.store = store;
        this.safetyAccepted = safetyAccepted;
        this.editedProfile = editedProfile;
        this.backStack = backStack;
        this.pendingStep = pendingStep;
        this.profiles = profiles;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = (Integer) p2;
        // Runs unless the caller marks the inputs unchanged ((changed & 3) == 2) with no forced
        // recompose in bit 0. When skipped, the screen keeps its previous output.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Passing 0 as changed gives Players no stability information, so it must compare its
            // own arguments to decide whether to skip.
            PlayerScreens.Players(this.store, this.safetyAccepted, this.editedProfile, this.backStack, this.pendingStep, this.profiles, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
