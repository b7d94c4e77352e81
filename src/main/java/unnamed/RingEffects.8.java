package unnamed;
import com.torledex.model.game.Cell;

// Helpers that draw orbiting rings and their sparks.
public abstract class RingEffects {
    public static final AnimationClock clock = new AnimationClock();
    public static final ShapeFactory shapeFactory = new ShapeFactory();
    public static final PathShape linePath = PathFactory.create();
    public static final PathShape fillPath = PathFactory.create();
    public static final PathShape ovalPath = PathFactory.create();

    public static final long cellPosition(PointEncoder encoder, GridAxes grid, Cell cell) {
        return encoder.encode(grid.columnCoordinate(cell.column), grid.rowCoordinate(cell.row));
    }

    public static void drawOrbitRing(
            DrawOps drawScope,
            long center,
            float radiusPx,
            OrbitState orbit,
            long color,
            int count,
            boolean clipBehind
    ) {
        int rings = 3;
        for (int idx = 0; idx < rings; idx++) {
            float ringFloat = idx;
            float clockVal = clock.time;
            // Outer rings spin faster and start 1.047 radians (about 60 degrees) further round, so
            // the three ellipses do not overlap at rest.
            float angle = (clockVal * (0.25F + 0.12F * ringFloat)) + ringFloat * 1.047F;
            float radiusX = MathUtil.rampScale(ringFloat, 0.22F, 1.25F, radiusPx);
            float radiusY = MathUtil.rampScale(ringFloat, 0.1F, 0.26F, radiusX);

            // Shared paths are reused across every call; they are not safe for concurrent drawing.
            PathShape orbitPath = linePath;
            // The center packs two float bit patterns into one long: x in the high 32 bits, y in
            // the low 32; the mask keeps y from picking up x's bits.
            float centerX = Float.intBitsToFloat((int) (center >> 32));
            float centerY = Float.intBitsToFloat((int) (center & 4294967295L));

            NoiseUtil.addOval(orbitPath, centerX, centerY, radiusX, radiusY, angle, 28);
            float ringAlpha = clipBehind ? 0.1F : 0.16F;
            float width = radiusPx * 0.018F;

            StrokeStyle2 ringStroke = new StrokeStyle2(width, 0.0F, 0, 0, 30);
            DrawOps.drawPath(drawScope, orbitPath, ColorUtil.withAlpha(ringAlpha, color), ringStroke, 52);

            // At least one dot per ring even when count is below 3; for count 10 each ring gets 3
            // dots, spaced 2π/3 apart.
            int dotCount = Math.max(1, count / 3);
            for (int dot = 0; dot < dotCount; dot++) {
                float base = (dot * (6.2831855F / (float) dotCount));
                float spin = (0.7F * ringFloat) + (base + MathUtil.rampScale(ringFloat, 0.5F, 1.4F, orbit.phase));

                float localX = (float) Math.cos((double) spin) * radiusX;
                float localY = (float) Math.sin((double) spin) * radiusY;
                // Rotates the point on the unrotated ellipse by the ring's tilt angle, then shifts
                // it to the center, so dots stay on the drawn oval.
                float rx = localX * (float) Math.cos((double) angle) + Float.intBitsToFloat((int) (center >> 32)) - localY * (float) Math.sin((double) angle);
                float ry = localY * (float) Math.cos((double) angle) + (localX * (float) Math.sin((double) angle) + Float.intBitsToFloat((int) (center & 4294967295L)));

                // Only the half of the ring that lies on the requested side is drawn
                boolean visibleHalf = (float) Math.sin((double) spin) > 0.0F;
                // Dots with positive sine are drawn only when clipBehind is false and the rest
                // only when it is true, so calling with both values draws every dot exactly once.
                if (visibleHalf == clipBehind) {
                    continue;
                }

                // Maps sine from [-1, 1] to [0, 1], so dots nearer the front side glow brighter
                // and grow.
                float glow = ((float) Math.sin((double) spin) + 1.0F) * 0.5F;
                float dotSize = MathUtil.rampScale(glow, 0.035F, 0.045F, radiusPx);

                // Three trailing circles at 0.16, 0.32 and 0.48 radians behind the dot, each
                // smaller and fainter; tail 3 has radius 0.34 × dotSize and alpha factor 0.07.
                for (int tail = 1; tail < 4; tail++) {
                    float tailFrac = tail;
                    float tailSpin = spin - tailFrac * 0.16F;
                    float tx = (float) Math.cos((double) tailSpin) * radiusX;
                    float ty = (float) Math.sin((double) tailSpin) * radiusY;
                    float trx = tx * (float) Math.cos((double) angle) + Float.intBitsToFloat((int) (center >> 32)) - ty * (float) Math.sin((double) angle);
                    float tryPos = ty * (float) Math.cos((double) angle) + (tx * (float) Math.sin((double) angle) + Float.intBitsToFloat((int) (center & 4294967295L)));
                    DrawOps.drawCircle(drawScope, ColorUtil.withAlpha((glow + 0.4F) * (0.28F - 0.07F * tailFrac), color), (1.0F - tailFrac * 0.22F) * dotSize, (long) Float.floatToRawIntBits(trx) << 32 | (long) Float.floatToRawIntBits(tryPos) & 4294967295L, null, 120);
                }

                DrawOps.drawCircle(drawScope, ColorUtil.withAlpha(0.25F, color), dotSize * 2.4F, (long) Float.floatToRawIntBits(rx) << 32 | (long) Float.floatToRawIntBits(ry) & 4294967295L, null, 120);
                DrawOps.drawCircle(drawScope, MathUtil.fadeColor(glow, 0.4F, 0.55F, ColorUtil.HIGHLIGHT), dotSize, (long) Float.floatToRawIntBits(rx) << 32 | (long) Float.floatToRawIntBits(ry) & 4294967295L, null, 120);

                int seed = idx * 7 + dot * 31;
                // The time term is truncated, so a dot's spark decision changes only three times
                // per clock unit; only noise above 0.9 draws one.
                float spark = NoiseUtil.noise(seed, (int) (clock.time * 3.0F));
                if (spark > 0.9F) {
                    PathShape sparkPath = fillPath;
                    sparkPath.reset();
                    sparkPath.moveTo(rx, ry);
                    // Sparks head 65% of the way from the dot toward the center, stopping short of
                    // it.
                    float centerTargetX = Float.intBitsToFloat((int) (center >> 32)) + (rx - Float.intBitsToFloat((int) (center >> 32))) * 0.35F;
                    float centerTargetY = Float.intBitsToFloat((int) (center & 4294967295L)) + (ry - Float.intBitsToFloat((int) (center & 4294967295L))) * 0.35F;
                    int steps = 4;
                    for (int step = 1; step <= steps; step++) {
                        float frac = step / (float) steps;
                        float wobble = NoiseUtil.noise(dot * 17 + step, (int) (clock.time * 20.0F));
                        // Jitter shrinks to zero at the last step, so the bolt ends exactly at its
                        // target.
                        float jitter = (1.0F - frac) * ((wobble - 0.5F) * radiusPx * 0.32F);
                        sparkPath.lineTo(rx + (centerTargetX - rx) * frac - jitter, ry + (centerTargetY - ry) * frac + jitter);
                    }

                    StrokeStyle2 sparkStroke = new StrokeStyle2(radiusPx * 0.03F, 0.0F, 1, 0, 26);
                    DrawOps.drawPath(drawScope, sparkPath, ColorUtil.withAlpha(0.75F, ColorUtil.HIGHLIGHT), sparkStroke, 52);

                    StrokeStyle2 boldStroke = new StrokeStyle2(radiusPx * 0.09F, 0.0F, 1, 0, 26);
                    DrawOps.drawPath(drawScope, sparkPath, ColorUtil.withAlpha(0.5F, color), boldStroke, 52);
                }
            }
        }
    }

}
