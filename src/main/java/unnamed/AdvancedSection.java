/*
 * Composable block for one settings card. It receives the row scope, composer and change flags,
 * and lays out five action rows, each bound to one of the captured click handlers. When the
 * composer reports nothing to redo, it skips the whole group.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * The Settings screen's Advanced card: links to the players, the recorded sessions, the walking
 * tuning, the IMU diagnostics and the AR test bench.
 */
public final class AdvancedSection implements Function3 {
    public final Function0 onPlayers;
    public final Function0 onSessions;
    public final Function0 onTuning;
    public final Function0 onDiagnostics;
    public final Function0 onArSpike;

    public AdvancedSection(Function0 onPlayers, Function0 onSessions, Function0 onTuning, Function0 onDiagnostics, Function0 onArSpike) {
        this.onPlayers = onPlayers;
        this.onSessions = onSessions;
        this.onTuning = onTuning;
        this.onDiagnostics = onDiagnostics;
        this.onArSpike = onArSpike;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The changed flags arrive boxed and are unboxed here; a null would throw.
        int changed = (Integer) changedArg;
        // Dereferences the scope so a null scope fails immediately; the scope is not otherwise
        // used.
        scope.getClass();
        // Bits 16 and 1 decide skipping. For example, changed = 16 gives 16 & 17 = 16, so
        // execution depends only on bit 1, which is 0, and the rows may be skipped.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            // 116 leaves modifier, active, highlighted and enabled at their defaults.
            UiComponents.showActionRow("Players", this.onPlayers, null, IconKind.PLAYER, false, false, false,
                    "Create, edit and choose the active player", composer, 6, 116);
            // A null icon lets the row draw without one; the Sessions and Diagnostics rows both do
            // this.
            UiComponents.showActionRow("Sessions", this.onSessions, null, null, false, false, false,
                    "Recorded sessions: validate, pin, delete, export", composer, 6, 116);
            UiComponents.showActionRow("Tuning", this.onTuning, null, IconKind.WALK, false, false, false,
                    "Walking sensitivity, smoothing and direction", composer, 6, 116);
            UiComponents.showActionRow("Diagnostics", this.onDiagnostics, null, null, false, false, false,
                    "Motion sensor capture at 200 Hz or as fast as possible", composer, 6, 116);
            UiComponents.showActionRow("AR test bench", this.onArSpike, null, IconKind.CALIBRATE, false, false, false,
                    "Origin, camera and a live tracking report", composer, 6, 116);
        } else {
            // Skipping keeps the previously composed rows in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
