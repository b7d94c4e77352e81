/*
 * Deferred composable call that stores a key, content, scope and changed flags, and on invoke
 * hands them with the supplied Composer to one of two render functions. variant 0 selects
 * FontProvider.render and any other value selects NoiseUtil.render.
 */
package unnamed;

public final class ComposableBlock implements Function2 {
    public final int variant;
    public final ComposableContent composer;
    public final int changed;
    public final long key;
    public final Options scope;

    public ComposableBlock(long key, ComposableContent composer, Options scope, int changed, int variant) {
        this.variant = variant;
        this.key = key;
        this.composer = composer;
        this.scope = scope;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed$iv) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        // The Integer argument is only type-checked. The stored changed flags, with bit 0 set and
        // passed through ComposeFlags.markChanged, go to render instead.
        switch (variant) {
            case 0:
                Composer composerInstance = (Composer) composer;
                        ((Integer) changed$iv).getClass();
                FontProvider.render(this.key, this.composer, this.scope, composerInstance, ComposeFlags.markChanged(this.changed | 1));
                break;
            default:
                Composer composerInstance2 = (Composer) composer;
                        ((Integer) changed$iv).getClass();
                NoiseUtil.render(this.key, this.composer, this.scope, composerInstance2, ComposeFlags.markChanged(this.changed | 1));
                break;
        }
        return unit;
    }
}
