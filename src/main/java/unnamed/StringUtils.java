/*
 * Static helpers that fold one boolean, double, String, List or Object field into a running int
 * hash, and that write int and long fields into toString text through a StringBuilder. The hash
 * helpers chain: each result is passed as the hash argument of the next call. The append helpers
 * write a label, a value and a separator into a shared StringBuilder. The finishing helpers append
 * the last int value and tail and return the built string. Several methods have identical bodies
 * under different names.
 */
package unnamed;

import java.util.List;

// Data-class hashCode()/toString() helpers: each hash step returns (hash + field hash) * multiplier.
public abstract class StringUtils {
    /**
     * The boolean variants take the hash first and the value last, unlike the other hash helpers,
     * which take the value first. Example: hash 0, multiplier 31, true gives (0 + 1231) * 31 =
     * 38161.
     */
    public static int addBooleanHash(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int combineBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int hashBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int mixBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    /**
     * Double.hashCode folds the high and low 32 bits of the value's bit pattern with XOR, so 0.0
     * and -0.0 give different field hashes.
     */
    public static int combineDoubleHash(double value, int hash, int multiplier) {
        return (hash + Double.hashCode(value)) * multiplier;
    }

    public static int hashDouble(double value, int hash, int multiplier) {
        return (hash + Double.hashCode(value)) * multiplier;
    }

    public static int mixDouble(double value, int hash, int multiplier) {
        return (hash + Double.hashCode(value)) * multiplier;
    }

    public static int mixHash(double value, int hash, int multiplier) {
        return (hash + Double.hashCode(value)) * multiplier;
    }

    /**
     * The String, Object and List helpers call hashCode on the value, so a null value throws
     * NullPointerException; a List hashes by its elements in order, per the List contract.
     */
    public static int mixHash(String value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int combineHash(Object value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int combineListHash(List<?> value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int hashList(List<?> value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int hashObject(Object value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int combineString(String value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int combineStringHash(String value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int hashString(String value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }

    /**
     * Doubles and longs are appended in their String.valueOf form, for example 1.0 or 42, between
     * the label and the next separator.
     */
    public static void appendDouble(StringBuilder sb, String label, double value, String next) {
        sb.append(label).append(value).append(next);
    }

    public static void appendDoubleField(StringBuilder sb, String label, double value, String next) {
        sb.append(label).append(value).append(next);
    }

    public static void appendLong(StringBuilder sb, String label, long value, String next) {
        sb.append(label).append(value).append(next);
    }

    /**
     * The finishing helpers end a toString chain: they append the int and tail and return the
     * text, and the builder keeps holding it.
     */
    public static String appendAndClose(StringBuilder sb, int value, String tail) {
        return sb.append(value).append(tail).toString();
    }

    public static String appendLast(StringBuilder sb, int value, String tail) {
        return sb.append(value).append(tail).toString();
    }

    public static String appendTail(StringBuilder sb, int value, String tail) {
        return sb.append(value).append(tail).toString();
    }

    public static String appendToString(StringBuilder sb, int value, String tail) {
        return sb.append(value).append(tail).toString();
    }

    public static String finish(StringBuilder sb, int value, String tail) {
        return sb.append(value).append(tail).toString();
    }

    /**
     * Starts a builder with the prefix and a first long value and returns it unfinished for
     * further appends.
     */
    public static StringBuilder builderWith(String prefix, long value, String next) {
        return new StringBuilder(prefix).append(value).append(next);
    }

    public static StringBuilder startBuilder(String prefix, long value, String next) {
        return new StringBuilder(prefix).append(value).append(next);
    }

    /**
     * String concatenation writes a null value as the text null rather than throwing.
     */
    public static String concat(String prefix, String value) {
        return prefix + value;
    }

    public static String concat(String prefix, long value, String next) {
        return new StringBuilder(prefix).append(value).append(next).toString();
    }
}
