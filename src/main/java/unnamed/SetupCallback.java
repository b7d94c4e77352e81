package unnamed;

import com.torledex.app.game.GameSetup;
import com.torledex.model.config.BridgeConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * An edit of the setup's walking bridge from BridgeSettingsContent: kinds 16 and 27 set the
 * sensitivity (position gain), 17 and 28 the smoothing time, 18 and 29 the direction inversion.
 * The setup copied with the new bridge goes to the converter.
 */
public final class SetupCallback implements Function1 {
    public final int kind;
    public final Function1 converter;
    public final GameSetup setup;

    public SetupCallback(int kind, Function1 converter, GameSetup setup) {
        this.kind = kind;
        this.converter = converter;
        this.setup = setup;
    }

    @Override
    public final Object invoke(Object value) {
        // Each call copies the setup captured at construction, so two edits through one instance
        // do not build on each other.
        GameSetup setup = this.setup;
        BridgeConfig bridge;
        // Mask bits are BridgeConfig.copy$default's: every field but the edited one is kept.
        switch (this.kind) {
            // Both kinds in a pair make the same edit. Gain and smoothing values must be Double
            // and inversion Boolean; another type throws ClassCastException, and null throws
            // NullPointerException.
            case 16:
            case 27:
                bridge = BridgeConfig.copy$default(setup.bridge, null, false, 0.0d, 0.0d, 0.0d, 0L, ((Double) value).doubleValue(), 126);
                break;
            case 17:
            case 28:
                bridge = BridgeConfig.copy$default(setup.bridge, null, false, ((Double) value).doubleValue(), 0.0d, 0.0d, 0L, 0.0d, 246);
                break;
            case 18:
            case 29:
                bridge = BridgeConfig.copy$default(setup.bridge, null, ((Boolean) value).booleanValue(), 0.0d, 0.0d, 0.0d, 0L, 0.0d, 250);
                break;
            default:
                // Any other kind throws.
                throw new IllegalStateException("SetupCallback kind " + this.kind);
        }
        // 58 keeps the pong config, map, join address and difficulty; only the bridge changes.
        this.converter.invoke(GameSetup.copy(setup, null, bridge, null, null, null, 58));
        return Unit.INSTANCE;
    }
}
