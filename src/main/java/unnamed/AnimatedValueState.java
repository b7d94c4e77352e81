/*
 * Holds the state of one value animation. The spec, initial value, start time and scope are fixed
 * at construction. The current value and a running flag live in state holders from
 * Pairs.mutableStateOf, while the vector, play time and last frame time are plain mutable fields.
 * The running flag starts true.
 */
package unnamed;

public final class AnimatedValueState {
    public final AnimationSpec spec;
    public final Object initialValue;
    public final long startTime;
    public final ResultSupplier scope;
    public final MutableState valueState;
    public AnimationVector animation;
    public long playTime;
    public long lastFrameTime;
    public final MutableState runningState;

    public AnimatedValueState(Object value, AnimationSpec spec, AnimationVector initialVelocityVector,
                              long playTime, Object initialValue, long startTime,
                              ResultSupplier resultSupplier) {
        super();
        this.spec = spec;
        this.initialValue = initialValue;
        this.startTime = startTime;
        this.scope = resultSupplier;
        this.valueState = Pairs.mutableStateOf(value);
        this.animation = ListUtil.copyOf(initialVelocityVector);
        this.playTime = playTime;
        // Starts at Long.MIN_VALUE, a sentinel that no real frame time would equal.
        this.lastFrameTime = Long.MIN_VALUE;
        this.runningState = Pairs.mutableStateOf(Boolean.TRUE);
    }

}
