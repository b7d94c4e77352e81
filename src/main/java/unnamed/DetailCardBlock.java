/*
 * Holds every argument of one UiComponents.showDetailCard call. When Compose invokes it with a
 * Composer, it calls showDetailCard again with those same values, so the card can be recomposed
 * without its caller.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart block of UiComponents.showDetailCard: composes it again with the captured arguments. */
public final class DetailCardBlock implements Function2 {
    public final String title;
    public final String description;
    public final IconKind icon;
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean selected;
    public final boolean enabled;
    public final String tag;
    public final long accent;
    /**
     * changed and defaults are the bit masks the first call received; they are handed back so the
     * restarted call reads the same parameter states.
     */
    public final int changed;
    public final int defaults;

    public DetailCardBlock(String title, String description, IconKind icon, Function0 onClick, Modifier modifier,
            boolean selected, boolean enabled, String tag, long accent, int changed, int defaults) {
        this.title = title;
        this.description = description;
        this.icon = icon;
        this.onClick = onClick;
        this.modifier = modifier;
        this.selected = selected;
        this.enabled = enabled;
        this.tag = tag;
        this.accent = accent;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        // The saved changed mask has 1 ORed in and goes through updateChangedFlags before reuse;
        // the second argument of invoke is ignored, and the result is always Unit.
        UiComponents.showDetailCard(this.title, this.description, this.icon, this.onClick, this.modifier,
                this.selected, this.enabled, this.tag, this.accent, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
