/*
 * Registers a root layout's node invalidation with that root's observer list. scheduleInvalidation
 * adds a function reference to invalidateNodes on this scheduler and sets the invalidated flag, so
 * later calls return at once. The owner and root are fixed at construction. invalidNodes and
 * pendingNodes start as fresh NodeList instances.
 */
package unnamed;

public final class InvalidationScheduler {
    public final RootOwner owner;
    public final LayoutDelegate root;

    public final NodeList invalidNodes;

    public final NodeList pendingNodes;

    /**
     * Whether invalidateNodes has already been registered with the root's observers.
     */
    public boolean invalidated;

    public InvalidationScheduler(RootOwner root, LayoutDelegate layoutNode) {
        super();
        this.owner = root;
        this.root = layoutNode;
        NodeList nodes = EmptyState.INSTANCE;
        this.invalidNodes = new NodeList();
        this.pendingNodes = new NodeList();
    }

    public final void scheduleInvalidation() {
        if (invalidated) {
            return;
        }
        // A new reference is built on each call. It is appended only when indexOf finds no match
        // among the root's observers, so one scheduler does not register twice.
        FunctionReferenceInvalidate functionReference =
                new FunctionReferenceInvalidate(0, this,
                        InvalidationScheduler.class,
                        "invalidateNodes", "invalidateNodes()V", 0, 3);
        ObserverList observerList = root.observers;
        if (observerList.indexOf(functionReference) < 0) {
            observerList.add(functionReference);
        }
        // Set only after registering, and never cleared by the code shown, so the method registers
        // at most once per scheduler.
        invalidated = true;
    }
}
