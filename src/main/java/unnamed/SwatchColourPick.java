/*
 * Zero-argument callback that, for kind 1, passes its stored colour to onSelect and returns Unit;
 * any other kind throws IllegalStateException naming that kind.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Kind 1: a colour swatch of the profile editor, passing its colour to the row's callback. */
public final class SwatchColourPick implements Function0 {
    public final Function1 onSelect;
    public final long color;
    public final int kind;

    public SwatchColourPick(Function1 onSelect, long color, int kind) {
        this.onSelect = onSelect;
        this.color = color;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 1:
                // The long colour is boxed to a Long, because Function1.invoke takes an Object.
                this.onSelect.invoke(this.color);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("SwatchColourPick kind " + this.kind);
        }
    }
}
