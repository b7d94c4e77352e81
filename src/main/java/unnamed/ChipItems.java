package unnamed;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * The chips of UiComponents.showSelectableItem (kind 2), laid out by its flow row: one chip per
 * (value, label) pair, selected when its value equals the selected one; a tap reports the value.
 */
public final class ChipItems implements Function3 {
    public final List items;
    public final Object selected;
    public final Function1 onSelect;
    public final int kind;

    public ChipItems(List items, Object selected, Function1 onSelect, int kind) {
        this.items = items;
        this.selected = selected;
        this.onSelect = onSelect;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // The composer may skip the whole row only when the changed bits report no change and bit
        // 0 does not force a run.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            Function1 onSelect = this.onSelect;
            // Every item must be a Pair of a value and a String label, or the casts throw.
            for (Object item : this.items) {
                Pair pair = (Pair) item;
                Object value = pair.getFirst();
                // Each chip remembers its own click, rebuilt when the callback or its value changes.
                boolean invalid = composer.changedInstance(onSelect) | composer.changed(value);
                // Slots are read in call order, so each chip must make the same remember calls in
                // the same order on every composition.
                Object onClick = composer.rememberedValue();
                if (invalid || onClick == Composer.Companion.getEmpty()) {
                    onClick = (kotlin.jvm.functions.Function0) () -> onSelect.invoke(value);
                    composer.updateRememberedValue(onClick);
                }
                // Default mask 4 leaves enabled at its default, true.
                UiComponents.showStatusText((String) pair.getSecond(), Intrinsics.areEqual(value, this.selected), true,
                        (kotlin.jvm.functions.Function0) onClick, composer, 0, 4);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
