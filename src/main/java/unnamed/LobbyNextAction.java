/*
 * Runs as a zero-argument Kotlin callback. It writes the chosen setup into shared state, then
 * passes the back stack, safety-accepted and pending-step holders to StateMachine.navigate. The
 * target step depends only on whether the setup's play mode is JOIN.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.torledex.app.game.GameSetup;
import com.torledex.app.game.PlayMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * "Next" on the lobby: the setup is kept, then a join setup opens the join screen (clearing an old
 * join status) and every other mode the map choice.
 */
public final class LobbyNextAction implements Function0 {
    public final GameSetup setup;
    public final MutableState selectedSetup;
    public final MutableState joinStatus;
    public final SnapshotStateList backStack;
    public final MutableState safetyAccepted;
    public final MutableState pendingStep;

    /**
     * All holders are passed in by the caller and shared with it; this action only writes to them
     * and never reads them back.
     */
    public LobbyNextAction(GameSetup setup, MutableState selectedSetup, MutableState joinStatus, SnapshotStateList backStack, MutableState safetyAccepted, MutableState pendingStep) {
        this.setup = setup;
        this.selectedSetup = selectedSetup;
        this.joinStatus = joinStatus;
        this.backStack = backStack;
        this.safetyAccepted = safetyAccepted;
        this.pendingStep = pendingStep;
    }

    @Override
    public final Object invoke() {
        // Set before either branch navigates, so the new step already sees this setup as selected.
        this.selectedSetup.setValue(this.setup);
        if (this.setup.playMode == PlayMode.JOIN) {
            this.joinStatus.setValue(null);
            StateMachine.navigate(this.backStack, this.safetyAccepted, this.pendingStep, FlowStep.JOIN);
        } else {
            StateMachine.navigate(this.backStack, this.safetyAccepted, this.pendingStep, FlowStep.MAP_SELECT);
        }
        // Function0 must return a value, so Unit.INSTANCE stands for no result.
        return Unit.INSTANCE;
    }
}
