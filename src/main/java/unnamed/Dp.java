/*
 * A float wrapper with a ".dp" text form, where NaN reads as unspecified. Ordering and equality
 * treat NaN differently: compareTo returns 0 when either side is NaN, while equals uses
 * Float.compare. So Dp(NaN).compareTo(Dp(1f)) is 0, yet they are not equal.
 */
package unnamed;

public final class Dp implements Comparable {
    public final float value;

    public Dp(float value) {
        this.value = value;
    }

    public static int compareValues(float a, float b) {
        if (!Float.isNaN(a) && !Float.isNaN(b)) {
            return Float.compare(a, b);
        }
        return 0;
    }

    public static final boolean isEqualValue(float a, float b) {
        return Float.compare(a, b) == 0;
    }

    public static String formatDp(float value) {
        if (Float.isNaN(value)) {
            return "Dp.Unspecified";
        }
        // For example, 4f gives "4.0.dp".
        return value + ".dp";
    }

    @Override
    public final int compareTo(Object other) {
        return compareValues(this.value, ((Dp) other).value);
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof Dp && Float.compare(this.value, ((Dp) other).value) == 0) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return formatDp(this.value);
    }
}
