package unnamed;

// Data-class hashCode()/toString() helpers: each hash step returns (hash + field hash) * multiplier.
public abstract class IntSupport {
    public static int mixInt(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    /**
     * Appends to the caller's builder in place; nothing is created or returned.
     */
    public static void appendInts(StringBuilder sb, int first, String label, int second, String next) {
        sb.append(first).append(label).append(second).append(next);
    }
}
