/*
 * Menu or editor action that works on shared state: a list used as an undo stack of MapDesign
 * values, the current design state and a message state. The kind fixed at construction decides
 * what invoke does. The two three-argument constructors differ only in parameter order and produce
 * kind 8 and kind 10, so swapping the argument order changes the command. Navigation kinds
 * delegate to StateMachine.navigate with a target FlowStep, while undo and clear edit the design
 * directly and post a short message.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import com.torledex.model.game.MapDesign;

public final class EditorCommand implements Function0 {
    public final int kind;
    public final SnapshotStateList undoStack;
    public final MutableState messageState;
    public final MutableState designState;

    public EditorCommand(MutableState designState, MutableState messageState, SnapshotStateList undoStack) {
        // This overload always produces the cancel command (kind 8).
        this.kind = 8;
        this.designState = designState;
        this.messageState = messageState;
        this.undoStack = undoStack;
    }

    /**
     * The order (design, stack, message) yields kind 10, which falls to the default branch of
     * invoke and clears the design.
     */
    public EditorCommand(MutableState designState, SnapshotStateList undoStack, MutableState messageState) {
        this.kind = 10;
        this.designState = designState;
        this.undoStack = undoStack;
        this.messageState = messageState;
    }

    /**
     * Any kind is accepted; values outside 0 to 9 behave as clear.
     */
    public EditorCommand(SnapshotStateList undoStack, MutableState designState, MutableState messageState, int kind) {
        this.kind = kind;
        this.undoStack = undoStack;
        this.designState = designState;
        this.messageState = messageState;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        // PLAYERS is held in a local because kinds 1 and 7 both navigate to it.
        FlowStep players = FlowStep.PLAYERS;
        Unit unit = Unit.INSTANCE;
        SnapshotStateList undoStack = this.undoStack;
        MutableState messageState = this.messageState;
        MutableState designState = this.designState;
        // kinds 0-7 open a step, 8 cancels the pending step, 9 undoes, anything else clears the design
        switch (kind) {
            case 0:
                StateMachine.navigate(undoStack, designState, messageState, FlowStep.MAP_CREATOR);
                return unit;
            case 1:
                StateMachine.navigate(undoStack, designState, messageState, players);
                return unit;
            case 2:
                StateMachine.navigate(undoStack, designState, messageState, FlowStep.SESSIONS);
                return unit;
            case 3:
                StateMachine.navigate(undoStack, designState, messageState, FlowStep.TUNING);
                return unit;
            case 4:
                StateMachine.navigate(undoStack, designState, messageState, FlowStep.DIAGNOSTICS);
                return unit;
            case 5:
                StateMachine.navigate(undoStack, designState, messageState, FlowStep.AR_SPIKE);
                return unit;
            case 6:
                StateMachine.navigate(undoStack, designState, messageState, FlowStep.SETTINGS);
                return unit;
            case 7:
                StateMachine.navigate(undoStack, designState, messageState, players);
                return unit;
            case 8:
                // Both states are nulled before the step is popped, so nothing stale survives a
                // cancel (AppRoot's back on the safety tips).
                designState.setValue(null);
                messageState.setValue(null);
                StateMachine.back(undoStack);
                return unit;
            case 9:
                // Undo on an empty stack does nothing and leaves the message untouched. Otherwise
                // the last element is removed and becomes the current design; with a stack of [A,
                // B], the design becomes B and the stack becomes [A].
                if (!undoStack.isEmpty()) {
                    designState.setValue((MapDesign) undoStack.remove(undoStack.size() - 1));
                    messageState.setValue("Undone");
                }
                return unit;
            default:
                // The current value must be a MapDesign, or the cast fails. The cleared copy, not
                // the old design, is what goes to MapDesigner.pushHistory along with the undo
                // stack and design state, and only then is Cleared posted.
                MapDesign value = (MapDesign) designState.getValue();
                EmptyList obstacles = EmptyList.INSTANCE;
                MapDesigner.pushHistory(undoStack, designState, MapDesign.copy(value, null, null, obstacles, obstacles, obstacles, 0L, 483));
                messageState.setValue("Cleared");
                return unit;
        }
    }
}
