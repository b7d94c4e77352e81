package unnamed;

// Offsets and sizes are packed as two floats in one long: x in the high 32 bits, y in the low 32 bits.
public abstract class RingEffects {
    public static final AnimationClock clock = new AnimationClock();
    public static final ShapeFactory shapeFactory = new ShapeFactory();
    public static final PathBuilder linePath = PathFactory.create();
    public static final PathBuilder secondaryPath = PathFactory.create();
    public static final PathBuilder tertiaryPath = PathFactory.create();

    /**
     * Draws a ring of radius gapRadius around center: a shaped fill, two border circles, 24
     * rotating ticks and one sweeping hand, all tinted from color.
     */
    public static void drawPulse(DrawScope scope, long center, float gapRadius, long color) {
        float innerRadius = gapRadius;
        // Below one pixel of radius nothing is drawn at all, including the borders.
        if (innerRadius < 1.0f) {
            return;
        }
        VariantFactory variant = new VariantFactory(color, 12);
        Shape wedgeShape = shapeFactory.shape(50, center, gapRadius, variant);
        DrawScope.drawImageDefaults(scope, wedgeShape, gapRadius, center, 0.0f, null, 120);
        long outerBorderColor = ColorUtil.withAlpha(0.75f, color);
        float outerBorderWidth = 1.2f + gapRadius * 0.008f;
        StrokeStyle2 outerStroke = new StrokeStyle2(outerBorderWidth, 0.0f, 0, 0, 30);
        DrawScope.drawCircleRadiusDefaults(scope, outerBorderColor, gapRadius, center, outerStroke, 104);

        long innerBorderColor = ColorUtil.withAlpha(0.25f, color);
        float innerBorderWidth = gapRadius * 0.02f;
        float innerBorderRadius = gapRadius * 0.985f;
        StrokeStyle2 innerStroke = new StrokeStyle2(innerBorderWidth, 0.0f, 0, 0, 30);
        DrawScope.drawCircleRadiusDefaults(scope, innerBorderColor, innerBorderRadius, center, innerStroke, 104);

        float clockwiseAngle = clock.elapsed;
        // The tick ring turns at a quarter of the clock rate, while the hand below turns at 1.1
        // times it. The two therefore drift against each other.
        float innerStartAngle = clockwiseAngle * 0.25f;
        for (int i = 0; i < 24; ++i) {
            // 0.2618 is about 2π/24, so the 24 ticks space evenly round the full circle (24 ×
            // 0.2618 ≈ 6.283).
            float angle = innerStartAngle + ((float)i) * 0.2618f;
            // Indices 0, 6, 12 and 18 are major, giving four major ticks a quarter turn apart.
            boolean isMajorTick = i % 6 == 0 ? true : false;
            // Every tick ends on gapRadius (tickEnd). A major tick starts further in, at 0.93
            // rather than 0.965, so it is longer and stands out.
            float radius = (isMajorTick ? 0.93f : 0.965f) * gapRadius;
            long tickColor = ColorUtil.withAlpha(isMajorTick ? 0.8f : 0.35f, color);
            long tickCenter = (long)Float.floatToRawIntBits(Float.intBitsToFloat((int)(center >> 32)) + radius * ((float)Math.cos(angle))) << 32 | (long)Float.floatToRawIntBits(Float.intBitsToFloat((int)(center & 0xFFFFFFFFL)) + radius * ((float)Math.sin(angle))) & 0xFFFFFFFFL;
            long tickEnd = (long)Float.floatToRawIntBits(Float.intBitsToFloat((int)(center >> 32)) + gapRadius * ((float)Math.cos(angle))) << 32 | (long)Float.floatToRawIntBits(Float.intBitsToFloat((int)(center & 0xFFFFFFFFL)) + gapRadius * ((float)Math.sin(angle))) & 0xFFFFFFFFL;
            float tickWidth = gapRadius * 0.01f;
            DrawScope.drawLineWithPathDefaults(scope, tickColor, tickCenter, tickEnd, tickWidth, null, 496);
        }

        float restAngle = clock.elapsed * 1.1f;
        long restColor = ColorUtil.withAlpha(0.22f, color);
        // The hand runs from the centre out to the full gapRadius.
        long restEnd = (long)Float.floatToRawIntBits(Float.intBitsToFloat((int)(center >> 32)) + gapRadius * ((float)Math.cos(restAngle))) << 32 | (long)Float.floatToRawIntBits(Float.intBitsToFloat((int)(center & 0xFFFFFFFFL)) + gapRadius * ((float)Math.sin(restAngle))) & 0xFFFFFFFFL;
        float restWidth = gapRadius * 0.012f;
        DrawScope.drawLineWithPathDefaults(scope, restColor, center, restEnd, restWidth, null, 496);
    }

