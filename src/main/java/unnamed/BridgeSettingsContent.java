/*
 * Renders the bridge settings as two numeric range controls (sensitivity and smoothing) and one
 * boolean control (invert), reading current values from the setup's bridge config. The variant
 * picks between two layouts: 0 gives the plain layout, and any other value gives the one with hint
 * texts. Both layouts use the composer's remembered slots the same way. A formatter is created
 * once per slot and kept for good. A change callback built from onChange and the setup is rebuilt
 * only when either of them differs from the last run.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.torledex.app.game.GameSetup;
import com.torledex.model.config.BridgeConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.math.MathKt;

/**
 * A three-argument content function. The first argument is ignored, the second must be a Composer
 * and the third the changed-flags Integer.
 */
public final class BridgeSettingsContent implements Function3 {
    /**
     * 0 selects the first layout; every other value falls to the default branch.
     */
    public final int variant;
    public final GameSetup setup;
    /**
     * Passed into every SetupCallback, and checked with composer.changed to decide whether those
     * callbacks must be rebuilt.
     */
    public final Function1 onChange;

    /**
     * The parameter order differs from the field order: the second argument is stored as onChange
     * and the third as setup.
     */
    public BridgeSettingsContent(int variant, Function1 converter, GameSetup gameSetup) {
        this.variant = variant;
        this.setup = gameSetup;
        this.onChange = converter;
    }

