package unnamed;

import kotlin.collections.CollectionsKt;import java.util.List;

/**
 * Renderers for the trap effects.
 */
public final class TrapEffects {
    public static final TrapEffects INSTANCE = new TrapEffects();
    public static final List TRAP_TYPES = CollectionsKt.listOf(new String[]{"MINE", "SPIKES", "GLUE", "BOMB", "ANTIHEAL", "BANK", "SNIPER",
            "DUAL", "L_SHAPE", "TESLA_MEGA"});
    public static final List BASIC_TRAP_NAMES = CollectionsKt.listOf(new String[]{"MINE", "SPIKES", "GLUE", "BOMB"});
    public static final Registry REGISTRY = new Registry();
    public static final BombRenderer BOMB_RENDERER = new BombRenderer();
    public static final PathBuilder OUTLINE_PAINT = PathFactory.create();
    public static final PathBuilder FILL_PAINT = PathFactory.create();
    public static final PathBuilder cachedPathC = PathFactory.create();
    public static final long BASE_COLOR = ColorUtil2.fromArgb(4290298572L);

    public static void drawBubblingTrap(DrawTarget target, long center, float size, TrapState state, int level, long accent, boolean showAura) {
        try {
            // Clamping keeps every alpha and size scaled by progress inside the 0 to 1 range, even
            // if state.progress strays outside it.
            float progress = MathUtil.clamp(state.progress, 0.0F, 1.0F);
            float baseRadius = Interpolator2.scaledRange(level, 0.015F, 0.4F, size);
            float glowAlpha = progress * 0.45F;
            long deepColor = ColorUtil2.fromArgb(4284119570L);
            // OUTLINE_PAINT and FILL_PAINT are shared static builders reused on every call, so
            // each use must start with reset(); concurrent calls would overwrite each other's
            // paths.
            PathBuilder path = TrapEffects.OUTLINE_PAINT;
            path.reset();
            addBlobPath(path, center, baseRadius, 301, state.time * 0.1F);
            DrawTarget.drawPathDefaults(target, path, ColorUtil.withAlpha(0.16F, ColorUtil2.fromArgb(4285233710L)), null, 60);
            float rimWidth;
            DrawTarget.drawPathDefaults(target, path, ColorUtil.withAlpha(0.12F, ColorUtil2.fromArgb(4288327242L)), new StrokeStyle2(rimWidth = size * 0.012F, 0.0F, 0, 0, 30), 52);
            float wobble = state.time * 0.35F * progress;
            path.reset();
            // The pool grows with charge: progress 0 gives 0.55 × baseRadius, and progress 1 gives
            // (0.45 + 0.55) = 1.0 × baseRadius.
            float poolRadius = (glowAlpha + 0.55F) * baseRadius;
            addBlobPath(path, center, poolRadius, 302, wobble);
            DrawTarget.drawPathDefaults(target, path, ColorUtil.withAlpha(0.55F, ColorUtil2.fromArgb(4279509002L)), null, 60);
            // The pool path is built once here and must not be reset later, because it serves as
            // the clip and is stroked again as the final rim.
            PathBuilder pool = TrapEffects.FILL_PAINT;
            pool.reset();
            // A point is packed into a long with x's float bits in the high 32 bits and y's in the
            // low 32.
            int centerXBits = (int) (center >> 32);
            float poolX = Float.intBitsToFloat(centerXBits) - 0.008F * size;
            int centerYBits = (int) (center & 0xffffffffL);
            float poolY = Float.intBitsToFloat(centerYBits) - rimWidth;
            // The 0xffffffffL mask is needed because a negative y has its sign bit set and would
            // otherwise sign-extend over the x half.
            addBlobPath(pool, (long) Float.floatToRawIntBits(poolX) << 32 | Float.floatToRawIntBits(poolY) & 0xffffffffL, poolRadius * 0.97F, 302,
                    wobble);
            OrbitParams orbit = new OrbitParams(accent, deepColor, 1);
            BombRenderer renderer = TrapEffects.BOMB_RENDERER;
            DrawTarget.drawPathBrushDefaults(target, pool, renderer.createBrush(67, center, poolRadius, orbit), progress * 0.26F + 0.34F, null, 56);
            DrawSession session = target.getSession();
            long savedSize = session.getSize();
            // The canvas is saved before clipping. Every exit from here on, normal or thrown, must
            // call Interpolator2.restore once so the save stack stays balanced.
            session.getCanvas().save();
            Throwable error;
            // Everything up to the restore is clipped to the pool outline
            try {
                ((ClipTransform) session.transform).clipPath(pool);
                DrawTarget.drawCircleBrushDefaults(target, renderer.createBrush(68, center, poolRadius, new SeedHolder(20)), poolRadius, center, 0.0F, null, 120);
            } catch (Throwable caught) {
                error = caught;
                Interpolator2.restore(session, savedSize);
                throw error;
            }
            // The lens, glint and bubbles appear only once the trap is past a quarter charge.
            if (progress > 0.25F) {
                try {
                    float lensX = Interpolator2.offsetAxis(poolRadius, -0.42F, 0.5F, Float.intBitsToFloat(centerXBits));
                    float lensY = Interpolator2.offsetAxis(poolRadius, -0.52F, 0.5F, Float.intBitsToFloat(centerYBits));
                    long lens = (long) Float.floatToRawIntBits(lensX) << 32 | Float.floatToRawIntBits(lensY) & 0xffffffffL;
                    float lensRadius = poolRadius * 0.8F;
                    DrawTarget.drawCircleBrushDefaults(target, renderer.createBrush(69, lens, lensRadius, new SeedHolder(21)), lensRadius, lens, progress, null, 112);
                    long light = ColorUtil.LIGHT;
                    float highlightAlpha = progress * 0.55F;
                    long highlightColor = ColorUtil.withAlpha(highlightAlpha, light);
                    float glintX = 0.08F * poolRadius + Float.intBitsToFloat((int) (lens >> 32));
                    float glintY = Float.intBitsToFloat((int) (lens & 0xffffffffL)) - poolRadius * 0.05F;
                    DrawTarget.drawCircleDefaults(target, highlightColor, poolRadius * 0.1F,
                            (long) Float.floatToRawIntBits(glintX) << 32 | Float.floatToRawIntBits(glintY) & 0xffffffffL,
                            null, 120);
                    // Rising bubbles that pop near the end of their cycle
                    for (int bubble = 0; bubble < 7; bubble++) {
                        // Each bubble gets a fixed hash offset, so the seven bubbles cycle out of
                        // step with one another.
                        float phase = (state.time * 0.32F + hashToUnitFloat(303, bubble)) % 1.0F;
                        float angle = hashToUnitFloat(303, bubble + 11) * 6.2831855F;
                        float distance = Interpolator2.scaledRange(hashToUnitFloat(303, bubble + 22), 0.62F, 0.15F, poolRadius);
                        float originX = Float.intBitsToFloat(centerXBits);
                        double angleRad = angle;
                        float bubbleX = (float) Math.cos(angleRad) * distance + originX;
                        float originY = Float.intBitsToFloat(centerYBits);
                        float bubbleY = (float) Math.sin(angleRad) * distance + originY;
                        long bubbleCenter = (long) Float.floatToRawIntBits(bubbleX) << 32 | Float.floatToRawIntBits(bubbleY) & 0xffffffffL;
                        // Below phase 0.85 a bubble grows from 0.04 to 0.14 of poolRadius, times
                        // progress. After that its radius drops back to 0.04 while the pop ring
                        // plays.
                        float bubbleRadius = ((phase < 0.85F ? phase / 0.85F : 0.0F) * 0.1F + 0.04F) * poolRadius * progress;
                        // Skips bubbles that come out with zero or negative size.
                        if (!(bubbleRadius <= 0.0F)) {
                            DrawTarget.drawCircleDefaults(target, ColorUtil.withAlpha(progress * 0.5F, deepColor), bubbleRadius, bubbleCenter, null, 120);
                            long bubbleLight = ColorUtil.LIGHT;
                            DrawTarget.drawCircleDefaults(target, ColorUtil.withAlpha(glowAlpha, lerpColor(accent, bubbleLight, 0.5F)), bubbleRadius, bubbleCenter, new StrokeStyle2(bubbleRadius * 0.28F, 0.0F, 0, 0, 30), 104);
                            long shineColor = ColorUtil.withAlpha(highlightAlpha, bubbleLight);
                            float shineX = Interpolator2.offsetAxis(bubbleRadius, -0.42F, 0.4F, Float.intBitsToFloat((int) (bubbleCenter >> 32)));
                            float shineY = Interpolator2.offsetAxis(bubbleRadius, -0.52F, 0.4F, Float.intBitsToFloat((int) (bubbleCenter & 0xffffffffL)));
                            DrawTarget.drawCircleDefaults(target, shineColor, bubbleRadius * 0.26F,
                                    (long) Float.floatToRawIntBits(shineX) << 32 | Float.floatToRawIntBits(shineY) & 0xffffffffL,
                                    null, 120);
                            if (phase > 0.85F) {
                                // The pop runs from 0 to 1 over the last 0.15 of the cycle. For
                                // example, phase 0.925 gives pop 0.5, a ring alpha of 0.15 ×
                                // progress, and a ring radius part-way between the scaledRange
                                // ends.
                                float pop = (phase - 0.85F) / 0.15F;
                                DrawTarget.drawCircleDefaults(target, ColorUtil.withAlpha((1.0F - pop) * 0.3F * progress, bubbleLight), Interpolator2.scaledRange(pop, 0.16F, 0.1F, poolRadius), bubbleCenter,
                                        new StrokeStyle2(poolRadius * 0.02F, 0.0F, 0, 0, 30), 104);
                            }
                        }
                    }
                } catch (Throwable caught) {
                    error = caught;
                    Interpolator2.restore(session, savedSize);
                    throw error;
                }
            }
            // Cracks that fade out as the trap charges
            if (progress < 0.7F) {
                // Cracks are full strength at progress 0, half at 0.35, and gone at 0.7, which is
                // why the block is skipped from 0.7 upward.
                float crackFade = 1.0F - progress / 0.7F;
                int crack = 0;
                while (crack < 10) {
                    try {
                        float startAngle = hashToUnitFloat(304, crack) * 6.2831855F;
                        float startDistance = Interpolator2.scaledRange(hashToUnitFloat(304, crack + 30), 0.62F, 0.1F, poolRadius);
                        float originX = Float.intBitsToFloat(centerXBits);
                        double startAngleRad = startAngle;
                        float pointX = (float) Math.cos(startAngleRad) * startDistance + originX;
                        float originY = Float.intBitsToFloat(centerYBits);
                        float pointY = (float) Math.sin(startAngleRad) * startDistance + originY;
                        float heading = hashToUnitFloat(304, crack + 60) * 6.2831855F;
                        path.reset();
                        path.moveTo(pointX, pointY);
                        for (int segment = 0; segment < 5; segment++) {
                            int segmentSeed = crack * 7 + segment;
                            // Each segment turns the heading by up to ±1.2 radians, so cracks
                            // wander instead of running straight.
                            heading = (hashToUnitFloat(304, segmentSeed) - 0.5F) * 2.4F + heading;
                            float segmentLength = Interpolator2.scaledRange(hashToUnitFloat(304, segmentSeed + 90), 0.07F, 0.06F, poolRadius);
                            double headingRad = heading;
                            pointX += (float) Math.cos(headingRad) * segmentLength;
                            pointY = (float) Math.sin(headingRad) * segmentLength + pointY;
                            path.lineTo(pointX, pointY);
                        }
                        // A wide dark stroke is drawn first, then a thin light stroke over the
                        // same path as a highlight. The wide stroke narrows from 0.013 × size to
                        // 0.003 × size as crackFade falls.
                        DrawTarget.drawPathDefaults(target, path, ColorUtil.withAlpha(crackFade * 0.5F, ColorUtil2.fromArgb(4280166152L)),
                                new StrokeStyle2(0.003F * size + 0.01F * size * crackFade, 0.0F, 1, 0, 26), 52);
                        DrawTarget.drawPathDefaults(target, path, ColorUtil.withAlpha(crackFade * 0.16F, ColorUtil2.fromArgb(4291549582L)), new StrokeStyle2(size * 0.004F, 0.0F, 0, 0, 30), 52);
                        crack++;
                    } catch (Throwable caught) {
                        error = caught;
                        Interpolator2.restore(session, savedSize);
                        throw error;
                    }
                }
            }
            // The clip ends here, so the sparks, the rim and the aura below can extend past the
            // pool edge.
            Interpolator2.restore(session, savedSize);
            // Arcing sparks jumping between two points on the pool
            if (progress > 0.15F) {
                // Higher levels add sparks. A level below -3 gives a count of zero or less, and no
                // sparks are drawn.
                int sparkCount = level + 4;
                for (int spark = 0; spark < sparkCount; spark++) {
                    float timeOffset = state.time * 0.55F;
                    float sparkPhase = (hashToUnitFloat(305, spark) + timeOffset) % 1.0F;
                    float startAngle = hashToUnitFloat(305, spark + 13) * 6.2831855F;
                    // The end point sits 1.6 to 4.0 radians around from the start, so a spark
                    // always crosses part of the pool rather than landing next to its start.
                    float endAngle = hashToUnitFloat(305, spark + 26) * 2.4F + (1.6F + startAngle);
                    float startDistance = (hashToUnitFloat(305, spark + 39) * 0.55F + 0.3F) * poolRadius;
                    float endDistance = (hashToUnitFloat(305, spark + 52) * 0.55F + 0.3F) * poolRadius;
                    float originX = Float.intBitsToFloat(centerXBits);
                    double startAngleRad = startAngle;
                    float startX = (float) Math.cos(startAngleRad) * startDistance + originX;
                    float originY = Float.intBitsToFloat(centerYBits);
                    float startY = (float) Math.sin(startAngleRad) * startDistance + originY;
                    long start = (long) Float.floatToRawIntBits(startX) << 32 | Float.floatToRawIntBits(startY) & 0xffffffffL;
                    float originX2 = Float.intBitsToFloat(centerXBits);
                    double endAngleRad = endAngle;
                    float endX = (float) Math.cos(endAngleRad) * endDistance + originX2;
                    float originY2 = Float.intBitsToFloat(centerYBits);
                    float endY = (float) Math.sin(endAngleRad) * endDistance + originY2;
                    long end = (long) Float.floatToRawIntBits(endX) << 32 | Float.floatToRawIntBits(endY) & 0xffffffffL;
                    // fadeOrder is negative before phase 0.75, meaning the spark is at full
                    // strength, and zero or positive once it is fading.
                    int fadeOrder = sparkPhase < 0.75F ? -1 : sparkPhase == 0.75F ? 0 : 1;
                    float sparkAlpha;
                    if (fadeOrder < 0) {
                        sparkAlpha = 1.0F;
                    } else {
                        // Alpha falls linearly from 1 at phase 0.75 to 0 at phase 1. For example,
                        // phase 0.875 gives 0.5.
                        sparkAlpha = 1.0F - (sparkPhase - 0.75F) / 0.25F;
                    }
                    // Nearly invisible sparks are skipped rather than drawn.
                    if (!(sparkAlpha <= 0.02F)) {
                        // The bow is zero at both ends of the cycle and largest, 0.22 ×
                        // poolRadius, at phase 0.5.
                        float arcHeight = (float) Math.sin(3.1415927F * sparkPhase) * poolRadius * 0.22F;
                        int startXBits = (int) (start >> 32);
                        float startXValue = Float.intBitsToFloat(startXBits);
                        int endXBits = (int) (end >> 32);
                        float controlX = (Float.intBitsToFloat(endXBits) + startXValue) * 0.5F;
                        int startYBits = (int) (start & 0xffffffffL);
                        float startYValue = Float.intBitsToFloat(startYBits);
                        int endYBits = (int) (end & 0xffffffffL);
                        // Subtracting arcHeight moves the control point toward smaller y, so the
                        // arc bows that way from the chord midpoint.
                        float controlY = (Float.intBitsToFloat(endYBits) + startYValue) * 0.5F - arcHeight;
                        path.reset();
                        path.moveTo(Float.intBitsToFloat(startXBits), Float.intBitsToFloat(startYBits));
                        path.quadraticTo(controlX, controlY, Float.intBitsToFloat(endXBits), Float.intBitsToFloat(endYBits));
                        long sparkLight = ColorUtil.LIGHT;
                        // Stroke width shrinks over the cycle, from the full width at phase 0 to a
                        // quarter of it at phase 1.
                        float widthScale = 1.0F - sparkPhase * 0.75F;
                        DrawTarget.drawPathDefaults(target, path, ColorUtil.withAlpha(sparkAlpha * 0.4F * progress, lerpColor(accent, sparkLight, 0.35F)),
                                new StrokeStyle2(0.045F * poolRadius * widthScale, 0.0F, 1, 0, 26), 52);
                        DrawTarget.drawPathDefaults(target, path, ColorUtil.withAlpha(sparkAlpha * 0.3F * progress, sparkLight), new StrokeStyle2(0.014F * poolRadius * widthScale, 0.0F, 1, 0, 26), 52);
                        // The bright dot at the arc's top is drawn only while the spark is not yet
                        // fading.
                        if (fadeOrder < 0) {
                            DrawTarget.drawCircleDefaults(target, ColorUtil.withAlpha(sparkAlpha * 0.55F * progress, accent), 0.035F * poolRadius * widthScale,
                                    (long) Float.floatToRawIntBits(controlX) << 32
                                    | Float.floatToRawIntBits(arcHeight * 0.25F + controlY) & 0xffffffffL, null, 120);
                        }
                    }
                }
            }
            // The rim reuses the pool path left intact since the clip step, stroked unclipped on
            // top of everything.
            DrawTarget.drawPathDefaults(target, pool, Interpolator2.fadedColor(progress, 0.3F, 0.3F, lerpColor(accent, ColorUtil.LIGHT, 0.3F)), new StrokeStyle2(size * 0.018F, 0.0F, 0, 0, 30), 52);
            // The aura is optional and appears only after 30% charge, as a faint circle 1.5 times
            // the pool radius.
            if (showAura && progress > 0.3F) {
                DrawTarget.drawCircleDefaults(target, ColorUtil.withAlpha(progress * 0.05F, accent), poolRadius * 1.5F, center, null, 120);
            }
        } catch (Throwable undeclared$) {
            // Anything thrown in the body, checked or not, passes through rethrow$ so the method
            // needs no throws clause.
            throw rethrow$(undeclared$);
        }
    }
}
