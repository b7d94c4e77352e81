package unnamed;

/**
 * A paddle as seen by the ball sweep: x of its centre, y at the start of the tick, its velocity
 * and half length, and its bit in a ball's contactMask.
 */
public final class PaddleCandidate {
    public final CollisionSide collisionSide;
    /**
     * This paddle's bit in contactMask. Two paddles sharing a bit could not be told apart there.
     */
    public final int mask;
    public final Side owner;
    public final double x;
    public final double y;
    public final double velocity;
    public final double halfLength;

    public PaddleCandidate(CollisionSide collisionSide, int mask, Side owner, double x, double y, double velocity, double halfLength) {
        this.collisionSide = collisionSide;
        this.mask = mask;
        this.owner = owner;
        this.x = x;
        this.y = y;
        this.velocity = velocity;
        this.halfLength = halfLength;
    }
}
