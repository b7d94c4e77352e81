/*
 * Static helpers for hash codes and toString text built from int fields; builder returns an open
 * StringBuilder for more appends, while concat and wrap return finished strings.
 */
package unnamed;

// Data-class hashCode()/toString() helpers: each hash step returns (hash + field hash) * multiplier.
public abstract class StringHelpers {
    public static int hashStep(int value, int hash, int multiplier) {
        // Example: hash 1, multiplier 31, value 5 gives (1 + 5) * 31 = 186; int overflow wraps
        // silently.
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static StringBuilder builder(String prefix, int first, String label, int second, String next) {
        return new StringBuilder(prefix).append(first).append(label).append(second).append(next);
    }

    public static String concat(String prefix, String first, String label, String second, String next) {
        return new StringBuilder(prefix).append(first).append(label).append(second).append(next).toString();
    }

    public static String wrap(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
