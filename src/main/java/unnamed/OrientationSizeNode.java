/*
 * Layout modifier that measures its child with the incoming max bounds but relaxes one min bound
 * depending on orientation. It then reports a size coerced back into the incoming constraints and
 * hands placement to a PlacementLambda.
 */
package unnamed;

public final class OrientationSizeNode extends ModifierNode implements LayoutModifierNode {
    public Orientation orientation;
    public Function2 measurer;

    public OrientationSizeNode() {}

    @Override
    public final MeasureResult measure(MeasureScope measureScope, Measurable measurable, long j) {
        int minWidth;
        int minHeight;
        // Vertical keeps the incoming min width and Horizontal keeps the min height; the other min
        // drops to 0. Any other orientation drops both. For example, Vertical with mins 100 by 50
        // measures the child with mins 100 by 0.
        if (this.orientation != Orientation.Vertical) {
            minWidth = 0;
        }
        else {
            minWidth = Constraints.minWidth(j);
        }
        if (this.orientation != Orientation.Horizontal) {
            minHeight = 0;
        }
        else {
            minHeight = Constraints.minHeight(j);
        }
        Placeable local2 = measurable.measure(
                ConstraintsBuilder.of(minWidth, Constraints.maxWidth(j),
        minHeight, Constraints.maxHeight(j)));
        // The child can come out below the original mins, so its size is clamped back into the
        // incoming range. For example, a 40-wide child under min width 100 reports width 100.
        int coerceIn = MathUtil.coerceIn(local2.width, Constraints.minWidth(j), Constraints.maxWidth(j));
        int coerceIn2 = MathUtil.coerceIn(local2.height, Constraints.minHeight(j), Constraints.maxHeight(j));
        PlacementLambda placementLambda = new PlacementLambda(this, coerceIn, local2, coerceIn2, measureScope);
        return measureScope.layout(coerceIn, coerceIn2, EmptyMap.INSTANCE, placementLambda);
    }
}
