package unnamed;

import com.torledex.app.game.GameSetup;
import com.torledex.model.config.BridgeConfig;

/**
 * Settings panel for the bridge config. Variant 0 is the plain layout. Any other value gives the
 * layout with extra hint texts.
 */
public final class BridgeSettingsContent implements ComposeContent {
    public final int variant;
    public final GameSetup setup;
    public final Converter onChange;

    public BridgeSettingsContent(int variant, Converter converter, GameSetup gameSetup) {
        this.variant = variant;
        this.setup = gameSetup;
        this.onChange = converter;
    }

    @Override // unnamed.ComposeContent
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        ViewModel4 empty = RememberSlots.EMPTY;
        Converter converter = this.onChange;
        GameSetup gameSetup = this.setup;
        switch (i) {
            case 0: {
                Composer composer = (Composer) obj2;
                int changedFlags = (Integer) obj3;
                // The body runs only when the changed flags require it; otherwise skipToGroupEnd
                // keeps the last output. Slot reads are positional, so every run must call
                // nextSlot in this same order.
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 0x11) != 16)) {
                    BridgeConfig bridgeConfig = gameSetup.bridge;
                    double d = bridgeConfig.positionGain;
                    Object nextSlot = composer.nextSlot();
                    // The formatter captures nothing, so it is created once on first composition
                    // and then reused from the slot.
                    if (nextSlot == empty) {
                        nextSlot = new OpcodeFormatter(20);
                        composer.updateValue(nextSlot);
                    }
                    Converter converter2 = (Converter) nextSlot;
                    boolean changed = composer.changed(converter) | composer.changedInstance(gameSetup);
                    Object nextSlot2 = composer.nextSlot();
                    // The callback captures converter and gameSetup, so it is rebuilt whenever
                    // either one changes. A stale callback would write to the old setup.
                    if (changed || nextSlot2 == empty) {
                        nextSlot2 = new SetupCallback(16, converter, gameSetup);
                        composer.updateValue(nextSlot2);
                    }
                    // Gain is edited on a 0.5 to 2.5 scale.
                    UiComponents.showProgressBar("Sensitivity", d, 0.5d, 2.5d, converter2, (Converter) nextSlot2, "Higher needs less walking to reach the edges", 0, false, composer, 1600902, 384);
                    double d2 = bridgeConfig.smoothingTauSeconds;
                    Object nextSlot3 = composer.nextSlot();
                    if (nextSlot3 == empty) {
                        nextSlot3 = new OpcodeFormatter(21);
                        composer.updateValue(nextSlot3);
                    }
                    Converter converter3 = (Converter) nextSlot3;
                    boolean changed2 = composer.changed(converter) | composer.changedInstance(gameSetup);
                    Object nextSlot4 = composer.nextSlot();
                    if (changed2 || nextSlot4 == empty) {
                        nextSlot4 = new SetupCallback(17, converter, gameSetup);
                        composer.updateValue(nextSlot4);
                    }
                    // Smoothing is in seconds, limited to 0 through 0.15.
                    UiComponents.showProgressBar("Smoothing", d2, 0.0d, 0.15d, converter3, (Converter) nextSlot4, null, 0, false, composer, 28038, 448);
                    boolean z = bridgeConfig.invert;
                    boolean changed3 = composer.changed(converter) | composer.changedInstance(gameSetup);
                    Object nextSlot5 = composer.nextSlot();
                    if (changed3 || nextSlot5 == empty) {
                        nextSlot5 = new SetupCallback(18, converter, gameSetup);
                        composer.updateValue(nextSlot5);
                    }
                    UiComponents.showSettingsGroup("Invert direction", z, (Converter) nextSlot5, null, false, composer, 6, 24);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // This branch has the same three controls as variant 0 but its own formatters and
            // hints. Its slot sequence is separate from case 0's.
            default: {
                Composer composer = (Composer) obj2;
                int changedFlags = (Integer) obj3;
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 0x11) != 16)) {
                    BridgeConfig bridgeConfig2 = gameSetup.bridge;
                    double d3 = bridgeConfig2.positionGain;
                    Object nextSlot6 = composer.nextSlot();
                    if (nextSlot6 == empty) {
                        nextSlot6 = new ValueFormatter(3);
                        composer.updateValue(nextSlot6);
                    }
                    Converter converter4 = (Converter) nextSlot6;
                    boolean changed4 = composer.changed(converter) | composer.changedInstance(gameSetup);
                    Object nextSlot7 = composer.nextSlot();
                    if (changed4 || nextSlot7 == empty) {
                        nextSlot7 = new SetupCallback(27, converter, gameSetup);
                        composer.updateValue(nextSlot7);
                    }
                    // The hint shows how much of the calibrated line is walked to reach an edge.
                    // Gain 2.0 gives 100 / 2.0 = 50, shown as 50%; gain 0.5 gives 200%.
                    UiComponents.showProgressBar("Sensitivity", d3, 0.5d, 2.5d, converter4, (Converter) nextSlot7, Interpolator2.concat(ColorUtil2.percentOf(100.0d / bridgeConfig2.positionGain), "Higher needs less walking to reach the edges (", "% of your calibrated line)"), 0, false, composer, 28038, 384);
                    double d4 = bridgeConfig2.smoothingTauSeconds;
                    Object nextSlot8 = composer.nextSlot();
                    if (nextSlot8 == empty) {
                        nextSlot8 = new ValueFormatter(4);
                        composer.updateValue(nextSlot8);
                    }
                    Converter converter5 = (Converter) nextSlot8;
                    boolean changed5 = composer.changed(converter) | composer.changedInstance(gameSetup);
                    Object nextSlot9 = composer.nextSlot();
                    if (changed5 || nextSlot9 == empty) {
                        nextSlot9 = new SetupCallback(28, converter, gameSetup);
                        composer.updateValue(nextSlot9);
                    }
                    UiComponents.showProgressBar("Smoothing", d4, 0.0d, 0.15d, converter5, (Converter) nextSlot9, "Lower feels snappier, higher steadier", 0, false, composer, 1600902, 384);
                    boolean z2 = bridgeConfig2.invert;
                    boolean changed6 = composer.changed(converter) | composer.changedInstance(gameSetup);
                    Object nextSlot10 = composer.nextSlot();
                    if (changed6 || nextSlot10 == empty) {
                        nextSlot10 = new SetupCallback(29, converter, gameSetup);
                        composer.updateValue(nextSlot10);
                    }
                    UiComponents.showSettingsGroup("Invert direction", z2, (Converter) nextSlot10, "Walking forward moves the paddle down", false, composer, 3078, 16);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
