package unnamed;

// Data-class hashCode()/toString() helpers: each hash step returns (hash + field hash) * multiplier.
public abstract class LongHashes {
    /**
     * Example: value 2, hash 1 and multiplier 31 give (1 + 2) * 31 = 93.
     */
    public static int mix(long value, int hash, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }
}
