/*
 * When provided, it clears the node state's dirty flag and stores the first and second values. It
 * then hands the updated state to the owner's approval converter if there is one, and returns
 * Unit.
 */
package unnamed;

public final class ResetAction implements ResultSupplier {
    public final Node2 node;
    public final long first;
    public final long second;
    public final Owner owner;

    public ResetAction(Node2 node2, long first, long second, Owner owner) {
        this.node = node2;
        this.first = first;
        this.second = second;
        this.owner = owner;
    }

    @Override
    public final Object provide() {
        Node2 node2 = this.node;
        node2.nodeState().dirty = false;
        node2.nodeState().first = this.first;
        node2.nodeState().second = this.second;
        // The state is written before the converter runs, so the converter sees the new values.
        Converter onRequestApproval = this.owner.observerNode.onRequestApproval();
        // With no converter, the state is updated and nothing is notified.
        if (onRequestApproval != null) {
            onRequestApproval.convert(node2.nodeState());
        }
        return Unit.INSTANCE;
    }
}
