/*
 * Returns each index unchanged; an index inside [0, bound] or [0, limit] is first passed to a
 * CollectionUtil2 offset check against the other field, while any other index skips the check.
 */
package unnamed;

public final class ClampedRange implements IndexMapper {
    public final int limit;
    public final int bound;

    public ClampedRange(int limit, int bound) {
        this.limit = limit;
        this.bound = bound;
    }

    @Override
    public final int clampToBound(int i) {
        if (i >= 0 && i <= this.bound) {
            CollectionUtil2.checkOffsetForward(i, this.limit, i);
        }
        return i;
    }

    @Override
    public final int clampToLimit(int i) {
        // The ranges are swapped here: the range test uses limit, and the check receives bound.
        if (i >= 0 && i <= this.limit) {
            CollectionUtil2.checkOffsetBackward(i, this.bound, i);
        }
        return i;
    }
}
