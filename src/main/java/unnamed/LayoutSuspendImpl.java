/*
 * Continuation for a suspending awaitPointerEvent call; L$0 to L$8 hold saved values and label
 * holds the resume point.
 */
package unnamed;

public final class LayoutSuspendImpl extends ContinuationBase {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Converter L$3;
    public Object L$4;
    public Object L$5;
    public Object L$6;
    public Object L$7;
    public Object L$8;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return AwaitPointerEventScope.awaitPointerEvent(null, null, null, null, null, this);
    }

    public LayoutSuspendImpl(Continuation continuation) {
        super(continuation);
    }
}
