/*
 * Writes one incoming value into two Compose states, with the kind choosing the types and what
 * happens to the second state. Kind 0 stores a String and sets secondary to null. Kind 1 stores a
 * FoundHost and sets secondary to an empty string. Any other kind stores a TowerType and clears
 * secondary only when that type is non-null.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FlowSetter implements Function1 {
    public final int kind;
    public final MutableState primary;
    public final MutableState secondary;

    public FlowSetter(MutableState primary, MutableState secondary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke(Object it) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        MutableState secondary = this.secondary;
        MutableState primary = this.primary;
        switch (kind) {
            case 0: {
                // A non-String argument throws ClassCastException here; null passes the cast and
                // is stored as is.
                String value = (String)it;
                primary.setValue(value);
                secondary.setValue(null);
                return unit;
            }
            case 1: {
                FoundHost value = (FoundHost)it;
                primary.setValue(value);
                secondary.setValue("");
                return unit;
            }
            default: {
                TowerType value = (TowerType)it;
                primary.setValue(value);
                // Only a chosen tower type clears the secondary state
                if (value == null) return unit;
                secondary.setValue(null);
                return unit;
            }
        }
    }
}