    /**
     * Draws a spinner scaled by sweepRadius. Blades and a centre bar are rotated by state.angle.
     * Then come concentric arcs, a small centre shape and, once progress starts, flickering
     * sparks. tickStyle sets the arc count, and fillSpace adds a faint disc.
     */
    public static void renderSpinner(DrawScope scope, long center, float sweepRadius, RotatingState state, int tickStyle, long fillColor, long color, boolean fillSpace) {
        // state.angle is in radians. It is turned into degrees for the transform call.
        float strokeColor2 = (float)Math.toDegrees((double)state.angle);
        RenderState record = scope.getDrawContext();
        // The snapshot is taken before the layer opens so both exits can return to it. On success
        // the layer is closed before the restore. On failure restoreOnError gets the same snapshot
        // and the error is rethrown.
        long state0 = record.snapshot();
        record.layers().open();

        // Only the drawing inside this try is rotated. Arcs, centre shape and sparks are drawn
        // after the restore, without the rotation.
        try {
            ((BridgeAdapter)record.bridge).applyTransformOffset(strokeColor2, center);

            // Two blades, mirrored by direction = +1 and -1. The first gets one highlight colour
            // and the second the other.
            for (int i = 0; i < 2; ++i) {
                float direction = i == 0 ? 1.0f : -1.0f;
                // Only x is swung. The blade keeps center's y.
                long blade = (long)Float.floatToRawIntBits(Interpolator2.swing(direction, sweepRadius, 0.22f, Float.intBitsToFloat(((int)(center >> 32))))) << 32 | Float.floatToRawIntBits(Float.intBitsToFloat(((int)(center & 0xFFFFFFFFL)))) & 0xFFFFFFFFL;
                long trailColor = ColorUtil.withAlpha(0.45f, ColorUtil.base);
                float trailLength = sweepRadius * 0.09f;
                float trailStart = Float.intBitsToFloat(((int)(blade >> 32))) - trailLength;
                float trailWidth = sweepRadius * 0.15f;
                float halfWidth = 0.02f * sweepRadius;

                float trailCorner = sweepRadius * 0.03f;
                // The trail is shifted down by halfWidth against the highlight and outline
                // rectangles, which share one origin.
                long trailTopLeft = (long)Float.floatToRawIntBits(trailStart) << 32 | Float.floatToRawIntBits(Float.intBitsToFloat(((int)(blade & 0xFFFFFFFFL))) - trailWidth + halfWidth) & 0xFFFFFFFFL;
                long trailSize = (long)Float.floatToRawIntBits(sweepRadius * 0.18f) << 32 | Float.floatToRawIntBits(sweepRadius * 0.3f) & 0xFFFFFFFFL;
                long trailCornerRadius = (long)Float.floatToRawIntBits(trailCorner) << 32 | Float.floatToRawIntBits(trailCorner) & 0xFFFFFFFFL;
                // Draw order per blade: trail, highlight body, a shorter core strip (0.1 rather
                // than 0.3 of sweepRadius tall), then a stroked outline over the same box as the
                // body.
                DrawScope.drawRectDefaults(scope, trailColor, trailTopLeft, trailSize, trailCornerRadius, null, 240);
                long highlight = i == 0 ? ColorUtil2.opaque(4292363075L) : ColorUtil2.opaque(4282281944L);

                long highlightTopLeft = (long)Float.floatToRawIntBits(Float.intBitsToFloat((int)(blade >> 32)) - trailLength) << 32 | Float.floatToRawIntBits(Float.intBitsToFloat((int)(blade & 0xFFFFFFFFL)) - trailWidth) & 0xFFFFFFFFL;
                long highlightSize = (long)Float.floatToRawIntBits(sweepRadius * 0.18f) << 32 | Float.floatToRawIntBits(sweepRadius * 0.3f) & 0xFFFFFFFFL;
                long highlightCorner = (long)Float.floatToRawIntBits(trailCorner) << 32 | Float.floatToRawIntBits(trailCorner) & 0xFFFFFFFFL;
                DrawScope.drawRectDefaults(scope, highlight, highlightTopLeft, highlightSize, highlightCorner, null, 240);

                long core = ColorUtil.withAlpha(0.25f, ColorUtil.highlight);
                float coreTopLeft = Float.intBitsToFloat(((int)(blade >> 32))) - trailLength;
                float coreWidth = Float.intBitsToFloat(((int)(blade & 0xFFFFFFFFL))) - trailWidth;

                long coreSize = (long)Float.floatToRawIntBits(sweepRadius * 0.18f) << 32 | Float.floatToRawIntBits(sweepRadius * 0.1f) & 0xFFFFFFFFL;
                long coreCorner = (long)Float.floatToRawIntBits(trailCorner) << 32 | Float.floatToRawIntBits(trailCorner) & 0xFFFFFFFFL;
                DrawScope.drawRectDefaults(scope, core, (long)Float.floatToRawIntBits(coreTopLeft) << 32 | Float.floatToRawIntBits(coreWidth) & 0xFFFFFFFFL, coreSize, coreCorner, null, 240);


                long outline = ColorUtil.withAlpha(0.55f, ColorUtil.base);
                StrokeStyle2 outlineStroke = new StrokeStyle2(sweepRadius * 0.02f, 0.0f, 0, 0, 30);

                long outlineTopLeft = (long)Float.floatToRawIntBits(Float.intBitsToFloat((int)(blade >> 32)) - trailLength) << 32 | Float.floatToRawIntBits(Float.intBitsToFloat((int)(blade & 0xFFFFFFFFL)) - trailWidth) & 0xFFFFFFFFL;
                long outlineSize = (long)Float.floatToRawIntBits(sweepRadius * 0.18f) << 32 | Float.floatToRawIntBits(sweepRadius * 0.3f) & 0xFFFFFFFFL;
                long outlineCorner = (long)Float.floatToRawIntBits(trailCorner) << 32 | Float.floatToRawIntBits(trailCorner) & 0xFFFFFFFFL;
                DrawScope.drawRectDefaults(scope, outline, outlineTopLeft, outlineSize, outlineCorner, outlineStroke, 224);
            }

            // The centre bar is drawn last inside the rotated layer so it sits over both blades.
            // Its box is centred on center: 0.48 by 0.11 of sweepRadius, offset by half of each.
            long canvasRect = HashUtil.hashLong(0.2f, fillColor);
            float canvasWidth = sweepRadius * 0.48f;
            float canvasHeight = sweepRadius * 0.11f;
            float canvasX = Float.intBitsToFloat(((int)(center >> 32))) - sweepRadius * 0.24f;
            float canvasY = Float.intBitsToFloat(((int)(center & 0xFFFFFFFFL))) - sweepRadius * 0.055f;
            float canvasCorner = sweepRadius * 0.03f;
            long canvasTopLeft = (long)Float.floatToRawIntBits(canvasX) << 32 | Float.floatToRawIntBits(canvasY) & 0xFFFFFFFFL;
            long canvasSize = (long)Float.floatToRawIntBits(canvasWidth) << 32 | Float.floatToRawIntBits(canvasHeight) & 0xFFFFFFFFL;
            long canvasRadius = (long)Float.floatToRawIntBits(canvasCorner) << 32 | Float.floatToRawIntBits(canvasCorner) & 0xFFFFFFFFL;
            DrawScope.drawRectDefaults(scope, canvasRect, canvasTopLeft, canvasSize, canvasRadius, null, 240);
        } catch(Throwable error) {
            Interpolator2.restoreOnError(record, state0);
            throw error;
        }
        record.layers().close();
        record.restore(state0);

        // tickStyle 0 gives one arc. A negative tickStyle leaves the loop empty, so no arcs are
        // drawn.
        int arcCount = tickStyle + 1;
        for (int index = 0; index < arcCount; ++index) {
            float radius = Interpolator2.stagger(index, 0.06f, 0.26f, sweepRadius);
            long accentArc = ColorUtil.withAlpha(0.3f, ColorUtil.base);
            StrokeStyle2 mainArc = new StrokeStyle2(sweepRadius * 0.045f, 0.0f, 0, 0, 30);
            // Each arc is stroked twice at the same radius: a wide faint base, then a thinner line
            // coloured by progress over it.
            DrawScope.drawCircleRadiusDefaults(scope, accentArc, radius, center, mainArc, 104);
            long mainColor = Interpolator2.mixColor(state.progress, 0.3f, 0.55f, color);
            StrokeStyle2 highlightArc = new StrokeStyle2(sweepRadius * 0.02f, 0.0f, 0, 0, 30);
            DrawScope.drawCircleRadiusDefaults(scope, mainColor, radius, center, highlightArc, 104);
        }

        VariantFactory spinnerVariant = new VariantFactory(color, 2);

        float baseRadius = sweepRadius * 0.1f;
        DrawScope.drawImageDefaults(scope, shapeFactory.shape(44, center, baseRadius, spinnerVariant), baseRadius, center, 0.0f, null, 120);
        // Sparks start only once progress is above 0.05. A NaN progress also returns here, because
        // the test is negated.
        if (!(state.progress > 0.05f)) {
            return;
        }

        for (int segmentIndex = 0; segmentIndex < 5; ++segmentIndex) {
            float baseTick = clock.elapsed;
            // The start angle comes from a hash of the segment index and the clock in thirtieths.
            // It jumps to a new value each time (int)(elapsed * 30) changes instead of turning
            // smoothly.
            float angle = HashUtil.hashUnit(segmentIndex, ((int)(baseTick * 30.0f))) * 6.2831855f;
            PathBuilder path = RingEffects.linePath;
            // The shared static path is cleared for every spark, so earlier points never join the
            // next one.
            path.reset();
            // Each spark starts at 0.12 of sweepRadius and grows by 0.09 per step. After four
            // steps it ends at 0.48 of sweepRadius.
            float segmentRadius = sweepRadius * 0.12f;
            long startPoint = (long)Float.floatToRawIntBits(Float.intBitsToFloat(((int)(center >> 32))) + segmentRadius * ((float)Math.cos(angle))) << 32 | (long)Float.floatToRawIntBits(Float.intBitsToFloat(((int)(center & 0xFFFFFFFFL))) + segmentRadius * ((float)Math.sin(angle))) & 0xFFFFFFFFL;
            path.moveTo(Float.intBitsToFloat(((int)(startPoint >> 32))), Float.intBitsToFloat(((int)(startPoint & 0xFFFFFFFFL))));
            for (int segmentStep = 0; segmentStep < 4; ++segmentStep) {
                segmentRadius += sweepRadius * 0.09f;
                // This hash is keyed per step (segmentIndex * 7 + segmentStep) on a faster
                // 25-per-unit tick. The bends change on a different beat from the start angle.
                float variance = HashUtil.hashUnit(segmentIndex * 7 + segmentStep, ((int)(clock.elapsed * 25.0f)));
                // Subtracting 0.5 centres the bend on the current heading, and 1.1 scales how far
                // it can swing.
                angle += (variance - 0.5f) * 1.1f;
                long nextPoint = (long)Float.floatToRawIntBits(Float.intBitsToFloat(((int)(center >> 32))) + segmentRadius * ((float)Math.cos(angle))) << 32 | (long)Float.floatToRawIntBits(Float.intBitsToFloat(((int)(center & 0xFFFFFFFFL))) + segmentRadius * ((float)Math.sin(angle))) & 0xFFFFFFFFL;
                path.lineTo(Float.intBitsToFloat(((int)(nextPoint >> 32))), Float.intBitsToFloat(((int)(nextPoint & 0xFFFFFFFFL))));
            }

            long tipColor = ColorUtil.withAlpha(state.progress * 0.45f, color);
            float tipWidth = sweepRadius * 0.06f;
            // A wide stroke at 0.45 of progress is drawn first and a thin 0.85 one on top.
            // Swapping them would hide the bright core.
            StrokeStyle2 tipStroke = new StrokeStyle2(tipWidth, 0.0f, 1, 0, 26);
            DrawScope.drawPathDefaults(scope, path, tipColor, tipStroke, 52);

            long centerColor = ColorUtil.withAlpha(state.progress * 0.85f, ColorUtil.highlight);
            float centerWidth = sweepRadius * 0.02f;
            StrokeStyle2 centerStroke = new StrokeStyle2(centerWidth, 0.0f, 1, 0, 26);
            DrawScope.drawPathDefaults(scope, path, centerColor, centerStroke, 52);
        }

        // The disc is filled, not stroked, with alpha 0.2 × progress.
        if (fillSpace) {
            long fillColor2 = ColorUtil.withAlpha(state.progress * 0.2f, color);
            float fillRadius = sweepRadius * 0.8f;
            DrawScope.drawCircleRadiusDefaults(scope, fillColor2, fillRadius, center, null, 120);
        }
    }

