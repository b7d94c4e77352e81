/*
 * Stores one showIcon call's glyph, colour, size and flags so Compose can rerun that call by
 * itself.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of UiComponents.showIcon: composes it again with the captured arguments. */
public final class IconBlock implements Function2 {
    public final IconKind icon;
    public final long color;
    public final float size;
    public final int changed;

    public IconBlock(IconKind icon, long color, float size, int changed) {
        this.icon = icon;
        this.color = color;
        this.size = size;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        // The composer comes from invoke's first argument and the second is ignored; the stored
        // flags, with their lowest force bit set, pass through updateChangedFlags.
        UiComponents.showIcon(this.icon, this.color, this.size, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
