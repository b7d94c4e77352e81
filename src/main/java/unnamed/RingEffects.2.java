package unnamed;

import kotlin.collections.CollectionsKt;
import android.graphics.Path;
import android.graphics.RectF;
import com.torledex.model.game.Cell;
import com.torledex.model.game.DefenseLayout;
import com.torledex.model.game.DefenseState;
import com.torledex.model.game.GameFrameState;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Static drawing routines for in-game visual effects.
 */
public abstract class RingEffects {
    public static final AnimationClock clock = new AnimationClock();
    public static final GradientCache gradientCache = new GradientCache();
    public static final PathBuilder linePath = PathFactory.create();
    public static final PathBuilder auxPath = PathFactory.create();
    public static final PathBuilder ovalPath = PathFactory.create();

    public static final long cellPosition(BoardProjection board, GridMetrics metrics, Cell cell) {
        return board.project(metrics.columnToX(cell.column), metrics.rowToY(cell.row));
    }

    // ─── Drawing: Explosion (multi-layered, coloured) ────────

    public static void drawExplosion(EffectCanvas scope, long cp, float radius,
                                      OrbitState prog, long col,
                                      long innerCol, int runtime) {
        drawRing(radius, 23, cp, col, scope);

        // Circular clip around the center
        PathBuilder frontEdge = ovalPath;
        // ovalPath is a shared static builder, so it must be reset before each use or earlier
        // ovals would pile into the clip.
        frontEdge.reset();
        float cx = Float.intBitsToFloat((int) (cp >> 32));
        float cy = Float.intBitsToFloat((int) (cp & 0xffffffffL));
        float clipLeft = cx - radius;
        float clipTop = cy - radius;
        float clipRight = cx + radius;
        float clipBottom = cy + radius;
        RectF bounds = frontEdge.bounds;
        // The bounds rectangle is created once and reused on later calls.
        if (bounds == null) {
            bounds = new RectF();
            frontEdge.bounds = bounds;
        }
        bounds.set(clipLeft, clipTop, clipRight, clipBottom);
        Path clipShape = frontEdge.path;
        clipShape.addOval(frontEdge.bounds,
            PathFactory.directionOf(Direction.CounterClockwise));
        RenderState ds = scope.getDrawContext();
        // The saved state is restored in finally, so the clip cannot leak into later drawing even
        // if a draw call throws.
        long ctx = ds.saveState();
        ds.layer().start();
        try {
            ((CanvasClipper) ds.clipper).clipPath(frontEdge);

            // Energy spokes
            for (int i = 0; i < 6; i++) {
                // 1.0471976 is π/3, which spaces the six spokes evenly. The whole star rotates
                // with prog.phase.
                float angle = prog.phase * 0.45f + i * 1.0471976f;
                long spokeBase = ColorUtil.baseColor;
                long spokeCol = ColorUtil.withAlpha(0.55f, spokeBase);
                double angleRad = angle;
                float sx = GeometryMath.radialCoord((float) Math.cos(angleRad), radius, 1.1f, cx);
                float sy = GeometryMath.radialCoord((float) Math.sin(angleRad), radius, 1.1f, cy);
                long spokeEnd = (long) Float.floatToRawIntBits(sx) << 32
                        | Float.floatToRawIntBits(sy) & 0xffffffffL;
                float spokeWidth = 0.075f * radius;
                EffectCanvas.drawLineWithPathDefaults(scope, spokeCol, cp, spokeEnd, spokeWidth, null, 496);
                // Inner core line
                long spokeInner = ColorUtil.withAlpha(
                    0.40f,
                    NoiseUtil.seededAlpha(0.35f, col));
                float isx = GeometryMath.radialCoord((float) Math.cos(angleRad), radius, 0.1f, cx);
                float isy = GeometryMath.radialCoord((float) Math.sin(angleRad), radius, 0.1f, cy);
                long innerStart = (long) Float.floatToRawIntBits(isx) << 32
                        | Float.floatToRawIntBits(isy) & 0xffffffffL;
                float isx2 = GeometryMath.radialCoord((float) Math.cos(angleRad), radius, 1.1f, cx);
                float isy2 = GeometryMath.radialCoord((float) Math.sin(angleRad), radius, 1.1f, cy);
                long innerEnd = (long) Float.floatToRawIntBits(isx2) << 32
                        | Float.floatToRawIntBits(isy2) & 0xffffffffL;
                EffectCanvas.drawLineWithPathDefaults(scope, spokeInner, innerStart, innerEnd,
                        radius * 0.025f, null, 496);

                // Spark dot beside the spoke
                double tipAngle = angle + 0.52f;
                float tsx = GeometryMath.radialCoord((float) Math.cos(tipAngle), radius, 0.62f, cx);
                float tsy = GeometryMath.radialCoord((float) Math.sin(tipAngle), radius, 0.62f, cy);
                long tipGlowCol = ColorUtil.withAlpha(0.50f, spokeBase);
                EffectCanvas.drawCircleRadiusDefaults(scope,
                    tipGlowCol, 0.085f * radius,
                    (long) Float.floatToRawIntBits(tsx) << 32
                    | Float.floatToRawIntBits(0.02f * radius + tsy) & 0xffffffffL, null, 120);
                EffectCanvas.drawCircleRadiusDefaults(scope, ColorUtil.withAlpha(0.80f, Palette.highlight),
                    spokeWidth,
                    (long) Float.floatToRawIntBits(tsx) << 32 | Float.floatToRawIntBits(tsy) & 0xffffffffL,
                    null, 120);
                long tipDotCol = ColorUtil.withAlpha(0.40f, spokeBase);
                EffectCanvas.drawCircleRadiusDefaults(scope,
                    tipDotCol, radius * 0.03f,
                    (long) Float.floatToRawIntBits(tsx) << 32 | Float.floatToRawIntBits(tsy) & 0xffffffffL,
                    null, 120);
            }

            // Under-glow
            long icolUnder = NoiseUtil.seededAlpha(0.2f, col);
            float underRadius = radius * 0.32f;
            EffectCanvas.drawCircleRadiusDefaults(scope, icolUnder, underRadius, cp, null, 120);
            EffectCanvas.drawCircleRadiusDefaults(scope, ColorUtil.withAlpha(0.45f, ColorUtil.baseColor),
                underRadius, cp, new StrokeStyle(radius * 0.05f, 0.0f, 0, 0, 30), 104);
            EffectCanvas.drawCircleRadiusDefaults(scope, ColorUtil.withAlpha(0.55f, innerCol),
                radius * 0.14f, cp, null, 120);

            // Orbiting particles
            for (int i = 0; i < 4; i++) {
                float phaseOffset = prog.phase * 0.45f;
                // Particle angle, distance and size come from seeds built from runtime and i, with
                // offsets 9 and 17 giving separate seeds. For the same runtime the layout stays
                // fixed and only rotates with the phase.
                float angle = NoiseUtil.seededUnit(runtime, i)
                    * (float) (Math.PI * 2) + phaseOffset;
                float dist = GeometryMath.scaledRange(
                    NoiseUtil.seededUnit(runtime, i + 9), 0.5f, 0.35f, radius);
                double angleRad = angle;
                float ox = (float) Math.cos(angleRad) * dist + cx;
                float oy = (float) Math.sin(angleRad) * dist + cy;
                long particleCenter = (long) Float.floatToRawIntBits(ox) << 32
                        | Float.floatToRawIntBits(oy) & 0xffffffffL;
                float sz = GeometryMath.scaledRange(
                    NoiseUtil.seededUnit(runtime, i + 17), 0.12f, 0.1f, radius);
                EffectCanvas.drawCircleRadiusDefaults(scope, ColorUtil.withAlpha(0.22f, ColorUtil.baseColor),
                        sz, particleCenter, null, 120);
                // Offset highlight dot
                long goldCol = ColorUtil.withAlpha(0.10f, ColorUtil.accentColor);
                float gx = Float.intBitsToFloat((int) (particleCenter >> 32));
                float offset = sz * 0.25f;
                float gy = Float.intBitsToFloat((int) (particleCenter & 0xffffffffL)) - offset;
                EffectCanvas.drawCircleRadiusDefaults(scope, goldCol, 0.7f * sz,
                        (long) Float.floatToRawIntBits(gx - offset) << 32
                        | Float.floatToRawIntBits(gy) & 0xffffffffL, null, 120);
            }
        } finally {
            // The core glow layers below come after the restore, so they are drawn without the
            // circular clip.
            GeometryMath.restoreState(ds, ctx);
        }

        // Core glow layers
        EffectCanvas.drawCircleRadiusDefaults(scope,
                NoiseUtil.seededTint(0.4f, col),
                radius,
                cp,
                new StrokeStyle(radius * 0.12f, 0.0f, 0, 0, 30),
                104);
        EffectCanvas.drawCircleRadiusDefaults(scope, ColorUtil.withAlpha(
                0.50f,
                NoiseUtil.seededAlpha(0.3f, col)),
                radius * 0.94f, cp,
                new StrokeStyle(radius * 0.04f, 0.0f, 0, 0, 30),
                104);

        // Inner flash
        drawFlash(scope, cp, radius, innerCol);
    }

