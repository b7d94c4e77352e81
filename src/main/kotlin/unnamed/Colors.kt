package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.ui.graphics.compositeOver

/** Color members with value-class receivers, which Java cannot name; colours are passed packed in longs. */
object Colors {
    @JvmStatic
    fun toArgb(color: Long): Int = Color(color.toULong()).toArgb()

    @JvmField
    val White: Long = Color.White.value.toLong()

    @JvmField
    val Black: Long = Color.Black.value.toLong()

    @JvmStatic
    fun toString(color: Long): String = Color(color.toULong()).toString()


    @JvmStatic
    fun red(color: Long): Float = Color(color.toULong()).red

    @JvmStatic
    fun green(color: Long): Float = Color(color.toULong()).green

    @JvmStatic
    fun blue(color: Long): Float = Color(color.toULong()).blue

    @JvmStatic
    fun alpha(color: Long): Float = Color(color.toULong()).alpha

    @JvmStatic
    fun areEqual(a: Long, b: Long): Boolean = Color(a.toULong()) == Color(b.toULong())

    /** The material dark scheme with the given primary, background and surface colours. */
    @JvmStatic
    fun darkScheme(primary: Long, background: Long, surface: Long): ColorScheme =
        darkColorScheme(primary = Color(primary.toULong()), background = Color(background.toULong()), surface = Color(surface.toULong()))

    @JvmField
    val Transparent: Long = Color.Transparent.value.toLong()

    @JvmField
    val Unspecified: Long = Color.Unspecified.value.toLong()

    @JvmStatic
    fun compositeOver(color: Long, background: Long): Long = Color(color.toULong()).compositeOver(Color(background.toULong())).value.toLong()

    /** The colour with its alpha replaced, as Color.copy(alpha = ...). */
    @JvmStatic
    fun copy(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
