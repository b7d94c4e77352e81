/*
 * Holds the modifier and change flags of one call, so that the divider can be composed again on a
 * later pass with the composer given to invoke.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of UiComponents.showDivider (kind 1): composes it again with the captured modifier. */
public final class DividerBlock implements Function2 {
    public final Modifier modifier;
    public final int changed;
    public final int kind;

    public DividerBlock(Modifier modifier, int changed, int kind) {
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        // The second argument is ignored, and 1 is ORed into the captured flags before
        // updateChangedFlags.
        UiComponents.showDivider(this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
