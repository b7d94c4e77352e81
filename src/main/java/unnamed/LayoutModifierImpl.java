/*
 * Layout node whose measure step passes the measure scope, the measurable and the packed
 * constraints, wrapped as Constraints, to the measureBlock function and returns its result;
 * measureBlock must be set before measuring.
 */
package unnamed;

public final class LayoutModifierImpl extends LayoutNode implements LayoutModifier {
    public ComposeContent measureBlock;

    @Override
    public final MeasureResult measure(MeasureScope measure, Measurable measurable, long j) {
        return (MeasureResult) this.measureBlock.invoke(measure, measurable, new Constraints(j));
    }

    @Override
    public final String toString() {
        return "LayoutModifierImpl(measureBlock=" + this.measureBlock + ')';
    }
}
