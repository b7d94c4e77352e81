/*
 * Draws a MapDesign preview into a DrawScope. It fits a field whose width is scale times its
 * height inside the draw area, centres it, and draws a faint rounded background with an outline.
 * Without a defense layout it adds a dashed centre line and two short bars at map x of 5% and 95%
 * of scale. With a layout it paints grid cells instead: right-column cells not in base, then
 * rocks, entrances and base. It then draws obstacles, items and, when showTowers is set, towers.
 * Horizontal positions go through PointerEventHelpers.mapCoordinate, and vertical ones flip y so
 * that 1 is the top of the field.
 */
package unnamed;

import android.graphics.DashPathEffect;
import androidx.compose.ui.graphics.AndroidPathEffect;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import com.torledex.model.game.Cell;
import com.torledex.model.game.DefenseLayout;
import com.torledex.model.game.ItemSpec;
import com.torledex.model.game.MapDesign;
import com.torledex.model.game.ObstacleSpec;
import com.torledex.model.game.TowerSpec;

import java.util.List;
import java.util.Set;

/**
 * Draws a map design preview, scaled to fit the draw area, as a function of a DrawScope.
 */
public final class MapDesignRenderer implements Function1 {
    /**
     * Sets the field's width-to-height ratio and is also passed to every mapCoordinate call.
     */
    public final double scale;
    public final MapDesign design;
    public final boolean showTowers;

