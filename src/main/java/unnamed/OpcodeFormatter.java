package unnamed;

import kotlin.collections.CollectionsKt;
import com.torledex.model.game.DefenseTower;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A single action type whose behaviour is chosen by opcode; each case expects its own argument
 * type and fails with ClassCastException on any other.
 */
public final class OpcodeFormatter implements DrawScopeAction {
    public final int opcode;

    public OpcodeFormatter(int i) {
        this.opcode = i;
    }

    @Override
    public final Object format(Object obj) {
        Unit unit = Unit.INSTANCE;
        int opcode = this.opcode;
        int row = 0;
        switch (opcode) {
            case 0:
                DrawScope drawScope = (DrawScope) obj;
                drawScope.getClass();
                DrawScope.fillRect(drawScope, Brushes.gradientOf(CollectionsKt.listOf(new Color(ColorPalette.colorA), new Color(ColorPalette.colorB), new Color(ColorPalette.colorA))), 0L, 0L, 0.0f, null, 126);
                // The low 32 bits of the packed centre hold y as float bits; the horizon sits at
                // 62% of it.
                float horizonY = Float.intBitsToFloat((int) (drawScope.getCenter() & 4294967295L)) * 0.62f;
                long lineColor = Color.withAlpha(0.05f, ColorPalette.colorF);
                while (row < 15) {
                    // t^2 spacing packs the rows tightly near the horizon, like perspective; row 7
                    // gives t of about 0.5 and about 25% of the way down.
                    float t = row / 14.0f;
                    float lineY = ((Float.intBitsToFloat((int) (drawScope.getCenter() & 4294967295L)) - horizonY) * t * t) + horizonY;
                    // Offsets pack x into the high 32 bits and y into the low 32 bits.
                    DrawScope.drawLine(drawScope, lineColor, (((long) Float.floatToRawIntBits(0.0f)) << 32) | (4294967295L & Float.floatToRawIntBits(lineY)), (((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.getCenter() >> 32)))) << 32) | (Float.floatToRawIntBits(lineY) & 4294967295L), 1.0f, null, 496);
                    row++;
                }
                float centerX = Float.intBitsToFloat((int) (drawScope.getCenter() >> 32)) / 2.0f;
                // 25 rays from -12 to 12 fan out: each starts at x/60 spacing at the horizon and
                // ends at x/10 spacing at the bottom.
                for (int column = -12; column < 13; column++) {
                    float offset = column;
                    float endX = ((Float.intBitsToFloat((int) (drawScope.getCenter() >> 32)) * offset) / 10.0f) + centerX;
                    DrawScope.drawLine(drawScope, lineColor, (((long) Float.floatToRawIntBits(((Float.intBitsToFloat((int) (drawScope.getCenter() >> 32)) * offset) / 60.0f) + centerX)) << 32) | (Float.floatToRawIntBits(horizonY) & 4294967295L), (((long) Float.floatToRawIntBits(endX)) << 32) | (Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.getCenter() & 4294967295L))) & 4294967295L), 1.0f, null, 496);
                }
                DrawScope.fillRect(drawScope, new BrushedPaintSpec(CollectionsKt.listOf(new Color(Color.withAlpha(0.07f, ColorPalette.colorF)), new Color(Color.clearColor)), (((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.getCenter() >> 32)) * 0.2f)) << 32) | (Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.getCenter() & 4294967295L)) * 0.1f) & 4294967295L), Float.intBitsToFloat((int) (drawScope.getCenter() >> 32)) * 0.5f), 0L, 0L, 0.0f, null, 126);
                return unit;
            case 1:
                ((Long) obj).getClass();
                return unit;
            case 2:
                NodeElement element = (NodeElement) obj;
                ComposeNodeHolder holder = element instanceof ComposeNodeHolder ? (ComposeNodeHolder) element : null;
                // Only holder nodes can be deactivated; applying one that is deactivated fails.
                if (holder != null && holder.isDeactivated) {
                    StateChecks.fail("Apply is called on deactivated node " + element);
                }
                return unit;
            case 3:
                // True unless the appendable is the skipped variant.
                return Boolean.valueOf(!((StringAppendable) obj instanceof SkippedAppendable));
            case 4:
                CalibrationStatus lossReason = (CalibrationStatus) obj;
                lossReason.getClass();
                return lossReason.name();
            case 5:
                PlaceableBase placeableBase = (PlaceableBase) obj;
                return unit;
            case 6:
                CoroutineKey coroutineKey = (CoroutineKey) obj;
                if (coroutineKey instanceof ContextElement) {
                    return (ContextElement) coroutineKey;
                }
                return null;
            case 7:
                return CandidateFilter.from(obj);
            case 8:
                ((Double) obj).doubleValue();
                // Multiplier format, for example 1.5 gives "x1.50".
                return String.format("x%.2f", Arrays.copyOf(new Object[]{(Double) obj}, 1));
            case 9:
                ((Double) obj).doubleValue();
                return String.format("x%.2f", Arrays.copyOf(new Object[]{(Double) obj}, 1));
            case 10:
                ((Double) obj).doubleValue();
                return String.format("x%.2f", Arrays.copyOf(new Object[]{(Double) obj}, 1));
            case 11:
                // The input is a fraction: 0.25 gives "25%".
                return String.format("%.0f%%", Arrays.copyOf(new Object[]{Double.valueOf(((Double) obj).doubleValue() * 100.0d)}, 1));
            case 12:
                Double d = (Double) obj;
                // Values below 0.001 count as disabled and read "off".
                if (d.doubleValue() < 0.001d) return "off";
                // The value is printed as given, without scaling by 100.
                return String.format("%.2f%% per kill", Arrays.copyOf(new Object[]{d}, 1));
            case 13:
                ((Double) obj).doubleValue();
                return String.format("%.0f s", Arrays.copyOf(new Object[]{(Double) obj}, 1));
            case 14:
                ((Double) obj).doubleValue();
                return String.format("%.0f cells", Arrays.copyOf(new Object[]{(Double) obj}, 1));
            case 15:
                ((Double) obj).doubleValue();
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
                // Under 0.005 seconds reads "off"; otherwise the seconds become ms, so 0.12 gives
                // "120 ms".
                if (doubleValue < 0.005d) return "off";
                return String.format("%.0f ms", Arrays.copyOf(new Object[]{Double.valueOf(doubleValue * 1000.0d)}, 1));
            case 22:
                Map.Entry entry = (Map.Entry) obj;
                entry.getClass();
                TowerType defenseTowerType = (TowerType) entry.getKey();
                int size = ((List) entry.getValue()).size();
                String label = ComposeViewLookup.displayName(defenseTowerType);
                label.getClass();
                // ROOT locale keeps the lowercasing independent of the device language.
                String lowerCase = label.toLowerCase(Locale.ROOT);
                lowerCase.getClass();
                // For example 3 towers give "3 " followed by the lowercased type name.
                return size + " " + lowerCase;
            case 23:
                DefenseTower defenseTower = (DefenseTower) obj;
                defenseTower.getClass();
                return defenseTower.id;
            case 24:
                DefenseEnemy2 defenseEnemy = (DefenseEnemy2) obj;
                defenseEnemy.getClass();
                EnemyType kind = defenseEnemy.kind;
                // True only for plain enemies: not a ghost, not a boss, and no flags set.
                return Boolean.valueOf(kind != EnemyType.GHOST && kind != EnemyType.BOSS && defenseEnemy.flags == 0);
            case 25:
                ((DefenseEnemy2) obj).getClass();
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
            default:
                ((IgnoredInput) obj).getClass();
                return unit;
        }
    }
}
