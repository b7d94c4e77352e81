package unnamed;

import com.torledex.model.config.PongConfig;

import kotlin.jvm.functions.Function1;

/** A slider of the pong mods (SetupUpdater): kind 0 is the balls from a split, kind 1 the obstacle interval. */
public final class DoubleValueEdit implements Function1 {
    public final double value;
    public final int kind;

    public DoubleValueEdit(double value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object config) {
        PongConfig c = (PongConfig) config;
        switch (this.kind) {
            case 0:
                // Rounded half up: 2.5 balls becomes 3.
                return SetupEdits.withElement(c, 28, (int) Math.round(this.value));
            default:
                // Every kind other than 0 writes the obstacle interval.
                return SetupEdits.withElement(c, 22, this.value);
        }
    }
}
