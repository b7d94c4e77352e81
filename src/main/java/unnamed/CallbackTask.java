/*
 * Deferred action on a NodeComposer chosen by kind: kind 0 disposes the composer and returns
 * UnitValue.INSTANCE, while any other kind returns composer.snapshot().
 */
package unnamed;

// Thunk whose kind selects the composer action it runs.
public final class CallbackTask implements Thunk {
    public final int kind;
    public final NodeComposer composer;

    /**
     * The token is not stored; this constructor always yields a dispose task (kind 0).
     */
    public CallbackTask(NodeComposer composer, EndToken token) {
        kind = 0;
        this.composer = composer;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        NodeComposer composer = this.composer;
        switch (kind) {
            case 0:
                composer.dispose(null, null);
                return UnitValue.INSTANCE;
            case 1:
                return composer.snapshot();
            default:
                return composer.snapshot();
        }
    }

    public CallbackTask(NodeComposer composer, int kind) {
        this.kind = kind;
        this.composer = composer;
    }
}
