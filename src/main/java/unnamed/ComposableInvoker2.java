/*
 * Captures the arguments for a ContextMenuContent.render call so that the call can be replayed
 * later as a two-argument function taking a Composer and an Integer.
 */
package unnamed;

public final class ComposableInvoker2 implements Function2 {
    public final int changed;
    public final String key;
    public final ResultSupplier defaultProvider;
    public final ComposeContent onDispose;
    public final boolean saveable;
    public final ChainableRule scopeRef;
    public final ContextMenuColors manager;

    public ComposableInvoker2(String key, boolean saveable, ContextMenuColors manager, ChainableRule scopeRef, ComposeContent onDispose, ResultSupplier defaultProvider, int changed) {
        this.key = key;
        this.saveable = saveable;
        this.manager = manager;
        this.scopeRef = scopeRef;
        this.onDispose = onDispose;
        this.defaultProvider = defaultProvider;
        this.changed = changed;
    }

    @Override // unnamed.Function2
    public final Object apply(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        Integer number = (Integer) p1;
        number.getClass();
        // The stored changed flags are ORed with 1 and passed through Ints.updateChangedFlags
        // before render. The incoming Integer is only null-checked and never passed on.
        ContextMenuContent.render(this.key, this.saveable, this.manager, this.scopeRef, this.onDispose, this.defaultProvider, composer, Ints.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
