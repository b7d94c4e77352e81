package unnamed;

import com.torledex.app.game.GameSetup;
import com.torledex.model.config.BridgeConfig;
import com.torledex.model.config.PongConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Kind 3 is the pong Mods card's "Reset mods to defaults": every value the card edits returns to
 * its default (the pong config's, and the bridge's response speed limit); the mode, map, opponent
 * and the other setup choices are kept. The new setup goes to onChange.
 */
public final class SetupAction implements Function0 {
    public final Function1 onChange;
    public final GameSetup setup;
    public final int kind;

    public SetupAction(Function1 onChange, GameSetup setup, int kind) {
        this.onChange = onChange;
        this.setup = setup;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 3: {
                // This is the setup captured at construction, so a reset always starts from it,
                // not from later edits.
                GameSetup setup = this.setup;
                // A fresh PongConfig supplies each default. Each call below sets a different
                // element, so their order does not matter. Elements not listed, such as points to
                // win (10), keep the setup's values.
                PongConfig d = new PongConfig();
                // Element numbers are those of PongConfig's serial descriptor, one per row of the card.
                PongConfig c = SetupEdits.withElement(setup.pong, 41, d.sandbox);
                c = SetupEdits.withElement(c, 4, d.serveSpeed);
                c = SetupEdits.withElement(c, 5, d.hitSpeedMultiplier);
                c = SetupEdits.withElement(c, 6, d.speedIncreasePerHit);
                c = SetupEdits.withElement(c, 7, d.maxBallSpeed);
                c = SetupEdits.withElement(c, 9, d.ballRadius);
                c = SetupEdits.withElement(c, 11, d.paddleSize);
                c = SetupEdits.withElement(c, 13, d.paddleSpeed);
                c = SetupEdits.withElement(c, 26, d.forceScale);
                c = SetupEdits.withElement(c, 48, d.forceMax);
                c = SetupEdits.withElement(c, 36, d.serveDelay);
                c = SetupEdits.withElement(c, 17, d.itemInterval);
                c = SetupEdits.withElement(c, 19, d.effectDuration);
                c = SetupEdits.withElement(c, 22, d.obstacleInterval);
                c = SetupEdits.withElement(c, 27, d.maxBalls);
                c = SetupEdits.withElement(c, 28, d.splitCount);
                c = SetupEdits.withElement(c, 29, d.ballLossMode);
                // 239 keeps every bridge value but the paddle's top speed (the response speed limit).
                BridgeConfig bridge = BridgeConfig.copy$default(setup.bridge, null, false, 0.0d, new BridgeConfig().paddleMaxSpeed, 0.0d, 0L, 0.0d, 239);
                // 56 keeps the map, join address and difficulty.
                this.onChange.invoke(GameSetup.copy(setup, c, bridge, null, null, null, 56));
                return Unit.INSTANCE;
            }
            default:
                // Only kind 3 is handled; any other kind throws.
                throw new IllegalStateException("SetupAction kind " + this.kind);
        }
    }
}
