package unnamed;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A colour cell of the avatar editor: selects its palette index for painting. */
public final class PaletteIndexPick implements Function0 {
    public final int index;
    public final MutableIntState selectedIndex;

    public PaletteIndexPick(int index, MutableIntState selectedIndex) {
        this.index = index;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final Object invoke() {
        // Sets the index as given, with no check against the current palette size.
        this.selectedIndex.setIntValue(this.index);
        return Unit.INSTANCE;
    }
}
