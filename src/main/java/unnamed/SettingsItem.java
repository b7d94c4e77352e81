/*
 * Composable function object that stores every argument for UiComponents.showDetailCard and, when
 * the composer invokes it, calls that method once with those values. The constructor copies its
 * eleven arguments into final fields in order, so the same card is drawn on every invocation.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SettingsItem implements Function2 {
    public final String title;
    public final String subtitle;
    public final IconKind icon;
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean checked;
    public final String description;
    public final long timeoutMillis;
    public final int maxLines;
    public final int minLines;

    public SettingsItem(String str, String str2, IconKind iconSource, Function0 resultSuppler, Modifier modifier, boolean enabled, boolean checked, String str3, long j, int i, int i2) {
        this.title = str;
        this.subtitle = str2;
        this.icon = iconSource;
        this.onClick = resultSuppler;
        this.modifier = modifier;
        this.enabled = enabled;
        this.checked = checked;
        this.description = str3;
        this.timeoutMillis = j;
        this.maxLines = i;
        this.minLines = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument, the caller's change flags, is unboxed and ignored; the flags come
        // from maxLines instead.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Setting bit 0 of maxLines before updateChangedFlags turns it into the changed-flags
        // argument, while minLines is forwarded as the final argument.
        int changedValue = RecomposeScopeImplKt.updateChangedFlags(this.maxLines | 1);
        UiComponents.showDetailCard(this.title, this.subtitle, this.icon, this.onClick, this.modifier, this.enabled, this.checked, this.description, this.timeoutMillis, composer, changedValue, this.minLines);
        return Unit.INSTANCE;
    }
}
