/*
 * Works on points packed into a long, x as float bits in the high 32 and y as float bits in the
 * low 32. a clamps a point to a bounding rectangle, while d and e convert it between b and c, but
 * only when both are non-null and return true from z(). b and c run a clamped point through d
 * before consulting the jw1 in a. Field b starts null, so until it is assigned, a clamps to kd1.e
 * and d and e return their input.
 */
package unnamed;

public final class kw1 {
    public final jw1 a;
    public wm0 b;
    public wm0 c;

    public kw1(jw1 scale, wm0 targetSpace) {
        this.a = scale;
        b = null;
        this.c = targetSpace;
    }

    /**
     * Uses kd1.e as bounds unless b is set. If b.z() is true, c.O(b, true) supplies the bounds,
     * and a null result from it, or a null c, keeps kd1.e.
     */
    public final long a(long value) {
        wm0 source = this.b;
        kd1 bounds = kd1.e;
        if (source != null) {
            kd1 found;
            if (source.z()) {
                wm0 target = this.c;
                if (target != null) {
                    found = target.O(source, true);
                }
                else {
                    found = null;
                }
            }
            else {
                found = bounds;
            }
            if (found != null) {
                bounds = found;
            }
        }
        int xBits = (int) (value >> 32);
        float xFloat = Float.intBitsToFloat(xBits);
        float minX = bounds.a;
        // x is kept between bounds.a and bounds.c, and y between bounds.b and bounds.d. A NaN
        // coordinate fails both comparisons and passes through unclamped.
        if (!(xFloat < minX)) {
            float xFloat2 = Float.intBitsToFloat(xBits);
            minX = bounds.c;
            if (!(xFloat2 > minX)) {
                minX = Float.intBitsToFloat(xBits);
            }
        }
        int yBits = (int) (value & 0xffffffffL);
        float yFloat = Float.intBitsToFloat(yBits);
        float minY = bounds.b;
        if (!(yFloat < minY)) {
            float yFloat2 = Float.intBitsToFloat(yBits);
            minY = bounds.d;
            if (!(yFloat2 > minY)) {
                minY = Float.intBitsToFloat(yBits);
            }
        }
        // The y bits are masked to 32 bits so that their sign cannot spill into the x half.
        return (long) Float.floatToRawIntBits(minX) << 32 | Float.floatToRawIntBits(minY) & 0xffffffffL;
    }

    /**
     * Clamps first only when useClamp is true, then converts with d before passing the result to
     * a.b.g.
     */
    public final int b(long value, boolean useClamp) {
        long target = d(useClamp ? a(value) : value);
        return a.b.g(target);
    }

    /**
     * Clamps and converts the point, derives a bucket from y with scale.b.e, and accepts x only
     * within scale.e(bucket) to scale.f(bucket), both ends inclusive.
     */
    public final boolean c(long value) {
        long target = d(a(value));
        float yFloat = Float.intBitsToFloat((int) (0xffffffffL & target));
        jw1 scale = this.a;
        int bucket = scale.b.e(yFloat);
        int x = (int) (target >> 32);
        return Float.intBitsToFloat(x) >= scale.e(bucket) && Float.intBitsToFloat(x) <= scale.f(bucket);
    }

    /**
     * Converts with b as the receiver of t and c as its argument; e performs the same check with
     * the roles swapped.
     */
    public final long d(long value) {
        wm0 source = this.b;
        if (source != null) {
            boolean hasSource = source.z();
            wm0 targetOrNull = null;
            if (!hasSource) {
                source = null;
            }
            if (source != null) {
                wm0 target = this.c;
                if (target != null) {
                    if (target.z()) {
                        targetOrNull = target;
                    }
                    if (targetOrNull != null) {
                        return source.t(targetOrNull, value);
                    }
                }
            }
        }
        return value;
    }

    public final long e(long value) {
        wm0 source = this.b;
        if (source != null) {
            boolean hasSource = source.z();
            wm0 targetOrNull = null;
            if (!hasSource) {
                source = null;
            }
            if (source != null) {
                wm0 target = this.c;
                if (target != null) {
                    if (target.z()) {
                        targetOrNull = target;
                    }
                    if (targetOrNull != null) {
                        return targetOrNull.t(source, value);
                    }
                }
            }
        }
        return value;
    }
}
