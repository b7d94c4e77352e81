package com.torledex.app

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.click
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import java.util.concurrent.Callable

/** Touch gestures for the start command and the tests that Java cannot spell (value-class parameters). */
object Gestures {
    /**
     * The start command's gestures, sent one event at a time as a phone would: down at (x, y) px from the node's top
     * left (at its centre when centre is true), moves that reach (dx, dy) after about ms, up. frame runs after each
     * event (each moves the clocks by about a frame), so the controller loop runs the ticks that fall due during the
     * gesture, as in the wait: step.
     */
    @JvmStatic
    fun stepwise(root: SemanticsNodeInteraction, node: SemanticsNodeInteraction, centre: Boolean, x: Float, y: Float, dx: Float, dy: Float, ms: Long, frame: Callable<*>) {
        // In root coordinates: the node may scroll away under the finger between events.
        val bounds = node.fetchSemanticsNode().boundsInRoot
        // With centre true, x and y are ignored.
        val start = if (centre) bounds.center else bounds.topLeft + Offset(x, y)
        root.performTouchInput { down(start) }
        // There is one move per 32 ms and at least one. For example, ms 300 gives 9 moves, each
        // reaching i/9 of (dx, dy), so the last lands exactly on the target. Any ms under 64 gives
        // a single move.
        val frames = maxOf(1L, ms / 32)
        for (i in 1..frames) {
            frame.call()
            root.performTouchInput { moveTo(start + Offset(dx * i / frames, dy * i / frames), 0) }
        }
        // The frames before and after up let a tick see the final position, and then the release.
        frame.call()
        root.performTouchInput { up() }
        frame.call()
    }

    @JvmStatic
    fun drag(node: SemanticsNodeInteraction, dx: Float, dy: Float) {
        node.performTouchInput { swipe(center, center + Offset(dx, dy), 300) }
    }

    /** A tap, or with dx/dy a drag, at (x, y) px from the node's top left (which may lie outside it). */
    @JvmStatic
    fun touchAt(node: SemanticsNodeInteraction, x: Float, y: Float, dx: Float, dy: Float) {
        // A zero offset means a plain click. Any other offset is a 300 ms swipe from the same
        // point.
        node.performTouchInput { if (dx == 0f && dy == 0f) click(Offset(x, y)) else swipe(Offset(x, y), Offset(x + dx, y + dy), 300) }
    }
}
