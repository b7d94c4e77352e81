/*
 * Click handler that writes its ObstacleSize into the designer's selected-size state. Any kind
 * other than 0 throws instead of changing the state.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Kind 0: the map designer's size chip, which selects its obstacle size. */
public final class ObstacleSizeAction implements Function0 {
    public final ObstacleSize option;
    public final MutableState state;
    /**
     * Selects the handler body. Only 0 is defined, and it is checked on each click rather than at
     * construction.
     */
    public final int kind;

    public ObstacleSizeAction(ObstacleSize option, MutableState state, int kind) {
        this.option = option;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Overwrites the previous selection, so clicking the selected chip again changes
                // nothing.
                this.state.setValue(this.option);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("unknown kind " + this.kind);
        }
    }
}
