/*
 * A modifier element that hands its Converter to the CallbackNodeImpl it creates, and to any
 * existing node it updates.
 */
package unnamed;

final class CallbackNode extends ModifierNodeElement {
    public final Converter callback;

    public CallbackNode(Converter converter) {
        this.callback = converter;
    }

    @Override
    public final ModifierNode create() {
        CallbackNodeImpl node = new CallbackNodeImpl();
        node.callback = callback;
        return node;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CallbackNode)) return false;
        // Compares converters by reference, so two elements that wrap distinct but equal
        // converters count as different.
        return this.callback == ((CallbackNode) other).callback;
    }

    @Override
    public final int hashCode() {
        return callback.hashCode();
    }

    /**
     * Reuses the existing node and only swaps its converter; a node that is not a CallbackNodeImpl
     * fails the cast.
     */
    @Override
    public final void update(ModifierNode node) {
        ((CallbackNodeImpl) node).callback = callback;
    }
}
