/*
 * Captures every argument of one call to a shared-signature composable so Compose can run that
 * call again on recomposition. invoke reruns showIconLabel when kind is 0 and showActionButton
 * otherwise.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart block of UiComponents.showIconLabel (kind 0) or showActionButton (kind 1), which share
 * their parameters: composes it again with the captured arguments.
 */
public final class ActionButtonBlock implements Function2 {
    public final String title;
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final IconKind icon;
    public final long color;
    /**
     * The caller's change flags as they were at capture; invoke adjusts them before reuse.
     */
    public final int changed;
    public final int defaults;
    public final int kind;

    public ActionButtonBlock(String title, Function0 onClick, Modifier modifier, boolean enabled, IconKind icon, long color,
            int changed, int defaults, int kind) {
        this.title = title;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.icon = icon;
        this.color = color;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        // Setting the low bit marks the rerun as forced, and updateChangedFlags converts the
        // stored flags for reuse.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Any kind other than 0, not only 1, goes to showActionButton.
        if (this.kind == 0) {
            UiComponents.showIconLabel(this.title, this.onClick, this.modifier, this.enabled, this.icon, this.color,
                    (Composer) composer, changed, this.defaults);
        } else {
            UiComponents.showActionButton(this.title, this.onClick, this.modifier, this.enabled, this.icon, this.color,
                    (Composer) composer, changed, this.defaults);
        }
        return Unit.INSTANCE;
    }
}
