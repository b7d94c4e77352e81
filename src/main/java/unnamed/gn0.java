/*
 * A DelegateLayer that measures through its ModifierLayer. Measurement and every intrinsic query
 * pass the modifier this layer and the lookahead of the wrapped coordinator, so the modifier works
 * against the child's lookahead layer.
 */
package unnamed;

public final class gn0 extends DelegateLayer {
    public final ModifierLayer wrapper;

    public gn0(ModifierLayer wrapper) {
        super(wrapper);
        this.wrapper = wrapper;
    }

    @Override
    public final int resolveSize(AlignmentKey line) {
        // The alignment position from Pairs.alignmentPosition is recorded in AlignmentCache before
        // it is returned.
        int position = Pairs.alignmentPosition(this, line);
        AlignmentCache.record(position, line);
        return position;
    }

    @Override
    public final MeasuredLayer measure(long j) {
        // Constraints are applied to this layer before the modifier measures.
        applyConstraints(j);
        new zq(j);
        ModifierLayer layer = this.wrapper;
        MeasureModifier modifier = layer.modifier;
        LayerCoordinator coordinator = layer.wrapped;
        DelegateLayer lookahead = coordinator.lookahead();
        // The modifier's result is stored on this layer, and the layer itself is returned as the
        // measured result.
        setMeasureResult(modifier.measure(this, lookahead, j));
        return this;
    }

    @Override
    public final int minIntrinsicWidth(int i) {
        // Intrinsic queries only forward to the modifier. Unlike measure, they apply no
        // constraints and store no result.
        ModifierLayer layer = this.wrapper;
        MeasureModifier modifier = layer.modifier;
        LayerCoordinator coordinator = layer.wrapped;
        DelegateLayer lookahead = coordinator.lookahead();
        return modifier.minIntrinsicWidth(this, lookahead, i);
    }

    @Override
    public final int maxIntrinsicWidth(int i) {
        ModifierLayer layer = this.wrapper;
        MeasureModifier modifier = layer.modifier;
        LayerCoordinator coordinator = layer.wrapped;
        DelegateLayer lookahead = coordinator.lookahead();
        return modifier.maxIntrinsicWidth(this, lookahead, i);
    }

    @Override
    public final int minIntrinsicHeight(int i) {
        ModifierLayer layer = this.wrapper;
        MeasureModifier modifier = layer.modifier;
        LayerCoordinator coordinator = layer.wrapped;
        DelegateLayer lookahead = coordinator.lookahead();
        return modifier.minIntrinsicHeight(this, lookahead, i);
    }

    @Override
    public final int maxIntrinsicHeight(int i) {
        ModifierLayer layer = this.wrapper;
        MeasureModifier modifier = layer.modifier;
        LayerCoordinator coordinator = layer.wrapped;
        DelegateLayer lookahead = coordinator.lookahead();
        return modifier.maxIntrinsicHeight(this, lookahead, i);
    }
}
