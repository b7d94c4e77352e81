package unnamed;

/**
 * What a ball meets first in a physics sub-step; the ordinals are switched on in
 * PongEngine.stepPhysics.
 */
public enum CollisionSide {
    /**
     * Order matters: reordering changes the ordinals that PongEngine.stepPhysics switches on.
     */
    NONE,
    HUMAN,
    AI,
    HUMAN_EXTRA,
    AI_EXTRA,
    TOP,
    BOTTOM,
    OBSTACLE
}
