package com.torledex.app

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.click
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe

/** Touch gestures for the start command that Java cannot spell (value-class parameters). */
object Gestures {
    @JvmStatic
    fun longPress(node: SemanticsNodeInteraction) {
        node.performTouchInput { longClick() }
    }

    @JvmStatic
    fun drag(node: SemanticsNodeInteraction, dx: Float, dy: Float) {
        node.performTouchInput { swipe(center, center + Offset(dx, dy), 300) }
    }

    /** A tap, or with dx/dy a drag, at (x, y) px from the node's top left (which may lie outside it). */
    @JvmStatic
    fun touchAt(node: SemanticsNodeInteraction, x: Float, y: Float, dx: Float, dy: Float) {
        node.performTouchInput { if (dx == 0f && dy == 0f) click(Offset(x, y)) else swipe(Offset(x, y), Offset(x + dx, y + dy), 300) }
    }
}
