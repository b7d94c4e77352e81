/*
 * Implements TextLayoutFactory by passing each overridden density, unit conversion,
 * layout-direction, layout and scroll query unchanged to the SubcompositionScope supplied at
 * construction, so every answer matches that delegate's. Alongside the delegate, the object keeps
 * its owning ComposableCache, a table produced by the owner's provider and a fresh IntKeyedPool,
 * all fixed during construction.
 */
package unnamed;

import java.util.Map;

public final class DelegatingMeasureScope implements TextLayoutFactory {
    /**
     * Obtained once from owner.tableProvider during construction and cast to IntObjectHashMap, so
     * a provider returning another type makes the constructor throw ClassCastException.
     */
    public final IntObjectHashMap cache;
    public final ComposableCache owner;
    /**
     * Receives every call this class overrides; each result is returned as the delegate produced
     * it.
     */
    public final SubcompositionScope delegate;

    public DelegatingMeasureScope(ComposableCache owner, SubcompositionScope delegate) {
        this.owner = owner;
        this.delegate = delegate;
        this.cache = (IntObjectHashMap) owner.tableProvider.invoke();
        IntMapFactory.create();
        this.pool = new IntKeyedPool();
    }

    /**
     * Declared below the constructor but assigned inside it as its last step, so it is set before
     * the constructor returns.
     */
    public final IntKeyedPool pool;

    @Override
    public final long dpToSp(float f) {
        return this.delegate.dpToSp(f);
    }

    @Override
    public final long sizeToDp(long j) {
        return this.delegate.sizeToDp(j);
    }

    @Override
    public final float intToDp(int i) {
        return this.delegate.intToDp(i);
    }

    @Override
    public final float spToPx(float f) {
        return this.delegate.spToPx(f);
    }

    @Override
    public final float dpToPx(float f) {
        return this.delegate.dpToPx(f);
    }

    @Override
    public final float pxToSp(long j) {
        return this.delegate.pxToSp(j);
    }

    @Override
    public final MeasureResult layoutText(int i, int i2, Map map, Converter converter, Converter converter2) {
        return this.delegate.layoutText(i, i2, map, converter, converter2);
    }

    @Override
    public final int roundDpToPx(float f) {
        return this.delegate.roundDpToPx(f);
    }

    @Override
    public final float getDensity() {
        return this.delegate.getDensity();
    }

    @Override
    public final LayoutDirection2 getLayoutDirection() {
        return this.delegate.getLayoutDirection();
    }

    @Override
    public final long toDpRect(long j) {
        return this.delegate.toDpRect(j);
    }

    @Override
    public final float toDp(long j) {
        return this.delegate.toDp(j);
    }

    @Override
    public final float getFontScale() {
        return this.delegate.getFontScale();
    }

    @Override
    public final MeasureResult createLayout(int i, int i2, Map map, Converter converter) {
        return this.delegate.createLayout(i, i2, map, converter);
    }

    @Override
    public final boolean canScroll() {
        return this.delegate.canScroll();
    }

    @Override
    public final long toSpPacked(float f) {
        return this.delegate.toSpPacked(f);
    }
}
