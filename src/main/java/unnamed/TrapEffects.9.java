package unnamed;

import kotlin.collections.CollectionsKt;import java.util.HashMap;
import java.util.List;

public final class TrapEffects {

    public static final TrapEffects INSTANCE = new TrapEffects();

    public static final java.util.List TRAP_TYPES = CollectionsKt.listOf(new String[]{
            "MINE", "SPIKES", "GLUE", "BOMB", "ANTIHEAL", "BANK", "SNIPER", "DUAL", "L_SHAPE", "TESLA_MEGA"
    });

    public static final java.util.List BASIC_TRAP_NAMES = CollectionsKt.listOf(new String[]{
            "MINE", "SPIKES", "GLUE", "BOMB"
    });

    public static final ItemPresets ITEM_PRESETS = new ItemPresets();
    public static final ItemColors ITEM_COLORS = new ItemColors();
    public static final PathBuilder OUTLINE_PAINT = PathFactory.create();
    public static final PathBuilder cachedPath = PathFactory.create();
    public static final long BASE_COLOR;

    // Points and sizes are two floats packed into one long: x in the high half, y in the low half.
    public static void drawTrapEffect(DrawScope drawScope, long center, float radius, ItemState state,
                                      int index, long color2, long color3, boolean showExtra, AttackPlan attackPlan) {
        java.util.List trapList = attackPlan.offsets;
        if (trapList.isEmpty()) {
            // An empty offset list falls back to the "DUAL" layout, so the tile grid, the size and
            // everything placed from it always come from a non-empty list.
            trapList = getOffsets("DUAL");
        }

        drawTrapTiles(drawScope, center, radius, trapList, color2, color3, index, 701);

        Pair sizePair = getScaledSize(trapList, radius);
        float gridWidth = ((Number) sizePair.first).floatValue();
        float gridHeight = ((Number) sizePair.second).floatValue();
        // When the grid is at least as tall as it is wide, the whole piece is laid out vertically;
        // a square grid counts as vertical.
        boolean flipped = gridHeight >= gridWidth;
        // Half of the longer grid side sets the reach of every anchor below. For example, a grid
        // of 2.0 by 1.0 gives a bezelRadius of 1.0, and the rails then reach 0.78 on each side of
        // the center.
        float bezelRadius = (flipped ? gridHeight : gridWidth) * 0.5f;

        float centerX = Float.intBitsToFloat((int) (center >> 32));
        float centerY = Float.intBitsToFloat((int) (center & 0xffffffffL));

        long leftFront;
        long leftBack;
        // The front and back points sit on the long axis at 0.78 of bezelRadius on either side of
        // the center. In the vertical layout the front point is above the center, with a smaller
        // y.
        if (flipped) {
            leftFront = (long) Float.floatToRawIntBits(centerX) << 32
                    | Float.floatToRawIntBits(centerY - bezelRadius * 0.78f) & 0xffffffffL;
            leftBack = (long) Float.floatToRawIntBits(centerX) << 32
                    | Float.floatToRawIntBits(0.78f * bezelRadius + centerY) & 0xffffffffL;
        } else {
            leftFront = (long) Float.floatToRawIntBits(centerX - bezelRadius * 0.78f) << 32
                    | Float.floatToRawIntBits(centerY) & 0xffffffffL;
            leftBack = (long) Float.floatToRawIntBits(0.78f * bezelRadius + centerX) << 32
                    | Float.floatToRawIntBits(centerY) & 0xffffffffL;
        }

        // Two rails from the front point to the back point, one on each side
        for (int side = 0; side < 2; side++) {
            // Side 0 shifts the rail by -0.15 * radius and side 1 by +0.15 * radius, across the
            // long axis. That gives a rail gap of 0.3 * radius that does not change with the grid
            // size.
            float railOffset = (side != 0 ? 1.0f : -1.0f) * radius * 0.15f;
            float railStartX;
            float railStartY;
            float railEndX;
            float railEndY;
            if (flipped) {
                railStartX = Float.intBitsToFloat((int) (leftFront >> 32)) + railOffset;
                railStartY = Float.intBitsToFloat((int) (leftFront & 0xffffffffL));
                railEndX = Float.intBitsToFloat((int) (leftBack >> 32)) + railOffset;
                railEndY = Float.intBitsToFloat((int) (leftBack & 0xffffffffL));
            } else {
                railStartX = Float.intBitsToFloat((int) (leftFront >> 32));
                railStartY = Float.intBitsToFloat((int) (leftFront & 0xffffffffL)) + railOffset;
                railEndX = Float.intBitsToFloat((int) (leftBack >> 32));
                railEndY = Float.intBitsToFloat((int) (leftBack & 0xffffffffL)) + railOffset;
            }
            long frontA = (long) Float.floatToRawIntBits(railStartX) << 32
                    | Float.floatToRawIntBits(railStartY) & 0xffffffffL;
            long backA = (long) Float.floatToRawIntBits(railEndX) << 32
                    | Float.floatToRawIntBits(railEndY) & 0xffffffffL;

            // The shadow always drops along +y, even in the vertical layout, so the light seems to
            // come from one fixed direction whichever way the piece lies.
            float shadowDrop = 0.015f * radius;
            DrawScope.drawLine(
                    drawScope,
                    ColorValue.withAlpha(0.5f, ColorValue.BLACK),
                    (long) Float.floatToRawIntBits(railStartX) << 32
                    | Float.floatToRawIntBits(railStartY + shadowDrop) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(railEndX) << 32
                    | Float.floatToRawIntBits(railEndY + shadowDrop) & 0xffffffffL,
                    radius * 0.075f,
                    null,
                    480
            );

            HashMap brushCache = ITEM_COLORS.brushCache;
            // The key sets bit 62 on top of the id 84. This keeps it apart from small integer keys
            // that may share the same brush cache.
            Long railKey = 84 | 0x4000000000000000L;
            Object railBrush = brushCache.get(railKey);
            // The gradient is built once and reused on every later frame and for both rails. Its
            // colors and end points therefore must not depend on any per-call argument.
            if (railBrush == null) {
                ColorValue[] railColors = new ColorValue[2];
                railColors[0] = new ColorValue(ColorUtil2.fromArgb(4287272610L));
                railColors[1] = new ColorValue(ColorUtil2.fromArgb(4282074189L));
                List railColorList = CollectionsKt.listOf(railColors);
                railBrush = new GradientBrush(railColorList, 0L, 9187343241974906880L);
                brushCache.put(railKey, railBrush);
            }
            DrawScope.drawLineWithBrush(drawScope, (PaintBrush) railBrush, frontA, backA, radius * 0.055f, 0.0f, 480);
            DrawScope.drawLine(drawScope, ColorValue.withAlpha(0.2f, ColorValue.WHITE), frontA, backA,
                    radius * 0.016f, null, 480);
        }

        // The rear axis sits 0.48 of bezelRadius toward the back point, opposite the bomb, which
        // sits 0.46 toward the front.
        long rearAxis;
        if (flipped) {
            rearAxis = (long) Float.floatToRawIntBits(centerX) << 32
                    | Float.floatToRawIntBits(0.48f * bezelRadius + centerY) & 0xffffffffL;
        } else {
            rearAxis = (long) Float.floatToRawIntBits(centerX - 0.48f * bezelRadius) << 32
                    | Float.floatToRawIntBits(centerY) & 0xffffffffL;
        }

        float bladeRadius = radius * 0.26f;
        float rearX = Float.intBitsToFloat((int) (rearAxis >> 32));
        float rearY = Float.intBitsToFloat((int) (rearAxis & 0xffffffffL));
        float dotRadius = radius * 0.02f;
        // The shadow is 10% larger than the blade and shifted right by dotRadius and down by 0.028
        // * radius, so it shows as a rim on the lower right.
        DrawScope.drawCircle(
                drawScope,
                ColorValue.withAlpha(0.5f, ColorValue.BLACK),
                bladeRadius * 1.1f,
                (long) Float.floatToRawIntBits(rearX + dotRadius) << 32
                | Float.floatToRawIntBits(0.028f * radius + rearY) & 0xffffffffL,
                null,
                120
        );

        FanColorProvider fanColors = new FanColorProvider(color2, 29);
        DrawScope.drawCircleWithBrush(drawScope, ITEM_COLORS.createBrush(85, rearAxis, bladeRadius, fanColors),
                bladeRadius, rearAxis, 0.0f, null, 120);
        float hubStroke = radius * 0.024f;
        DrawScope.drawCircle(
                drawScope,
                ColorValue.withAlpha(0.6f, ColorValue.BLACK),
                bladeRadius,
                rearAxis,
                new StrokeStyle(hubStroke, 0.0f, 0, 0, 30),
                104
        );

        // The hole count grows with index, starting at 6 for index 0. A negative index below -5
        // leaves no holes, and -6 would divide by zero in the angle below.
        int innerCount = index + 6;
        for (int innerIndex = 0; innerIndex < innerCount; ++innerIndex) {
            // The holes are spaced evenly on a circle at 0.62 of bladeRadius, and the ring turns
            // with the phase at 0.6 radians per unit.
            float angle = 6.2831855f / innerCount * innerIndex + state.phase * 0.6f;
            double angleRad = angle;
            float holeX = MathUtil.mulAdd((float) Math.cos(angleRad), bladeRadius, 0.62f, rearX);
            float holeY = MathUtil.mulAdd((float) Math.sin(angleRad), bladeRadius, 0.62f, rearY);
            long holePoint = (long) Float.floatToRawIntBits(holeX) << 32
                    | Float.floatToRawIntBits(holeY) & 0xffffffffL;

            DrawScope.drawCircle(drawScope, ColorValue.withAlpha(0.7f, ColorValue.BLACK), bladeRadius * 0.17f,
                    holePoint, null, 120);
            DrawScope.drawCircle(drawScope, ColorValue.withAlpha(0.85f, ColorUtil2.fromArgb(4291404327L)),
                    bladeRadius * 0.12f, holePoint, null, 120);
            // The glint is offset up and to the left of each hole by a fixed amount, so the
            // highlight keeps its direction while the ring turns.
            float glintX = MathUtil.mulAdd(bladeRadius, -0.42f, 0.05f, holeX);
            float glintY = MathUtil.mulAdd(bladeRadius, -0.52f, 0.05f, holeY);
            DrawScope.drawCircle(
                    drawScope,
                    ColorValue.withAlpha(0.35f, ColorValue.WHITE),
                    bladeRadius * 0.045f,
                    (long) Float.floatToRawIntBits(glintX) << 32 | Float.floatToRawIntBits(glintY) & 0xffffffffL,
                    null,
                    120
            );
        }

        float hubRadius = bladeRadius * 0.22f;
        DrawScope.drawCircle(drawScope, ColorValue.withAlpha(0.7f, BASE_COLOR), hubRadius, rearAxis, null, 120);
        float thinStroke = radius * 0.014f;
        DrawScope.drawCircle(
                drawScope,
                ColorValue.withAlpha(0.5f, ColorValue.BLACK),
                hubRadius,
                rearAxis,
                new StrokeStyle(thinStroke, 0.0f, 0, 0, 30),
                104
        );

        // The shared path is reset before use because it is a static field. Calls must not
        // overlap, or one call will overwrite another's contour.
        PathBuilder contourPath = TrapEffects.OUTLINE_PAINT;
        contourPath.reset();

        float endX;
        float endY;
        if (flipped) {
            endX = centerX;
            endY = centerY - bezelRadius * 0.18f;
        } else {
            endX = bezelRadius * 0.18f + centerX;
            endY = centerY;
        }

        // The curve starts 0.4 of bladeRadius above the rear axis along -y, in both layouts.
        float startLift = bladeRadius * 0.4f;
        contourPath.moveTo(rearX, rearY - startLift);

        float bend = radius * 0.12f;
        // The control point is the midpoint of the start and end nudged by +bend in x only, so the
        // arc bows the same way in both layouts.
        contourPath.quadraticTo((endX + rearX) * 0.5f + bend, (endY + rearY) * 0.5f, endX, endY);

        DrawScope.drawPath(
                drawScope,
                contourPath,
                ColorValue.withAlpha(0.45f, ColorValue.BLACK),
                new StrokeStyle(radius * 0.075f, 0.0f, 1, 0, 26),
                52
        );

        DrawScope.drawPath(
                drawScope,
                contourPath,
                ColorUtil2.fromArgb(4282003494L),
                new StrokeStyle(radius * 0.058f, 0.0f, 1, 0, 26),
                52
        );

        // Dots moving along the quadratic curve of the contour
        for (int dotIndex = 0; dotIndex < 9; dotIndex++) {
            // Each dot's t is its slot center, (i + 0.5) / 9, plus a drift that wraps every 1/9.
            // The dots march along the curve and each one hands its slot to the next, so the
            // pattern looks seamless. The last dot can reach t just under 1.055, a little past the
            // end point.
            float t = state.phase * 0.05f % 0.11111111f + (dotIndex + 0.5f) / 9.0f;
            float u = 1.0f - t;
            float uu = u * u;
            float tu2 = u * 2.0f * t;
            float tt = t * t;
            // This is the quadratic Bezier formula, (1-t)^2 P0 + 2t(1-t) P1 + t^2 P2. P0, P1 and
            // P2 must stay equal to the moveTo and quadraticTo points above, or the dots will
            // leave the drawn line.
            float dotX = endX * tt + (((endX + rearX) * 0.5f + bend) * tu2 + rearX * uu);
            float dotY = endY * tt + ((endY + rearY) * 0.5f * tu2 + (rearY - startLift) * uu);
            DrawScope.drawCircle(
                    drawScope,
                    ColorValue.withAlpha(0.8f, ColorUtil2.fromArgb(4291404327L)),
                    dotRadius,
                    (long) Float.floatToRawIntBits(dotX) << 32 | Float.floatToRawIntBits(dotY) & 0xffffffffL,
                    null,
                    120
            );
        }

        long bombCenter;
        if (flipped) {
            bombCenter = (long) Float.floatToRawIntBits(centerX) << 32
                    | Float.floatToRawIntBits(centerY - 0.46f * bezelRadius) & 0xffffffffL;
        } else {
            bombCenter = (long) Float.floatToRawIntBits(0.46f * bezelRadius + centerX) << 32
                    | Float.floatToRawIntBits(centerY) & 0xffffffffL;
        }
        // The vertical layout turns the bomb by a quarter turn less. rotationDeg below comes out
        // as about 0 degrees for vertical and 90 degrees for horizontal.
        float rotationRad = flipped ? -1.5708f : 0.0f;
        float bombRadius = radius * 0.4f;
        float bombX = Float.intBitsToFloat((int) (bombCenter >> 32));
        float bombY = Float.intBitsToFloat((int) (bombCenter & 0xffffffffL));
        float bombDrop = radius * 0.03f;

        DrawScope.drawCircle(
                drawScope,
                ColorValue.withAlpha(0.45f, ColorValue.BLACK),
                1.05f * bombRadius,
                (long) Float.floatToRawIntBits(bombX + dotRadius) << 32
                | Float.floatToRawIntBits(bombY + bombDrop) & 0xffffffffL,
                null,
                120
        );
        DrawScope.drawCircle(drawScope, fadeColor(0.25f, blendColors(color2, BASE_COLOR, 0.3f)), bombRadius,
                bombCenter, null, 120);
        float bombStroke = radius * 0.026f;
        DrawScope.drawCircle(drawScope, ColorValue.withAlpha(0.55f, ColorValue.BLACK), bombRadius, bombCenter,
                new StrokeStyle(bombStroke, 0.0f, 0, 0, 30), 104);

        for (int tick = 0; tick < 20; ++tick) {
            // Twenty ticks spaced 0.314 radians apart, pi / 10, cover the full circle once.
            double tickAngle = tick * 0.31415927f;
            float innerX = MathUtil.mulAdd((float) Math.cos(tickAngle), bombRadius, 0.86f, bombX);
            float innerY = MathUtil.mulAdd((float) Math.sin(tickAngle), bombRadius, 0.86f, bombY);
            float outerX = (float) Math.cos(tickAngle) * bombRadius + bombX;
            float outerY = (float) Math.sin(tickAngle) * bombRadius + bombY;
            DrawScope.drawLine(
                    drawScope,
                    ColorValue.withAlpha(0.35f, ColorValue.BLACK),
                    (long) Float.floatToRawIntBits(innerX) << 32 | Float.floatToRawIntBits(innerY) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(outerX) << 32 | Float.floatToRawIntBits(outerY) & 0xffffffffL,
                    thinStroke,
                    null,
                    496
            );
        }

        float rotationDeg = (float) Math.toDegrees(rotationRad) + 90.0f;
        RenderState renderState = drawScope.getDrawContext();
        long savedSize = renderState.getSize();
        // The canvas is saved before the rotation, and the finally block restores it. This keeps
        // the rotation from leaking into the drawing after this point, even if something inside
        // the block throws.
        renderState.getCanvas().save();
        try {
            ((BridgeAdapter) renderState.transform).rotate(rotationDeg, bombCenter);
            float pulseLift = 0.11f * radius * state.pulse;
            float wickHalfHeight = MathUtil.scaledSize((float) index, 0.1f, 0.62f, radius);
            float wickHalfThickness = MathUtil.scaledSize((float) index, 0.008f, 0.07f, radius);

            for (int i = 0; i < 2; ++i) {
                float sideSign = i == 0 ? -1.0f : 1.0f;
                // Only one of the two wicks is lit at a time, and which one flips with each whole
                // step of the phase. The lit wick moves its full pulse height; the other moves 35%
                // of it.
                boolean lit = ((int) state.phase % 2 == 0) == (i == 0);
                float flick = lit ? 1.0f : 0.35f;
                // The two wicks are centered 1.35 half-thicknesses either side of the bomb center,
                // which leaves a small gap between them.
                float wickX = MathUtil.mulAdd(sideSign, wickHalfThickness, 1.35f, bombX);
                float wickY = pulseLift * flick + (0.04f * radius + bombY);
                float wickLeft = wickX - wickHalfThickness;
                float wickNudge = radius * 0.012f;
                float wickTop = wickY - wickHalfHeight;
                float wickWidth = wickHalfThickness * 2.0f;
                float wickCorner = wickHalfThickness * 0.4f;
                // This rect and the ones after it get wickHalfHeight as their height, not twice
                // it, so each wick spans from wickTop down to its center, wickY.
                DrawScope.drawRoundRect(
                        drawScope,
                        ColorValue.withAlpha(0.5f, ColorValue.BLACK),
                        (long) Float.floatToRawIntBits(wickLeft + wickNudge) << 32
                        | Float.floatToRawIntBits(wickTop + dotRadius) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(wickWidth) << 32
                        | Float.floatToRawIntBits(wickHalfHeight) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(wickCorner) << 32
                        | Float.floatToRawIntBits(wickCorner) & 0xffffffffL,
                        null,
                        240
                );
                DrawScope.drawRoundRectWithBrush(
                        drawScope,
                        ITEM_COLORS.getBrush(86, new SeededRandom(27)),
                        (long) Float.floatToRawIntBits(wickLeft) << 32
                        | Float.floatToRawIntBits(wickTop) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(wickWidth) << 32
                        | Float.floatToRawIntBits(wickHalfHeight) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(wickCorner) << 32
                        | Float.floatToRawIntBits(wickCorner) & 0xffffffffL,
                        null,
                        240
                );
                DrawScope.drawRoundRect(
                        drawScope,
                        ColorValue.withAlpha(0.55f, ColorValue.BLACK),
                        (long) Float.floatToRawIntBits(wickLeft) << 32
                        | Float.floatToRawIntBits(wickTop) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(wickWidth) << 32
                        | Float.floatToRawIntBits(wickHalfHeight) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(wickCorner) << 32
                        | Float.floatToRawIntBits(wickCorner) & 0xffffffffL,
                        new StrokeStyle(radius * 0.016f, 0.0f, 0, 0, 30),
                        224
                );
                for (int splayIndex = 0; splayIndex < 5; ++splayIndex) {
                    // Five bands start 0.22 of the half height above the center and step 0.15
                    // apart. The last one sits at 0.82, still inside the wick.
                    float bandY = wickY - (splayIndex * 0.15f + 0.22f) * wickHalfHeight;
                    float wickRight = wickX + wickHalfThickness;
                    DrawScope.drawLine(
                            drawScope,
                            ColorValue.withAlpha(0.55f, ColorValue.BLACK),
                            (long) Float.floatToRawIntBits(wickLeft) << 32
                            | Float.floatToRawIntBits(bandY) & 0xffffffffL,
                            (long) Float.floatToRawIntBits(wickRight) << 32
                            | Float.floatToRawIntBits(bandY) & 0xffffffffL,
                            dotRadius,
                            null,
                            496
                    );
                    float bandShadeY = bandY - 0.017f * radius;
                    DrawScope.drawLine(
                            drawScope,
                            ColorValue.withAlpha(0.32f, TrapEffects.BASE_COLOR),
                            (long) Float.floatToRawIntBits(wickLeft) << 32
                            | Float.floatToRawIntBits(bandShadeY) & 0xffffffffL,
                            (long) Float.floatToRawIntBits(wickRight) << 32
                            | Float.floatToRawIntBits(bandShadeY) & 0xffffffffL,
                            radius * 0.01f,
                            null,
                            496
                    );
                }

                long capCenter = (long) Float.floatToRawIntBits(wickX) << 32
                        | Float.floatToRawIntBits(wickTop) & 0xffffffffL;
                float capHalfWidth = wickHalfThickness * 1.3f;
                float capLeft = wickX - capHalfWidth;
                float capTop = wickTop - wickNudge;
                float capWidth = wickHalfThickness * 2.6f;
                float capHeight = 0.08f * radius;
                float capCorner = wickHalfThickness * 0.3f;
                DrawScope.drawRoundRect(
                        drawScope,
                        ColorValue.withAlpha(0.55f, TrapEffects.BASE_COLOR),
                        (long) Float.floatToRawIntBits(capLeft) << 32 | Float.floatToRawIntBits(capTop) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(capWidth) << 32
                        | Float.floatToRawIntBits(capHeight) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(capCorner) << 32
                        | Float.floatToRawIntBits(capCorner) & 0xffffffffL,
                        null,
                        240
                );
                DrawScope.drawRoundRect(
                        drawScope,
                        ColorValue.withAlpha(0.6f, ColorValue.BLACK),
                        (long) Float.floatToRawIntBits(capLeft) << 32 | Float.floatToRawIntBits(capTop) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(capWidth) << 32
                        | Float.floatToRawIntBits(capHeight) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(capCorner) << 32
                        | Float.floatToRawIntBits(capCorner) & 0xffffffffL,
                        new StrokeStyle(radius * 0.013f, 0.0f, 0, 0, 30),
                        224
                );
                DrawScope.drawCircle(
                        drawScope,
                        ColorValue.withAlpha(0.85f, ColorValue.BLACK),
                        wickHalfThickness * 0.52f,
                        (long) Float.floatToRawIntBits(wickX) << 32
                        | Float.floatToRawIntBits(radius * 0.022f + wickTop) & 0xffffffffL,
                        null,
                        120
                );

                // A glow at or below 0.05 draws nothing, so invisible circles are skipped.
                if (state.glow > 0.05f) {
                    long glowColor = ColorUtil2.fromArgb(4294930499L);
                    DrawScope.drawCircle(drawScope, ColorValue.withAlpha(state.glow * 0.6f * flick, glowColor),
                            wickHalfThickness * 0.8f, capCenter, null, 120);
                }
                float pulse = state.pulse;
                // The flash appears only on the lit wick and only once the pulse goes above 0.12.
                // Both its size and its alpha scale with the pulse.
                if (pulse > 0.12f && flick > 0.5f) {
                    DrawScope.drawCircle(drawScope, ColorValue.withAlpha(pulse * 0.9f, ColorValue.WHITE),
                            capHalfWidth * state.pulse, capCenter, null, 120);
                    DrawScope.drawCircle(drawScope, ColorValue.withAlpha(state.pulse * 0.5f, color3),
                            capWidth * state.pulse, capCenter, null, 120);
                }
            }

            float bodyHalfWidth = radius * 0.29f;
            float bodyHeight = radius * 0.21f;
            float bodyLift = bodyHeight * 0.45f;
            float bodyLeft = bombX - bodyHalfWidth;
            // The body moves down with pulseLift, the same as the wicks, so the parts stay
            // attached while the bomb bobs.
            float bodyTop = bombY - bodyLift + pulseLift;
            float bodyWidth = 2.0f * bodyHalfWidth;
            float bodyFullHeight = bodyHeight * 1.9f;
            float bodyCorner = 0.055f * radius;
            DrawScope.drawRoundRect(
                    drawScope,
                    ColorValue.withAlpha(0.5f, ColorValue.BLACK),
                    (long) Float.floatToRawIntBits(bodyLeft) << 32
                    | Float.floatToRawIntBits(bombY - bodyLift + bombDrop + pulseLift) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(bodyWidth) << 32
                    | Float.floatToRawIntBits(bodyFullHeight) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(bodyCorner) << 32
                    | Float.floatToRawIntBits(bodyCorner) & 0xffffffffL,
                    null,
                    240
            );
            BodyColorProvider bodyColors = new BodyColorProvider(color2, color3, 2);
            PaintBrush bodyBrush = ITEM_COLORS.createBrush(87, bombCenter, radius * 0.34f, bodyColors);
            DrawScope.drawRoundRectWithBrush(
                    drawScope,
                    bodyBrush,
                    (long) Float.floatToRawIntBits(bodyLeft) << 32 | Float.floatToRawIntBits(bodyTop) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(bodyWidth) << 32
                    | Float.floatToRawIntBits(bodyFullHeight) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(bodyCorner) << 32
                    | Float.floatToRawIntBits(bodyCorner) & 0xffffffffL,
                    null,
                    240
            );
            float shineCorner = radius * 0.05f;
            DrawScope.drawRoundRect(
                    drawScope,
                    ColorValue.withAlpha(0.16f, ColorValue.WHITE),
                    (long) Float.floatToRawIntBits(bodyLeft) << 32 | Float.floatToRawIntBits(bodyTop) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(bodyWidth) << 32
                    | Float.floatToRawIntBits(0.42f * bodyHeight) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(shineCorner) << 32
                    | Float.floatToRawIntBits(shineCorner) & 0xffffffffL,
                    null,
                    240
            );
            DrawScope.drawRoundRect(
                    drawScope,
                    ColorValue.withAlpha(0.65f, ColorValue.BLACK),
                    (long) Float.floatToRawIntBits(bodyLeft) << 32 | Float.floatToRawIntBits(bodyTop) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(bodyWidth) << 32
                    | Float.floatToRawIntBits(bodyFullHeight) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(bodyCorner) << 32
                    | Float.floatToRawIntBits(bodyCorner) & 0xffffffffL,
                    new StrokeStyle(radius * 0.022f, 0.0f, 0, 0, 30),
                    224
            );

            for (int ventIndex = 0; ventIndex < 2; ventIndex++) {
                float ventX = MathUtil.mulAdd(ventIndex == 0 ? -1.0f : 1.0f, bodyHalfWidth, 0.82f, bombX);
                // A stronger pulse shortens the vents, from 0.16 * radius at pulse 0 to 0.11 *
                // radius at pulse 1.
                float ventHeight = (0.16f - state.pulse * 0.05f) * radius;
                float ventLeft = ventX - bombStroke;
                float ventOffset = bodyHeight * 1.1f;
                DrawScope.drawRoundRect(
                        drawScope,
                        ColorUtil2.fromArgb(4280692020L),
                        (long) Float.floatToRawIntBits(ventLeft) << 32
                        | Float.floatToRawIntBits(bombY + ventOffset + pulseLift) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(0.052f * radius) << 32
                        | Float.floatToRawIntBits(ventHeight) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(dotRadius) << 32
                        | Float.floatToRawIntBits(dotRadius) & 0xffffffffL,
                        null,
                        240
                );
                for (int step = 1; step <= 3; step++) {
                    // Three lines split each vent into quarters, at 1/4, 2/4 and 3/4 of its
                    // height.
                    float stepY = bombY + ventOffset + pulseLift + step * ventHeight / 4.0f;
                    DrawScope.drawLine(
                            drawScope,
                            ColorValue.withAlpha(0.35f, TrapEffects.BASE_COLOR),
                            (long) Float.floatToRawIntBits(ventLeft) << 32
                            | Float.floatToRawIntBits(stepY) & 0xffffffffL,
                            (long) Float.floatToRawIntBits(ventX + bombStroke) << 32
                            | Float.floatToRawIntBits(stepY) & 0xffffffffL,
                            radius * 0.01f,
                            null,
                            496
                    );
                }
            }

            for (int wireIndex = 0; wireIndex < 3; wireIndex++) {
                float wireY = wireIndex * radius * 0.05f + (bodyHeight * 1.3f + bombY) + pulseLift;
                long wireColor = MathUtil.pulseColor(state.glow, 0.55f, 0.25f, ColorUtil2.fromArgb(4294930499L));
                float wireHalf = bodyHalfWidth * 0.5f;
                DrawScope.drawLine(
                        drawScope,
                        wireColor,
                        (long) Float.floatToRawIntBits(bombX - wireHalf) << 32
                        | Float.floatToRawIntBits(wireY) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(bombX + wireHalf) << 32
                        | Float.floatToRawIntBits(wireY) & 0xffffffffL,
                        hubStroke,
                        null,
                        496
                );
            }
        } finally {
            MathUtil.restoreCanvas(renderState, savedSize);
        }

        // The outer halo is drawn only when showExtra is set and the glow is above 0.2. It is
        // drawn after the restore, so it uses unrotated coordinates; it is a circle, so the
        // rotation would make no difference.
        if (showExtra && state.glow > 0.2f) {
            long glowColor = ColorUtil2.fromArgb(4294930499L);
            DrawScope.drawCircle(drawScope, ColorValue.withAlpha(state.glow * 0.09f, glowColor), radius * 0.7f,
                    bombCenter, null, 120);
        }

        // The swirl is drawn last, so it sits on top of every part of the trap.
        drawSwirl(drawScope, (long) Float.floatToRawIntBits(centerX) << 32
                | Float.floatToRawIntBits(centerY) & 0xffffffffL, radius, index, color3, 1.6f);
    }

    static {
        // BASE_COLOR is set in the static initializer. Any other static field whose initializer
        // reads it would see 0, so it must be read only after class setup is done.
        BASE_COLOR = ColorUtil2.fromArgb(4290298572L);
    }
}
