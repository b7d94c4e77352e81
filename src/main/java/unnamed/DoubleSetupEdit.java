/*
 * Turns one slider value into an edited pong config. invoke casts its argument to PongConfig and
 * passes it to SetupEdits.withElement, along with the element index picked by kind and the value,
 * which some kinds convert first.
 */
package unnamed;

import com.torledex.model.config.PongConfig;

import kotlin.jvm.functions.Function1;

/**
 * A slider of the pong mods (SetupUpdater) applied to a pong config; kind picks the element. The
 * two speed-up sliders show percent: per hit is (multiplier - 1) * 100, the ramp is the increase
 * per hit * 100.
 */
public final class DoubleSetupEdit implements Function1 {
    public final double value;
    public final int kind;

    public DoubleSetupEdit(double value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object config) {
        PongConfig c = (PongConfig) config;
        double value = this.value;
        switch (this.kind) {
            case 12:
                return SetupEdits.withElement(c, 48, value);
            case 13:
                return SetupEdits.withElement(c, 17, value);
            case 14:
                return SetupEdits.withElement(c, 9, value);
            case 15:
                return SetupEdits.withElement(c, 26, value);
            case 16:
                return SetupEdits.withElement(c, 4, value);
            case 17:
                // Kind 17 rounds to the nearest int, so 2.5 becomes 3.
                return SetupEdits.withElement(c, 27, (int) Math.round(value));
            case 22:
                return SetupEdits.withElement(c, 13, value);
            case 23:
                return SetupEdits.withElement(c, 11, value);
            case 24:
                return SetupEdits.withElement(c, 36, value);
            case 25:
                // For example, 30 on the ramp slider becomes 0.3.
                return SetupEdits.withElement(c, 6, value / 100.0d);
            case 26:
                // For example, 30 on the per-hit slider becomes a multiplier of 1.3.
                return SetupEdits.withElement(c, 5, 1.0d + value / 100.0d);
            case 27:
                return SetupEdits.withElement(c, 7, value);
            // Any kind not listed above, including kinds 18 to 21, edits element 19 with the raw
            // value.
            default:
                return SetupEdits.withElement(c, 19, value);
        }
    }
}
