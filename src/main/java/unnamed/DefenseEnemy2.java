package unnamed;

/**
 * The simulation's mutable enemy. cell and nextCell are grid indices (nextCell -1 when it has no
 * next step) and progress runs from 0 to 1 between them. The fields up to spikedBy are the ones
 * DefenseEnemySnapshot saves; alive, glued and healBlocked are recomputed while the game runs.
 */
public final class DefenseEnemy2 {
    public final int id;
    public final EnemyType kind;
    public int cell;
    public int nextCell;
    public double progress;
    public double hp;
    public double maxHp;
    public double speed;
    public double regen;
    public double slowFactor;
    public int capturedTicks;
    public int captureTowerId;
    public boolean captureExecute;
    public int guardCooldownTicks;
    public int burnTicks;
    public double burnPerSecond;
    public int spikedBy;
    public boolean alive;
    public boolean glued;
    public boolean healBlocked;

    /**
     * defaults is the default-argument mask over the full parameter list: bit 9 slowFactor (1),
     * 10 capturedTicks, 11 captureTowerId, 12 captureExecute, 13 guardCooldownTicks, 15 burnTicks,
     * 16 burnPerSecond and 17 spikedBy (all 0 or false). A set bit replaces the argument by its
     * default. Bits 14, 18 and 19 stand for alive, glued and healBlocked, which always start true,
     * false and false.
     */
    public DefenseEnemy2(int id, EnemyType kind, int cell, int nextCell, double progress, double hp, double maxHp, double speed, double regen, double slowFactor, int capturedTicks, int captureTowerId, boolean captureExecute, int guardCooldownTicks, int burnTicks, double burnPerSecond, int spikedBy, int defaults) {
        // Bits 0 to 8 are never checked, so id through regen are always taken as given.
        this.id = id;
        this.kind = kind;
        this.cell = cell;
        this.nextCell = nextCell;
        this.progress = progress;
        this.hp = hp;
        this.maxHp = maxHp;
        this.speed = speed;
        this.regen = regen;
        // Bit 9 is 512: with it set, slowFactor is 1 whatever was passed.
        this.slowFactor = (defaults & 512) != 0 ? 1.0d : slowFactor;
        this.capturedTicks = (defaults & 1024) != 0 ? 0 : capturedTicks;
        this.captureTowerId = (defaults & 2048) != 0 ? 0 : captureTowerId;
        // False when bit 12 is set or when the argument is false.
        this.captureExecute = (defaults & 4096) == 0 && captureExecute;
        this.guardCooldownTicks = (defaults & 8192) != 0 ? 0 : guardCooldownTicks;
        // Bit 14 (16384) is skipped because it stands for alive.
        this.burnTicks = (defaults & 32768) != 0 ? 0 : burnTicks;
        this.burnPerSecond = (defaults & 65536) != 0 ? 0.0d : burnPerSecond;
        this.spikedBy = (defaults & 131072) != 0 ? 0 : spikedBy;
        // glued and healBlocked start false by Java's default.
        this.alive = true;
    }
}
