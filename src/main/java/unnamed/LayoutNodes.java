/*
 * Holds a shared default CandidateSet, plus requireOwner, which returns a layout node's owner or
 * throws an illegal-state error when the node has no owner.
 */
package unnamed;

public abstract class LayoutNodes {
    public static final CandidateSet defaultValue = CandidateFilter.create();

    public static final NodeOwner requireOwner(LayoutNode layoutNode) {
        NodeOwner owner = layoutNode.owner;
        if (owner != null) {
            return owner;
        }
        throw Interpolator2.illegalState("LayoutNode should be attached to an owner");
    }
}
