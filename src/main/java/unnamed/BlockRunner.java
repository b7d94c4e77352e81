/*
 * Holds a number, a long value and change flags, and when invoked with a composer passes them to
 * Renderers.render and returns Unit.
 */
package unnamed;

public final class BlockRunner implements Function2 {
    public final int kind;
    public final int number;
    public final long value;
    public final int changedFlags;

    public BlockRunner(long value, int number, int changedFlags, int kind) {
        this.kind = kind;
        this.number = number;
        this.value = value;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        long value = this.value;
        int changedFlags = this.changedFlags;
        int number = this.number;
        Composer composer = (Composer) obj;
        switch (kind) {
            case 0:
                // The lowest bit of changedFlags is set before normalizing, and every kind value
                // takes this same render call.
                Renderers.render(number, value, composer, Ints.normalizeFlags(changedFlags | 1));
                return unit;
            default:
                Renderers.render(number, value, composer, Ints.normalizeFlags(changedFlags | 1));
                return unit;
        }
    }
}
