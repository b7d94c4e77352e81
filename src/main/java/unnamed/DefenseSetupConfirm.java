/*
 * A no-argument callback that, for kind 1, stores the captured GameSetup in selectedSetup and then
 * calls StateMachine.navigate to move the back stack to FlowStep.MAP_SELECT, passing the safety
 * and pending-step states along. The setup is stored first, so it is already set when navigation
 * runs.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.torledex.app.game.GameSetup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Setup confirmations: kind 1 keeps the tower defence setup and opens the map choice.
 */
public final class DefenseSetupConfirm implements Function0 {
    public final GameSetup setup;
    public final MutableState selectedSetup;
    public final SnapshotStateList backStack;
    public final MutableState safetyAccepted;
    public final MutableState pendingStep;
    public final int kind;

    public DefenseSetupConfirm(GameSetup setup, MutableState selectedSetup, SnapshotStateList backStack, MutableState safetyAccepted, MutableState pendingStep, int kind) {
        this.setup = setup;
        this.selectedSetup = selectedSetup;
        this.backStack = backStack;
        this.safetyAccepted = safetyAccepted;
        this.pendingStep = pendingStep;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 1:
                this.selectedSetup.setValue(this.setup);
                StateMachine.navigate(this.backStack, this.safetyAccepted, this.pendingStep, FlowStep.MAP_SELECT);
                return Unit.INSTANCE;
            default:
                // Any kind other than 1 has no branch, so it fails at once with the kind in the
                // message instead of silently doing nothing.
                throw new IllegalStateException("DefenseSetupConfirm kind " + this.kind);
        }
    }
}
