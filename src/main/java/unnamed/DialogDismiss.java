/*
 * A no-argument callback that, for kind 1, sets the captured MutableState to false and returns
 * Unit; any other kind throws IllegalStateException naming the kind.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Dismiss callbacks: kind 1 closes the walking-control dialog of the mode screen.
 */
public final class DialogDismiss implements Function0 {
    public final MutableState state;
    public final int kind;

    public DialogDismiss(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 1:
                this.state.setValue(false);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("DialogDismiss kind " + this.kind);
        }
    }
}
