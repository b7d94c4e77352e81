/*
 * Saves preferences edited while a game is running, then publishes the session's stored prefs into
 * the given Compose state so that readers of that state recompose.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.torledex.app.session.AppPrefs;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 0 applies prefs changed during a game: they are saved, then published to the app root's
 * state.
 */
public final class InGamePrefsChange implements Function1 {
    public final SessionController session;
    public final MutableState prefsState;
    public final int kind;

    public InGamePrefsChange(SessionController session, MutableState prefsState, int kind) {
        this.session = session;
        this.prefsState = prefsState;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object prefs) {
        switch (this.kind) {
            case 0:
                this.session.savePrefs((AppPrefs) prefs);
                // Publishes session.prefs rather than the argument, so the state shows whatever
                // the session kept after saving.
                this.prefsState.setValue(this.session.prefs);
                return Unit.INSTANCE;
            default:
                // Any kind other than 0 fails loudly instead of doing nothing.
                throw new IllegalStateException("InGamePrefsChange kind " + this.kind);
        }
    }
}
