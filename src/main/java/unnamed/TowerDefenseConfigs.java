/*
 * Holds the tower defence balance data as static tables keyed by tower or enemy type: spawn pairs,
 * build costs, upgrade costs, per-level tower stats and enemy stats. The static methods look up
 * entries in these tables and scale them by the matching factor of a DefenseConfig: cost scale,
 * sell refund, enemy health scale or enemy speed scale. Lookups that go through MapsKt.getValue
 * throw NoSuchElementException when the type has no entry. upgradeCost returns null instead.
 */
package unnamed;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;
import com.torledex.model.config.DefenseConfig;
import com.torledex.model.game.DefenseTower;

import java.util.List;
import java.util.Map;

/** Tower defence data tables (costs, tower levels, enemy stats) and the formulas that scale them. */
public abstract class TowerDefenseConfigs {
    /**
     * Each Pair pairs an enemy type with a count. The meaning of the count is set by the code
     * that reads this list.
     */
    public static final List<Pair> enemyWaveSpawns;

    static {
        // The BOSS type has no pair in this list, though it does have an entry in enemyStats.
        enemyWaveSpawns = CollectionsKt.listOf(
                new Pair(EnemyType.BASIC, 10), new Pair(EnemyType.FAST, 6),
                new Pair(EnemyType.TANK, 3), new Pair(EnemyType.SPLITTER, 3),
                new Pair(EnemyType.GHOST, 3), new Pair(EnemyType.REGEN, 3));
    }

    /**
     * Has one entry for each of the 16 tower types named in the towerLevelValue switch, so
     * buildCost finds a cost for any of them.
     */
    public static final Map<TowerType, Integer> towerCosts = MapsKt.mapOf(
            new Pair(TowerType.BLASTER, 10), new Pair(TowerType.SLOW, 15),
            new Pair(TowerType.REDIRECT, 20), new Pair(TowerType.CAPTURE, 25),
            new Pair(TowerType.SPLASH, 30), new Pair(TowerType.WALL, 3),
            new Pair(TowerType.MINE, 18), new Pair(TowerType.SPIKES, 6),
            new Pair(TowerType.GLUE, 12), new Pair(TowerType.BOMB, 28),
            new Pair(TowerType.ANTIHEAL, 22), new Pair(TowerType.SNIPER, 35),
            new Pair(TowerType.BANK, 45), new Pair(TowerType.DUAL, 55),
            new Pair(TowerType.L_SHAPE, 70), new Pair(TowerType.TESLA_MEGA, 220));

    /**
     * Each list holds two prices. Index 0 is the price from level 1 to 2 and index 1 is the price
     * from 2 to 3. WALL, MINE, SPIKES, GLUE and BOMB have no entry here, and they are also the
     * types with only one level in towerLevels.
     */
    public static final Map<TowerType, List<Integer>> upgradeCosts = MapsKt.mapOf(
            new Pair(TowerType.BLASTER, CollectionsKt.listOf(15, 30)),
            new Pair(TowerType.SLOW, CollectionsKt.listOf(20, 35)),
            new Pair(TowerType.REDIRECT, CollectionsKt.listOf(25, 40)),
            new Pair(TowerType.CAPTURE, CollectionsKt.listOf(30, 50)),
            new Pair(TowerType.SPLASH, CollectionsKt.listOf(35, 60)),
            new Pair(TowerType.ANTIHEAL, CollectionsKt.listOf(28, 45)),
            new Pair(TowerType.SNIPER, CollectionsKt.listOf(40, 70)),
            new Pair(TowerType.BANK, CollectionsKt.listOf(40, 60)),
            new Pair(TowerType.DUAL, CollectionsKt.listOf(60, 95)),
            new Pair(TowerType.L_SHAPE, CollectionsKt.listOf(75, 120)),
            new Pair(TowerType.TESLA_MEGA, CollectionsKt.listOf(200, 320)));

