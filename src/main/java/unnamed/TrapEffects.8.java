package unnamed;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TrapEffects {
    public static final TrapEffects INSTANCE = new TrapEffects();
    public static final List TRAP_TYPES = CollectionsKt.listOf(new String[]{"MINE", "SPIKES", "GLUE", "BOMB", "ANTIHEAL", "BANK", "SNIPER", "DUAL", "L_SHAPE", "TESLA_MEGA"});
    public static final Registry REGISTRY = new Registry();
    public static final BombRenderer RENDERER = new BombRenderer();
    public static final f6 OUTLINE_PAINT = PathFactory.create();
    public static final f6 FILL_PAINT = PathFactory.create();
    public static final f6 cachedPathC = PathFactory.create();
    public static final long BASE_COLOR = ColorUtil2.fromArgb(4290298572L);

    public static void drawBossAttack(a10 scope, long center, float unit, TrapState state, int level, long trapColor,
            long glowColor, boolean active, AttackPlan plan) {
        List offsets = plan.offsets;
        // An empty plan falls back to the TESLA_MEGA offsets, which keeps the bounding-box passes
        // below from ever seeing an empty list as long as those offsets are non-empty.
        List list = offsets.isEmpty() ? getOffsets("TESLA_MEGA") : offsets;
        drawTrapTiles(scope, center, unit, list, trapColor, glowColor, level, 901);
        Pair scaledSize = getScaledSize(list, unit);
        // The frame, emitter, cells and halo all scale from the smaller of the two scaled
        // dimensions, so a wide, flat layout never spills past its short side.
        float halfExtent = Math.min(((Number) scaledSize.first).floatValue(), ((Number) scaledSize.second).floatValue()) * 0.5F;
        // Sine of phase times 2.2 is mapped from [-1, 1] to [0.1, 1.0] and clamped; state.floor
        // then sets a lower bound, so for example a floor of 0.3 keeps pulse at 0.3 or more even
        // at the trough.
        float pulse = Math.max(MathUtil.clamp((float) Math.sin(state.phase * 2.2F) * 0.45F + 0.55F, 0.0F, 1.0F), state.floor);
        float frameRadius = 0.93F * halfExtent;
        // Dashed square frame: every other ninth of each side is drawn
        for (int side = 0; side < 4; side++) {
            boolean horizontal = side % 2 == 0;
            // Sides 0 and 1 lie on the negative offset, sides 2 and 3 on the positive one; with
            // horizontal alternating by parity, this yields top, left, bottom and right.
            float sign = side < 2 ? -1.0F : 1.0F;
            for (int dash = 0; dash < 9; dash++) {
                if (dash % 2 != 1) {
                    // Each side runs over t in [-0.5, 0.5], split into nine slices; dash 0 covers
                    // -0.5 to about -0.389 and only even dashes are drawn, so five dashes with
                    // four gaps sit on each side.
                    float startT = dash / 9.0F - 0.5F;
                    float endT = (dash + 1) / 9.0F - 0.5F;
                    long start;
                    if (horizontal) {
                        float x = Interpolator2.interpolate(startT, frameRadius, 2.0F, Float.intBitsToFloat((int) (center >> 32)));
                        float y = sign * frameRadius + Float.intBitsToFloat((int) (center & 0xffffffffL));
                        // Points travel as one long: the float bits of x in the high 32 bits and y
                        // in the low 32 bits. The mask on y keeps its sign bit from filling the x
                        // half.
                        start = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
                    } else {
                        float x = sign * frameRadius + Float.intBitsToFloat((int) (center >> 32));
                        float y = Interpolator2.interpolate(startT, frameRadius, 2.0F, Float.intBitsToFloat((int) (center & 0xffffffffL)));
                        start = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
                    }
                    long end;
                    if (horizontal) {
                        float x = Interpolator2.interpolate(endT, frameRadius, 2.0F, Float.intBitsToFloat((int) (center >> 32)));
                        float y = sign * frameRadius + Float.intBitsToFloat((int) (center & 0xffffffffL));
                        end = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
                    } else {
                        float x = sign * frameRadius + Float.intBitsToFloat((int) (center >> 32));
                        float y = Interpolator2.interpolate(endT, frameRadius, 2.0F, Float.intBitsToFloat((int) (center & 0xffffffffL)));
                        end = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
                    }
                    a10.b0(scope, ColorUtil.withAlpha(0.55F, ColorUtil2.fromArgb(4294951175L)), start, end, unit * 0.055F, null, 496);
                }
            }
        }
        f6 path = OUTLINE_PAINT;
        // Coils at the four corners of the frame
        for (int corner = 0; corner < 4; corner++) {
            // Corner parity selects left or right and corner < 2 selects top, so the four coils
            // land on the four diagonal corners at 0.82 of the frame radius.
            float cornerX = corner % 2 == 0 ? -1.0F : 1.0F;
            float cornerY = corner < 2 ? -1.0F : 1.0F;
            float x = Interpolator2.interpolate(cornerX, frameRadius, 0.82F, Float.intBitsToFloat((int) (center >> 32)));
            float y = Interpolator2.interpolate(cornerY, frameRadius, 0.82F, Float.intBitsToFloat((int) (center & 0xffffffffL)));
            long coilCenter = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
            float coilRadius = unit * 0.17F;
            long shadowColor = ColorUtil.withAlpha(0.55F, ColorUtil.base);
            float coilX = Float.intBitsToFloat((int) (coilCenter >> 32));
            float coilY = Float.intBitsToFloat((int) (coilCenter & 0xffffffffL));
            float shadowX = unit * 0.02F + coilX;
            float shadowY = unit * 0.026F + coilY;
            a10.T(scope, shadowColor, 1.12F * coilRadius,
                    (long) Float.floatToRawIntBits(shadowX) << 32 | Float.floatToRawIntBits(shadowY) & 0xffffffffL, null, 120);
            SeedHolder seedHolder = new SeedHolder(25);
            a10.L0(scope, RENDERER.createBrush(96, coilCenter, coilRadius, seedHolder), coilRadius, coilCenter, 0.0F, null, 120);
            // OUTLINE_PAINT is one shared static path reused for every shape here, so it must be
            // reset with i() before each new figure or the earlier geometry gets stroked again.
            path.i();
            for (int spoke = 0; spoke < 12; spoke++) {
                // 0.5235988 is pi/6, so the twelve spokes are evenly spaced at 30 degrees, each
                // running from 0.72 of the coil radius out to its rim.
                double angle = spoke * 0.5235988F;
                float innerX = Interpolator2.interpolate((float) Math.cos(angle), coilRadius, 0.72F, coilX);
                path.f(innerX, Interpolator2.interpolate((float) Math.sin(angle), coilRadius, 0.72F, coilY));
                float outerX = (float) Math.cos(angle) * coilRadius + coilX;
                path.e(outerX, (float) Math.sin(angle) * coilRadius + coilY);
            }
            long baseColor = ColorUtil.base;
            float outlineWidth = unit * 0.016F;
            a10.K0(scope, path, ColorUtil.withAlpha(0.4F, baseColor), new StrokeStyle2(outlineWidth, 0.0F, 0, 0, 30), 52);
            a10.T(scope, ColorUtil.withAlpha(0.55F, baseColor), coilRadius, coilCenter, new StrokeStyle2(outlineWidth, 0.0F, 0, 0, 30), 104);
            float coreRadius = coilRadius * 0.34F;
            a10.T(scope, ColorUtil2.fromArgb(4293452500L), coreRadius, coilCenter, null, 120);
            a10.T(scope, Interpolator2.mixColor(pulse, 0.45F, 0.35F, glowColor), coilRadius * 0.2F, coilCenter, null, 120);
            a10.T(scope, ColorUtil.withAlpha(0.4F, baseColor), coreRadius, coilCenter, new StrokeStyle2(unit * 0.01F, 0.0F, 0, 0, 30), 104);
        }
        // Bounding box of the tile offsets
        Iterable iterable = list;
        Iterator iterator = iterable.iterator();
        if (iterator.hasNext()) {
            // Four passes over the same offsets find minX, maxX, minY and maxY; each pass seeds
            // from its first element, so an empty list would leave nothing to compare and falls
            // through to Checks.unreachable.
            int minX = ((Number) ((Pair) iterator.next()).first).intValue();
            while (iterator.hasNext()) {
                int value = ((Number) ((Pair) iterator.next()).first).intValue();
                if (minX > value) {
                    minX = value;
                }
            }
            Iterator iterator2 = iterable.iterator();
            if (iterator2.hasNext()) {
                int maxX = ((Number) ((Pair) iterator2.next()).first).intValue();
                while (iterator2.hasNext()) {
                    int value = ((Number) ((Pair) iterator2.next()).first).intValue();
                    if (maxX < value) {
                        maxX = value;
                    }
                }
                Iterator iterator3 = iterable.iterator();
                if (iterator3.hasNext()) {
                    int minY = ((Number) ((Pair) iterator3.next()).second).intValue();
                    while (iterator3.hasNext()) {
                        int value = ((Number) ((Pair) iterator3.next()).second).intValue();
                        if (minY > value) {
                            minY = value;
                        }
                    }
                    Iterator iterator4 = iterable.iterator();
                    if (iterator4.hasNext()) {
                        int maxY = ((Number) ((Pair) iterator4.next()).second).intValue();
                        while (iterator4.hasNext()) {
                            int value = ((Number) ((Pair) iterator4.next()).second).intValue();
                            if (maxY < value) {
                                maxY = value;
                            }
                        }
                        // The midpoint of the bounding box re-centres the offsets on center; a
                        // 3-wide layout from x=0 to x=2 gives midX = 1, so the nodes sit at -1, 0
                        // and +1 times 0.62 unit.
                        float midX = (minX + maxX) / 2.0F;
                        float midY = (minY + maxY) / 2.0F;
                        ArrayList nodes = new ArrayList<>(ListUtil.capacityFor(iterable, 10));
                        for (Pair offset : (Iterable<Pair>) iterable) {
                            float x = (((Number) offset.first).floatValue() - midX) * unit * 0.62F + Float.intBitsToFloat((int) (center >> 32));
                            float y = (((Number) offset.second).floatValue() - midY) * unit * 0.62F + Float.intBitsToFloat((int) (center & 0xffffffffL));
                            nodes.add(PackedPoint.of((long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL));
                        }
                        float ringBase = halfExtent * 0.74F;
                        for (int ring = 0; ring < 2; ring++) {
                            float ringIndex = ring;
                            // The second ring sits 0.055 unit inside the first; both shrink with
                            // halfExtent, not with the node layout.
                            float pulseRadius = ringBase - ringIndex * unit * 0.055F;
                            buildPolygon(path, center, pulseRadius, 0.995F * pulseRadius, 0.0F, 40);
                            a10.K0(scope, path, ColorUtil.withAlpha(0.5F, ColorUtil.base), new StrokeStyle2(unit * 0.085F, 0.0F, 0, 0, 30), 52);
                            SeedHolder seedHolder = new SeedHolder(26);
                            a10.x(scope, path, RENDERER.createBrush(91, center, pulseRadius, seedHolder), 0.0F, new StrokeStyle2(unit * 0.06F, 0.0F, 0, 0, 30), 52);
                            a10.K0(scope, path, ColorUtil.withAlpha(0.22F, ColorUtil.accent), new StrokeStyle2(unit * 0.016F, 0.0F, 0, 0, 30), 52);
                            // Sparks are drawn only while pulse is above 0.2, so they drop out
                            // near the trough of the pulse.
                            if (pulse > 0.2F) {
                                float spin = 2.1F * ringIndex + state.angle * 2.4F;
                                for (int spark = 0; spark < 3; spark++) {
                                    long sparkColor = ColorUtil.withAlpha(pulse * 0.55F, ColorUtil2.fromArgb(4288475391L));
                                    // 2.0944 is about 2*pi/3, which spaces the three sparks 120
                                    // degrees apart; ring 1 is turned a further 2.1 radians so the
                                    // two rings' sparks do not overlap.
                                    double angle = spark * 2.0944F + spin;
                                    float sparkX = (float) Math.cos(angle) * pulseRadius + Float.intBitsToFloat((int) (center >> 32));
                                    float sparkY = (float) Math.sin(angle) * pulseRadius + Float.intBitsToFloat((int) (center & 0xffffffffL));
                                    a10.T(scope, sparkColor, unit * 0.03F,
                                            (long) Float.floatToRawIntBits(sparkX) << 32 | Float.floatToRawIntBits(sparkY) & 0xffffffffL, null, 120);
                                    long coreColor = ColorUtil.withAlpha(0.75F * pulse, ColorUtil.accent);
                                    a10.T(scope, coreColor, unit * 0.012F,
                                            (long) Float.floatToRawIntBits(sparkX) << 32 | Float.floatToRawIntBits(sparkY) & 0xffffffffL, null, 120);
                                }
                            }
                        }
                        Iterator nodeIterator = nodes.iterator();
                        int index = 0;
                        while (nodeIterator.hasNext()) {
                            int nextIndex = index + 1;
                            long node = ((PackedPoint) nodeIterator.next()).bits;
                            long shadowColor = ColorUtil.withAlpha(0.55F, ColorUtil.base);
                            float nodeX = Float.intBitsToFloat((int) (node >> 32));
                            float nodeY = Float.intBitsToFloat((int) (node & 0xffffffffL));
                            float smallRadius = unit * 0.02F;
                            float shadowY = 0.028F * unit + nodeY;
                            a10.T(scope, shadowColor, 0.13F * unit,
                                    (long) Float.floatToRawIntBits(nodeX + smallRadius) << 32 | Float.floatToRawIntBits(shadowY) & 0xffffffffL, null, 120);
                            // Layers are drawn from 2 down to 0 so the largest disc goes down
                            // first and the smaller ones stay visible on top of it.
                            for (int layer = 2; layer >= 0; layer--) {
                                float layerRadius = Interpolator2.stepScale(layer, 0.022F, 0.075F, unit);
                                SeedHolder seedHolder = new SeedHolder(17);
                                a10.L0(scope, RENDERER.createBrush(92, node, layerRadius, seedHolder), layerRadius, node, 0.0F, null, 120);
                                a10.T(scope, ColorUtil.withAlpha(0.4F, ColorUtil.base), layerRadius, node, new StrokeStyle2(unit * 0.01F, 0.0F, 0, 0, 30), 104);
                            }
                            long capColor = ColorUtil2.fromArgb(4290015279L);
                            float capRadius = unit * 0.05F;
                            a10.T(scope, capColor, capRadius, node, null, 120);
                            long glintColor = ColorUtil.withAlpha(0.35F, ColorUtil.accent);
                            float glintX = Interpolator2.interpolate(unit, -0.42F, 0.018F, nodeX);
                            float glintY = Interpolator2.interpolate(unit, -0.52F, 0.018F, nodeY);
                            a10.T(scope, glintColor, smallRadius,
                                    (long) Float.floatToRawIntBits(glintX) << 32 | Float.floatToRawIntBits(glintY) & 0xffffffffL, null, 120);
                            long baseColor = ColorUtil.base;
                            float rimWidth = unit * 0.012F;
                            a10.T(scope, ColorUtil.withAlpha(0.5F, baseColor), capRadius, node, new StrokeStyle2(rimWidth, 0.0F, 0, 0, 30), 104);
                            // The heading points away from center, so every wire curls outwards
                            // from the middle of the layout.
                            float heading = (float) Math.atan2(nodeY - Float.intBitsToFloat((int) (center & 0xffffffffL)),
                                    nodeX - Float.intBitsToFloat((int) (center >> 32)));
                            // Curved wire leading outwards from the node
                            path.i();
                            path.f(nodeX, nodeY);
                            double direction = heading;
                            // The control point sits 0.22 unit along the heading and 0.1 unit
                            // sideways, which bends the wire; the tip sits 0.4 unit straight out.
                            float controlX = Interpolator2.interpolate((float) Math.cos(direction), unit, 0.22F, nodeX)
                                    - (float) Math.sin(direction) * unit * 0.1F;
                            float controlBaseY = Interpolator2.interpolate((float) Math.sin(direction), unit, 0.22F, nodeY);
                            float controlY = Interpolator2.interpolate((float) Math.cos(direction), unit, 0.1F, controlBaseY);
                            float tipX = Interpolator2.interpolate((float) Math.cos(direction), unit, 0.4F, nodeX);
                            path.h(controlX, controlY, tipX, Interpolator2.interpolate((float) Math.sin(direction), unit, 0.4F, nodeY));
                            a10.K0(scope, path, ColorUtil.withAlpha(0.45F, baseColor), new StrokeStyle2(unit * 0.045F, 0.0F, 1, 0, 26), 52);
                            a10.K0(scope, path, ColorUtil2.fromArgb(4286206504L), new StrokeStyle2(unit * 0.03F, 0.0F, 1, 0, 26), 52);
                            // Small ticks along the quadratic curve of the wire
                            for (int tick = 0; tick < 5; tick++) {
                                // Ticks sample the same quadratic Bezier used for the wire,
                                // (1-t)^2*P0 + 2(1-t)t*C + t^2*P1, at t = 0.1, 0.3, 0.5, 0.7 and
                                // 0.9, so they land mid-segment and never on the ends.
                                float t = (tick + 0.5F) / 5.0F;
                                float inv = 1.0F - t;
                                float inv2 = inv * inv;
                                float startTermX = nodeX * inv2;
                                float blend = inv * 2.0F * t;
                                // The control point is recomputed here rather than taken from
                                // controlX and controlY; it has to stay the same as the path.h
                                // arguments above or the ticks drift off the wire.
                                float controlTermX = (Interpolator2.interpolate((float) Math.cos(direction), unit, 0.22F, nodeX)
                                        - (float) Math.sin(direction) * unit * 0.1F) * blend + startTermX;
                                float t2 = t * t;
                                float tickX = ((float) Math.cos(direction) * unit * 0.4F + nodeX) * t2 + controlTermX;
                                float startTermY = nodeY * inv2;
                                float bendY = Interpolator2.interpolate((float) Math.sin(direction), unit, 0.22F, nodeY);
                                float controlTermY = ((float) Math.cos(direction) * unit * 0.1F + bendY) * blend + startTermY;
                                float tickY = ((float) Math.sin(direction) * unit * 0.4F + nodeY) * t2 + controlTermY;
                                a10.b0(scope, ColorUtil.withAlpha(0.14F, ColorUtil.accent),
                                        (long) Float.floatToRawIntBits(tickX - rimWidth) << 32
                                        | Float.floatToRawIntBits(tickY) & 0xffffffffL,
                                        (long) Float.floatToRawIntBits(tickX + rimWidth) << 32
                                        | Float.floatToRawIntBits(tickY) & 0xffffffffL, unit * 0.008F, null, 496);
                            }
                            if (pulse > 0.5F) {
                                // Taking the index modulo size links the last node back to the
                                // first, so arcs close the ring; a single node links to itself.
                                long next = ((PackedPoint) nodes.get(nextIndex % nodes.size())).bits;
                                // The hash seed advances with phase times 9, so which node pairs
                                // arc changes in steps as the phase moves; about 38% of the pairs
                                // pass the 0.62 cut at any one step.
                                if (hashToUnitFloat(902, (int) (state.phase * 9.0F) + index) > 0.62F) {
                                    appendJaggedSegment(path, node, next, unit * 0.1F, index * 31 + 902 + (int) (state.phase * 20.0F));
                                    a10.K0(scope, path, ColorUtil.withAlpha(pulse * 0.3F, glowColor), new StrokeStyle2(unit * 0.04F, 0.0F, 1, 0, 26), 52);
                                    a10.K0(scope, path, ColorUtil.withAlpha(pulse * 0.55F, ColorUtil.accent), new StrokeStyle2(rimWidth, 0.0F, 1, 0, 26), 52);
                                }
                            }
                            index = nextIndex;
                        }
                        // Stacked cells, drawn from the bottom one upwards
                        int cellCount = level + 4;
                        f6 highlights = FILL_PAINT;
                        // Cells go from the top index down to 0 so the bottom, widest cell is
                        // drawn last and overlaps the narrower ones above it.
                        for (int cell = level + 3; cell > -1; cell--) {
                            // t runs from 1 for the top cell to 0 for the bottom one, so the
                            // radius shrinks from 0.44 to 0.20 of halfExtent while each cell rises
                            // by up to 0.11 unit.
                            float t = cell / (cellCount - 1.0F);
                            float cellRadius = (0.44F - 0.24F * t) * halfExtent;
                            float stackX = Float.intBitsToFloat((int) (center >> 32));
                            float stackY = Float.intBitsToFloat((int) (center & 0xffffffffL)) - unit * 0.11F * t;
                            long cellCenter = (long) Float.floatToRawIntBits(stackX) << 32
                                    | Float.floatToRawIntBits(stackY) & 0xffffffffL;
                            long shadowColor = ColorUtil.withAlpha(0.4F, ColorUtil.base);
                            float cellX = Float.intBitsToFloat((int) (cellCenter >> 32));
                            float cellY = Float.intBitsToFloat((int) (cellCenter & 0xffffffffL));
                            float shadowX = 0.015F * unit + (cellX - cellRadius);
                            float cellHalfHeight = cellRadius * 0.96F;
                            float shadowY = 0.035F * unit + (cellY - cellHalfHeight);
                            float cellWidth = cellRadius * 2.0F;
                            float cellHeight = 1.92F * cellRadius;
                            a10.D(scope, shadowColor,
                                    (long) Float.floatToRawIntBits(shadowX) << 32 | Float.floatToRawIntBits(shadowY) & 0xffffffffL,
                                    (long) Float.floatToRawIntBits(cellWidth) << 32
                                    | Float.floatToRawIntBits(cellHeight) & 0xffffffffL, null, 120);
                            SeedHolder seedHolder = new SeedHolder(18);
                            DrawShape cellBrush = RENDERER.createBrush(93, cellCenter, cellRadius, seedHolder);
                            float left = cellX - cellRadius;
                            float top = cellY - cellHalfHeight;
                            a10.M0(scope, cellBrush,
                                    (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL,
                                    (long) Float.floatToRawIntBits(cellWidth) << 32
                                    | Float.floatToRawIntBits(cellHeight) & 0xffffffffL);
                            path.i();
                            highlights.i();
                            for (int row = 0; row < 7; row++) {
                                // Seven rows span from -0.8 to +0.8 of the radius in steps of
                                // 1.6/6; each half-width comes from the ellipse equation, and the
                                // max with 0 keeps the square root clear of negative values.
                                float rowY = cellRadius * 1.6F / 6.0F * row + (cellY - cellRadius * 0.8F);
                                float rel = (rowY - cellY) / cellHalfHeight;
                                float halfWidth = (float) Math.sqrt(Math.max(0.0F, 1.0F - (rowY - cellY) / cellHalfHeight * rel)) * cellRadius;
                                path.f(cellX - halfWidth, rowY);
                                path.e(cellX + halfWidth, rowY);
                                // A second set of lines, 0.012 unit higher, goes into the other
                                // shared path so the highlight and the groove are stroked
                                // separately.
                                float highlightY = rowY - unit * 0.012F;
                                highlights.f(cellX - halfWidth, highlightY);
                                highlights.e(cellX + halfWidth, highlightY);
                            }
                            long baseColor = ColorUtil.base;
                            float outlineWidth = unit * 0.016F;
                            a10.K0(scope, path, ColorUtil.withAlpha(0.4F, baseColor), new StrokeStyle2(outlineWidth, 0.0F, 0, 0, 30), 52);
                            a10.K0(scope, highlights, ColorUtil.withAlpha(0.4F, ColorUtil2.fromArgb(4293968010L)), new StrokeStyle2(unit * 0.008F, 0.0F, 0, 0, 30), 52);
                            long rimColor = ColorUtil.withAlpha(0.5F, baseColor);
                            a10.D(scope, rimColor,
                                    (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL,
                                    (long) Float.floatToRawIntBits(cellWidth) << 32
                                    | Float.floatToRawIntBits(cellHeight) & 0xffffffffL, new StrokeStyle2(outlineWidth, 0.0F, 0, 0, 30), 104);
                            long shineColor = ColorUtil.withAlpha(0.16F, ColorUtil.accent);
                            float shineX = cellX - cellRadius * 0.9F;
                            float shineY = cellY - 0.86F * cellRadius;
                            a10.D(scope, shineColor,
                                    (long) Float.floatToRawIntBits(shineX) << 32 | Float.floatToRawIntBits(shineY) & 0xffffffffL,
                                    (long) Float.floatToRawIntBits(cellRadius * 0.5F) << 32
                                    | Float.floatToRawIntBits(cellRadius * 1.5F) & 0xffffffffL, null, 120);
                        }
                        // Emitter head on top of the stack
                        int centerYBits = (int) (center & 0xffffffffL);
                        // The emitter sits above the top cell: that cell's rise of 0.11 unit times
                        // t = 1, plus a further 0.06 unit.
                        float topY = Float.intBitsToFloat(centerYBits) - unit * 0.11F * 1.0F;
                        int centerXBits = (int) (center >> 32);
                        long emitter = (long) Float.floatToRawIntBits(Float.intBitsToFloat(centerXBits)) << 32
                                | Float.floatToRawIntBits(topY - unit * 0.06F) & 0xffffffffL;
                        float emitterRadius = 0.36F * halfExtent;
                        long baseColor = ColorUtil.base;
                        long shadowColor = ColorUtil.withAlpha(0.45F, baseColor);
                        float emitterX = Float.intBitsToFloat((int) (emitter >> 32));
                        float emitterHalfWidth = 1.12F * emitterRadius;
                        float emitterY = Float.intBitsToFloat((int) (emitter & 0xffffffffL));
                        float emitterHalfHeight = 0.46F * emitterRadius;
                        float glowWidth = unit * 0.03F;
                        float shadowX = unit * 0.02F + (emitterX - emitterHalfWidth);
                        float shadowY = emitterY - emitterHalfHeight + glowWidth;
                        float emitterWidth = 2.24F * emitterRadius;
                        float emitterHeight = emitterRadius * 0.92F;
                        a10.D(scope, shadowColor,
                                (long) Float.floatToRawIntBits(shadowX) << 32 | Float.floatToRawIntBits(shadowY) & 0xffffffffL,
                                (long) Float.floatToRawIntBits(emitterWidth) << 32 | Float.floatToRawIntBits(emitterHeight) & 0xffffffffL,
                                null, 120);
                        SeedHolder seedHolder = new SeedHolder(19);
                        DrawShape emitterBrush = RENDERER.createBrush(94, emitter, emitterRadius, seedHolder);
                        float emitterLeft = emitterX - emitterHalfWidth;
                        float emitterTop = emitterY - emitterHalfHeight;
                        a10.M0(scope, emitterBrush,
                                (long) Float.floatToRawIntBits(emitterLeft) << 32 | Float.floatToRawIntBits(emitterTop) & 0xffffffffL,
                                (long) Float.floatToRawIntBits(emitterWidth) << 32 | Float.floatToRawIntBits(emitterHeight) & 0xffffffffL);
                        long slotColor = ColorUtil2.fromArgb(4280948744L);
                        float slotHalfWidth = emitterRadius * 0.4F;
                        float slotHalfHeight = emitterRadius * 0.17F;
                        float slotWidth = emitterRadius * 0.8F;
                        float slotHeight = emitterRadius * 0.34F;
                        a10.D(scope, slotColor,
                                (long) Float.floatToRawIntBits(emitterX - slotHalfWidth) << 32
                                | Float.floatToRawIntBits(emitterY - slotHalfHeight) & 0xffffffffL,
                                (long) Float.floatToRawIntBits(slotWidth) << 32 | Float.floatToRawIntBits(slotHeight) & 0xffffffffL,
                                null, 120);
                        long slotRimColor = ColorUtil.withAlpha(0.45F, baseColor);
                        float sparkWidth = unit * 0.012F;
                        a10.D(scope, slotRimColor,
                                (long) Float.floatToRawIntBits(emitterX - slotHalfWidth) << 32
                                | Float.floatToRawIntBits(emitterY - slotHalfHeight) & 0xffffffffL,
                                (long) Float.floatToRawIntBits(slotWidth) << 32 | Float.floatToRawIntBits(slotHeight) & 0xffffffffL,
                                new StrokeStyle2(sparkWidth, 0.0F, 0, 0, 30), 104);
                        // Rings growing from the slot to the outline of the emitter
                        for (int step = 1; step <= 5; step++) {
                            // Five inset outlines at t = 1/6 to 5/6 blend the slot rectangle into
                            // the emitter rectangle, so t = 0 would be the slot and t = 1 the
                            // outline itself.
                            float t = step / 6.0F;
                            long ringColor = ColorUtil.withAlpha(0.13F, ColorUtil.base);
                            float ringX = emitterX - emitterHalfWidth * t;
                            float s = 1.0F - t;
                            float ringY = emitterY - emitterHalfHeight * t - slotHalfHeight * s;
                            a10.D(scope, ringColor,
                                    (long) Float.floatToRawIntBits(ringX - slotHalfWidth * s) << 32
                                    | Float.floatToRawIntBits(ringY) & 0xffffffffL,
                                    (long) Float.floatToRawIntBits(slotWidth * s + emitterWidth * t) << 32
                                    | Float.floatToRawIntBits(slotHeight * s + emitterHeight * t) & 0xffffffffL,
                                    new StrokeStyle2(unit * 0.008F, 0.0F, 0, 0, 30), 104);
                        }
                        long shineColor = ColorUtil.withAlpha(0.3F, ColorUtil.accent);
                        float shineX = emitterX - 0.95F * emitterRadius;
                        float shineY = emitterY - 0.38F * emitterRadius;
                        a10.D(scope, shineColor,
                                (long) Float.floatToRawIntBits(shineX) << 32 | Float.floatToRawIntBits(shineY) & 0xffffffffL,
                                (long) Float.floatToRawIntBits(0.7F * emitterRadius) << 32
                                | Float.floatToRawIntBits(emitterRadius * 0.22F) & 0xffffffffL, null, 120);
                        long rimColor = ColorUtil.withAlpha(0.55F, ColorUtil.base);
                        a10.D(scope, rimColor,
                                (long) Float.floatToRawIntBits(emitterLeft) << 32 | Float.floatToRawIntBits(emitterTop) & 0xffffffffL,
                                (long) Float.floatToRawIntBits(emitterWidth) << 32 | Float.floatToRawIntBits(emitterHeight) & 0xffffffffL,
                                new StrokeStyle2(unit * 0.018F, 0.0F, 0, 0, 30), 104);
                        int arcCount = level + 6;
                        path.i();
                        for (int arc = 0; arc < arcCount; arc++) {
                            // Arc angles are hashed from phase times 6 plus the arc index, so they
                            // jump in steps rather than turning smoothly; arc lengths hash on the
                            // index alone and scale with pulse, so at pulse 0 the arcs shrink to
                            // points.
                            float arcAngle = hashToUnitFloat(903, (int) (state.phase * 6.0F) + arc) * 6.2831855F;
                            double angle = arcAngle;
                            float startX = Interpolator2.interpolate((float) Math.cos(angle), emitterRadius, 1.05F, emitterX);
                            float startY = Interpolator2.interpolate((float) Math.sin(angle), emitterRadius, 0.43F, emitterY);
                            long arcStart = (long) Float.floatToRawIntBits(startX) << 32
                                    | Float.floatToRawIntBits(startY) & 0xffffffffL;
                            float arcLength = (hashToUnitFloat(903, arc + 40) * 0.4F + 0.18F) * emitterRadius * pulse;
                            float endX = (float) Math.cos(angle) * arcLength + Float.intBitsToFloat((int) (arcStart >> 32));
                            // The vertical reach is scaled by 0.6 to match the flattened shape of
                            // the emitter.
                            float endY = Interpolator2.interpolate((float) Math.sin(angle), arcLength, 0.6F,
                                    Float.intBitsToFloat((int) (arcStart & 0xffffffffL)));
                            appendLightning(path, arcStart,
                                    (long) Float.floatToRawIntBits(endX) << 32
                                    | Float.floatToRawIntBits(endY) & 0xffffffffL, emitterRadius * 0.1F, 4,
                                    arc * 17 + 903 + (int) (state.phase * 25.0F));
                        }
                        a10.K0(scope, path, ColorUtil.withAlpha(pulse * 0.35F, glowColor), new StrokeStyle2(unit * 0.026F, 0.0F, 1, 0, 26), 52);
                        long accentColor = ColorUtil.accent;
                        a10.K0(scope, path, ColorUtil.withAlpha(pulse * 0.6F, accentColor), new StrokeStyle2(unit * 0.009F, 0.0F, 1, 0, 26), 52);
                        VariantFactory variantFactory = new VariantFactory(glowColor, 18);
                        float haloRadius = emitterRadius * 1.5F;
                        a10.L0(scope, RENDERER.createBrush(95, emitter, haloRadius, variantFactory), haloRadius, emitter, pulse, null, 112);
                        a10.T(scope, ColorUtil.withAlpha(pulse * 0.55F, accentColor), emitterRadius * 0.2F, emitter, null, 120);
                        List points = plan.points;
                        if (!points.isEmpty()) {
                            // Bolts to targets never fade below 0.65 strength, even at the trough
                            // of the pulse.
                            float strength = Math.max(pulse, 0.65F);
                            path.i();
                            highlights.i();
                            // Lightning chained from the emitter through each target point, with a side branch
                            Iterator pointIterator = points.iterator();
                            int pointIndex = 0;
                            // Each bolt starts where the last one ended, so the targets are
                            // chained in list order starting from the emitter.
                            long from = emitter;
                            while (pointIterator.hasNext()) {
                                int nextIndex = pointIndex + 1;
                                long target = ((PackedPoint) pointIterator.next()).bits;
                                float targetX = Float.intBitsToFloat((int) (target >> 32));
                                float fromX = Float.intBitsToFloat((int) (from >> 32));
                                float dx = targetX - fromX;
                                float targetY = Float.intBitsToFloat((int) (target & 0xffffffffL));
                                float fromY = Float.intBitsToFloat((int) (from & 0xffffffffL));
                                appendLightning(path, from, target,
                                        (float) Math.hypot(dx, targetY - fromY) * 0.13F, 9,
                                        pointIndex * 53 + 904 + (int) (state.phase * 30.0F));
                                float boltMidX = (targetX + fromX) * 0.5F;
                                float boltMidY = (targetY + fromY) * 0.5F;
                                float heading = (float) Math.atan2(targetY - fromY, targetX - fromX);
                                // The branch leaves the bolt's midpoint within about 0.8 radian of
                                // the heading, at 30% of the bolt's length.
                                float branchAngle = (hashToUnitFloat(905, pointIndex) - 0.5F) * 1.6F + heading;
                                float branchLength = (float) Math.hypot(targetX - fromX, targetY - fromY) * 0.3F;
                                long branchStart = (long) Float.floatToRawIntBits(boltMidX) << 32
                                        | Float.floatToRawIntBits(boltMidY) & 0xffffffffL;
                                double branchDirection = branchAngle;
                                float branchEndX = (float) Math.cos(branchDirection) * branchLength + boltMidX;
                                float branchEndY = (float) Math.sin(branchDirection) * branchLength + boltMidY;
                                appendLightning(highlights, branchStart, (long) Float.floatToRawIntBits(branchEndX) << 32
                                        | Float.floatToRawIntBits(branchEndY) & 0xffffffffL, branchLength * 0.18F, 5,
                                        pointIndex * 29 + 906 + (int) (state.phase * 30.0F));
                                pointIndex = nextIndex;
                                from = target;
                            }
                            // The wide outer glow is added only while active and for at most three
                            // targets.
                            if (active && points.size() <= 3) {
                                a10.K0(scope, path, ColorUtil.withAlpha(strength * 0.14F, glowColor), new StrokeStyle2(unit * 0.15F, 0.0F, 1, 1, 18), 52);
                            }
                            a10.K0(scope, path, ColorUtil.withAlpha(strength * 0.6F, glowColor), new StrokeStyle2(unit * 0.07F, 0.0F, 1, 1, 18), 52);
                            long boltAccent = ColorUtil.accent;
                            a10.K0(scope, path, ColorUtil.withAlpha(strength * 0.9F, boltAccent), new StrokeStyle2(unit * 0.022F, 0.0F, 1, 1, 18), 52);
                            a10.K0(scope, highlights, ColorUtil.withAlpha(strength * 0.3F, glowColor), new StrokeStyle2(glowWidth, 0.0F, 1, 0, 26), 52);
                            float sparkAlpha = strength * 0.45F;
                            a10.K0(scope, highlights, ColorUtil.withAlpha(sparkAlpha, boltAccent), new StrokeStyle2(unit * 0.01F, 0.0F, 1, 0, 26), 52);
                            // The branch lines have already been stroked, so the path is cleared
                            // and reused for the target rays.
                            highlights.i();
                            Iterator sparkIterator = points.iterator();
                            int sparkIndex = 0;
                            while (sparkIterator.hasNext()) {
                                int nextIndex = sparkIndex + 1;
                                long target = ((PackedPoint) sparkIterator.next()).bits;
                                a10.T(scope, ColorUtil.withAlpha(0.85F * strength, ColorUtil.accent), unit * 0.075F, target, null, 120);
                                a10.T(scope, ColorUtil.withAlpha(sparkAlpha, glowColor), unit * 0.17F, target, null, 120);
                                for (int ray = 0; ray < 4; ray++) {
                                    float rayAngle = hashToUnitFloat(907, sparkIndex * 7 + ray + (int) (state.phase * 18.0F)) * 6.2831855F;
                                    float rayLength = (hashToUnitFloat(907, ray + 20) * 0.14F + 0.08F) * unit;
                                    float targetX = Float.intBitsToFloat((int) (target >> 32));
                                    float targetY = Float.intBitsToFloat((int) (target & 0xffffffffL));
                                    highlights.f(targetX, targetY);
                                    double rayDirection = rayAngle;
                                    float rayEndX = (float) Math.cos(rayDirection) * rayLength + targetX;
                                    highlights.e(rayEndX, (float) Math.sin(rayDirection) * rayLength + targetY);
                                }
                                sparkIndex = nextIndex;
                            }
                            a10.K0(scope, highlights, ColorUtil.withAlpha(strength * 0.55F, ColorUtil.accent), new StrokeStyle2(sparkWidth, 0.0F, 1, 0, 26), 52);
                        }
                        if (active) {
                            a10.T(scope, ColorUtil.withAlpha(pulse * 0.06F, glowColor), halfExtent * 1.25F, center, null, 120);
                        }
                        float labelX = Float.intBitsToFloat(centerXBits);
                        float labelY = halfExtent * 0.72F + Float.intBitsToFloat(centerYBits);
                        drawSwirl(scope, (long) Float.floatToRawIntBits(labelX) << 32
                                | Float.floatToRawIntBits(labelY) & 0xffffffffL, unit, level, glowColor, 1.5F);
                        return;
                    }
                    // These branches are reached only if the offset list is empty, which the first
                    // check already rules out.
                    Checks.unreachable();
                    return;
                }
                Checks.unreachable();
                return;
            }
            Checks.unreachable();
            return;
        }
        Checks.unreachable();
    }

}
