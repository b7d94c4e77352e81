package unnamed;

/** The map designer tool that places a power-up of one type; tools compare by type. */
public final class PowerUpMatch implements ToolValue {
    public final PowerUpType type;

    public PowerUpMatch(PowerUpType type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        // Tools match by type alone, so two tools of one type are equal, in line with hashCode.
        return this == other || other instanceof PowerUpMatch && this.type == ((PowerUpMatch) other).type;
    }

    @Override
    public int hashCode() {
        // type must not be null, or hashing throws.
        return this.type.hashCode();
    }

    @Override
    public String toString() {
        return "PowerUpMatch(type=" + this.type + ')';
    }
}
