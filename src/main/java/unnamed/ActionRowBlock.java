/*
 * Holds the arguments of one showActionRow call. When Compose invokes it with a composer on
 * recomposition, it repeats that call with the same title, handler, modifier, icon, flags and
 * subtitle.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart block of UiComponents.showActionRow: composes it again with the captured arguments. */
public final class ActionRowBlock implements Function2 {
    public final String title;
    public final Function0 onClick;
    public final Modifier modifier;
    public final IconKind icon;
    public final boolean active;
    public final boolean highlighted;
    public final boolean enabled;
    public final String subtitle;
    public final int changed;
    public final int defaults;

    public ActionRowBlock(String title, Function0 onClick, Modifier modifier, IconKind icon, boolean active,
            boolean highlighted, boolean enabled, String subtitle, int changed, int defaults) {
        this.title = title;
        this.onClick = onClick;
        this.modifier = modifier;
        this.icon = icon;
        this.active = active;
        this.highlighted = highlighted;
        this.enabled = enabled;
        this.subtitle = subtitle;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        // The changed flags get the low bit set and pass through updateChangedFlags, marking this
        // a forced recomposition; defaults is passed on unchanged.
        UiComponents.showActionRow(this.title, this.onClick, this.modifier, this.icon, this.active, this.highlighted,
                this.enabled, this.subtitle, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
