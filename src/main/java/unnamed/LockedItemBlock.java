/*
 * Holds every argument of one showLockedItem call and, when invoked with a Composer, calls
 * showLockedItem again with them, so the item can be recomposed on its own.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;

/** Restart block of UiComponents.showLockedItem: composes it again with the captured arguments. */
public final class LockedItemBlock implements Function2 {
    public final String title;
    public final Modifier modifier;
    public final String subtitle;
    public final boolean unlocked;
    public final String statusLabel;
    public final long accent;
    public final Function3 badge;
    /**
     * The caller's changed bitmask; invoke ORs in bit 1 and passes it through updateChangedFlags
     * before recomposing.
     */
    public final int changed;
    /**
     * Bitmask of the defaulted parameters the caller left out, passed back unchanged so the same
     * defaults apply again.
     */
    public final int defaults;

    public LockedItemBlock(String title, Modifier modifier, String subtitle, boolean unlocked, String statusLabel,
            long accent, Function3 badge, int changed, int defaults) {
        this.title = title;
        this.modifier = modifier;
        this.subtitle = subtitle;
        this.unlocked = unlocked;
        this.statusLabel = statusLabel;
        this.accent = accent;
        this.badge = badge;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        // The Composer comes from the first argument; the second is ignored.
        UiComponents.showLockedItem(this.title, this.modifier, this.subtitle, this.unlocked, this.statusLabel,
                this.accent, this.badge, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
