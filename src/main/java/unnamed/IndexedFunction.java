package unnamed;

import android.content.res.Resources;

import kotlin.jvm.functions.Function1;

/**
 * Function1 whose behaviour is fixed by kind. Kind 18 is the dark-mode detector MainActivity gives
 * both system bar styles: true when the resources' ui mode has the night bit set.
 */
public final class IndexedFunction implements Function1 {
    public final int kind;

    public IndexedFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            // Any other night setting, undefined included, gives false, meaning light.
            case 18:
                // UI_MODE_NIGHT_MASK is 0x30 and UI_MODE_NIGHT_YES 0x20.
                return (((Resources) arg).getConfiguration().uiMode & 48) == 32;
            default:
                // Other kinds fail only when invoked, not when constructed.
                throw new IllegalStateException("IndexedFunction kind " + this.kind);
        }
    }
}
