/*
 * Immutable stroke parameters with value equality; each instance is also stamped with a sequential
 * id from a shared counter.
 */
package unnamed;

public final class StrokeStyle {
    public static int nextId = 0;
    public static final IdLock idLock = new IdLock(7);
    public final boolean antiAlias;
    public final long base;
    public final int blendMode;
    public final CanvasFrame theta;
    public final float u;
    public final float x;
    public final float y;
    public final float z;
    public final int uniqueId;

    /**
     * Compares all parameters except uniqueId, so two styles built from the same values are equal
     * even though their ids differ.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StrokeStyle)) {
            return false;
        }
        StrokeStyle o = (StrokeStyle) other;
        return FloatCompare.equal(this.x, o.x) && FloatCompare.equal(this.y, o.y) && this.z == o.z && this.u == o.u && this.theta.equals(o.theta) && FloatEquality.equal(this.base, o.base) && this.blendMode == o.blendMode && this.antiAlias == o.antiAlias;
    }

    @Override
    public final int hashCode() {
        // Folds the same fields as equals and leaves out uniqueId, so equal styles hash alike.
        long j = this.base;
        return Boolean.hashCode(this.antiAlias) + MathUtil.combineInt(this.blendMode, MathUtil.combineLong(j, (this.theta.hashCode() + MathUtil.combineFloat(this.u, MathUtil.combineFloat(this.z, MathUtil.combineFloat(this.y, Float.hashCode(this.x) * 31, 31), 31), 31)) * 31, 31), 31);
    }

    public StrokeStyle(float x, float y, float z, float u, CanvasFrame theta, long base, int blendMode, boolean z2) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.u = u;
        this.theta = theta;
        this.base = base;
        this.blendMode = blendMode;
        this.antiAlias = z2;
        // The lock makes reading and incrementing nextId a single step, so concurrent
        // constructions never share an id; the first style gets 0, the next gets 1.
        synchronized (idLock) {
            int id = nextId;
            nextId = id + 1;
            this.uniqueId = id;
        }
    }
}