    /**
     * Types have either one or three levels, and list index 0 is level 1. The description strings
     * repeat the figures given as arguments, so changing a number here also means updating its
     * text.
     */
    public static final Map<TowerType, List<TowerLevel>> towerLevels = MapsKt.mapOf(
            new Pair(TowerType.BLASTER, CollectionsKt.listOf(
                    new TowerLevel(3, 0.6, 4, "Shoots the enemy closest to the base for 4 damage", 0),
                    new TowerLevel(3.5, 0.5, 7, "Shoots the enemy closest to the base for 7 damage", 0),
                    new TowerLevel(4, 0.4, 12, "Shoots the enemy closest to the base for 12 damage", 0))),
            new Pair(TowerType.SLOW, CollectionsKt.listOf(
                    new TowerLevel(2.5, 1, 0.6, "Slows enemies in range to 60% speed (not ghosts)", 0),
                    new TowerLevel(3, 1, 0.45, "Slows enemies in range to 45% speed (not ghosts)", 0),
                    new TowerLevel(3.5, 1, 0.3, "Slows enemies in range to 30% speed (not ghosts)", 0))),
            new Pair(TowerType.REDIRECT, CollectionsKt.listOf(
                    new TowerLevel(2.5, 3, 2, "Knocks the leading enemy back 2 cells (bosses 1)", 0),
                    new TowerLevel(3, 2.5, 3, "Knocks the leading enemy back 3 cells (bosses 1)", 0),
                    new TowerLevel(3.5, 2, 4, "Knocks the leading enemy back 4 cells (bosses 1)", 0))),
            new Pair(TowerType.CAPTURE, CollectionsKt.listOf(
                    new TowerLevel(2.5, 4, 1.5, "Holds the leading enemy still for 1.5 s (not ghosts or bosses)", 0),
                    new TowerLevel(3, 3.5, 2, "Holds the leading enemy still for 2 s (not ghosts or bosses)", 0),
                    new TowerLevel(3.5, 3, 2.5, "Holds for 2.5 s and destroys a held enemy at half health or less", 0))),
            new Pair(TowerType.SPLASH, CollectionsKt.listOf(
                    new TowerLevel(2, 1.2, 3, "Hits every enemy in range for 3 damage", 0),
                    new TowerLevel(2.5, 1, 5, "Hits every enemy in range for 5 damage", 0),
                    new TowerLevel(3, 0.8, 8, "Hits every enemy in range for 8 damage", 0))),
            new Pair(TowerType.WALL, CollectionsKt.listOf(new TowerLevel(0, 0, 0, "Cheap block that reshapes the path", 0))),
            new Pair(TowerType.ANTIHEAL, CollectionsKt.listOf(
                    new TowerLevel(3, 0, 0, "Stops regeneration and healing within 3 cells", 0),
                    new TowerLevel(4, 0, 0, "Stops regeneration and healing within 4 cells", 0),
                    new TowerLevel(5.5, 0, 0, "Stops regeneration and healing within 5.5 cells", 0))),
            new Pair(TowerType.SNIPER, CollectionsKt.listOf(
                    new TowerLevel(9, 2, 9, "Long range: 9 damage ignoring 2 armour to the enemy closest to the base", 2),
                    new TowerLevel(11, 1.7, 14, "Long range: 14 damage ignoring 3 armour to the enemy closest to the base", 3),
                    new TowerLevel(14, 1.4, 22, "Long range: 22 damage ignoring 5 armour to the enemy closest to the base", 5))),
            new Pair(TowerType.BANK, CollectionsKt.listOf(
                    new TowerLevel(0, 12, 6, "Pays 6 credits every 12 seconds", 6),
                    new TowerLevel(0, 10, 10, "Pays 10 credits every 10 seconds", 10),
                    new TowerLevel(0, 8, 16, "Pays 16 credits every 8 seconds", 16))),
            new Pair(TowerType.MINE, CollectionsKt.listOf(new TowerLevel(0, 6, 60, "Destroys any non-boss enemy that steps on it; bosses take 60. Rearms after 6 s", 6))),
            new Pair(TowerType.SPIKES, CollectionsKt.listOf(new TowerLevel(0, 0.35, 0.5, "Takes half the maximum health off the next 10 enemies that cross it, then breaks", 0))),
            new Pair(TowerType.GLUE, CollectionsKt.listOf(new TowerLevel(0, 0, 0.25, "Enemies crawl at 25% speed across it; lasts 12 crossings or 30 seconds", 0))),
            new Pair(TowerType.BOMB, CollectionsKt.listOf(new TowerLevel(1.6, 0, 40, "Detonates when two enemies touch on or beside it: 40 damage within 1.6 cells", 1.6))),
            new Pair(TowerType.DUAL, CollectionsKt.listOf(
                    new TowerLevel(4, 0.9, 6, "Two barrels (1x2): 6 damage to each of the 2 enemies closest to the base", 2),
                    new TowerLevel(4.5, 0.75, 9, "Two barrels (1x2): 9 damage to each of the 2 enemies closest to the base", 2),
                    new TowerLevel(5, 0.6, 14, "Two barrels (1x2): 14 damage to each of the 3 enemies closest to the base", 3))),
            new Pair(TowerType.L_SHAPE, CollectionsKt.listOf(
                    new TowerLevel(3.5, 2, 0, "Flame bastion (L, 3 cells): sets every enemy in range alight for 2 damage a second over 6 s", 2),
                    new TowerLevel(4, 1.7, 0, "Flame bastion (L, 3 cells): sets every enemy in range alight for 3.5 damage a second over 6 s", 3.5),
                    new TowerLevel(4.5, 1.4, 0, "Flame bastion (L, 3 cells): sets every enemy in range alight for 6 damage a second over 6 s", 6))),
            new Pair(TowerType.TESLA_MEGA, CollectionsKt.listOf(
                    new TowerLevel(8, 1.5, 20, "Mega tesla (2x2): chain lightning, 20 damage to the 4 enemies closest to the base", 4),
                    new TowerLevel(9.5, 1.3, 32, "Mega tesla (2x2): chain lightning, 32 damage to the 6 enemies closest to the base", 6),
                    new TowerLevel(11, 1.1, 50, "Mega tesla (2x2): chain lightning, 50 damage to the 8 enemies closest to the base", 8))));

