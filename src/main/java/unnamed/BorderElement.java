/*
 * Describes a border by width, brush and shape, builds a BorderNode from those values, and on
 * update copies only the fields that differ onto an existing BorderNode. Equality and hashing
 * cover the same three values, so two elements with equal width, brush and shape count as the
 * same.
 */
package unnamed;

public final class BorderElement extends ModifierNodeElement {
    public final Brush brush;
    public final Shape shape;
    public final float width;

    public BorderElement(float width, Brush brush, Shape shape) {
        this.width = width;
        this.brush = brush;
        this.shape = shape;
    }

    @Override
    public final LayoutNode create() {
        return new BorderNode(this.width, this.brush, this.shape);
    }

    @Override
    public final boolean equals(Object object) {
        if(this != object) {
            return object instanceof BorderElement ? (Dp.isEqualValue(this.width, ((BorderElement)object).width)) && this.brush.equals(((BorderElement)object).brush) && ListUtil.nullSafeEquals(this.shape, ((BorderElement)object).shape) : false;
        }
        return true;
    }

    /**
     * Reads the node's drawNode once, then checks each field on its own, so a change to all three
     * fields calls invalidateDrawing three times. A new shape also goes through
     * NoiseUtil.invalidateNodeDraw.
     */
    @Override
    public final void update(LayoutNode target) {
        BorderNode borderNode = (BorderNode)target;
        float f = borderNode.width;
        ChainedCallback node = borderNode.drawNode;
        float f1 = this.width;
        if(!Dp.isEqualValue(f, f1)) {
            borderNode.width = f1;
            node.invalidateDrawing();
        }

        Brush brush = borderNode.brush;
        Brush brush1 = this.brush;
        if(!ListUtil.nullSafeEquals(brush, brush1)) {
            borderNode.brush = brush1;
            node.invalidateDrawing();
        }

        Shape shape = borderNode.shape;
        Shape shape1 = this.shape;
        if(!ListUtil.nullSafeEquals(shape, shape1)) {
            borderNode.shape = shape1;
            node.invalidateDrawing();
            NoiseUtil.invalidateNodeDraw(borderNode);
        }
    }

    @Override
    public final int hashCode() {
        // Folds the fields with factor 31, which works out to widthHash*961 + brushHash*31 +
        // shapeHash.
        return this.shape.hashCode() + (this.brush.hashCode() + Float.hashCode(this.width) * 0x1F) * 0x1F;
    }

    @Override
    public final String toString() {
        return "BorderModifierNodeElement(width=" + Dp.formatDp(this.width) + ", brush=" + this.brush + ", shape=" + this.shape + ")";
    }
}
