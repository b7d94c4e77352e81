/*
 * Composable body that shows content either inside a fixed-size layout node or on the caller's
 * modifier alone, depending on whether size is specified. With a size, it emits a layout node
 * whose modifier is sized from the size's width and height, and whose alignment follows visible.
 * Without a size, it works on the given modifier directly. Both branches remember a ShapeProvider
 * for the shape and pass it, together with visible, to CommonUtils.toggle.
 */
package unnamed;

public final class SizedContent implements Function2 {
    public final long size;
    public final boolean visible;
    public final Modifier modifier;
    public final ClipShape shape;

    public SizedContent(long size, boolean visible, Modifier modifier, ClipShape shape) {
        this.size = size;
        this.visible = visible;
        this.modifier = modifier;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Modifier sized;
        Composer composer = (Composer) obj;
        int i = (Integer) obj2;
        // Passes bit 0, and whether the low two bits differ from 2, to shouldExecute. For example,
        // i = 2 may skip the body, while i = 0 or 3 always runs it.
        if (composer.shouldExecute(i & 1, (i & 3) != 2)) {
            long size = this.size;
            boolean visible = this.visible;
            Modifier modifier = this.modifier;
            ClipShape shape = this.shape;
            GradientFactory emptySentinel = EmptySentinel.INSTANCE;
            // 9205357640488583168L marks an unspecified size
            if (size != 9205357640488583168L) {
                // The two branches use replace groups with distinct keys, so their slots stay
                // apart when size switches between specified and unspecified.
                composer.startReplaceGroup(3458246);
                Alignment alignment = visible ? ListUtil.oneValue : ListUtil.zeroValue;
                sized = ModifierUtils.sizeIn(modifier, OffsetUtils.width(size), OffsetUtils.height(size), 0.0f, 0.0f,
                    12);

                MeasurePolicy measurePolicy = Layouts.measurePolicy(alignment, ContextElementKey.defaultAlignment,
                    composer, 0);
                int currentCompositeKeyHash = Long.hashCode(composer.compoundKeyHash);
                Density density = composer.currentLocals();
                Modifier materialized = CoroutineUtils.materialize(composer, sized);

                // The node is started and then either created, when inserting, or reused, before
                // any of its properties are written.
                composer.startNode();

                if (composer.inserting) {
                    composer.createNode(LayoutNode.CONSTRUCTOR);
                } else {
                    composer.useNode();
                }
                NodeWriter.set(ContextElementKey.setMeasurePolicy, composer, measurePolicy);
                NodeWriter.set(ContextElementKey.setDensity, composer, density);
                NodeWriter.set(ContextElementKey.setCompositeKeyHash, composer,
                    Integer.valueOf(currentCompositeKeyHash));
                // updateKeyHash runs after the key hash is set and before the modifier is written.
                NodeWriter.updateKeyHash(composer);
                NodeWriter.set(ContextElementKey.setModifier, composer, materialized);

                // The provider is rebuilt when the shape changed or nothing has been remembered
                // yet (the sentinel), so an unchanged shape keeps the same provider across
                // recompositions.
                boolean invalid = composer.changed(shape);
                Object obj3 = composer.rememberedValue();
                if (invalid || obj3 == emptySentinel) {
                    obj3 = new ShapeProvider(shape, 0);
                    composer.updateRememberedValue(obj3);
                }
                ResultSupplier shapeProvider = (ResultSupplier) obj3;
                CommonUtils.toggle(EmptyModifier.INSTANCE, shapeProvider, visible, composer, 6);
                // The first end pairs with startNode and the second with startReplaceGroup, so
                // they close in the reverse order of opening.
                composer.end(true);
                composer.end(false);
            } else {
                composer.startReplaceGroup(4389176);
                boolean invalid = composer.changed(shape);
                Object obj4 = composer.rememberedValue();
                if (invalid || obj4 == emptySentinel) {
                    obj4 = new ShapeProvider(shape, 1);
                    composer.updateRememberedValue(obj4);
                }
                ResultSupplier shapeProvider = (ResultSupplier) obj4;
                // Here the caller's modifier goes straight to toggle, with no wrapping layout
                // node.
                CommonUtils.toggle(modifier, shapeProvider, visible, composer, 0);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
