package com.torledex.app

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.SemanticsNodeInteraction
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
}
