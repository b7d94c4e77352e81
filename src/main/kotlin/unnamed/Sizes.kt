package unnamed

import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn

/** Size modifiers with Dp parameters, which Java cannot name; sizes are passed in dp as floats. */
object Sizes {
    /**
     * Each float is taken as dp, so width(m, 24f) equals m.width(24.dp). The result chains onto
     * the modifier passed in.
     */
    @JvmStatic
    fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    @JvmStatic
    fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    @JvmStatic
    fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    /** widthIn(max = maxWidth). */
    @JvmStatic
    fun widthAtMost(modifier: Modifier, maxWidth: Float): Modifier = modifier.widthIn(max = maxWidth.dp)
}
