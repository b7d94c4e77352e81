package unnamed;

// Data-class hashCode()/toString() helpers: each hash step returns (hash + field hash) * multiplier.
public abstract class HashUtils {
    public static int mixBooleanHash(int hash, int multiplier, boolean value) {
        // Same result as Hashing.mixBoolean.
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int mixHash(Object value, int hash, int multiplier) {
        // A null value throws NullPointerException.
        return (hash + value.hashCode()) * multiplier;
    }

    public static int mixStringHash(String value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }
}
