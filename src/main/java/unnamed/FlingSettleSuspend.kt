/*
 * Runs one of three pointer-gesture loops in an AwaitPointerEventScope, chosen by the kind fixed
 * at construction. The untyped owner, target and scope fields are cast to a different type in each
 * branch, so callers must pass objects that match the kind. The zoom branch writes scale and
 * offset back into a GameRenderer and publishes a zoomed flag through a MutableState. The click
 * branch keeps its count and last press on a PaddleTask across calls and hands off to selection
 * helpers. The stylus branch follows one pointer until it passes touch slop, then focuses the node
 * and consumes the pointer's remaining events.
 */
package unnamed

// One class for three pointer-input gesture handlers, picked by kind:
// 0 = pinch zoom and pan, 1 = click counting and text selection, 2 = stylus handwriting start.
internal class FlingSettleSuspend(
    private var owner: Any?,
    private var target: Any?,
    private val scope: Any?,
    private val kind: Int,
) : suspend (AwaitPointerEventScope) -> Unit {

    /**
     * Builds the stylus branch: kind 2 with the node in scope, leaving owner and target null
     * because that branch reads only scope.
     */
    constructor(node: FlingModifierNode) : this(null, null, node, 2)

    override suspend fun invoke(receiver: AwaitPointerEventScope) {
        with(receiver) {
            when (kind) {
                0 -> {
                    val locals = owner as GameRenderer
                    awaitFirstDown(requireUnconsumed = false)
                    do {
                        val event = awaitPointerEvent(PointerEventPass.Main)
                        // Only frames with two or more pressed pointers transform anything; a
                        // single finger is watched but not consumed, and the loop ends once no
                        // pointer is pressed.
                        if (event.changes.count { it.pressed } >= 2) {
                            val zoom = event.calculateZoom()
                            val pan = event.calculatePan()
                            if (zoom != 1f || pan != Offset.Zero) {
                                val centroid = event.calculateCentroid(useCurrent = true)
                                @Suppress("UNCHECKED_CAST")
                                val containerSize = (target as MutableState<Size>).value
                                // Scale is clamped to 1..5, so with scale 4 and zoom 1.5 the
                                // product 6 becomes 5 and scaleChange is 1.25 rather than 1.5.
                                val newScale = (locals.scale * zoom).coerceIn(1f, 5f)
                                val oldScale = locals.scale
                                // Guards the division when scale is 0; the result then falls back
                                // to a plain pan.
                                val scaleChange = if (oldScale == 0f) 1f else newScale / oldScale
                                // Keep the point under the centroid in place while scaling, then add the pan
                                val x = centroid.x - (centroid.x - locals.offset.x) * scaleChange + pan.x
                                val y = centroid.y - (centroid.y - locals.offset.y) * scaleChange + pan.y
                                locals.scale = newScale
                                // The offset stays between -size*(scale-1) and 0 so the scaled
                                // content keeps covering the container; at scale 2 on a 400-wide
                                // container, x is limited to -400..0.
                                val maxX = containerSize.width * (newScale - 1f)
                                val maxY = containerSize.height * (newScale - 1f)
                                val clamped = Offset(x.coerceIn(-maxX, 0f), y.coerceIn(-maxY, 0f))
                                // Near scale 1 the offset snaps to zero, so float drift cannot
                                // leave the unzoomed view shifted.
                                locals.offset = if (newScale <= 1.001f) Offset.Zero else clamped
                                @Suppress("UNCHECKED_CAST")
                                (scope as MutableState<Boolean>).value = locals.scale > 1.01f
                                event.changes.forEach { it.consume() }
                            }
                        }
                    } while (event.changes.any { it.pressed })
                }
                1 -> {
                    val service = owner as PaddleTask
                    val event = awaitDown()
                    // The last press is stored on the PaddleTask, so it carries over between calls
                    // of this handler.
                    val previous = service.previousChange
                    val change = event.changes[0]
                    // A press close enough in time and place to the last one counts as a further click
                    if (previous != null &&
                        change.uptimeMillis - previous.uptimeMillis < service.viewConfiguration.doubleTapTimeoutMillis
                    ) {
                        val slop = service.viewConfiguration.pointerSlop(previous.type)
                        // The slop comes from the earlier pointer's type; a quick press outside it
                        // restarts the count at 1.
                        if ((previous.position - change.position).getDistance() < slop) {
                            service.clicks++
                        } else {
                            service.clicks = 1
                        }
                    } else {
                        service.clicks = 1
                    }
                    service.previousChange = change
                    val isPrecise = event.isPrecisePointer
                    // A precise press without the primary button, or with any consumed change,
                    // matches neither branch and only updates the click count.
                    if (isPrecise && event.buttons.isPrimaryPressed && event.changes.fastAll { !it.isConsumed }) {
                        mouseSelection(target as MouseSelectionObserver, service, event)
                    } else if (!isPrecise) {
                        // With no observer, touch presses only update the click count.
                        val observer = scope as TextDragObserver?
                        if (observer != null) {
                            val clicks = service.clicks
                            if (clicks == 1) {
                                touchSelectionFirstPress(observer, event)
                            } else {
                                touchSelectionSubsequentPress(observer, event, clicks)
                            }
                        }
                    }
                }
                else -> {
                    val execute = scope as FlingModifierNode
                    val first = awaitFirstDown(requireUnconsumed = true, pass = PointerEventPass.Initial)
                    // Any other pointer type ends the handler at once, leaving the events
                    // untouched for other handlers.
                    if (first.type != PointerType.Stylus && first.type != PointerType.Eraser) return
                    val inBounds = first.position.x >= 0f && first.position.x < size.width &&
                        first.position.y >= 0f && first.position.y < size.height
                    // With focus, or a down inside the bounds, the Initial pass lets this handler
                    // see moves before children; otherwise it waits for the Main pass.
                    val pass = if (execute.focused || inBounds) PointerEventPass.Initial else PointerEventPass.Main
                    var drag: PointerInputChange?
                    while (true) {
                        val event = awaitPointerEvent(pass)
                        val change = event.changes.fastFirstOrNull {
                            !it.isConsumed && it.id == first.id && it.pressed
                        }
                        // The attempt is dropped if the pointer is lost or consumed, the
                        // long-press timeout passes, or the pointer is released.
                        if (change == null ||
                            change.uptimeMillis - first.uptimeMillis >= viewConfiguration.longPressTimeoutMillis ||
                            event.type == PointerEventType.Release
                        ) {
                            drag = null
                            break
                        }
                        if ((change.position - first.position).getDistance() > viewConfiguration.touchSlop) {
                            drag = change
                            break
                        }
                    }
                    // Only a move beyond touch slop goes on; focus is requested before
                    // onSlopExceeded is called.
                    if (drag == null) return
                    if (!execute.focused) {
                        execute.requestFocus()
                    }
                    execute.onSlopExceeded()
                    drag.consume()
                    // Swallow the rest of this pointer's stream until it is released
                    while (true) {
                        val event = awaitPointerEvent(PointerEventPass.Initial)
                        val change = event.changes.fastFirstOrNull {
                            !it.isConsumed && it.id == first.id && it.pressed
                        } ?: break
                        change.consume()
                    }
                }
            }
        }
    }
}
