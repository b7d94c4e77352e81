/*
 * Composable column content that draws one cost row per tower type, split by whether the type's
 * enum name is in TrapEffects.BASIC_TRAP_NAMES. The mode fixed at construction picks the half:
 * mode 0 shows the types outside that set, and any other mode shows the types inside it. Both
 * halves price each row from the stored DefenseConfig. Two instances with different modes and the
 * same config therefore draw complementary lists with matching prices.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import com.torledex.model.config.DefenseConfig;
import kotlin.Unit;
import kotlin.enums.EnumEntries;
import kotlin.jvm.functions.Function3;

import java.util.ArrayList;

public final class DefenseSpawnFilter implements Function3 {
    /**
     * Mode 0 lists the non-basic tower types, and every other value lists the basic trap types.
     */
    public final int mode;
    public final DefenseConfig config;

    public DefenseSpawnFilter(int i, DefenseConfig defenseConfig) {
        this.mode = i;
        this.config = defenseConfig;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        EnumEntries towerTypes = TowerType.ALL;
        int index = 0;
        DefenseConfig defenseConfig = this.config;
        switch (i) {
            case 0: {
                ColumnScope scope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                scope.getClass();
                // The third argument carries Compose change flags. When they mask with 17 to
                // exactly 16, the composer may skip the whole group; otherwise the rows are
                // emitted again.
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    // Filtering into a fresh list first keeps the declaration order of
                    // TowerType.ALL, so rows appear in enum order.
                    ArrayList arrayList = new ArrayList();
                    for (Object entry : towerTypes) {
                        TowerType t = (TowerType) entry;
                        TrapEffects trapEffects = TrapEffects.INSTANCE;
                        String name = t.name();
                        name.getClass();
                        if (!TrapEffects.BASIC_TRAP_NAMES.contains(name)) {
                            arrayList.add(entry);
                        }
                    }
                    int size = arrayList.size();
                    while (index < size) {
                        Object entry = arrayList.get(index);
                        index++;
                        TowerType towerType = (TowerType) entry;
                        // Each row gets the display name, the icon, the cost text and detailOf(1,
                        // type). The cost text is the build cost with " cr" appended, so a cost of
                        // 150 reads "150 cr".
                        TowerShopUi.costRow(TowerShopUi.nameOf(towerType), TowerShopUi.iconOf(towerType), TowerDefenseConfigs.buildCost(towerType, defenseConfig) + " cr", TowerShopUi.detailOf(1, towerType), composer, 0);
                    }
                } else {
                    // When skipped, the rows emitted on an earlier composition stay in place.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Same layout as case 0, with the set-membership test inverted.
            default: {
                ColumnScope scope2 = (ColumnScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                scope2.getClass();
                if (composer2.shouldExecute((intValue2 & 17) != 16, intValue2 & 1)) {
                    ArrayList arrayList2 = new ArrayList();
                    for (Object entry2 : towerTypes) {
                        TowerType t2 = (TowerType) entry2;
                        TrapEffects trapEffects2 = TrapEffects.INSTANCE;
                        String name2 = t2.name();
                        name2.getClass();
                        // Kept only when the name is in the basic trap set, the reverse of case 0.
                        if (TrapEffects.BASIC_TRAP_NAMES.contains(name2)) {
                            arrayList2.add(entry2);
                        }
                    }
                    int size2 = arrayList2.size();
                    // index is declared before the switch and is still 0 here, because only one
                    // branch runs per call.
                    while (index < size2) {
                        Object entry2 = arrayList2.get(index);
                        index++;
                        TowerType towerType2 = (TowerType) entry2;
                        TowerShopUi.costRow(TowerShopUi.nameOf(towerType2), TowerShopUi.iconOf(towerType2), TowerDefenseConfigs.buildCost(towerType2, defenseConfig) + " cr", TowerShopUi.detailOf(1, towerType2), composer2, 0);
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
