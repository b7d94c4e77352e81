/*
 * Runs an endless loop that, every 100 ms, reads the controller's current session and latest frame
 * and writes three Compose states: the session's readiness, a status line that is set only while
 * camera tracking is not TRACKING, and a multi-line debug report. Frames are counted here by
 * distinct frameId, so the count covers only frames this loop happened to see. Call run from a
 * coroutine; it stops only when that coroutine is cancelled.
 */
package unnamed

import android.os.SystemClock
import androidx.compose.runtime.MutableState
import com.torledex.model.motion.BodyControlState
import kotlinx.coroutines.delay

/** Polls the session every 100 ms and publishes readiness, tracking status and a debug report. */
class StatusReporter(
    private val controller: SessionController,
    private val readinessState: MutableState<ArHostState?>,
    private val statusState: MutableState<String?>,
    private val reportState: MutableState<String?>,
) {
    suspend fun run() {
        // Starts at -1 so that the first observation with any other id is counted.
        var lastFrameId = -1L
        var frameCount = 0L
        while (true) {
            val session = controller.sessionRef.get()
            val frame = controller.frameRef.get()
            val observation = frame?.observation
            if (observation != null && observation.frameId != lastFrameId) {
                lastFrameId = observation.frameId
                frameCount++
            }
            // Time since the frame became available, in milliseconds; for example, a gap of
            // 250,000,000 ns gives 250.0. With no frame it is NaN, which the report prints as NaN.
            val frameAgeMs = frame?.let { (SystemClock.elapsedRealtimeNanos() - it.availableAtNs) / 1_000_000.0 } ?: Double.NaN
            readinessState.value = session?.state
            // Null while tracking, so the status clears as soon as tracking resumes.
            statusState.value = observation
                ?.takeIf { it.cameraTracking != TrackingState.TRACKING }
                ?.let { "${it.cameraTracking}: ${it.reason}" }
            reportState.value = buildString {
                appendLine("readiness=${session?.state}  ${session?.note ?: ""}  resumed=${session?.resumed}")
                appendLine("camera=${session?.cameraNote}  epoch=${session?.epoch}  origin=${session?.origin}")
                appendLine("frames seen here=$frameCount  cameraFps=%.1f  last frame age=%.0f ms  coordinator inputs=${controller.recorder.currentSnapshot().inputsAccepted}".format(frame?.cameraFps ?: 0.0, frameAgeMs))
                if (observation != null) {
                    appendLine("frame=${observation.frameId} ts=${observation.sourceTimeNs}  cam=${observation.cameraTracking} anchor=${observation.anchorTracking} reason=${observation.reason}")
                    observation.worldCamera?.let { p -> appendLine("world cam  x=%+.3f y=%+.3f z=%+.3f".format(p.position.x, p.position.y, p.position.z)) }
                    observation.cameraRelative?.let { p -> appendLine("relative   x=%+.3f y=%+.3f z=%+.3f (origin ${observation.originId})".format(p.position.x, p.position.y, p.position.z)) }
                        ?: appendLine("relative   n/a (no origin or not tracking)")
                }
                // This is a second currentSnapshot call, so it can differ from the snapshot read
                // for inputsAccepted above.
                val control = controller.recorder.currentSnapshot().controller
                if (control is BodyControlState) {
                    appendLine("controller q=${control.quality} n=${control.n} v=${control.velocityMps} cal=${control.calibration}")
                }
            }
            delay(100)
        }
    }
}
