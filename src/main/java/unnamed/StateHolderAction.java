package unnamed;

import androidx.compose.runtime.MutableState;
import com.torledex.model.game.MapDesign;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Writes an edited value into a state; kind 13 is the map designer's name field, which renames the design. */
public final class StateHolderAction implements Function1 {
    public final MutableState state;
    public final int kind;

    public StateHolderAction(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 13:
                // Mask 509 has only bit 1 clear, so only the name given here replaces the
                // design's. All other values are kept.
                this.state.setValue(MapDesign.copy((MapDesign) this.state.getValue(), null, (String) value, null, null, null, 0L, 509));
                return Unit.INSTANCE;
            default:
                // 13 is the only kind handled; any other kind throws.
                throw new IllegalStateException("unknown kind " + this.kind);
        }
    }
}
