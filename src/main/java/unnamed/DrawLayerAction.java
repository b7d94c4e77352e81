/*
 * Drawing callback that paints the layout's own content, then a rectangle with the stored brush,
 * position, size and style.
 */
package unnamed;

public final class DrawLayerAction implements Callback1 {
    public final DrawShape brush;
    public final PaintStyle style;
    public final long size;
    public final long topLeft;

    public DrawLayerAction(SolidFill shape, long offset, long rectSize, PaintStyle paintStyle) {
        this.brush = shape;
        this.topLeft = offset;
        this.size = rectSize;
        this.style = paintStyle;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawContentScope scope = (DrawContentScope) obj;
        // Content is drawn first so the rectangle lands on top of it.
        scope.drawContent();
        DrawHelpers.drawRect(scope, this.brush, this.topLeft, this.size, 0.0F, this.style, 104);
        return UnitValue.INSTANCE;
    }
}
