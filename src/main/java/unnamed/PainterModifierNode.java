/*
 * Fills a plain colour and a brush before drawing the node's children. For the rectangle shape it
 * draws rectangles directly. For any other shape it builds an outline for the current size, layout
 * direction and shape, caches it, and fills it as a rectangle, rounded rectangle or path. The
 * cached outline is reused until one of those three inputs changes, and onNodeReset clears the
 * cache fields. The same shape is also written to semantics.
 */
package unnamed;

import java.util.Objects;

public final class PainterModifierNode extends NodeBase implements DrawingNode, ObservingNode, SemanticsSource {
   public PaintBrush painter;
   public float alpha;
   public long maskColor;
   public long cachedSize;
   public LayoutDirectionValue cachedDirection;
   public ShapeOutline cachedPainter;
   public ShapeOutline pendingPainter;
   public ShapeSpec cachedShape;
   public ShapeSpec layoutDirectionHolder;

   @Override
   public final void draw(NodeDrawScope scope) {
      CanvasScope canvas = scope.canvasScope;
      if (this.layoutDirectionHolder == ColorUtil.rectangleShape) {
         // The plain colour is drawn only when maskColor differs from the unset value, and the
         // brush only when it is present.
         if (!FloatEquality.equal(this.maskColor, ColorValues.unset)) {
            CanvasScope.drawRectDefaults(scope, this.maskColor, 0L, 0L, null, 126);
         }

         PaintBrush brush = this.painter;
         if (brush != null) {
            CanvasScope.drawRectWithBrushDefaults(scope, brush, 0L, 0L, this.alpha, null, 118);
         }
      } else {
         ShapeOutline outline;
         // reuse the cached outline while size, direction and shape are unchanged
         if (SizeValues.equal(canvas.getCenter(), this.cachedSize)
            && scope.getLayoutDirection() == this.cachedDirection
            && CollectionUtil2.areEqual(this.cachedShape, this.layoutDirectionHolder)
         ) {
            outline = Objects.requireNonNull(this.cachedPainter);
         } else {
            // On a cache miss, the outline is read from pendingPainter after the observe call and
            // the field is then cleared; requireNonNull below fails if it was left null.
            CandidateFilter.observe(this, new DrawCallback(this, scope, 5));
            outline = this.pendingPainter;
            this.pendingPainter = null;
         }

         // The inputs are recorded even on a cache hit, so the next draw compares against this
         // draw's size, direction and shape.
         this.cachedPainter = outline;
         this.cachedSize = canvas.getCenter();
         this.cachedDirection = scope.getLayoutDirection();
         this.cachedShape = this.layoutDirectionHolder;
         Objects.requireNonNull(outline);
         if (!FloatEquality.equal(this.maskColor, ColorValues.unset)) {
            CollisionMath.fillOutline(scope, outline, this.maskColor);
         }

         PaintBrush brush = this.painter;
         if (brush != null) {
            float alpha = this.alpha;
            DefaultValue fill = DefaultValue.INSTANCE;
            if (outline instanceof RectOutline) {
               Insets4 rect = ((RectOutline) outline).rect;
               // two floats packed into one long: x in the high bits, y in the low bits
               long topLeft = (long) Float.floatToRawIntBits(rect.left) << 32
                  | Float.floatToRawIntBits(rect.top) & 0xFFFFFFFFL;
               scope.fillRect(brush, topLeft, CollisionMath.sizeOf(rect), alpha, fill);
            } else if (outline instanceof RoundedOutline) {
               RoundedOutline rounded = (RoundedOutline) outline;
               PathBuilder path = rounded.path;
               if (path == null) {
                  RoundedRect roundRect = rounded.roundRect;
                  float top = roundRect.top;
                  float left = roundRect.left;
                  // Only the high 32 bits of the top-left corner radius are used, and that one
                  // value is packed into both halves of cornerRadius, so every corner gets the
                  // same radius.
                  float radius = Float.intBitsToFloat((int) (roundRect.topLeftRadius >> 32));
                  long topLeft = (long) Float.floatToRawIntBits(left) << 32
                     | Float.floatToRawIntBits(top) & 0xFFFFFFFFL;
                  // Example: left 10, right 110, top 20 and bottom 70 give a size of 100 by 50.
                  float width = roundRect.right - left;
                  float height = roundRect.bottom - top;
                  long size = (long) Float.floatToRawIntBits(width) << 32
                     | Float.floatToRawIntBits(height) & 0xFFFFFFFFL;
                  long cornerRadius = (long) Float.floatToRawIntBits(radius) << 32
                     | Float.floatToRawIntBits(radius) & 0xFFFFFFFFL;
                  scope.fillRoundRect(brush, topLeft, size, cornerRadius, alpha, fill);
               } else {
                  // A rounded outline that already carries a path is filled as that path.
                  scope.fillPath(path, brush, alpha, fill, 3);
               }
            } else {
               // Rect, rounded and path outlines are the only kinds handled; any other kind ends
               // the draw before the children are drawn.
               if (!(outline instanceof PathOutline)) {
                  Invariants.unreachable();
                  return;
               }

               scope.fillPath(((PathOutline) outline).path, brush, alpha, fill, 3);
            }
         }
      }

      scope.drawChildren();
   }

   @Override
   public final void onNodeReset() {
      // Resets the cached size to a fixed sentinel, clears the other inputs that draw compares
      // against, and passes the node to CandidateFilter.invalidate.
      this.cachedSize = 9205357640488583168L;
      this.cachedDirection = null;
      this.cachedPainter = null;
      this.cachedShape = null;
      CandidateFilter.invalidate(this);
   }

   @Override
   public final boolean autoInvalidate() {
      return false;
   }

   @Override
   public final void applySemantics(SemanticsConfig config) {
      SemanticsProps.setShape(config, this.layoutDirectionHolder);
   }
}
