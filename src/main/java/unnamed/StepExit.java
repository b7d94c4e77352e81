package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Leaving a step. Kind 0 finishes the calibration and goes on to the step it was opened for, if
 * any; kind 1 goes back and drops a pending step; kind 2 closes the player editor and bumps the
 * profile counter so the players are read again.
 */
public final class StepExit implements Function0 {
    public final SnapshotStateList backStack;
    public final Object state;
    public final int kind;

    public StepExit(SnapshotStateList backStack, Object state, int kind) {
        this.backStack = backStack;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                MutableState returnStep = (MutableState) this.state;
                // The return step is read and cleared before the pop, so a later calibration
                // starts with no step to return to.
                FlowStep next = (FlowStep) returnStep.getValue();
                returnStep.setValue(null);
                // Pops the calibration step, then pushes the saved step in its place. With none
                // saved, the step below is shown.
                StateMachine.back(this.backStack);
                if (next != null) {
                    this.backStack.add(next);
                }
                return Unit.INSTANCE;
            }
            case 1:
                ((MutableState) this.state).setValue(null);
                StateMachine.back(this.backStack);
                return Unit.INSTANCE;
            case 2: {
                MutableIntState profiles = (MutableIntState) this.state;
                // Bumped before the pop. The count only goes up, so each close is seen as a
                // change.
                profiles.setIntValue(profiles.getIntValue() + 1);
                StateMachine.back(this.backStack);
                return Unit.INSTANCE;
            }
            default:
                // Only kinds 0-2 exist. A state of the wrong type for its kind fails the cast.
                throw new IllegalStateException("StepExit kind " + this.kind);
        }
    }
}
