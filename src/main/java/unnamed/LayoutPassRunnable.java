/*
 * Deferred layout task over one NodeState, with kind picking the work: 0 runs the lookahead child
 * pass, 1 measures the layout node with the stored constraints, and any other kind places it. Kind
 * 0 snapshots each child's place order and alignment usage, then lends the parent's
 * placingForAlignment flag to the children while the measure result is invalidated. Afterwards it
 * restores the flags, marks children that dropped out of placement and records alignment usage.
 * Every path except the missing-lookahead failure returns Unit.
 */
package unnamed;

public final class LayoutPassRunnable implements ResultSupplier {
    public final int kind;
    public final NodeState nodeState;

    public LayoutPassRunnable(NodeState nodeState, int kind) {
        this.kind = kind;
        this.nodeState = nodeState;
    }

    @Override
    public final Object provide() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        NodeSet placingNodes = null;
        PlaceableBase placementScope = null;
        NodeState nodeState = this.nodeState;
        switch (kind) {
            case 0:
                {
                    LookaheadPass pass = nodeState.pass;
                    int i = 0;
                    pass.accessCount = 0;
                    LayoutNode owner = pass.owner;
                    // Reset the place order of every child before placing again
                    NodeVector children = owner.getChildren();
                    Object[] items = children.items;
                    int size = children.size;
                    for (int i1 = 0; i1 < size; i1++) {
                        NodeState child = ((LayoutNode) items[i1]).delegate.lookaheadState;
                        child.getClass();
                        child.previousPlaceOrder = child.placeOrder;
                        // Integer.MAX_VALUE stands for not yet placed in this pass; a child still
                        // holding it after invalidate is treated as dropped by the later
                        // comparison loop, and InLayoutBlock usage is reset to NotUsed.
                        child.placeOrder = Integer.MAX_VALUE;
                        if (child.usage == UsageKind.InLayoutBlock) {
                            child.usage = UsageKind.NotUsed;
                        }
                    }
                    NodeVector children1 = owner.getChildren();
                    Object[] items1 = children1.items;
                    int size1 = children1.size;
                    for (int i1 = 0; i1 < size1; i1++) {
                        NodeState child = ((LayoutNode) items1[i1]).delegate.lookaheadState;
                        child.getClass();
                        // Cleared here and copied into previouslyUsed at the end, so
                        // previouslyUsed holds the outcome of the last completed pass.
                        child.alignment.used = false;
                    }
                    InnerLookahead lookahead = nodeState.getInnerCoordinator().lookahead;
                    // Without a lookahead coordinator, only the resets above take effect;
                    // Logger.fail is called and null is returned instead of Unit.
                    if (lookahead != null) {
                        NodeListView list = (NodeListView) owner.getChildList();
                        int count = ((NodeVector) list.vector).size;
                        for (int i1 = 0; i1 < count; i1++) {
                            LayoutNode node = (LayoutNode) list.get(i1);
                            Node2 childLookahead = node.nodes.outerCoordinator.getNode();
                            if (childLookahead != null) {
                                // Children whose flag was already true are recorded in
                                // placingNodes, which is created lazily, so their value can be
                                // restored. Each child then takes the parent lookahead's flag for
                                // the duration of invalidate.
                                if (childLookahead.placingForAlignment) {
                                    if (placingNodes == null) {
                                        placingNodes = new NodeSet();
                                    }
                                    placingNodes.add(node);
                                }
                                childLookahead.placingForAlignment = lookahead.placingForAlignment;
                            }
                        }
                        // Runs with the lent flags in place; the restore loop below must come
                        // after it.
                        lookahead.getMeasureResult().invalidate();
                        // Restore the flags saved before the children were placed
                        NodeListView list1 = (NodeListView) owner.getChildList();
                        int count1 = ((NodeVector) list1.vector).size;
                        int i1 = 0;
                        while (true) {
                            boolean z = true;
                            if (i1 >= count1) {
                                break;
                            }
                            LayoutNode node = (LayoutNode) list1.get(i1);
                            // A child ends with true only if it was recorded above; every other
                            // child with a node gets false, even if it had true from the parent.
                            if (placingNodes == null || placingNodes.indexOf(node) < 0) {
                                z = false;
                            }
                            Node2 childLookahead = node.nodes.outerCoordinator.getNode();
                            if (childLookahead != null) {
                                childLookahead.placingForAlignment = z;
                            }
                            i1++;
                        }
                        NodeVector children2 = owner.getChildren();
                        Object[] items2 = children2.items;
                        int size2 = children2.size;
                        for (int i2 = 0; i2 < size2; i2++) {
                            NodeState child = ((LayoutNode) items2[i2]).delegate.lookaheadState;
                            child.getClass();
                            int previousOrder = child.previousPlaceOrder;
                            int order = child.placeOrder;
                            // Example: a child placed second last pass (previous 2) and not placed
                            // now (MAX_VALUE) is marked unplaced. A child unplaced in both passes
                            // is left alone because the two orders are equal.
                            if (previousOrder != order && order == Integer.MAX_VALUE) {
                                child.markUnplaced(true);
                            }
                        }
                        NodeVector children3 = owner.getChildren();
                        Object[] items3 = children3.items;
                        int size3 = children3.size;
                        // Reuses i, still 0 from its declaration, as the index of this final loop.
                        for (; i < size3; i++) {
                            NodeState child = ((LayoutNode) items3[i]).delegate.lookaheadState;
                            child.getClass();
                            AlignmentState alignment = child.alignment;
                            alignment.previouslyUsed = alignment.used;
                        }
                        return unit;
                    }
                    Logger.fail("Expected lookahead delegate");
                    return null;
                }
            case 1:
                {
                    MeasurableNode measurable = nodeState.pass.getLayoutNode().getNode();
                    measurable.getClass();
                    // getClass throws NullPointerException if there is no node; otherwise the node
                    // is measured with the constraints saved in nodeState.
                    measurable.measure(nodeState.constraints);
                    return unit;
                }
            default:
                {
                    LookaheadPass lookaheadPass = nodeState.pass;
                    // A detached owner that does not use lookahead takes the scope from the node
                    // of its wrapping coordinates; otherwise the scope comes straight from
                    // wrappedBy.
                    if (!NodeChecks.isAttached(lookaheadPass.owner) && !lookaheadPass.usesLookahead) {
                        LayoutCoordinates w2 = lookaheadPass.getLayoutNode().wrappedBy;
                        if (w2 != null) {
                            Node2 node = w2.getNode();
                            if (node != null) {
                                placementScope = node.placementScope;
                            }
                        }
                    } else {
                        Node2 w = lookaheadPass.getLayoutNode().wrappedBy;
                        if (w != null) {
                            placementScope = w.placementScope;
                        }
                    }
                    // When neither source yields a scope, the placement scope of the owner
                    // returned by requireOwner is used.
                    PlaceableBase scope = placementScope == null
                            ? ((LayoutDelegate) LayoutNodes.requireOwner(lookaheadPass.owner)).getPlacementScope()
                            : placementScope;
                    PlacementNode rt = lookaheadPass.getLayoutNode().getNode();
                    rt.getClass();
                    // Places the node within the chosen scope, passing nodeState.owner.
                    PlaceableBase.placeAt(scope, rt, nodeState.owner);
                    return unit;
                }
        }
    }
}
