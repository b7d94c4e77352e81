package unnamed;

import androidx.compose.runtime.MutableState;

import com.torledex.app.game.GameSetup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Setup edits: kind 4 picks the map, by id, for the selected setup.
 */
public final class MapPickEdit implements Function1 {
    /**
     * The edit copies this captured setup, not selectedSetup's current value. Other changes made
     * to the selection since construction are replaced.
     */
    public final GameSetup setup;
    public final MutableState selectedSetup;
    public final int kind;

    public MapPickEdit(GameSetup setup, MutableState selectedSetup, int kind) {
        this.setup = setup;
        this.selectedSetup = selectedSetup;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        // Only kind 4 is handled; others throw.
        switch (this.kind) {
            case 4:
                // Mask 119 keeps every field but the map id.
                this.selectedSetup.setValue(GameSetup.copy(this.setup, null, null, (String) value, null, null, 119));
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("MapPickEdit kind " + this.kind);
        }
    }
}
