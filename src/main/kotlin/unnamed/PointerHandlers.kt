package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputEventHandler

/** Pointer handlers of the shared components: both swallow input so it does not reach what lies beneath. */
object PointerHandlers {
    /** The scrim behind a dialog card: taps on it are consumed. */
    @JvmField
    val overlayHandler = PointerInputEventHandler { detectTapGestures { } }

    /** The cover over a locked item: every pointer change is consumed before the content sees it. */
    @JvmField
    val lockHandler = PointerInputEventHandler {
        awaitPointerEventScope {
            while (true) {
                // The Initial pass reaches this cover before the content's own handlers, so they
                // only see changes already consumed. The loop ends only when the coroutine is
                // cancelled.
                awaitPointerEvent(PointerEventPass.Initial).changes.forEach { it.consume() }
            }
        }
    }
}
