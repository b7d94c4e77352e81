/*
 * Compose content lambda that can draw one of two components, chosen by which constructor built
 * it. The first constructor sets kind 1 and leads to UiComponents.showNavigationBar; the second
 * sets kind 0 and leads to UiComponents.showLabeledIcon. The dependency and callback fields hold
 * different types in each case, and invoke() casts them according to kind. In both branches the
 * stored flags get bit 0 set and pass through RecomposeScopeImplKt.updateChangedFlags before
 * becoming the component's changed mask.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
public final class ConditionalInvoker implements Function2 {
    /**
     * Set to 0 or 1 by the constructors; invoke() casts dependency and callback according to this
     * value, so it must match the constructor that filled them.
     */
    public final int kind;
    public final String tag;
    public final Function0 first;
    public final Object dependency;
    public final boolean enabled;
    public final Object callback;
    public final int flags;

    public ConditionalInvoker(Function0 supplier, Function0 supplier2,
                              String tag, boolean enabled, Function0 supplier3, int flags) {
        this.kind = 1;
        this.first = supplier;
        this.dependency = supplier2;
        this.tag = tag;
        this.enabled = enabled;
        this.callback = supplier3;
        this.flags = flags;
    }

    public ConditionalInvoker(String tag, Function0 supplier, Modifier chainableRule,
                              boolean enabled, IconKind icon, int flags) {
        this.kind = 0;
        this.tag = tag;
        this.first = supplier;
        this.dependency = chainableRule;
        this.enabled = enabled;
        this.callback = icon;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        int kindValue = this.kind;
        Unit unit = Unit.INSTANCE;
        int flagsValue = this.flags;
        Object callbackValue = this.callback;
        Object dependencyValue = this.dependency;
        switch (kindValue) {
            case 0:
                Modifier chainableRule = (Modifier) dependencyValue;
                IconKind icon = (IconKind) callbackValue;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                // For example, flags 4 becomes 5 before it goes through updateChangedFlags; the
                // changed argument passed to invoke is read but not used.
                int changedBits = flagsValue | 1;
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits);
                UiComponents.showLabeledIcon(tag, first, chainableRule, enabled, icon, composer, iUpdateChangedFlags);
                break;
            // Every kind other than 0 lands here, and only the first constructor produces one (1).
            default:
                Function0 supplier = (Function0) dependencyValue;
                Function0 supplier2 = (Function0) callbackValue;
                Composer composer2 = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                int changedBits2 = flagsValue | 1;
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changedBits2);
                UiComponents.showNavigationBar(first, supplier, tag, enabled, supplier2, composer2, iUpdateChangedFlags2);
                break;
        }
        // Both branches return Unit.INSTANCE, because Function2 requires an Object result.
        return unit;
    }
}
