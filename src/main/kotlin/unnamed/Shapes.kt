package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** Shape factories with Dp parameters, which Java cannot name; radii are passed in dp as floats. */
object Shapes {
    /**
     * A radius of 8f gives 8.dp on all four corners.
     */
    @JvmStatic
    fun rounded(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)
}
