/*
 * Builds one of several brush-like results from an Offset and a Float, or forwards two arguments
 * to a library saver lambda or an intrinsic-size query, picking the branch by the kind fixed at
 * construction. Kinds 0, 2, 3, 6, 7 and 8 pass a colour list, the point's packed value and the
 * scale to DrawScopes.radialGradient. Kinds 1, 4 and 5 turn the point and scale into the packed
 * corners of a square for Pose2.of. Any kind without a case, such as 9 or 20, throws
 * IllegalArgumentException.
 */
package unnamed;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.IntrinsicMeasurable;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import java.util.List;

public final class SwitchFunction implements Function2 {
    /**
     * Chosen once by the constructor and switched on by every call to invoke, so one instance
     * always takes the same branch.
     */
    public final int kind;

    public SwitchFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        int type = this.kind;
        switch (type) {
            case 0: {
                // Both arguments are cast unchecked: a caller passing other types gets a
                // ClassCastException, and a null Float throws when unboxed.
                Offset point = (Offset) arg0;
                float scale = ((Float) arg1).floatValue();
                // The colour list goes from Black at 0.22 alpha to Transparent; kinds 2, 6 and 7
                // follow the same shape with other colours or alphas.
                return DrawScopes.radialGradient(CollectionsKt.listOf(new Color[]{ColorValue.box(ColorValue.withAlpha(0.22f, Colors.Black)), ColorValue.box(Colors.Transparent)}), point.getPackedValue(), scale);
            }
            case 1: {
                Offset point = (Offset) arg0;
                float scale = ((Float) arg1).floatValue();
                // Three fixed colours, in this order, are handed to Pose2.of together with the two
                // corners built below.
                List colors = CollectionsKt.listOf(new Color[]{ColorValue.box(ColorKt.Color(4291856990L)), ColorValue.box(ColorKt.Color(4288304435L)), ColorValue.box(ColorKt.Color(4284363296L))});
                long packed = point.getPackedValue();
                // The packed Offset keeps x as float bits in the high 32 bits and y in the low 32
                // bits. Here scale is the square's full side, so each edge sits scale/2 from the
                // point: point (100, 40) with scale 20 gives left 90, top 30, right 110, bottom
                // 50.
                float left = Float.intBitsToFloat((int) (packed >> 32)) - (scale * 0.5f);
                // Masking keeps only the low 32 bits, which hold y.
                int yBits = (int) (packed & 4294967295L);
                float top = Float.intBitsToFloat(yBits) - (scale * 0.5f);
                long leftBits = ((long) Float.floatToRawIntBits(left)) << 32;
                // The mask stops a negative top's sign bits, widened to long, from overwriting the
                // left value in the high half; topLeft packs (left, top) the same way Offset does.
                long topLeft = leftBits | (Float.floatToRawIntBits(top) & 4294967295L);
                float right = Float.intBitsToFloat((int) (packed >> 32)) + (scale * 0.5f);
                float bottom = Float.intBitsToFloat(yBits) + (scale * 0.5f);
                long rightBits = ((long) Float.floatToRawIntBits(right)) << 32;
                // The second long packs (right, bottom), so Pose2.of receives the two opposite
                // corners of the square.
                return Pose2.of(colors, topLeft, rightBits | (Float.floatToRawIntBits(bottom) & 4294967295L));
            }
            case 2: {
                Offset point = (Offset) arg0;
                float scale = ((Float) arg1).floatValue();
                return DrawScopes.radialGradient(CollectionsKt.listOf(new Color[]{ColorValue.box(ColorValue.withAlpha(0.16f, Colors.Black)), ColorValue.box(Colors.Transparent)}), point.getPackedValue(), scale);
            }
            case 3: {
                Offset point = (Offset) arg0;
                float scale = ((Float) arg1).floatValue();
                // Three colours here: opaque Black, a fixed colour, then a second fixed colour at
                // 0.35 alpha.
                return DrawScopes.radialGradient(CollectionsKt.listOf(new Color[]{ColorValue.box(Colors.Black), ColorValue.box(ColorKt.Color(4282059288L)), ColorValue.box(ColorValue.withAlpha(0.35f, ColorKt.Color(4294925434L)))}), point.getPackedValue(), scale);
            }
            case 4: {
                Offset point = (Offset) arg0;
                float scale = ((Float) arg1).floatValue();
                List colors = CollectionsKt.listOf(new Color[]{ColorValue.box(ColorKt.Color(4293061362L)), ColorValue.box(ColorKt.Color(4287272610L)), ColorValue.box(ColorKt.Color(4281942861L)), ColorValue.box(ColorKt.Color(4280494641L))});
                long packed = point.getPackedValue();
                // Unlike kind 1, scale is the half-side: point (100, 40) with scale 20 gives
                // corners (80, 20) and (120, 60), a square of side 40.
                float left = Float.intBitsToFloat((int) (packed >> 32)) - scale;
                int yBits = (int) (packed & 4294967295L);
                float top = Float.intBitsToFloat(yBits) - scale;
                long leftBits = ((long) Float.floatToRawIntBits(left)) << 32;
                long topLeft = leftBits | (Float.floatToRawIntBits(top) & 4294967295L);
                float right = Float.intBitsToFloat((int) (packed >> 32)) + scale;
                float bottom = Float.intBitsToFloat(yBits) + scale;
                long rightBits = ((long) Float.floatToRawIntBits(right)) << 32;
                return Pose2.of(colors, topLeft, rightBits | (Float.floatToRawIntBits(bottom) & 4294967295L));
            }
            case 5: {
                Offset point = (Offset) arg0;
                float scale = ((Float) arg1).floatValue();
                // Same square as kind 4, but the colours come from ColorPalette: START, ACCENT,
                // then ACCENT at 0.45 alpha.
                List colors = CollectionsKt.listOf(new Color[]{ColorValue.box(ColorPalette.START), ColorValue.box(ColorPalette.ACCENT), ColorValue.box(ColorValue.withAlpha(0.45f, ColorPalette.ACCENT))});
                long packed = point.getPackedValue();
                float left = Float.intBitsToFloat((int) (packed >> 32)) - scale;
                int yBits = (int) (packed & 4294967295L);
                float top = Float.intBitsToFloat(yBits) - scale;
                long leftBits = ((long) Float.floatToRawIntBits(left)) << 32;
                long topLeft = leftBits | (Float.floatToRawIntBits(top) & 4294967295L);
                float right = Float.intBitsToFloat((int) (packed >> 32)) + scale;
                float bottom = Float.intBitsToFloat(yBits) + scale;
                long rightBits = ((long) Float.floatToRawIntBits(right)) << 32;
                return Pose2.of(colors, topLeft, rightBits | (Float.floatToRawIntBits(bottom) & 4294967295L));
            }
            case 6: {
                Offset point = (Offset) arg0;
                float scale = ((Float) arg1).floatValue();
                return DrawScopes.radialGradient(CollectionsKt.listOf(new Color[]{ColorValue.box(ColorValue.withAlpha(0.16f, Colors.White)), ColorValue.box(Colors.Transparent)}), point.getPackedValue(), scale);
            }
            case 7: {
                Offset point = (Offset) arg0;
                float scale = ((Float) arg1).floatValue();
                return DrawScopes.radialGradient(CollectionsKt.listOf(new Color[]{ColorValue.box(ColorValue.withAlpha(0.45f, Colors.Black)), ColorValue.box(Colors.Transparent)}), point.getPackedValue(), scale);
            }
            case 8: {
                Offset point = (Offset) arg0;
                float scale = ((Float) arg1).floatValue();
                // Three colours, unlike the other two-colour radial cases: White at 0.85 alpha,
                // White at 0.18 alpha, then Transparent.
                return DrawScopes.radialGradient(CollectionsKt.listOf(new Color[]{ColorValue.box(ColorValue.withAlpha(0.85f, Colors.White)), ColorValue.box(ColorValue.withAlpha(0.18f, Colors.White)), ColorValue.box(Colors.Transparent)}), point.getPackedValue(), scale);
            }
            case 10:
                // material3 AppBarOverflowStateImpl.Saver: [total item count, visible item count].
                return LibraryLambdas.callStatic("androidx.compose.material3.AppBarOverflowStateImpl", "Saver$lambda$0", arg0, arg1);
            case 11:
                // foundation LazySaveableStateHolder.saver: an empty saved map is reported as null,
                // so callers store nothing rather than an empty map.
                return LibraryLambdas.callStatic("androidx.compose.foundation.lazy.layout.LazySaveableStateHolder$Companion", "saver$lambda$0", arg0, arg1);
            case 12:
                // Cases 12 to 15 ask the measurable for one intrinsic size, with arg1 as the
                // available size in the other dimension, and return the result boxed.
                return ((IntrinsicMeasurable) arg0).minIntrinsicWidth((Integer) arg1);
            case 13:
                return ((IntrinsicMeasurable) arg0).maxIntrinsicWidth((Integer) arg1);
            case 14:
                return ((IntrinsicMeasurable) arg0).minIntrinsicHeight((Integer) arg1);
            case 15:
                return ((IntrinsicMeasurable) arg0).maxIntrinsicHeight((Integer) arg1);
            case 16:
                // Returns one more than the Integer argument and ignores arg1; Integer.MAX_VALUE
                // wraps to Integer.MIN_VALUE.
                return Integer.valueOf(((Integer) arg0).intValue() + 1);
            case 17:
                // runtime-saveable SaveableStateHolderImpl.Saver: saves every registry into the
                // saved states (an empty save drops the key) and reports an empty result as null.
                return LibraryLambdas.callStatic("androidx.compose.runtime.saveable.SaveableStateHolderImpl", "Saver$lambda$0", arg0, arg1);
            case 18: {
                // runtime-saveable AutoSaver: the value is saved as it is.
                SaverScope context = (SaverScope) arg0;
                return arg1;
            }
            case 19:
                // ui text AnnotatedStringSaver: [text, saved annotations].
                return LibraryLambdas.callStatic("androidx.compose.ui.text.SaversKt", "AnnotatedStringSaver$lambda$0", arg0, arg1);
            case 21:
                // ui text TextGeometricTransformSaver: [scaleX, skewX].
                return LibraryLambdas.callStatic("androidx.compose.ui.text.SaversKt", "TextGeometricTransformSaver$lambda$0", arg0, arg1);
            case 22:
                // ui text TextIndentSaver: each text unit saved separately.
                return LibraryLambdas.callStatic("androidx.compose.ui.text.SaversKt", "TextIndentSaver$lambda$0", arg0, arg1);
            case 26:
                // ui text AnnotationRangeListSaver: items are saved in list order.
                return LibraryLambdas.callStatic("androidx.compose.ui.text.SaversKt", "AnnotationRangeListSaver$lambda$0", arg0, arg1);
            case 27:
                // ui text TextRangeSaver: [start, end].
                return LibraryLambdas.callStatic("androidx.compose.ui.text.SaversKt", "TextRangeSaver$lambda$0", arg0, arg1);
            case 28:
                // ui text ShadowSaver: [colour, offset, blur radius].
                return LibraryLambdas.callStatic("androidx.compose.ui.text.SaversKt", "ShadowSaver$lambda$0", arg0, arg1);
            default:
                // Kinds 9, 20 and 23 to 25, like any other value without a case, end here, and the
                // message carries the kind.
                throw new IllegalArgumentException("SwitchFunction kind " + type);
        }
    }
}
