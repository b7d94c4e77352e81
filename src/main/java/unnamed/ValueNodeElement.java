/*
 * Describes a ValueNode that carries one event sink: createNode builds a fresh node from the sink,
 * and applyTo pushes the sink into an existing node. Equality and hash depend only on the sink.
 */
package unnamed;

final class ValueNodeElement extends NodeElement {
    public final EventSink2 value;

    public ValueNodeElement(EventSink2 value) {
        this.value = value;
    }

    @Override
    public final ElementNode createNode() {
        return new ValueNode(this.value, 1, null);
    }


    @Override
    public final boolean equals(Object object) {
        if (this == object) {

            return true;
        }
        if (!(object instanceof ValueNodeElement)) {
            return false;
        }
        EventSink2 otherValue = ((ValueNodeElement) object).value;
        if (!ListUtil.areEqual(this.value, otherValue)) {

            return false;
        }
        return true;
    }


    /**
     * The node passed in must be a ValueNode, such as one built by createNode, or the cast throws.
     */
    @Override
    public final void applyTo(ElementNode node) {
        ((ValueNode) node).updateValue(this.value);
    }


    @Override
    public final int hashCode() {
        EventSink2 eventSink2 = this.value;
        // A null sink hashes to 0, so elements built without a sink share one hash.
        return eventSink2 != null ? eventSink2.hashCode() : 0;
    }
}
