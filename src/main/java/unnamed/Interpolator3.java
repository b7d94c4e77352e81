package unnamed;

/**
 * Computes a value from [start], [stop] and [fraction] by way of a key derived from the same inputs.
 */
public interface Interpolator3 extends RequestResolver {

    /** Computes the value for the given inputs using the key computed from them. */
    public default float lerp(float start, float stop, float fraction) {
        // computeKey runs once, and its key goes to computeValue with the same inputs.
        return computeValue(start, stop, fraction, computeKey(start, stop, fraction));
    }

    @Override
    public default TripleEvaluator getKey(AnimationSpec vecConverter) {
        // vecConverter is not used; the adapter wraps this interpolator.
        return new EvaluatorAdapter(this);
    }

    /** Computes the key for [start], [stop] and [fraction]. */
    public abstract long computeKey(float start, float stop, float fraction);

    /** Computes the value for [start], [stop] and [fraction], given [key]. */
    public abstract float computeValue(float start, float stop, float fraction, long key);

    /**
     * Velocity for start, end and fraction, given [key].
     */
    public abstract float computeVelocity(float start, float end, float fraction, long key);
}
