/*
 * Sets an OnBackPressedCallback enabled only when negate is false and the condition supplies true.
 */
package unnamed;
import androidx.activity.OnBackPressedCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EnabledConsumer extends kotlin.jvm.internal.Lambda implements Function1 {
    public final boolean negate;
    public final ResultSupplier condition;

    public EnabledConsumer(boolean negate, ResultSupplier condition) {
        super(1);
        this.negate = negate;
        this.condition = condition;
    }

    @Override
    public final Object invoke(Object obj) {
        ((OnBackPressedCallback) obj).setEnabled(!negate && (Boolean) condition.provide());
        return Unit.INSTANCE;
    }
}
