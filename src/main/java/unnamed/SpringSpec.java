/*
 * Spring settings made of a damping ratio, a stiffness and an optional key value, compared by
 * value. create turns them into a Provider and converts the key with the animation spec's
 * converter.
 */
package unnamed;

public final class SpringSpec implements SpecFactory {
    public final float dampingRatio;
    public final Object key;
    public final float stiffness;

    public SpringSpec(float dampingRatio, float stiffness, Object obj) {
        this.dampingRatio = dampingRatio;
        this.stiffness = stiffness;
        this.key = obj;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof SpringSpec) {
            SpringSpec springSpec = (SpringSpec) obj;
            // The key may be null on either side; ListUtil.areEqual handles the comparison.
            if (springSpec.dampingRatio == this.dampingRatio && springSpec.stiffness == this.stiffness && ListUtil.areEqual(springSpec.key, this.key)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        Object obj = this.key;
        return Float.hashCode(this.stiffness) + Interpolator2.hashFloat(this.dampingRatio, (obj != null ? obj.hashCode() : 0) * 31, 31);
    }

    public SpringSpec(Object obj) {
        // Defaults are a damping ratio of 1.0 and a stiffness of 1500.0.
        this(1.0f, 1500.0f, obj);
    }

    @Override // unnamed.SpecFactory
    public final TripleEvaluator create(AnimationSpec animationSpec) {
        AnimationVector animationVector;
        Object obj = this.key;
        // A null key gives a null vector, and the converter is not called.
        if (obj == null) {
            animationVector = null;
        } else {
            // The converter's result is cast, so it must be an AnimationVector.
            animationVector = (AnimationVector) animationSpec.converter.convert(obj);
        }
        return new Provider(this.dampingRatio, this.stiffness, animationVector);
    }
}
