/*
 * Composable callback that renders either ScreenContent or PanelContent with a stored content
 * converter and modifier. The constructor used fixes kind: putting content first gives kind 0 and
 * ScreenContent, and putting the modifier first gives kind 1 and PanelContent. invoke expects a
 * Composer and an Integer as its two arguments.
 */
package unnamed;

public final class ComposeLambda3 implements Function2 {
    public final int kind;
    public final Converter content;
    public final ChainableRule modifier;
    public final int changed;

    public ComposeLambda3(Converter content, ChainableRule modifier, int changed) {
        this.kind = 0;
        this.content = content;
        this.modifier = modifier;
        this.changed = changed;
    }

    public ComposeLambda3(ChainableRule modifier, Converter content, int changed) {
        this.kind = 1;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The stored changed flags get their lowest bit set before they pass through
                // updateChangedFlags, so changed 6 becomes 7 first.
                int flags = ComposeFlags.updateChangedFlags(this.changed | 1);
                Converter content1 = this.content;
                ChainableRule modifier2 = this.modifier;
                ScreenContent.render(flags, content1, composer, modifier2);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                ChainableRule modifier3 = this.modifier;
                int flags2 = ComposeFlags.updateChangedFlags(this.changed | 1);
                Converter content2 = this.content;
                PanelContent.render(flags2, content2, composer2, modifier3);
                return Unit.INSTANCE;
        }
    }
}
