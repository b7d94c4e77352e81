package unnamed;

import android.graphics.Path;
import android.graphics.RectF;

public abstract class RingEffects {

    public static final AnimationClock clock = new AnimationClock();
    public static final ShapeFactory shapeFactory = new ShapeFactory();
    public static final PathBuilder linePath = PathFactory.create();
    public static final PathBuilder fillPath = PathFactory.create();
    public static final PathBuilder ovalPath = PathFactory.create();

    // Points and sizes are packed as two float bit patterns in one long: x in the high half, y in the low half.
    public static void drawBubble(DrawScope drawScope, long center, float radius, OrbitState orbitState, long bodyColor, long sweepFlash) {
        // The ring is drawn before the clip is applied, so it can extend past the oval.
        drawRing(radius, 21, center, bodyColor, drawScope);
        PathBuilder pathBuilder = RingEffects.ovalPath;
        // These path builders are static and shared by every call, so each call must reset them
        // before use.
        pathBuilder.reset();
        float x = Float.intBitsToFloat((int) (center >> 32));
        float y = Float.intBitsToFloat((int) (center & 4294967295L));
        RectF rect = pathBuilder.rect;
        // The RectF is created once and then reused on later calls.
        if (rect == null) {
            rect = new RectF();
            pathBuilder.rect = rect;
        }
        rect.set(x - radius, y - radius, x + radius, y + radius);
        Path path = pathBuilder.path;
        path.addOval(pathBuilder.rect, PathFactory.toDirection(PathDirection.CounterClockwise));
        DrawContext drawContext = drawScope.getDrawContext();
        // The canvas state is saved before the oval clip is set, and restored in the finally
        // block, so the clip cannot leak into later drawing even if a draw call throws.
        long savedState = drawContext.saveState();
        drawContext.getLayer().reset();
        try {
            // Everything below is clipped to the bubble's oval.
            ((GraphicsLayer) drawContext.bridge).appendChild(pathBuilder);

            for (int i = 0; i < 22; i++) {
                // Samples the middle of each of the 22 bands, so no line sits exactly on the
                // oval's edge. For i = 0, t = 0.5/22 ≈ 0.023.
                float t = (i + 0.5f) / 22.0f;
                float posY = Interpolator2.mulAdd(t, 2.0f, radius, y - radius);
                float normalizedT = (posY - y) / radius;
                // Half-width of the circle's chord at posY, from sqrt(1 - d²)·radius with d =
                // (posY - y)/radius. The clamp at 0 keeps float error near the top and bottom
                // edges from giving NaN. For d = 0.6 this is 0.8·radius.
                float chordHalf = (float) Math.sqrt(Math.max(0f, 1f - (posY - y) / radius * normalizedT)) * radius;
                // For a non-negative phase this stays in [-0.03, 0.03) and is later scaled by
                // radius, so each line drifts by at most 3% of the radius.
                float wobble = (0.37f * i + orbitState.phase * 0.12f) % 1.0f * 0.06f - 0.03f;
                float fogAlpha = (1.0f - t) * 0.018f + ((NoiseUtil.hash(i, 3) - 0.5f) * 0.03f + 0.03f);
                // The hash term can push the alpha below zero, so it is clamped at 0.
                long fogColor = ColorUtil.withAlpha(fogAlpha < 0f ? 0f : fogAlpha, ColorUtil.highlight);
                float lineY = wobble * radius + posY;
                DrawScope.drawLineWithPathDefaults(drawScope, fogColor, (((long) Float.floatToRawIntBits(x - chordHalf)) << 32) | (Float.floatToRawIntBits(lineY) & 4294967295L), (((long) Float.floatToRawIntBits(x + chordHalf)) << 32) | (Float.floatToRawIntBits(lineY) & 4294967295L), radius * 0.018f, null, 496);
            }

            for (int i2 = 0; i2 < 2; i2++) {
                float side = i2 == 0 ? -0.46f : 0.46f;
                float ly = side * radius + y;
                float lipW = radius * 0.26f;
                // The 0.55 factor makes the lip wider than the true chord at ±0.46. The chord
                // would be 0.888·radius, but this gives 0.94·radius. The oval clip trims the
                // overflow.
                float halfW = (float) Math.sqrt(Math.max(0f, 1f - side * side * 0.55f)) * radius;
                long lipColor = NoiseUtil.lerpColor(NoiseUtil.scaleColor(0.42f, bodyColor), bodyColor, 0.25f);
                float top = ly - lipW;
                long topLeft = (((long) Float.floatToRawIntBits(x - halfW)) << 32) | (Float.floatToRawIntBits(top) & 4294967295L);
                long size = (((long) Float.floatToRawIntBits(halfW * 2.0f)) << 32) | (Float.floatToRawIntBits(lipW * 2.0f) & 4294967295L);
                DrawScope.drawRectWithDefaults(drawScope, lipColor, topLeft, size, null, 120);
                float rimWidth = radius * 0.035f;
                DrawScope.drawRectWithDefaults(drawScope, ColorUtil.withAlpha(0.4f, ColorUtil.shade), topLeft, size, new StrokeStyle(rimWidth, 0.0f, 0, 0, 30), 104);
                float rimHalf = 0.85f * halfW;
                float rimY = ly - 0.72f * lipW;
                DrawScope.drawLineWithPathDefaults(drawScope, ColorUtil.withAlpha(0.22f, ColorUtil.highlight), (((long) Float.floatToRawIntBits(x - rimHalf)) << 32) | (Float.floatToRawIntBits(rimY) & 4294967295L), (((long) Float.floatToRawIntBits(x + rimHalf)) << 32) | (Float.floatToRawIntBits(rimY) & 4294967295L), rimWidth, null, 496);
                for (int j2 = 0; j2 < 14; j2++) {
                    // 0.44879895 is 2π/14, so the 14 bubbles are evenly spaced around one full
                    // turn.
                    double angle = j2 * 0.44879895f + orbitState.phase;
                    float fy = ((float) Math.sin(angle) + 1.0f) * 0.5f;
                    // Bubbles in the lowest part of the sine cycle, where fy < 0.16, are skipped.
                    if (!(fy < 0.16f)) {
                        float bubbleX = Interpolator2.mulAdd((float) Math.cos(angle), halfW, 0.94f, x);
                        float bubbleY = (0.5f - fy) * lipW * 0.9f + ly;
                        float bubbleRadius = Interpolator2.scaledLerp(fy, 0.03f, 0.05f, radius);
                        DrawScope.drawCircleRadiusDefaults(drawScope, ColorUtil.withAlpha(0.5f, ColorUtil.shade), 1.15f * bubbleRadius, (((long) Float.floatToRawIntBits(bubbleX)) << 32) | (Float.floatToRawIntBits(0.35f * bubbleRadius + bubbleY) & 4294967295L), null, 120);
                        DrawScope.drawCircleRadiusDefaults(drawScope, Interpolator2.fadeColor(fy, 0.5f, 0.45f, Palette.accent), bubbleRadius, (((long) Float.floatToRawIntBits(bubbleX)) << 32) | (Float.floatToRawIntBits(bubbleY) & 4294967295L), null, 120);
                        float glint = bubbleRadius * 0.3f;
                        DrawScope.drawCircleRadiusDefaults(drawScope, ColorUtil.withAlpha(fy * 0.65f, ColorUtil.highlight), bubbleRadius * 0.4f, (((long) Float.floatToRawIntBits(bubbleX - glint)) << 32) | (Float.floatToRawIntBits(bubbleY - glint) & 4294967295L), null, 120);
                    }
                }
            }

            // The water line bobs by up to ±8% of the radius at half the phase rate.
            float waveAmp = (float) Math.sin(orbitState.phase * 0.5f) * radius * 0.08f;
            long waterColor = ColorUtil.withAlpha(0.3f, ColorUtil.shade);
            float waterWidth = 0.04f * radius;
            DrawScope.drawLineWithPathDefaults(drawScope, waterColor, (((long) Float.floatToRawIntBits(x - radius)) << 32) | (Float.floatToRawIntBits(y + waveAmp) & 4294967295L), (((long) Float.floatToRawIntBits(x + radius)) << 32) | (Float.floatToRawIntBits(y + waveAmp) & 4294967295L), waterWidth, null, 496);
            DrawScope.drawLineWithPathDefaults(drawScope, ColorUtil.withAlpha(0.1f, ColorUtil.highlight), (((long) Float.floatToRawIntBits(x - radius)) << 32) | (Float.floatToRawIntBits(y + waveAmp - waterWidth) & 4294967295L), (((long) Float.floatToRawIntBits(x + radius)) << 32) | (Float.floatToRawIntBits(y + waveAmp - waterWidth) & 4294967295L), radius * 0.02f, null, 496);
        } finally {
            Interpolator2.restoreState(drawContext, savedState);
        }
        // Drawn after the restore, so the flash is not clipped to the oval.
        drawFlash(drawScope, center, radius, sweepFlash);
    }
}
