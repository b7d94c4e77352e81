package unnamed;

import kotlin.collections.CollectionsKt;import java.util.List;

// Offsets and sizes are packed as two float bit patterns in one long: x (or width) in the high half,
// y (or height) in the low half.
public final class TrapEffects {
    public static final TrapEffects INSTANCE = new TrapEffects();
    public static final List TRAP_TYPES = CollectionsKt.listOf(new String[]{"MINE", "SPIKES", "GLUE", "BOMB", "ANTIHEAL", "BANK", "SNIPER",
            "DUAL", "L_SHAPE", "TESLA_MEGA"});
    public static final DrawCache DRAW_CACHE = new DrawCache();
    public static final GradientCache GRADIENTS = new GradientCache();
    public static final DrawPath PATH_A = PathFactory.create();
    public static final DrawPath PATH_B = PathFactory.create();
    public static final DrawPath PATH_C = PathFactory.create();
    public static final long STEEL_GRAY = ColorUtil.fromArgb(4290298572L);

    // Maps a point, taken relative to (minX, minY) and scaled, onto the packed origin.
    public static final long scaledOffset(long origin, float minX, float scale, float minY, ValuePair point) {
        float originX = Float.intBitsToFloat((int) (origin >> 32));
        float x = (((Number) point.first).floatValue() - minX) * scale + originX;
        float originY = Float.intBitsToFloat((int) (origin & 0xffffffffL));
        float y = (((Number) point.second).floatValue() - minY) * scale + originY;
        long xBits = Float.floatToRawIntBits(x);
        // The y bits are masked to 32 bits so that a negative y does not sign-extend over the x
        // half.
        return Float.floatToRawIntBits(y) & 0xffffffffL | xBits << 32;
    }

