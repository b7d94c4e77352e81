/*
 * Composable slot for the profile editor step. When it must run, it obtains a close handler
 * remembered in the composition and passes that handler, the store and the profile to
 * ProfileEditor. The handler is a StepExit built from the back stack and the profile counter.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.torledex.model.game.PlayerProfile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable content of the app root's steps: kind 1 is the player editor for one profile; closing
 * it bumps the profile counter and goes back.
 */
public final class PlayerEditorStepContent implements Function2 {
    public final PlayerProfileStore store;
    public final PlayerProfile profile;
    public final MutableIntState profileCounter;
    public final SnapshotStateList backStack;
    /**
     * Only kind 1 is defined; any other value throws when the slot is first invoked.
     */
    public final int kind;

    public PlayerEditorStepContent(PlayerProfileStore store, PlayerProfile profile, MutableIntState profileCounter, SnapshotStateList backStack, int kind) {
        this.store = store;
        this.profile = profile;
        this.profileCounter = profileCounter;
        this.backStack = backStack;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = (Integer) p2;
        switch (this.kind) {
            case 1: {
                // Runs unless the caller marks the arguments unchanged ((changed & 3) == 2) and no
                // forced recompose is set in bit 0. Otherwise the group is skipped and keeps its
                // previous output.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    Object onClose = composer.rememberedValue();
                    // The empty sentinel is returned only when nothing is remembered yet, so
                    // StepExit is built once. Later recompositions reuse that object with the
                    // backStack and profileCounter it captured first.
                    if (onClose == Composer.Companion.getEmpty()) {
                        onClose = new StepExit(this.backStack, this.profileCounter, 2);
                        composer.updateRememberedValue(onClose);
                    }
                    ProfileEditorKt.ProfileEditor(this.store, this.profile, (Function0) onClose, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("PlayerEditorStepContent kind " + this.kind);
        }
    }
}
