package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.torledex.app.game.PlayMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The start of a game in a chosen mode, run once the safety tips are accepted: walking control
 * without a calibration first asks whether to use touch control or calibrate; otherwise the mode's
 * last setup is selected and the setup step opens.
 */
public final class SessionWorkflow implements Function0 {
    public final SessionController session;
    public final PlayMode mode;
    public final MutableState walkDialog;
    public final GameEngine engine;
    public final MutableState selectedSetup;
    public final SnapshotStateList backStack;
    public final MutableState safetyAccepted;
    public final MutableState pendingStep;

    public SessionWorkflow(SessionController session, PlayMode mode, MutableState walkDialog, GameEngine engine, MutableState selectedSetup, SnapshotStateList backStack, MutableState safetyAccepted, MutableState pendingStep) {
        this.session = session;
        this.mode = mode;
        this.walkDialog = walkDialog;
        this.engine = engine;
        this.selectedSetup = selectedSetup;
        this.backStack = backStack;
        this.safetyAccepted = safetyAccepted;
        this.pendingStep = pendingStep;
    }

    public final void run() {
        // When walking control is set and StateMachine.I returns false, only the walk dialog
        // opens; selectedSetup and the back stack stay unchanged.
        if (this.session.prefs.control == InputMode.WALK && !StateMachine.I(this.session)) {
            this.walkDialog.setValue(true);
            return;
        }
        // A fresh setup for the mode is selected before navigating, so the setup step opens on it.
        this.selectedSetup.setValue(this.engine.createState(this.mode));
        StateMachine.navigate(this.backStack, this.safetyAccepted, this.pendingStep, FlowStep.SETUP);
    }

    @Override
    public final Object invoke() {
        // Function0 form for UI callbacks; it always returns Unit.
        run();
        return Unit.INSTANCE;
    }
}
