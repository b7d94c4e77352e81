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
                return ScopeUnionBackdrop.withElement(c, 48, value);
            case 13:
                return ScopeUnionBackdrop.withElement(c, 17, value);
            case 14:
                return ScopeUnionBackdrop.withElement(c, 9, value);
            case 15:
                return ScopeUnionBackdrop.withElement(c, 26, value);
            case 16:
                return ScopeUnionBackdrop.withElement(c, 4, value);
            case 17:
                return ScopeUnionBackdrop.withElement(c, 27, (int) Math.round(value));
            case 22:
                return ScopeUnionBackdrop.withElement(c, 13, value);
            case 23:
                return ScopeUnionBackdrop.withElement(c, 11, value);
            case 24:
                return ScopeUnionBackdrop.withElement(c, 36, value);
            case 25:
                return ScopeUnionBackdrop.withElement(c, 6, value / 100.0d);
            case 26:
                return ScopeUnionBackdrop.withElement(c, 5, 1.0d + value / 100.0d);
            case 27:
                return ScopeUnionBackdrop.withElement(c, 7, value);
            default:
                return ScopeUnionBackdrop.withElement(c, 19, value);
        }
    }
}
