/*
 * Element wrapper that hands out the node held by a NodeHolder as its key. Equality is by
 * identity, while the hash is read from holder.node at each call, so it follows whatever node the
 * holder has at that moment.
 */
package unnamed;

public final class StateKeyWrapper extends NodeElement {
    public final NodeHolder holder;

    public StateKeyWrapper(NodeHolder nodeHolder) {
        this.holder = nodeHolder;
    }

    @Override
    public KeyNode getKey() {
        return this.holder.node;
    }

    @Override
    public boolean equals(Object other) {
        return other == this;
    }

    @Override
    public int hashCode() {
        return this.holder.node.hashCode();
    }

    @Override
    public void bindKey(KeyNode key) {
        Keyed keyed = (Keyed) key;
    }
}
