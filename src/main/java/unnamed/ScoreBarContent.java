/*
 * Composable body that emits one layout node for a clickable surface and runs callbacks as its
 * content. The modifier gains a minimum touch size, a surface with an elevation-based color and
 * border, a ripple-based clickable wrapper and a semantics block. The node then receives its
 * measure policy, composition locals, composite hash and materialized modifier before the children
 * are composed.
 */
package unnamed;

public final class ScoreBarContent implements Function2 {
    public final Modifier modifier;
    public final Shape layoutInfo;
    public final long sizeKey;
    public final float density;
    public final BorderStroke alignment;
    public final boolean showBorder;
    public final InteractionSource shape;
    public final boolean enabled;
    public final ResultSupplier content;
    public final float spacing;
    public final ComposableLambda callbacks;

    public ScoreBarContent(Modifier modifier, Shape layoutInfo, long sizeKey, float density, BorderStroke alignment,
            boolean showBorder, InteractionSource shape, boolean enabled, ResultSupplier content, float spacing,
            ComposableLambda callbacks) {
        this.modifier = modifier;
        this.layoutInfo = layoutInfo;
        this.sizeKey = sizeKey;
        this.density = density;
        this.alignment = alignment;
        this.showBorder = showBorder;
        this.shape = shape;
        this.enabled = enabled;
        this.content = content;
        this.spacing = spacing;
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        int i = ((Number) changed).intValue();
        // When shouldExecute reports unchanged inputs, the group is skipped and the node from the
        // previous composition stays.
        if (composer.shouldExecute(1 & i, (i & 3) != 2)) {
            EnforcementLocal enforcement = InteractiveDefaults.enforcement;
            MinimumTouchSize minimumSize = MinimumTouchSize.INSTANCE;
            Modifier mod = modifier.combineWith(minimumSize);
            long surfaceColor = Surfaces.colorAtElevation(sizeKey, density, composer);
            Object objConsume = composer.consume(SettingKeys.localDensity);
            float spacingDp = this.spacing;
            // spacing is in dp; it is converted to pixels with the Density read from the
            // composition, so the border width follows the current density.
            float spacingPx = ((Density) objConsume).toPx(spacingDp);
            Modifier surfaceModifier = Surfaces.surface(mod, layoutInfo, surfaceColor, alignment, spacingPx);
            Indication border = Ripples.ripple(7, 0.0f);
            boolean z = enabled;
            ResultSupplier surface = this.content;
            Modifier clickableModifier = CollectionUtil2.update(surfaceModifier, showBorder, shape, border, z, surface);
            MergedLambda semanticsBlock = new MergedLambda(26);
            Modifier contentModifier = clickableModifier.combineWith(new LambdaModifierElement(semanticsBlock));
            MeasurePolicy semantics = SemanticsConfiguration.create(ContextElementKey.alignment, true);
            int i2 = CollectionUtil2.getCurrentHash(composer);
            CompositionLocalMap parentContext = composer.getCompositionLocalMap();
            Modifier overlayFocused = CoroutineUtils.materialize(composer, contentModifier);
            ComposeNodeHolder.instance.getClass();
            composer.startNode();
            // A first composition creates the LayoutNode from its factory; later ones reuse the
            // existing node, and the setters below only update it.
            if (composer.inserting) {
                composer.createNode(LayoutNode.factory);
            } else {
                composer.useNode();
            }
            Updater.set(ContextElementKey.measureSetter, composer, semantics);
            Updater.set(ContextElementKey.localsSetter, composer, parentContext);
            KeyHashSetter hashSetter = ContextElementKey.hashSetter;
            // The composite hash is written only when the node is new or the remembered hash
            // differs from i2, which avoids a redundant update on unchanged recompositions.
            if (composer.inserting || !CollectionUtil2.areEqual(composer.rememberedValue(), i2)) {
                MathUtil.applyHash(i2, composer, i2, hashSetter);
            }
            Updater.set(ContextElementKey.modifierSetter, composer, overlayFocused);
            Integer integer = 0;
            // Runs after every setter so that the children are composed inside this node, with 0
            // passed as their changed flags.
            callbacks.invoke(composer, integer);
            // Closes the node opened by startNode; the two calls must stay paired.
            composer.endNode(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
