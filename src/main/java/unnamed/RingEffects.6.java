package unnamed;
import com.torledex.model.game.Paddle;

/**
 * 球与挡板渲染辅助类。
 */
public abstract class RingEffects {
    public static final EnemyStateStore clock = new EnemyStateStore();
    public static final EmitterFactory shapeFactory = new EmitterFactory();
    public static final PathBuilder linePath = PathFactory.create();
    public static final PathBuilder fillPath = PathFactory.create();
    public static final PathBuilder ovalPath = PathFactory.create();

    /** 按当前样式绘制挡板及其高光。 */
    public static final void drawPaddleFlash(IsometricMapper mapper, InputState input, boolean active,
                                DrawContext context, float size, double smooth, Paddle paddle,
                                Paddle target, long base, float pulse) {
        // Nothing is drawn when there is no target paddle.
        if (target == null) return;
        // With a previous paddle the drawn y is blended between the two by smooth; without one it
        // falls back to the target y. The x coordinate always comes from the target.
        double angle = paddle != null
                ? MathUtil.lerp(target.y, paddle.y, smooth, paddle.y)
                : target.y;
        // Width and height come from the target paddle in model units and are scaled to screen
        // pixels by the mapper.
        float width = (float) target.width * mapper.scale;
        float height = (float) target.height * mapper.scale;
        // The screen point is packed into a long: the high 32 bits hold the x float bits, the low
        // 32 bits hold the y float bits. Every unpack and pack below keeps that layout.
        long center = mapper.toScreen(target.x, angle);
        long flash = Color.withAlpha(pulse, base);
        switch (input.style.ordinal()) {
            case 1 -> {
                if (active) {
                    long sweep = Color.withAlpha(pulse * 0.28F, flash);
                    // The sweep is centred on the paddle and pads it by half a width on each side.
                    // It is 2 × width wide and height + width tall, so a 10 × 80 paddle gets a 20
                    // × 90 sweep.
                    float sweepX = Float.intBitsToFloat((int) (center >> 32)) - width;
                    float sweepY = Float.intBitsToFloat((int) (center & 0xffffffffL)) - height / 2f - width / 2f;
                    DrawContext.drawRoundRect(context, sweep,
                            (long) Float.floatToRawIntBits(sweepX) << 32 | Float.floatToRawIntBits(sweepY) & 0xffffffffL,
                            (long) Float.floatToRawIntBits(width * 2f) << 32
                                    | Float.floatToRawIntBits(height + width) & 0xffffffffL,
                            (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(width) & 0xffffffffL,
                            null, 240);
                }
                // The frame is drawn after the sweep so it covers it. The two highlight strips are
                // drawn after the frame so they sit on top.
                drawFrame(context, center, width, height, flash, active, size);
                long aura = Color.withAlpha(pulse * 0.85F, HashNoise.shade(0.85F, flash));
                float glossX = Float.intBitsToFloat((int) (center >> 32)) - width * 0.11F;
                // The highlight is inset by 0.9 × size from the top. Its height shrinks by 1.8 ×
                // size, so it stays inside the frame stroke.
                float glossY = Float.intBitsToFloat((int) (center & 0xffffffffL)) - height / 2f + size * 0.9F;
                float glossCorner = width * 0.11F;
                DrawContext.drawRoundRect(context, aura,
                        (long) Float.floatToRawIntBits(glossX) << 32 | Float.floatToRawIntBits(glossY) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(width * 0.22F) << 32
                                | Float.floatToRawIntBits(height - size * 1.8F) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(glossCorner) << 32
                                | Float.floatToRawIntBits(glossCorner) & 0xffffffffL,
                        null, 240);
                long clean = Color.withAlpha(pulse * 0.55F, Color.WHITE);
                float glassX = Float.intBitsToFloat((int) (center >> 32)) - width * 0.045F;
                float glassY = Float.intBitsToFloat((int) (center & 0xffffffffL)) - height / 2f + size * 1.1F;
                float glassCorner = width * 0.05F;
                DrawContext.drawRoundRect(context, clean,
                        (long) Float.floatToRawIntBits(glassX) << 32 | Float.floatToRawIntBits(glassY) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(width * 0.09F) << 32
                                | Float.floatToRawIntBits(height - size * 2.2F) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(glassCorner) << 32
                                | Float.floatToRawIntBits(glassCorner) & 0xffffffffL,
                        null, 240);
            }
            case 2 -> {
                int slices = 4;
                // The paddle is split into four stacked segments. Each one is shortened by half a
                // stroke size to leave gaps, so height 80 with size 4 gives 20-pixel slices drawn
                // 18 pixels tall.
                float slice = height / slices;
                for (int i = 0; i < slices; i++) {
                    float sliceX = Float.intBitsToFloat((int) (center >> 32));
                    float sliceY = Float.intBitsToFloat((int) (center & 0xffffffffL)) - height / 2f
                            + (i + 0.5F) * slice;
                    long sliceCenter = (long) Float.floatToRawIntBits(sliceX) << 32
                            | Float.floatToRawIntBits(sliceY) & 0xffffffffL;
                    float capHeight = slice - size * 0.5F;
                    // Even slices use the flash colour and odd slices use a tinted variant, which
                    // makes them alternate.
                    long color = i % 2 == 0 ? flash : Color.withAlpha(pulse, HashNoise.tint(0.25F, flash));
                    drawFrame(context, sliceCenter, width, capHeight, color, active, size);
                }
            }
            default -> drawFrame(context, center, width, height, flash, active, size);
        }
    }

    /** 绘制球的拖尾、阴影与气泡。 */
    public static void drawBallTrail(DrawContext context, long center, float radius, int index, boolean active) {
        // Each ball index gets its own persistent state under the key -1000 - index, so ball 0
        // uses -1000 and ball 1 uses -999.
        EnemyState state = clock.get(-1000 - index);
        float trailRadius = radius * 1.25F;
        // A NaN lastX marks state that has never been used. Seeding it with the current position
        // makes the first frame's speed zero, so no trail appears on the first frame.
        if (Double.isNaN(state.lastX)) {
            state.lastX = Float.intBitsToFloat((int) (center >> 32));
            state.lastY = Float.intBitsToFloat((int) (center & 0xffffffffL));
        }
        float centerX = Float.intBitsToFloat((int) (center >> 32));
        float centerY = Float.intBitsToFloat((int) (center & 0xffffffffL));
        float dx = centerX - (float) state.lastX;
        float dy = centerY - (float) state.lastY;
        float speed = (float) Math.hypot(dx, dy);
        if (speed > 0.01F) {
            // Roll advances by the distance moved over the radius, clamped to at least 1. A tiny
            // radius therefore cannot inflate it.
            state.roll += speed / Math.max(trailRadius, 1.0F);
            state.heading = (float) Math.atan2(dy, dx);
            // Once roll passes 64 full turns (64 × 2π ≈ 402.12) it is reduced modulo 2π. This
            // keeps the float small enough to stay precise.
            if (state.roll > 402.12387F) state.roll %= 6.2831855F;
        }
        // The current position is stored for the next frame's speed and heading.
        state.lastX = centerX;
        state.lastY = centerY;
        long base = ColorUtil.fromArgb(index == 0 ? 4291416795L : 4288665574L);
        long aura = ColorUtil.fromArgb(index == 0 ? 4288669695L : 4285132974L);
        // The trail appears only when the movement this frame exceeds 0.3 × trailRadius. With
        // radius 10, trailRadius is 12.5 and the threshold is 3.75 pixels.
        if (speed > trailRadius * 0.3F) {
            float bx = -(float) Math.cos(state.heading);
            float bz = -(float) Math.sin(state.heading);
            // Three ghosts are spaced 0.85 × trailRadius apart opposite the heading. Their alpha
            // falls from 0.16 to 0.08 to about 0.053, and their radius shrinks to 0.82, 0.64 and
            // 0.46 of trailRadius.
            for (int i = 1; i < 4; i++) {
                long fade = Color.withAlpha(0.16F / i, aura);
                float px = centerX + bx * trailRadius * i * 0.85F;
                float pz = centerY + bz * trailRadius * i * 0.85F;
                DrawContext.drawCircle(context, fade, trailRadius * (1.0F - i * 0.18F),
                        (long) Float.floatToRawIntBits(px) << 32 | Float.floatToRawIntBits(pz) & 0xffffffffL,
                        null, 120);
            }
        }
        if (active) {
            float rainRadius = trailRadius * 2.6F;
            NoiseSource noise = new NoiseSource(aura, 9);
            var rain = shapeFactory.create(74, center, rainRadius, noise);
            DrawContext.drawBrushCircle(context, rain, rainRadius, center, 0.0F, null, 120);
        }
        // 阴影略向右下偏移
        long shadow = Color.withAlpha(0.45F, Color.BLACK);
        // Subtracting a negative offset moves the shadow right by 0.21 × trailRadius and down by
        // 0.26 × trailRadius.
        float wakeX = centerX - -0.42F * trailRadius * 0.5F;
        float wakeY = centerY - -0.52F * trailRadius * 0.5F;
        DrawContext.drawCircle(context, shadow, trailRadius * 1.1F,
                (long) Float.floatToRawIntBits(wakeX) << 32 | Float.floatToRawIntBits(wakeY) & 0xffffffffL,
                null, 120);
        drawBubble(context, center, trailRadius, state, base, aura);
    }

    /** 绘制球体核心、旋转光环与飘散的光点。 */
    public static void drawBallGlow(DrawContext context, long center, float radius, BallMotion physics,
                                     int ordinal, long core, long base, boolean active) {
        float ballRadius = radius * 0.22F;
        DrawContext.drawCircle(context, HashNoise.tint(0.3F, core), ballRadius * 1.15F, center, null, 120);
        NoiseSource coreNoise = new NoiseSource(core, 13);
        var coreSprite = shapeFactory.create(42, center, ballRadius, coreNoise);
        DrawContext.drawBrushCircle(context, coreSprite, ballRadius, center, 0.0F, null, 120);
        long ring = Color.withAlpha(0.55F, Color.BLACK);
        StrokeStyle ringStroke = new StrokeStyle(radius * 0.025F, 0.0F, 0, 0, 30);
        DrawContext.drawCircle(context, ring, ballRadius, center, ringStroke, 104);
        // One ring is drawn per ordinal step plus one, so ordinal 0 still draws a ring. Even and
        // odd rings spin in opposite directions through side.
        for (int i = 0; i < ordinal + 1; i++) {
            float side = i % 2 == 0 ? 1.0F : -1.0F;
            float rope = physics.phase * side;
            float phase = i * 0.9F + rope;
            float length = MathUtil.ramp(i, 0.055F, 0.3F, radius);
            float ropeX = Float.intBitsToFloat((int) (center >> 32));
            float ropeY = Float.intBitsToFloat((int) (center & 0xffffffffL));
            float arch = i * 0.12F + 0.3F;
            // All rings are built into the single shared static linePath.
            PathBuilder rope2D = linePath;
            HashNoise.addOval(rope2D, ropeX, ropeY, length, length * arch, phase, 26);
            // Each ring is stroked twice: a wider dark pass first, then a thinner coloured pass
            // over it, which gives an outline.
            DrawContext.drawPath(context, rope2D, Color.withAlpha(0.35F, Color.BLACK),
                    new StrokeStyle(radius * 0.045F, 0.0F, 0, 0, 30), 52);
            DrawContext.drawPath(context, rope2D, Color.withAlpha(0.75F, base),
                    new StrokeStyle(radius * 0.022F, 0.0F, 0, 0, 30), 52);
            float nodeX = (float) Math.cos(physics.phase * 2.2F * side) * length;
            float nodeZ = (float) Math.sin(physics.phase * 2.2F * side) * length * arch;
            float turnX = (float) Math.cos(phase);
            float turnZ = (float) Math.sin(phase);
            long node = Color.withAlpha(0.8F, Color.WHITE);
            // The node's offset on the ellipse is rotated by the ring's phase angle and then moved
            // to the ball centre.
            float worldX = nodeX * turnX + ropeX - nodeZ * turnZ;
            float worldZ = nodeZ * turnX + (nodeX * turnZ + ropeY);
            DrawContext.drawCircle(context, node, radius * 0.035F,
                    (long) Float.floatToRawIntBits(worldX) << 32 | Float.floatToRawIntBits(worldZ) & 0xffffffffL,
                    null, 120);
        }
        float coreHaloRadius = ballRadius * 0.6F;
        NoiseSource haloNoise = new NoiseSource(base, 14);
        var halo = shapeFactory.create(43, center, coreHaloRadius, haloNoise);
        DrawContext.drawBrushCircle(context, halo, coreHaloRadius, center, 0.0F, null, 120);
        // Five specks drift outward over time. Each speck's hash offsets its life so they do not
        // pulse together.
        for (int i = 0; i < 5; i++) {
            float cycle = clock.time * 0.5F;
            float life = (HashNoise.hash(i, 5) + cycle) % 1.0F;
            float heading = HashNoise.hash(i, 8) * 6.2831855F;
            float orbit = MathUtil.ramp(life, 0.5F, 0.2F, radius);
            float spriteX = (float) Math.cos(heading) * orbit + Float.intBitsToFloat((int) (center >> 32));
            float spriteZ = (float) Math.sin(heading) * orbit + Float.intBitsToFloat((int) (center & 0xffffffffL));
            float spriteY = MathUtil.rise(life, radius, 0.12F, spriteZ);
            // Alpha fades linearly from 0.16 to 0 as life goes from 0 to 1.
            long speck = Color.withAlpha((1.0F - life) * 0.16F, base);
            float speckRadius = MathUtil.ramp(life, 0.16F, 0.08F, radius);
            DrawContext.drawCircle(context, speck, speckRadius,
                    (long) Float.floatToRawIntBits(spriteX) << 32 | Float.floatToRawIntBits(spriteY) & 0xffffffffL,
                    null, 120);
        }
        if (active) {
            float auraRadius = radius * 0.55F;
            DrawContext.drawCircle(context, Color.withAlpha(0.08F, base), auraRadius, center, null, 120);
        }
    }
}
