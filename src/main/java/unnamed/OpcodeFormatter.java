/*
 * One Function1 class whose opcode, fixed at construction, picks among small unrelated functions.
 * These draw a backdrop, check a Compose node, filter modifiers, format numeric values as labels,
 * and read ids or flags from game objects. Each case casts its argument to the type it expects, so
 * a mismatched argument fails with ClassCastException. Cases that only act return Unit.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.internal.InlineClassHelperKt;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.LayoutNode;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineDispatcher;
import com.torledex.model.game.DefenseTower;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class OpcodeFormatter implements Function1 {
    // Modifier.materialize looks for ComposedModifier, which compose-ui keeps package-private.
    private static final Class COMPOSED_MODIFIER;
    public final int opcode;

    static {
        // If the class cannot be loaded, static initialization fails, and every later use of
        // OpcodeFormatter then throws NoClassDefFoundError.
        try {
            COMPOSED_MODIFIER = Class.forName("androidx.compose.ui.ComposedModifier");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public OpcodeFormatter(int i) {
        this.opcode = i;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int opcode = this.opcode;
        int row = 0;
        switch (opcode) {
            // Draws a backdrop in three steps: a vertical gradient fill, a perspective floor grid
            // below the horizon, then a soft radial glow. Points are packed as Compose offsets,
            // with x float bits in the high 32 bits and y in the low 32.
            case 0:
                DrawScope drawScope = (DrawScope) obj;
                drawScope.getClass();
                DrawScopes.fillRect(drawScope, ArrayUtil.gradientOf(CollectionsKt.listOf(ColorValue.box(ColorPalette.midnight), ColorValue.box(ColorPalette.navyDark), ColorValue.box(ColorPalette.midnight))));
                // The low 32 bits of the packed size hold the height as float bits; the horizon sits
                // at 62% of it.
                float horizonY = Float.intBitsToFloat((int) (DrawScopes.size(drawScope) & 4294967295L)) * 0.62f;
                long lineColor = ColorValue.withAlpha(0.05f, ColorPalette.teal);
                // Fifteen horizontal lines run from the horizon to the bottom, spaced by t squared
                // so they crowd near the horizon. With height 1000 the horizon sits at 620, and
                // row 7 (t = 0.5) lands at 620 + 380 × 0.25 = 715.
                while (row < 15) {
                    float t = row / 14.0f;
                    float lineY = ((Float.intBitsToFloat((int) (DrawScopes.size(drawScope) & 4294967295L)) - horizonY) * t * t) + horizonY;
                    DrawScopes.drawLine(drawScope, lineColor, (((long) Float.floatToRawIntBits(0.0f)) << 32) | (4294967295L & Float.floatToRawIntBits(lineY)), (((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (DrawScopes.size(drawScope) >> 32)))) << 32) | (Float.floatToRawIntBits(lineY) & 4294967295L), 1.0f);
                    row++;
                }
                float centerX = Float.intBitsToFloat((int) (DrawScopes.size(drawScope) >> 32)) / 2.0f;
                // Twenty-five lines fan out from the horizon to the bottom edge. Each starts at
                // width × column / 60 from the center and ends at width × column / 10, so on a
                // 600-wide canvas column 1 runs from x 310 to 360.
                for (int column = -12; column < 13; column++) {
                    float offset = column;
                    float endX = ((Float.intBitsToFloat((int) (DrawScopes.size(drawScope) >> 32)) * offset) / 10.0f) + centerX;
                    DrawScopes.drawLine(drawScope, lineColor, (((long) Float.floatToRawIntBits(((Float.intBitsToFloat((int) (DrawScopes.size(drawScope) >> 32)) * offset) / 60.0f) + centerX)) << 32) | (Float.floatToRawIntBits(horizonY) & 4294967295L), (((long) Float.floatToRawIntBits(endX)) << 32) | (Float.floatToRawIntBits(Float.intBitsToFloat((int) (DrawScopes.size(drawScope) & 4294967295L))) & 4294967295L), 1.0f);
                }
                // The glow is centered at 20% of the width and 10% of the height, with a radius of
                // half the width.
                DrawScopes.fillRect(drawScope, DrawScopes.radialGradient(CollectionsKt.listOf(ColorValue.box(ColorValue.withAlpha(0.07f, ColorPalette.teal)), ColorValue.box(ColorKt.Color(0L))), (((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (DrawScopes.size(drawScope) >> 32)) * 0.2f)) << 32) | (Float.floatToRawIntBits(Float.intBitsToFloat((int) (DrawScopes.size(drawScope) & 4294967295L)) * 0.1f) & 4294967295L), Float.intBitsToFloat((int) (DrawScopes.size(drawScope) >> 32)) * 0.5f));
                return unit;
            case 1:
                ((Long) obj).getClass();
                return unit;
            case 2:
                // Only a LayoutNode can be flagged deactivated here; any other ComposeUiNode
                // passes without a check.
                ComposeUiNode element = (ComposeUiNode) obj;
                LayoutNode holder = element instanceof LayoutNode ? (LayoutNode) element : null;
                if (holder != null && holder.isDeactivated()) {
                    InlineClassHelperKt.throwIllegalStateException("Apply is called on deactivated node " + element);
                }
                return unit;
            case 3:
                // True for any element that is not a ComposedModifier, false for those that are.
                return Boolean.valueOf(!COMPOSED_MODIFIER.isInstance((Modifier.Element) obj));
            case 4:
                CalibrationStatus lossReason = (CalibrationStatus) obj;
                lossReason.getClass();
                return lossReason.name();
            case 5:
                Placeable.PlacementScope placeableBase = (Placeable.PlacementScope) obj;
                return unit;
            case 6:
                CoroutineContext.Element coroutineKey = (CoroutineContext.Element) obj;
                // Picks the dispatcher out of a coroutine context element, or null when the
                // element is something else.
                if (coroutineKey instanceof CoroutineDispatcher) {
                    return (CoroutineDispatcher) coroutineKey;
                }
                return null;
            // The multiplier label keeps two decimals, so 1.5 becomes "x1.50"; String.format uses
            // the default locale, so the decimal separator can be a comma.
            case 8:
                ((Double) obj).doubleValue();
                return String.format("x%.2f", Arrays.copyOf(new Object[]{(Double) obj}, 1));
            case 9:
                ((Double) obj).doubleValue();
                return String.format("x%.2f", Arrays.copyOf(new Object[]{(Double) obj}, 1));
            case 10:
                ((Double) obj).doubleValue();
                return String.format("x%.2f", Arrays.copyOf(new Object[]{(Double) obj}, 1));
            case 11:
                // Turns a fraction into a whole percent: 0.25 becomes "25%".
                return String.format("%.0f%%", Arrays.copyOf(new Object[]{Double.valueOf(((Double) obj).doubleValue() * 100.0d)}, 1));
            case 12:
                Double d = (Double) obj;
                // Values under 0.001 read as "off"; others are printed as given with a percent
                // sign, so 0.5 shows "0.50% per kill".
                if (d.doubleValue() < 0.001d) return "off";
                return String.format("%.2f%% per kill", Arrays.copyOf(new Object[]{d}, 1));
            case 13:
                ((Double) obj).doubleValue();
                // %.0f rounds half up, so 2.5 shows "3 s".
                return String.format("%.0f s", Arrays.copyOf(new Object[]{(Double) obj}, 1));
            case 14:
                ((Double) obj).doubleValue();
                return String.format("%.0f cells", Arrays.copyOf(new Object[]{(Double) obj}, 1));
            case 15:
                ((Double) obj).doubleValue();
                // Whole-number label with no unit: 7.4 becomes "7".
                return String.format("%.0f", Arrays.copyOf(new Object[]{(Double) obj}, 1));
            case 16:
                ((Double) obj).doubleValue();
                return String.format("%.0f", Arrays.copyOf(new Object[]{(Double) obj}, 1));
            case 17:
                ((Double) obj).doubleValue();
                return String.format("x%.2f", Arrays.copyOf(new Object[]{(Double) obj}, 1));
            case 18:
                ((Double) obj).doubleValue();
                return String.format("x%.2f", Arrays.copyOf(new Object[]{(Double) obj}, 1));
            case 19:
                ((Double) obj).doubleValue();
                return String.format("%.0f s", Arrays.copyOf(new Object[]{(Double) obj}, 1));
            case 20:
                ((Double) obj).doubleValue();
                return String.format("x%.2f", Arrays.copyOf(new Object[]{(Double) obj}, 1));
            case 21:
                double doubleValue = ((Double) obj).doubleValue();
                // Seconds are shown as milliseconds, so 0.12 becomes "120 ms"; anything under
                // 0.005, that is under 5 ms, reads "off".
                if (doubleValue < 0.005d) return "off";
                return String.format("%.0f ms", Arrays.copyOf(new Object[]{Double.valueOf(doubleValue * 1000.0d)}, 1));
            case 22:
                Map.Entry entry = (Map.Entry) obj;
                entry.getClass();
                TowerType defenseTowerType = (TowerType) entry.getKey();
                // Counts the towers of one type: three towers give "3 " followed by the lowercased
                // label. Locale.ROOT keeps the lowercasing the same under every device locale.
                int size = ((List) entry.getValue()).size();
                String label = BoardPaths.towerLabel(defenseTowerType);
                label.getClass();
                String lowerCase = label.toLowerCase(Locale.ROOT);
                lowerCase.getClass();
                return size + " " + lowerCase;
            case 23:
                // Cases 23 and 28 map a tower or an enemy to its id.
                DefenseTower defenseTower = (DefenseTower) obj;
                defenseTower.getClass();
                return defenseTower.id;
            case 24:
                DefenseEnemy2 defenseEnemy = (DefenseEnemy2) obj;
                defenseEnemy.getClass();
                EnemyType kind = defenseEnemy.kind;
                // True only for plain enemies: not a ghost, not a boss, and not already captured.
                return Boolean.valueOf(kind != EnemyType.GHOST && kind != EnemyType.BOSS && defenseEnemy.capturedTicks == 0);
            case 25:
                ((DefenseEnemy2) obj).getClass();
                // Cases 25 to 27 accept every enemy; the cast still rejects other types, and
                // getClass rejects null.
                return Boolean.TRUE;
            case 26:
                ((DefenseEnemy2) obj).getClass();
                return Boolean.TRUE;
            case 27:
                ((DefenseEnemy2) obj).getClass();
                return Boolean.TRUE;
            case 28:
                DefenseEnemy2 enemy = (DefenseEnemy2) obj;
                enemy.getClass();
                return enemy.id;
            // Kind 7 (CandidateFilter.from) and the last kind (a no-op on IgnoredInput) were library
            // lambdas whose types and bodies are not known here; nothing in the app builds them, and
            // kind 7 now falls through to the no-op.
            default:
                // Only rejects null before returning Unit.
                obj.getClass();
                return unit;
        }
    }
}
