package unnamed;

import androidx.compose.runtime.MutableState;

import com.torledex.model.game.PlayerProfile;

import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function1;

/**
 * Selection callbacks of the app root's screens: kinds 1 to 4 store the chosen value (an edited
 * setup, a save, a play mode) in the captured state; kinds 8 to 11 edit a field of the profile
 * editor's profile.
 */
public final class SelectionCallback implements Function1 {
    public final MutableState state;
    public final int kind;

    public SelectionCallback(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            // Kinds 1 to 4 store the value unchecked, so the state must hold the type the screen
            // passes.
            case 1:
            case 2:
            case 3:
            case 4:
                this.state.setValue(value);
                return Unit.INSTANCE;
            // Profile editor fields: 8 the name (the store checks its length), 9 the emblem (at most 2),
            // 10 the primary and 11 the accent colour; the copy masks replace only that field.
            case 8:
                // Each mask is 2047 with only the edited field's bit cleared: 2 the name, 32 the
                // emblem, 4 the primary and 8 the accent. The profile is read from the state at
                // call time, so edits build on each other.
                this.state.setValue(PlayerProfile.copy((PlayerProfile) this.state.getValue(), (String) value, 0L, 0L, null, null, null, null, null, 2045));
                return Unit.INSTANCE;
            case 9:
                // take keeps the first two characters, and a shorter emblem is kept whole.
                this.state.setValue(PlayerProfile.copy((PlayerProfile) this.state.getValue(), null, 0L, 0L, null, StringsKt.take((String) value, 2), null, null, null, 2015));
                return Unit.INSTANCE;
            case 10:
                // The colour value is unboxed as Long; any other type fails with
                // ClassCastException.
                this.state.setValue(PlayerProfile.copy((PlayerProfile) this.state.getValue(), null, (Long) value, 0L, null, null, null, null, null, 2043));
                return Unit.INSTANCE;
            case 11:
                this.state.setValue(PlayerProfile.copy((PlayerProfile) this.state.getValue(), null, 0L, (Long) value, null, null, null, null, null, 2039));
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("SelectionCallback kind " + this.kind);
        }
    }
}
