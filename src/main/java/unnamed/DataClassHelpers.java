/*
 * Static helpers that data-class hashCode and toString methods chain: each hash step folds one
 * field into a running value, and the builder helpers append labelled fields in a fixed order.
 */
package unnamed;

// Data-class hashCode()/toString() helpers: each hash step returns (hash + field hash) * multiplier.
public abstract class DataClassHelpers {
    public static int hashInt(int value, int hash, int multiplier) {
        // Example: hash 1, value 2, multiplier 31 gives (1 + 2) * 31 = 93.
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static int hashLong(long value, int hash, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static void appendInts(StringBuilder sb, int first, String label, int second, String next) {
        sb.append(first).append(label).append(second).append(next);
    }

    public static StringBuilder newBuilder(String prefix, String first, String label, String second, String next) {
        return new StringBuilder(prefix).append(first).append(label).append(second).append(next);
    }

    public static String finish(StringBuilder sb, String value, String tail) {
        return sb.append(value).append(tail).toString();
    }
}
