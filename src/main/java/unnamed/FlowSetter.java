package unnamed;

/**
 * Writes a new value into the primary state and, depending on kind, resets the secondary state.
 */
public final class FlowSetter implements Converter {
    public final int kind;
    public final ty0 primary;
    public final ty0 secondary;

    public FlowSetter(ty0 primary, ty0 secondary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object convert(Object it) {
        int kind = this.kind;
        k12 unit = k12.a;
        ty0 secondary = this.secondary;
        ty0 primary = this.primary;
        switch (kind) {
            case 0: {
                String value = (String)it;
                primary.setValue(value);
                // A new string clears the secondary state to null.
                secondary.setValue(null);
                return unit;
            }
            case 1: {
                FoundHost value = (FoundHost)it;
                primary.setValue(value);
                // A found host resets the secondary state to an empty string, not null.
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
