package unnamed;

// Data-class hashCode()/toString() helpers: each hash step returns (hash + field hash) * multiplier.
public abstract class HashHelpers {
    /**
     * Same result as hashBoolean.
     */
    public static int combine(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int hashBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int hashObject(Object value, int hash, int multiplier) {
        // A null value throws NullPointerException.
        return (hash + value.hashCode()) * multiplier;
    }
}
