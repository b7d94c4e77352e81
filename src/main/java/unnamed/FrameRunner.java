/*
 * Captures twelve arguments and three flag ints for a deferred call to
 * PointerEventHelpers.runFrame. invoke takes a Composer as its first argument, normalizes the
 * change flags, forwards every captured value together with the composer, and returns Unit. The
 * captured fields are final, so repeated invocations pass the same arguments each time.
 */
package unnamed;

public final class FrameRunner implements Function2 {
    public final ChainableRule rule;
    public final ScrollState scrollState;
    public final ListRange listRange;
    public final boolean primaryFlag;
    public final ModifierChain modifierChain;
    public final boolean secondaryFlag;
    public final EventSink eventSink;
    public final HorizontalBias horizontalBias;
    public final OverscrollRenderer overscrollRenderer;
    public final ScrollOptions scrollOptions;
    public final ScrollDelegate scrollDelegate;
    public final Converter converter;
    /**
     * changedFlags and changedFlags1 are normalized on each invoke, while defaultFlags is passed
     * through unchanged.
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final int defaultFlags;

    public FrameRunner(ChainableRule rule, ScrollState scrollState, ListRange listRange, boolean primaryFlag, ModifierChain modifierChain, boolean secondaryFlag, EventSink eventSink, HorizontalBias horizontalBias, OverscrollRenderer overscrollRenderer, ScrollOptions scrollOptions, ScrollDelegate scrollDelegate, Converter converter, int changedFlags, int changedFlags1, int defaultFlags) {
        this.rule = rule;
        this.scrollState = scrollState;
        this.listRange = listRange;
        this.primaryFlag = primaryFlag;
        this.modifierChain = modifierChain;
        this.secondaryFlag = secondaryFlag;
        this.eventSink = eventSink;
        this.horizontalBias = horizontalBias;
        this.overscrollRenderer = overscrollRenderer;
        this.scrollOptions = scrollOptions;
        this.scrollDelegate = scrollDelegate;
        this.converter = converter;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        // The first argument must be a Composer, or the cast throws ClassCastException.
        composer = (Composer) obj;
        // Only changedFlags has its lowest bit forced on before normalizing; changedFlags1 is
        // normalized as stored.
        int changed = Ints.normalizeFlags(this.changedFlags | 1);
        int changed1 = Ints.normalizeFlags(this.changedFlags1);
        ChainableRule navEntry = this.rule;
        PointerEventHelpers.runFrame(navEntry, this.scrollState, this.listRange, this.primaryFlag, this.modifierChain, this.secondaryFlag, this.eventSink, this.horizontalBias, this.overscrollRenderer, this.scrollOptions, this.scrollDelegate, this.converter, composer, changed, changed1, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
