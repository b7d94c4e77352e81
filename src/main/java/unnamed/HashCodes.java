/*
 * Each helper folds one field's hash into a running int total that wraps on overflow; only the
 * boolean form takes its value last.
 */
package unnamed;

// Data-class hashCode()/toString() helpers: each hash step returns (hash + field hash) * multiplier.
public abstract class HashCodes {
    public static int mixBoolean(int hash, int multiplier, boolean value) {
        // Boolean.hashCode is 1231 for true, so mixBoolean(0, 31, true) gives 1231 * 31 = 38161.
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int mixFloat(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    public static int mixLong(long value, int hash, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static int mixString(String value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }
}
