/*
 * Element that creates an OrientationSizeNode and later refreshes that node with its axis and
 * Lambda2 callback. Equality and hashing use only the axis and key, so two elements that differ
 * just in callback count as equal.
 */
package unnamed;

final class NodeKey extends NodeElement {
    public final Object key;
    public final Lambda2 callback;
    public final Axis type;

    /**
     * Parameters come in a different order from the fields: axis, callback, then key.
     */
    public NodeKey(Axis orientation, Lambda2 function2, Object obj) {
        this.type = orientation;
        this.callback = function2;
        this.key = obj;
    }

    @Override
    public final ElementNode create() {
        OrientationSizeNode node = new OrientationSizeNode();
        node.orientation = this.type;
        node.measurer = this.callback;
        return node;
    }

    @Override
    public final void update(ElementNode node) {
        // The node must be one made by create, or this cast throws ClassCastException.
        OrientationSizeNode node2 = (OrientationSizeNode) node;
        node2.orientation = this.type;
        node2.measurer = this.callback;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || NodeKey.class != other.getClass()) {
            return false;
        }
        NodeKey node = (NodeKey) other;
        // Calls equals on key, so key must be non-null.
        return this.type == node.type && this.key.equals(node.key);
    }

    @Override
    public final int hashCode() {
        // Combines the key hash with a hash derived from the axis hash times 31.
        return this.key.hashCode() + HashHelpers.combine(this.type.hashCode() * 31, 31, false);
    }
}
