/*
 * Function2 that, invoked with a Composer and an int, calls StateMachine.showText with the stored
 * text, color, minLines and overflow. maxLines is passed through Ints.updateChangedFlags after bit
 * 0 is set.
 */
package unnamed;

public final class TextContent implements Function2 {
    public final String text;
    public final long color;
    public final int minLines;
    public final int maxLines;
    public final int overflow;

    public TextContent(String str, long color, int i, int i2, int i3) {
        super();
        this.text = str;
        this.color = color;
        this.minLines = i;
        this.maxLines = i2;
        this.overflow = i3;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer doubling = (Composer) p0;
        ((Integer) p1).getClass();
        StateMachine.showText(this.text, this.color,
                this.minLines, doubling, Ints.updateChangedFlags(maxLines | 1),
                this.overflow);
        return Unit.INSTANCE;
    }
}
