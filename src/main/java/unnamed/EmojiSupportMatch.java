/*
 * Wraps an int so that equality, hashing and the string form follow that value alone.
 */
package unnamed;

public final class EmojiSupportMatch {

    public final int value;

    public EmojiSupportMatch(int value) {
        this.value = value;
    }

    /**
     * Values 0, 1 and 2 get fixed names; any other value, for example 5, goes to
     * Interpolator2.format with the prefix "Invalid(value=" and suffix ")".
     */
    public static String toName_impl(int i) {
        return i == 0 ? "EmojiSupportMatch.Default" : i == 1 ? "EmojiSupportMatch.None" : i == 2 ? "EmojiSupportMatch.All" : Interpolator2.format(i, "Invalid(value=", ")");
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof EmojiSupportMatch) {
            int other = ((EmojiSupportMatch) o).value;
            if (this.value == other) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Matches equals, so equal wrappers give equal hashes.
        return Integer.hashCode(value);
    }

    @Override
    public final String toString() {
        return toName_impl(this.value);
    }
}
