package unnamed;

import kotlin.collections.CollectionsKt;import java.util.List;
import java.util.Locale;

// Positions and sizes are packed longs: float x in the high 32 bits, float y in the low 32 bits.
public final class TrapEffects {
    public static final TrapEffects INSTANCE = new TrapEffects();

    public static final List TRAP_TYPES = CollectionsKt.listOf(new String[]{"MINE", "SPIKES", "GLUE", "BOMB", "ANTIHEAL", "BANK", "SNIPER", "DUAL", "L_SHAPE", "TESLA_MEGA"});
    public static final List BASIC_TRAP_NAMES = CollectionsKt.listOf(new String[]{"MINE", "SPIKES", "GLUE", "BOMB"});
    public static final Registry REGISTRY = new Registry();
    public static final BombRenderer BOMB_RENDERER = new BombRenderer();
    public static final PathBuilder OUTLINE_PAINT = PathFactory.create();
    public static final PathBuilder FILL_PAINT = PathFactory.create();
    public static final PathBuilder cachedPathC = PathFactory.create();
    public static final long BASE_COLOR = ColorBuilder.fromHex(4290298572L);

    static {
        // The returned value is discarded. Only any side effect of the call remains.
        ColorBuilder.fromHex(4292666604L);
    }

    public static String displayName(String name) {
        switch (name) {
            case "MINE": return "Mine";
            case "SPIKES": return "Spikes";
            case "GLUE": return "Glue";
            case "BOMB": return "Bomb";
            case "ANTIHEAL": return "Suppressor";
            case "BANK": return "Mint";
            case "SNIPER": return "Railgun";
            case "DUAL": return "Twin cannon";
            case "L_SHAPE": return "Bastion";
            case "TESLA_MEGA": return "Tesla coil";
            default:
                String lower = name.toLowerCase(Locale.ROOT);
                // Unknown names are title-cased, for example "TURRET" becomes "Turret". An empty
                // name returns as empty.
                return lower.length() > 0
                        ? (String.valueOf(lower.charAt(0)).toUpperCase(Locale.ROOT) + lower.substring(1))
                        : lower;
        }
    }

    public static long colorForWeapon(String name) {
        switch (name) {
            case "MINE": return ColorBuilder.fromHex(4283054650L);
            case "SPIKES": return ColorBuilder.fromHex(4282666069L);
            case "GLUE": return ColorBuilder.fromHex(4283060784L);
            case "BOMB": return ColorBuilder.fromHex(4283318324L);
            case "ANTIHEAL": return ColorBuilder.fromHex(4282266448L);
            case "BANK": return ColorBuilder.fromHex(4283056927L);
            case "SNIPER": return ColorBuilder.fromHex(4281549904L);
            case "DUAL": return ColorBuilder.fromHex(4281944380L);
            case "L_SHAPE": return ColorBuilder.fromHex(4283188278L);
            case "TESLA_MEGA": return ColorBuilder.fromHex(4283061600L);
            // Unlisted names get this fallback colour instead of failing.
            default: return ColorBuilder.fromHex(4282337877L);
        }
    }

    public static void buildPolygon(PathBuilder out, long center, float radiusX, float radiusY, float angle, int sides) {
        out.reset();
        float cosA = (float) Math.cos(angle);
        float sinA = (float) Math.sin(angle);
        for (int index = 0; index <= sides; ++index) {
            // The loop runs to index == sides, so the last vertex repeats the first at t = 2π.
            // With sides of 0 the step is infinite or NaN, and the path holds no usable points.
            double t = 6.2831855f / sides * index;
            float localX = (float) Math.cos(t) * radiusX;
            float localY = (float) Math.sin(t) * radiusY;
            // Rotates the ellipse point by angle, then translates it by the center unpacked from
            // the high (x) and low (y) halves.
            float px = Float.intBitsToFloat((int) (center >> 32)) + localX * cosA - localY * sinA;
            float py = Float.intBitsToFloat((int) (center & 0xFFFFFFFFL)) + localX * sinA + localY * cosA;
            if (index == 0) {
                out.moveTo(px, py);
            } else {
                out.lineTo(px, py);
            }
        }
        out.close();
    }