    /**
     * Read through getEnemyStats, which enemySpeed and applyArmour use to get a type's speed and
     * armour.
     */
    public static final Map<EnemyType, EnemyStats> enemyStats = MapsKt.mapOf(
            new Pair(EnemyType.BASIC, new EnemyStats(10, 2, 2, 1, 0, 0, 1, "Plain walker")),
            new Pair(EnemyType.FAST, new EnemyStats(6, 3.6, 2, 1, 0, 0, 3, "Fast and fragile")),
            new Pair(EnemyType.TANK, new EnemyStats(40, 1.2, 5, 2, 2, 0, 5, "Slow, armoured: every hit does 2 less")),
            new Pair(EnemyType.SPLITTER, new EnemyStats(18, 1.8, 3, 1, 0, 0, 7, "Splits into two small walkers when destroyed")),
            new Pair(EnemyType.GHOST, new EnemyStats(12, 2.4, 3, 1, 0, 0, 9, "Immune to slow and capture")),
            new Pair(EnemyType.REGEN, new EnemyStats(25, 1.8, 4, 1, 0, 4, 11, "Heals 4 hp per second")),
            new Pair(EnemyType.BOSS, new EnemyStats(400, 0.9, 60, 10, 3, 0, 10, "Every 10th wave: huge, armoured, cannot be captured")));

