package unnamed;

/**
 * The simulation's mutable tower. cell is the grid index of the anchor cell and footprint the
 * indices of every cell the shape covers; DefenseSimulation.toDefenseTower gives the frame view.
 */
public final class DefenseTower2 {
    public final int id;
    public final TowerType kind;
    public int level;
    public final int cell;
    public int cooldownTicks;
    public int kills;
    public int spent;
    public final TowerShape shape;
    /**
     * The array is stored as passed, without a copy, so any caller holding the same array sees
     * later changes to it.
     */
    public final int[] footprint;
    public int charges;
    public boolean armed;

    /**
     * No values are checked here. Level, cooldown, charges and the cell indices are taken as
     * given.
     */
    public DefenseTower2(int id, TowerType kind, int level, int cell, int cooldownTicks, int kills, int spent, TowerShape shape, int[] footprint, int charges, boolean armed) {
        this.id = id;
        this.kind = kind;
        this.level = level;
        this.cell = cell;
        this.cooldownTicks = cooldownTicks;
        this.kills = kills;
        this.spent = spent;
        this.shape = shape;
        this.footprint = footprint;
        this.charges = charges;
        this.armed = armed;
    }
}
