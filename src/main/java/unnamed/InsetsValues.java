/*
 * Immutable left, top, right and bottom integer insets that convert to and from
 * android.graphics.Insets. The of factory returns the shared ZERO when all sides are zero, and
 * union combines two sets by taking the larger value on each side.
 */
package unnamed;

import android.graphics.Insets;

public final class InsetsValues {
    public final int bottom;
    /**
     * Although it is declared among the instance fields, this static is built at class
     * initialization, before of can ever return it.
     */
    public static final InsetsValues ZERO = new InsetsValues(0, 0, 0, 0);
    public final int left;
    public final int right;
    public final int top;

    public InsetsValues(int left, int top, int right, int bottom) {
        super();
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Example: the union of (10,0,5,0) and (4,8,5,0) is (10,8,5,0), and two zero sets yield ZERO
     * itself through of.
     */
    public static InsetsValues union(InsetsValues a, InsetsValues b) {
        return InsetsValues.of(Math.max(a.left, b.left), Math.max(a.top, b.top), Math.max(a.right, b.right), Math.max(a.bottom, b.bottom));
    }

    public static InsetsValues of(int left, int top, int right, int bottom) {
        // Only this factory reuses ZERO. The public constructor can still make other all-zero
        // instances, and equals treats those as equal to ZERO.
        return left == 0 && top == 0 && right == 0 && bottom == 0 ? InsetsValues.ZERO : new InsetsValues(left, top, right, bottom);
    }

    public static InsetsValues fromInsets(Insets insets) {
        return of(insets.left, insets.top, insets.right, insets.bottom);
    }

    public final Insets toInsets() {
        return Insets.of(this.left, this.top, this.right, this.bottom);
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(other != null && InsetsValues.class == other.getClass()) {
            InsetsValues insets = (InsetsValues)other;
            if(this.bottom != insets.bottom) {
                return false;
            }

            if(this.left != insets.left) {
                return false;
            }

            if(this.right != insets.right) {
                return false;
            }

            return this.top == insets.top;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Example: (1,2,3,4) hashes to ((1*31+2)*31+3)*31+4 = 31810.
        return (((this.left * 0x1F + this.top) * 0x1F + this.right) * 0x1F + this.bottom);
    }

    @Override
    public final String toString() {
        return "Insets{left=" + this.left + ", top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + "}";
    }
}
