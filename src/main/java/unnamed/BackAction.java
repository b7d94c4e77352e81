package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 is back during a game: the match pauses through its endpoint (the pause menu leads on).
 * Kind 1 leaves the settings: the saved prefs are published to the app root's state, so the
 * screens follow them, and the previous step comes back.
 */
public final class BackAction implements Function0 {
    public final SessionController session;
    public final Object first;
    public final Object second;
    public final int kind;

    public BackAction(SessionController session, Object first, Object second, int kind) {
        this.session = session;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((PlaybackControl) this.first).pause();
                return Unit.INSTANCE;
            // Kind 1 publishes the prefs before popping the step, so the previous screen comes
            // back with the saved values already in state.
            case 1:
                ((MutableState) this.first).setValue(this.session.prefs);
                StateMachine.back((SnapshotStateList) this.second);
                return Unit.INSTANCE;
            // Any kind other than 0 or 1 throws instead of doing nothing.
            default:
                throw new IllegalStateException("BackAction kind " + this.kind);
        }
    }
}
