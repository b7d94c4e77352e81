package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

/**
 * The triple tap that pauses a match (the pause hint shows it in the middle of the field): taps
 * count when they land within radius px of the middle of the pointer area and follow each other
 * within the double-tap timeout; the third one stops the playback, which pauses the match.
 * taps holds the count, seriesStart the uptime of the series' first tap and lastTap the uptime of
 * the last one (0 before any). With consume set, counted taps are consumed.
 */
@Suppress("UNCHECKED_CAST")
class PaddleTaskLambda(
    taps: Ref.IntRef,
    seriesStart: Ref.LongRef,
    lastTap: Ref.LongRef,
    radius: Float,
    consume: Boolean,
    playback: PlaybackControl,
) : Function2<AwaitPointerEventScope, Continuation<Unit>, Any?> by (tripleTap(taps, seriesStart, lastTap, radius, consume, playback)
    as Function2<AwaitPointerEventScope, Continuation<Unit>, Any?>)

private fun tripleTap(
    taps: Ref.IntRef,
    seriesStart: Ref.LongRef,
    lastTap: Ref.LongRef,
    radius: Float,
    consume: Boolean,
    playback: PlaybackControl,
): suspend AwaitPointerEventScope.() -> Unit = {
    while (true) {
        val down = awaitFirstDown(requireUnconsumed = false)
        val dx = down.position.x - size.width / 2f
        val dy = down.position.y - size.height / 2f
        val up = waitForUpOrCancellation() ?: continue
        if (dx * dx + dy * dy > radius * radius) {
            taps.element = 0
            continue
        }
        val now = up.uptimeMillis
        if (lastTap.element == 0L || now - lastTap.element > viewConfiguration.doubleTapTimeoutMillis) {
            taps.element = 0
            seriesStart.element = now
        }
        taps.element++
        lastTap.element = now
        if (consume) {
            up.consume()
        }
        if (taps.element >= 3) {
            taps.element = 0
            lastTap.element = 0L
            playback.pause()
        }
    }
}
