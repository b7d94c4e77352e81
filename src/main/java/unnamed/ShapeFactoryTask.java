package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/**
 * Shading laid over a field's background by the ring renderer, top to bottom over the field the
 * encoder places: kind 0 is the defence field, any other kind the pong field.
 */
public final class ShapeFactoryTask implements Function0 {
    public final PointEncoder encoder;
    public final int kind;

    public ShapeFactoryTask(PointEncoder encoder, int kind) {
        this.encoder = encoder;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        float left = this.encoder.left;
        // x goes in the high 32 bits and y in the low 32, as raw float bits. The gradient runs
        // straight down the field's left edge, from top to top + height.
        long start = (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(this.encoder.top) & 0xffffffffL;
        long end = (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(this.encoder.top + this.encoder.height) & 0xffffffffL;
        // The defence field ends in 30% black and the pong field in 25%.
        float shade = this.kind == 0 ? 0.3F : 0.25F;
        return Pose2.of(CollectionsKt.listOf(ColorValue.box(ColorValue.withAlpha(0.06F, Colors.White)), ColorValue.box(ColorValue.withAlpha(0.0F, Colors.White)), ColorValue.box(ColorValue.withAlpha(shade, Colors.Black))), start, end);
    }
}
