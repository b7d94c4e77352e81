/*
 * Stores the arguments of a DescriptorKind.renderContent call and replays them from g. The first
 * argument of g is passed as the last-but-one argument of that call.
 */
package unnamed;

public final class ContentInvoker implements ha0 {

    public final ChainableRule state;
    public final NodeHandle theme;
    public final ContentSource modifier;
    public final ScrollDelegate scope;
    public final mf layout;
    public final ModifierChain density;
    public final boolean isEnabled;
    public final EventSink alignment;
    public final Converter onDismiss;

    public ContentInvoker(ChainableRule rule, NodeHandle nodeHandle, ContentSource contentSource, ScrollDelegate scrollDelegate, mf layout, ModifierChain modifierChain, boolean isEnabled, EventSink alignment, Converter onDismiss, int flags) {
        this.state = rule;
        this.theme = nodeHandle;
        this.modifier = contentSource;
        this.scope = scrollDelegate;
        this.layout = layout;
        this.density = modifierChain;
        this.isEnabled = isEnabled;
        this.alignment = alignment;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The final argument is qw.c0(221191), a fixed value not taken from any field.
        DescriptorKind.renderContent(this.state, this.theme, this.modifier, this.scope, this.layout, this.density, this.isEnabled, this.alignment, this.onDismiss, (jc0) obj, qw.c0(221191));
        return k12.a;
    }
}
