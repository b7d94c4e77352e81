/*
 * Shared stage whose apply schedules a DeferredBlock, built from the constraints, node context and
 * 6, at the node context's current position.
 */
package unnamed;

public final class CenteredStage extends Stage {

    public static final CenteredStage INSTANCE = new CenteredStage(0, 0, 3);

    @Override
    public final void apply(LayoutScope layoutScope, MeasurePass measureScope, NodeContext nodeContext, LayoutConstraints constraints, MeasureFrame measureFrame) {
        nodeContext.schedule(nodeContext.position, new DeferredBlock(constraints, nodeContext, 6));
    }

    public CenteredStage(int i, int i1, int i2) {
        super(i, i1, i2);
    }
}
