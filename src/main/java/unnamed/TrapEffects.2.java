package unnamed;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Stateless holder of the drawing routines for trap tiles and mines. Points and sizes are packed
 * into a long as two floats: x's raw bits in the high 32 bits, y's in the low 32.
 */
public final class TrapEffects {
   public static final TrapEffects INSTANCE;
   public static final List TRAP_TYPES;
   public static final List BASIC_TRAP_NAMES;
   public static final Registry registry;
   public static final BombRenderer renderer;
   /**
    * One path shared by drawTrapTiles and drawMine. Each of them resets it before building, so a
    * path built by one is gone once the other runs.
    */
   public static final PathBuilder OUTLINE_PAINT;
   public static final PathBuilder cachedPathC;
   public static final long BASE_COLOR;

   /**
    * Draws a group of grid cells as one merged trap, centred on nodeTopLeft. The layers are drawn
    * in order: shadows, fill, checker pattern, lasers, border glow, then bolts. Each layer paints
    * over the ones before it, so this order decides what is on top.
    */
   public static void drawTrapTiles(DrawHelper scope, long nodeTopLeft, float cellSize, List list, long NodeColor, long HighColor, int glowFlags, int seed) {
      // bounding box of the cells; an empty list is an error
      Iterator minXIterator = list.iterator();
      // Only this first check can fire; the three later scans walk the same list, so they see the
      // same elements.
      if (!minXIterator.hasNext()) {
         ListErrors.empty();
         return;
      }
      int minX = ((Number)((Pair)minXIterator.next()).first).intValue();
      while (minXIterator.hasNext()) {
         int x = ((Number)((Pair)minXIterator.next()).first).intValue();
         if (minX > x) {
            minX = x;
         }
      }

      Iterator maxXIterator = list.iterator();
      if (!maxXIterator.hasNext()) {
         ListErrors.empty();
         return;
      }
      int maxX = ((Number)((Pair)maxXIterator.next()).first).intValue();
      while (maxXIterator.hasNext()) {
         int x = ((Number)((Pair)maxXIterator.next()).first).intValue();
         if (maxX < x) {
            maxX = x;
         }
      }

      Iterator minYIterator = list.iterator();
      if (!minYIterator.hasNext()) {
         ListErrors.empty();
         return;
      }
      int minY = ((Number)((Pair)minYIterator.next()).second).intValue();
      while (minYIterator.hasNext()) {
         int y = ((Number)((Pair)minYIterator.next()).second).intValue();
         if (minY > y) {
            minY = y;
         }
      }

      Iterator maxYIterator = list.iterator();
      if (!maxYIterator.hasNext()) {
         ListErrors.empty();
         return;
      }
      int maxY = ((Number)((Pair)maxYIterator.next()).second).intValue();
      while (maxYIterator.hasNext()) {
         int y = ((Number)((Pair)maxYIterator.next()).second).intValue();
         if (maxY < y) {
            maxY = y;
         }
      }

      // This is the centre of the bounding box, so the group is centred on nodeTopLeft. For x from
      // 0 to 3, cx is 1.5, and cell 0 lands 1.5 cells left of the origin.
      float cx = (minX + maxX) / 2.0F;
      float cy = (minY + maxY) / 2.0F;
      // With cellSize 40, inset is 2 and dropOff is 4; dropOff is passed as the corner radius of
      // the shadow.
      float inset = cellSize * 0.05F;
      float dropOff = cellSize * 0.1F;

      // drop shadows
      for (Pair cell : (List<Pair>)list) {
         long pos = gridToScreen(nodeTopLeft, cx, cellSize, cy, cell);
         long shadowColor = ColorUtil.withAlpha(0.45F, ColorUtil.BASE);
         float px = Float.intBitsToFloat((int)(pos >> 32));
         float half = cellSize * 0.5F;
         // The shadow is shifted down and right by a small fraction of the cell (0.045 and 0.035
         // of cellSize), so it shows from under the tile.
         float y = 0.045F * cellSize + (Float.intBitsToFloat((int)(pos & 0xffffffffL)) - half + inset);
         long topLeft = (long)Float.floatToRawIntBits(0.035F * cellSize + (px - half + inset)) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
         float s = cellSize - inset * 2.0F;
         DrawHelper.drawRoundRect(scope, shadowColor, topLeft, (long)Float.floatToRawIntBits(s) << 32 | Float.floatToRawIntBits(s) & 0xffffffffL, (long)Float.floatToRawIntBits(dropOff) << 32 | Float.floatToRawIntBits(dropOff) & 0xffffffffL, null, 240);
      }

      // tile fill; edges shared with a neighbour are not inset
      HashSet occupied = CollectionUtil.toSet(list);
      for (Pair cell : (List<Pair>)list) {
         long pos = gridToScreen(nodeTopLeft, cx, cellSize, cy, cell);
         Object second = cell.second;
         Object first = cell.first;
         Number x = (Number)first;
         float rx;
         // An edge shared with a neighbour keeps the full half cell, so touching tiles meet with
         // no gap. A free edge is pulled in by inset. With cellSize 40, a lone tile spans -18 to
         // 18 on each axis.
         if (occupied.contains(new Pair(x.intValue() - 1, second))) {
            rx = -cellSize * 0.5F;
         } else {
            rx = -cellSize * 0.5F + inset;
         }

         float tx = occupied.contains(new Pair(x.intValue() + 1, second)) ? cellSize * 0.5F : cellSize * 0.5F - inset;
         Number y = (Number)second;
         float ry = occupied.contains(new Pair(first, y.intValue() - 1)) ? -cellSize * 0.5F : -cellSize * 0.5F + inset;
         float ty = occupied.contains(new Pair(first, y.intValue() + 1)) ? cellSize * 0.5F : cellSize * 0.5F - inset;
         // The gradient radius covers the whole group. For x from 0 to 2 on one row: (2 + 0 + 2) *
         // 40 * 0.5 = 80.
         float gradientSize = (maxX - minX + maxY - minY + 2) * cellSize * 0.5F;
         SeedHolder seedHolder = new SeedHolder(NodeColor, 25);
         DrawShape shape = TrapEffects.renderer.create(83, nodeTopLeft, gradientSize, seedHolder);
         float left = Float.intBitsToFloat((int)(pos >> 32)) + rx;
         float top = Float.intBitsToFloat((int)(pos & 0xffffffffL)) + ry;
         DrawHelper.drawRectBrush(scope, shape, (long)Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL, (long)Float.floatToRawIntBits(tx - rx) << 32 | Float.floatToRawIntBits(ty - ry) & 0xffffffffL, 0.0F, null, 120);
      }

      // checkered diamond pattern aligned to the node origin
      PathBuilder outline = TrapEffects.OUTLINE_PAINT;
      outline.reset();
      float mid = cellSize * 0.048F;
      // Each cell is split into a 4x4 grid of subcells, and a diamond sits at each subcell centre.
      // The diamond's half diagonal is mid, 0.048 of the cell.
      float col = cellSize / 4.0F;
      for (Pair cell : (List<Pair>)list) {
         long pos = gridToScreen(nodeTopLeft, cx, cellSize, cy, cell);
         for (int column = 0; column < 4; column++) {
            for (int row = 0; row < 4; row++) {
               float px = Float.intBitsToFloat((int)(pos >> 32));
               float half = cellSize * 0.5F;
               float dx = (column + 0.5F) * col + (px - half);
               float dy = (row + 0.5F) * col + (Float.intBitsToFloat((int)(pos & 0xffffffffL)) - half);
               // Parity is taken from the subcell's offset from the node origin, not from the
               // cell's own index. This keeps the checkerboard continuous across neighbouring
               // cells.
               if (((int)((dx - Float.intBitsToFloat((int)(nodeTopLeft >> 32))) / col) + (int)((dy - Float.intBitsToFloat((int)(nodeTopLeft & 0xffffffffL))) / col)) % 2 == 0) {
                  outline.moveTo(dx, dy - mid);
                  outline.lineTo(dx + mid, dy);
                  outline.lineTo(dx, dy + mid);
                  outline.lineTo(dx - mid, dy);
                  outline.close();
               }
            }
         }
      }

      // The same path is drawn twice: first as a faint fill, then as a thin stroke.
      DrawHelper.drawPath(scope, outline, ColorUtil.withAlpha(0.055F, ColorUtil.DARK), null, 60);
      DrawHelper.drawPath(scope, outline, ColorUtil.withAlpha(0.22F, ColorUtil.BASE), new StrokeStyle2(cellSize * 0.006F, 0.0F, 0, 0, 30), 52);

      // laser beams across edges shared by neighbouring cells
      for (Pair cell : (List<Pair>)list) {
         long pos = gridToScreen(nodeTopLeft, cx, cellSize, cy, cell);
         Object second = cell.second;
         Object first = cell.first;
         Number x = (Number)first;
         // Beams are drawn only toward the right and lower neighbours, so each shared edge gets
         // exactly one beam. Both endpoints share x = px + half, so this beam is vertical and runs
         // along the shared right edge.
         if (occupied.contains(new Pair(x.intValue() + 1, second))) {
            int xBits = (int)(pos >> 32);
            float px = Float.intBitsToFloat(xBits);
            float half = cellSize * 0.5F;
            int yBits = (int)(pos & 0xffffffffL);
            float top = Float.intBitsToFloat(yBits) - half;
            long laserFrom = (long)Float.floatToRawIntBits(px + half) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL;
            float toX = Float.intBitsToFloat(xBits) + half;
            float toY = Float.intBitsToFloat(yBits) + half;
            long toXBits = Float.floatToRawIntBits(toX);
            long laserTo = Float.floatToRawIntBits(toY) & 0xffffffffL | toXBits << 32;
            // The seed is mixed from the cell coordinates with different factors for the two
            // directions (7 and 13, and y times 3 below). This keeps the horizontal and vertical
            // beams of one cell from sharing a seed.
            int beamSeed = x.intValue() * 7 + seed;
            drawLaserBeam(cellSize, ((Number)second).intValue() + beamSeed, laserFrom, laserTo, scope);
         }

         Number y = (Number)second;
         if (occupied.contains(new Pair(first, y.intValue() + 1))) {
            int xBits = (int)(pos >> 32);
            float px = Float.intBitsToFloat(xBits);
            float half = cellSize * 0.5F;
            int yBits = (int)(pos & 0xffffffffL);
            float bottom = Float.intBitsToFloat(yBits) + half;
            // Both endpoints share y = bottom, so this beam is horizontal along the shared lower
            // edge.
            long laserFrom = (long)Float.floatToRawIntBits(px - half) << 32 | Float.floatToRawIntBits(bottom) & 0xffffffffL;
            float toX = Float.intBitsToFloat(xBits) + half;
            float toY = Float.intBitsToFloat(yBits) + half;
            long toXBits = Float.floatToRawIntBits(toX);
            long laserTo = Float.floatToRawIntBits(toY) & 0xffffffffL | toXBits << 32;
            int beamSeed = x.intValue() * 13 + seed;
            drawLaserBeam(cellSize, y.intValue() * 3 + beamSeed, laserFrom, laserTo, scope);
         }
      }

      // glowing border on edges without a neighbour
      for (Pair cell : (List<Pair>)list) {
         long pos = gridToScreen(nodeTopLeft, cx, cellSize, cy, cell);
         Object second = cell.second;
         Object first = cell.first;
         int xBits = (int)(pos >> 32);
         float px = Float.intBitsToFloat(xBits);
         float half = cellSize * 0.5F;
         // Border edges sit inset from the cell edge, matching the fill. Each glow segment is
         // stretched by inset at both ends, so adjacent free edges meet at the corners.
         float left = px - half + inset;
         float right = Float.intBitsToFloat(xBits) + half - inset;
         int yBits = (int)(pos & 0xffffffffL);
         float top = Float.intBitsToFloat(yBits) - half + inset;
         float bottom = Float.intBitsToFloat(yBits) + half - inset;
         Number x = (Number)first;
         if (!occupied.contains(new Pair(x.intValue() - 1, second))) {
            drawBeamGlow(scope, (long)Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top - inset) & 0xffffffffL, (long)Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(bottom + inset) & 0xffffffffL, cellSize, HighColor, glowFlags);
         }

         if (!occupied.contains(new Pair(x.intValue() + 1, second))) {
            drawBeamGlow(scope, (long)Float.floatToRawIntBits(right) << 32 | Float.floatToRawIntBits(top - inset) & 0xffffffffL, (long)Float.floatToRawIntBits(right) << 32 | Float.floatToRawIntBits(bottom + inset) & 0xffffffffL, cellSize, HighColor, glowFlags);
         }

         Number y = (Number)second;
         if (!occupied.contains(new Pair(first, y.intValue() - 1))) {
            drawBeamGlow(scope, (long)Float.floatToRawIntBits(left - inset) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL, (long)Float.floatToRawIntBits(right + inset) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL, cellSize, HighColor, glowFlags);
         }

         if (!occupied.contains(new Pair(first, y.intValue() + 1))) {
            drawBeamGlow(scope, (long)Float.floatToRawIntBits(left - inset) << 32 | Float.floatToRawIntBits(bottom) & 0xffffffffL, (long)Float.floatToRawIntBits(right + inset) << 32 | Float.floatToRawIntBits(bottom) & 0xffffffffL, cellSize, HighColor, glowFlags);
         }
      }

