/*
 * Modifier element that creates and updates a PointerHoverIconNode for one icon. equals and
 * hashCode depend only on the icon. update swaps the node's icon only when it differs, and
 * invalidates the pointer only while the node is attached. overrideDescendants is fixed at false.
 */
package unnamed;

public final class PointerHoverIconModifierElement extends ModifierNodeElement {
    public final PointerIcon icon;

    public PointerHoverIconModifierElement(PointerIcon icon) {
        super();
        this.icon = icon;
    }

    @Override
    public final ModifierNode create() {
        return new PointerHoverIconNode(icon, null);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof PointerHoverIconModifierElement) {
            PointerHoverIconModifierElement e = (PointerHoverIconModifierElement) other;
            // Both equals and hashCode call methods on icon, so the element needs a non-null icon.
            if (this.icon.equals(e.icon)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void update(ModifierNode node) {
        PointerHoverIconNode pointerHoverNode = (PointerHoverIconNode) node;
        PointerIcon pointerIcon = pointerHoverNode.icon;
        if (!ListUtil.equal(pointerIcon, this.icon)) {
            pointerHoverNode.icon = this.icon;
            // A detached node only stores the new icon.
            if (pointerHoverNode.isAttached) {
                pointerHoverNode.invalidatePointer();
            }
        }
    }

    @Override
    public final int hashCode() {
        // Mixes in the hash of the fixed false flag that toString reports. The result is
        // icon.hashCode()*31 + 1237, since Boolean.hashCode(false) is 1237.
        return Boolean.hashCode(false) + (this.icon.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "PointerHoverIconModifierElement(icon=" + this.icon +
                ", overrideDescendants=" + false + ')';
    }
}
