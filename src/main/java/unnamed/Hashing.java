/*
 * Two kinds of helper: int steps that fold a field's hash into a running total, and builders for
 * the text of a printed record; several steps share one body under different names.
 */
package unnamed;

// Data-class hashCode()/toString() helpers: each hash step returns (hash + field hash) * multiplier.
public abstract class Hashing {
    public static int accumulateBooleanHash(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int mixBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int accumulateStringHash(String value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int addHash(Object value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int hashAdd(Object value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int hashCombineDouble(double value, int hash, int multiplier) {
        // Double.hashCode XORs the two 32-bit halves of the value's bits, so 1.0, whose bits are
        // 0x3FF0000000000000, adds 0x3FF00000.
        return (hash + Double.hashCode(value)) * multiplier;
    }

    public static int mixDouble(double value, int hash, int multiplier) {
        return (hash + Double.hashCode(value)) * multiplier;
    }

    public static String appendToString(StringBuilder sb, int value, String tail) {
        // With sb holding "a=", value 3 and tail ")", the result is "a=3)".
        return sb.append(value).append(tail).toString();
    }

    public static StringBuilder builderWithLong(String prefix, long value, String next) {
        // Unlike concatLong, this returns the builder still open, so later fields can be appended
        // to it.
        return new StringBuilder(prefix).append(value).append(next);
    }

    public static String concatLong(String prefix, long value, String next) {
        return new StringBuilder(prefix).append(value).append(next).toString();
    }

    public static String concat(String prefix, String value) {
        // A null value prints as "null".
        return prefix + value;
    }
}
