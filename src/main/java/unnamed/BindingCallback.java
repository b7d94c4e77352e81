/*
 * Acts on one text node, with kind selecting the behaviour. Kind 0 appends a restyled copy of the
 * node's cached layout result to a list. Kind 1 installs or updates substituted text. Any other
 * kind sets whether the current substitution is showing. Kind 1 and the last kind end with the
 * same three refresh calls on the node, and every kind returns a Boolean.
 */
package unnamed;

import java.util.List;

public final class BindingCallback implements Converter {

    public final int kind;
    public final TextNode node;

    public BindingCallback(TextNode node, int i) {
        this.kind = i;
        this.node = node;
    }

    @Override
    public final Object apply(Object obj) {
        LayoutResult result;
        switch (kind) {
            case 0:
                List list = (List) obj;
                LayoutResult current = this.node.cache().layoutResult;
                // With no cached layout result nothing is appended and false is returned.
                if (current != null) {
                    LayoutInput input = current.input;
                    // Every layout input is kept except the style, which is the node's style
                    // passed through copyWithColor with ColorValues.unspecified. The paragraphs
                    // and size are reused from the cached result, not laid out again.
                    LayoutInput copied = new LayoutInput(input.text, TextStyles.copyWithColor(this.node.style, ColorValues.unspecified, 0L, null, null, 0L, 0, 0L, 16777214), input.placeholders, input.maxLines, input.softWrap, input.overflow, input.density, input.layoutDirection, input.resolver, input.constraints);
                    long size = current.size;
                    result = new LayoutResult(copied, current.paragraphs, size);
                    list.add(result);
                } else {
                    result = null;
                }
                return Boolean.valueOf(result != null);
            case 1:
                ga text = (ga) obj;
                TextNode textNode = this.node;
                Substitution substitution = textNode.substitution;
                x20 empty = x20.a;
                if (substitution != null) {
                    // Equal text leaves the substitution and its cache untouched, but the refresh
                    // calls below still run and true is returned.
                    if (!CollectionUtil2.areEqual(text, substitution.substituted)) {
                        substitution.substituted = text;
                        ParagraphCache cache = substitution.layoutCache;
                        // A substitution without a layout cache only has its text replaced.
                        if (cache != null) {
                            cache.update(text, textNode.style, textNode.fontResolver, textNode.overflow, textNode.softWrap, textNode.maxLines, textNode.minLines, empty);
                        }
                    }
                } else {
                    // On the first substitution, the node's original text is kept next to the new
                    // one. It gets its own ParagraphCache built from the node's current style,
                    // font resolver, overflow and line settings.
                    Substitution created = new Substitution(textNode.text, text);
                    ParagraphCache cache2 = new ParagraphCache(text, textNode.style, textNode.fontResolver, textNode.overflow, textNode.softWrap, textNode.maxLines, textNode.minLines, empty);
                    // The new cache takes its density from the node's existing cache so both lay
                    // out at the same scale.
                    cache2.setDensity(textNode.cache().density);
                    created.layoutCache = cache2;
                    textNode.substitution = created;
                }
                NoiseUtil.refresh(textNode);
                ru.y(textNode);
                CandidateFilter.redraw(textNode);
                return Boolean.TRUE;
            default:
                boolean showing = ((Boolean) obj).booleanValue();
                TextNode textNode2 = this.node;
                Substitution current2 = textNode2.substitution;
                boolean handled;
                // Without a substitution there is nothing to show or hide: no callback, no
                // refresh, and false is returned.
                if (current2 == null) {
                    handled = false;
                } else {
                    Converter converter = textNode2.onSubstitution;
                    if (converter != null) {
                        converter.apply(current2);
                    }
                    // The substitution is read again after onSubstitution has run. The flag lands
                    // on whatever the node holds at that point. If that is null the flag is
                    // skipped, but the refresh still runs and true is returned.
                    Substitution latest = textNode2.substitution;
                    if (latest != null) {
                        latest.isShowing = showing;
                    }
                    NoiseUtil.refresh(textNode2);
                    ru.y(textNode2);
                    CandidateFilter.redraw(textNode2);
                    handled = true;
                }
                return Boolean.valueOf(handled);
        }
    }
}
