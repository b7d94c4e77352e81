package unnamed;

import kotlin.collections.CollectionsKt;import java.util.HashMap;
import java.util.List;

public final class TrapEffects {

    public static final TrapEffects INSTANCE = new TrapEffects();

    public static final List TRAP_TYPES = CollectionsKt.listOf(new String[]{"MINE", "SPIKES", "GLUE", "BOMB", "ANTIHEAL", "BANK", "SNIPER",
            "DUAL", "L_SHAPE", "TESLA_MEGA"});

    public static final Registry REGISTRY = new Registry();

    public static final BombRenderer RENDERER = new BombRenderer();

    public static final PathBuilder OUTLINE_PAINT = PathFactory.create();

    public static final PathBuilder FILL_PAINT = PathFactory.create();

    public final void playEffect(DrawScope scope, long center, float size, TrapState state, int level, long primaryColor, long glowColor, boolean highlighted) {
        TrapEffects.drawBaseSprite(this, scope, center, size, primaryColor, glowColor, level);
        // patience runs from 1 at zero intensity down to 0 at full intensity. The clamp keeps it
        // in [0, 1] even if intensity leaves that range, so the charge bar and sparks never get a
        // negative or oversized value.
        float patience = MathUtil.clamp(1.0F - state.intensity, 0.0F, 1.0F);
        // -1.5708 rad is about -90 degrees, so adding 90 gives a rotation of roughly zero. The
        // rotate call therefore changes almost nothing visible, and the drawing keeps its upright
        // layout.
        float rotation = (float) Math.toDegrees(-1.5708F) + 90.0F;
        RenderState renderState = scope.getDrawContext();
        // The snapshot is taken before the buffer is cleared and the rotation applied. The finally
        // block restores it, so the transform is undone even if a draw call throws, and the
        // highlight and swirl after it are drawn untransformed.
        long snapshot = renderState.snapshot();
        renderState.getBuffer().clear();
        try {
            ((CanvasTransform) renderState.transform).rotate(rotation, center);
            // lift scales with intensity and is added to every y below, so the whole stack moves
            // down together as the charge rises. At size 100 and intensity 1 it is 14 px.
            float lift = size * 0.14F * state.intensity;
            float stackHeight = Interpolator2.lerp(level, 0.1F, 0.62F, size);

            // Side posts with a cached two-colour gradient and a charge bar
            for (int idx = 0; idx < 2; idx++) {
                float side = idx == 0 ? -1.0F : 1.0F;
                // The center uses the same packing, so its x is read back from the high 32 bits
                // and its y from the low 32 bits, as in the next line.
                int xBits = (int) (center >> 32);
                float postX = Interpolator2.smoothStep(side, size, 0.17F, Float.intBitsToFloat(xBits));
                float postY = size * 0.1F + Float.intBitsToFloat((int) (center & 0xffffffffL)) + lift;
                long base = ColorUtil.BASE;
                long shadowColor = ColorUtil.withAlpha(0.5F, base);
                float left = postX - 0.055F * size;
                float top = postY - 0.115F * size;
                // Offsets, sizes and radii are packed as two float bit patterns in one long: x (or
                // width) in the high 32 bits, y (or height) in the low 32 bits. The low half is
                // masked with 0xffffffffL so a negative float's sign bits do not spill into the
                // high half.
                long shadowOffset = (long) Float.floatToRawIntBits(left) << 32
                        | Float.floatToRawIntBits(size * 0.02F + top) & 0xffffffffL;
                float width = size * 0.11F;
                float height = size * 0.23F;
                long postSize = (long) Float.floatToRawIntBits(width) << 32
                        | Float.floatToRawIntBits(height) & 0xffffffffL;
                float corner = size * 0.025F;
                long cornerRadius = (long) Float.floatToRawIntBits(corner) << 32
                        | Float.floatToRawIntBits(corner) & 0xffffffffL;
                // The shadow is drawn first, shifted down by 2% of size, so the body drawn next
                // covers all of it except that lower edge.
                DrawScope.drawRectDefaults(scope, shadowColor, shadowOffset, postSize, cornerRadius, (StrokeStyle2) null, 240);

                // The gradient for the post body is built once and kept in the renderer's cache
                // under a fixed key. Every later frame and both posts reuse it instead of building
                // new colour objects.
                HashMap cache = RENDERER.cache;
                Long key = 80 | 0x4000000000000000L;
                Object cached = cache.get(key);
                if (cached == null) {
                    ColorUtil[] colors = new ColorUtil[2];
                    long first = ColorMath.opaque(4281943375L);
                    colors[0] = new ColorUtil(first);
                    long second = ColorMath.opaque(4280034347L);
                    colors[1] = new ColorUtil(second);
                    cached = GradientFactory.create(CollectionsKt.listOf(colors));
                    cache.put(key, cached);
                }
                DrawShape postShape = (DrawShape) cached;

                long postOffset = (long) Float.floatToRawIntBits(left) << 32
                        | Float.floatToRawIntBits(top) & 0xffffffffL;
                DrawScope.drawRoundRectDefaults(scope, postShape, postOffset,
                        (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(corner) << 32 | Float.floatToRawIntBits(corner) & 0xffffffffL,
                        (StrokeStyle2) null, 240);

                // The bar height falls as intensity rises. At size 100 and patience 0.5 it is 10.5
                // px. The zero check skips the draw when the bar would be empty at full intensity.
                float fillHeight = 0.21F * size * patience;
                if (fillHeight > 0.0F) {
                    long fillColor = Interpolator2.lerpAlpha(patience, 0.35F, 0.55F, glowColor);
                    long fillOffset = (long) Float.floatToRawIntBits(postX - size * 0.04F) << 32
                            | Float.floatToRawIntBits(size * 0.105F + postY - fillHeight) & 0xffffffffL;
                    long fillSize = (long) Float.floatToRawIntBits(0.08F * size) << 32
                            | Float.floatToRawIntBits(fillHeight) & 0xffffffffL;
                    float fillCorner = size * 0.015F;
                    DrawScope.drawRectDefaults(scope, fillColor, fillOffset, fillSize,
                            (long) Float.floatToRawIntBits(fillCorner) << 32 | Float.floatToRawIntBits(fillCorner) & 0xffffffffL,
                            (StrokeStyle2) null, 240);
                }

                // The outline goes on after the fill, so it frames the charge bar rather than
                // being hidden under it.
                DrawScope.drawRectDefaults(scope, ColorUtil.withAlpha(0.6F, base),
                        (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(corner) << 32 | Float.floatToRawIntBits(corner) & 0xffffffffL,
                        new StrokeStyle2(size * 0.015F, 0.0F, 0, 0, 30), 224);

                long highlightColor = ColorUtil.withAlpha(0.14F, ColorUtil.ACCENT);
                long highlightOffset = (long) Float.floatToRawIntBits(postX - 0.045F * size) << 32
                        | Float.floatToRawIntBits(postY - size * 0.105F) & 0xffffffffL;
                long highlightSize = (long) Float.floatToRawIntBits(corner) << 32
                        | Float.floatToRawIntBits(size * 0.2F) & 0xffffffffL;
                float highlightCorner = size * 0.012F;
                DrawScope.drawRectDefaults(scope, highlightColor, highlightOffset, highlightSize,
                        (long) Float.floatToRawIntBits(highlightCorner) << 32 | Float.floatToRawIntBits(highlightCorner) & 0xffffffffL,
                        (StrokeStyle2) null, 240);
            }

            // Two inner rails
            float railSpacing = size * 0.032F;
            for (int rail = 0; rail < 2; rail++) {
                float side = rail == 0 ? -1.0F : 1.0F;
                int xBits = (int) (center >> 32);
                // The rails sit at ±railSpacing around a point moved 2% of size to the left of the
                // center.
                float railX = side * railSpacing + Float.intBitsToFloat(xBits) - size * 0.02F;
                long base = ColorUtil.BASE;
                long shadowColor = ColorUtil.withAlpha(0.5F, base);
                int yBits = (int) (center & 0xffffffffL);
                float centerY = Float.intBitsToFloat(yBits);
                float strokeWidth = 0.01F * size;
                long shadowOffset = (long) Float.floatToRawIntBits(0.006F * size + railX) << 32
                        | Float.floatToRawIntBits(centerY - stackHeight + lift + strokeWidth) & 0xffffffffL;
                float railWidth = size * 0.04F;
                // The rails are 92% of the stack height, so they stop short of the full height
                // that stackHeight reaches.
                float railHeight = stackHeight * 0.92F;
                float railCorner = size * 0.012F;
                DrawScope.drawRectDefaults(scope, shadowColor, shadowOffset,
                        (long) Float.floatToRawIntBits(railWidth) << 32 | Float.floatToRawIntBits(railHeight) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(railCorner) << 32 | Float.floatToRawIntBits(railCorner) & 0xffffffffL,
                        (StrokeStyle2) null, 240);

                // A fixed seed of 25 with id 81 asks for the same rail shape on every frame and
                // for both rails.
                DrawShape railShape = RENDERER.createSeededShape(81, new SeededRandom(25));
                float railTop = Float.intBitsToFloat(yBits) - stackHeight + lift;
                DrawScope.drawRoundRectDefaults(scope, railShape,
                        (long) Float.floatToRawIntBits(railX) << 32 | Float.floatToRawIntBits(railTop) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(railWidth) << 32 | Float.floatToRawIntBits(railHeight) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(railCorner) << 32 | Float.floatToRawIntBits(railCorner) & 0xffffffffL,
                        (StrokeStyle2) null, 240);

                long outlineColor = ColorUtil.withAlpha(0.5F, base);
                DrawScope.drawRectDefaults(scope, outlineColor,
                        (long) Float.floatToRawIntBits(railX) << 32 | Float.floatToRawIntBits(railTop) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(railWidth) << 32 | Float.floatToRawIntBits(railHeight) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(railCorner) << 32 | Float.floatToRawIntBits(railCorner) & 0xffffffffL,
                        new StrokeStyle2(strokeWidth, 0.0F, 0, 0, 30), 224);
            }

            // Rungs between the rails, with flickering sparks when charged
            for (int column = 0; column < 4; column++) {
                float centerY = Float.intBitsToFloat((int) (center & 0xffffffffL));
                float rung = column;
                // Rungs are spaced at 0.18, 0.40, 0.62 and 0.84 of stackHeight above centerY. All
                // four stay within the 0.92·stackHeight span of the rails.
                float height = centerY - (0.22F * rung + 0.18F) * stackHeight + lift;
                long rungColor = ColorMath.opaque(4281021242L);
                int xBits = (int) (center >> 32);
                float centerX = Float.intBitsToFloat(xBits);
                float halfWidth = size * 0.075F;
                float rungTop = height - 0.018F * size;
                long rungOffset = (long) Float.floatToRawIntBits(centerX - halfWidth) << 32
                        | Float.floatToRawIntBits(rungTop) & 0xffffffffL;
                float rungWidth = 0.15F * size;
                long rungSize = (long) Float.floatToRawIntBits(rungWidth) << 32
                        | Float.floatToRawIntBits(0.036F * size) & 0xffffffffL;
                float rungCorner = size * 0.012F;
                long rungRadius = (long) Float.floatToRawIntBits(rungCorner) << 32
                        | Float.floatToRawIntBits(rungCorner) & 0xffffffffL;
                DrawScope.drawRectDefaults(scope, rungColor, rungOffset, rungSize, rungRadius, (StrokeStyle2) null, 240);

                long shineColor = ColorUtil.withAlpha(0.1F, ColorUtil.ACCENT);
                long shineOffset = (long) Float.floatToRawIntBits(Float.intBitsToFloat(xBits) - halfWidth) << 32
                        | Float.floatToRawIntBits(rungTop) & 0xffffffffL;
                long shineSize = (long) Float.floatToRawIntBits(rungWidth) << 32
                        | Float.floatToRawIntBits(size * 0.014F) & 0xffffffffL;
                float shineCorner = size * 0.01F;
                DrawScope.drawRectDefaults(scope, shineColor, shineOffset, shineSize,
                        (long) Float.floatToRawIntBits(shineCorner) << 32 | Float.floatToRawIntBits(shineCorner) & 0xffffffffL,
                        (StrokeStyle2) null, 240);

                // Sparks show only while patience is above 0.35, which means intensity below 0.65.
                if (patience > 0.35F) {
                    // The alpha is taken from the sine of phase·17 plus the rung index, so each
                    // rung flickers out of step with the others. The spread (patience - 0.35)·0.9
                    // is at most 0.585, reached at patience 1.
                    long sparkColor = ColorUtil.withAlpha(Interpolator2.lerp((float) Math.sin(state.phase * 17.0F + rung), 0.5F, 0.5F,
                            (patience - 0.35F) * 0.9F), glowColor);
                    long sparkStart = (long) Float.floatToRawIntBits(Float.intBitsToFloat(xBits) - railSpacing) << 32
                            | Float.floatToRawIntBits(height) & 0xffffffffL;
                    long sparkEnd = (long) Float.floatToRawIntBits(Float.intBitsToFloat(xBits) + railSpacing) << 32
                            | Float.floatToRawIntBits(height) & 0xffffffffL;
                    DrawScope.drawLineWithPathDefaults(scope, sparkColor, sparkStart, sparkEnd, rungCorner, (StrokeStyle2) null, 496);
                }
            }

            // Top cap
            long base = ColorUtil.BASE;
            long capShadowColor = ColorUtil.withAlpha(0.5F, base);
            int xBits = (int) (center >> 32);
            float centerX = Float.intBitsToFloat(xBits);
            float capHalfWidth = size * 0.1F;
            int yBits = (int) (center & 0xffffffffL);
            float centerY = Float.intBitsToFloat(yBits);
            float capRise = size * 0.09F;
            float capStroke = size * 0.02F;
            long capShadowOffset = (long) Float.floatToRawIntBits(centerX - capHalfWidth) << 32
                    | Float.floatToRawIntBits(centerY - capRise + lift + capStroke) & 0xffffffffL;
            float capWidth = 0.2F * size;
            float capHeight = 0.22F * size;
            long capSize = (long) Float.floatToRawIntBits(capWidth) << 32
                    | Float.floatToRawIntBits(capHeight) & 0xffffffffL;
            float capCorner = 0.04F * size;
            long capRadius = (long) Float.floatToRawIntBits(capCorner) << 32
                    | Float.floatToRawIntBits(capCorner) & 0xffffffffL;
            DrawScope.drawRectDefaults(scope, capShadowColor, capShadowOffset, capSize, capRadius, (StrokeStyle2) null, 240);

            // The cap shape is keyed by id 82 together with the center, the cap height and the
            // primary colour, so a change in any of them gives a different shape.
            DrawShape capShape = RENDERER.createVariantShape(82, center, capHeight, new VariantFactory(primaryColor, 23));
            float capLeft = Float.intBitsToFloat(xBits) - capHalfWidth;
            float capTop = Float.intBitsToFloat(yBits) - capRise + lift;
            DrawScope.drawRoundRectDefaults(scope, capShape,
                    (long) Float.floatToRawIntBits(capLeft) << 32 | Float.floatToRawIntBits(capTop) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(capWidth) << 32 | Float.floatToRawIntBits(capHeight) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(capCorner) << 32 | Float.floatToRawIntBits(capCorner) & 0xffffffffL,
                    (StrokeStyle2) null, 240);

            long accent = ColorUtil.ACCENT;
            long capShineColor = ColorUtil.withAlpha(0.16F, accent);
            float shineCorner = size * 0.03F;
            DrawScope.drawRectDefaults(scope, capShineColor,
                    (long) Float.floatToRawIntBits(Float.intBitsToFloat(xBits) - capHalfWidth) << 32
                    | Float.floatToRawIntBits(Float.intBitsToFloat(yBits) - capRise + lift) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(capWidth) << 32 | Float.floatToRawIntBits(0.06F * size) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(shineCorner) << 32 | Float.floatToRawIntBits(shineCorner) & 0xffffffffL,
                    (StrokeStyle2) null, 240);

            long capOutlineColor = ColorUtil.withAlpha(0.65F, base);
            DrawScope.drawRectDefaults(scope, capOutlineColor,
                    (long) Float.floatToRawIntBits(Float.intBitsToFloat(xBits) - capHalfWidth) << 32
                    | Float.floatToRawIntBits(Float.intBitsToFloat(yBits) - capRise + lift) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(capWidth) << 32 | Float.floatToRawIntBits(capHeight) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(capCorner) << 32 | Float.floatToRawIntBits(capCorner) & 0xffffffffL,
                    new StrokeStyle2(capStroke, 0.0F, 0, 0, 30), 224);

            // Tip of the stack where the charge is shown
            long tip = (long) Float.floatToRawIntBits(Float.intBitsToFloat(xBits)) << 32
                    | Float.floatToRawIntBits(Float.intBitsToFloat(yBits) - stackHeight + lift) & 0xffffffffL;
            float intensity = state.intensity;
            // Below an intensity of 0.05, the bolt, flash and arcs give way to a dim idle dot with
            // a faint glow.
            if (intensity > 0.05F) {
                long boltColor = ColorUtil.withAlpha(intensity * 0.9F, accent);
                float boltRise = size * 0.05F;
                // Both bolt lines start 5% of size above the center, so they run upward from
                // inside the cap to the tip.
                DrawScope.drawLineWithPathDefaults(scope, boltColor,
                        (long) Float.floatToRawIntBits(Float.intBitsToFloat(xBits)) << 32
                        | Float.floatToRawIntBits(Float.intBitsToFloat(yBits) - boltRise + lift) & 0xffffffffL,
                        tip, shineCorner, (StrokeStyle2) null, 480);
                long boltGlowColor = ColorUtil.withAlpha(state.intensity * 0.7F, glowColor);
                DrawScope.drawLineWithPathDefaults(scope, boltGlowColor,
                        (long) Float.floatToRawIntBits(Float.intBitsToFloat(xBits)) << 32
                        | Float.floatToRawIntBits(Float.intBitsToFloat(yBits) - boltRise + lift) & 0xffffffffL,
                        tip, 0.07F * size, (StrokeStyle2) null, 480);
                DrawScope.drawCircleRadiusDefaults(scope, ColorUtil.withAlpha(state.intensity * 0.95F, accent),
                        state.intensity * (size * 0.075F), tip, (StrokeStyle2) null, 120);
                // Short arcs fanning out upwards from the tip
                for (int arc = 0; arc < 4; arc++) {
                    // Angles centre on -1.5708 rad, which points up on screen, and spread by up to
                    // ±0.55 rad. Seed 601 with a fixed arc index keeps the same fan on every
                    // frame.
                    float angle = (TrapEffects.hashNoise(601, arc) - 0.5F) * 1.1F + -1.5708F;
                    // The length seed uses arc + 7 so that it is drawn independently of the angle
                    // seed for the same arc.
                    float length = Interpolator2.lerp(state.intensity * 0.4F, TrapEffects.hashNoise(601, arc + 7), 0.1F, size);
                    long arcColor = ColorUtil.withAlpha(state.intensity * 0.6F, glowColor);
                    float tipX = Float.intBitsToFloat((int) (tip >> 32));
                    double angleRad = angle;
                    float endX = (float) Math.cos(angleRad) * length + tipX;
                    float tipY = Float.intBitsToFloat((int) (tip & 0xffffffffL));
                    float endY = (float) Math.sin(angleRad) * length + tipY;
                    DrawScope.drawLineWithPathDefaults(scope, arcColor, tip,
                            (long) Float.floatToRawIntBits(endX) << 32 | Float.floatToRawIntBits(endY) & 0xffffffffL,
                            size * 0.014F, (StrokeStyle2) null, 480);
                }
            } else {
                DrawScope.drawCircleRadiusDefaults(scope, ColorUtil.withAlpha(0.7F, base), 0.026F * size, tip, (StrokeStyle2) null, 120);
                // The glow is strongest at low intensity, because patience is high there.
                DrawScope.drawCircleRadiusDefaults(scope, ColorUtil.withAlpha(patience * 0.25F, glowColor), capStroke, tip, (StrokeStyle2) null, 120);
            }
        } finally {
            Interpolator2.restore(renderState, snapshot);
        }

        // The highlight halo is drawn outside the restored transform, centred on the unrotated
        // center, and only once intensity passes 0.1.
        if (highlighted) {
            float intensity = state.intensity;
            if (intensity > 0.1F) {
                DrawScope.drawCircleRadiusDefaults(scope, ColorUtil.withAlpha(intensity * 0.16F, glowColor), size * 0.7F, center, (StrokeStyle2) null, 120);
            }
        }

        // The swirl is drawn last, so it lies over everything else, including the halo.
        TrapEffects.drawSwirl(scope, center, size, level, glowColor, 1.0F);
    }

}
