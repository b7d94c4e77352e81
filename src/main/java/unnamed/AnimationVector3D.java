/*
 * Holds a mutable vector of three floats addressed by index 0 to 2. get, set, getSize, newVector
 * and reset let callers handle it through the AnimationVector base type without naming its fields.
 * Equality and hashing depend on all three components.
 */
package unnamed;

public final class AnimationVector3D extends AnimationVector {
    public float v1;
    public float v2;
    public float v3;

    public AnimationVector3D(float v1, float v2, float v3) {
        this.v1 = v1;
        this.v2 = v2;
        this.v3 = v3;
    }

    @Override
    public final float get(int index) {
        // Any index other than 0, 1 or 2 reads as 0.0f instead of failing; for example, get(5)
        // returns 0.0f.
        if (index != 0) {
            return index != 1 ? index != 2 ? 0.0f : this.v3 : this.v2;
        }
        return this.v1;
    }

    @Override
    public final int getSize() {
        return 3;
    }

    @Override
    public final AnimationVector newVector() {
        // Returns a new zeroed vector of the same size, not a copy of this one.
        return new AnimationVector3D(0.0f, 0.0f, 0.0f);
    }

    @Override
    public final void reset() {
        this.v1 = 0.0f;
        this.v2 = 0.0f;
        this.v3 = 0.0f;
    }

    @Override
    public final void set(int index, float value) {
        // An out-of-range index is silently ignored, so set(3, x) changes nothing.
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    return;
                }
                this.v3 = value;
                return;
            }
            this.v2 = value;
            return;
        }
        this.v1 = value;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (other instanceof AnimationVector3D) {
            AnimationVector3D vector = (AnimationVector3D) other;
            // Compares with float ==, so two vectors are equal only when each component matches
            // exactly.
            return vector.v1 == this.v1 && vector.v2 == this.v2 && this.v3 == vector.v3;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds v1's hash times 31 and v2 through mixHash, then adds v3's hash, so component order
        // affects the result.
        return Float.hashCode(this.v3) + Interpolator2.mixHash(this.v2, Float.hashCode(this.v1) * 31, 31);
    }

    @Override
    public final String toString() {
        float v1 = this.v1;
        float v2 = this.v2;
        float v3 = this.v3;
        StringBuilder builder = Interpolator2.builderOf("AnimationVector3D: v1 = ", v1, ", v2 = ", v2, ", v3 = ");
        builder.append(v3);
        return builder.toString();
    }
}
