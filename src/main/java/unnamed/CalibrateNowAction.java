/*
 * Clears walkDialog, builds a setup from the engine when mode holds a PlayMode, and then calls
 * StateMachine.navigate with the back stack, safetyAccepted and pendingStep, always asking for
 * FlowStep.CALIBRATION.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.torledex.app.game.PlayMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * "Calibrate now" in the walking-control dialog: the chosen mode's setup is selected, and the
 * calibration opens with the setup step as where it continues ("Next").
 */
public final class CalibrateNowAction implements Function0 {
    public final MutableState walkDialog;
    public final MutableState mode;
    public final GameEngine engine;
    public final MutableState selectedSetup;
    public final MutableState returnStep;
    public final SnapshotStateList backStack;
    public final MutableState safetyAccepted;
    public final MutableState pendingStep;

    public CalibrateNowAction(MutableState walkDialog, MutableState mode, GameEngine engine, MutableState selectedSetup, MutableState returnStep, SnapshotStateList backStack, MutableState safetyAccepted, MutableState pendingStep) {
        this.walkDialog = walkDialog;
        this.mode = mode;
        this.engine = engine;
        this.selectedSetup = selectedSetup;
        this.returnStep = returnStep;
        this.backStack = backStack;
        this.safetyAccepted = safetyAccepted;
        this.pendingStep = pendingStep;
    }

    @Override
    public final Object invoke() {
        this.walkDialog.setValue(false);
        PlayMode playMode = (PlayMode) this.mode.getValue();
        // With no mode, selectedSetup and returnStep keep their earlier values, yet navigation
        // still happens.
        if (playMode != null) {
            this.selectedSetup.setValue(this.engine.createState(playMode));
            // selectedSetup and returnStep are both written before navigate is called, so they are
            // already in place when the calibration step is requested.
            this.returnStep.setValue(FlowStep.SETUP);
        }
        StateMachine.navigate(this.backStack, this.safetyAccepted, this.pendingStep, FlowStep.CALIBRATION);
        return Unit.INSTANCE;
    }
}
