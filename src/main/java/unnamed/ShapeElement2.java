/*
 * Builds ShapeNode2 instances from five values and pushes those values into an existing node on
 * update. equals requires the exact same class, compares color null-safely, height by equals and
 * graphicsLayerBlock by identity. hashCode folds in the same values, so equal elements always hash
 * alike. updateNode invalidates the node only when enabled flips. It then always replaces the
 * layer block and passes color, active and height to node.update together with the node's own
 * state.
 */
package unnamed;

final class ShapeElement2 extends pw0 {
    public final boolean enabled;
    public final EventSink2 color;
    public final boolean active;
    public final jf1 height;
    public final Converter graphicsLayerBlock;

    public ShapeElement2(boolean enabled, EventSink2 color, boolean active, jf1 height, Converter graphicsLayerBlock) {
        this.enabled = enabled;
        this.color = color;
        this.active = active;
        this.height = height;
        this.graphicsLayerBlock = graphicsLayerBlock;
    }

    @Override
    public final jw0 createNode() {
        jf1 height = this.height;
        Converter layerBlock = this.graphicsLayerBlock;
        return new ShapeNode2(this.enabled, this.color, this.active, height, layerBlock);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            Class<?> cls = obj.getClass();
            // An exact class comparison means an instance of any subclass is never equal to this
            // one.
            if (ShapeElement2.class == cls) {
                ShapeElement2 other = (ShapeElement2) obj;
                if (this.enabled == other.enabled && ListUtil.nullSafeEquals(this.color, other.color) && this.active == other.active && this.height.equals(other.height) && this.graphicsLayerBlock == other.graphicsLayerBlock) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void updateNode(jw0 layoutNode) {
        ShapeNode2 node = (ShapeNode2) layoutNode;
        boolean wasEnabled = node.enabled;
        boolean enabled = this.enabled;
        // Invalidation is limited to a change in enabled; the other values go through node.update,
        // which decides on any invalidation itself.
        if (wasEnabled != enabled) {
            node.enabled = enabled;
            NoiseUtil.invalidate(node);
        }
        node.layerBlock = this.graphicsLayerBlock;
        NodeState state = node.state;
        node.update(this.color, null, false, this.active, null, this.height, state);
    }

    @Override
    public final int hashCode() {
        int hash = Boolean.hashCode(this.enabled) * 31;
        EventSink2 color = this.color;
        // A null color contributes 0 to the hash, matching the null-safe comparison in equals.
        int mixed = yo1.b(yo1.b((hash + (color != null ? color.hashCode() : 0)) * 961, 31, false), 31, this.active);
        int withHeight = Interpolator2.mixHash(this.height.a, mixed, 31);
        // Adding the block's own hashCode stays consistent with equals, because identical blocks
        // always have identical hashes.
        return this.graphicsLayerBlock.hashCode() + withHeight;
    }
}
