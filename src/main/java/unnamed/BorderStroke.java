/*
 * Immutable value pairing a stroke width with a brush. Two strokes are equal when
 * Dimension.isEqualValue accepts their widths and their brushes are equal; hashCode adds the brush
 * hash to 31 times the width's float hash.
 */
package unnamed;

public final class BorderStroke {
   public final float width;
   public final StrokeBrush brush;

   public BorderStroke(float width, StrokeBrush brush) {
      super();
      this.width = width;
      this.brush = brush;
   }

   @Override
   public final boolean equals(Object other) {
      boolean same = true;
      if (this != other) {
         boolean result;
         matched: {
            if (other instanceof BorderStroke) {
               BorderStroke that = (BorderStroke)other;
               // Only a different object gets here; a null or non-BorderStroke argument fails the
               // instanceof test and returns false.
               if (Dimension.isEqualValue(this.width, that.width) && this.brush.equals(that.brush)) {
                  break matched;
               }
            }

            result = false;
            return result;
         }

         result = same;
         return result;
      } else {
         return same;
      }
   }

   @Override
   public final int hashCode() {
      return this.brush.hashCode() + (Float.hashCode(this.width) * 31);
   }

   @Override
   public final String toString() {
      return "BorderStroke(width=" + Dimension.formatDp(this.width) + ", brush=" + this.brush + ")";
   }
}
