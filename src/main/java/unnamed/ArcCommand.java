/*
 * An arc path command: apply records a PaddleTask, built from 7 and the incoming constraints, at
 * the context's current position and then flushes the context.
 */
package unnamed;

public final class ArcCommand extends PathCommand {
    public static final ArcCommand DEFAULT = new ArcCommand(0, 0, 3);

    public ArcCommand(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override
    public final void apply(
        LayoutScope layoutScope,
        MeasureScope measureScope,
        NodeContext nodeContext,
        Constraints constraints,
        MeasureFrame measureFrame) {
        nodeContext.record(nodeContext.position, new PaddleTask(7, constraints));
        nodeContext.flush();
    }
}
