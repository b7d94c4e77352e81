/*
 * Holds the mutable state of one animation: the current value in an observable state holder, a
 * velocity vector, last-frame and finish timestamps in nanoseconds, and a running flag. The
 * converter in spec maps values to vectors and back. The main constructor uses it to derive a
 * velocity from the value when none is given, and toString uses it to print the velocity as a
 * value.
 */
package unnamed;

public final class AnimationState implements SetupState {

    public final VectorConverter spec;
    public long lastFrameTimeNanos;
    public boolean isRunning;
    public final MutableState valueState;
    public AnimationVector velocity;
    public long finishedTimeNanos;

    public AnimationState(VectorConverter spec, Object obj, AnimationVector animationVector, long j, long j2, boolean z) {
        this.spec = spec;
        this.valueState = Pairs.mutableStateOf(obj);
        AnimationVector initialVelocity;
        if (animationVector != null) {
            initialVelocity = ListUtil.copyVector(animationVector);
        } else {
            initialVelocity = (AnimationVector) spec.convertToVector.invoke(obj);
            initialVelocity.reset();
        }
        this.velocity = initialVelocity;
        this.lastFrameTimeNanos = j;
        this.finishedTimeNanos = j2;
        this.isRunning = z;
    }

    public AnimationState(VectorConverter animationSpec, Object obj, AnimationVector animationVector, int i) {
        // When i has the 4 bit set, for example i = 4, the passed velocity is ignored and one is
        // derived from the value instead. Both timestamps start at Long.MIN_VALUE and the
        // animation starts out not running.
        this(animationSpec, obj, (i & 4) != 0 ? null : animationVector, Long.MIN_VALUE, Long.MIN_VALUE, false);
    }

    @Override // unnamed.SetupState
    public final Object getValue() {
        return this.valueState.getValue();
    }

    @Override
    public final String toString() {
        return "AnimationState(value=" + this.valueState.getValue() + ", velocity=" + this.spec.convertFromVector.invoke(this.velocity) + ", isRunning=" + this.isRunning + ", lastFrameTimeNanos=" + this.lastFrameTimeNanos + ", finishedTimeNanos=" + this.finishedTimeNanos + ')';
    }
}