    // ─── Drawing: Defense Layout (multi-cell bases) ─

    public static void drawDefenseLayout(EffectCanvas scope,
                                          DefenseLayout layout,
                                          PositionLookup rings, float cellSize,
                                          GameFrameState state,
                                          boolean isHit) {
        DefenseState ws = state.defense;
        int maxHealth = ws.baseMaxHealth;
        float condition;
        // A zero or negative max health is treated as full condition 1.0, which also avoids
        // dividing by zero.
        if (maxHealth > 0) {
            condition = MathUtil.normalize((float) ws.baseHealth / maxHealth, 0.0f, 1.0f);
        } else {
            condition = 1.0f;
        }
        long ebase = ColorUtil2.toColor(4294953047L);

        // ── Individual cell tiles with border & inner accent ──
        List<Cell> cellList = layout.cells;
        for (Cell c : cellList) {
            long cp = ((PointValue) rings.locate(c)).packed;
            float half = cellSize * 0.5f;
            // Cell positions are packed as a long, with the x float's bits in the high 32 bits and
            // the y float's bits in the low 32 bits. Every unpack and pack in this file relies on
            // that layout.
            float cx = Float.intBitsToFloat((int) (cp >> 32));
            float cy = Float.intBitsToFloat((int) (cp & 0xffffffffL));

            // Dark tile
            long tileColor = ColorUtil2.toColor(4280951829L);
            EffectCanvas.drawOvalDefaults(scope, tileColor,
                (long) Float.floatToRawIntBits(cx - half) << 32
                | Float.floatToRawIntBits(cy - half) & 0xffffffffL,
                (long) Float.floatToRawIntBits(cellSize) << 32
                | Float.floatToRawIntBits(cellSize) & 0xffffffffL, null, 120);

            // Inner gradient fill, cached under key 3
            GradientCache cache = RingEffects.gradientCache;
            // The gradient is stored in the shared static map under key 3. It is built only on the
            // first miss, then reused for every cell and frame.
            HashMap gradients = cache.gradients;
            Long key = 3L;
            Object cached = gradients.get(key);
            if (cached == null) {
                ColorUtil[] stops = new ColorUtil[2];
                stops[0] = new ColorUtil(ColorUtil2.toColor(4287262250L));
                stops[1] = new ColorUtil(ColorUtil2.toColor(4283054614L));
                cached = BrushFactory.fromColors(CollectionsKt.listOf(stops));
                gradients.put(key, cached);
            }
            GradientBrush innerBrush = (GradientBrush) cached;
            // The 5% inset on each side plus the 0.9*cellSize size keeps the fill and border
            // centred inside the tile.
            float px = cellSize * 0.05f;
            float innerSize = 0.9f * cellSize;
            long innerSizePacked = (long) Float.floatToRawIntBits(innerSize) << 32
                    | Float.floatToRawIntBits(innerSize) & 0xffffffffL;
            EffectCanvas.drawRectWithBrushDefaults(scope, innerBrush,
                (long) Float.floatToRawIntBits(cx - half + px) << 32
                | Float.floatToRawIntBits(cy - half + px) & 0xffffffffL,
                innerSizePacked, 0.0f, null, 120);

            // Translucent border
            long neonCol = ColorUtil.withAlpha(0.85f, ebase);
            EffectCanvas.drawOvalDefaults(scope, neonCol,
                (long) Float.floatToRawIntBits(cx - half + px) << 32
                | Float.floatToRawIntBits(cy - half + px) & 0xffffffffL,
                innerSizePacked,
                new StrokeStyle(px, 0.0f, 0, 0, 30), 104);

            // Horizontal detail bands
            for (int b = 0; b < 3; b++) {
                // The bands sit at 0.25, 0.5 and 0.75 of the cell height.
                float by = (b * 0.25f + 0.25f) * cellSize + (cy - half);
                long bandColor = ColorUtil.withAlpha(
                    0.30f,
                    ColorUtil.baseColor);
                float bandPad = cellSize * 0.1f;
                EffectCanvas.drawLineWithPathDefaults(scope, bandColor,
                    (long) Float.floatToRawIntBits(cx - half + bandPad) << 32
                    | Float.floatToRawIntBits(by) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(cx + half - bandPad) << 32
                    | Float.floatToRawIntBits(by) & 0xffffffffL,
                    cellSize * 0.03f, null, 496);
            }

            // Corner rivets
            for (int a = 0; a < 4; a++) {
                // a%2 and a/2 walk the corners (0,0), (1,0), (0,1), (1,1), which places the rivets
                // at 0.18 and 0.82 of the cell.
                float ax = (a % 2 * 0.64f + 0.18f) * cellSize + (cx - half);
                float ay = (a / 2 * 0.64f + 0.18f) * cellSize + (cy - half);
                EffectCanvas.drawCircleRadiusDefaults(scope,
                    NoiseUtil.seededAlpha(0.45f, ebase),
                    cellSize * 0.045f,
                    (long) Float.floatToRawIntBits(ax) << 32 | Float.floatToRawIntBits(ay) & 0xffffffffL,
                    null, 120);
            }
        }

        // ── Health arc spanning the base's rows ──
        // Cell with the highest row
        Iterator<Cell> iterator = cellList.iterator();
        // An empty layout draws no tiles in the loop above and stops here, so the arc, bubbles and
        // crest are never drawn for it.
        if (!iterator.hasNext()) {
            CollectionErrors.noSuchElement();
            return;
        }
        Cell topRow = iterator.next();
        int topRowIndex = topRow.row;
        while (iterator.hasNext()) {
            Cell next = iterator.next();
            // The comparison is strict, so when several cells share the highest row, the first one
            // in list order is kept.
            if (topRowIndex < next.row) {
                topRow = next;
                topRowIndex = next.row;
            }
        }
        // Cell with the lowest row
        Iterator<Cell> iterator1 = cellList.iterator();
        if (!iterator1.hasNext()) {
            CollectionErrors.noSuchElement();
            return;
        }
        Cell bottomRow = iterator1.next();
        int bottomRowIndex = bottomRow.row;
        while (iterator1.hasNext()) {
            Cell next = iterator1.next();
            // The comparison is strict, so when several cells share the lowest row, the first one
            // in list order is kept.
            if (bottomRowIndex > next.row) {
                bottomRow = next;
                bottomRowIndex = next.row;
            }
        }

        long topCp = ((PointValue) rings.locate(topRow)).packed;
        long bottomCp = ((PointValue) rings.locate(bottomRow)).packed;
        float topX = Float.intBitsToFloat((int) (topCp >> 32));
        float baseCx = (Float.intBitsToFloat((int) (bottomCp >> 32)) + topX) / 2.0f;
        float topY = Float.intBitsToFloat((int) (topCp & 0xffffffffL));
        float bottomY = Float.intBitsToFloat((int) (bottomCp & 0xffffffffL));
        float midY = (bottomY + topY) / 2.0f;
        // The half-height covers half the distance between the extreme rows plus 0.55 of a cell.
        // For example, cellSize 40 with rows 100 px apart gives 22 + 50 = 72.
        float halfSpan = cellSize * 0.55f + Math.abs(topY - bottomY) / 2.0f;

        AnimationClock wec = clock;
        // Flicker below half health
        float flicker;
        // Below half health the arc flickers faster as condition drops. At condition 0.4 the
        // frequency factor is 0.6*14+9 = 17.4, and flicker swings between 0.44 and 1.0.
        if (condition < 0.5f) {
            flicker = (float) Math.sin(((1.0f - condition) * 14.0f + 9.0f) * wec.time) * 0.28f + 0.72f;
        } else {
            flicker = 1.0f;
        }
        long column = NoiseUtil.mixColors(
            ColorUtil2.toColor(4294925434L),
            ColorUtil2.toColor(4283421125L),
            condition);
        float colW = GeometryMath.scaledRange(
            condition, 0.22f, 0.42f, cellSize);
        // The arc starts half a cell left of the base centre and bows further left by colW, so a
        // healthier base draws a wider bulge.
        float waterX = baseCx - cellSize * 0.5f;

        PathBuilder waterPath = linePath;
        waterPath.reset();
        float waterTop = midY - halfSpan;
        waterPath.moveTo(waterX, waterTop);
        float bulge = waterX - colW;
        float amp = halfSpan * 0.45f;
        waterPath.path.cubicTo(
            bulge, midY - amp, bulge, midY + amp,
            waterX, midY + halfSpan);

        // Wide soft body
        EffectCanvas.drawPathDefaults(scope, waterPath,
            ColorUtil.withAlpha(GeometryMath.scaledRange(condition, 0.2f, 0.1f, flicker), column),
            new StrokeStyle(cellSize * 0.34f, 0f, 1, 0, 26), 52);
        // Brighter surface
        EffectCanvas.drawPathDefaults(scope, waterPath,
            ColorUtil.withAlpha(GeometryMath.scaledRange(condition, 0.45f, 0.35f, flicker), column),
            new StrokeStyle(cellSize * 0.09f, 0f, 1, 0, 26), 52);
        // Inner core line
        EffectCanvas.drawPathDefaults(scope, waterPath,
            ColorUtil.withAlpha(condition * 0.3f * flicker, ColorUtil.accentColor),
            new StrokeStyle(cellSize * 0.025f, 0f, 1, 0, 26), 52);

        // Bubbles moving along the arc
        float drift = wec.time * 0.6f % 1.0f;
        for (int b = 0; b < 3; b++) {
            // The three bubbles stay a third of the cycle apart and wrap from the end back to the
            // start.
            float bu = (b / 3.0f + drift) % 1.0f;
            float bY = GeometryMath.radialCoord(bu, halfSpan, 2.0f, waterTop);
            // At the path ends wob is ±1, which gives zero sideways offset and matches the curve's
            // endpoints at waterX. At midY the offset is the full 0.85*colW.
            float wob = (bY - midY) / halfSpan;
            long accent = ColorUtil.accentColor;
            // Alpha peaks at 0.55*flicker when bu is 0.5 and fades to zero at both ends, which
            // hides the wrap.
            EffectCanvas.drawCircleRadiusDefaults(scope,
                ColorUtil.withAlpha((1.0f - Math.abs(bu - 0.5f) * 2.0f) * 0.55f * flicker, accent),
                cellSize * 0.07f,
                (long) Float.floatToRawIntBits(waterX - (1.0f - wob * wob) * colW * 0.85f) << 32
                | Float.floatToRawIntBits(bY) & 0xffffffffL,
                null, 120);
        }

        // Wide halo while hit
        if (isHit) {
            EffectCanvas.drawPathDefaults(scope, waterPath, ColorUtil.withAlpha(flicker * 0.1f, column),
                new StrokeStyle(cellSize * 0.8f, 0f, 1, 0, 26), 52);
        }

        // Pulsing marker above the top cell
        float crestX = topX;
        float crestY = topY - cellSize * 0.1f;
        long crest = (long) Float.floatToRawIntBits(crestX) << 32
                | Float.floatToRawIntBits(crestY) & 0xffffffffL;
        // The pulse keeps alpha between 0.22 and 0.52.
        EffectCanvas.drawCircleRadiusDefaults(scope,
            ColorUtil.withAlpha(((float) Math.sin(wec.time * 3.0f) * 0.5f + 0.5f) * 0.3f + 0.22f, ebase),
            cellSize * 0.26f, crest,
            null, 120);
        EffectCanvas.drawCircleRadiusDefaults(scope,
            ColorUtil.withAlpha(0.85f, ColorUtil.accentColor),
            cellSize * 0.08f, crest,
            null, 120);
    }
}
