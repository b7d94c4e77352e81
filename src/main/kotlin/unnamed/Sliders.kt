package unnamed

import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** SliderDefaults.colors, whose JVM name Java cannot call; colours are packed longs, the disabled ones keep their defaults. */
object Sliders {
    /**
     * Each long is a Color's packed value. toULong keeps the bits, so Color(x.toULong()) restores
     * the same colour. This can only be called during composition.
     */
    @JvmStatic
    @Composable
    fun colors(thumb: Long, activeTrack: Long, activeTick: Long, inactiveTrack: Long, inactiveTick: Long): SliderColors =
        SliderDefaults.colors(
            thumbColor = Color(thumb.toULong()),
            activeTrackColor = Color(activeTrack.toULong()),
            activeTickColor = Color(activeTick.toULong()),
            inactiveTrackColor = Color(inactiveTrack.toULong()),
            inactiveTickColor = Color(inactiveTick.toULong()),
        )
}
