package unnamed;

/**
 * Base stats of an enemy type before wave and config scaling: health, speed in cells per second,
 * credits paid for a kill, damage done to the base, armour taken off every hit, health regained
 * per second, and the first wave the type can appear in.
 */
public final class EnemyStats {
    public final double hp;
    public final double speed;
    public final int reward;
    public final int baseDamage;
    public final double armour;
    public final double regen;
    public final int firstWave;
    /**
     * Free text, shown as given.
     */
    public final String description;

    /**
     * Values are stored as given, with no range checks.
     */
    public EnemyStats(double hp, double speed, int reward, int baseDamage, double armour, double regen, int firstWave, String description) {
        this.hp = hp;
        this.speed = speed;
        this.reward = reward;
        this.baseDamage = baseDamage;
        this.armour = armour;
        this.regen = regen;
        this.firstWave = firstWave;
        this.description = description;
    }
}
