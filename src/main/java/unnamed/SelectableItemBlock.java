/*
 * One showSelectableItem call's arguments are kept with its changed and defaults flags. invoke
 * replays that call with the Composer it is handed and ignores its second argument.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart block of UiComponents.showSelectableItem: composes it again with the captured arguments. */
public final class SelectableItemBlock implements Function2 {
    public final String title;
    public final List items;
    /**
     * selected is held as a plain Object and selection as a Set; both are forwarded untouched,
     * alongside items.
     */
    public final Object selected;
    public final Function1 onSelect;
    public final String subtitle;
    public final boolean enabled;
    public final Set selection;
    /**
     * invoke ORs 1 into it and passes the result through updateChangedFlags, while defaults goes
     * through as stored.
     */
    public final int changed;
    public final int defaults;

    public SelectableItemBlock(String title, List items, Object selected, Function1 onSelect, String subtitle,
            boolean enabled, Set selection, int changed, int defaults) {
        this.title = title;
        this.items = items;
        this.selected = selected;
        this.onSelect = onSelect;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.selection = selection;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        // The arguments are forwarded in constructor order, with the Composer and the two flag
        // ints appended last.
        UiComponents.showSelectableItem(this.title, this.items, this.selected, this.onSelect, this.subtitle,
                this.enabled, this.selection, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
