/*
 * Holds a Converter and creates or updates HandlerState nodes that carry it: d builds a new state
 * holding the handler, and f copies the handler into an existing state.
 */
package unnamed;

final class HandlerNode extends pw0 {
    public final Converter handler;

    public HandlerNode(Converter handler) {
        super();
        this.handler = handler;
    }

    @Override
    public final jw0 d() {
        HandlerState node = new HandlerState();
        node.handler = this.handler;
        return node;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HandlerNode)) {
            return false;
        }
        // Equality is by handler identity, which is consistent with hashCode because equal nodes
        // share one handler instance.
        return this.handler == ((HandlerNode) other).handler;
    }

    @Override
    public final void f(jw0 node) {
        ((HandlerState) node).handler = this.handler;
    }

    @Override
    public final int hashCode() {
        return this.handler.hashCode();
    }
}
