package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.torledex.app.session.AppPrefs;
import com.torledex.model.game.PlayerProfile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0, on the calibration screen, switches to touch control instead: the prefs are saved and
 * published, the calibration closes and the step it was opened for comes next, if any. Kind 1 is
 * the profile editor's Save.
 */
public final class TouchOrSaveAction implements Function0 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int kind;

    public TouchOrSaveAction(Object first, Object second, Object third, Object fourth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // The four fields mean different things for each kind, so each case casts them to its own
        // types.
        switch (this.kind) {
            case 0: {
                // For kind 0: first is the session, second the step list, third the published
                // prefs state and fourth the pending step.
                SessionController session = (SessionController) this.first;
                // Mask 4063 replaces only the control.
                session.savePrefs(AppPrefs.copy(session.prefs, null, false, false, InputMode.TOUCH, false, 0.0d, false, false, false, 4063));
                // The prefs are saved before the controller mode switches, so the stored prefs
                // already name touch input.
                session.setControllerMode(TrackingSource.TOUCH);
                ((MutableState) this.third).setValue(session.prefs);
                // The result of StepExit with kind 0 is returned as this click's result.
                return new StepExit((SnapshotStateList) this.second, this.fourth, 0).invoke();
            }
            case 1: {
                // The profile editor's Save: a profile the store refuses keeps the editor open
                // with the reasons shown; a stored one closes it.
                MutableState error = (MutableState) this.fourth;
                try {
                    ((PlayerProfileStore) this.first).saveProfile((PlayerProfile) ((MutableState) this.third).getValue());
                } catch (IllegalArgumentException rejected) {
                    // String.valueOf turns a null message into the text "null", not a null state.
                    error.setValue(String.valueOf(rejected.getMessage()));
                    return Unit.INSTANCE;
                }
                // The old error is cleared before the editor closes through second.
                error.setValue("");
                return ((Function0) this.second).invoke();
            }
            default:
                // Kinds other than 0 and 1 throw.
                throw new IllegalStateException("TouchOrSaveAction kind " + this.kind);
        }
    }
}
