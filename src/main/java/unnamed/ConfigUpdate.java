package unnamed;

import androidx.compose.runtime.MutableState;

import com.torledex.model.config.BridgeConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * An edit of the walking bridge settings: kind 0 sets the sensitivity (position gain), 1 the
 * smoothing time, 2 the direction inversion. The new config replaces the state and goes to sink.
 */
public final class ConfigUpdate implements Function1 {
    public final MutableState config;
    public final Function1 sink;
    public final int kind;

    public ConfigUpdate(MutableState config, Function1 sink, int kind) {
        this.config = config;
        this.sink = sink;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        // value must be a Double for kinds 0 and 1 and a Boolean for kind 2. Any other type, or
        // null, throws.
        BridgeConfig current = (BridgeConfig) this.config.getValue();
        BridgeConfig updated;
        // Mask bits are BridgeConfig.copy$default's: every field but the edited one is kept.
        switch (this.kind) {
            case 0:
                updated = BridgeConfig.copy$default(current, null, false, 0.0, 0.0, 0.0, 0L, ((Double) value).doubleValue(), 126);
                break;
            case 1:
                updated = BridgeConfig.copy$default(current, null, false, ((Double) value).doubleValue(), 0.0, 0.0, 0L, 0.0, 246);
                break;
            case 2:
                updated = BridgeConfig.copy$default(current, null, ((Boolean) value).booleanValue(), 0.0, 0.0, 0.0, 0L, 0.0, 250);
                break;
            default:
                throw new IllegalStateException("unknown kind " + this.kind);
        }
        // The state is set before sink runs, so it keeps the edit even if sink throws.
        this.config.setValue(updated);
        this.sink.invoke(updated);
        return Unit.INSTANCE;
    }
}
