/*
 * Composable slot whose body is chosen by kind. In case 0 it casts captured to a SessionController
 * and renders the walking-tuning screen with it.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Screen contents given as slots: kind 0 is the walking tuning of the game's pause settings
 * (sensitivity, smoothing, direction).
 */
public final class PauseTuningContent implements Function2 {
    public final int kind;
    /**
     * Untyped because its class depends on kind; a mismatch fails with ClassCastException when the
     * slot is invoked.
     */
    public final Object captured;

    public PauseTuningContent(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        int changed = (Integer) changedValue;
        switch (this.kind) {
            case 0:
                // Only bit 0 of changed, the force-recompose flag, is forwarded, so WalkTuning
                // gets no argument-stability hints from this caller.
                GameScreens.WalkTuning((SessionController) this.captured, composer, changed & 1);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("PauseTuningContent kind " + this.kind);
        }
    }
}
