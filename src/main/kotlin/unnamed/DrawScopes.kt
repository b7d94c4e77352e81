package unnamed

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density

/**
 * DrawScope members and Brush factories with value-class parameters, which Java cannot name;
 * colours, offsets and sizes are passed packed in longs.
 */
object DrawScopes {
    @JvmStatic
    fun fillRect(scope: DrawScope, brush: Brush) = scope.drawRect(brush)

    @JvmStatic
    fun drawLine(scope: DrawScope, color: Long, start: Long, end: Long, strokeWidth: Float) =
        scope.drawLine(Color(color.toULong()), Offset(start), Offset(end), strokeWidth)

    @JvmStatic
    fun size(scope: DrawScope): Long = scope.size.packedValue

    @JvmStatic
    fun radialGradient(colors: List<Color>, center: Long, radius: Float): Brush =
        Brush.radialGradient(colors, Offset(center), radius)

    @JvmStatic
    fun drawRect(scope: DrawScope, color: Long, topLeft: Long, size: Long, style: DrawStyle?) =
        scope.drawRect(Color(color.toULong()), Offset(topLeft), Size(size), style = style ?: Fill)

    @JvmStatic
    fun drawCircle(scope: DrawScope, color: Long, radius: Float, center: Long, style: DrawStyle?) =
        scope.drawCircle(Color(color.toULong()), radius, Offset(center), style = style ?: Fill)

    @JvmStatic
    fun drawPath(scope: DrawScope, path: Path, color: Long) = scope.drawPath(path, Color(color.toULong()))

    @JvmStatic
    fun drawPath(scope: DrawScope, path: Path, brush: Brush) = scope.drawPath(path, brush)

    @JvmStatic
    fun stroke(width: Float): Stroke = Stroke(width)

    /** TextStyle(color, fontSize = fontSizePx.toSp(), fontWeight). */
    @JvmStatic
    fun textStyle(density: Density, color: Long, fontSizePx: Float, weight: FontWeight): TextStyle =
        TextStyle(color = Color(color.toULong()), fontSize = with(density) { fontSizePx.toSp() }, fontWeight = weight)

    @JvmStatic
    fun measure(measurer: TextMeasurer, text: String, style: TextStyle): TextLayoutResult = measurer.measure(text, style)

    @JvmStatic
    fun size(layout: TextLayoutResult): Long = layout.size.packedValue

    @JvmStatic
    fun drawText(scope: DrawScope, layout: TextLayoutResult, topLeft: Long) = scope.drawText(layout, topLeft = Offset(topLeft))

    /** drawLine with a cap and path effect; the mask is Compose's drawLine default mask: bit 16 set keeps the default Butt cap, clear gives a Round cap. */
    @JvmStatic
    fun drawLine(scope: DrawScope, color: Long, start: Long, end: Long, strokeWidth: Float, pathEffect: androidx.compose.ui.graphics.PathEffect?, mask: Int) =
        scope.drawLine(Color(color.toULong()), Offset(start), Offset(end), strokeWidth,
            if (mask and 16 != 0) Stroke.DefaultCap else androidx.compose.ui.graphics.StrokeCap.Round, pathEffect)

    @JvmStatic
    fun drawPath(scope: DrawScope, path: Path, color: Long, style: DrawStyle?) =
        scope.drawPath(path, Color(color.toULong()), style = style ?: Fill)

    @JvmStatic
    fun drawRect(scope: DrawScope, brush: Brush, topLeft: Long, size: Long) = scope.drawRect(brush, Offset(topLeft), Size(size))

    @JvmStatic
    fun drawCircle(scope: DrawScope, brush: Brush, radius: Float, center: Long) = scope.drawCircle(brush, radius, Offset(center))

    @JvmStatic
    fun drawRoundRect(scope: DrawScope, color: Long, topLeft: Long, size: Long, cornerRadius: Long, style: DrawStyle?) =
        scope.drawRoundRect(Color(color.toULong()), Offset(topLeft), Size(size),
            androidx.compose.ui.geometry.CornerRadius(cornerRadius), style = style ?: Fill)

