/*
 * Stores every argument of a state.render call so the call can be replayed later as a two-argument
 * lambda. invoke() takes a UiComposer, reads the changed value without using it, and calls render
 * again with the stored style, density, font resolver, measure policy, size callback, spacing and
 * indent. The two trailing int fields act as change masks here. Each goes through
 * ComposeHelpers.updateChangedFlags first.
 */
package unnamed;

public final class DeferredInvocation implements Lambda2 {
    public final StateHolder state;
    public final StyleHolder style;
    public final ChainableRule density;
    public final FontResolver fontFamilyResolver;
    public final Lambda2 measurePolicy;
    public final ComposeContent sizeCallback;
    public final float lineSpacing;
    public final float indent;
    public final int maxLines;
    public final int minLines;

    public DeferredInvocation(StateHolder state, StyleHolder style, ChainableRule density, FontResolver fontFamilyResolver,
                              Lambda2 measurePolicy, ComposeContent sizeCallback, float lineSpacing, float indent,
                              int maxLines, int minLines) {
        this.state = state;
        this.style = style;
        this.density = density;
        this.fontFamilyResolver = fontFamilyResolver;
        this.measurePolicy = measurePolicy;
        this.sizeCallback = sizeCallback;
        this.lineSpacing = lineSpacing;
        this.indent = indent;
        this.maxLines = maxLines;
        this.minLines = minLines;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        UiComposer composer = (UiComposer) composerValue;
        ((Integer) changedValue).intValue();
        // maxLines gets bit 0 set before conversion and minLines is converted unchanged; for
        // example, 6 becomes 7.
        int i = maxLines | 1;
        int iUpdateChangedFlags = ComposeHelpers.updateChangedFlags(i);
        int iUpdateChangedFlags2 = ComposeHelpers.updateChangedFlags(minLines);
        state.render(style, density, fontFamilyResolver, measurePolicy, sizeCallback, lineSpacing, indent, composer, iUpdateChangedFlags, iUpdateChangedFlags2);
        return UnitValue.INSTANCE;
    }
}