    @Override // unnamed.ComposeContent
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        // rememberedValue returns this sentinel for a slot that has never been filled, which is
        // how each block below detects its first run.
        Object empty = Composer.Companion.getEmpty();
        Function1 converter = this.onChange;
        GameSetup gameSetup = this.setup;
        switch (i) {
            case 0: {
                Composer composer = (Composer) obj2;
                int changedFlags = (Integer) obj3;
                // The body runs only when the changed flags require it; otherwise skipToGroupEnd
                // keeps the last output. Slot reads are positional, so every run must call
                // rememberedValue in this same order.
                if (composer.shouldExecute((changedFlags & 0x11) != 16, changedFlags & 1)) {
                    BridgeConfig bridgeConfig = gameSetup.bridge;
                    double d = bridgeConfig.positionGain;
                    // The formatter depends on no input, so it is stored on the first run and
                    // reused unchanged afterwards.
                    Object nextSlot = composer.rememberedValue();
                    if (nextSlot == empty) {
                        nextSlot = new OpcodeFormatter(20);
                        composer.updateRememberedValue(nextSlot);
                    }
                    Function1 converter2 = (Function1) nextSlot;
                    // Both checks are evaluated with a non-short-circuit OR so that each one runs.
                    // The callback is replaced only if onChange or the setup instance changed;
                    // otherwise the same object is passed down again.
                    boolean changed = composer.changed(converter) | composer.changedInstance(gameSetup);
                    Object nextSlot2 = composer.rememberedValue();
                    if (changed || nextSlot2 == empty) {
                        nextSlot2 = new SetupCallback(16, converter, gameSetup);
                        composer.updateRememberedValue(nextSlot2);
                    }
                    // Range 0.5 to 2.5 around the stored gain; the trailing ints are passed
                    // through as they stand.
                    UiComponents.showProgressBar("Sensitivity", d, 0.5d, 2.5d, converter2, (Function1) nextSlot2, "Higher needs less walking to reach the edges", 0, false, composer, 1600902, 384);
                    double d2 = bridgeConfig.smoothingTauSeconds;
                    Object nextSlot3 = composer.rememberedValue();
                    if (nextSlot3 == empty) {
                        nextSlot3 = new OpcodeFormatter(21);
                        composer.updateRememberedValue(nextSlot3);
                    }
                    Function1 converter3 = (Function1) nextSlot3;
                    boolean changed2 = composer.changed(converter) | composer.changedInstance(gameSetup);
                    Object nextSlot4 = composer.rememberedValue();
                    if (changed2 || nextSlot4 == empty) {
                        nextSlot4 = new SetupCallback(17, converter, gameSetup);
                        composer.updateRememberedValue(nextSlot4);
                    }
                    // Range 0 to 0.15 seconds, with no hint text (null).
                    UiComponents.showProgressBar("Smoothing", d2, 0.0d, 0.15d, converter3, (Function1) nextSlot4, null, 0, false, composer, 28038, 448);
                    boolean z = bridgeConfig.invert;
                    boolean changed3 = composer.changed(converter) | composer.changedInstance(gameSetup);
                    Object nextSlot5 = composer.rememberedValue();
                    if (changed3 || nextSlot5 == empty) {
                        nextSlot5 = new SetupCallback(18, converter, gameSetup);
                        composer.updateRememberedValue(nextSlot5);
                    }
                    // Invert toggle without a description line.
                    UiComponents.showSettingsGroup("Invert direction", z, (Function1) nextSlot5, null, false, composer, 6, 24);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) obj2;
                int changedFlags = (Integer) obj3;
                // Same slot layout as case 0, with different formatter and callback kinds plus
                // hint texts. The number of rememberedValue calls per run must stay fixed here as
                // well.
                if (composer.shouldExecute((changedFlags & 0x11) != 16, changedFlags & 1)) {
                    BridgeConfig bridgeConfig2 = gameSetup.bridge;
                    double d3 = bridgeConfig2.positionGain;
                    Object nextSlot6 = composer.rememberedValue();
                    if (nextSlot6 == empty) {
                        nextSlot6 = new ValueFormatter(3);
                        composer.updateRememberedValue(nextSlot6);
                    }
                    Function1 converter4 = (Function1) nextSlot6;
                    boolean changed4 = composer.changed(converter) | composer.changedInstance(gameSetup);
                    Object nextSlot7 = composer.rememberedValue();
                    if (changed4 || nextSlot7 == empty) {
                        nextSlot7 = new SetupCallback(27, converter, gameSetup);
                        composer.updateRememberedValue(nextSlot7);
                    }
                    // The hint embeds 100 / positionGain rounded to an int. For example, a gain of
                    // 1.25 gives 80 and a gain of 0.5 gives 200, so the text tracks the current
                    // gain on every run.
                    UiComponents.showProgressBar("Sensitivity", d3, 0.5d, 2.5d, converter4, (Function1) nextSlot7, Interpolator2.concat(MathKt.roundToInt(100.0d / bridgeConfig2.positionGain), "Higher needs less walking to reach the edges (", "% of your calibrated line)"), 0, false, composer, 28038, 384);
                    double d4 = bridgeConfig2.smoothingTauSeconds;
                    Object nextSlot8 = composer.rememberedValue();
                    if (nextSlot8 == empty) {
                        nextSlot8 = new ValueFormatter(4);
                        composer.updateRememberedValue(nextSlot8);
                    }
                    Function1 converter5 = (Function1) nextSlot8;
                    boolean changed5 = composer.changed(converter) | composer.changedInstance(gameSetup);
                    Object nextSlot9 = composer.rememberedValue();
                    if (changed5 || nextSlot9 == empty) {
                        nextSlot9 = new SetupCallback(28, converter, gameSetup);
                        composer.updateRememberedValue(nextSlot9);
                    }
                    // Same 0 to 0.15 range as case 0, now with a hint text.
                    UiComponents.showProgressBar("Smoothing", d4, 0.0d, 0.15d, converter5, (Function1) nextSlot9, "Lower feels snappier, higher steadier", 0, false, composer, 1600902, 384);
                    boolean z2 = bridgeConfig2.invert;
                    boolean changed6 = composer.changed(converter) | composer.changedInstance(gameSetup);
                    Object nextSlot10 = composer.rememberedValue();
                    if (changed6 || nextSlot10 == empty) {
                        nextSlot10 = new SetupCallback(29, converter, gameSetup);
                        composer.updateRememberedValue(nextSlot10);
                    }
                    // Unlike case 0, this toggle passes a description text.
                    UiComponents.showSettingsGroup("Invert direction", z2, (Function1) nextSlot10, "Walking forward moves the paddle down", false, composer, 3078, 16);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
