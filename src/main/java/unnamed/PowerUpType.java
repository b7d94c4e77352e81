/*
 * Lists the five power-up types; ALL exposes them as Kotlin enum entries in declaration order.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PowerUpType {
    WIDE_PADDLE,
    EXTRA_PADDLE,
    FAST_PADDLE,
    SHRINK_OPPONENT,
    SLOW_OPPONENT;

    public static final EnumEntries<PowerUpType> ALL = EnumEntriesKt.enumEntries(values());
}
