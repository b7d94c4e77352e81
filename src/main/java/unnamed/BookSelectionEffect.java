package unnamed;

import kotlin.jvm.functions.Function0;
import com.torledex.app.game.SaveBookData;

/**
 * A no-argument action for one slot index; kind picks between the two constructors' meanings.
 */
public final class BookSelectionEffect implements Function0 {

    public final ty0 bookState;

    public final ty0 selection;

    public final GameEngine callback;

    public final ty0 dialogState;

    public final BookController controller;

    public final int index;

    public final PlayMode scope;

    public final int kind;

    public BookSelectionEffect(final int index, final ty0 bookState, final ty0 selection, final GameEngine callback, final ty0 dialogState, final BookController controller, final PlayMode scope) {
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
     * Same fields as the first constructor, with a different parameter order; kind 1 takes the
     * default branch.
     */
    public BookSelectionEffect(final int index, final ty0 bookState, final GameEngine callback, final ty0 selection, final BookController controller, final PlayMode scope, final ty0 dialogState) {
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
    public final Object provide() {
        final int kind = this.kind;
        final k12 a = k12.a;
        switch (kind) {
            case 0: {
                final ty0 bookState = this.bookState;
                // An occupied manual slot is only selected; an empty one, or an index outside the
                // list, is saved straight away.
                if (ListUtils.m0(this.index, ((SaveBookData)bookState.getValue()).manual) != null) {
                    final Integer value = this.index;
                    this.selection.setValue(value);
                }
                else {
                    GameScreenKt.saveToSlot(this.index, this.controller, this.callback, this.dialogState, this.bookState, this.scope);
                }
                return a;
            }
            default: {
                // Clears the book state before saving; note that here selection and dialogState
                // are passed in swapped positions compared with case 0.
                this.bookState.setValue(null);
                GameScreenKt.saveToSlot(this.index, this.controller, this.callback, this.selection, this.dialogState, this.scope);
                return a;
            }
        }
    }
}
