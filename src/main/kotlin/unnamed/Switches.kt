package unnamed

import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** SwitchDefaults.colors, whose JVM name Java cannot call; colours are packed longs, the icon and disabled ones keep their defaults. */
object Switches {
    /**
     * This reads the theme, so it can only be called during composition. Each long is restored bit
     * for bit as a Color. Colours not passed come from SwitchDefaults.
     */
    @JvmStatic
    @Composable
    fun colors(checkedThumb: Long, checkedTrack: Long, checkedBorder: Long, uncheckedThumb: Long, uncheckedTrack: Long,
        uncheckedBorder: Long): SwitchColors =
        SwitchDefaults.colors(
            checkedThumbColor = Color(checkedThumb.toULong()),
            checkedTrackColor = Color(checkedTrack.toULong()),
            checkedBorderColor = Color(checkedBorder.toULong()),
            uncheckedThumbColor = Color(uncheckedThumb.toULong()),
            uncheckedTrackColor = Color(uncheckedTrack.toULong()),
            uncheckedBorderColor = Color(uncheckedBorder.toULong()),
        )
}
