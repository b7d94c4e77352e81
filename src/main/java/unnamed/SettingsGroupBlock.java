/*
 * Compose restart lambda: when invoked with a Composer, it calls UiComponents.showSettingsGroup
 * again with the arguments it captured. The second argument of invoke is ignored.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart block of UiComponents.showSettingsGroup: composes it again with the captured arguments. */
public final class SettingsGroupBlock implements Function2 {
    public final String title;
    public final boolean checked;
    public final Function1 onCheckedChange;
    public final String subtitle;
    public final boolean enabled;
    public final int changed;
    /**
     * Passed through unchanged as the defaults bitmask of the restarted call.
     */
    public final int defaults;

    public SettingsGroupBlock(String title, boolean checked, Function1 onCheckedChange, String subtitle,
            boolean enabled, int changed, int defaults) {
        this.title = title;
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        UiComponents.showSettingsGroup(this.title, this.checked, this.onCheckedChange, this.subtitle, this.enabled,
                (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
