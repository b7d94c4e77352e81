/*
 * Re-runs one of two composable calls with arguments captured at construction. The constructor
 * used fixes the opcode: 0 calls renderTitledContent and 1 calls renderKeyedContent. invoke takes
 * the Composer from the first argument and only null-checks the Integer. It passes one stored int
 * with bit 0 set through Ints.updateChangedFlags.
 */
package unnamed;

public final class RecomposeActionFunction implements Function2 {
    public final int changedFlags;
    public final Function2 content;
    public final int key;
    public final int opcode;
    public final Object payload;
    public final Object title;

    public RecomposeActionFunction(String title, ResultSupplier payload, Function2 content, int changedFlags, int key) {
        this.opcode = 0;
        this.title = title;
        this.payload = payload;
        this.content = content;
        this.changedFlags = changedFlags;
        this.key = key;
    }

    public RecomposeActionFunction(Object obj, int i, ContentHolder contentHolder, ComposableContent composableContent, int i2) {
        this.opcode = 1;
        this.title = obj;
        this.changedFlags = i;
        this.payload = contentHolder;
        this.content = composableContent;
        this.key = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.opcode;
        Unit unit = Unit.INSTANCE;
        Object obj3 = this.payload;
        switch (i) {
            case 0:
                ((Integer) obj2).getClass();
                // The stored changedFlags gain bit 0 before updating; for example, 4 becomes 5.
                StateMachine.renderTitledContent((String) this.title, (ResultSupplier) obj3, this.content, (Composer) obj, Ints.updateChangedFlags(this.changedFlags | 1), this.key);
                return unit;
            default:
                ((Integer) obj2).getClass();
                // In this mode, key holds the constructor's last int, and that is the value that
                // gets bit 0 and the update. changedFlags is passed through as a plain argument.
                MathUtil.renderKeyedContent(this.title, this.changedFlags, (ContentHolder) obj3, (ComposableContent) this.content, (Composer) obj, Ints.updateChangedFlags(this.key | 1));
                return unit;
        }
    }
}
