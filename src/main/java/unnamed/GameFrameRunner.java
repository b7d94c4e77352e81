/*
 * Captures every argument of a HUD draw so the draw can be replayed as a two-argument function.
 * invoke takes a Composer and an Integer and calls GameScreenKt.drawHud with the stored frame
 * state, session controller, play mode, AR host status, option flags, modifier, and completion and
 * cancel callbacks. In this code frameCount is used only as the changed-flags value: it is OR-ed
 * with 1 and passed through RecomposeScopeImplKt.updateChangedFlags before the call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import com.torledex.app.game.PlayMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import com.torledex.model.game.GameFrameState;

public final class GameFrameRunner implements Function2 {
    public final CoordinatorView settings;
    public final boolean trackingEnabled;
    public final boolean poseEnabled;
    public final Function0 onCancel;
    public final Modifier sensorHub;
    public final boolean calibrated;
    public final Function0 onComplete;
    public final boolean vibrationEnabled;
    public final PlayMode input;
    public final ArHostStatus physics;
    public final int frameCount;
    public final SessionController engine;
    public final GameFrameState frameState;

    /**
     * Stores the thirteen values unchanged with no null checks, so a null reaches drawHud as it
     * is. All fields are final, so a new runner is needed whenever any captured value changes.
     */
    public GameFrameRunner(GameFrameState frameState, SessionController engine, PlayMode input, ArHostStatus physics, boolean vibrationEnabled, CoordinatorView settings, boolean trackingEnabled, boolean calibrated, boolean poseEnabled, Modifier sensorHub, Function0 onComplete, Function0 onCancel, int frameCount) {
        this.frameState = frameState;
        this.engine = engine;
        this.input = input;
        this.physics = physics;
        this.vibrationEnabled = vibrationEnabled;
        this.settings = settings;
        this.trackingEnabled = trackingEnabled;
        this.calibrated = calibrated;
        this.poseEnabled = poseEnabled;
        this.sensorHub = sensorHub;
        this.onComplete = onComplete;
        this.onCancel = onCancel;
        this.frameCount = frameCount;
    }

    /**
     * The second argument is only checked to be an Integer and then ignored. The stored flags are
     * used instead, and the result is Unit in every case.
     */
    @Override
    public final Object invoke(Object composer, Object changed$iv) {
        Composer composerInstance = (Composer) composer;
        ((Integer) changed$iv).getClass();
                GameScreenKt.drawHud(this.frameState, this.engine, this.input, this.physics, this.vibrationEnabled, this.settings, this.trackingEnabled, this.calibrated, this.poseEnabled, this.sensorHub, this.onComplete, this.onCancel, composerInstance, RecomposeScopeImplKt.updateChangedFlags(this.frameCount | 1));
        return Unit.INSTANCE;
    }
}
