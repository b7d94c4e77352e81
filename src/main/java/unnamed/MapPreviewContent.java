/*
 * Composable body for a map preview that builds one modifier chain and renders MapPreviewBody
 * inside it. The chain combines the state's size, an optional count alignment node, an animation
 * node chosen by the animator's mode, and the captured start, end, center, overlay and pointer
 * modifiers. A remembered helper is tied to state. The animator's lastSelection is read and
 * updated on every executed pass.
 */
package unnamed;

public final class MapPreviewContent implements Function2 {
    public final LayoutScope layoutScope;
    public final MapState state;
    public final int minCount;
    public final int maxCount;
    public final boolean animate;
    public final MapAnimator animator;
    public final TextFieldValue geometry;
    public final Logger dimensions;
    public final Modifier startModifier;
    public final Modifier endModifier;
    public final Modifier centerModifier;
    public final Modifier overlayModifier;
    public final PointerHandler pointerHandler;
    public final MapConfig config;
    public final boolean compact;
    public final MapTheme theme;
    public final MapActions actions;
    public final Converter onClick;
    public final ColorPalette palette;
    public final Density densityScale;

    public MapPreviewContent(LayoutScope layoutScope, MapState state, int minCount, int maxCount, boolean animate,
            MapAnimator animator, TextFieldValue geometry, Logger dimensions, Modifier startModifier,
            Modifier endModifier, Modifier centerModifier, Modifier overlayModifier, PointerHandler pointerHandler,
            MapConfig config, boolean compact, MapTheme theme, MapActions actions, Converter onClick,
            ColorPalette palette, Density densityScale) {
        this.layoutScope = layoutScope;
        this.state = state;
        this.minCount = minCount;
        this.maxCount = maxCount;
        this.animate = animate;
        this.animator = animator;
        this.geometry = geometry;
        this.dimensions = dimensions;
        this.startModifier = startModifier;
        this.endModifier = endModifier;
        this.centerModifier = centerModifier;
        this.overlayModifier = overlayModifier;
        this.pointerHandler = pointerHandler;
        this.config = config;
        this.compact = compact;
        this.theme = theme;
        this.actions = actions;
        this.onClick = onClick;
        this.palette = palette;
        this.densityScale = densityScale;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TextFieldValue textValue2 = geometry;
        long sel2 = textValue2.selection;
        Composer composer = (Composer) obj;
        int changed = ((Integer) obj2).intValue();
        if (composer.shouldExecute(1 & changed, (changed & 3) != 2)) {
            MapState state3 = state;
            float size = ((Dp) state3.size.getValue()).value;
            // Example: size 48 gives sizeIn(48, 48); size 0 gives sizeIn(0, NaN), so a zero size
            // is not reused as the second bound.
            float f = Dp.isEqualValue(size, 0.0f) ? Float.NaN : size;
            Modifier mod = Sizes.sizeIn(EmptyModifier.INSTANCE, size, f);
            int i = minCount;
            int maxVal = maxCount;
            FontProvider.checkRange(i, maxVal);
            LayoutScope receiver = layoutScope;
            // The element is added only when animate is true and the counts are not the default
            // pair (1, Integer.MAX_VALUE). For example, min 2 with max 5 adds it, and min 1 with
            // max Integer.MAX_VALUE never does.
            if ((i != 1 || maxVal != Integer.MAX_VALUE) && animate) {
                mod = mod.combineWith(new AlignmentNodeElement(receiver, i, maxVal));
            }
            boolean changed2 = composer.changed(state3);
            Object helper = composer.rememberedValue();
            // The ValueHolder is rebuilt whenever composer.changed reports a new state, and
            // otherwise reused.
            if (changed2 || helper == EmptySentinel.INSTANCE) {
                helper = new ValueHolder(11, state3);
                composer.updateRememberedValue(helper);
            }
            ResultSupplier contentProviderSupplier = (ResultSupplier) helper;
            MapAnimator mapAnimator = animator;
            AnimatorMode mode = (AnimatorMode) mapAnimator.mode.getValue();
            int value = TextRange.defaultValue;
            // Pick the selection edge that moved since the last pass
            int one = (int) (sel2 >> 32);
            long previous = mapAnimator.lastSelection;
            if (one == (int) (previous >> 32)) {
                one = (int) (sel2 & 0xffffffffL);
                if (one == (int) (0xffffffffL & previous)) {
                    one = TextRange.min(sel2);
                }
            }
            // Must run after the comparison above, which reads the old value; the next pass
            // compares against this selection.
            mapAnimator.lastSelection = sel2;
            AnnotatedString string = textValue2.text;
            MapDrawable drawableSupplier = CollectionUtil2.createTextFieldValue(dimensions, string);
            int ordinal = mode.ordinal();
            Modifier mod2;
            // Ordinal 0 builds a FadeNode and 1 a SlideNode, each given the chosen edge, the
            // drawable and the remembered supplier; any other ordinal calls Checks.unreachable and
            // returns null.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    Checks.unreachable();
                    return null;
                }
                mod2 = new SlideNode(mapAnimator, one, drawableSupplier, contentProviderSupplier);
            } else {
                mod2 = new FadeNode(mapAnimator, one, drawableSupplier, contentProviderSupplier);
            }
            PointerHandler handler;
            // Order of the chain: graphics layer over the sized modifier, then the animation node,
            // start, end, layout scope node, center, overlay and pointer handler node. The same
            // handler is also passed to MapPreviewBody.
            FontProvider.render(NodeUtils.graphicsLayer(ModifierUtils.wrap(mod), 0.0f, 0.0f, 0.0f, 0.0f, 0L, null, true, 0L, 0L, 1044479).combineWith(mod2).combineWith(startModifier).combineWith(endModifier).combineWith(new LayoutScopeNode(receiver)).combineWith(centerModifier).combineWith(overlayModifier).combineWith(new PointerHandlerNode(handler = pointerHandler)),
                    ComposableLambdas.create(1412697320, new MapPreviewBody(config, state3, compact, theme, actions, onClick, textValue2, palette, densityScale, handler, maxCount), composer), composer, 48);
        } else {
            // On a skipped pass, the previous output is kept and lastSelection is not updated.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
