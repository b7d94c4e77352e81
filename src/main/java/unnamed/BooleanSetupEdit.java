package unnamed;

import com.torledex.model.config.PongConfig;

import kotlin.jvm.functions.Function1;

/**
 * A switch of the pong mods (SetupUpdater) applied to a pong config: kind 2 is Sandbox, kind 6
 * "Only the last ball scores".
 */
public final class BooleanSetupEdit implements Function1 {
    public final int kind;
    public final boolean value;

    public BooleanSetupEdit(int kind, boolean value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object config) {
        PongConfig c = (PongConfig) config;
        switch (this.kind) {
            case 2:
                // Kind 2 stores the raw boolean in element 41.
                return SetupEdits.withElement(c, 41, this.value);
            // Every kind other than 2 lands here, kind 6 included. true selects last-ball scoring
            // and false every-ball scoring for element 29.
            default:
                return SetupEdits.withElement(c, 29, this.value ? MultiBallScoring.LAST_BALL : MultiBallScoring.EVERY_BALL);
        }
    }
}
