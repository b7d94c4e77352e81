package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Declaration order is the ordinal order the defence code switches on (0 BLASTER to 15
 * TESLA_MEGA). The four in-path traps (MINE, SPIKES, GLUE, BOMB) have a single level and are
 * walked over, so they never block a path.
 */
public enum TowerType {
    BLASTER(false),
    SLOW(false),
    REDIRECT(false),
    CAPTURE(false),
    SPLASH(false),
    WALL(false),
    MINE(true),
    SPIKES(true),
    GLUE(true),
    BOMB(true),
    ANTIHEAL(false),
    SNIPER(false),
    BANK(false),
    DUAL(false),
    L_SHAPE(false),
    TESLA_MEGA(false);

    public static final EnumEntries<TowerType> entries = EnumEntriesKt.enumEntries(values());
    /**
     * ALL is the same object as entries, not a separate list.
     */
    public static final EnumEntries<TowerType> ALL = entries;

    private final boolean trap;

    TowerType(boolean trap) {
        this.trap = trap;
    }

    public final boolean isTrap() {
        return this.trap;
    }

    /**
     * isPassable and isFixedLevel both return the trap flag, so no type can be passable without
     * also having a fixed level.
     */
    public final boolean isPassable() {
        return this.trap;
    }

    public final boolean isFixedLevel() {
        return this.trap;
    }
}