    public MapDesignRenderer(double d, MapDesign mapDesign, boolean z) {
        this.scale = d;
        this.design = mapDesign;
        this.showTowers = z;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        // Acts as a null check, so a null scope throws before any drawing.
        drawScope.getClass();
        // The low 32 bits of the packed size give the height and the high 32 bits the width,
        // each read as a float.
        float intBitsToFloat = Float.intBitsToFloat((int) (DrawScopes.size(drawScope) & 4294967295L));
        float intBitsToFloat2 = Float.intBitsToFloat((int) (DrawScopes.size(drawScope) >> 32));
        double d = this.scale;
        float f3 = (float) d;
        // The field height is the smaller of the height and the width divided by scale, so the
        // field keeps the scale ratio; for example with scale 2, a 400 by 300 area gives min
        // 200 and a width of 400.
        float min = Math.min(intBitsToFloat, intBitsToFloat2 / f3);
        // Field width. By construction it never exceeds the area width, and the field height (min)
        // never exceeds the area height.
        float f4 = min * f3;
        // The left and top offsets split the leftover space evenly. With scale 2 on a 400 by 300
        // area: min is 200, width 400, left 0 and top 50.
        float intBitsToFloat4 = (Float.intBitsToFloat((int) (DrawScopes.size(drawScope) >> 32)) - f4) / 2.0f;
        float intBitsToFloat3 = (Float.intBitsToFloat((int) (DrawScopes.size(drawScope) & 4294967295L)) - min) / 2.0f;
        long j = Colors.White;
        long withAlpha = ColorValue.withAlpha(0.22f, j);
        long withAlpha2 = ColorValue.withAlpha(0.04f, j);
        // Positions and sizes are packed with x or width in the high 32 bits and y or height in
        // the low 32 bits, the same layout the size was read from.
        long j1 = ((long) Float.floatToRawIntBits(intBitsToFloat4) << 32) | (Float.floatToRawIntBits(intBitsToFloat3) & 4294967295L);
        long j2 = ((long) Float.floatToRawIntBits(f4) << 32) | (Float.floatToRawIntBits(min) & 4294967295L);
        long j3 = (Float.floatToRawIntBits(18.0f) & 4294967295L) | ((long) Float.floatToRawIntBits(18.0f) << 32);
        // Fills at alpha 0.04 first, then draws a 2-pixel outline at alpha 0.22 over the same
        // rectangle. The outline call repacks the same top-left, size and 18-pixel radius inline.
        DrawScopes.drawRoundRect(drawScope, withAlpha2, j1, j2, j3, null);
        DrawScopes.drawRoundRect(drawScope, withAlpha, (Float.floatToRawIntBits(intBitsToFloat3) & 4294967295L) | ((long) Float.floatToRawIntBits(intBitsToFloat4) << 32), (Float.floatToRawIntBits(min) & 4294967295L) | ((long) Float.floatToRawIntBits(f4) << 32), (Float.floatToRawIntBits(18.0f) & 4294967295L) | ((long) Float.floatToRawIntBits(18.0f) << 32), DrawScopes.stroke(2.0f));
        MapDesign mapDesign2 = this.design;
        DefenseLayout defenseLayout = mapDesign2.defenseLayout;
        if (defenseLayout == null) {
            // dashed center line
            float f6 = f4 / 2.0f + intBitsToFloat4;
            long floatToRawIntBits = ((long) Float.floatToRawIntBits(f6) << 32) | (Float.floatToRawIntBits(intBitsToFloat3) & 4294967295L);
            long j4 = (Float.floatToRawIntBits(intBitsToFloat3 + min) & 4294967295L) | ((long) Float.floatToRawIntBits(f6) << 32);
            // Dashes of 16 drawn and 12 blank, starting at phase 0.
            float[] fArr = {16.0f, 12.0f};
            DrawScopes.drawLine(drawScope, withAlpha, floatToRawIntBits, j4, 2.0f, new AndroidPathEffect(new DashPathEffect(fArr, 0.0f)), 464);
        }
        // 18% of the field height. It is used as the bar height and as the tower halo radius.
        float f7 = min * 0.18f;
        if (defenseLayout == null) {
            long withAlpha3 = ColorValue.withAlpha(0.25f, j);
            // Each bar is 10 wide and f7 tall. Subtracting 5 centres it on its mapped x.
            float mapCoordinate = PointerEventHelpers.mapCoordinate(intBitsToFloat4, d, f4, d * 0.05d) - 5.0f;
            // The top edge that centres a bar of height f7 vertically in the field.
            float f10 = min / 2.0f + intBitsToFloat3 - f7 / 2.0f;
            DrawScopes.drawRoundRect(drawScope, withAlpha3, ((long) Float.floatToRawIntBits(mapCoordinate) << 32) | (Float.floatToRawIntBits(f10) & 4294967295L), ((long) Float.floatToRawIntBits(10.0f) << 32) | (Float.floatToRawIntBits(f7) & 4294967295L), ((long) Float.floatToRawIntBits(5.0f) << 32) | (Float.floatToRawIntBits(5.0f) & 4294967295L), null);
            DrawScopes.drawRoundRect(drawScope, ColorValue.withAlpha(0.25f, j), ((long) Float.floatToRawIntBits(PointerEventHelpers.mapCoordinate(intBitsToFloat4, d, f4, d * 0.95d) - 5.0f) << 32) | (Float.floatToRawIntBits(f10) & 4294967295L), ((long) Float.floatToRawIntBits(10.0f) << 32) | (Float.floatToRawIntBits(f7) & 4294967295L), ((long) Float.floatToRawIntBits(5.0f) << 32) | (Float.floatToRawIntBits(5.0f) & 4294967295L), null);
        }
        if (defenseLayout != null) {
            List list2 = defenseLayout.base;
            int i = defenseLayout.rows;
            int i2 = defenseLayout.cols;
            // Cell width and height. A zero count gives an infinite float size rather than an
            // exception.
            float f8 = f4 / i2;
            float f9 = min / i;
            // Copies base into a set so the per-row membership test does not scan the list.
            Set set = CollectionsKt.toSet(list2);
            for (int i3 = 0; i3 < i; i3++) {
                // One cell per row with first coordinate cols - 1. Cells in base are left for the
                // base pass.
                Cell cell = new Cell(i2 - 1, i3);
                if (!set.contains(cell)) {
                    PointerEventHelpers.drawCell(drawScope, intBitsToFloat4, f8, intBitsToFloat3, min, f9, cell, ColorValue.withAlpha(0.18f, ColorKt.Color(4290299088L)));
                }
            }
            // Passes run in order rocks, entrances, then base, so later layers paint over earlier
            // ones where cells overlap.
            for (Cell cell2 : (List<Cell>) defenseLayout.rocks) {
                PointerEventHelpers.drawCell(drawScope, intBitsToFloat4, f8, intBitsToFloat3, min, f9, cell2, ColorValue.withAlpha(0.32f, ColorKt.Color(4290299088L)));
            }
            for (Cell cell3 : (List<Cell>) defenseLayout.entrances) {
                PointerEventHelpers.drawCell(drawScope, intBitsToFloat4, f8, intBitsToFloat3, min, f9, cell3, ColorValue.withAlpha(0.5f, ColorKt.Color(4294925434L)));
            }
            for (Cell cell4 : (List<Cell>) list2) {
                PointerEventHelpers.drawCell(drawScope, intBitsToFloat4, f8, intBitsToFloat3, min, f9, cell4, ColorValue.withAlpha(0.55f, ColorKt.Color(4294953047L)));
            }
        }
        for (ObstacleSpec obstacleSpec : (List<ObstacleSpec>) mapDesign2.obstacles) {
            double d4 = obstacleSpec.x;
            double d5 = obstacleSpec.halfHeight;
            double d6 = obstacleSpec.y;
            double d7 = obstacleSpec.halfWidth;
            // The left edge comes from x - halfWidth. The width is the mapped x + halfWidth minus
            // this left edge.
            float mapCoordinate2 = PointerEventHelpers.mapCoordinate(intBitsToFloat4, d, f4, d4 - d7);
            // Flips y: the top edge uses y + halfHeight. With y 0.5, halfHeight 0.1, min 200 and
            // top 50, the top is 130 and the bottom (from y - halfHeight) is 170, so the height is
            // 40.
            float f11 = ((1.0f - ((float) (d6 + d5))) * min) + intBitsToFloat3;
            DrawScopes.drawRoundRect(drawScope, ColorValue.withAlpha(0.38f, ColorKt.Color(4290299088L)), (Float.floatToRawIntBits(f11) & 4294967295L) | ((long) Float.floatToRawIntBits(mapCoordinate2) << 32), (Float.floatToRawIntBits(((1.0f - ((float) (d6 - d5))) * min) + intBitsToFloat3 - f11) & 4294967295L) | ((long) Float.floatToRawIntBits(PointerEventHelpers.mapCoordinate(intBitsToFloat4, d, f4, obstacleSpec.x + d7) - mapCoordinate2) << 32), ((long) Float.floatToRawIntBits(6.0f) << 32) | (4294967295L & Float.floatToRawIntBits(6.0f)), null);
        }
        for (ItemSpec itemSpec : (List<ItemSpec>) mapDesign2.items) {
            long withAlpha4 = ColorValue.withAlpha(0.35f, ColorKt.Color(4291877088L));
            float mapCoordinate3 = PointerEventHelpers.mapCoordinate(intBitsToFloat4, d, f4, itemSpec.x);
            float f12 = ((1.0f - ((float) itemSpec.y)) * min) + intBitsToFloat3;
            // Each item is an outlined ring of radius 3.5% of the field height with a stroke width
            // of 3, centred on its mapped position.
            DrawScopes.drawCircle(drawScope, withAlpha4, 0.035f * min, ((long) Float.floatToRawIntBits(mapCoordinate3) << 32) | (4294967295L & Float.floatToRawIntBits(f12)), DrawScopes.stroke(3.0f));
        }
        if (this.showTowers) {
            for (TowerSpec towerSpec : (List<TowerSpec>) mapDesign2.towers) {
                long withAlpha5 = ColorValue.withAlpha(0.12f, ColorKt.Color(4291877088L));
                double d8 = towerSpec.posX;
                double d9 = towerSpec.posY;
                float mapCoordinate4 = PointerEventHelpers.mapCoordinate(intBitsToFloat4, d, f4, d8);
                // Each tower gets a faint halo of radius f7 and a solid dot of 2% of the field
                // height. Both share this flipped y, and the dot recomputes the same x.
                float f13 = ((1.0f - ((float) d9)) * min) + intBitsToFloat3;
                DrawScopes.drawCircle(drawScope, withAlpha5, f7, ((long) Float.floatToRawIntBits(mapCoordinate4) << 32) | (Float.floatToRawIntBits(f13) & 4294967295L), null);
                DrawScopes.drawCircle(drawScope, ColorValue.withAlpha(0.4f, ColorKt.Color(4291877088L)), 0.02f * min, ((long) Float.floatToRawIntBits(PointerEventHelpers.mapCoordinate(intBitsToFloat4, d, f4, towerSpec.posX)) << 32) | (Float.floatToRawIntBits(f13) & 4294967295L), null);
            }
        }
        return Unit.INSTANCE;
    }
}
