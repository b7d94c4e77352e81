/*
 * Value holder for a paragraph's intrinsics and its start and end indexes, with field-wise
 * equality, a combined hash and a readable string form.
 */
package unnamed;
import androidx.compose.ui.text.ParagraphIntrinsics;

public final class ParagraphIntrinsicInfo {
    public final ParagraphIntrinsics intrinsics;
    public final int startIndex;
    public final int endIndex;

    public ParagraphIntrinsicInfo(ParagraphIntrinsics intrinsics, int startIndex, int endIndex) {
        this.intrinsics = intrinsics;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ParagraphIntrinsicInfo)) return false;
        ParagraphIntrinsicInfo info = (ParagraphIntrinsicInfo) other;
        // Intrinsics are compared by reference, while hashCode uses intrinsics.hashCode(), so
        // identical references always hash alike.
        if (intrinsics != info.intrinsics) return false;
        if (startIndex != info.startIndex) return false;
        return endIndex == info.endIndex;
    }

    @Override
    public final int hashCode() {
        int hc = intrinsics.hashCode() * 31;
        // The intrinsics hash times 31 is passed with startIndex and 31 to Interpolator2.mix, and
        // then the hash of endIndex is added to the result.
        int i = Interpolator2.mix(startIndex, hc, 31);
        return i + Integer.hashCode(endIndex);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ParagraphIntrinsicInfo(intrinsics=");
        sb.append(intrinsics);
        sb.append(", startIndex=");
        sb.append(startIndex);
        sb.append(", endIndex=");
        // finish completes the text with endIndex and a closing parenthesis.
        return StringUtils.finish(sb, endIndex, ")");
    }
}
