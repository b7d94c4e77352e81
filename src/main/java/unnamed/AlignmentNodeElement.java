/*
 * Carries an alignment value plus integer x and y offsets and turns them into an AlignmentNode.
 * create builds a fresh node holding the three values with both cached sizes at -1. update copies
 * the values into an existing node only when at least one of them differs, then recomputes the
 * node's position from the alignment and the node's layout direction, flags it dirty and
 * invalidates it. equals and hashCode use the same three values.
 */
package unnamed;

final class AlignmentNodeElement extends ModifierNodeElement {
    public final AlignmentValue alignment;
    public final int offsetX;
    public final int offsetY;

    public AlignmentNodeElement(AlignmentValue alignmentValue, int offsetX, int offsetY) {
        this.alignment = alignmentValue;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public final ElementNode create() {
        AlignmentNode alignmentNode = new AlignmentNode();
        alignmentNode.alignment = this.alignment;
        alignmentNode.offsetX = this.offsetX;
        alignmentNode.offsetY = this.offsetY;
        alignmentNode.cachedWidth = -1;
        alignmentNode.cachedHeight = -1;
        return alignmentNode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AlignmentNodeElement)) {
            return false;
        }
        AlignmentNodeElement alignmentNodeElement = (AlignmentNodeElement) obj;
        return KotlinCollections.areEqual(this.alignment, alignmentNodeElement.alignment) && this.offsetX == alignmentNodeElement.offsetX && this.offsetY == alignmentNodeElement.offsetY;
    }

    @Override
    public final void update(ElementNode node) {
        AlignmentNode alignmentNode = (AlignmentNode) node;
        AlignmentValue currentAlignment = alignmentNode.alignment;
        AlignmentValue newAlignment = this.alignment;
        boolean sameAlignment = KotlinCollections.areEqual(currentAlignment, newAlignment);
        int offsetX = this.offsetX;
        int offsetY = this.offsetY;
        // Nothing changed, so return without touching the node; it is neither marked dirty nor
        // invalidated.
        if (sameAlignment && alignmentNode.offsetX == offsetX && alignmentNode.offsetY == offsetY) {
            return;
        }
        alignmentNode.alignment = newAlignment;
        alignmentNode.offsetX = offsetX;
        alignmentNode.offsetY = offsetY;
        // Position depends on both the alignment and the node's current layout direction, and it
        // is recomputed only on this changed path.
        alignmentNode.position = AlignmentOffsets.alignOffset(newAlignment, NodeUtils.layoutDirectionOf(alignmentNode).direction);
        alignmentNode.dirty = true;
        FontProvider.invalidate(alignmentNode);
    }

    @Override
    public final int hashCode() {
        // Example: alignment hash 2, offsetX 3 and offsetY 4 give (2*31+3)*31+4 = 2019.
        return (((this.alignment.hashCode() * 31) + this.offsetX) * 31) + this.offsetY;
    }
}
