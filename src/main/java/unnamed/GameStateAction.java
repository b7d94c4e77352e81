/*
 * Runs one navigation action, chosen by start, each time it is invoked. Codes 0 to 3 clear
 * flagHolder and call StateMachine.navigate toward a fixed flow step. Any other code sets the
 * flag, pops the last step from stateSet, pushes the pending step from phaseHolder and runs the
 * pending task from taskHolder. The holders and list are the objects passed in, so every change is
 * visible to other code holding them.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
public final class GameStateAction implements Function0 {
    public final int start;
    public final SnapshotStateList stateSet;
    public final MutableState flagHolder;
    public final MutableState phaseHolder;
    public final MutableState taskHolder;

    /**
     * Fixes start at 4, so invoke always takes the default branch.
     */
    public GameStateAction(MutableState flagHolder, MutableState phaseHolder, MutableState taskHolder, SnapshotStateList stateSet) {
        this.start = 4;
        this.stateSet = stateSet;
        this.flagHolder = flagHolder;
        this.phaseHolder = phaseHolder;
        this.taskHolder = taskHolder;
    }

    /**
     * Any start outside 0 to 3, including negative values, also reaches the default branch.
     */
    public GameStateAction(MutableState flagHolder, SnapshotStateList stateSet, MutableState phaseHolder, MutableState taskHolder, int start) {
        this.start = start;
        this.stateSet = stateSet;
        this.flagHolder = flagHolder;
        this.phaseHolder = phaseHolder;
        this.taskHolder = taskHolder;
    }

    @Override
    public final Object invoke() {
        FlowStep flowStep;
        switch (this.start) {
            case 0:
                // Each of cases 0 to 3 clears the flag before navigating: case 0 targets
                // PLAY_SELECT, and cases 1 to 3 all target CALIBRATION.
                this.flagHolder.setValue(null);
                StateMachine.navigate(this.stateSet, this.phaseHolder, this.taskHolder, FlowStep.PLAY_SELECT);
                break;
            case 1:
                this.flagHolder.setValue(null);
                StateMachine.navigate(this.stateSet, this.phaseHolder, this.taskHolder, FlowStep.CALIBRATION);
                break;
            case 2:
                this.flagHolder.setValue(null);
                StateMachine.navigate(this.stateSet, this.phaseHolder, this.taskHolder, FlowStep.CALIBRATION);
                break;
            case 3:
                this.flagHolder.setValue(null);
                StateMachine.navigate(this.stateSet, this.phaseHolder, this.taskHolder, FlowStep.CALIBRATION);
                break;
            default:
                // Drops the current step, then applies the pending step and runs the pending task.
                this.flagHolder.setValue(true);
                // Expects at least one step in stateSet, because getLastIndex gives -1 for an
                // empty list.
                this.stateSet.remove(CollectionsKt.getLastIndex(this.stateSet));
                flowStep = (FlowStep) this.phaseHolder.getValue();
                // A null pending step makes this branch a plain pop with nothing pushed.
                if (flowStep != null) {
                    this.stateSet.add(flowStep);
                }
                // Clears the pending step after use so a later invoke does not push it again.
                this.phaseHolder.setValue(null);
                Function0 resultSupplier = (Function0) this.taskHolder.getValue();
                if (resultSupplier != null) {
                    resultSupplier.invoke();
                }
                // Clears the task after running it so the same task is not run twice.
                this.taskHolder.setValue(null);
                break;
        }
        return Unit.INSTANCE;
    }
}
