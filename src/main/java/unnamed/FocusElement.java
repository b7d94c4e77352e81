/*
 * Builds HolderNode instances bound to a NodeHolder, and rebinds them on update. When an attached
 * node is updated, it publishes itself back into the holder as the holder's node, action and state
 * snapshot. Two elements are equal only when they share the same holder instance.
 */
package unnamed;

final class FocusElement extends pw0 {
    public final NodeHolder holder;

    public FocusElement(NodeHolder holder) {
        this.holder = holder;
    }

    @Override
    public final jw0 createNode() {
        return new HolderNode(ColorUtil2.DEFAULT, this.holder);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof FocusElement) {
            // Holders are compared by identity, matching the identity test updateNode uses to
            // decide whether to swap holders.
            return ((FocusElement) obj).holder == this.holder;
        }
        return false;
    }

    @Override
    public final void updateNode(jw0 layoutNode) {
        HolderNode node = (HolderNode) layoutNode;
        node.style = ColorUtil2.DEFAULT;
        NodeHolder previous = node.holder;
        // Release the old holder if it still points at this node.
        if (previous.node == node) {
            previous.node = null;
            previous.state = null;
            previous.action = CoroutineUtils.EMPTY_ACTION;
        }
        NodeHolder current = this.holder;
        // After this step, previous refers to whichever holder the node now uses.
        if (current != previous) {
            node.holder = current;
            previous = current;
        }
        // A detached node leaves the holder cleared; the holder is filled only while the node is
        // attached.
        if (node.attached) {
            previous.node = node;
            previous.extra = null;
            node.pending = null;
            previous.action = new IndexedAction(23, node);
            previous.state = node.snapshot();
        }
    }

    @Override
    public final int hashCode() {
        int iHashCode = ColorUtil2.DEFAULT.hashCode() * 31;
        return this.holder.hashCode() + iHashCode;
    }
}
