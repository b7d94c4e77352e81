package unnamed;

/**
 * One level of a tower type: range in cells, cooldown in seconds, the level's main value (damage,
 * slow factor, hold time or payout, by type), the shop description and a type-specific bonus.
 */
public final class TowerLevel {
    public final double range;
    public final double cooldown;
    /**
     * Despite its name, this holds the level's main value, and its meaning depends on the tower
     * type.
     */
    public final double damage;
    public final String label;
    public final double bonus;

    /**
     * All fields are final, so changing a level means building a new instance.
     */
    public TowerLevel(double range, double cooldown, double damage, String label, double bonus) {
        this.range = range;
        this.cooldown = cooldown;
        this.damage = damage;
        this.label = label;
        this.bonus = bonus;
    }
}
