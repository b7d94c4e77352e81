package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The slider's change callback (kind 0): hands the new Float position on as a Double. */
public final class ValueChange implements Function1 {
    public final Function1 onValueChange;
    public final int kind;

    public ValueChange(Function1 onValueChange, int kind) {
        this.onValueChange = onValueChange;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        this.onValueChange.invoke(Double.valueOf(((Float) value).floatValue()));
        return Unit.INSTANCE;
    }
}