    /**
     * Draws a rounded frame of the given size centred on center. Layers: drop shadow, optional
     * glow, shaped fill, border, two highlight strips, a right-edge shade and a dotted line of
     * lights along the longer axis.
     */
    public static void drawFrame(DrawScope scope, long center, float selectRectWidth, float selectRectHeight, long outlineColor, boolean fill, float outlineWidth) {
        long topLeft = (long)Float.floatToRawIntBits(Float.intBitsToFloat(((int)(center >> 32))) - ((float)selectRectWidth) / 2.0f) << 32 | Float.floatToRawIntBits(Float.intBitsToFloat(((int)(center & 0xFFFFFFFFL))) - ((float)selectRectHeight) / 2.0f) & 0xFFFFFFFFL;
        long rectSize = (long)Float.floatToRawIntBits(selectRectWidth) << 32 | Float.floatToRawIntBits(selectRectHeight) & 0xFFFFFFFFL;
        // Despite its name, this is the corner radius: 0.28 of the shorter side. A 100 × 40 frame
        // gets corners of 11.2.
        float strokeWidth = Math.min(selectRectWidth, selectRectHeight) * 0.28f;
        long rectRadius = (long)Float.floatToRawIntBits(strokeWidth) << 32 | Float.floatToRawIntBits(strokeWidth) & 0xFFFFFFFFL;
        long shadowColor = ColorUtil.withAlpha(0.5f, ColorUtil.base);
        float shadowOffset = outlineWidth * 0.5f;
        // The shadow copies the frame box, shifted right by 0.5 and down by 0.8 of outlineWidth.
        float shadowTop = Float.intBitsToFloat(((int)(topLeft & 0xFFFFFFFFL))) + outlineWidth * 0.8f;
        long shadowOrigin = (long)Float.floatToRawIntBits(Float.intBitsToFloat(((int)(topLeft >> 32))) + shadowOffset) << 32 | Float.floatToRawIntBits(shadowTop) & 0xFFFFFFFFL;
        DrawScope.drawRectDefaults(scope, shadowColor, shadowOrigin, rectSize, rectRadius, null, 240);
        if (fill) {
            long glowColor = ColorUtil.withAlpha(0.16f, outlineColor);
            float glowOffset = outlineWidth * 1.2f;
            // The glow grows 1.2 × outlineWidth on every side, so its size grows by 2.4 ×
            // outlineWidth. Its corner grows by outlineWidth to stay concentric.
            long glowOrigin = (long)Float.floatToRawIntBits(Float.intBitsToFloat(((int)(topLeft >> 32))) - glowOffset) << 32 | Float.floatToRawIntBits(Float.intBitsToFloat(((int)(topLeft & 0xFFFFFFFFL))) - glowOffset) & 0xFFFFFFFFL;
            long glowSize = (long)Float.floatToRawIntBits(selectRectWidth + outlineWidth * 2.4f) << 32 | Float.floatToRawIntBits(selectRectHeight + outlineWidth * 2.4f) & 0xFFFFFFFFL;
            long glowRadius = (long)Float.floatToRawIntBits(strokeWidth + outlineWidth) << 32 | Float.floatToRawIntBits(strokeWidth + outlineWidth) & 0xFFFFFFFFL;
            DrawScope.drawRectDefaults(scope, glowColor, glowOrigin, glowSize, glowRadius, null, 240);
        }

        // The fill shape is built from the longer side and clipped to the frame's rounded box.
        float shapeRadius = Math.max(selectRectWidth, selectRectHeight);

        VariantFactory frameVariant = new VariantFactory(outlineColor, 16);
        DrawScope.drawRoundRectDefaults(scope, shapeFactory.shape(60, center, shapeRadius, frameVariant), topLeft, rectSize, rectRadius, null, 240);

        long borderColor = ColorUtil.withAlpha(0.55f, ColorUtil.base);
        long borderOrigin = topLeft;
        long borderSize = rectSize;
        long borderRadius = rectRadius;
        StrokeStyle2 borderStroke = new StrokeStyle2(outlineWidth * 0.35f, 0.0f, 0, 0, 30);
        DrawScope.drawRectDefaults(scope, borderColor, borderOrigin, borderSize, borderRadius, borderStroke, 224);
        // The strip thickness is 0.22 of the shorter side. It is shared by the top strip, the left
        // strip and the right-edge shade.
        float scratchSize = Math.min(selectRectWidth, selectRectHeight) * 0.22f;
        long scratchColor1 = ColorUtil.withAlpha(0.26f, ColorUtil.highlight);
        float scratchInset1 = outlineWidth * 0.25f;
        float scratchTop1 = Float.intBitsToFloat(((int)(topLeft & 0xFFFFFFFFL))) + scratchInset1;
        long scratchOrigin1 = (long)Float.floatToRawIntBits(Float.intBitsToFloat(((int)(topLeft >> 32))) + scratchInset1) << 32 | Float.floatToRawIntBits(scratchTop1) & 0xFFFFFFFFL;
        // The strip is inset 0.25 × outlineWidth at the left and is shorter by 0.5 × outlineWidth,
        // so it also stops 0.25 × outlineWidth short of the right edge.
        float scratchShift1 = selectRectWidth - outlineWidth * 0.5f;
        long scratchSize1 = (long)Float.floatToRawIntBits(scratchShift1) << 32 | Float.floatToRawIntBits(scratchSize) & 0xFFFFFFFFL;
        float scratchRadius1 = strokeWidth * 0.6f;
        long scratchCorner1 = (long)Float.floatToRawIntBits(scratchRadius1) << 32 | Float.floatToRawIntBits(scratchRadius1) & 0xFFFFFFFFL;
        DrawScope.drawRectDefaults(scope, scratchColor1, scratchOrigin1, scratchSize1, scratchCorner1, null, 240);
        long scratchColor2 = ColorUtil.withAlpha(0.16f, ColorUtil.highlight);
        float scratchInset2 = outlineWidth * 0.25f;
        float scratchLeft2 = Float.intBitsToFloat(((int)(topLeft >> 32))) + scratchInset2;
        float scratchTop2 = Float.intBitsToFloat(((int)(topLeft & 0xFFFFFFFFL))) + scratchInset2;
        long scratchOrigin2 = (long)Float.floatToRawIntBits(scratchLeft2) << 32 | Float.floatToRawIntBits(scratchTop2) & 0xFFFFFFFFL;
        float scratchShift2 = selectRectHeight - outlineWidth * 0.5f;
        long scratchSize2 = (long)Float.floatToRawIntBits(scratchSize) << 32 | Float.floatToRawIntBits(scratchShift2) & 0xFFFFFFFFL;
        float scratchRadius2 = strokeWidth * 0.6f;
        long scratchCorner2 = (long)Float.floatToRawIntBits(scratchRadius2) << 32 | Float.floatToRawIntBits(scratchRadius2) & 0xFFFFFFFFL;
        DrawScope.drawRectDefaults(scope, scratchColor2, scratchOrigin2, scratchSize2, scratchCorner2, null, 240);

        long vignetteColor = ColorUtil.withAlpha(0.28f, ColorUtil.base);
        float vignetteInset = outlineWidth * 0.25f;
        // The shade sits flush inside the right edge: left edge = right edge − thickness − inset.
        float vignetteLeft = Float.intBitsToFloat(((int)(topLeft >> 32))) + selectRectWidth - scratchSize - vignetteInset;
        float vignetteTop = Float.intBitsToFloat(((int)(topLeft & 0xFFFFFFFFL))) + vignetteInset;
        float effectiveHeight = selectRectHeight - outlineWidth * 0.5f;
        long vignetteOrigin = (long)Float.floatToRawIntBits(vignetteLeft) << 32 | Float.floatToRawIntBits(vignetteTop) & 0xFFFFFFFFL;
        long vignetteSize = (long)Float.floatToRawIntBits(scratchSize) << 32 | Float.floatToRawIntBits(effectiveHeight) & 0xFFFFFFFFL;
        float vignetteRadius = strokeWidth * 0.6f;
        long vignetteCorner = (long)Float.floatToRawIntBits(vignetteRadius) << 32 | Float.floatToRawIntBits(vignetteRadius) & 0xFFFFFFFFL;
        DrawScope.drawRectDefaults(scope, vignetteColor, vignetteOrigin, vignetteSize, vignetteCorner, null, 240);
        // One dot per five outline widths along the longer side, and never fewer than 2. A
        // 200-wide frame with outlineWidth 4 gets 200 / 20 = 10 dots.
        int dotCount = Math.max(2, (int)(Math.max(selectRectWidth, selectRectHeight) / (outlineWidth * 5.0f)));

        for (int dotIndex = 0; dotIndex < dotCount; ++dotIndex) {
            // Each dot sits at the middle of an equal slot. With 4 dots the fractions are 0.125,
            // 0.375, 0.625 and 0.875.
            float span = (((float)dotIndex) + 0.5f) / ((float)dotCount);
            // A tall frame, or a square one, gets a vertical line at center's x. A wide frame gets
            // a horizontal line at center's y.
            long dotPoint = selectRectHeight >= selectRectWidth ? (long)Float.floatToRawIntBits(Float.intBitsToFloat(((int)(center >> 32)))) << 32 | (long)Float.floatToRawIntBits(Float.intBitsToFloat(((int)(topLeft & 0xFFFFFFFFL))) + span * selectRectHeight) & 0xFFFFFFFFL : (long)Float.floatToRawIntBits(Float.intBitsToFloat(((int)(topLeft >> 32))) + span * selectRectWidth) << 32 | (long)Float.floatToRawIntBits(Float.intBitsToFloat(((int)(center & 0xFFFFFFFFL)))) & 0xFFFFFFFFL;
            float dotRadius1 = outlineWidth * 0.46f;
            long dotColor1 = ColorUtil.withAlpha(0.45f, ColorUtil.base);
            float dotShift1 = Float.intBitsToFloat(((int)(dotPoint >> 32)));
            // The dark underlay sits 0.1 × outlineWidth lower than the dot. It shows as a shadow
            // below the glow dot drawn over it.
            float dotShift2 = Float.intBitsToFloat(((int)(dotPoint & 0xFFFFFFFFL))) + outlineWidth * 0.1f;
            long dotOrigin1 = (long)Float.floatToRawIntBits(dotShift1) << 32 | Float.floatToRawIntBits(dotShift2) & 0xFFFFFFFFL;
            DrawScope.drawCircleRadiusDefaults(scope, dotColor1, dotRadius1, dotOrigin1, null, 120);
            long dotColor2 = ColorUtil.withAlpha(0.65f, Palette.glow);
            float dotRadius2 = outlineWidth * 0.38f;
            DrawScope.drawCircleRadiusDefaults(scope, dotColor2, dotRadius2, dotPoint, null, 120);
            long dotColor3 = ColorUtil.withAlpha(0.45f, ColorUtil.highlight);
            float dotRadius3 = outlineWidth * 0.14f;
            // The small highlight is pushed up and left by 0.09 × outlineWidth on both axes, on
            // top of the glow dot.
            float dotShift3 = Float.intBitsToFloat(((int)(dotPoint >> 32))) - outlineWidth * 0.09f;
            float dotShift4 = Float.intBitsToFloat(((int)(dotPoint & 0xFFFFFFFFL))) - outlineWidth * 0.09f;
            long dotOrigin2 = (long)Float.floatToRawIntBits(dotShift3) << 32 | Float.floatToRawIntBits(dotShift4) & 0xFFFFFFFFL;
            DrawScope.drawCircleRadiusDefaults(scope, dotColor3, dotRadius3, dotOrigin2, null, 120);
        }
    }
}
