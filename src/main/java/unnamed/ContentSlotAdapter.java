/*
 * Adapts the three-argument content call into a text field decorator render. It takes the content
 * slot, composer and change flags, and forwards the stored label, state, colors, style, shape and
 * border. The padding reaches the renderer only through the ContentBody built for the inner
 * lambda.
 */
package unnamed;

/** Adapter to pass content slot invocations through the 3-arg content. */
public final class ContentSlotAdapter implements ContentFunction3 {
    public final String label;
    public final boolean enabled;
    public final boolean selected;
    public final Logger colors;
    public final EventSink2 textStyle;
    public final Function2 shape;
    public final BorderSpec border;
    public final PaddingSpec padding;

    public ContentSlotAdapter(
            String label,
            boolean enabled,
            boolean selected,
            Logger colors,
            EventSink2 textStyle,
            Function2 shape,
            BorderSpec border,
            PaddingSpec padding) {
        this.label = label;
        this.enabled = enabled;
        this.selected = selected;
        this.colors = colors;
        this.textStyle = textStyle;
        this.shape = shape;
        this.border = border;
        this.padding = padding;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Function2 content = (Function2) obj;
        Composer composer = (Composer) obj2;
        int i = ((Number) obj3).intValue();
        // With both bits of mask 6 clear, the caller sent no change state for content, so it is
        // computed here: 4 if content changed, otherwise 2.
        if ((i & 6) == 0) {
            i |= composer.changed(content) ? 4 : 2;
        }
        // The group may be skipped only when bits 0, 1 and 4 together equal 18. For example, i =
        // 18 can skip, while i = 20 always runs.
        if (composer.shouldExecute(i & 1, (i & 19) != 18)) {
            // (i << 3) & 112 moves the content change bits into the renderer's flag positions, so
            // 4 becomes 32 and 2 becomes 16.
            ContextElementKey.textFieldDecorator.render(label, content, enabled, selected, colors, textStyle, shape,
                border, null,
                LegacyPlatformTextInputNode.composableLambda(-656940872,
                    new ContentBody(enabled, textStyle, border, padding), composer),
                composer, (i << 3) & 112);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