    /**
     * Levels are 1-based and clamped into the list. Level 0 or below returns the first entry, and
     * level 5 on a three-level type returns the third. A one-level type always gets its only
     * entry, whatever level is asked for.
     */
    public static TowerLevel getTowerLevel(int level, TowerType type) {
        List<TowerLevel> levels = MapsKt.getValue(towerLevels, type);
        return levels.get(RangesKt.coerceIn(level - 1, 0, levels.size() - 1));
    }

    /**
     * Returns the level's damage for the types that deal harm and 0 for support or blocking types.
     * The switch has no default branch, so adding a TowerType constant means adding it to one of
     * these cases.
     */
    public static double towerLevelValue(int level, TowerType type) {
        return switch (type) {
            case BLASTER, SPLASH, MINE, SPIKES, BOMB, SNIPER, DUAL, L_SHAPE, TESLA_MEGA -> getTowerLevel(level, type).damage;
            case SLOW, REDIRECT, CAPTURE, WALL, GLUE, ANTIHEAL, BANK -> 0;
        };
    }

    /**
     * Returns null when the type has no upgrade list, or when currentLevel is not 1 or 2, which
     * covers a tower already at level 3. For example, BLASTER at level 1 with a scale of 1.5 gives
     * 15 * 1.5 = 22.5, which rounds to 23. The floor of 1 stops a very small scale from making an
     * upgrade free: 0.01 gives 0.15, which rounds to 0 and is raised to 1.
     */
    public static Integer upgradeCost(TowerType type, int currentLevel, DefenseConfig config) {
        List<Integer> levels = upgradeCosts.get(type);
        if (levels == null || currentLevel < 1 || currentLevel >= 3) return null;
        return Math.max(1, MathKt.roundToInt(levels.get(currentLevel - 1) * config.towerCostScale));
    }

    /**
     * Same rounding and minimum of 1 as upgradeCost. WALL at scale 0.5 gives 3 * 0.5 = 1.5, which
     * rounds to 2.
     */
    public static int buildCost(TowerType type, DefenseConfig config) {
        return Math.max(1, MathKt.roundToInt(MapsKt.getValue(towerCosts, type) * config.towerCostScale));
    }

    /**
     * Rounds down and has no minimum, so a small refund fraction can return 0. For example, spent
     * 55 with sellRefund 0.7 gives 38.5, which becomes 38.
     */
    public static int refundValue(DefenseTower tower, DefenseConfig config) {
        return (int) Math.floor(tower.spent * config.sellRefund);
    }

    /**
     * Waves at or below 1 give w = 0, so the scale is just enemyHpScale. Growth is linear (12% per
     * wave) multiplied by a compound 2% per wave, with no cap. Wave 11 gives w = 10, so 2.2 *
     * 1.02^10 ≈ 2.2 * 1.219 ≈ 2.68 times enemyHpScale.
     */
    public static double waveScale(int wave, DefenseConfig config) {
        double w = Math.max(1, wave) - 1;
        return (1 + 0.12 * w) * StrictMath.pow(1.02, w) * config.enemyHpScale;
    }

    public static double enemySpeed(EnemyType type, int wave, DefenseConfig config) {
        // Speed rises 1% per wave after the first and is capped at 1.3. Wave 11 gives 1.1, and
        // wave 31 reaches 1.3, which holds for every later wave.
        double scale = Math.min(1 + (Math.max(1, wave) - 1) * 0.01, 1.3);
        return getEnemyStats(type).speed * scale * config.enemySpeedScale;
    }

    /**
     * Subtracts the enemy type's armour from the damage but never returns less than 0.5, so every
     * hit does some harm. A hit of 4 against an armour of 5 gives -1, which is raised to 0.5.
     */
    public static double applyArmour(EnemyType type, double damage) {
        return Math.max(damage - getEnemyStats(type).armour, 0.5);
    }

    /**
     * Throws NoSuchElementException for a type that has no entry in enemyStats.
     */
    public static EnemyStats getEnemyStats(EnemyType type) {
        return MapsKt.getValue(enemyStats, type);
    }
}
