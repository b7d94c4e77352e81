package unnamed;

import kotlin.jvm.functions.Function0;
import com.torledex.model.game.MapDesign;

/**
 * Command object whose behaviour is fixed by kind; each constructor sets its own kind, so the
 * argument order chooses the action.
 */
public final class EditorCommand implements Function0 {
    public final int kind;
    public final ActiveSet undoStack;
    public final ValueHolder messageState;
    public final ValueHolder designState;

    public EditorCommand(ValueHolder designState, ValueHolder messageState, ActiveSet undoStack) {
        // This overload always produces the reset command.
        this.kind = 8;
        this.designState = designState;
        this.messageState = messageState;
        this.undoStack = undoStack;
    }

    public EditorCommand(ValueHolder designState, ActiveSet undoStack, ValueHolder messageState) {
        // This overload always produces the clear-design command.
        this.kind = 10;
        this.designState = designState;
        this.undoStack = undoStack;
        this.messageState = messageState;
    }

    /**
     * Only this overload takes an explicit kind, used for step opening (0-7) and undo (9).
     */
    public EditorCommand(ActiveSet undoStack, ValueHolder designState, ValueHolder messageState, int kind) {
        this.kind = kind;
        this.undoStack = undoStack;
        this.designState = designState;
        this.messageState = messageState;
    }

    @Override
    public final Object provide() {
        int kind = this.kind;
        FlowStep players = FlowStep.PLAYERS;
        Unit unit = Unit.INSTANCE;
        ActiveSet undoStack = this.undoStack;
        ValueHolder messageState = this.messageState;
        ValueHolder designState = this.designState;
        // kinds 0-7 open a step, 8 resets the editor, 9 undoes, anything else clears the design
        switch (kind) {
            case 0:
                StateMachine.openStep(undoStack, designState, messageState, FlowStep.MAP_CREATOR);
                return unit;
            case 1:
                // Kinds 1 and 7 both open the PLAYERS step.
                StateMachine.openStep(undoStack, designState, messageState, players);
                return unit;
            case 2:
                StateMachine.openStep(undoStack, designState, messageState, FlowStep.SESSIONS);
                return unit;
            case 3:
                StateMachine.openStep(undoStack, designState, messageState, FlowStep.TUNING);
                return unit;
            case 4:
                StateMachine.openStep(undoStack, designState, messageState, FlowStep.DIAGNOSTICS);
                return unit;
            case 5:
                StateMachine.openStep(undoStack, designState, messageState, FlowStep.AR_SPIKE);
                return unit;
            case 6:
                StateMachine.openStep(undoStack, designState, messageState, FlowStep.SETTINGS);
                return unit;
            case 7:
                StateMachine.openStep(undoStack, designState, messageState, players);
                return unit;
            case 8:
                // Design and message are nulled before the history is cleared, so nothing stale
                // survives a reset.
                designState.setValue(null);
                messageState.setValue(null);
                StateMachine.clearHistory(undoStack);
                return unit;
            case 9:
                // Undo on an empty stack does nothing and leaves the message unchanged.
                if (!undoStack.isEmpty()) {
                    // Pops the newest entry from the end of the list, so the stack grows by
                    // appending.
                    designState.setValue((MapDesign) undoStack.remove(undoStack.size() - 1));
                    messageState.setValue("Undone");
                }
                return unit;
            default:
                MapDesign value = (MapDesign) designState.getValue();
                EmptyList obstacles = EmptyList.INSTANCE;
                // Clearing goes through pushHistory, so the cleared design can itself be undone.
                MapDesigner.pushHistory(undoStack, designState, MapDesign.copyWithDefaults(value, null, null, obstacles, obstacles, obstacles, 0L, 483));
                messageState.setValue("Cleared");
                return unit;
        }
    }
}
