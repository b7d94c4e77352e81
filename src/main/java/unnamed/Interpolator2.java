/*
 * Static helpers for data-class equality and text output. The hash helpers each fold one field
 * into a running hash, and the builder helpers start or extend a toString text made of two values
 * between labels. Several methods are identical under different names, so choosing one over
 * another changes nothing. Int arithmetic wraps silently on overflow, which hashing tolerates.
 */
package unnamed;

// Data-class hashCode()/toString() helpers: each hash step returns (hash + field hash) * multiplier.
public abstract class Interpolator2 {
    /**
     * Long fields fold as (int)(value ^ (value >>> 32)); for example, value 1L with hash 0 and
     * multiplier 31 gives 31.
     */
    public static int accumulateHash(long value, int hash, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    /**
     * Example: value 5, hash 3 and multiplier 31 give (3 + 5) * 31 = 248.
     */
    public static int combineIntHash(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static int combineLongHash(long value, int hash, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static int hashCombine(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    /**
     * Float fields use Float.floatToIntBits, so 0.0f and -0.0f hash differently while every NaN
     * hashes the same.
     */
    public static int hashFloat(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    public static int hashInt(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static int hashLong(long value, int hash, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static int mix(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static int mixFloat(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    public static int mixHash(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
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

    public static int mixLongHash(long value, int hash, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    /**
     * Appends to the caller's builder and returns nothing, so the caller keeps chaining on its own
     * reference.
     */
    public static void appendInts(StringBuilder sb, int first, String label, int second, String next) {
        sb.append(first).append(label).append(second).append(next);
    }

    /**
     * A null String argument is written as the text null, as StringBuilder.append does.
     */
    public static StringBuilder builderOf(String prefix, String first, String label, String second, String next) {
        return new StringBuilder(prefix).append(first).append(label).append(second).append(next);
    }

    public static StringBuilder builderOf(String prefix, int first, String label, int second, String next) {
        return new StringBuilder(prefix).append(first).append(label).append(second).append(next);
    }

    /**
     * Floats print in Java's decimal form, so 1f appears as 1.0.
     */
    public static StringBuilder builderOf(String prefix, float first, String label, float second, String next) {
        return new StringBuilder(prefix).append(first).append(label).append(second).append(next);
    }

    public static StringBuilder builderOfInts(String prefix, int first, String label, int second, String next) {
        return new StringBuilder(prefix).append(first).append(label).append(second).append(next);
    }

    public static StringBuilder concatFields(String prefix, int first, String label, int second, String next) {
        return new StringBuilder(prefix).append(first).append(label).append(second).append(next);
    }

    public static StringBuilder newBuilder(String prefix, String first, String label, String second, String next) {
        return new StringBuilder(prefix).append(first).append(label).append(second).append(next);
    }

    public static StringBuilder newBuilder(String prefix, int first, String label, int second, String next) {
        return new StringBuilder(prefix).append(first).append(label).append(second).append(next);
    }

    public static StringBuilder newBuilderWithInts(String prefix, int first, String label, int second, String next) {
        return new StringBuilder(prefix).append(first).append(label).append(second).append(next);
    }

    /**
     * Gives the same text as builderOf with int values but finishes it into a String, so nothing
     * more can be appended.
     */
    public static String concat(String prefix, int first, String label, int second, String next) {
        return new StringBuilder(prefix).append(first).append(label).append(second).append(next).toString();
    }

    /**
     * Places the value between prefix and suffix: 7, "(" and ")" give "(7)".
     */
    public static String concat(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String format(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String wrapInt(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /**
     * Joins prefix and number with no separator: "id" and 3 give "id3".
     */
    public static String concatInt(String prefix, int value) {
        return prefix + value;
    }

    public static String join(String prefix, int value) {
        return prefix + value;
    }

    /**
     * Plain three-way concatenation; a null part becomes the text null.
     */
    public static String join(String first, String second, String third) {
        return first + second + third;
    }
}
