package unnamed;

import kotlin.jvm.functions.Function0;
/**
 * Every kind performs the same release; the kind only distinguishes creation sites.
 */
public final class CleanupTask implements Function0 {

    public final int kind;
    public final ActiveSet scope;

    public CleanupTask(ActiveSet activeSet, int i) {
        this.kind = i;
        this.scope = activeSet;
    }

    @Override // unnamed.ResultSupplier
    public final Object provide() {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        ActiveSet activeSet = this.scope;
        switch (i) {
            case 0:
                StateMachine.release(activeSet);
                return unit;
            case 1:
                StateMachine.release(activeSet);
                return unit;
            case 2:
                StateMachine.release(activeSet);
                return unit;
            case 3:
                StateMachine.release(activeSet);
                return unit;
            case 4:
                StateMachine.release(activeSet);
                return unit;
            case 5:
                StateMachine.release(activeSet);
                return unit;
            case 6:
                StateMachine.release(activeSet);
                return unit;
            case 7:
                StateMachine.release(activeSet);
                return unit;
            case 8:
                StateMachine.release(activeSet);
                return unit;
            case 9:
                StateMachine.release(activeSet);
                return unit;
            case 10:
                StateMachine.release(activeSet);
                return unit;
            case 11:
                StateMachine.release(activeSet);
                return unit;
            case 12:
                StateMachine.release(activeSet);
                return unit;
            default:
                // Unknown kinds behave like the listed ones.
                StateMachine.release(activeSet);
                return unit;
        }
    }
}