      // bolts on outer corners
      for (Pair cell : (List<Pair>)list) {
         long pos = gridToScreen(nodeTopLeft, cx, cellSize, cy, cell);
         Object second = cell.second;
         Object first = cell.first;
         for (int corner = 0; corner < 4; corner++) {
            // The corners map as follows: 0 is top left, 1 is top right, 2 is bottom left and 3 is
            // bottom right. That is, dx alternates -1, 1 and dy is -1 for the first two corners
            // and 1 for the last two.
            int parity = corner % 2;
            int dy = -1;
            int dx;
            if (parity == 0) {
               dx = -1;
            } else {
               dx = 1;
            }

            if (corner >= 2) {
               dy = 1;
            }

            // A bolt is placed only on an outer corner, where both the horizontal and the vertical
            // neighbour are missing. A cell in an L bend gets no bolt on its inner corner.
            if (!occupied.contains(new Pair(((Number)first).intValue() + dx, second))) {
               if (!occupied.contains(new Pair(first, ((Number)second).intValue() + dy))) {
                  float boltX = Interpolator2.lerp(dx, cellSize, 0.36F, Float.intBitsToFloat((int)(pos >> 32)));
                  float boltY = Interpolator2.lerp(dy, cellSize, 0.36F, Float.intBitsToFloat((int)(pos & 0xffffffffL)));
                  long base = ColorUtil.BASE;
                  long shadowColor = ColorUtil.withAlpha(0.55F, base);
                  float offset = 0.012F * cellSize;
                  DrawHelper.drawCircle(scope, shadowColor, cellSize * 0.07F, (long)Float.floatToRawIntBits(boltX + offset) << 32 | Float.floatToRawIntBits(0.016F * cellSize + boltY) & 0xffffffffL, null, 120);
                  // The bolt body is NodeColor moved toward BASE_COLOR by 0.45. It is drawn over
                  // an offset shadow, then a small highlight, a rim stroke and a centre dot are
                  // added on top.
                  long boltColor = lerpColor(NodeColor, TrapEffects.BASE_COLOR, 0.45F);
                  float boltRadius = cellSize * 0.06F;
                  DrawHelper.drawCircle(scope, boltColor, boltRadius, (long)Float.floatToRawIntBits(boltX) << 32 | Float.floatToRawIntBits(boltY) & 0xffffffffL, null, 120);
                  long highlightColor = ColorUtil.withAlpha(0.18F, ColorUtil.DARK);
                  float highlightX = Interpolator2.lerp(cellSize, -0.42F, 0.02F, boltX);
                  float highlightY = Interpolator2.lerp(cellSize, -0.52F, 0.02F, boltY);
                  DrawHelper.drawCircle(scope, highlightColor, cellSize * 0.026F, (long)Float.floatToRawIntBits(highlightX) << 32 | Float.floatToRawIntBits(highlightY) & 0xffffffffL, null, 120);
                  DrawHelper.drawCircle(scope, ColorUtil.withAlpha(0.5F, base), boltRadius, (long)Float.floatToRawIntBits(boltX) << 32 | Float.floatToRawIntBits(boltY) & 0xffffffffL, new StrokeStyle2(offset, 0.0F, 0, 0, 30), 104);
                  DrawHelper.drawCircle(scope, ColorUtil.withAlpha(0.55F, base), cellSize * 0.02F, (long)Float.floatToRawIntBits(boltX) << 32 | Float.floatToRawIntBits(boltY) & 0xffffffffL, null, 120);
               }
            }
         }
      }
   }

   /**
    * Maps a grid cell to its screen centre. With cellSize 40, cx 1.5 and an origin x of 100, cell
    * x 0 maps to 100 + (0 - 1.5) * 40 = 40.
    */
   public static final long gridToScreen(long nodeTopLeft, float cx, float cellSize, float cy, Pair cell) {
      float originX = Float.intBitsToFloat((int)(nodeTopLeft >> 32));
      float x = (((Number)cell.first).floatValue() - cx) * cellSize + originX;
      float originY = Float.intBitsToFloat((int)(nodeTopLeft & 0xffffffffL));
      float y = (((Number)cell.second).floatValue() - cy) * cellSize + originY;
      long xBits = Float.floatToRawIntBits(x);
      return Float.floatToRawIntBits(y) & 0xffffffffL | xBits << 32;
   }

   /**
    * Picks an ARGB colour per trap id. Any id not listed gets the default colour. A null id throws
    * NullPointerException, because a Java switch on a String does that.
    */
   public static long colorForTrap(String id) {
      switch (id) {
         case "SNIPER":
            return ColorUtil2.fromArgb(4284343295L);
         case "SPIKES":
            return ColorUtil2.fromArgb(4291218902L);
         case "TESLA_MEGA":
            return ColorUtil2.fromArgb(4286308863L);
         case "BANK":
            return ColorUtil2.fromArgb(4294955620L);
         case "BOMB":
            return ColorUtil2.fromArgb(4294937149L);
         case "DUAL":
            return ColorUtil2.fromArgb(4286570618L);
         case "GLUE":
            return ColorUtil2.fromArgb(4290240586L);
         case "MINE":
            return ColorUtil2.fromArgb(4294921549L);
         case "ANTIHEAL":
            return ColorUtil2.fromArgb(4291914751L);
         case "L_SHAPE":
            return ColorUtil2.fromArgb(4292915802L);
         default:
            break;
      }

      return ColorUtil2.fromArgb(4288325298L);
   }

   /**
    * Wraps lerpColor, with base as the start colour, ColorUtil.BASE as the end colour and t as the
    * weight.
    */
   public static long blendColor(float t, long base) {
      return lerpColor(base, ColorUtil.BASE, t);
   }

   /**
    * Draws one mine and returns the inner radius, which is 0.8 of r. r scales with idleProgress:
    * at 0 every radius collapses to zero, and at 1 r equals size.
    */
   public static float drawMine(DrawHelper scope, long center, float size, int variant, float idleProgress, long HighColor, float armProgress) {
      float r = size * idleProgress;
      float inner = r * 0.8F;
      DrawHelper.drawCircle(scope, ColorUtil2.fromArgb(4278651922L), r, center, null, 120);
      BrushSpec outerSpec = new BrushSpec(23);
      BombRenderer renderer = TrapEffects.renderer;
      DrawHelper.drawCircleBrush(scope, renderer.create(60, center, r, outerSpec), r, center, 0.0F, new StrokeStyle2(r - inner, 0.0F, 0, 0, 30), 104);
      DrawHelper.drawCircleBrush(scope, renderer.create(61, center, inner, new BrushSpec(24)), inner, center, 0.0F, null, 120);
      long base = ColorUtil.BASE;
      DrawHelper.drawCircle(scope, ColorUtil.withAlpha(0.4F, base), inner * 0.92F, center, new StrokeStyle2(inner * 0.16F, 0.0F, 0, 0, 30), 104);
      // angle towards the light source, in degrees
      float lightAngle = (float)Math.toDegrees(Math.atan2(-0.5199999809265137, -0.41999998688697815));
      long accent = TrapEffects.BASE_COLOR;
      // armProgress raises the lit arc's alpha above its 0.42 base.
      long arcColor = ColorUtil.withAlpha(armProgress + 0.42F, accent);
      int xBits = (int)(center >> 32);
      float centerX = Float.intBitsToFloat(xBits);
      // The arc rectangle is 1.99r wide, slightly inside the 2r outer circle, so the arc stays on
      // the rim.
      float arcRadius = r * 0.995F;
      int yBits = (int)(center & 0xffffffffL);
      float arcTop = Float.intBitsToFloat(yBits) - arcRadius;
      long arcTopLeft = (long)Float.floatToRawIntBits(centerX - arcRadius) << 32 | Float.floatToRawIntBits(arcTop) & 0xffffffffL;
      float arcSize = 1.99F * r;
      float rimWidth = size * 0.016F;
      // The lit arc covers 124 degrees centred on the light angle, from -62 to +62. The shade arc
      // below starts at +118, so it covers the opposite 124 degrees, centred at +180.
      DrawHelper.drawArc(scope, arcColor, lightAngle - 62.0F, 124.0F, false, arcTopLeft, (long)Float.floatToRawIntBits(arcSize) << 32 | Float.floatToRawIntBits(arcSize) & 0xffffffffL, 0.0F, new StrokeStyle2(rimWidth, 0.0F, 0, 0, 30), 832);
      long shadeColor = ColorUtil.withAlpha(0.45F, base);
      float shadeLeft = Float.intBitsToFloat(xBits) - arcRadius;
      float shadeTop = Float.intBitsToFloat(yBits) - arcRadius;
      DrawHelper.drawArc(scope, shadeColor, lightAngle + 118.0F, 124.0F, false, (long)Float.floatToRawIntBits(shadeLeft) << 32 | Float.floatToRawIntBits(shadeTop) & 0xffffffffL, (long)Float.floatToRawIntBits(arcSize) << 32 | Float.floatToRawIntBits(arcSize) & 0xffffffffL, 0.0F, new StrokeStyle2(size * 0.014F, 0.0F, 0, 0, 30), 832);
      DrawHelper.drawCircle(scope, ColorUtil.withAlpha(0.55F, base), inner, center, new StrokeStyle2(rimWidth, 0.0F, 0, 0, 30), 104);

      // cracks along the rim, shaped by the variant
      PathBuilder outline = TrapEffects.OUTLINE_PAINT;
      outline.reset();
      // There are seven cracks, and each is a 3-segment polyline along the rim circle. Start and
      // spread come from variant, so a given variant always draws the same cracks. Spread is 0.1
      // plus up to 0.22 of the hash value, in radians.
      for (int crack = 0; crack < 7; crack++) {
         float startAngle = hashToUnitFloat(variant, crack) * 6.2831855F;
         float spread = hashToUnitFloat(variant, crack + 9) * 0.22F + 0.1F;
         for (int step = 0; step <= 3; step++) {
            float angle = step * spread / 3.0F + startAngle;
            float pointX = (float)Math.cos(angle) * r + Float.intBitsToFloat(xBits);
            float pointY = (float)Math.sin(angle) * r + Float.intBitsToFloat(yBits);
            if (step == 0) {
               outline.moveTo(pointX, pointY);
            } else {
               outline.lineTo(pointX, pointY);
            }
         }
      }

      DrawHelper.drawPath(scope, outline, ColorUtil.withAlpha(0.28F, ColorUtil.BASE), new StrokeStyle2(size * 0.03F, 0.0F, 0, 0, 30), 52);

      // four rivets on the diagonals
      for (int rivet = 0; rivet < 4; rivet++) {
         // The rivets sit at 45, 135, 225 and 315 degrees, at 0.91 of r from the centre.
         double angle = rivet * 1.5708F + 0.7854F;
         float rivetX = Interpolator2.lerp((float)Math.cos(angle), r, 0.91F, Float.intBitsToFloat(xBits));
         float rivetY = Interpolator2.lerp((float)Math.sin(angle), r, 0.91F, Float.intBitsToFloat(yBits));
         long rivetBase = ColorUtil.BASE;
         long shadowColor = ColorUtil.withAlpha(0.6F, rivetBase);
         int rivetXBits = Float.floatToRawIntBits(rivetX);
         DrawHelper.drawCircle(scope, shadowColor, 0.035F * size, Float.floatToRawIntBits(0.008F * size + rivetY) & 0xffffffffL | (long)rivetXBits << 32, null, 120);
         DrawHelper.drawCircle(scope, ColorUtil.withAlpha(0.55F, accent), size * 0.028F, (long)Float.floatToRawIntBits(rivetX) << 32 | Float.floatToRawIntBits(rivetY) & 0xffffffffL, null, 120);
         DrawHelper.drawCircle(scope, ColorUtil.withAlpha(0.45F, rivetBase), size * 0.011F, (long)Float.floatToRawIntBits(rivetX) << 32 | Float.floatToRawIntBits(rivetY) & 0xffffffffL, null, 120);
      }

      float glowRadius = size * 0.62F;
      // The glow is drawn last and reaches 0.62 of size, past r when idleProgress is 1. It
      // therefore lies over every earlier layer.
      SeedHolder seedHolder = new SeedHolder(HighColor, 26);
      DrawHelper.drawCircleBrush(scope, TrapEffects.renderer.create(62, center, glowRadius, seedHolder), glowRadius, center, 0.0F, null, 120);
      return inner;
   }

   static {
      // The fields are assigned in this order because the static finals above are read by the
      // drawing methods once the class is loaded.
      INSTANCE = new TrapEffects();
      TRAP_TYPES = CollectionsKt.listOf(new String[]{"MINE", "SPIKES", "GLUE", "BOMB", "ANTIHEAL", "BANK", "SNIPER", "DUAL", "L_SHAPE", "TESLA_MEGA"});
      // This is a subset of TRAP_TYPES: the first four entries.
      BASIC_TRAP_NAMES = CollectionsKt.listOf(new String[]{"MINE", "SPIKES", "GLUE", "BOMB"});
      registry = new Registry();
      renderer = new BombRenderer();
      OUTLINE_PAINT = PathFactory.create();
      cachedPathC = PathFactory.create();
      BASE_COLOR = ColorUtil2.fromArgb(4290298572L);
   }
}
