/*
 * Immutable value tying a layout direction and an integer offset to a selectable's long id. Two
 * anchors are equal only when all three fields match. The direction is compared by reference with
 * !=, so equality relies on equal directions being the same instance.
 */
package unnamed;

public final class AnchorInfo {
    public final LayoutDirection direction;
    public final int offset;
    public final long selectableId;

    public AnchorInfo(LayoutDirection direction, int offset, long selectableId) {
        this.direction = direction;
        this.offset = offset;
        this.selectableId = selectableId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AnchorInfo)) {
            return false;
        }
        AnchorInfo anchorInfo = (AnchorInfo) other;
        if (this.direction != anchorInfo.direction) {
            return false;
        }
        if (this.offset != anchorInfo.offset) {
            return false;
        }
        return this.selectableId == anchorInfo.selectableId;
    }

    /**
     * Feeds the direction's hash times 31 and the offset into MathUtil.mixInt, then adds the id's
     * Long hash, so equal anchors always get equal hashes.
     */
    @Override
    public final int hashCode() {
        return Long.hashCode(this.selectableId) + MathUtil.mixInt(this.offset, this.direction.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        return "AnchorInfo(direction=" + this.direction + ", offset=" + this.offset + ", selectableId=" + this.selectableId + ')';
    }
}
