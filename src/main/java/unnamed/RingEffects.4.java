package unnamed;

import android.graphics.Path;
import android.graphics.RectF;

// Animated ring effects drawn onto a DrawScope.
public abstract class RingEffects {

    public static final AnimationClock clock = new AnimationClock();

    public static final ShapeFactory shapeFactory = new ShapeFactory();

    public static final PathBuilder linePath = PathFactory.create();

    public static final PathBuilder fillPath = PathFactory.create();

    public static final PathBuilder ovalPath = PathFactory.create();

    // Ring with rotating rays and a pulsing core, clipped to the ring's circle
    public static void drawPulseRing(DrawScope drawScope, long center, float radius, OrbitState orbitState, long baseColor, long accentColor, float time, boolean flash) {
        // time is inverted and clamped, so t is 1 at time 0 and falls to 0 by time 1; values
        // outside 0..1 saturate.
        float t = MathUtil.clamp(1.0f - time, 0.0f, 1.0f);

        // Orbit ring
        drawOrbitRing(drawScope, center, radius, orbitState, accentColor, 14, true);

        drawRing(radius, 31, center, baseColor, drawScope);

        // Circular clip path
        ovalPath.reset();
        // center packs x in the high 32 bits and y in the low 32 bits as raw float bits; the same
        // layout is rebuilt for every point passed to drawLine and drawCircle below.
        float centerX = Float.intBitsToFloat((int) (center >> 32));
        float centerY = Float.intBitsToFloat((int) (center & 0xFFFFFFFFL));
        float cx = centerX - radius;
        float cy = centerY - radius;
        float cx2 = centerX + radius;
        float cy2 = centerY + radius;
        RectF ovalRect = ovalPath.rect;
        if (ovalRect == null) { ovalRect = new RectF(); ovalPath.rect = ovalRect; }
        ovalRect.set(cx, cy, cx2, cy2);
        Path ovalShape = ovalPath.path;
        ovalShape.addOval(ovalPath.rect, PathFactory.direction(Direction.CounterClockwise));

        RenderState renderState = drawScope.getRenderState();
        long savedSize = renderState.getSize();
        // The canvas save must be matched by the restore in the finally block, so the oval clip is
        // lifted even if drawing throws; everything after that block draws unclipped.
        renderState.getCanvas().save();
        try {
            ((DrawTransform) renderState.transform).clipPath(ovalPath);

            // Alternating wedges, each with a ray and a dot
            for (int i = 0; i < 8; i++) {
                // 0.7853982 is pi/4, so eight wedges cover the full circle, and the whole fan
                // turns at 0.3 times the orbit angle.
                float wedgeAngle = i * 0.7853982f + orbitState.angle * 0.3f;
                linePath.reset();
                linePath.moveTo(centerX, centerY);
                double angle = wedgeAngle;
                // Wedge corners sit at 1.15 times the radius, outside the circle, so the clip
                // rounds each wedge's outer edge to the ring.
                linePath.lineTo(Interpolator2.mulAdd((float) Math.cos(angle), radius, 1.15f, centerX),
                        Interpolator2.mulAdd((float) Math.sin(angle), radius, 1.15f, centerY));
                double nextAngle = wedgeAngle + 0.7853982f;
                linePath.lineTo(Interpolator2.mulAdd((float) Math.cos(nextAngle), radius, 1.15f, centerX),
                        Interpolator2.mulAdd((float) Math.sin(nextAngle), radius, 1.15f, centerY));
                linePath.close();
                // Even and odd wedges alternate between two colors at 7% alpha.
                DrawScope.drawPath(drawScope, linePath, ColorUtil.withAlpha(0.07f, i % 2 == 0 ? ColorUtil.alternate : ColorUtil.base), null, 60);

                long rayColor = ColorUtil.base;
                long rayFaded = ColorUtil.withAlpha(0.6f, rayColor);
                float rayEndX = Interpolator2.mulAdd((float) Math.cos(angle), radius, 1.15f, centerX);
                float rayEndY = Interpolator2.mulAdd((float) Math.sin(angle), radius, 1.15f, centerY);
                float rayWidth = radius * 0.05f;
                long rayEnd = (long) Float.floatToRawIntBits(rayEndX) << 32 | Float.floatToRawIntBits(rayEndY) & 0xFFFFFFFFL;
                DrawScope.drawLine(drawScope, rayFaded, center, rayEnd, rayWidth, null, 496);

                long innerRayColor = Interpolator2.fadeColor(t, 0.45f, 0.3f, accentColor);
                float innerEndX = Interpolator2.mulAdd((float) Math.cos(angle), radius, 1.15f, centerX);
                float innerEndY = Interpolator2.mulAdd((float) Math.sin(angle), radius, 1.15f, centerY);
                DrawScope.drawLine(drawScope, innerRayColor, center,
                        (long) Float.floatToRawIntBits(innerEndX) << 32 | Float.floatToRawIntBits(innerEndY) & 0xFFFFFFFFL,
                        radius * 0.018f, null, 496);

                // An offset of 0.39 rad is about half a wedge, which places each dot near the
                // wedge's middle, at 0.78 of the radius.
                double dotAngle = wedgeAngle + 0.39f;
                float dotX = Interpolator2.mulAdd((float) Math.cos(dotAngle), radius, 0.78f, centerX);
                float dotY = Interpolator2.mulAdd((float) Math.sin(dotAngle), radius, 0.78f, centerY);
                // This darker circle is drawn 0.015 * radius lower than the highlight that
                // follows, so it shows as a drop shadow under it.
                DrawScope.drawCircle(drawScope, ColorUtil.withAlpha(0.5f, rayColor), radius * 0.06f,
                        (long) Float.floatToRawIntBits(dotX) << 32
                        | Float.floatToRawIntBits(0.015f * radius + dotY) & 0xFFFFFFFFL, null, 120);
                DrawScope.drawCircle(drawScope, ColorUtil.withAlpha(0.7f, EffectColors.highlight), rayWidth,
                        (long) Float.floatToRawIntBits(dotX) << 32 | Float.floatToRawIntBits(dotY) & 0xFFFFFFFFL, null,
                        120);
            }

            // Pulsing core with spokes
            float pulse = (float) Math.sin(Interpolator2.phase(t, 4.0f, 2.4f, clock.time)) * 0.28f + 0.72f;
            // pulse swings between 0.44 and 1.0, and the base factor runs from 0.4 at t = 0 to
            // 0.48 at t = 1. For example, at t = 1 with pulse = 1 and radius = 100, r = 48.
            float r = (0.08f * t + 0.4f) * radius * pulse;
            DrawScope.drawGradientPath(drawScope, shapeFactory.createShape(32, center, r, new SpinParams(accentColor, 2)), r, center, 0.0f, null, 120);
            DrawScope.drawCircle(drawScope, ColorUtil.withAlpha(0.7f, ColorUtil.base), r * 0.98f, center, new StrokeStyle2(radius * 0.06f, 0.0f, 0, 0, 30), 104);
            for (int i = 0; i < 6; i++) {
                // 1.047 is roughly pi/3, giving six spokes that counter-rotate at half the orbit
                // angle. Each spoke runs from the core edge r out to 0.95 of the radius.
                float spokeAngle = i * 1.047f + -orbitState.angle * 0.5f;
                long color = ColorUtil.withAlpha(pulse * 0.6f, accentColor);
                double angle = spokeAngle;
                float startX = (float) Math.cos(angle) * r + centerX;
                float startY = (float) Math.sin(angle) * r + centerY;
                long start = (long) Float.floatToRawIntBits(startX) << 32
                        | Float.floatToRawIntBits(startY) & 0xFFFFFFFFL;
                float endX = Interpolator2.mulAdd((float) Math.cos(angle), radius, 0.95f, centerX);
                float endY = Interpolator2.mulAdd((float) Math.sin(angle), radius, 0.95f, centerY);
                long endXBits = Float.floatToRawIntBits(endX);
                DrawScope.drawLine(drawScope, color, start, Float.floatToRawIntBits(endY) & 0xFFFFFFFFL | endXBits << 32, 0.035f * radius, null,
                        496);
            }
        } finally {
            Interpolator2.restore(renderState, savedSize);
        }

        // The rim strokes are drawn after the clip is restored, so their outer half is not cut off
        // at the circle's edge.
        DrawScope.drawCircle(drawScope, NoiseUtil.tint(0.5f, baseColor), radius, center, new StrokeStyle2(radius * 0.09f, 0.0f, 0, 0, 30), 104);
        DrawScope.drawCircle(drawScope, Interpolator2.fadeColor(t, 0.35f, 0.45f, accentColor), radius * 0.95f, center, new StrokeStyle2(radius * 0.025f, 0.0f, 0, 0, 30), 104);
        // Flash overlay
        drawFlash(drawScope, center, radius, accentColor);
        // Orbit end
        drawOrbitRing(drawScope, center, radius, orbitState, accentColor, 14, false);
        if (flash) {
            // The flash halos reach 2.1 and 3 times the radius, well beyond the clipped area.
            DrawScope.drawCircle(drawScope, Interpolator2.fadeColor(t, 0.1f, 0.1f, accentColor), radius * 2.1f, center, null, 120);
            DrawScope.drawCircle(drawScope, ColorUtil.withAlpha(0.06f, accentColor), 3.0f * radius, center, null, 120);
        }
    }

}