    public static void renderPickup(DrawTarget scope, long center, float size, TrapState state, long bodyColor,
            long accentColor, boolean showAura) {
        float charge = state.charge;
        float radius = drawMine(scope, center, size, 401, 0.44F, accentColor, 0.08F);
        float podWidth = 0.32F * radius;
        float podHeight = 0.62F * radius;
        // Three pods spaced 120 degrees apart around the body.
        for (int pod = 0; pod < 3; pod++) {
            float centerX = Float.intBitsToFloat((int) (center >> 32));
            // 2.0944 is 120 degrees and -1.5708 is -90 degrees, so the first pod points straight
            // up in y-down screen space.
            double angle = pod * 2.0944F - 1.5708F;
            // Pods sit at 0.3 * radius from the center, inside the body drawn by drawMine.
            float podX = DrawMath.mulAdd((float) Math.cos(angle), radius, 0.3F, centerX);
            float centerY = Float.intBitsToFloat((int) (center & 0xffffffffL));
            float podY = DrawMath.mulAdd((float) Math.sin(angle), radius, 0.3F, centerY);
            long podCenter = (long) Float.floatToRawIntBits(podX) << 32 | Float.floatToRawIntBits(podY) & 0xffffffffL;
            long dark = Palette.DARK;
            long shadowColor = Palette.withAlpha(0.55F, dark);
            int podXBits = (int) (podCenter >> 32);
            float shadowLeft = Float.intBitsToFloat(podXBits) - podWidth;
            float thinLine = size * 0.01F;
            int podYBits = (int) (podCenter & 0xffffffffL);
            float podCenterY = Float.intBitsToFloat(podYBits);
            float halfHeight = podHeight * 0.5F;
            // The shadow is the pod rectangle shifted right by 0.01 * size and down by 0.015 *
            // size, and it is drawn before the pod so the pod covers it.
            long shadowTopLeft = (long) Float.floatToRawIntBits(shadowLeft + thinLine) << 32
                    | Float.floatToRawIntBits(0.015F * size + (podCenterY - halfHeight)) & 0xffffffffL;
            float fullWidth = 2.0F * podWidth;
            DrawTarget.drawRect(scope, shadowColor, shadowTopLeft,
                    (long) Float.floatToRawIntBits(fullWidth) << 32 | Float.floatToRawIntBits(podHeight) & 0xffffffffL,
                    null, 120);
            BrushStops stops = new BrushStops(22);
            GradientBrush podBrush = TrapEffects.GRADIENTS.radial(70, podCenter, podWidth, stops);
            float podLeft = Float.intBitsToFloat(podXBits) - podWidth;
            float podTop = Float.intBitsToFloat(podYBits) - halfHeight;
            scope.drawRectBrush(podBrush, (long) Float.floatToRawIntBits(podLeft) << 32 | Float.floatToRawIntBits(podTop) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(fullWidth) << 32 | Float.floatToRawIntBits(podHeight) & 0xffffffffL);
            long outlineColor = Palette.withAlpha(0.6F, dark);
            float outlineLeft = Float.intBitsToFloat(podXBits) - podWidth;
            float outlineTop = Float.intBitsToFloat(podYBits) - halfHeight;
            DrawTarget.drawRect(scope, outlineColor,
                    (long) Float.floatToRawIntBits(outlineLeft) << 32 | Float.floatToRawIntBits(outlineTop) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(fullWidth) << 32 | Float.floatToRawIntBits(podHeight) & 0xffffffffL,
                    new StrokeStyle(size * 0.014F, 0.0F, 0, 0, 30), 104);
            long bandColor = Palette.withAlpha(0.65F, ColorUtil.fromArgb(4294951175L));
            float bandX = Float.intBitsToFloat(podXBits);
            float bandHalf = podWidth * 0.85F;
            float bandY = Float.intBitsToFloat(podYBits);
            long bandStartXBits = Float.floatToRawIntBits(bandX - bandHalf);
            int bandYBits = Float.floatToRawIntBits(bandY);
            float bandEndX = Float.intBitsToFloat(podXBits) + bandHalf;
            float bandEndY = Float.intBitsToFloat(podYBits);
            DrawTarget.drawLine(scope, bandColor, bandStartXBits << 32 | bandYBits & 0xffffffffL,
                    (long) Float.floatToRawIntBits(bandEndX) << 32 | Float.floatToRawIntBits(bandEndY) & 0xffffffffL,
                    size * 0.02F, null, 496);
            long lowerBandColor = Palette.withAlpha(0.4F, dark);
            float lowerStartX = Float.intBitsToFloat(podXBits) - bandHalf;
            float lowerBaseY = Float.intBitsToFloat(podYBits);
            float bandGap = size * 0.018F;
            long lowerStart = (long) Float.floatToRawIntBits(lowerStartX) << 32
                    | Float.floatToRawIntBits(lowerBaseY + bandGap) & 0xffffffffL;
            float lowerEndX = Float.intBitsToFloat(podXBits) + bandHalf;
            float lowerEndY = Float.intBitsToFloat(podYBits) + bandGap;
            DrawTarget.drawLine(scope, lowerBandColor, lowerStart,
                    (long) Float.floatToRawIntBits(lowerEndX) << 32 | Float.floatToRawIntBits(lowerEndY) & 0xffffffffL,
                    thinLine, null, 496);
        }
        long rimColor = ColorUtil.fromArgb(4285429892L);
        float rimRadius = radius * 0.46F;
        float rimStroke;
        // rimStroke is reused below as the stroke width for the dial ticks.
        DrawTarget.drawCircle(scope, rimColor, rimRadius, center, new StrokeStyle(rimStroke = size * 0.03F, 0.0F, 0, 0, 30), 104);
        long highlight = Palette.LIGHT;
        float thinStroke;
        DrawTarget.drawCircle(scope, Palette.withAlpha(0.18F, highlight), rimRadius, center,
                new StrokeStyle(thinStroke = size * 0.01F, 0.0F, 0, 0, 30), 104);
        long plateColor = ColorUtil.fromArgb(4287271837L);
        int centerXBits = (int) (center >> 32);
        float plateBaseX = Float.intBitsToFloat(centerXBits);
        float plateInset = 0.035F * size;
        int centerYBits = (int) (center & 0xffffffffL);
        float plateTop = radius * 0.4F + Float.intBitsToFloat(centerYBits);
        int plateLeftBits = Float.floatToRawIntBits(plateBaseX - plateInset);
        int plateTopBits = Float.floatToRawIntBits(plateTop);
        long plateSize = (long) Float.floatToRawIntBits(0.07F * size) << 32 | Float.floatToRawIntBits(0.055F * size) & 0xffffffffL;
        float smallUnit = size * 0.012F;
        DrawTarget.drawRoundRect(scope, plateColor, plateTopBits & 0xffffffffL | (long) plateLeftBits << 32, plateSize,
                (long) Float.floatToRawIntBits(smallUnit) << 32 | Float.floatToRawIntBits(smallUnit) & 0xffffffffL, null, 240);
        float dialRadius = 0.26F * radius;
        long dark = Palette.DARK;
        long dialShadow = Palette.withAlpha(0.5F, dark);
        float dialX = Float.intBitsToFloat(centerXBits);
        // Light offsets lie up and to the left, at (-0.0084, -0.0104) * size for size in units.
        // Shadows subtract them to fall down-right, and glints add them to sit up-left.
        float lightDx = -0.42F * size * 0.02F;
        float dialY = Float.intBitsToFloat(centerYBits);
        float lightDy = -0.52F * size * 0.02F;
        DrawTarget.drawCircle(scope, dialShadow, dialRadius * 1.18F,
                (long) Float.floatToRawIntBits(dialX - lightDx) << 32
                | Float.floatToRawIntBits(dialY - lightDy) & 0xffffffffL, null, 120);
        TintedBrushStops dialStops = new TintedBrushStops(bodyColor, 19);
        DrawTarget.drawCircleBrush(scope, TrapEffects.GRADIENTS.radial(71, center, dialRadius, dialStops), dialRadius, center, 0.0F, null, 120);
        // dialStroke is reused as the downward shadow offset and the glint radius for each
        // terminal.
        float dialStroke;
        DrawTarget.drawCircle(scope, Palette.withAlpha(0.6F, dark), dialRadius, center,
                new StrokeStyle(dialStroke = size * 0.016F, 0.0F, 0, 0, 30), 104);
        // The core blinks faster as the charge grows.
        float blink;
        // The blink period is 1 / (2.6 * charge + 1.2) time units, and the core is lit for the
        // first 35% of each period. At charge 0 that is about 0.83 units; at charge 1 it is about
        // 0.26 units.
        if (state.time * (2.6F * charge + 1.2F) % 1.0F < 0.35F) {
            blink = 1.0F;
        } else {
            blink = 0.12F;
        }
        long warnColor = lerpColor(ColorUtil.fromArgb(4294912811L), accentColor, 0.35F);
        // The alpha is 0.95 * blink * charge + 0.1, so the core never fades below 0.1. When lit at
        // full charge it reaches 1.05, which relies on withAlpha tolerating values above 1.
        DrawTarget.drawCircle(scope, Palette.withAlpha(DrawMath.mulAdd(blink, 0.95F, charge, 0.1F), warnColor), dialRadius * 0.46F, center, null, 120);
        if (blink > 0.5F) {
            DrawTarget.drawCircle(scope, Palette.withAlpha(charge * 0.85F, highlight), dialRadius * 0.2F, center, null, 120);
            DrawTarget.drawCircle(scope, Palette.withAlpha(charge * 0.3F, warnColor), dialRadius * 1.5F, center, null, 120);
        }
        // Eight ticks around the dial, lit in proportion to the charge.
        for (int tick = 0; tick < 8; tick++) {
            float tickAngle = tick * 0.7853982F + -1.5708F;
            // Ticks are lit from the top, clockwise. ceil means any charge above zero lights at
            // least one tick: charge 0.01 lights 1 tick, charge 0.5 lights 4, and charge 1 lights
            // all 8.
            int lit = tick < (int) (float) Math.ceil(8.0F * charge) ? 1 : 0;
            float innerDistance = 1.35F * dialRadius;
            float outerDistance = dialRadius * 1.7F;
            long tickColor;
            if (lit != 0) {
                tickColor = Palette.withAlpha(0.9F, accentColor);
            } else {
                tickColor = Palette.withAlpha(0.5F, Palette.DARK);
            }
            float innerBaseX = Float.intBitsToFloat(centerXBits);
            double tickAngleD = tickAngle;
            float innerX = (float) Math.cos(tickAngleD) * innerDistance + innerBaseX;
            float innerBaseY = Float.intBitsToFloat(centerYBits);
            float innerY = (float) Math.sin(tickAngleD) * innerDistance + innerBaseY;
            long innerPoint = (long) Float.floatToRawIntBits(innerX) << 32 | Float.floatToRawIntBits(innerY) & 0xffffffffL;
            float outerBaseX = Float.intBitsToFloat(centerXBits);
            float outerX = (float) Math.cos(tickAngleD) * outerDistance + outerBaseX;
            float outerBaseY = Float.intBitsToFloat(centerYBits);
            float outerY = (float) Math.sin(tickAngleD) * outerDistance + outerBaseY;
            DrawTarget.drawLine(scope, tickColor, innerPoint, (long) Float.floatToRawIntBits(outerX) << 32 | Float.floatToRawIntBits(outerY) & 0xffffffffL,
                    rimStroke, null, 480);
        }
        PointBox[] terminals = new PointBox[2];
        float terminalBaseX = Float.intBitsToFloat(centerXBits);
        float terminalDx = 0.47F * size;
        float terminalBaseY = Float.intBitsToFloat(centerYBits);
        float terminalDy = 0.16F * size;
        long leftXBits = Float.floatToRawIntBits(terminalBaseX - terminalDx);
        long leftTerminal = Float.floatToRawIntBits(terminalBaseY - terminalDy) & 0xffffffffL | leftXBits << 32;
        float rightX = Float.intBitsToFloat(centerXBits) + terminalDx;
        float rightY = Float.intBitsToFloat(centerYBits) + terminalDy;
        long rightXBits = Float.floatToRawIntBits(rightX);
        long rightTerminal = Float.floatToRawIntBits(rightY) & 0xffffffffL | rightXBits << 32;
        terminals[0] = new PointBox(leftTerminal);
        terminals[1] = new PointBox(rightTerminal);
        for (PointBox box : (List<PointBox>) CollectionsKt.listOf(terminals)) {
            long terminal = box.value;
            long terminalDark = Palette.DARK;
            long terminalShadow = Palette.withAlpha(0.55F, terminalDark);
            int terminalXBits = (int) (terminal >> 32);
            float shadowX = Float.intBitsToFloat(terminalXBits) + smallUnit;
            int terminalYBits = (int) (terminal & 0xffffffffL);
            float shadowY = Float.intBitsToFloat(terminalYBits) + dialStroke;
            DrawTarget.drawCircle(scope, terminalShadow, size * 0.045F,
                    (long) Float.floatToRawIntBits(shadowX) << 32 | Float.floatToRawIntBits(shadowY) & 0xffffffffL, null, 120);
            long terminalColor = ColorUtil.fromArgb(4287271837L);
            float terminalRadius = size * 0.038F;
            DrawTarget.drawCircle(scope, terminalColor, terminalRadius, terminal, null, 120);
            long glintColor = Palette.withAlpha(0.35F, Palette.LIGHT);
            float glintX = Float.intBitsToFloat(terminalXBits) + lightDx;
            float glintY = Float.intBitsToFloat(terminalYBits) + lightDy;
            DrawTarget.drawCircle(scope, glintColor, dialStroke, (long) Float.floatToRawIntBits(glintX) << 32 | Float.floatToRawIntBits(glintY) & 0xffffffffL,
                    null, 120);
            long terminalOutline = Palette.withAlpha(0.5F, terminalDark);
            StrokeStyle outline = new StrokeStyle(thinStroke, 0.0F, 0, 0, 30);
            DrawTarget.drawCircle(scope, terminalOutline, terminalRadius, terminal, outline, 104);
        }
        // Sagging wire between the two terminals, drawn as a quadratic curve.
        float sag = DrawMath.fmaScale((float) Math.sin(state.time * 1.7F), 0.3F, 0.7F, plateInset);
        int leftXInt = (int) (leftTerminal >> 32);
        float leftX = Float.intBitsToFloat(leftXInt);
        int rightXInt = (int) (rightTerminal >> 32);
        float controlX = (Float.intBitsToFloat(rightXInt) + leftX) * 0.5F;
        int leftYInt = (int) (leftTerminal & 0xffffffffL);
        float leftY = Float.intBitsToFloat(leftYInt);
        int rightYInt = (int) (rightTerminal & 0xffffffffL);
        // The control point sits at the midpoint between the terminals, offset only in y by the
        // sag. The terminals are ±(0.47, 0.16) * size from the center, so the wire crosses the
        // body diagonally.
        float controlY = (Float.intBitsToFloat(rightYInt) + leftY) * 0.5F + sag;
        long controlXBits = Float.floatToRawIntBits(controlX);
        int controlYBits = Float.floatToRawIntBits(controlY);
        DrawPath wire = TrapEffects.PATH_A;
        // PATH_A is shared static state. It is reset before each use, and it is not safe to draw
        // from more than one thread at once.
        wire.reset();
        wire.moveTo(Float.intBitsToFloat(leftXInt), Float.intBitsToFloat(leftYInt));
        long control = controlYBits & 0xffffffffL | controlXBits << 32;
        int controlXInt = (int) (control >> 32);
        float controlPointX = Float.intBitsToFloat(controlXInt);
        int controlYInt = (int) (control & 0xffffffffL);
        wire.quadraticTo(controlPointX, Float.intBitsToFloat(controlYInt), Float.intBitsToFloat(rightXInt), Float.intBitsToFloat(rightYInt));
        DrawTarget.drawPath(scope, wire, Palette.withAlpha(0.45F, Palette.DARK), new StrokeStyle(size * 0.024F, 0.0F, 1, 0, 26), 52);
        long glowBase = Palette.LIGHT;
        DrawTarget.drawPath(scope, wire, DrawMath.fadeColor(charge, 0.55F, 0.35F, lerpColor(warnColor, glowBase, 0.25F)), new StrokeStyle(smallUnit, 0.0F, 1, 0, 26), 52);
        // The spark appears only above 0.3 charge. Below that only the faded glow stroke marks the
        // wire.
        if (charge > 0.3F) {
            // A spark travelling along the wire.
            float t = state.time * 0.9F % 1.0F;
            float u = 1.0F - t;
            // Quadratic Bezier weights (1-t)², 2(1-t)t and t², which always sum to 1; at t = 0.5
            // they are 0.25, 0.5 and 0.25, so the spark passes through the midpoint of the curve
            // drawn from the same three points as the wire.
            float startWeight = u * u;
            float startX = Float.intBitsToFloat(leftXInt) * startWeight;
            float controlWeight = u * 2.0F * t;
            float partialX = Float.intBitsToFloat(controlXInt) * controlWeight + startX;
            float endWeight = t * t;
            float emberX = Float.intBitsToFloat(rightXInt) * endWeight + partialX;
            float startY = Float.intBitsToFloat(leftYInt) * startWeight;
            float partialY = Float.intBitsToFloat(controlYInt) * controlWeight + startY;
            float emberY = Float.intBitsToFloat(rightYInt) * endWeight + partialY;
            DrawTarget.drawCircle(scope, Palette.withAlpha(charge * 0.9F, glowBase), size * 0.018F,
                    (long) Float.floatToRawIntBits(emberX) << 32 | Float.floatToRawIntBits(emberY) & 0xffffffffL, null, 120);
            DrawTarget.drawCircle(scope, Palette.withAlpha(charge * 0.45F, warnColor), size * 0.045F,
                    (long) Float.floatToRawIntBits(emberX) << 32 | Float.floatToRawIntBits(emberY) & 0xffffffffL, null, 120);
        }
        float burst = state.burst;
        // Below 0.02 the burst is skipped entirely. As burst falls from 1 toward 0, spread grows,
        // so the rings widen while their alpha and stroke width shrink.
        if (burst > 0.02F) {
            float spread = 1.0F - burst;
            float burstRadius = DrawMath.fmaScale(spread, 2.0F, 0.35F, size);
            DrawTarget.drawCircle(scope, Palette.withAlpha(burst * 0.9F, glowBase), DrawMath.fmaScale(spread, 1.4F, 0.4F, size * 0.3F), center, null, 120);
            DrawTarget.drawCircle(scope, Palette.withAlpha(burst * 0.6F, ColorUtil.fromArgb(4294948685L)), burstRadius, center, new StrokeStyle(0.14F * size * burst, 0.0F, 0, 0, 30), 104);
            DrawTarget.drawCircle(scope, Palette.withAlpha(burst * 0.35F, accentColor), burstRadius * 1.2F, center, new StrokeStyle(0.06F * size * burst, 0.0F, 0, 0, 30), 104);
            // Burst particles at seeded angles and distances.
            for (int particle = 0; particle < 12; particle++) {
                // The same seed (402) and index give the same values every frame, so particles
                // stay put while the burst fades. Offsets of 13, 26 and 39 give each particle
                // independent values for angle, distance, color mix and radius.
                float particleAngle = hashToUnitFloat(402, particle) * 6.2831855F;
                // Particles land between 0.45 and 1.05 times the burst ring radius.
                float particleDistance = (hashToUnitFloat(402, particle + 13) * 0.6F + 0.45F) * burstRadius;
                long particleColor = Palette.withAlpha(0.75F * burst, lerpColor(ColorUtil.fromArgb(4294955647L), ColorUtil.fromArgb(4294924066L), hashToUnitFloat(402, particle + 26)));
                float particleRadius = (hashToUnitFloat(402, particle + 39) * 0.03F + 0.02F) * size;
                float particleBaseX = Float.intBitsToFloat(centerXBits);
                double particleAngleD = particleAngle;
                float particleX = (float) Math.cos(particleAngleD) * particleDistance + particleBaseX;
                float particleBaseY = Float.intBitsToFloat(centerYBits);
                float particleY = (float) Math.sin(particleAngleD) * particleDistance + particleBaseY;
                DrawTarget.drawCircle(scope, particleColor, particleRadius,
                        (long) Float.floatToRawIntBits(particleX) << 32 | Float.floatToRawIntBits(particleY) & 0xffffffffL, null,
                        120);
            }
        }
        // The aura is shown only while charge is above 0.3, the same threshold as the spark.
        // Multiplying by blink makes it pulse together with the core.
        if (showAura && charge > 0.3F) {
            DrawTarget.drawCircle(scope, Palette.withAlpha(charge * 0.05F * blink, warnColor), size * 0.6F, center, null, 120);
        }
    }
}
