/*
 * Two-argument lambda bound to a SubcomposeController; mode selects the action. Mode 0 attaches
 * the controller to the node's SubcomposeState, creating and caching one on the node if it has
 * none, resets that state and rebinds its owner composition. Mode 1 stores a SlotReusePolicy on
 * the state. Any other mode enqueues a PendingComposition with the given content and the state's
 * label on the node. Every mode returns UnitValue.INSTANCE.
 */
package unnamed;

public final class SlotRef implements Lambda2 {
    public final int mode;
    public final SubcomposeController target;

    public SlotRef(SubcomposeController target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        switch (this.mode) {
            case 0:
                ParentComposition scope = target.owner;
                LayoutTreeNode node = (LayoutTreeNode) o;
                SubcomposeController controller = (SubcomposeController) o2;
                SubcomposeState takeOrCreateSubcomposeState = node.subcomposeState;
                if (takeOrCreateSubcomposeState == null) {
                    takeOrCreateSubcomposeState = new SubcomposeState(node, scope);
                    node.subcomposeState = takeOrCreateSubcomposeState;
                }
                target.state = takeOrCreateSubcomposeState;
                SubcomposeState state = target.requireState();
                state.reset();
                SubcomposeState state2 = target.requireState();
                // The owner is updated and the node marked dirty only when the parent composition
                // actually changed, so repeated calls with the same owner leave the node clean.
                if (state2.owner != scope) {
                    state2.owner = scope;
                    state2.updateOwner(false);
                    LayoutTreeNode.markDirty(state2.node, false, 7);
                }
                break;
            case 1:
                LayoutTreeNode node2 = (LayoutTreeNode) o;
                SlotReusePolicy policy = (SlotReusePolicy) o2;
                target.requireState().slotPolicy = policy;
                break;
            default:
                LayoutTreeNode node3 = (LayoutTreeNode) o;
                Lambda2 reusableContent = (Lambda2) o2;
                SubcomposeState state4 = target.requireState();
                String label = state4.label;
                node3.enqueue(new PendingComposition(state4, reusableContent, label));
                break;
        }
        return UnitValue.INSTANCE;
    }
}
