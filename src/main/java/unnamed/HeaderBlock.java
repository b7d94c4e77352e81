/*
 * Captures the arguments of one showHeader call so Compose can compose that header again by
 * itself: invoke takes the composer as its first argument, ignores the second, and replays the
 * stored values.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;

/** Restart block of UiComponents.showHeader: composes it again with the captured arguments. */
public final class HeaderBlock implements Function2 {
    public final String title;
    public final String message;
    public final Function0 onDismiss;
    public final IconKind icon;
    public final long accent;
    public final float maxWidth;
    public final Function3 extras;
    public final Function3 actions;
    /**
     * Flags of the call that set up this block; every replay starts from them again.
     */
    public final int changed;

    public HeaderBlock(String title, String message, Function0 onDismiss, IconKind icon, long accent, float maxWidth,
            Function3 extras, Function3 actions, int changed) {
        this.title = title;
        this.message = message;
        this.onDismiss = onDismiss;
        this.icon = icon;
        this.accent = accent;
        this.maxWidth = maxWidth;
        this.extras = extras;
        this.actions = actions;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        // ORing 1 sets the lowest changed bit, which Compose reads as a forced recomposition, and
        // updateChangedFlags rewrites the flags for the new call.
        UiComponents.showHeader(this.title, this.message, this.onDismiss, this.icon, this.accent, this.maxWidth,
                this.extras, this.actions, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
