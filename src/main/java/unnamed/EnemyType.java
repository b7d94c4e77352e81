/*
 * The seven enemy kinds. ENTRIES lists them in declaration order.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum EnemyType {
    BASIC,
    FAST,
    TANK,
    SPLITTER,
    GHOST,
    REGEN,
    BOSS;

    public static final EnumEntries<EnemyType> ENTRIES = EnumEntriesKt.enumEntries(values());
}
