/*
 * Places an item within a wider space by a bias: in Ltr, -1 puts it at the left edge, 0 centers it
 * and 1 puts it at the right edge, and the sign of the bias flips for any other direction.
 */
package unnamed;
import androidx.compose.ui.unit.LayoutDirection;

public final class HorizontalBias {
    public final float bias;

    public HorizontalBias(float bias) {
        this.bias = bias;
    }

    public final int computeOffset(int itemWidth, int availableWidth, LayoutDirection direction) {
        LayoutDirection ltr = LayoutDirection.Ltr;
        float actualBias = this.bias;

        float biasMultiplier;
        if (direction != ltr) {
            biasMultiplier = -1.0f;
        } else {
            biasMultiplier = 1.0f;
        }

        // With an item of 20 and an available width of 100 the half gap is 40. Bias -1 in Ltr
        // gives 40 × 0 = 0, bias 0 gives 40, and bias -1 in Rtl gives 40 × 2 = 80.
        float multiplier = (biasMultiplier * actualBias) + 1.0f;
        int totalWidth = availableWidth - itemWidth;
        float centeredOffset = (float) totalWidth / 2.0f;
        float scaledOffset = centeredOffset * multiplier;
        return Math.round(scaledOffset);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HorizontalBias)) {
            return false;
        }
        HorizontalBias other = (HorizontalBias) obj;
        // Float.compare makes NaN equal to itself and tells 0.0 from -0.0, which keeps equals
        // consistent with Float.hashCode.
        return Float.compare(this.bias, other.bias) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.bias);
    }

    @Override
    public final String toString() {
        return "Horizontal(bias=" + this.bias + ")";
    }
}