    public static void drawBaseSprite(TrapEffects effects, DrawScope scope, long center, float size, long secondary, long accent, int seed) {
        // Octagon circumradius. For example, a size of 100 gives a radius of 46.
        float radius = size * 0.46f * 1.0f;
        // Shadow disc shifted by 5% and 6% of size to the lower right, drawn before the body so
        // the body covers it.
        DrawScope.drawCircleRadiusDefaults(scope, ColorUtil.withAlpha(0.5f, ColorUtil.PRIMARY), radius * 1.03f, ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (center >> 32)) + size * 0.05f) << 32) | (Float.floatToRawIntBits(Float.intBitsToFloat((int) (center & 0xFFFFFFFFL)) + size * 0.06f) & 0xFFFFFFFFL), null, 120);
        // Reuses the shared OUTLINE_PAINT path. Callers must not rely on its contents across
        // calls, and concurrent drawing would corrupt it.
        PathBuilder hex = effects.OUTLINE_PAINT;
        hex.reset();
        for (int index = 0; index < 8; ++index) {
            // Eight vertices 45° apart, offset by 22.5° so the octagon has flat top and bottom
            // edges.
            double a = index * 0.7854f + 0.3927f;
            float hx = Float.intBitsToFloat((int) (center >> 32)) + (float) Math.cos(a) * radius;
            float hy = Float.intBitsToFloat((int) (center & 0xFFFFFFFFL)) + (float) Math.sin(a) * radius;
            if (index == 0) {
                hex.moveTo(hx, hy);
            } else {
                hex.lineTo(hx, hy);
            }
        }
        hex.close();
        long topColor = lerpColor(secondary, accent, 0.16f);
        DrawScope.drawPathWithBrushDefaults(scope, hex, BOMB_RENDERER.createBrush(72, center, radius, new VariantFactory(topColor, 24)), 0f, null, 60);
        DrawScope.drawPathDefaults(scope, hex, ColorUtil.withAlpha(0.6f, ColorUtil.PRIMARY), new StrokeStyle2(size * 0.035f, 0f, 0, 0, 30), 52);
        DrawScope.drawPathDefaults(scope, hex, Interpolator2.pulse(seed, 0.07f, 0.3f, accent), new StrokeStyle2(size * 0.016f, 0f, 0, 0, 30), 52);
        // Four rivets on the diagonals, at 82% of the radius, each with a shadow offset 1.2% of
        // size below it.
        for (int idx = 0; idx < 4; ++idx) {
            double a = idx * 1.5708f + 0.7854f;
            float px2 = Interpolator2.lerp((float) Math.cos(a), radius, 0.82f, Float.intBitsToFloat((int) (center >> 32)));
            float py2 = Interpolator2.lerp((float) Math.sin(a), radius, 0.82f, Float.intBitsToFloat((int) (center & 0xFFFFFFFFL)));
            DrawScope.drawCircleRadiusDefaults(scope, ColorUtil.withAlpha(0.5f, ColorUtil.PRIMARY), size * 0.045f, ((long) Float.floatToRawIntBits(px2) << 32) | (Float.floatToRawIntBits(py2 + size * 0.012f) & 0xFFFFFFFFL), null, 120);
            DrawScope.drawCircleRadiusDefaults(scope, ColorUtil.withAlpha(0.75f, effects.BASE_COLOR), size * 0.038f, ((long) Float.floatToRawIntBits(px2) << 32) | (Float.floatToRawIntBits(py2) & 0xFFFFFFFFL), null, 120);
        }
    }

    // Deterministic hash of (seed, index) mapped to [0, 1).
    public static float hashToUnitFloat(int seed, int index) {
        // Seed and index are multiplied by different odd constants before mixing, so swapping seed
        // and index gives different results.
        int n = seed * -1640531527 ^ index * -1640531535;
        n = (n ^ n >>> 15) * -2128831035;
        n = (n ^ n >>> 13) * -1028477387;
        n = n ^ n >>> 16;
        // Keeps 24 bits and divides by 2^24, so every value is exactly representable as a float
        // and the result stays below 1.0.
        return (n >>> 8 & 0xFFFFFF) / 1.6777216E7f;
    }

    public static void drawLaserBeam(float size, int seed, long start, long end, DrawScope scope) {
        float dx = Float.intBitsToFloat((int) (end >> 32)) - Float.intBitsToFloat((int) (start >> 32));
        float dy = Float.intBitsToFloat((int) (end & 0xFFFFFFFFL)) - Float.intBitsToFloat((int) (start & 0xFFFFFFFFL));
        float length = (float) Math.hypot(dx, dy);
        // Beams shorter than 1 px are skipped. This also keeps the normal computation from
        // dividing by a near-zero length.
        if (length < 1.0f) {
            return;
        }
        // Unit normal to the beam, used to push jitter points and tick marks sideways.
        float nx = -dy / length;
        float ny = dx / length;
        PathBuilder jitterPath = INSTANCE.OUTLINE_PAINT;
        jitterPath.reset();
        // Nine points (t = 0..1 in eighths). Jitter is at most ±1.1% of size and stays fixed for a
        // given seed.
        for (int index = 0; index <= 8; ++index) {
            float t = index / 8.0f;
            float offset = (hashToUnitFloat(seed, index) - 0.5f) * size * 0.022f;
            float px3 = Float.intBitsToFloat((int) (start >> 32)) + dx * t + nx * offset;
            float py3 = Float.intBitsToFloat((int) (start & 0xFFFFFFFFL)) + dy * t + ny * offset;
            if (index == 0) {
                jitterPath.moveTo(px3, py3);
            } else {
                jitterPath.lineTo(px3, py3);
            }
        }
        DrawScope.drawPathDefaults(scope, jitterPath, ColorUtil.withAlpha(0.45f, ColorUtil.PRIMARY), new StrokeStyle2(size * 0.05f, 0f, 1, 0, 26), 52);
        DrawScope.drawPathDefaults(scope, jitterPath, ColorUtil.withAlpha(0.55f, lerpColor(INSTANCE.BASE_COLOR, ColorBuilder.fromHex(4285422138L), 0.45f)), new StrokeStyle2(size * 0.032f, 0f, 1, 0, 26), 52);
        DrawScope.drawPathDefaults(scope, jitterPath, ColorUtil.withAlpha(0.22f, ColorUtil.SECONDARY), new StrokeStyle2(size * 0.01f, 0f, 1, 0, 26), 52);
        // Nine cross ticks centred in equal ninths of the beam, each extending 1.6% of size to
        // either side.
        for (int idx = 0; idx < 9; ++idx) {
            float t = (idx + 0.5f) / 9.0f;
            float x0 = Float.intBitsToFloat((int) (start >> 32)) + dx * t;
            float y0 = Float.intBitsToFloat((int) (start & 0xFFFFFFFFL)) + dy * t;
            DrawScope.drawLineWithPathDefaults(scope, ColorUtil.withAlpha(0.22f, ColorUtil.PRIMARY), ((long) Float.floatToRawIntBits(x0 - nx * size * 0.016f) << 32) | (Float.floatToRawIntBits(y0 - ny * size * 0.016f) & 0xFFFFFFFFL), ((long) Float.floatToRawIntBits(x0 + nx * size * 0.016f) << 32) | (Float.floatToRawIntBits(y0 + ny * size * 0.016f) & 0xFFFFFFFFL), size * 0.008f, null, 496);
        }
    }

    // Point on a wobbly closed outline around center; the per-point wobble repeats every 11 steps.
    public static final long samplePoint(int seed, float phase, long center, float blobSize, int step) {
        // Folds negative steps into 0..10 so the wobble table repeats every 11 steps. For example,
        // step -1 gives mod 10 and step 11 gives mod 0.
        int mod = ((step % 11) + 11) % 11;
        // Base radius scale lies in [0.8, 1.14). The sine term in the next line adds at most
        // ±0.03.
        float base = 0.8f + hashToUnitFloat(seed, mod) * 0.34f;
        float radiusScale = (float) Math.sin(step * 1.7f + phase) * 0.03f + base;
        // 0.5711987 is about 2π/11, so steps 0..11 trace one full turn and step 11 lands back on
        // step 0's angle and wobble.
        double angle = 0.5711987f * step;
        float x10 = Interpolator2.lerp((float) Math.cos(angle), blobSize, radiusScale, Float.intBitsToFloat((int) (center >> 32)));
        float y10 = Float.intBitsToFloat((int) (center & 0xFFFFFFFFL)) + (float) Math.sin(angle) * blobSize * radiusScale * 1.0f;
        return (long) Float.floatToRawIntBits(x10) << 32 | (Float.floatToRawIntBits(y10) & 0xFFFFFFFFL);
    }

    public static void strokeSmoothLoop(PathBuilder out, long center, float size, int seed, float phase) {
        out.reset();
        long first = samplePoint(seed, phase, center, size, 0);
        // Step 10 is the last of the 11 distinct samples. Starting at the midpoint between it and
        // step 0 lets the curve close smoothly with no corner at the seam.
        long last = samplePoint(seed, phase, center, size, 10);
        float mx = (Float.intBitsToFloat((int) (first >> 32)) + Float.intBitsToFloat((int) (last >> 32))) * 0.5f;
        float my = (Float.intBitsToFloat((int) (first & 0xFFFFFFFFL)) + Float.intBitsToFloat((int) (last & 0xFFFFFFFFL))) * 0.5f;
        out.moveTo(mx, my);
        // Runs through step 10, so the final segment uses step 11, which equals step 0, and ends
        // at the start midpoint. Each sample acts as a control point and the midpoints act as
        // on-curve points.
        for (int step = 0; step <= 10; ++step) {
            long a = samplePoint(seed, phase, center, size, step);
            long b = samplePoint(seed, phase, center, size, step + 1);
            float cx = (Float.intBitsToFloat((int) (a >> 32)) + Float.intBitsToFloat((int) (b >> 32))) * 0.5f;
            float cy = (Float.intBitsToFloat((int) (a & 0xFFFFFFFFL)) + Float.intBitsToFloat((int) (b & 0xFFFFFFFFL))) * 0.5f;
            out.cubicTo(
                    Float.intBitsToFloat((int) (a >> 32)),
                    Float.intBitsToFloat((int) (a & 0xFFFFFFFFL)),
                    cx,
                    cy
            );
        }
        out.close();
    }

    public static long lerpColor(long colorA, long colorB, float fraction) {
        // Fraction is clamped, so values outside [0, 1] return one of the endpoint colours rather
        // than extrapolating.
        float t = MathUtil.clamp(fraction, 0.0f, 1.0f);
        float outR = ColorUtil.red(colorA) + (ColorUtil.red(colorB) - ColorUtil.red(colorA)) * t;
        float outG = ColorUtil.green(colorA) + (ColorUtil.green(colorB) - ColorUtil.green(colorA)) * t;
        float outB = ColorUtil.blue(colorA) + (ColorUtil.blue(colorB) - ColorUtil.blue(colorA)) * t;
        float outA = ColorUtil.alpha(colorA) + (ColorUtil.alpha(colorB) - ColorUtil.alpha(colorA)) * t;
        return ColorBuilder.fromComponents(outR, outG, outB, outA, ColorSpaceSet.DEFAULT);
    }

    /**
     * A fraction of 0 returns color and 1 returns SECONDARY.
     */
    public static long fadeColor(float fraction, long color) {
        return lerpColor(color, ColorUtil.SECONDARY, fraction);
    }

    public static void drawBeamGlow(DrawScope scope, long start, long end, float size, long accent, int seed) {
        DrawScope.drawLineWithPathDefaults(scope, ColorUtil.withAlpha(0.6f, ColorUtil.PRIMARY), start, end, size * 0.055f, null, 480);
        float dirX = Float.intBitsToFloat((int) (end >> 32)) - Float.intBitsToFloat((int) (start >> 32));
        float dirY = Float.intBitsToFloat((int) (end & 0xFFFFFFFFL)) - Float.intBitsToFloat((int) (start & 0xFFFFFFFFL));
        float length = (float) Math.hypot(dirX, dirY);
        // Clamps instead of returning, so a zero-length beam still draws. The direction then comes
        // out as zero and t as 0.5.
        if (length < 1.0f) {
            length = 1.0f;
        }
        float lx = -0.52f;
        float ly = -0.42f;
        // Uses the dot of the direction, with y flipped, against a fixed light vector. The core
        // colour then shifts toward BASE_COLOR when the beam points along that light.
        float dot = (dirX / length) * lx + (-dirY / length) * ly;
        float t = MathUtil.clamp(0.5f + dot * 0.5f, 0.0f, 1.0f);
        long coreColor = lerpColor(ColorBuilder.fromHex(4280955450L), INSTANCE.BASE_COLOR, t);
        DrawScope.drawLineWithPathDefaults(scope, ColorUtil.withAlpha(0.85f, coreColor), start, end, size * 0.028f, null, 480);
        long pulse = Interpolator2.pulse(seed, 0.1f, 0.2f, accent);
        DrawScope.drawLineWithPathDefaults(scope, pulse, start, end, size * 0.008f, null, 480);
    }

    public static void appendJaggedSegment(PathBuilder out, long start, long end, float amplitude, int segments, int seed) {
        out.moveTo(Float.intBitsToFloat((int) (start >> 32)), Float.intBitsToFloat((int) (start & 0xFFFFFFFFL)));
        float dx = Float.intBitsToFloat((int) (end >> 32)) - Float.intBitsToFloat((int) (start >> 32));
        float dy = Float.intBitsToFloat((int) (end & 0xFFFFFFFFL)) - Float.intBitsToFloat((int) (start & 0xFFFFFFFFL));
        float length = (float) Math.hypot(dx, dy);
        // Below half a pixel the segment is drawn straight, which avoids a division by a tiny
        // length.
        if (length < 0.5f) {
            out.lineTo(Float.intBitsToFloat((int) (end >> 32)), Float.intBitsToFloat((int) (end & 0xFFFFFFFFL)));
            return;
        }
        float nx = -dy / length;
        float ny = dx / length;
        // Only interior points get an offset. The sine envelope is zero at both ends, so the path
        // starts and ends exactly on start and end. If segments is 1 or less, only the straight
        // line is drawn.
        for (int index = 1; index < segments; ++index) {
            float t = (float) index / segments;
            float envelope = (float) Math.sin(3.1415927f * t);
            float offset = (hashToUnitFloat(seed, index) - 0.5f) * 2.0f * amplitude * envelope;
            out.lineTo(
                    Float.intBitsToFloat((int) (start >> 32)) + dx * t + nx * offset,
                    Float.intBitsToFloat((int) (start & 0xFFFFFFFFL)) + dy * t + ny * offset
            );
        }
        out.lineTo(Float.intBitsToFloat((int) (end >> 32)), Float.intBitsToFloat((int) (end & 0xFFFFFFFFL)));
    }

    public static void drawJaggedPath(PathBuilder out, long start, long end, float amplitude, int seed) {
        out.reset();
        // Resets first, so the path holds only this one six-segment zigzag.
        appendJaggedSegment(out, start, end, amplitude, 6, seed);
    }

    public static void drawSwirl(DrawScope scope, long center, float size, int count, long accent, float phase) {
        // Above a phase of 1.05 the swirl settles into a row of count rounded bars. Otherwise,
        // radial strokes grow outward with phase.
        if (phase > 1.05f) {
            float w = size * 0.075f;
            for (int i = 0; i < count; ++i) {
                // Centres the row on center.x. For example, a count of 3 puts bars at -1, 0 and +1
                // times 2.1w.
                float armX = Float.intBitsToFloat((int) (center >> 32)) + (i - (count - 1) / 2.0f) * w * 2.1f;
                // The shadow bar sits 1.2% of size lower, and the accent and highlight bars are
                // drawn on top in order.
                DrawScope.drawRectDefaults(scope, ColorUtil.withAlpha(0.5f, ColorUtil.PRIMARY),
                        ((long) Float.floatToRawIntBits(armX - w * 0.5f) << 32) | (Float.floatToRawIntBits(size * 0.012f + (Float.intBitsToFloat((int) (center & 0xFFFFFFFFL)) - w * 0.28f)) & 0xFFFFFFFFL),
                        ((long) Float.floatToRawIntBits(w) << 32) | (Float.floatToRawIntBits(w * 0.56f) & 0xFFFFFFFFL),
                        ((long) Float.floatToRawIntBits(w * 0.2f) << 32) | (Float.floatToRawIntBits(w * 0.2f) & 0xFFFFFFFFL),
                        null, 240);
                DrawScope.drawRectDefaults(scope, ColorUtil.withAlpha(0.9f, accent),
                        ((long) Float.floatToRawIntBits(armX - w * 0.5f) << 32) | (Float.floatToRawIntBits(Float.intBitsToFloat((int) (center & 0xFFFFFFFFL)) - w * 0.28f) & 0xFFFFFFFFL),
                        ((long) Float.floatToRawIntBits(w) << 32) | (Float.floatToRawIntBits(w * 0.56f) & 0xFFFFFFFFL),
                        ((long) Float.floatToRawIntBits(w * 0.2f) << 32) | (Float.floatToRawIntBits(w * 0.2f) & 0xFFFFFFFFL),
                        null, 240);
                DrawScope.drawRectDefaults(scope, ColorUtil.withAlpha(0.3f, ColorUtil.SECONDARY),
                        ((long) Float.floatToRawIntBits(armX - w * 0.5f) << 32) | (Float.floatToRawIntBits(Float.intBitsToFloat((int) (center & 0xFFFFFFFFL)) - w * 0.28f) & 0xFFFFFFFFL),
                        ((long) Float.floatToRawIntBits(w) << 32) | (Float.floatToRawIntBits(w * 0.22f) & 0xFFFFFFFFL),
                        ((long) Float.floatToRawIntBits(w * 0.18f) << 32) | (Float.floatToRawIntBits(w * 0.18f) & 0xFFFFFFFFL),
                        null, 240);
            }
        } else {
            for (int i = 0; i < count; ++i) {
                // Stroke endpoints scale linearly with phase, so at phase 0 every stroke collapses
                // onto the center.
                float r0 = size * 0.4f * phase;
                float r1 = size * 0.48f * phase;
                // Strokes are 0.436 rad (about 25°) apart, starting near 110°.
                double angle = i * 0.436f + 1.9199f;
                float x0 = Float.intBitsToFloat((int) (center >> 32)) + (float) Math.cos(angle) * r0;
                float y0 = Float.intBitsToFloat((int) (center & 0xFFFFFFFFL)) + (float) Math.sin(angle) * r0;
                float x1 = Float.intBitsToFloat((int) (center >> 32)) + (float) Math.cos(angle) * r1;
                float y1 = Float.intBitsToFloat((int) (center & 0xFFFFFFFFL)) + (float) Math.sin(angle) * r1;
                DrawScope.drawLineWithPathDefaults(scope, accent, ((long) Float.floatToRawIntBits(x0) << 32) | (Float.floatToRawIntBits(y0) & 0xFFFFFFFFL), ((long) Float.floatToRawIntBits(x1) << 32) | (Float.floatToRawIntBits(y1) & 0xFFFFFFFFL), size * 0.055f, null, 480);
            }
        }
    }
}
