/*
 * Wraps the call StateMachine.back(list) as a zero-argument Kotlin function reference. Invoking it
 * runs that call on the stored snapshot list and returns Unit. The kind value picks a switch
 * branch, but every branch makes the same call. Any value outside 0 to 10 falls through to that
 * same call after the switch. So kind never changes what happens.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function0;
public final class BackProvider extends FunctionReferenceImpl implements Function0 {
    public final int kind;
    public final SnapshotStateList list;

    public BackProvider(SnapshotStateList list, int n) {
        // The arity 0 matches Function0; the owner, name and signature given here are the metadata
        // the reference reports about itself.
        super(0, AppRoot.class, "back", "AppRoot$back(Landroidx/compose/runtime/snapshots/SnapshotStateList;)V", 0);
        this.kind = n;
        this.list = list;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        SnapshotStateList list = this.list;
        switch (kind) {
            case 0: {
                StateMachine.back(list);
                return unit;
            }
            case 1: {
                StateMachine.back(list);
                return unit;
            }
            case 2: {
                StateMachine.back(list);
                return unit;
            }
            case 3: {
                StateMachine.back(list);
                return unit;
            }
            case 4: {
                StateMachine.back(list);
                return unit;
            }
            case 5: {
                StateMachine.back(list);
                return unit;
            }
            case 6: {
                StateMachine.back(list);
                return unit;
            }
            case 7: {
                StateMachine.back(list);
                return unit;
            }
            case 8: {
                StateMachine.back(list);
                return unit;
            }
            case 9: {
                StateMachine.back(list);
                return unit;
            }
            case 10: {
                StateMachine.back(list);
                return unit;
            }
        }
        StateMachine.back(list);
        return unit;
    }
}