    @JvmStatic
    fun verticalGradient(colors: List<Color>): Brush = Brush.verticalGradient(colors)

    /** Offset(packed), boxed. */
    @JvmStatic
    @JvmName("offset")
    fun offset(packed: Long): Offset? = Offset(packed)

    @JvmStatic
    fun size(context: androidx.compose.ui.graphics.drawscope.DrawContext): Long = context.size.packedValue

    @JvmStatic
    fun scale(transform: androidx.compose.ui.graphics.drawscope.DrawTransform, scaleX: Float, scaleY: Float, pivot: Long) =
        transform.scale(scaleX, scaleY, Offset(pivot))

    @JvmStatic
    fun drawLine(scope: DrawScope, brush: Brush, start: Long, end: Long, strokeWidth: Float, cap: Int) =
        scope.drawLine(brush, Offset(start), Offset(end), strokeWidth, strokeCap(cap))

    @JvmStatic
    fun drawRoundRect(scope: DrawScope, brush: Brush, topLeft: Long, size: Long, cornerRadius: Long, style: DrawStyle?) =
        scope.drawRoundRect(brush, Offset(topLeft), Size(size), CornerRadius(cornerRadius), style = style ?: Fill)

    @JvmStatic
    fun drawCircle(scope: DrawScope, brush: Brush, radius: Float, center: Long, alpha: Float, style: DrawStyle?) =
        scope.drawCircle(brush, radius, Offset(center), alpha, style ?: Fill)

    @JvmStatic
    fun drawPath(scope: DrawScope, path: Path, brush: Brush, alpha: Float, style: DrawStyle?) =
        scope.drawPath(path, brush, alpha, style ?: Fill)

    @JvmStatic
    fun drawArc(scope: DrawScope, color: Long, startAngle: Float, sweepAngle: Float, useCenter: Boolean, topLeft: Long, size: Long, style: DrawStyle?) =
        scope.drawArc(Color(color.toULong()), startAngle, sweepAngle, useCenter, Offset(topLeft), Size(size), style = style ?: Fill)

    /** Stroke(width, cap = StrokeCap(cap)); caps: 0 Butt, 1 Round, 2 Square. */
    @JvmStatic
    fun stroke(width: Float, cap: Int): Stroke = Stroke(width, cap = strokeCap(cap))

    /** Stroke(width, cap, join); joins: 0 Miter, 1 Round, 2 Bevel. */
    @JvmStatic
    fun stroke(width: Float, cap: Int, join: Int): Stroke =
        Stroke(width, cap = strokeCap(cap), join = when (join) { 0 -> StrokeJoin.Miter; 1 -> StrokeJoin.Round; else -> StrokeJoin.Bevel })

    private fun strokeCap(cap: Int): StrokeCap = when (cap) { 0 -> StrokeCap.Butt; 1 -> StrokeCap.Round; else -> StrokeCap.Square }

    /** The end of withTransform: canvas.restore() and the size saved before canvas.save(). */
    @JvmStatic
    fun restore(context: DrawContext, size: Long) {
        context.canvas.restore()
        context.size = Size(size)
    }

    @JvmStatic
    fun clipPath(context: DrawContext, path: Path) = context.transform.clipPath(path)

    @JvmStatic
    fun rotate(context: DrawContext, degrees: Float, pivot: Long) = context.transform.rotate(degrees, Offset(pivot))

    @JvmStatic
    fun drawOval(scope: DrawScope, color: Long, topLeft: Long, size: Long, style: DrawStyle?) =
        scope.drawOval(Color(color.toULong()), Offset(topLeft), Size(size), style = style ?: Fill)

    @JvmStatic
    fun horizontalGradient(colors: List<Color>): Brush = Brush.horizontalGradient(colors)

    @JvmStatic
    fun drawRect(scope: DrawScope, color: Long, topLeft: Long, size: Long, alpha: Float, style: DrawStyle?) =
        scope.drawRect(Color(color.toULong()), Offset(topLeft), Size(size), alpha, style ?: Fill)
}
