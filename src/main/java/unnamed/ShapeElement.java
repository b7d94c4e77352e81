/*
 * Carries a gr0 value into a kh0 node. d builds a fresh node with o and p set to wz1.y and q set
 * to the value, while f reuses an existing node and writes the value and calls a1 only when the
 * value differs from q. equals and hashCode depend on the value alone.
 */
package unnamed;

final class ShapeElement extends pw0 {
    public final gr0 value;

    public ShapeElement(gr0 value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof ShapeElement) && ((ShapeElement) other).value.equals(this.value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final jw0 d() {
        kh0 shapeNode = new kh0();
        shapeNode.p = shapeNode.o = wz1.y;
        shapeNode.q = this.value;
        return shapeNode;
    }

    @Override
    public final void f(jw0 node) {
        kh0 shapeNode = (kh0) node;
        if (this.value.equals(shapeNode.q)) {
            return;
        }
        shapeNode.q = this.value;
        shapeNode.a1();
    }
}
