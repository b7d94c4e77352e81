@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.toAndroidFocusDirection

/** FocusDirection members, which Java cannot name (FocusDirection is a value class); it is passed boxed. */
object FocusDirections {
    @JvmStatic
    @JvmName("toAndroidDirection")
    fun toAndroidDirection(direction: FocusDirection?): Int? = direction!!.toAndroidFocusDirection()
}
