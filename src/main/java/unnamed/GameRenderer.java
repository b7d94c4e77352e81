/*
 * Draws one game frame onto a Compose DrawScope, picking a drawing style from the colour theme
 * ordinal and the game mode. update stores the previous and current frame states and the
 * interpolation fraction, and in tower-defense mode keeps a short-lived list of tower shots in
 * shotHistory. draw reads that stored state, applies the scale and offset from
 * computeViewTransform inside a saved canvas, and calls drawFrame. drawFrame either draws a
 * tower-defense board (inline, or through BoardPaths or RingEffects) or a field of paddles, balls,
 * obstacles and items in a flat or perspective style. screenToField inverts the same view
 * transform and projection, so a touch point maps back to field coordinates.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;
import kotlin.collections.MapsKt;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.AndroidPathEffect;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.DrawTransform;
import androidx.compose.ui.graphics.drawscope.Stroke;
import android.graphics.DashPathEffect;

import com.torledex.model.game.Ball;
import com.torledex.model.game.Cell;
import com.torledex.model.game.DefenseEnemy;
import com.torledex.model.game.DefenseLayout;
import com.torledex.model.game.DefenseShot;
import com.torledex.model.game.DefenseState;
import com.torledex.model.game.DefenseTower;
import com.torledex.model.game.FieldItem;
import com.torledex.model.game.GameFrameState;
import com.torledex.model.game.Obstacle;
import com.torledex.model.game.Paddle;
import com.torledex.model.game.PathEdge;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

// Points and sizes are packed into a long: x (or width) in the high 32 bits, y (or height) in the low 32 bits.
public final class GameRenderer {
    /**
     * Latest frame to draw; draw returns without drawing anything while this is null.
     */
    public GameFrameState currentState;
    /**
     * Frame before currentState. When it is null, draw uses currentState in its place, so
     * interpolated objects show no movement.
     */
    public GameFrameState previousState;
    /**
     * Interpolation fraction between previousState and currentState, used as (current - previous)
     * * alpha + previous for balls; 0 gives the previous position and 1 the current one.
     */
    public double alpha;
    /**
     * When positive, the flat style lays a white rectangle with this value as its alpha over the
     * human paddle, and the perspective style draws the human paddle white.
     */
    public double highlightPhase;
    /**
     * Its ordinal selects the drawing style in drawFrame. EVENT_HORIZON also selects the
     * perspective projection for tower range rings and for screenToField.
     */
    public ColorTheme colorTheme = ColorTheme.RETRO;
    /**
     * Supplies the primary colour for the human paddles and the opponent colour for the AI
     * paddles.
     */
    public Skin strokeStyle = new Skin(0L, 15);
    /**
     * Turns on the flat style's scanline stripes, drawn every 6 px over the field.
     */
    public boolean drawGrid = true;
    public boolean drawGlow = true;
    /**
     * Insets subtracted from the content size before the content is fitted in
     * computeViewTransform.
     */
    public Rect viewportPadding = new Rect(0.0F, 0.0F, 0.0F, 0.0F);
    /**
     * Extra zoom multiplied into the fitted scale and the fitted origin; the pan in viewOffset is
     * added after it.
     */
    public float viewScale = 1.0F;
    public long viewOffset = 0L;
    /**
     * Ids of towers whose range ring is drawn over the board in tower-defense mode, whatever the
     * theme.
     */
    public Set rangeTowerIds = EmptySet.INSTANCE;
    /**
     * Tower whose range disc is drawn in the inline tower-defense board; null draws no disc.
     */
    public Integer highlightedTowerId;
    /**
     * Owned by this renderer: update appends and ages shots, and drawFrame turns them into fading
     * beams.
     */
    public final EffectBatch shotHistory;

    /**
     * lastTick starts at -1 so that the first tower-defense update collects that tick's shots,
     * unless the state's tick is itself -1.
     */
    public GameRenderer() {
        EffectBatch effectBatch = new EffectBatch();
        effectBatch.shots = new ArrayList<>();
        effectBatch.lastTick = -1L;
        shotHistory = effectBatch;
    }

    /**
     * Draws one frame, with previous used for interpolation. A tower-defense state with a non-null
     * layout is drawn as a board followed by range rings. Any other state is drawn as a playing
     * field in the style chosen by the theme ordinal.
     */
    public final void drawFrame(DrawScope drawScope, GameFrameState previous, GameFrameState state) {
        GameMode mode = state.mode;
        Paddle human = state.human;
        double aspect = state.fieldAspect;
        DefenseState defense = state.defense;
        GameMode towerDefense = GameMode.TOWER_DEFENSE;
        // A tower-defense state whose layout is null skips this block and is drawn as an ordinary
        // field below.
        if (mode == towerDefense) {
            DefenseLayout layout = defense.layout;
            List towers = defense.towers;
            DefenseLayout layout2 = defense.layout;
            if (layout != null) {
                int ordinal = this.colorTheme.ordinal();
                EffectBatch shotHistory = this.shotHistory;
                // Theme ordinals 0, 1 and 2 are the only ones handled; any other value fails with
                // NoWhenBranchMatchedException.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw new NoWhenBranchMatchedException();
                        }
                        BoardPaths.drawBoard(drawScope, previous, state, this.alpha, this.strokeStyle, this.highlightedTowerId, shotHistory, this.drawGlow);
                    } else {
                        RingEffects.drawDefense(drawScope, previous, state, this.alpha, this.strokeStyle, this.highlightedTowerId, shotHistory, this.drawGlow);
                    }
                } else {
                    double alpha = this.alpha;
                    Skin skin = this.strokeStyle;
                    Integer highlightedTowerId = this.highlightedTowerId;
                    boolean glow = this.drawGlow;
                    List pathEdges = defense.pathEdges;
                    // layout2 is read from the same field as layout, so this test repeats the one
                    // above.
                    if (layout2 != null) {
                        int h = layout2.rows;
                        int w = layout2.cols;
                        List entries = layout2.base;
                        // The encoder fits the field into the draw size and exposes the field
                        // rectangle as left, top, width and height; every board position goes
                        // through it or through cellToScreen.
                        PointEncoder coords = new PointEncoder((float) aspect, DrawScopes.size(drawScope));
                        GridAxes axes = new GridAxes(layout2, aspect);
                        float cellScale = (float) axes.cellScale;
                        float scale = coords.height;
                        long frameColor = ColorKt.Color(4278916641L);
                        float f = coords.left;
                        // Cell side in pixels: the axis cell scale is a fraction of the field
                        // height. For example, a cell scale of 0.1 on a 500 px tall field gives 50
                        // px cells.
                        float cellSize = cellScale * scale;
                        float f2 = coords.top;
                        long packFloats = (((long) Float.floatToRawIntBits(f)) << 32) | (((long) Float.floatToRawIntBits(f2)) & 0xFFFFFFFFL);
                        float f3 = coords.width;
                        long packFloats2 = (((long) Float.floatToRawIntBits(f3)) << 32) | (((long) Float.floatToRawIntBits(scale)) & 0xFFFFFFFFL);
                        // Fills the whole field rectangle first so that the grid, cells and units
                        // all draw on top of it.
                        DrawScopes.drawRect(drawScope, frameColor, packFloats, packFloats2, null);
                        // The loop runs to w inclusive, so both outer edges get a line: 8 columns
                        // give 9 vertical lines.
                        for (int i3 = 0; i3 <= w; i3++) {
                            float f4 = (i3 * cellSize) + f;
                            DrawScopes.drawLine(drawScope, ColorKt.Color(352321535), (((long) Float.floatToRawIntBits(f4)) << 32) | (((long) Float.floatToRawIntBits(f2)) & 0xFFFFFFFFL), (((long) Float.floatToRawIntBits(f4)) << 32) | (((long) Float.floatToRawIntBits(f2 + scale)) & 0xFFFFFFFFL), 1.0F, null, 496);
                        }
                        // The loop runs to h inclusive in the same way, giving h + 1 horizontal
                        // lines across the full field width.
                        for (int i5 = 0; i5 <= h; i5++) {
                            float f5 = (i5 * cellSize) + f2;
                            DrawScopes.drawLine(drawScope, ColorKt.Color(352321535), (((long) Float.floatToRawIntBits(f)) << 32) | (((long) Float.floatToRawIntBits(f5)) & 0xFFFFFFFFL), (((long) Float.floatToRawIntBits(f + f3)) << 32) | (((long) Float.floatToRawIntBits(f5)) & 0xFFFFFFFFL), 1.0F, null, 496);
                        }
                        // Base cells as a set, so the last-column test below is a hash lookup
                        // rather than a list scan.
                        Set set = CollectionsKt.toSet(entries);
                        // Marks the cell built from cols - 1 and each row index, skipping any that
                        // is a base cell, so base cells keep their own outline from further down.
                        for (int i = 0; i < h; i++) {
                            Cell cell = new Cell(w - 1, i);
                            if (!set.contains(cell)) {
                                BoardPaths.drawCellHighlight(drawScope, cellSize, coords, axes, cell, ColorKt.Color(4280232502L), 1.0F);
                            }
                        }
                        for (Cell cell2 : (List<Cell>) layout2.rocks) {
                            BoardPaths.drawCellHighlight(drawScope, cellSize, coords, axes, cell2, ColorKt.Color(4281023050L), 1.0F);
                        }
                        // Every path edge gets a thin faint line at 6% of a cell, before the bold
                        // routes drawn over it.
                        Iterator it = pathEdges.iterator();
                        while (it.hasNext()) {
                            PathEdge pathEdge = (PathEdge) it.next();
                            DrawScopes.drawLine(drawScope, ColorKt.Color(525324741), BoardPaths.cellToScreen(coords, axes, pathEdge.from), BoardPaths.cellToScreen(coords, axes, pathEdge.to), cellSize * 0.06f, null, 480);
                        }
                        // Each route from buildPaths is a list of cells joined pairwise; a route
                        // with fewer than two cells draws nothing. The wide glow line goes down
                        // before the narrower core line, so the core stays on top.
                        Iterator it2 = BoardPaths.buildPaths(layout2, pathEdges).iterator();
                        while (it2.hasNext()) {
                            List list = (List) it2.next();
                            int size = list.size();
                            for (int i6 = 1; i6 < size; i6++) {
                                if (glow) {
                                    DrawScopes.drawLine(drawScope, ColorKt.Color(575656389), BoardPaths.cellToScreen(coords, axes, (Cell) list.get(i6 - 1)), BoardPaths.cellToScreen(coords, axes, (Cell) list.get(i6)), cellSize * 0.5f, null, 480);
                                }
                                DrawScopes.drawLine(drawScope, ColorKt.Color(3008352709L), BoardPaths.cellToScreen(coords, axes, (Cell) list.get(i6 - 1)), BoardPaths.cellToScreen(coords, axes, (Cell) list.get(i6)), cellSize * 0.18f, null, 480);
                            }
                        }
                        // Entrances get a cell highlight and a centre dot with a radius of 18% of
                        // a cell.
                        for (Cell cell3 : (List<Cell>) layout2.entrances) {
                            BoardPaths.drawCellHighlight(drawScope, cellSize, coords, axes, cell3, ColorKt.Color(1442798714), 1.0F);
                            DrawScopes.drawCircle(drawScope, ColorKt.Color(4294925434L), cellSize * 0.18f, BoardPaths.cellToScreen(coords, axes, cell3), null);
                        }
                        // Base cells get an outline of width 2, using a colour at 85% alpha.
                        for (Cell cell4 : (List<Cell>) entries) {
                            BoardPaths.drawCellHighlight(drawScope, cellSize, coords, axes, cell4, ColorValue.withAlpha(0.85f, ColorKt.Color(4294953047L)), 2.0f);
                        }
                        // This finds the entry with the largest row, and the base health bar is
                        // placed above it. On equal rows the first one found stays. An empty
                        // entries list ends the frame here with NoSuchElementException, so nothing
                        // after it is drawn.
                        Iterator it3 = entries.iterator();
                        if (!it3.hasNext()) {
                            throw new NoSuchElementException();
                        }
                        Object next = it3.next();
                        if (it3.hasNext()) {
                            Object obj = next;
                            int b = ((Cell) obj).row;
                            do {
                                Object next2 = it3.next();
                                int b2 = ((Cell) next2).row;
                                if (b < b2) {
                                    obj = next2;
                                    b = b2;
                                }
                            } while (it3.hasNext());
                            next = obj;
                        }
                        long cellPosition = BoardPaths.cellToScreen(coords, axes, (Cell) next);
                        float intBitsToFloat = Float.intBitsToFloat((int) (cellPosition >> 32));
                        float f6 = cellSize * 1.2f;
                        // The bar is centred on the chosen base cell and sits 0.9 cell above its
                        // centre. With 50 px cells and a centre at (300, 400), it starts at (240,
                        // 355) and is 120 px wide and 11 px tall.
                        float barTop = Float.intBitsToFloat((int) (cellPosition & 0xFFFFFFFFL)) - (cellSize * 0.9f);
                        long barOrigin = (((long) Float.floatToRawIntBits(intBitsToFloat - f6)) << 32) | (((long) Float.floatToRawIntBits(barTop)) & 0xFFFFFFFFL);
                        float f7 = cellSize * 0.22f;
                        int baseMaxHealth = defense.baseMaxHealth;
                        // A non-positive maximum skips the bar, so the health fraction is never
                        // divided by zero.
                        if (baseMaxHealth > 0) {
                            BoardPaths.drawHealthBar(drawScope, barOrigin, f6 * 2.0f, f7, ((float) defense.baseHealth) / baseMaxHealth);
                        }
                        for (DefenseTower defenseTower : (List<DefenseTower>) towers) {
                            Cell cell5 = defenseTower.cell;
                            int level = defenseTower.level;
                            TowerType kind = defenseTower.kind;
                            long cellPosition2 = BoardPaths.cellToScreen(coords, axes, cell5);
                            long typeColor = BoardPaths.towerColor(kind);
                            // Walls are drawn as a filled cell highlight with width 3; all other
                            // kinds get the turret shape.
                            if (kind == TowerType.WALL) {
                                BoardPaths.drawCellHighlight(drawScope, cellSize, coords, axes, defenseTower.cell, ColorValue.withAlpha(0.9f, typeColor), 3.0f);
                            } else {
                                int id = defenseTower.id;
                                // The range disc radius is towerRange(level, kind) cells, and the
                                // disc is drawn before the turret so the turret covers its centre.
                                if (highlightedTowerId != null && id == highlightedTowerId.intValue()) {
                                    DrawScopes.drawCircle(drawScope, ColorValue.withAlpha(0.12f, typeColor), cellSize * (float) BoardPaths.towerRange(level, kind), cellPosition2, null);
                                }
                                // The turret is three layers: a backing disc at 0.42 cell, a ring
                                // at 0.36 cell with a stroke of 0.12 cell, and a core at 0.14
                                // cell.
                                DrawScopes.drawCircle(drawScope, ColorKt.Color(4278916641L), cellSize * 0.42f, cellPosition2, null);
                                DrawScopes.drawCircle(drawScope, typeColor, cellSize * 0.36f, cellPosition2, DrawScopes.stroke(cellSize * 0.12f));
                                DrawScopes.drawCircle(drawScope, typeColor, cellSize * 0.14f, cellPosition2, null);
                                // One white pip per level, 0.18 cell apart, starting 0.18 cell
                                // left of centre and sitting 0.46 cell below it. At level 3 with
                                // 50 px cells and centre x 300, the pips fall at x 291, 300 and
                                // 309.
                                for (int i7 = 0; i7 < level; i7++) {
                                    long baseColor = Colors.White;
                                    float pipX = i7 * cellSize * 0.18F + (Float.intBitsToFloat((int) (cellPosition2 >> 32)) - (cellSize * 0.18f));
                                    float pipY = (0.46f * cellSize) + Float.intBitsToFloat((int) (cellPosition2 & 0xFFFFFFFFL));
                                    DrawScopes.drawCircle(drawScope, baseColor, cellSize * 0.06f, (((long) Float.floatToRawIntBits(pipX)) << 32) | (((long) Float.floatToRawIntBits(pipY)) & 0xFFFFFFFFL), null);
                                }
                            }
                        }
                        // Each element pairs an enemy with its interpolated (x, y) field position;
                        // both the beam lookup and the enemy drawing read this one list.
                        ArrayList interpolatedEnemies = BoardPaths.interpolateEnemies(previous, state, alpha);
                        // Sizes the map the way Kotlin's associate helpers do, with a floor of 16
                        // buckets.
                        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(interpolatedEnemies, 10));
                        if (capacity < 16) {
                            capacity = 16;
                        }
                        // Maps enemy id to screen point so beams can find their target quickly; if
                        // an id repeats, the later entry wins.
                        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
                        Iterator it4 = interpolatedEnemies.iterator();
                        while (it4.hasNext()) {
                            Pair intPair = (Pair) it4.next();
                            DefenseEnemy defenseEnemy = (DefenseEnemy) intPair.getFirst();
                            Pair intPair2 = (Pair) intPair.getSecond();
                            Integer enemyId = defenseEnemy.id;
                            Offset packedPoint = DrawScopes.offset(coords.toScreen(((Number) intPair2.getFirst()).doubleValue(), ((Number) intPair2.getSecond()).doubleValue()));
                            linkedHashMap.put(enemyId, packedPoint);
                        }
                        // Each stored shot becomes a beam from its tower's cell to its target's
                        // current point. A shot whose tower or enemy is not in this frame is
                        // skipped. The alpha is life / 8, so a life of 4 gives 0.5.
                        Iterator it5 = ((ArrayList) shotHistory.shots).iterator();
                        while (it5.hasNext()) {
                            TowerEffect towerEffect = (TowerEffect) it5.next();
                            DefenseTower shooter = null;
                            // Linear search by tower id that stops at the first match.
                            Iterator it6 = towers.iterator();
                            while (it6.hasNext()) {
                                Object next3 = it6.next();
                                if (((DefenseTower) next3).id == towerEffect.towerId) {
                                    shooter = (DefenseTower) next3;
                                    break;
                                }
                            }
                            if (shooter != null) {
                                Offset packedPoint2 = (Offset) linkedHashMap.get(towerEffect.enemyId);
                                if (packedPoint2 != null) {
                                    long value = packedPoint2.getPackedValue();
                                    long typeColor = BoardPaths.towerColor(towerEffect.kind);
                                    DrawScopes.drawLine(drawScope, ColorValue.withAlpha(towerEffect.life / 8.0f, typeColor), BoardPaths.cellToScreen(coords, axes, shooter.cell), value, cellSize * 0.1f, null, 480);
                                }
                            }
                        }
                        Iterator it9 = interpolatedEnemies.iterator();
                        while (it9.hasNext()) {
                            Pair intPair3 = (Pair) it9.next();
                            DefenseEnemy defenseEnemy2 = (DefenseEnemy) intPair3.getFirst();
                            Pair intPair4 = (Pair) intPair3.getSecond();
                            long encode = coords.toScreen(((Number) intPair4.getFirst()).doubleValue(), ((Number) intPair4.getSecond()).doubleValue());
                            int ordinal2 = defenseEnemy2.kind.ordinal();
                            // Radius in cells by kind ordinal: 1 gives 0.28, 2 gives 0.42, 6 gives
                            // 0.55 and any other gives 0.34. Ordinal 2 with 50 px cells gives 21
                            // px.
                            float f8 = cellSize * (float) (ordinal2 != 1 ? ordinal2 != 2 ? ordinal2 != 6 ? 0.34 : 0.55 : 0.42 : 0.28);
                            long enemyColor = BoardPaths.enemyColor(defenseEnemy2.kind);
                            if (glow) {
                                // The glow disc is 1.7 times the body radius, drawn first so the
                                // body covers its centre.
                                DrawScopes.drawCircle(drawScope, ColorValue.withAlpha(0.2f, enemyColor), f8 * 1.7f, encode, null);
                            }
                            DrawScopes.drawCircle(drawScope, enemyColor, f8, encode, null);
                            if (defenseEnemy2.slowed) {
                                // Slowed enemies get an outline ring at 1.25 times the radius.
                                DrawScopes.drawCircle(drawScope, ColorKt.Color(4284790262L), f8 * 1.25f, encode, DrawScopes.stroke(cellSize * 0.06f));
                            }
                            // While capturedTicks is positive, a square outline with a side of 2.6
                            // times the radius is drawn centred on the enemy.
                            if (defenseEnemy2.capturedTicks > 0) {
                                long stunColor = ColorKt.Color(4289956095L);
                                float half = 1.3f * f8;
                                float stunLeft = Float.intBitsToFloat((int) (encode >> 32)) - half;
                                float stunTop = Float.intBitsToFloat((int) (encode & 0xFFFFFFFFL)) - half;
                                float side = 2.6f * f8;
                                DrawScopes.drawRect(drawScope, stunColor, (((long) Float.floatToRawIntBits(stunLeft)) << 32) | (((long) Float.floatToRawIntBits(stunTop)) & 0xFFFFFFFFL), (((long) Float.floatToRawIntBits(side)) << 32) | (((long) Float.floatToRawIntBits(side)) & 0xFFFFFFFFL), DrawScopes.stroke(cellSize * 0.07f));
                            }
                            // The health bar is as wide as the enemy, 2r, with its left edge at x
                            // - r, and sits r + 0.2 cell above the centre. The fill is hp / maxHp.
                            float healthLeft = Float.intBitsToFloat((int) (encode >> 32)) - f8;
                            float healthTop = Float.intBitsToFloat((int) (encode & 0xFFFFFFFFL)) - f8 - (cellSize * 0.2f);
                            BoardPaths.drawHealthBar(drawScope, (((long) Float.floatToRawIntBits(healthLeft)) << 32) | (((long) Float.floatToRawIntBits(healthTop)) & 0xFFFFFFFFL), f8 * 2.0f, cellSize * 0.1f, (float) (defenseEnemy2.hp / defenseEnemy2.maxHp));
                        }
                        // With paddleGuard set, the human paddle is a rectangle centred on its
                        // field position. Its width and height are both multiplied by the field
                        // height.
                        if (defense.paddleGuard) {
                            double paddleX = human.positionX;
                            double paddleHeight = human.height;
                            double paddleWidth = human.width;
                            long encode2 = coords.toScreen(paddleX, human.positionY);
                            long primary = skin.primary;
                            float centerX = Float.intBitsToFloat((int) (encode2 >> 32));
                            float g3 = ((float) paddleWidth) * scale;
                            float intBitsToFloat2 = Float.intBitsToFloat((int) (encode2 & 0xFFFFFFFFL));
                            float g4 = ((float) paddleHeight) * scale;
                            DrawScopes.drawRect(drawScope, primary, (((long) Float.floatToRawIntBits(centerX - (g3 / 2.0f))) << 32) | (((long) Float.floatToRawIntBits(intBitsToFloat2 - (g4 / 2.0f))) & 0xFFFFFFFFL), (((long) Float.floatToRawIntBits(g3)) << 32) | (((long) Float.floatToRawIntBits(g4)) & 0xFFFFFFFFL), null);
                        }
                    }
                }
                // Range rings for the towers listed in rangeTowerIds.
                if (this.rangeTowerIds.isEmpty() || layout2 == null) {
                    return;
                }
                // Range rings are placed from the layout axes rather than the board drawing, so
                // they are drawn for every theme, including the delegated ones.
                GridAxes rangeAxes = new GridAxes(layout2, aspect);
                long contentSize = DrawScopes.size(drawScope);
                float aspectF = (float) aspect;
                FieldProjection projection;
                switch (this.colorTheme) {
                    case EVENT_HORIZON:
                        projection = new PerspectiveMapper(aspectF, contentSize);
                        break;
                    default:
                        projection = new PointEncoder(aspectF, contentSize);
                        break;
                }
                // The ring radius comes from the full content height, not the fitted field height:
                // 800 px with a cell scale of 0.1 gives 0.52 × 80 = 41.6 px.
                float rangeRadius = (float) (Float.intBitsToFloat((int) (DrawScopes.size(drawScope) & 0xFFFFFFFFL)) * rangeAxes.cellScale * 0.52);
                for (DefenseTower rangeTower : (List<DefenseTower>) towers) {
                    Set ids = this.rangeTowerIds;
                    int towerId = rangeTower.id;
                    Cell towerCell = rangeTower.cell;
                    if (ids.contains(towerId)) {
                        // columnX and rowY turn the tower cell into field coordinates, which the
                        // chosen projection then turns into a screen point.
                        long center = projection.toScreen(rangeAxes.columnX(towerCell.column), rangeAxes.rowY(towerCell.row));
                        // A translucent fill first, then an outline with a stroke of 14% of the
                        // radius drawn over its edge.
                        DrawScopes.drawCircle(drawScope, ColorKt.Color(860869061), rangeRadius, center, null);
                        DrawScopes.drawCircle(drawScope, ColorKt.Color(4283421125L), rangeRadius, center, DrawScopes.stroke(rangeRadius * 0.14f));
                    }
                }
                return;
            }
        }
        // Reached by every non-tower-defense frame and by tower-defense frames without a layout.
        // Ordinal 0 takes the flat style at the end of the method, ordinal 1 goes to
        // RingEffects.drawField and ordinal 2 takes the perspective style inline.
        int ordinal = this.colorTheme.ordinal();
        GamePhase2 playing = GamePhase2.PLAYING;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    double alpha = this.alpha;
                    Skin skin = this.strokeStyle;
                    double highlight = this.highlightPhase;
                    boolean glow = this.drawGlow;
                    long gridColor = PerspectiveRenderer.GRID_COLOR;
                    long accentColor = PerspectiveRenderer.ACCENT_COLOR;
                    List previousBalls = previous.balls;
                    List balls = state.balls;
                    float fieldWidth = (float) state.fieldAspect;
                    // project(x, y, z) takes x along the field length from 0 to aspect, y across
                    // it from 0 to 1, and z as height above the floor.
                    PerspectiveMapper mapper = new PerspectiveMapper(fieldWidth, DrawScopes.size(drawScope));
                    Color[] backgroundColors = new Color[3];
                    long topColor = ColorKt.Color(4279371051L);
                    backgroundColors[0] = ColorValue.box(topColor);
                    long middleColor = PerspectiveRenderer.BACKGROUND_COLOR;
                    backgroundColors[1] = ColorValue.box(middleColor);
                    long bottomColor = ColorKt.Color(4278321418L);
                    backgroundColors[2] = ColorValue.box(bottomColor);
                    // A three-stop vertical gradient over the whole draw size forms the backdrop
                    // behind the floor.
                    DrawScopes.drawRect(drawScope, DrawScopes.verticalGradient(CollectionsKt.listOf(backgroundColors)), 0L, DrawScopes.size(drawScope));
                    // The floor is the quad through the four projected corners at height 0, filled
                    // with a two-stop vertical gradient.
                    Path floor = AndroidPath_androidKt.Path();
                    long floor0 = mapper.project(0.0, 0.0, 0.0);
                    double depth = fieldWidth;
                    long floor1 = mapper.project(depth, 0.0, 0.0);
                    long floor2 = mapper.project(depth, 1.0, 0.0);
                    long floor3 = mapper.project(0.0, 1.0, 0.0);
                    floor.moveTo(Float.intBitsToFloat((int) (floor0 >> 32)), Float.intBitsToFloat((int) (floor0 & 0xFFFFFFFFL)));
                    floor.lineTo(Float.intBitsToFloat((int) (floor1 >> 32)), Float.intBitsToFloat((int) (floor1 & 0xFFFFFFFFL)));
                    floor.lineTo(Float.intBitsToFloat((int) (floor2 >> 32)), Float.intBitsToFloat((int) (floor2 & 0xFFFFFFFFL)));
                    floor.lineTo(Float.intBitsToFloat((int) (floor3 >> 32)), Float.intBitsToFloat((int) (floor3 & 0xFFFFFFFFL)));
                    floor.close();
                    Color[] floorColors = new Color[2];
                    long floorNear = ColorKt.Color(4279896893L);
                    floorColors[0] = ColorValue.box(floorNear);
                    long floorFar = ColorKt.Color(4278912544L);
                    floorColors[1] = ColorValue.box(floorFar);
                    DrawScopes.drawPath(drawScope, floor, DrawScopes.verticalGradient(CollectionsKt.listOf(floorColors)));
                    Stroke outline = DrawScopes.stroke(2.0F);
                    // Eleven lines run along the field at y = 0, 0.1, … 1. The middle one (i1 ==
                    // 5, y = 0.5) is drawn 3 px wide instead of 1.5 px.
                    for (int i1 = 0; i1 < 11; i1++) {
                        double row = i1 / 10.0;
                        long lineStart = mapper.project(0.0, row, 0.0);
                        long lineEnd = mapper.project(depth, row, 0.0);
                        DrawScopes.drawLine(drawScope, ColorValue.withAlpha(0.35F, gridColor), lineStart, lineEnd, i1 == 5 ? 3.0F : 1.5F, null, 496);
                    }
                    // Seventeen cross lines sit every aspect / 16 along x; with an aspect of 1.6
                    // that is every 0.1.
                    for (int i1 = 0; i1 < 17; i1++) {
                        double column = i1 * fieldWidth / 16.0;
                        long lineStart = mapper.project(column, 0.0, 0.0);
                        long lineEnd = mapper.project(column, 1.0, 0.0);
                        DrawScopes.drawLine(drawScope, ColorValue.withAlpha(0.25F, accentColor), lineStart, lineEnd, 1.5F, null, 496);
                    }
                    // Each long side (y = 0 and y = 1) gets a wall 0.12 tall: a translucent face
                    // plus a bright top edge.
                    for (Number number : (List<Number>) CollectionsKt.listOf(new Number[]{0.0, 1.0})) {
                        double side = number.doubleValue();
                        long bottomStart = mapper.project(0.0, side, 0.0);
                        long bottomEnd = mapper.project(depth, side, 0.0);
                        long topStart = mapper.project(0.0, side, 0.12);
                        long topEnd = mapper.project(depth, side, 0.12);
                        Path wall = AndroidPath_androidKt.Path();
                        wall.moveTo(Float.intBitsToFloat((int) (bottomStart >> 32)), Float.intBitsToFloat((int) (bottomStart & 0xFFFFFFFFL)));
                        wall.lineTo(Float.intBitsToFloat((int) (bottomEnd >> 32)), Float.intBitsToFloat((int) (bottomEnd & 0xFFFFFFFFL)));
                        wall.lineTo(Float.intBitsToFloat((int) (topEnd >> 32)), Float.intBitsToFloat((int) (topEnd & 0xFFFFFFFFL)));
                        wall.lineTo(Float.intBitsToFloat((int) (topStart >> 32)), Float.intBitsToFloat((int) (topStart & 0xFFFFFFFFL)));
                        wall.close();
                        long wallColor = PerspectiveRenderer.ACCENT_COLOR;
                        DrawScopes.drawPath(drawScope, wall, ColorValue.withAlpha(0.1F, wallColor), null);
                        DrawScopes.drawLine(drawScope, wallColor, topStart, topEnd, 3.0F, null, 496);
                    }
                    // Obstacles are drawn as boxes rising 0.1 above the floor, all in one colour.
                    for (Obstacle obstacle : (List<Obstacle>) state.obstacles) {
                        PerspectiveRenderer.drawObstacle(drawScope, outline, glow, mapper, obstacle.x, obstacle.y, obstacle.halfWidth, obstacle.halfHeight, 0.1, ColorKt.Color(4294929984L));
                    }
                    // Items float 0.05 above the floor. Their radius is item.radius × content
                    // height × 0.9, and the glow halo is 1.8 times that.
                    for (FieldItem item : (List<FieldItem>) state.items) {
                        long itemCenter = mapper.project(item.x, item.y, 0.05);
                        float itemRadius = (float) (item.radius * Float.intBitsToFloat((int) (DrawScopes.size(drawScope) & 0xFFFFFFFFL)) * 0.9);
                        if (glow) {
                            DrawScopes.drawCircle(drawScope, ColorValue.withAlpha(0.25F, ColorKt.Color(4294953047L)), itemRadius * 1.8F, itemCenter, null);
                        }
                        DrawScopes.drawCircle(drawScope, ColorKt.Color(4294953047L), itemRadius, itemCenter, DrawScopes.stroke(4.0F));
                        DrawScopes.drawCircle(drawScope, ColorValue.withAlpha(0.5F, ColorKt.Color(4294953047L)), itemRadius * 0.4F, itemCenter, null);
                    }
                    GameMode currentMode = state.mode;
                    long opponentColor = skin.opponent;
                    // In tower-defense mode the opponent colour is faded to 40% alpha.
                    long opponent = currentMode == towerDefense ? ColorValue.withAlpha(0.4F, opponentColor) : opponentColor;
                    // Drawing order puts the main human paddle last, so it ends up on top. The
                    // extra paddles get no previous paddle and are drawn at 0.7 scale.
                    PerspectiveRenderer.drawPaddle(alpha, drawScope, outline, glow, mapper, previous.ai, state.ai, opponent, 1.0F);
                    PerspectiveRenderer.drawPaddle(alpha, drawScope, outline, glow, mapper, null, state.aiExtra, opponent, 0.7F);
                    PerspectiveRenderer.drawPaddle(alpha, drawScope, outline, glow, mapper, null, state.humanExtra, skin.primary, 0.7F);
                    PerspectiveRenderer.drawPaddle(alpha, drawScope, outline, glow, mapper, previous.human, state.human, highlight > 0.0 ? Colors.White : skin.primary, 1.0F);
                    // Balls are paired with the previous frame by index, so interpolation is used
                    // only when both frames are PLAYING and the ball counts match. Otherwise each
                    // ball is drawn at its current position.
                    boolean interpolate = state.phase == playing && previous.phase == playing && previousBalls.size() == balls.size();
                    int index = 0;
                    Iterator iterator = balls.iterator();
                    while (iterator.hasNext()) {
                        int ballIndex = index;
                        Object next = iterator.next();
                        index = ballIndex + 1;
                        // The index can only go negative if the counter overflows past
                        // Integer.MAX_VALUE.
                        if (ballIndex < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        Ball ball = (Ball) next;
                        Ball ballAt = interpolate ? (Ball) CollectionsKt.getOrNull(previousBalls, ballIndex) : null;
                        // With alpha 0.25, a previous x of 0.4 and a current x of 0.6, the ball is
                        // drawn at 0.45.
                        double ballX = ballAt != null ? (ball.x - ballAt.x) * alpha + ballAt.x : ball.x;
                        double ballY = ballAt != null ? (ball.y - ballAt.y) * alpha + ballAt.y : ball.y;
                        // The shadow is a fixed 9 px disc on the floor, while the ball itself is
                        // raised to a height of 0.03.
                        long shadowCenter = mapper.project(ballX, ballY, 0.0);
                        DrawScopes.drawCircle(drawScope, ColorValue.withAlpha(0.35F, Colors.Black), 9.0F, shadowCenter, null);
                        long ballCenter = mapper.project(ballX, ballY, 0.03);
                        // The ball radius is 1.32% of the content height, so 800 px gives about
                        // 10.6 px.
                        float ballRadius = (float) (Float.intBitsToFloat((int) (DrawScopes.size(drawScope) & 0xFFFFFFFFL)) * 0.012 * 1.1);
                        if (glow) {
                            DrawScopes.drawCircle(drawScope, ColorValue.withAlpha(0.18F, accentColor), ballRadius * 3.0F, ballCenter, null);
                            DrawScopes.drawCircle(drawScope, ColorValue.withAlpha(0.35F, Colors.White), ballRadius * 1.8F, ballCenter, null);
                        }
                        Color innerColor = ColorValue.box(Colors.White);
                        // The first ball fades to the accent colour and the others to the grid
                        // colour, so the first ball stands out.
                        long outerColor = ballIndex == 0 ? accentColor : gridColor;
                        List ballColors = CollectionsKt.listOf(new Color[]{innerColor, ColorValue.box(outerColor)});
                        DrawScopes.drawCircle(drawScope, DrawScopes.radialGradient(ballColors, ballCenter, ballRadius), ballRadius, ballCenter);
                    }
                    // The net is a dashed line across the field at half its length, 14 px on and
                    // 10 px off.
                    double middle = depth / 2.0;
                    long netStart = mapper.project(middle, 0.0, 0.0);
                    long netEnd = mapper.project(middle, 1.0, 0.0);
                    long netColor = ColorValue.withAlpha(0.25F, Colors.White);
                    float[] intervals = {14.0F, 10.0F};
                    DrawScopes.drawLine(drawScope, netColor, netStart, netEnd, 2.0F, new AndroidPathEffect(new DashPathEffect(intervals, 0.0F)), 464);
                    return;
                }
                throw new NoWhenBranchMatchedException();
            }
            double alpha = this.alpha;
            Skin skin = this.strokeStyle;
            double highlight = this.highlightPhase;
            boolean glow = this.drawGlow;
            RingEffects.drawField(drawScope, previous, state, alpha, skin, highlight, glow);
            return;
        }
        double alpha = this.alpha;
        Skin strokeStyle = this.strokeStyle;
        double highlight = this.highlightPhase;
        boolean scanlines = this.drawGrid;
        boolean glow = this.drawGlow;
        List previousBalls = previous.balls;
        List balls = state.balls;
        float f9 = (float) aspect;
        // The flat style maps field points straight into the fitted rectangle, with no depth.
        PointEncoder coords2 = new PointEncoder(f9, DrawScopes.size(drawScope));
        long background = ColorKt.Color(4278918442L);
        float originX = coords2.left;
        float originY = coords2.top;
        float width = coords2.width;
        float scale = coords2.height;
        DrawScopes.drawRect(drawScope, background, (((long) Float.floatToRawIntBits(originX)) << 32) | (((long) Float.floatToRawIntBits(originY)) & 0xFFFFFFFFL), (((long) Float.floatToRawIntBits(width)) << 32) | (((long) Float.floatToRawIntBits(scale)) & 0xFFFFFFFFL), null);
        float dashY = originY;
        float bottom;
        // Centre dashes are 4 px wide and 3% of the height tall, spaced every 6% of the height,
        // which gives about 17 dashes. bottom is set here and read again by the scanline loop.
        while (true) {
            bottom = originY + scale;
            if (!(dashY < bottom)) {
                break;
            }
            DrawScopes.drawRect(drawScope, ColorKt.Color(1442840575), (((long) Float.floatToRawIntBits(width / 2.0f + originX - 2.0f)) << 32) | (((long) Float.floatToRawIntBits(dashY)) & 0xFFFFFFFFL), (((long) Float.floatToRawIntBits(4.0f)) << 32) | (((long) Float.floatToRawIntBits(0.03f * scale)) & 0xFFFFFFFFL), null);
            dashY = scale * 0.06f + dashY;
        }
        for (Obstacle obstacle : (List<Obstacle>) state.obstacles) {
            // Field x runs from 0 to aspect, so the pixel width is divided by the aspect. With a
            // half-width of 0.05, an aspect of 1.6 and a field 800 px wide, this gives 0.1 / 1.6 ×
            // 800 = 50 px.
            float obstacleWidth = ((float) (obstacle.halfWidth * 2.0d / f9)) * width;
            float height = ((float) (obstacle.halfHeight * 2.0d)) * scale;
            long encode3 = coords2.toScreen(obstacle.x, obstacle.y);
            long obstacleColor = ColorKt.Color(4294937189L);
            float obstacleLeft = Float.intBitsToFloat((int) (encode3 >> 32)) - (obstacleWidth / 2.0f);
            float obstacleTop = Float.intBitsToFloat((int) (encode3 & 0xFFFFFFFFL)) - (height / 2.0f);
            DrawScopes.drawRect(drawScope, obstacleColor, (((long) Float.floatToRawIntBits(obstacleLeft)) << 32) | (((long) Float.floatToRawIntBits(obstacleTop)) & 0xFFFFFFFFL), (((long) Float.floatToRawIntBits(obstacleWidth)) << 32) | (((long) Float.floatToRawIntBits(height)) & 0xFFFFFFFFL), null);
        }
        for (FieldItem fieldItem : (List<FieldItem>) state.items) {
            long encode4 = coords2.toScreen(fieldItem.x, fieldItem.y);
            // Items are rings: a disc in the item colour with an inner disc at 55% of its radius
            // in the background colour.
            float e = ((float) fieldItem.radius) * scale;
            DrawScopes.drawCircle(drawScope, ColorKt.Color(4294953047L), e, encode4, null);
            DrawScopes.drawCircle(drawScope, ColorKt.Color(4278918442L), e * 0.55f, encode4, null);
        }
        GameMode currentMode = state.mode;
        long opponent = strokeStyle.opponent;
        // In tower-defense mode the AI paddles are faded to 27% alpha.
        if (currentMode == towerDefense) {
            opponent = ColorValue.withAlpha(0.27f, opponent);
        }
        // Human paddles are drawn before the AI ones here. The extra paddles get no previous
        // paddle and are drawn at 0.7 scale.
        RetroRenderer.drawPaddle(coords2, strokeStyle, drawScope, glow, alpha, previous.human, state.human, strokeStyle.primary, 1.0f);
        RetroRenderer.drawPaddle(coords2, strokeStyle, drawScope, glow, alpha, previous.ai, state.ai, opponent, 1.0f);
        RetroRenderer.drawPaddle(coords2, strokeStyle, drawScope, glow, alpha, null, state.humanExtra, strokeStyle.primary, 0.7f);
        RetroRenderer.drawPaddle(coords2, strokeStyle, drawScope, glow, alpha, null, state.aiExtra, opponent, 0.7f);
        // The overlay is centred on the human paddle. halfWidth holds width × field height, and
        // the rectangle spans twice that horizontally.
        if (highlight > 0.0d) {
            double paddleX = human.positionX;
            double paddleHeight = human.height;
            double paddleWidth = human.width;
            long encode5 = coords2.toScreen(paddleX, human.positionY);
            long highlightColor = ColorValue.withAlpha((float) highlight, Colors.White);
            float centerX = Float.intBitsToFloat((int) (encode5 >> 32));
            float halfWidth = ((float) paddleWidth) * scale;
            float centerY = Float.intBitsToFloat((int) (encode5 & 0xFFFFFFFFL));
            float highlightHeight = ((float) paddleHeight) * scale;
            DrawScopes.drawRect(drawScope, highlightColor, (((long) Float.floatToRawIntBits(centerX - halfWidth)) << 32) | (((long) Float.floatToRawIntBits(centerY - highlightHeight / 2.0f)) & 0xFFFFFFFFL), (((long) Float.floatToRawIntBits(halfWidth * 2.0f)) << 32) | (((long) Float.floatToRawIntBits(highlightHeight)) & 0xFFFFFFFFL), null);
        }
        // The ball radius is 1.2% of the field height; the glow drawn for each ball is 2.2 times
        // that.
        float b = scale * 0.012f;
        // Same pairing rule as the perspective style: interpolate by index only when both frames
        // are PLAYING and the ball counts match.
        boolean z = state.phase == playing && previous.phase == playing && previousBalls.size() == balls.size();
        Iterator it12 = balls.iterator();
        int i8 = 0;
        while (it12.hasNext()) {
            int ballIndex = i8;
            Object next = it12.next();
            i8 = ballIndex + 1;
            if (ballIndex < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            Ball ball = (Ball) next;
            Ball ballAt = z ? (Ball) CollectionsKt.getOrNull(previousBalls, ballIndex) : null;
            double doubleValue = ballAt != null ? (ball.x - ballAt.x) * alpha + ballAt.x : ball.x;
            double doubleValue2 = ballAt != null ? (ball.y - ballAt.y) * alpha + ballAt.y : ball.y;
            long encode6 = coords2.toScreen(doubleValue, doubleValue2);
            if (glow) {
                DrawScopes.drawCircle(drawScope, ColorValue.withAlpha(0.18f, Colors.White), b * 2.2f, encode6, null);
            }
            // The first ball is white and the others use a second fixed colour.
            DrawScopes.drawCircle(drawScope, ballIndex == 0 ? Colors.White : ColorKt.Color(4292933626L), b, encode6, null);
        }
        // The 2 px stripes every 6 px are drawn last, so they lie over every object on the field.
        if (scanlines) {
            for (float originY2 = originY; originY2 < bottom; originY2 += 6.0f) {
                DrawScopes.drawRect(drawScope, ColorKt.Color(570425344), (((long) Float.floatToRawIntBits(originX)) << 32) | (((long) Float.floatToRawIntBits(originY2)) & 0xFFFFFFFFL), (((long) Float.floatToRawIntBits(width)) << 32) | (((long) Float.floatToRawIntBits(2.0f)) & 0xFFFFFFFFL), null);
            }
        }
    }

    // Stores the frames to draw; in tower defense, collects the shots of a new tick and ages the stored ones.
    public final void update(GameFrameState previous, GameFrameState state, double alpha) {
        // The frames and alpha are stored in every mode; the shot history is touched only in
        // tower-defense mode.
        this.previousState = previous;
        this.currentState = state;
        this.alpha = alpha;
        if (state.mode == GameMode.TOWER_DEFENSE) {
            EffectBatch effectBatch = this.shotHistory;
            ArrayList shots = (ArrayList) effectBatch.shots;
            long tick = state.tick;
            // Shots are collected once per tick, so repeated updates within one tick, such as
            // per-frame alpha changes, do not add them again.
            if (tick != effectBatch.lastTick) {
                effectBatch.lastTick = tick;
                for (GameEventConstants gameEventConstants : (List<GameEventConstants>) state.events) {
                    if (gameEventConstants instanceof DefenseShot) {
                        DefenseShot defenseShot = (DefenseShot) gameEventConstants;
                        shots.add(new TowerEffect(defenseShot.towerId, defenseShot.enemyId, defenseShot.kind));
                    }
                }
            }
            // Ageing runs on every update call, not once per tick, so life counts update calls. A
            // shot with a life of 1 is removed on its next update.
            Iterator iterator2 = shots.iterator();
            while (iterator2.hasNext()) {
                TowerEffect towerEffect = (TowerEffect) iterator2.next();
                towerEffect.life = towerEffect.life - 1;
                if (towerEffect.life <= 0) {
                    iterator2.remove();
                }
            }
            // The history is capped at 64 shots by removing the oldest ones from the front.
            while (shots.size() > 64) {
                shots.remove(0);
            }
        }
    }

    /**
     * Uses previousState when it is set and currentState otherwise, then draws through the view
     * transform.
     */
    public final void draw(DrawScope drawScope) {
        GameFrameState gameFrameState = this.currentState;
        if (gameFrameState == null) {
            return;
        }
        GameFrameState gameFrameState2 = this.previousState;
        if (gameFrameState2 == null) {
            gameFrameState2 = gameFrameState;
        }
        Pair computeViewTransform = computeViewTransform(DrawScopes.size(drawScope));
        float floatValue = ((Number) computeViewTransform.getFirst()).floatValue();
        long packed = ((Offset) computeViewTransform.getSecond()).getPackedValue();
        DrawContext renderState = drawScope.getDrawContext();
        long size2 = DrawScopes.size(renderState);
        // The canvas is saved before translating and scaling. The finally block passes the size
        // captured before the transform to DrawScopes.restore, even if drawFrame throws.
        renderState.getCanvas().save();
        try {
            DrawTransform bridgeAdapter = renderState.getTransform();
            // Translating first and then scaling about 0 maps a point p to offset + scale × p,
            // which screenToField undoes.
            bridgeAdapter.translate(Float.intBitsToFloat((int) (packed >> 32)), Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL)));
            DrawScopes.scale(bridgeAdapter, floatValue, floatValue, 0L);
            drawFrame(drawScope, gameFrameState2, gameFrameState);
        } finally {
            DrawScopes.restore(renderState, size2);
        }
    }

    /**
     * Maps a touch point back to field coordinates by removing the view offset, dividing by the
     * scale, and unprojecting with the projection the theme uses. With offset (20, 10), scale 2
     * and a touch at (220, 110), the unprojected point is (100, 50). A non-positive scale, which
     * only a non-positive viewScale can give, returns null.
     */
    public final Pair screenToField(float x, float y, float aspect, long contentSize) {
        Pair computeViewTransform = computeViewTransform(contentSize);
        float floatValue = ((Number) computeViewTransform.getFirst()).floatValue();
        long packed = ((Offset) computeViewTransform.getSecond()).getPackedValue();
        if (floatValue <= 0.0f) {
            return null;
        }
        FieldProjection pointEncoder;
        switch (this.colorTheme) {
            case EVENT_HORIZON:
                pointEncoder = new PerspectiveMapper(aspect, contentSize);
                break;
            default:
                pointEncoder = new PointEncoder(aspect, contentSize);
                break;
        }
        float intBitsToFloat = (x - Float.intBitsToFloat((int) (packed >> 32))) / floatValue;
        float intBitsToFloat2 = (y - Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL))) / floatValue;
        return pointEncoder.unproject(intBitsToFloat, intBitsToFloat2);
    }

    // Returns the scale and the packed offset that fit the content into the padded view.
    public final Pair computeViewTransform(long contentSize) {
        float floatValue;
        Offset packedPoint;
        float intBitsToFloat = Float.intBitsToFloat((int) (contentSize >> 32));
        // A draw size with a non-positive width or height gets an identity transform: scale 1 and
        // no offset.
        if (intBitsToFloat <= 0.0f || Float.intBitsToFloat((int) (contentSize & 0xFFFFFFFFL)) <= 0.0f) {
            floatValue = 1.0f;
            packedPoint = DrawScopes.offset(0L);
        } else {
            Rect insets4 = this.viewportPadding;
            // The space left after padding is clamped to at least 1 px on each axis, so the fit
            // ratio stays positive even when the padding exceeds the size.
            float fF = intBitsToFloat - insets4.getLeft() - insets4.getRight();
            if (fF < 1.0f) {
                fF = 1.0f;
            }
            float intBitsToFloat2 = Float.intBitsToFloat((int) (contentSize & 0xFFFFFFFFL));
            Rect insets42 = this.viewportPadding;
            float fF2 = intBitsToFloat2 - insets42.getTop() - insets42.getBottom();
            if (fF2 < 1.0f) {
                fF2 = 1.0f;
            }
            // The smaller of the two ratios fits the content on both axes, and the leftover space
            // is split evenly. Content of 1000×500 with 50 px of padding on the left and right
            // leaves 900×500, giving a scale of 0.9 and an origin of (50, 25).
            float fMin = Math.min(fF / intBitsToFloat, fF2 / intBitsToFloat2);
            float fFloatValue = ((fF - (intBitsToFloat * fMin)) / 2.0f) + this.viewportPadding.getLeft();
            float fFloatValue2 = ((fF2 - (intBitsToFloat2 * fMin)) / 2.0f) + this.viewportPadding.getTop();
            long origin = (((long) Float.floatToRawIntBits(fFloatValue)) << 32) | (((long) Float.floatToRawIntBits(fFloatValue2)) & 0xFFFFFFFFL);
            // viewScale multiplies both the fitted scale and the fitted origin, which zooms the
            // fitted picture about the screen origin. viewOffset is then added as a pan in screen
            // pixels.
            floatValue = fMin * this.viewScale;
            float offsetX = Float.intBitsToFloat((int) (origin >> 32)) * this.viewScale + Float.intBitsToFloat((int) (this.viewOffset >> 32));
            float offsetY = Float.intBitsToFloat((int) (origin & 0xFFFFFFFFL)) * this.viewScale + Float.intBitsToFloat((int) (this.viewOffset & 0xFFFFFFFFL));
            packedPoint = DrawScopes.offset((((long) Float.floatToRawIntBits(offsetX)) << 32) | (((long) Float.floatToRawIntBits(offsetY)) & 0xFFFFFFFFL));
        }
        return new Pair(floatValue, packedPoint);
    }

}
