/*
 * A default method that returns the shift needed to bring a span starting at offset with length
 * size into the range 0..bounds. It returns 0 when the span already fits or covers both edges.
 */
package unnamed;

public interface OverscrollMath {
   ModifierDefaults DEFAULT = ModifierDefaults.DEFAULT;

   default float edgeOffset(float offset, float size, float bounds) {
      float result;
      computed: {
         DEFAULT.getClass();
         float end = offset + size;
         boolean inside;
         if (offset >= 0.0F && end <= bounds || offset < 0.0F && end > bounds) {
            inside = true;
         } else {
            inside = false;
         }

         if (inside) {
            result = 0.0F;
            break computed;
         }

         // When only one edge is crossed, the smaller-magnitude shift is returned. For offset 70,
         // size 50 and bounds 100, end is 120, so |70| > |20| and the result is 20.
         float absOffset = Math.abs(offset);
         float absOverflow = Math.abs(end - bounds);
         if (absOffset < absOverflow) {
            return offset;
         }

         result = end - bounds;
      }

      return result;
   }
}
