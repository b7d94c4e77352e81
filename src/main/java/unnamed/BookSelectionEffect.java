/*
 * Runs a no-argument callback that acts on one save-book slot, with its behaviour fixed by kind at
 * construction. Kind 0 selects the slot when the book's manual list has an entry at index, and
 * otherwise saves to it. Kind 1 clears the book state and then saves. Both return Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import com.torledex.app.game.PlayMode;
import com.torledex.app.game.SaveBookData;

public final class BookSelectionEffect implements Function0 {

    public final MutableState bookState;

    public final MutableState selection;

    public final GameEngine callback;

    public final MutableState dialogState;

    public final CoroutineScope controller;

    public final int index;

    public final PlayMode scope;

    public final int kind;

    /**
     * Builds the kind 0 callback. Its parameter order differs from the other constructor, so each
     * state must be passed in its own position.
     */
    public BookSelectionEffect(final int index, final MutableState bookState, final MutableState selection, final GameEngine callback, final MutableState dialogState, final CoroutineScope controller, final PlayMode scope) {
        this.kind = 0;
        this.index = index;
        this.bookState = bookState;
        this.selection = selection;
        this.callback = callback;
        this.dialogState = dialogState;
        this.controller = controller;
        this.scope = scope;
        
    }

    /**
     * Builds the kind 1 callback, where callback, selection and dialogState come in a different
     * order than in the first constructor.
     */
    public BookSelectionEffect(final int index, final MutableState bookState, final GameEngine callback, final MutableState selection, final CoroutineScope controller, final PlayMode scope, final MutableState dialogState) {
        this.kind = 1;
        this.index = index;
        this.bookState = bookState;
        this.callback = callback;
        this.selection = selection;
        this.controller = controller;
        this.scope = scope;
        this.dialogState = dialogState;
        
    }

    @Override
    public final Object invoke() {
        final int kind = this.kind;
        final Unit a = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                final MutableState bookState = this.bookState;
                // getOrNull gives null both past the end and for a null entry, so index 3 on a
                // two-entry manual list falls through to saving. A null book value throws here.
                if (CollectionsKt.getOrNull(((SaveBookData)bookState.getValue()).manual, this.index) != null) {
                    final Integer value = this.index;
                    this.selection.setValue(value);
                }
                else {
                    GameScreenKt.saveToSlot(this.index, this.controller, this.callback, this.dialogState, this.bookState, this.scope);
                }
                return a;
            }
            default: {
                // Clears the book state before saving. Here selection fills the argument slot that
                // kind 0 fills with dialogState.
                this.bookState.setValue(null);
                GameScreenKt.saveToSlot(this.index, this.controller, this.callback, this.selection, this.dialogState, this.scope);
                return a;
            }
        }
    }
}
