package unnamed;

// Data-class hashCode()/toString() helpers: each hash step returns (hash + field hash) * multiplier.
public abstract class IntFieldHelpers {
    /**
     * Overflow wraps as hashCode arithmetic expects, e.g. (1 + 2) * 31 = 93.
     */
    public static int combineInt(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static StringBuilder startToString(String prefix, int first, String label, int second, String next) {
        return new StringBuilder(prefix).append(first).append(label).append(second).append(next);
    }
}
