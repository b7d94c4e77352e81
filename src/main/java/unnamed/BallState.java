package unnamed;

/**
 * The engine's mutable ball. contactMask holds one bit per paddle the ball still touches;
 * lastHitter is null until a paddle has hit it.
 */
public final class BallState {
    public final int id;
    public double x;
    public double y;
    public double vx;
    public double vy;
    public int contactMask;
    public Side lastHitter;
    /**
     * generation is fixed when the ball is built. Position, velocity, contacts and hitter change
     * in place.
     */
    public final int generation;

    public BallState(int id, double x, double y, double vx, double vy, int contactMask, Side lastHitter, int generation) {
        this.id = id;
        this.x = x;
        this.y = y;
        this.vx = vx;
        this.vy = vy;
        this.contactMask = contactMask;
        this.lastHitter = lastHitter;
        this.generation = generation;
    }

    /** A resting ball at (x, 0.5). */
    public BallState(double x, int id) {
        // A resting ball has zero velocity, an empty contact mask, no last hitter and generation
        // 0. Only x and id come from the caller.
        this(id, x, 0.5d, 0.0d, 0.0d, 0, null, 0);
    }
}
