/*
 * Declares a drawing surface whose offsets and sizes are longs that subtractOffsets treats as two
 * packed floats, with x in the high 32 bits and y in the low 32. It also supplies static helpers
 * that fill in default arguments. Each *Defaults helper reads a bitmask whose set bits replace a
 * passed argument with a fixed value, such as origin 0, alpha 1.0f, DefaultValue.INSTANCE as
 * style, or a size reaching the scope's far edge. The helper then forwards to the matching
 * abstract method. getSize and getCenterOffset are derived from the RenderState returned by
 * getDrawContext.
 */
package unnamed;

public interface DrawScope extends Measured {

    RenderState getDrawContext();

    void drawRect (
            long topLeft, long size,
            long color,
            long cornerRadius,
            AbstractSingleton style
    );

    void drawPathWithBrush(
            PathBuilder path,
            DrawShape brush,
            float alpha,
            AbstractSingleton style,
             int blendMode
    );

    void drawLine (
            long start, long end,

            long color,
            float strokeWidth, int cap,
            DashedPaint pathEffect
    );

    LayoutDirection2 getLayoutDirection();

    void drawPath (
            PathBuilder path,

            long color,
            AbstractSingleton style
    );

    void drawRectWithBrush(
            DrawShape brush,
            long topLeft,
            long size,
            float
            alpha,
            AbstractSingleton style
    );

    void drawImageOffset(
            DrawShape image,
            long srcOffset,
            long srcSize
    );

    void drawRoundRect(
             DrawShape brush,  long topLeft,  long size,
             long cornerRadius,  float alpha,
             AbstractSingleton style
    );

    void drawLineBrush(
             DrawShape brush,  long start,  long end,

             float strokeWidth,  int cap,  float alpha
    );

    void drawArc (
             long color,  float startAngle,  float sweepAngle,  boolean useCenter,
             long topLeft,  long size,  float alpha,
             AbstractSingleton style
    );

    void drawImageRect (
             RasterImage image,  long srcOffset,  long srcSize,  long dstSize,

             float alpha,  ImageFilter filter,
             int filterQuality
    );

    void drawCircle(  long center,  long radius,  long color, AbstractSingleton style);


    void drawOval(long color, long topLeft, long size, AbstractSingleton style, final int blendMode);

    void drawCircleRadius(long color, float radius, long center, AbstractSingleton style);

    void drawImage(DrawShape image, float size, long offset, float alpha, AbstractSingleton style);

    static void drawRectWithBrushDefaults(DrawScope drawScope, DrawShape brush, long topLeft, long size, float alpha, AbstractSingleton style, int i) {
        // Mask 2 moves the origin to 0, mask 4 sizes the rect from that origin to the scope's far
        // edge, mask 8 forces alpha 1.0f and mask 16 the default style. Example: i = 6 on a 100x50
        // scope draws from 0 with size 100x50.
        long offset = (i & 2) != 0 ? 0L : topLeft;
        drawScope.drawRectWithBrush(brush, offset, (i & 4) != 0 ? subtractOffsets(drawScope.getSize(), offset) : size, (i & 8) != 0 ? 1.0f : alpha, (i & 16) != 0 ? DefaultValue.INSTANCE : style);
    }

    static void drawImageRectDefaults(DrawScope scope, RasterImage image, long srcSize, long dstSize, float alpha, ImageFilter colorFilter, int filterQuality, int mask) {
        // Mask 16 makes the destination size equal the source size, mask 32 forces alpha 1.0f and
        // mask 512 forces filter quality 1. The source offset is always 0L.
        if ((mask & 16) != 0) dstSize = srcSize;
        scope.drawImageRect(image, 0L, srcSize, dstSize, (mask & 32) != 0 ? 1.0f : alpha, colorFilter, (mask & 512) != 0 ? 1 : filterQuality);
    }

    static void drawCircleDefaults(DrawScope drawScope, long center, long radius, long color, StrokeStyle style, int i) {
        // Only mask 16 is examined; center, radius and color pass through unchanged.
        drawScope.drawCircle(center, radius, color, (i & 16) != 0 ? DefaultValue.INSTANCE : style);
    }
    static void drawArcDefaults(DrawScope drawScope, long color, float startAngle, float sweepAngle, boolean useCenter, long topLeft, long size, float alpha, StrokeStyle paint, int i) {
        // Mask 64 forces alpha 1.0f and mask 128 the default style; every other argument passes
        // through.
        drawScope.drawArc(color, startAngle, sweepAngle, useCenter, topLeft, size, (i & 64) != 0 ? 1.0f : alpha, (i & 128) != 0 ? DefaultValue.INSTANCE : paint);
    }

    /**
     * Unpacks each long into x from the high word and y from the low word, subtracts component by
     * component and repacks. Example: (100, 50) minus (10, 5) gives (90, 45).
     */
    static long subtractOffsets(long a, long b) {
        var aX = Float.intBitsToFloat((int)(a >> 32));
        var aY = Float.intBitsToFloat((int)(a & 0xFFFFFFFFL));
        var bX = Float.intBitsToFloat((int)(b >> 32));
        var bY = Float.intBitsToFloat((int)(b & 0xFFFFFFFFL));
        // Masking the low word with 0xFFFFFFFFL keeps the sign extension of a negative y bit
        // pattern from overwriting the x bits.
        return (long)Float.floatToRawIntBits(aX - bX) << 32 | (Float.floatToRawIntBits(aY - bY) & 0xFFFFFFFFL);
    }

