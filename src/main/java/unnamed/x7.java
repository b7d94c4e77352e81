package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Selection callbacks of the app root's screens: kinds 1 to 4 store the chosen value (an edited
 * setup, a save, a play mode) in the captured state.
 */
public final class x7 implements Function1 {
    public final MutableState state;
    public final int kind;

    public x7(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 1:
            case 2:
            case 3:
            case 4:
                this.state.setValue(value);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("x7 kind " + this.kind);
        }
    }
}
