package unnamed;

import androidx.compose.ui.geometry.Offset;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

/**
 * Two-colour gradients of the trap renderers, invoked by ShapeFactory.createShapeAt with the boxed
 * Offset center and the Float radius: id 1 is radial from first to second, any other id runs
 * diagonally from second at the top left to first at the bottom right of the square around center.
 */
public final class BodyColorProvider implements Function2 {
    public final long first;
    public final long second;
    public final int $id;

    public BodyColorProvider(final long first, final long second, final int $id) {
        this.first = first;
        this.second = second;
        this.$id = $id;
    }

    @Override public final Object invoke(final Object target, final Object extent) {
        final long center = ((Offset) target).getPackedValue();
        final float radius = (Float) extent;
        // Id 1 uses center and radius directly. Every other id builds a linear gradient from them.
        if ($id == 1) {
            return DrawScopes.radialGradient(CollectionsKt.listOf(ColorValue.box(this.first), ColorValue.box(this.second)), center, radius);
        }
        // The packed Offset holds x in the high 32 bits and y in the low 32 bits, both as float
        // bits.
        final float x = Float.intBitsToFloat((int) (center >> 32));
        final float y = Float.intBitsToFloat((int) (center & 0xffffffffL));
        // The low word is masked so a negative y cannot overwrite x. For example, center (50, 40)
        // with radius 10 gives start (40, 30) and end (60, 50).
        final long start = (long) Float.floatToRawIntBits(x - radius) << 32 | Float.floatToRawIntBits(y - radius) & 0xffffffffL;
        final long end = (long) Float.floatToRawIntBits(x + radius) << 32 | Float.floatToRawIntBits(y + radius) & 0xffffffffL;
        // The colours are reversed here, so second sits at start and first at end.
        return Pose2.of(CollectionsKt.listOf(ColorValue.box(this.second), ColorValue.box(this.first)), start, end);
    }
}