    static void drawRectDefaults(DrawScope scope, long topLeft, long size, long color, long cornerRadius, StrokeStyle style, int i) {
        // Only mask 16 is examined; it swaps in the default style.
        scope.drawRect(topLeft, size, color, cornerRadius, (i & 16) != 0 ? DefaultValue.INSTANCE : style);
    }

    static void drawCircleRadiusDefaults(DrawScope drawScope, long color, float radius, long center, StrokeStyle style, int i) {
        long resolvedCenter;
        // Mask 4 centers the circle on getCenterOffset instead of the passed center.
        if((i & 4) != 0) {
            resolvedCenter = drawScope.getCenterOffset();
        } else {
            resolvedCenter = center;
        }
        drawScope.drawCircleRadius(color, radius, resolvedCenter, (i & 16) != 0 ? DefaultValue.INSTANCE : style);
    }

    static void drawOvalDefaults(DrawScope drawScope, long color, long topLeft, long size, StrokeStyle style, int i) {
        long offset = topLeft;
        if((i & 2) != 0) {
            offset = 0L;
        }
        long resolvedSize = (i & 4) != 0 ? subtractOffsets(drawScope.getSize(), offset) : size;
        // Mask 64 selects blend mode 3 instead of 0. Sizing follows the same origin-to-edge rule
        // as drawRectWithBrushDefaults.
        drawScope.drawOval(color, offset, resolvedSize, (i & 16) != 0 ? DefaultValue.INSTANCE : style, (i & 64) != 0 ? 3 : 0);
    }

    static void drawPathDefaults(DrawScope drawScope, PathBuilder lastPath, long brush, StrokeStyle style, int i) {
        // The long named brush is passed through as drawPath's color argument; only mask 8 is
        // examined.
        drawScope.drawPath(lastPath, brush, (i & 8) != 0 ? DefaultValue.INSTANCE : style);
    }

    static void drawPathWithBrushDefaults(DrawScope drawScope, PathBuilder path, DrawShape brush, float alpha, StrokeStyle style, int i) {
        // Mask 4 forces alpha 1.0f, mask 8 the default style, and mask 32 blend mode 3 instead of
        // 0.
        drawScope.drawPathWithBrush(path, brush, (i & 4) != 0 ? 1.0f : alpha, (i & 8) != 0 ? DefaultValue.INSTANCE : style, (i & 32) != 0 ? 3 : 0);
    }

    static void drawImageOffsetDefaults(DrawScope drawScope, DrawShape image, long srcOffset, long srcSize) {
        // Forwards all arguments unchanged; no mask is involved.
        drawScope.drawImageOffset(image, srcOffset, srcSize);
    }
    static void drawRoundRectDefaults(DrawScope drawScope, DrawShape brush, long topLeft, long size, long cornerRadius, AbstractSingleton style, int i) {
        long offset = topLeft;
        if((i & 2) != 0) {
            offset = 0L;
        }
        long resolvedSize = (i & 4) != 0 ? subtractOffsets(drawScope.getSize(), offset) : size;
        // Alpha is always 1.0f here because no alpha argument is taken, and mask 32 rather than 16
        // selects the default style.
        drawScope.drawRoundRect(brush, offset, resolvedSize, cornerRadius, 1.0f, (i & 32) != 0 ? DefaultValue.INSTANCE : style);
    }

    static void drawLineBrushDefaults(DrawScope drawScope, DrawShape brush, long start, long end, float strokeWidth, float alpha, int i) {
        // Mask 16 gives cap 0, otherwise cap 1; mask 64 forces alpha 1.0f.
        drawScope.drawLineBrush(brush, start, end, strokeWidth, (i & 16) != 0 ? 0 : 1, (i & 64) != 0 ? 1.0f : alpha);
    }
    static void drawImageDefaults(DrawScope drawScope, DrawShape image, float size, long offset, float alpha, StrokeStyle style, int i) {
        // Mask 8 forces alpha 1.0f and mask 16 the default style; size and offset pass through.
        drawScope.drawImage(image, size, offset, (i & 8) != 0 ? 1.0f : alpha, (i & 16) != 0 ? DefaultValue.INSTANCE : style);
    }

    static void drawLineWithPathDefaults(DrawScope drawScope, long start, long end, long color, float strokeWidth, DashedPaint pathEffect, int i) {
        // Mask 16 gives cap 0, otherwise cap 1; mask 32 drops the path effect by passing null.
        drawScope.drawLine(start, end, color, strokeWidth, (i & 16) != 0 ? 0 : 1, (i & 32) != 0 ? null : pathEffect);
    }

    static void drawCached(NodeDrawScope scope, RasterImage image, ImageFilter filterParam) {
        int sizeType = 1;
        CanvasDrawScope holder = scope.canvasScope;
        // Draws straight onto the canvas held by the node's CanvasDrawScope, not through DrawScope
        // methods. The paint is built with the default style, alpha 1.0f, the given filter and the
        // fixed arguments 3 and 1.
        holder.drawParams.canvas.drawImage(image, holder.configurePaint(null, DefaultValue.INSTANCE, 1.0f, filterParam, 3, sizeType));
    }

    default long getSize() {
        return getDrawContext().getSize();
    }

    default long getCenterOffset() {
        // The center is recomputed from the current size on every call, so it follows size
        // changes.
        return MathUtil.centerOf(getDrawContext().getSize());
    }

}
