/*
 * Compose restart lambda that calls showTitledIcon again with the captured title, colour, icon and
 * flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of UiComponents.showTitledIcon: composes it again with the captured arguments. */
public final class TitledIconBlock implements Function2 {
    public final String title;
    public final long color;
    public final IconKind icon;
    public final int changed;
    public final int defaults;

    public TitledIconBlock(String title, long color, IconKind icon, int changed, int defaults) {
        this.title = title;
        this.color = color;
        this.icon = icon;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        // OR-ing 1 into the changed flags sets Compose's force bit, so the restarted call
        // recomposes rather than skipping; defaults pass through unchanged.
        UiComponents.showTitledIcon(this.title, this.color, this.icon, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
