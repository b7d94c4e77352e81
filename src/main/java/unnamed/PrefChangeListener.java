package unnamed;

import androidx.compose.runtime.MutableState;

import com.torledex.app.session.AppPrefs;
import com.torledex.model.config.ConfigSet;
import com.torledex.model.config.RecordingConfig;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A settings edit from the Settings screen; kind picks the preference. Kinds 3 and 5 to 10 save
 * one AppPrefs field (3 game speed, 5 graphics, 6 glow, 7 scanlines, 8 triple-tap hint, 9 control,
 * 10 mods) and publish the saved prefs to state. Kind 4 turns session recording on or off in the
 * recording config, which is applied, written to configs.json and published to state.
 */
public final class PrefChangeListener implements Function1 {
    public final MutableState state;
    public final SessionController controller;
    public final int kind;

    public PrefChangeListener(MutableState state, SessionController controller, int kind) {
        this.state = state;
        this.controller = controller;
        this.kind = kind;
    }

    /**
     * Same as the other constructor with the first two arguments swapped.
     */
    public PrefChangeListener(SessionController controller, MutableState state, int kind) {
        this(state, controller, kind);
    }

    @Override
    public final Object invoke(Object value) {
        SessionController controller = this.controller;
        AppPrefs prefs = controller.prefs;
        // The masks are AppPrefs.copy's: every field but the edited one is kept.
        switch (this.kind) {
            case 3:
                // For kind 3 the value must be a Double and for the boolean kinds a Boolean; any
                // other type throws ClassCastException.
                controller.savePrefs(AppPrefs.copy(prefs, null, false, false, null, false, ((Double) value).doubleValue(), false, false, false, 3967));
                break;
            case 4: {
                boolean enabled = ((Boolean) value).booleanValue();
                ConfigSet config = controller.config;
                // Only the recording config's enabled field is changed; the other config parts are
                // kept.
                ConfigSet updated = ConfigSet.copy$default(config, null, null, null, RecordingConfig.copy(config.recording, enabled, null, 0, 0, 0, false, 1588), 7);
                controller.applyConfig(updated);
                // Like savePrefs: the applied config stays in force when the file cannot be written.
                try {
                    controller.configStore.saveConfigs(updated);
                } catch (IOException e) {
                }
                // Publishes the applied config's flag rather than the requested one, so state
                // shows what is in force.
                this.state.setValue(Boolean.valueOf(controller.config.recording.enabled));
                return Unit.INSTANCE;
            }
            case 5:
                controller.savePrefs(AppPrefs.copy(prefs, (ColorTheme) value, false, false, null, false, 0.0d, false, false, false, 4094));
                break;
            case 6:
                controller.savePrefs(AppPrefs.copy(prefs, null, false, ((Boolean) value).booleanValue(), null, false, 0.0d, false, false, false, 4079));
                break;
            case 7:
                controller.savePrefs(AppPrefs.copy(prefs, null, ((Boolean) value).booleanValue(), false, null, false, 0.0d, false, false, false, 4087));
                break;
            case 8:
                controller.savePrefs(AppPrefs.copy(prefs, null, false, false, null, false, 0.0d, false, false, ((Boolean) value).booleanValue(), 3071));
                break;
            case 9:
                controller.savePrefs(AppPrefs.copy(prefs, null, false, false, (InputMode) value, false, 0.0d, false, false, false, 4063));
                // Any input mode other than TOUCH selects ARCore tracking. It runs after the save,
                // so the saved prefs already hold the new mode.
                controller.setControllerMode(value == InputMode.TOUCH ? TrackingSource.TOUCH : TrackingSource.ARCORE);
                break;
            case 10:
                controller.savePrefs(AppPrefs.copy(prefs, null, false, false, null, ((Boolean) value).booleanValue(), 0.0d, false, false, false, 4031));
                break;
            default:
                // Unknown kinds throw rather than silently ignoring an edit.
                throw new IllegalStateException("PrefChangeListener kind " + this.kind);
        }
        // Publishes what savePrefs left in controller.prefs, not the copy built here.
        this.state.setValue(controller.prefs);
        return Unit.INSTANCE;
    }
}
