package unnamed;

// Data-class hashCode()/toString() helpers: each hash step returns (hash + field hash) * multiplier.
public abstract class DataClassSupport {
    public static int mixBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int mixDouble(double value, int hash, int multiplier) {
        // Double.hashCode works on the bit pattern, so 0.0 and -0.0 hash differently.
        return (hash + Double.hashCode(value)) * multiplier;
    }

    public static void appendDouble(StringBuilder sb, String label, double value, String next) {
        // Here the label comes before the value.
        sb.append(label).append(value).append(next);
    }
}
