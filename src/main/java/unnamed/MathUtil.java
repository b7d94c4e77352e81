/*
 * Stateless helpers for generated hashCode and toString code. The hash methods fold one int, long
 * or float field into a running hash. The string methods join a prefix, values and labels in
 * argument order.
 */
package unnamed;

// Data-class hashCode()/toString() helpers: each hash step returns (hash + field hash) * multiplier.
public abstract class MathUtil {
    /**
     * Example: value 5, hash 7 and multiplier 31 give (7 + 5) * 31 = 372; int overflow wraps
     * silently.
     */
    public static int accumulateIntHash(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    /**
     * Long.hashCode XORs the high and low 32 bits, so value 1L << 32 hashes to 1; with hash 0 and
     * multiplier 31 the result is 31.
     */
    public static int accumulateLongHash(long value, int hash, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    /**
     * Gives the same result as accumulateIntHash and the other int variants for equal arguments.
     */
    public static int addIntHash(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static int addLongHash(long value, int hash, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    /**
     * Float.hashCode uses the float's bits, so 0.0f and -0.0f hash differently while every NaN
     * hashes alike.
     */
    public static int combineFloat(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    public static int combineInt(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static int combineLong(long value, int hash, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static int hashCombineInt(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static int hashInt(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static int hashStep(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static int mixHash(long value, int hash, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static int mixInt(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static int mixLong(long value, int hash, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    /**
     * Appends in argument order: ("p=", 3, ",q=", 4, ")") yields "p=3,q=4)".
     */
    public static String concat(String prefix, int first, String label, int second, String next) {
        return new StringBuilder(prefix).append(first).append(label).append(second).append(next).toString();
    }

    public static String concat(String prefix, int value) {
        return prefix + value;
    }

    /**
     * Returns the builder still open, so the caller can append more fields before calling
     * toString.
     */
    public static StringBuilder concat(String prefix, String first, String label, String second, String next) {
        return new StringBuilder(prefix).append(first).append(label).append(second).append(next);
    }

    public static String describe(String prefix, String first, String label, String second, String next) {
        return new StringBuilder(prefix).append(first).append(label).append(second).append(next).toString();
    }

    /**
     * Like the five-part concat, but with no trailing string.
     */
    public static String format(String prefix, int first, String label, int second) {
        return prefix + first + label + second;
    }

    public static String join(String first, String second, String third) {
        return first + second + third;
    }

    public static StringBuilder startBuilder(String prefix, int first, String label, int second, String next) {
        return new StringBuilder(prefix).append(first).append(label).append(second).append(next);
    }

    public static String wrap(String first, String second, String third) {
        return first + second + third;
    }
}
