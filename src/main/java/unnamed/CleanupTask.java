/*
 * Zero-argument callback that calls StateMachine.back on the snapshot list it was built with and
 * then returns Unit. Every case of the switch on kind, default included, makes that same call.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
public final class CleanupTask implements Function0 {

    public final int kind;
    public final SnapshotStateList scope;

    /**
     * Takes the list first and the kind second, the reverse of field order. Any kind value is
     * accepted, since values outside 0 to 12 fall to default.
     */
    public CleanupTask(SnapshotStateList activeSet, int i) {
        this.kind = i;
        this.scope = activeSet;
    }

    @Override // unnamed.ResultSupplier
    public final Object invoke() {
        // Unit.INSTANCE is returned so that callers treating this as a Kotlin Function0 get a
        // non-null result.
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        SnapshotStateList activeSet = this.scope;
        switch (i) {
            case 0:
                StateMachine.back(activeSet);
                return unit;
            case 1:
                StateMachine.back(activeSet);
                return unit;
            case 2:
                StateMachine.back(activeSet);
                return unit;
            case 3:
                StateMachine.back(activeSet);
                return unit;
            case 4:
                StateMachine.back(activeSet);
                return unit;
            case 5:
                StateMachine.back(activeSet);
                return unit;
            case 6:
                StateMachine.back(activeSet);
                return unit;
            case 7:
                StateMachine.back(activeSet);
                return unit;
            case 8:
                StateMachine.back(activeSet);
                return unit;
            case 9:
                StateMachine.back(activeSet);
                return unit;
            case 10:
                StateMachine.back(activeSet);
                return unit;
            case 11:
                StateMachine.back(activeSet);
                return unit;
            case 12:
                StateMachine.back(activeSet);
                return unit;
            default:
                StateMachine.back(activeSet);
                return unit;
        }
    }
}
