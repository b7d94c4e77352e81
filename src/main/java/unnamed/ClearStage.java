/*
 * Shared stage whose apply only clears the measure pass; the layout scope, node context,
 * constraints and frame are ignored.
 */
package unnamed;

public final class ClearStage extends Stage {

    public static final ClearStage INSTANCE = new ClearStage(0, 0, 3);

    @Override
    public final void apply(LayoutScope layoutScope, MeasurePass measureScope, NodeContext nodeContext, LayoutConstraints constraints, MeasureFrame measureFrame) {
        measureScope.clear();
    }

    public ClearStage(int i, int i1, int i2) {
        super(i, i1, i2);
    }
}
