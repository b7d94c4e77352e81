package unnamed;

import com.torledex.app.game.GameSetup;
import com.torledex.model.config.DefenseConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Kind 5 is the defence Mods card's reset: Sandbox goes off and every mod of the tower defence
 * config returns to its default, with the chosen difficulty's balance; the waves to win and the
 * first wave time, which the setup chooses outside the Mods card, are kept from config. The new
 * setup goes to onChange.
 */
public final class SetupConfigAction implements Function0 {
    public final Function1 onChange;
    public final GameSetup setup;
    public final DefenseConfig config;
    public final int kind;

    public SetupConfigAction(Function1 onChange, GameSetup setup, DefenseConfig config, int kind) {
        this.onChange = onChange;
        this.setup = setup;
        this.config = config;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 5: {
                // The difficulty comes from the captured setup. Sandbox is set off before the
                // defence config is replaced, and the pong config's other elements stay as the
                // setup has them.
                GameSetup setup = this.setup;
                // 4 | 0x10 takes firstWaveSeconds and maxWaves from config; the rest are defaults,
                // with the chosen difficulty's balance (the card reads 'Reset mods to' its label).
                DefenseConfig defaults = SetupEdits.withDifficulty(DefenseConfig.copy(new DefenseConfig(0, 0, 0.0d, 0.0d, 0.0d, 0.0d, 0x1E3), 0, 0, this.config.firstWaveSeconds, 0.0d, this.config.maxWaves, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, false, 0, false, 0.0d, ~0x14), setup.defenseDifficulty);
                // Element 41 is sandbox and 33 the defence config (PongConfig's serial descriptor).
                this.onChange.invoke(GameSetup.copy(setup, SetupEdits.withElement(SetupEdits.withElement(setup.pong, 41, false), 33, defaults), null, null, null, null, 60));
                return Unit.INSTANCE;
            }
            default:
                // Only kind 5 is handled.
                throw new IllegalStateException("SetupConfigAction kind " + this.kind);
        }
    }
}
