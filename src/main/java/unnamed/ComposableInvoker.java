/*
 * Stores the arguments of a status-text composable. It replays them as a two-argument function of
 * a Composer and an Integer, calling UiComponents.showStatusText with the stored values.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
public final class ComposableInvoker implements Function2 {
    public final String tag;
    public final boolean enabled;
    public final boolean clickable;
    public final Function0 content;
    public final int changed;
    public final int flags;

    public ComposableInvoker(String tag, boolean enabled, boolean clickable, Function0 content, int changed, int flags) {
        this.tag = tag;
        this.enabled = enabled;
        this.clickable = clickable;
        this.content = content;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The stored changed mask has bit 1 ORed in before RecomposeScopeImplKt.updateChangedFlags
        // converts it. The flags value is passed through unchanged.
        UiComponents.showStatusText(this.tag, this.enabled, this.clickable, this.content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
        return Unit.INSTANCE;
    }
}
