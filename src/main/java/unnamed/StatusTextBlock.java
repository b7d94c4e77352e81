/*
 * Holds the arguments of one showStatusText call so that the Compose runtime can run that same
 * call again when its scope is invalidated.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart block of UiComponents.showStatusText: composes it again with the captured arguments. */
public final class StatusTextBlock implements Function2 {
    public final String title;
    public final boolean selected;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changed;
    public final int defaults;

    public StatusTextBlock(String title, boolean selected, boolean enabled, Function0 onClick, int changed,
            int defaults) {
        this.title = title;
        this.selected = selected;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        // OR-ing 1 into the changed flags sets the force bit so the restarted call recomposes, and
        // updateChangedFlags converts the captured flags for the restart; the defaults mask is
        // passed through unchanged.
        UiComponents.showStatusText(this.title, this.selected, this.enabled, this.onClick, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
