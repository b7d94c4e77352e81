/*
 * Each instance replays one composable call with arguments captured at construction; kind, set by
 * which constructor is used, picks the call, and the slots first to fifth plus flag are read back
 * with the casts that constructor implies.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart block of UiComponents.showLabeledIcon (kind 0) or showNavigationBar (kind 1): composes
 * it again with the captured arguments.
 */
public final class ButtonBlock implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean flag;
    public final Object fifth;
    /**
     * The flags captured from the original call; the composer's own int argument to invoke is
     * ignored in their favour.
     */
    public final int changed;

    public ButtonBlock(String label, Function0 onClick, Modifier modifier, boolean enabled, IconKind icon, int changed) {
        this.kind = 0;
        this.first = label;
        this.second = onClick;
        this.third = modifier;
        this.flag = enabled;
        this.fifth = icon;
        this.changed = changed;
    }

    public ButtonBlock(Function0 onBack, Function0 onHome, String nextLabel, boolean nextEnabled, Function0 onNext, int changed) {
        this.kind = 1;
        this.first = onBack;
        this.second = onHome;
        this.third = nextLabel;
        this.flag = nextEnabled;
        this.fifth = onNext;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        // Bit 0 is ORed in before updateChangedFlags, so a captured 6 is passed on as 7 before
        // normalising.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        if (this.kind == 0) {
            UiComponents.showLabeledIcon((String) this.first, (Function0) this.second, (Modifier) this.third, this.flag,
                    (IconKind) this.fifth, (Composer) composer, changed);
        } else {
            UiComponents.showNavigationBar((Function0) this.first, (Function0) this.second, (String) this.third, this.flag,
                    (Function0) this.fifth, (Composer) composer, changed);
        }
        return Unit.INSTANCE;
    }
}
