package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay

/**
 * The calibration step (CALIBRATION), over the camera view: forward, back and centre are set with
 * the camera's pose through the coordinator's calibration inputs (ActionRunner 4 SetForward,
 * 5 SetBack, 6 ConfirmCenter, 7 Recenter, 3 CancelCalibration, 2 a "calibration" marker).
 */
object CalibrationSteps {
    /**
     * The steps with their state, read from the coordinator's snapshot ten times a second. The
     * next button (nextLabel: "Next" on the way to a game, else "Done") is enabled once the
     * calibration is active; onTouch switches to touch control instead.
     */
    @JvmStatic
    @Composable
    fun Screen(
        session: SessionController,
        nextLabel: String,
        onNext: () -> Unit,
        onBack: () -> Unit,
        onHome: () -> Unit,
        onTouch: () -> Unit,
    ) {
        val view by produceState(session.recorder.currentSnapshot(), session) {
            while (true) {
                delay(100)
                value = session.recorder.currentSnapshot()
            }
        }
        val marker = remember(session) { ActionRunner(session, 2) }
        val cancel = remember(session) { ActionRunner(session, 3) }
        val forward = remember(session) { ActionRunner(session, 4) }
        val back = remember(session) { ActionRunner(session, 5) }
        val centre = remember(session) { ActionRunner(session, 6) }
        val recenter = remember(session) { ActionRunner(session, 7) }
        val phase = view.phase
        val capturing = phase == CalibrationPhase.AWAIT_ORIGIN || phase == CalibrationPhase.CAPTURE_FORWARD ||
            phase == CalibrationPhase.CAPTURE_BACK || phase == CalibrationPhase.CAPTURE_RECENTER
        val calibrated = phase == CalibrationPhase.ACTIVE || phase == CalibrationPhase.CAPTURE_RECENTER
        val backDone = calibrated || phase == CalibrationPhase.CONFIRM_CENTER
        val forwardDone = backDone || phase == CalibrationPhase.HAVE_FORWARD || phase == CalibrationPhase.CAPTURE_BACK
        val text = Color(ColorPalette.TEXT.toULong())
        val muted = Color(ColorPalette.TEXT_MUTED.toULong())

        Box(Modifier.fillMaxSize().safeDrawingPadding().padding(16.dp)) {
            Surface(
                Modifier.width(440.dp).fillMaxHeight(),
                shape = RoundedCornerShape(18.dp),
                color = Color(ColorPalette.SCRIM.toULong()),
            ) {
                Column(
                    Modifier.verticalScroll(rememberScrollState()).padding(18.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        Text("Calibration", Modifier.weight(1f), color = text, fontSize = 22.sp, fontWeight = FontWeight.SemiBold)
                        UiComponents.showIconLabel("Back", onBack, null, false, IconKind.BACK, 0L, currentComposer, 24582, 44)
                        UiComponents.showIconLabel("Home", onHome, null, false, IconKind.HOME, 0L, currentComposer, 24582, 44)
                    }
                    Text(
                        "Set your forward, back and centre. Hold the phone with both hands, camera facing the room, and walk; do not run.",
                        color = muted,
                        fontSize = 13.sp,
                    )
                    Step("1", "Stand at the front end of your walking line and hold still.", forwardDone)
                    UiComponents.showActionButton("Set forward", forward, null, !capturing, IconKind.NEXT, 0L, currentComposer, 0, 36)
                    Step("2", "Walk back to the far end of the line and hold still.", backDone)
                    UiComponents.showActionButton("Set back", back, null, phase == CalibrationPhase.HAVE_FORWARD, IconKind.NEXT, 0L, currentComposer, 0, 36)
                    Step("3", "Walk to the middle of the line: that is the centre of the paddle's travel.", calibrated)
                    UiComponents.showActionButton("Confirm centre", centre, null, phase == CalibrationPhase.CONFIRM_CENTER, IconKind.CHECK, 0L, currentComposer, 0, 36)
                    Text(phaseText(phase), color = if (calibrated) Color(ColorPalette.ACCENT.toULong()) else text, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
                    (view.messages.lastOrNull() as String?)?.let { Text(it, color = muted, fontSize = 12.sp) }
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                        OutlinedButton(onClick = { recenter.invoke() }, enabled = phase == CalibrationPhase.ACTIVE) { Text("Recenter here") }
                        OutlinedButton(onClick = { cancel.invoke() }, enabled = phase != CalibrationPhase.IDLE && phase != CalibrationPhase.ACTIVE) { Text("Cancel") }
                        TextButton(onClick = { marker.invoke() }) { Text("Add marker") }
                    }
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                        UiComponents.showIconLabel("Use touch control", onTouch, null, false, IconKind.TOUCH, 0L, currentComposer, 24582, 44)
                        UiComponents.showActionButton(nextLabel, onNext, null, phase == CalibrationPhase.ACTIVE, IconKind.NEXT, 0L, currentComposer, 0, 36)
                    }
                }
            }
        }
    }

    /** A numbered step with its instruction; a done step is ticked in the accent colour. */
    @Composable
    private fun Step(number: String, instruction: String, done: Boolean) {
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(
                if (done) "\u2713" else number,
                color = Color((if (done) ColorPalette.ACCENT else ColorPalette.HIGHLIGHT).toULong()),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
            )
            Text(instruction, color = Color(ColorPalette.TEXT.toULong()), fontSize = 14.sp)
        }
    }

    private fun phaseText(phase: CalibrationPhase): String = when (phase) {
        CalibrationPhase.IDLE -> "Not calibrated"
        CalibrationPhase.AWAIT_ORIGIN -> "Waiting for tracking to set the origin…"
        CalibrationPhase.CAPTURE_FORWARD -> "Hold still: capturing the forward position"
        CalibrationPhase.HAVE_FORWARD -> "Forward saved: walk back and press Set back"
        CalibrationPhase.CAPTURE_BACK -> "Hold still: capturing the back position"
        CalibrationPhase.CONFIRM_CENTER -> "Back saved: stand at the centre and confirm"
        CalibrationPhase.ACTIVE -> "Calibrated: walking steers the paddle"
        CalibrationPhase.CAPTURE_RECENTER -> "Hold still: recentering"
    }
}
