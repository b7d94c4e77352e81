package unnamed;

import kotlin.jvm.functions.Function0;
/**
 * Back action bound to the app root; every kind does the same thing.
 */
public final class BackProvider extends sa0 implements Function0 {
    public final int kind;
    public final ActiveSet list;

    public BackProvider(ActiveSet list, int n) {
        // The name, arity and signature identify the referenced back function for equality and
        // reflection of this callable reference.
        super("back", 0, 0, AppRoot.class, "AppRoot$back(Landroidx/compose/runtime/snapshots/SnapshotStateList;)V");
        this.kind = n;
        this.list = list;
    }

    @Override
    public final Object provide() {
        int kind = this.kind;
        k12 unit = k12.a;
        ActiveSet list = this.list;
        // All branches, including unknown kinds, call the same back operation on the list, so kind
        // changes nothing in behavior.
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
