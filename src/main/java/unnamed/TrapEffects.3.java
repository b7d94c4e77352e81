package unnamed;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class TrapEffects {
    public static final TrapEffects INSTANCE = new TrapEffects();
    public static final List TRAP_TYPES = CollectionsKt.listOf(new String[]{"MINE", "SPIKES", "GLUE", "BOMB", "ANTIHEAL", "BANK", "SNIPER", "DUAL", "L_SHAPE", "TESLA_MEGA"});
    public static final List BASIC_TRAP_NAMES = CollectionsKt.listOf(new String[]{"MINE", "SPIKES", "GLUE", "BOMB"});

    public static final Registry REGISTRY = new Registry();
    public static final BombRenderer BOMB_RENDERER = new BombRenderer();
    public static final PathBuilder OUTLINE_PAINT = PathFactory.create();
    public static final PathBuilder FILL_PAINT = PathFactory.create();
    public static final long BASE_COLOR = ColorUtil2.argb(4290298572L);

    public static void drawMineTrail(DrawScope scope, long center, float tile, DisplayCutout fx, int pulse, long accentColor, long glowColor, boolean preview, AttackPlan plan) {
        List planCells = plan.cells;
        // An empty plan falls back to the L_SHAPE offsets, so the bounding-box loops below
        // normally see at least one cell; their noSuchElement branches only fire if that fallback
        // is also empty.
        List cells = planCells.isEmpty() ? getOffsets("L_SHAPE") : planCells;
        drawTrapTiles(scope, center, tile, cells, accentColor, glowColor, pulse, 0x321);
        // Hash set of the shape's cells so neighbour tests in the hub search and the edge pass are
        // constant-time lookups rather than list scans.
        HashSet cellLookup = ListUtils.toSet(cells);

        Iterator minColumnIterator = cells.iterator();
        if (!minColumnIterator.hasNext()) {
            CollectionErrors.noSuchElement();
            return;
        }
        // Column bounds are the Pair first component; the midpoint of min and max centres the
        // whole shape on center rather than centring its first cell.
        int minColumn = ((Number) ((Pair) minColumnIterator.next()).first).intValue();
        while (minColumnIterator.hasNext()) {
            int column = ((Number) ((Pair) minColumnIterator.next()).first).intValue();
            if (minColumn > column) {
                minColumn = column;
            }
        }
        Iterator maxColumnIterator = cells.iterator();
        if (!maxColumnIterator.hasNext()) {
            CollectionErrors.noSuchElement();
            return;
        }
        int maxColumn = ((Number) ((Pair) maxColumnIterator.next()).first).intValue();
        while (maxColumnIterator.hasNext()) {
            int column = ((Number) ((Pair) maxColumnIterator.next()).first).intValue();
            if (maxColumn < column) {
                maxColumn = column;
            }
        }
        Iterator minRowIterator = cells.iterator();
        if (!minRowIterator.hasNext()) {
            CollectionErrors.noSuchElement();
            return;
        }
        int minRow = ((Number) ((Pair) minRowIterator.next()).second).intValue();
        while (minRowIterator.hasNext()) {
            int row = ((Number) ((Pair) minRowIterator.next()).second).intValue();
            if (minRow > row) {
                minRow = row;
            }
        }
        Iterator maxRowIterator = cells.iterator();
        if (!maxRowIterator.hasNext()) {
            CollectionErrors.noSuchElement();
            return;
        }
        int maxRow = ((Number) ((Pair) maxRowIterator.next()).second).intValue();
        while (maxRowIterator.hasNext()) {
            int row = ((Number) ((Pair) maxRowIterator.next()).second).intValue();
            if (maxRow < row) {
                maxRow = row;
            }
        }
        // Midpoints can be half-integers, e.g. columns 0..3 give 1.5, so an even-width shape
        // straddles center evenly.
        float centerColumn = (minColumn + maxColumn) / 2.0F;
        float centerRow = (minRow + maxRow) / 2.0F;

        // The hub is the first cell with the most direct neighbours inside the shape.
        Iterator hubIterator = cells.iterator();
        Object centerCell;
        if (!hubIterator.hasNext()) {
            centerCell = null;
        } else {
            centerCell = hubIterator.next();
            if (hubIterator.hasNext()) {
                Pair firstCell = (Pair) centerCell;
                Object firstColumn = firstCell.first;
                Object firstRow = firstCell.second;
                List firstNeighbors = CollectionsKt.listOf(new Pair[]{
                    IntPairs.of(((Number) firstColumn).intValue() - 1, firstRow),
                    IntPairs.of(((Number) firstColumn).intValue() + 1, firstRow),
                    IntPairs.of(firstColumn, ((Number) firstRow).intValue() - 1),
                    IntPairs.of(firstColumn, ((Number) firstRow).intValue() + 1)
                });
                // The first cell's neighbour count seeds the running best; a later candidate
                // replaces it only on a strictly greater count, so ties keep the earlier cell.
                int bestCount = 0;
                Iterator firstNeighborIterator = firstNeighbors.iterator();
                while (firstNeighborIterator.hasNext()) {
                    // The overflow check can never trip with at most four neighbours; it only
                    // guards the increment.
                    if (cellLookup.contains((Pair) firstNeighborIterator.next()) && ++bestCount < 0) {
                        throw new ArithmeticException("Count overflow has happened.");
                    }
                }
                // Only four-way neighbours count, so for an L shape the corner cell with two
                // in-shape neighbours wins over arm ends with one.
                do {
                    Object candidate = hubIterator.next();
                    Pair candidateCell = (Pair) candidate;
                    Object candidateColumn = candidateCell.first;
                    Object candidateRow = candidateCell.second;
                    List candidateNeighbors = CollectionsKt.listOf(new Pair[]{
                        IntPairs.of(((Number) candidateColumn).intValue() - 1, candidateRow),
                        IntPairs.of(((Number) candidateColumn).intValue() + 1, candidateRow),
                        IntPairs.of(candidateColumn, ((Number) candidateRow).intValue() - 1),
                        IntPairs.of(candidateColumn, ((Number) candidateRow).intValue() + 1)
                    });
                    int count = 0;
                    Iterator candidateNeighborIterator = candidateNeighbors.iterator();
                    while (candidateNeighborIterator.hasNext()) {
                        if (cellLookup.contains((Pair) candidateNeighborIterator.next()) && ++count < 0) {
                            throw new ArithmeticException("Count overflow has happened.");
                        }
                    }
                    if (bestCount < count) {
                        bestCount = count;
                        centerCell = candidate;
                    }
                } while (hubIterator.hasNext());
            }
        }
        Pair hubCell = (Pair) centerCell;
        // The hub is null only when cells is empty, in which case the first cell is taken instead.
        Pair centerTile = hubCell == null ? (Pair) ListUtils.first(cells) : hubCell;

        // Shell cells are every cell except the hub; each gets a spike pointing away from the hub,
        // while the hub itself gets the orb motif drawn last.
        List shellCells = new ArrayList();
        for (Object cell : cells) {
            if (!ListUtil.sameCell((Pair) cell, centerTile)) {
                shellCells.add(cell);
            }
        }

        for (Object item : cells) {
            Pair cell = (Pair) item;
            // Every cell is placed relative to the bounding-box centre, so the hub is usually not
            // at center itself.
            long cellCenter = scaledOffset(center, centerColumn, tile, centerRow, cell);
            Object row = cell.second;
            Object column = cell.first;
            // Packed points keep x in the high 32 bits and y in the low 32 bits as raw float bits;
            // every unpack and pack here follows that layout.
            float cellX = Float.intBitsToFloat((int) (cellCenter >> 32));
            float cellY = Float.intBitsToFloat((int) (cellCenter & 0xFFFFFFFFL));
            float half = tile * 0.5F;
            // Each entry pairs the neighbour across a side with that side's two corners, so a side
            // is drawn only when the neighbour is outside the shape, giving an outline of the
            // whole shape rather than of every tile.
            List candidateEdges = CollectionsKt.listOf(new Edge[]{
                new Edge(
                    IntPairs.of(((Number) column).intValue() - 1, row),
                    PointUtil.pack((long) Float.floatToRawIntBits(cellX - half) << 32 | Float.floatToRawIntBits(cellY - half) & 0xFFFFFFFFL),
                    PointUtil.pack((long) Float.floatToRawIntBits(cellX - half) << 32 | Float.floatToRawIntBits(cellY + half) & 0xFFFFFFFFL)
                ),
                new Edge(
                    IntPairs.of(((Number) column).intValue() + 1, row),
                    PointUtil.pack((long) Float.floatToRawIntBits(cellX + half) << 32 | Float.floatToRawIntBits(cellY - half) & 0xFFFFFFFFL),
                    PointUtil.pack((long) Float.floatToRawIntBits(cellX + half) << 32 | Float.floatToRawIntBits(cellY + half) & 0xFFFFFFFFL)
                ),
                new Edge(
                    IntPairs.of(column, ((Number) row).intValue() - 1),
                    PointUtil.pack((long) Float.floatToRawIntBits(cellX - half) << 32 | Float.floatToRawIntBits(cellY - half) & 0xFFFFFFFFL),
                    PointUtil.pack((long) Float.floatToRawIntBits(cellX + half) << 32 | Float.floatToRawIntBits(cellY - half) & 0xFFFFFFFFL)
                ),
                new Edge(
                    IntPairs.of(column, ((Number) row).intValue() + 1),
                    PointUtil.pack((long) Float.floatToRawIntBits(cellX - half) << 32 | Float.floatToRawIntBits(cellY + half) & 0xFFFFFFFFL),
                    PointUtil.pack((long) Float.floatToRawIntBits(cellX + half) << 32 | Float.floatToRawIntBits(cellY + half) & 0xFFFFFFFFL)
                )
            });
            for (Edge edge : (List<Edge>) candidateEdges) {
                Pair neighbor = (Pair) edge.cell;
                long start = ((PointUtil) edge.start).value;
                long end = ((PointUtil) edge.end).value;
                if (cellLookup.contains(neighbor)) continue;

                float startX = Float.intBitsToFloat((int) (start >> 32));
                float startY = Float.intBitsToFloat((int) (start & 0xFFFFFFFFL));
                float endX = Float.intBitsToFloat((int) (end >> 32));
                float endY = Float.intBitsToFloat((int) (end & 0xFFFFFFFFL));
                float dx = endX - startX;
                float dy = endY - startY;
                // safeLength guards the divisions below; with half greater than zero the edge
                // length is exactly tile.
                float length = MathUtil.safeLength((float) Math.hypot(dx, dy));
                float outX = -dy / length;
                float outY = dx / length;
                float probeX = outX * tile;
                float probeY = outY * tile;
                // Probing a full tile along both normal directions and comparing squared distances
                // to the cell centre decides which side faces inward, independent of edge winding.
                float outsideMetric = (startX + probeX - cellX) * (startX + probeX - cellX) + (startY + probeY - cellY) * (startY + probeY - cellY);
                float insideMetric = (startX - probeX - cellX) * (startX - probeX - cellX) + (startY - probeY - cellY) * (startY - probeY - cellY);
                // Turn the edge normal towards the cell centre.
                if (outsideMetric > insideMetric) {
                    outX = -outX;
                    outY = -outY;
                }

                // The border band is 11% of a tile deep, drawn inward from the shared edge so
                // neighbouring shapes do not overlap it.
                float near = tile * 0.11F;
                OUTLINE_PAINT.reset();
                OUTLINE_PAINT.moveTo(startX, startY);
                OUTLINE_PAINT.lineTo(endX, endY);
                OUTLINE_PAINT.lineTo(endX + outX * near, endY + outY * near);
                OUTLINE_PAINT.lineTo(startX + outX * near, startY + outY * near);
                OUTLINE_PAINT.close();
                // Light is a dot product of the inward normal with a fixed light direction,
                // remapped from about -1..1 into 0..1 and clamped; it blends the band between a
                // darker and a lighter accent shade.
                float light = MathUtil.clamp((-outX * -0.42F - outY * -0.52F) * 0.5F + 0.5F, 0.0F, 1.0F);
                DrawScope.drawPathDefaults(scope, OUTLINE_PAINT, lerpColor(blendColor(0.35F, accentColor), fadeColor(0.45F, accentColor), light), null, 60);
                DrawScope.drawPathDefaults(scope, OUTLINE_PAINT, ColorUtil.withAlpha(0.55F, ColorUtil.WHITE), new StrokeStyle2(tile * 0.016F, 0.0F, 0, 0, 30), 52);

                // Only stripes 0 and 2 are drawn; each covers 0.85 of its quarter, so 0..0.2125
                // and 0.5..0.7125 of the edge, leaving gaps for a hazard pattern.
                for (int stripe = 0; stripe < 4; stripe += 1) {
                    if (stripe % 2 == 1) continue;
                    float startT = stripe / 4.0F;
                    float endT = (stripe + 0.85F) / 4.0F;
                    float stripeStartX = startX + dx * startT;
                    float stripeStartY = startY + dy * startT;
                    float stripeEndX = startX + dx * endT;
                    float stripeEndY = startY + dy * endT;
                    float stripeNear = tile * 0.055F;
                    OUTLINE_PAINT.reset();
                    // Stripes reach slightly outward past the edge and 70% of the band depth
                    // inward, so they overhang the band on both sides.
                    OUTLINE_PAINT.moveTo(stripeStartX - outX * stripeNear, stripeStartY - outY * stripeNear);
                    OUTLINE_PAINT.lineTo(stripeEndX - outX * stripeNear, stripeEndY - outY * stripeNear);
                    OUTLINE_PAINT.lineTo(stripeEndX + outX * near * 0.7F, stripeEndY + outY * near * 0.7F);
                    OUTLINE_PAINT.lineTo(stripeStartX + outX * near * 0.7F, stripeStartY + outY * near * 0.7F);
                    OUTLINE_PAINT.close();
                    DrawScope.drawPathDefaults(scope, OUTLINE_PAINT, lerpColor(blendColor(0.2F, accentColor), fadeColor(0.6F, accentColor), light), null, 60);
                    DrawScope.drawPathDefaults(scope, OUTLINE_PAINT, ColorUtil.withAlpha(0.6F, ColorUtil.WHITE), new StrokeStyle2(tile * 0.014F, 0.0F, 0, 0, 30), 52);
                    DrawScope.drawPathDefaults(scope, OUTLINE_PAINT, ColorUtil.withAlpha(0.14F * light, ColorUtil.SHADOW), new StrokeStyle2(tile * 0.006F, 0.0F, 0, 0, 30), 52);
                }
            }
        }
        for (Object item : shellCells) {
            Pair cell = (Pair) item;
            long cellCenter = scaledOffset(center, centerColumn, tile, centerRow, cell);
            float cellX = Float.intBitsToFloat((int) (cellCenter >> 32));
            float cellY = Float.intBitsToFloat((int) (cellCenter & 0xFFFFFFFFL));
            // The hub position is recomputed per shell cell; angle is the direction from hub to
            // this cell, so spikes always point outward from the hub.
            float offsetY = cellY - Float.intBitsToFloat((int) (scaledOffset(center, centerColumn, tile, centerRow, centerTile) & 0xFFFFFFFFL));
            float angle = (float) Math.atan2(offsetY, cellX - Float.intBitsToFloat((int) (scaledOffset(center, centerColumn, tile, centerRow, centerTile) >> 32)));
            double angleRadians = angle;
            // The spike sits 0.1 tile from the cell centre along that direction.
            float spikeX = Interpolator2.easeFloat((float) Math.cos(angleRadians), tile, 0.1F, cellX);
            float spikeY = Interpolator2.easeFloat((float) Math.sin(angleRadians), tile, 0.1F, cellY);
            long spikeCenter = (long) Float.floatToRawIntBits(spikeX) << 32 | Float.floatToRawIntBits(spikeY) & 0xFFFFFFFFL;
            float rotationDegrees = (float) Math.toDegrees(angleRadians);

            RenderState canvas = scope.getDrawContext();
            // The saved state must be restored in finally so the rotation about spikeCenter cannot
            // leak into the next spike or the orb if a draw call throws.
            long previousCanvasState = canvas.save();
            canvas.getLayer().reset();
            try {
                ((CanvasTransform) canvas.transform).insetInt(rotationDegrees, spikeCenter);
                float centerX = Float.intBitsToFloat((int) (spikeCenter >> 32));
                float centerY = Float.intBitsToFloat((int) (spikeCenter & 0xFFFFFFFFL));
                float spikeWidth = tile * 0.17F;
                float spikeHeight = tile * 0.13F;
                float corner = tile * 0.035F;
                long cornerRadius = (long) Float.floatToRawIntBits(corner) << 32 | Float.floatToRawIntBits(corner) & 0xFFFFFFFFL;
                long spikeSize = (long) Float.floatToRawIntBits(spikeWidth * 2.0F) << 32 | Float.floatToRawIntBits(spikeHeight * 2.0F) & 0xFFFFFFFFL;
                long spikeTopLeft = (long) Float.floatToRawIntBits(centerX - spikeWidth) << 32 | Float.floatToRawIntBits(centerY - spikeHeight) & 0xFFFFFFFFL;
                DrawScope.drawRectDefaults(scope, ColorUtil.withAlpha(0.5F, ColorUtil.WHITE), (long) Float.floatToRawIntBits(0.015F * tile + (centerX - spikeWidth)) << 32 | Float.floatToRawIntBits(centerY - spikeHeight + tile * 0.02F) & 0xFFFFFFFFL, spikeSize, cornerRadius, null, 240);
                Brush spikeBrush = BOMB_RENDERER.brushFor(88, spikeCenter, tile * 0.22F, new VariantFactory(accentColor, 17));
                DrawScope.drawRoundRectDefaults(scope, spikeBrush, spikeTopLeft, spikeSize, cornerRadius, null, 240);
                float shadeCorner = tile * 0.03F;
                DrawScope.drawRectDefaults(scope, ColorUtil.withAlpha(0.16F, ColorUtil.SHADOW), spikeTopLeft, (long) Float.floatToRawIntBits(spikeWidth * 2.0F) << 32 | Float.floatToRawIntBits(spikeHeight * 0.45F) & 0xFFFFFFFFL, (long) Float.floatToRawIntBits(shadeCorner) << 32 | Float.floatToRawIntBits(shadeCorner) & 0xFFFFFFFFL, null, 240);
                DrawScope.drawRectDefaults(scope, ColorUtil.withAlpha(0.65F, ColorUtil.WHITE), spikeTopLeft, spikeSize, cornerRadius, new StrokeStyle2(tile * 0.02F, 0.0F, 0, 0, 30), 224);
                // Spike body length follows pulse, between 5% and 28% of a tile as mapped by
                // mapFloat.
                float spikeBodyLength = Interpolator2.mapFloat(pulse, 0.05F, 0.28F, tile);
                float bodyNear = tile * 0.05F;
                // The body retracts by up to 5% of a tile as fx.pulse rises, and the same shift is
                // applied to its shadow, fill and tip so they move together.
                float stepNear = bodyNear * fx.pulse;
                float bodyOffset = spikeWidth * 0.6F;
                float bodyTop = tile * 0.033F;
                float bodyHeight = tile * 0.066F;
                float bodyCorner = tile * 0.022F;
                long bodySize = (long) Float.floatToRawIntBits(spikeBodyLength) << 32 | Float.floatToRawIntBits(bodyHeight) & 0xFFFFFFFFL;
                long bodyCornerRadius = (long) Float.floatToRawIntBits(bodyCorner) << 32 | Float.floatToRawIntBits(bodyCorner) & 0xFFFFFFFFL;
                DrawScope.drawRectDefaults(scope, ColorUtil.withAlpha(0.55F, ColorUtil.WHITE), (long) Float.floatToRawIntBits(centerX + bodyOffset - stepNear) << 32 | Float.floatToRawIntBits(tile * 0.014F + (centerY - bodyTop)) & 0xFFFFFFFFL, bodySize, bodyCornerRadius, null, 240);
                HashMap cache = BOMB_RENDERER.cache;
                // The body gradient is cached in the renderer's shared map under a fixed key; the
                // key must stay distinct from others in that cache or a different brush would be
                // reused.
                Long bodyBrushKey = 89 | 0x4000000000000000L;
                Object cachedBrush = cache.get(bodyBrushKey);
                if (cachedBrush == null) {
                    ColorUtil[] bodyColors = new ColorUtil[2];
                    bodyColors[0] = new ColorUtil(ColorUtil2.argb(4288325298L));
                    bodyColors[1] = new ColorUtil(ColorUtil2.argb(4282074189L));
                    cachedBrush = GradientFactory.linear(CollectionsKt.listOf(bodyColors));
                    cache.put(bodyBrushKey, cachedBrush);
                }
                Brush bodyBrush = (Brush) cachedBrush;
                DrawScope.drawRoundRectDefaults(scope, bodyBrush, (long) Float.floatToRawIntBits(centerX + bodyOffset - stepNear) << 32 | Float.floatToRawIntBits(centerY - bodyTop) & 0xFFFFFFFFL, bodySize, bodyCornerRadius, null, 240);
                long tip = (long) Float.floatToRawIntBits(centerX + bodyOffset + spikeBodyLength - stepNear) << 32 | Float.floatToRawIntBits(centerY) & 0xFFFFFFFFL;
                DrawScope.drawCircleRadiusDefaults(scope, ColorUtil.withAlpha(0.85F, ColorUtil.WHITE), tile * 0.026F, tip, null, 120);
                // Pulse and glow rings are skipped below small thresholds so near-invisible
                // circles are not drawn.
                if (fx.pulse > 0.1F) {
                    DrawScope.drawCircleRadiusDefaults(scope, ColorUtil.withAlpha(fx.pulse * 0.85F, ColorUtil.SHADOW), bodyNear * fx.pulse, tip, null, 120);
                    DrawScope.drawCircleRadiusDefaults(scope, ColorUtil.withAlpha(fx.pulse * 0.5F, glowColor), tile * 0.1F * fx.pulse, tip, null, 120);
                }
                if (fx.glow > 0.05F) {
                    DrawScope.drawCircleRadiusDefaults(scope, ColorUtil.withAlpha(fx.glow * 0.55F, ColorUtil2.argb(4294930499L)), corner, tip, null, 120);
                }
                float highlightX = spikeWidth * 0.1F;
                float highlightY = 0.62F * spikeHeight;
                float highlightWidth = spikeWidth * 0.4F;
                long highlightTopLeft = (long) Float.floatToRawIntBits(centerX + highlightX) << 32 | Float.floatToRawIntBits(centerY - highlightY) & 0xFFFFFFFFL;
                float highlightCorner = 0.008F * tile;
                DrawScope.drawRectDefaults(scope, ColorUtil.withAlpha(0.8F, ColorUtil.WHITE), highlightTopLeft, (long) Float.floatToRawIntBits(highlightWidth) << 32 | Float.floatToRawIntBits(spikeHeight * 0.2F) & 0xFFFFFFFFL, (long) Float.floatToRawIntBits(highlightCorner) << 32 | Float.floatToRawIntBits(highlightCorner) & 0xFFFFFFFFL, null, 240);
                float glintCorner = tile * 0.006F;
                DrawScope.drawRectDefaults(scope, ColorUtil.withAlpha(0.35F, glowColor), highlightTopLeft, (long) Float.floatToRawIntBits(highlightWidth) << 32 | Float.floatToRawIntBits(spikeHeight * 0.08F) & 0xFFFFFFFFL, (long) Float.floatToRawIntBits(glintCorner) << 32 | Float.floatToRawIntBits(glintCorner) & 0xFFFFFFFFL, null, 240);
            } finally {
                Interpolator2.restoreState(canvas, previousCanvasState);
            }
        }
        // Everything from here is drawn after all spikes, so the orb on the hub tile stays on top.
        long orbCenter = scaledOffset(center, centerColumn, tile, centerRow, centerTile);
        float orbX = Float.intBitsToFloat((int) (orbCenter >> 32));
        float orbY = Float.intBitsToFloat((int) (orbCenter & 0xFFFFFFFFL));
        float motifSize = 0.24F * tile;
        DrawScope.drawCircleRadiusDefaults(scope, ColorUtil.withAlpha(0.5F, ColorUtil.WHITE), motifSize * 1.14F, (long) Float.floatToRawIntBits(tile * 0.022F + orbX) << 32 | Float.floatToRawIntBits(tile * 0.03F + orbY) & 0xFFFFFFFFL, null, 120);
        VariantFactory orbVariant = new VariantFactory(accentColor, 20);
        DrawScope.drawImageDefaults(scope, BOMB_RENDERER.brushFor(90, orbCenter, motifSize, orbVariant), motifSize, orbCenter, 0.0F, null, 120);
        float rimWidth = tile * 0.026F;
        DrawScope.drawCircleRadiusDefaults(scope, ColorUtil.withAlpha(0.6F, ColorUtil.WHITE), motifSize, orbCenter, new StrokeStyle2(rimWidth, 0.0F, 0, 0, 30), 104);
        for (int portal = 0; portal < 6; portal += 1) {
            // Six portals 1.0472 radians apart, about 60 degrees each, cover a full turn;
            // OUTLINE_PAINT is rebuilt each time, so each portal is stroked before the next
            // overwrites it.
            buildPolygon(OUTLINE_PAINT, orbCenter, motifSize * 0.94F, motifSize * 0.3F, portal * 1.0472F, 20);
            DrawScope.drawPathDefaults(scope, OUTLINE_PAINT, ColorUtil.withAlpha(0.16F, ColorUtil.WHITE), new StrokeStyle2(tile * 0.012F, 0.0F, 0, 0, 30), 52);
        }
        DrawScope.drawCircleRadiusDefaults(scope, ColorUtil.withAlpha(0.22F, ColorUtil.SHADOW), motifSize * 0.34F, (long) Float.floatToRawIntBits(Interpolator2.easeFloat(motifSize, -0.42F, 0.45F, orbX)) << 32 | Float.floatToRawIntBits(Interpolator2.easeFloat(motifSize, -0.52F, 0.45F, orbY)) & 0xFFFFFFFFL, null, 120);
        // The needle angle advances at 0.8 times fx.spin; its sweep arc trails it by 26 degrees.
        float spinAngle = fx.spin * 0.8F;
        double spinRadians = spinAngle;
        float needleX = Interpolator2.easeFloat((float) Math.cos(spinRadians), motifSize, 0.92F, orbX);
        float needleY = Interpolator2.easeFloat((float) Math.sin(spinRadians), motifSize, 0.92F, orbY);
        float shadowOffset = tile * 0.012F;
        // The needle's white pass is offset down by shadowOffset and drawn first, so the coloured
        // needle sits over it.
        DrawScope.drawBlastLike(scope, ColorUtil.withAlpha(0.45F, ColorUtil.WHITE), orbCenter, (long) Float.floatToRawIntBits(needleX) << 32 | Float.floatToRawIntBits(needleY + shadowOffset) & 0xFFFFFFFFL, tile * 0.04F, null, 480);
        long needleTip = (long) Float.floatToRawIntBits(needleX) << 32 | Float.floatToRawIntBits(needleY) & 0xFFFFFFFFL;
        DrawScope.drawBlastLike(scope, ColorUtil.withAlpha(0.9F, BASE_COLOR), orbCenter, needleTip, rimWidth, null, 480);
        DrawScope.drawCircleRadiusDefaults(scope, ColorUtil.withAlpha(0.9F, glowColor), tile * 0.032F, needleTip, null, 120);
        float sweepSize = 3.2F * motifSize;
        // The arc box is 3.2 motif sizes square, centred on the orb with a half-size of 1.6 motif
        // sizes.
        DrawScope.drawArcDefaults(scope, ColorUtil.withAlpha(0.1F, glowColor), (float) Math.toDegrees(spinRadians) - 26.0F, 26.0F, true, (long) Float.floatToRawIntBits(orbX - 1.6F * motifSize) << 32 | Float.floatToRawIntBits(orbY - 1.6F * motifSize) & 0xFFFFFFFFL, (long) Float.floatToRawIntBits(sweepSize) << 32 | Float.floatToRawIntBits(sweepSize) & 0xFFFFFFFFL, 0.0F, null, 960);
        float hubRadius = tile * 0.045F;
        DrawScope.drawCircleRadiusDefaults(scope, lerpColor(BASE_COLOR, glowColor, 0.4F), hubRadius, orbCenter, null, 120);
        DrawScope.drawCircleRadiusDefaults(scope, ColorUtil.withAlpha(0.5F, ColorUtil.WHITE), hubRadius, orbCenter, new StrokeStyle2(shadowOffset, 0.0F, 0, 0, 30), 104);
        for (int shard = 0; shard < 2; shard += 1) {
            float shardIndex = shard;
            // The two shards sit at fixed phases 2.2 and 3.6 radians at 1.5 motif radii; only
            // their dot colours pulse with fx.phase.
            double shardPhase = 1.4F * shardIndex + 2.2F;
            long shardTip = (long) Float.floatToRawIntBits(Interpolator2.easeFloat((float) Math.cos(shardPhase), motifSize, 1.5F, orbX)) << 32 | Float.floatToRawIntBits(Interpolator2.easeFloat((float) Math.sin(shardPhase), motifSize, 1.5F, orbY)) & 0xFFFFFFFFL;
            DrawScope.drawBlastLike(scope, ColorUtil2.argb(4280954678L), orbCenter, shardTip, tile * 0.01F, null, 480);
            long shardColor = Interpolator2.easeLong((float) Math.sin(shardIndex * 2.0F + fx.phase * 3.0F), 0.4F, 0.6F, glowColor);
            DrawScope.drawCircleRadiusDefaults(scope, shardColor, tile * 0.014F, shardTip, null, 120);
        }

        // The preview halo spans 0.8 tile around the orb at very low alpha.
        if (preview) {
            DrawScope.drawCircleRadiusDefaults(scope, ColorUtil.withAlpha(0.05F, glowColor), tile * 0.8F, orbCenter, null, 120);
        }
        // The swirl is drawn last so it overlays the whole motif.
        drawSwirl(scope, orbCenter, tile, pulse, glowColor, 1.25F);
    }

}
