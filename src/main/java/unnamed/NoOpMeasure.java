/*
 * Layout step whose emit ignores all its inputs except the node context, on which it only calls
 * setMeasured(0); EMPTY is the shared instance.
 */
package unnamed;

public final class NoOpMeasure extends LayoutStep {
    public static final NoOpMeasure EMPTY = new NoOpMeasure(0, 0, 3);

    @Override
    public final void emit(LayoutScope layoutScope, MeasureContext measureContext, NodeContext nodeContext, SizeLimits sizeLimits, MeasureFrame measureFrame) {
        nodeContext.setMeasured(0);
    }

    public NoOpMeasure(int i, int i2, int i3) {
        super(i, i2, i3);
    }
}
