package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle

/** SpanStyle with only a colour (its constructor takes value classes, which Java cannot name). */
object SpanStyles {
    /**
     * Every other field stays unspecified, so it comes from the surrounding text style.
     */
    @JvmStatic
    fun color(color: Long): SpanStyle = SpanStyle(color = Color(color.toULong()))
}
