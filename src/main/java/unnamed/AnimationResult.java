package unnamed;

/**
 * Holds the final animation state together with the reason the animation stopped.
 */
public final class AnimationResult {
    public final AnimationState endState;
    public final StopReason endReason;

    public AnimationResult(AnimationState endState, StopReason endReason) {
        this.endState = endState;
        this.endReason = endReason;
    }

    @Override
    public final String toString() {
        return "AnimationResult(endReason=" + this.endReason + ", endState=" + this.endState + ")";
    }
}
