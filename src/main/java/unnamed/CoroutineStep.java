/*
 * Runs one step of a SuspendingStep, chosen by index: indices 0, 3 and 6 call start(), and every
 * other index calls finish(). create copies the index and target into a fresh instance bound to a
 * new continuation. apply builds such an instance and runs it at once with Unit. The body never
 * suspends, so each run completes within a single invokeSuspend call and returns Unit.
 */
package unnamed;

public final class CoroutineStep extends SuspendBlock implements Function2 {
    /**
     * Selects the action. Any value outside 0 to 6 behaves as 7 in both create and invokeSuspend.
     */
    public final int index;
    public final SuspendingStep target;

    public CoroutineStep(SuspendingStep step, Continuation continuation, int index) {
        super(2, continuation);
        this.index = index;
        this.target = step;
    }

    @Override // unnamed.SuspendBlock
    public final Continuation create(Continuation continuation, Object value) {
        int i = this.index;
        SuspendingStep step = this.target;
        // Each case rebuilds the block with its own index, so the copy behaves like this one. The
        // default case maps any unlisted index to 7.
        switch (i) {
            case 0:
                return new CoroutineStep(step, continuation, 0);
            case 1:
                return new CoroutineStep(step, continuation, 1);
            case 2:
                return new CoroutineStep(step, continuation, 2);
            case 3:
                return new CoroutineStep(step, continuation, 3);
            case 4:
                return new CoroutineStep(step, continuation, 4);
            case 5:
                return new CoroutineStep(step, continuation, 5);
            case 6:
                return new CoroutineStep(step, continuation, 6);
            default:
                return new CoroutineStep(step, continuation, 7);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.index;
        Unit unit = Unit.INSTANCE;
        SuspendingStep step = this.target;
        // The resume value goes through MathUtil.throwOnFailure before the step is called, in
        // every branch.
        switch (i) {
            case 0:
                MathUtil.throwOnFailure(obj);
                step.start();
                return unit;
            case 1:
                MathUtil.throwOnFailure(obj);
                step.finish();
                return unit;
            case 2:
                MathUtil.throwOnFailure(obj);
                step.finish();
                return unit;
            case 3:
                MathUtil.throwOnFailure(obj);
                step.start();
                return unit;
            case 4:
                MathUtil.throwOnFailure(obj);
                step.finish();
                return unit;
            case 5:
                MathUtil.throwOnFailure(obj);
                step.finish();
                return unit;
            case 6:
                MathUtil.throwOnFailure(obj);
                step.start();
                return unit;
            default:
                MathUtil.throwOnFailure(obj);
                step.finish();
                return unit;
        }
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        int i = this.index;
        Unit unit = Unit.INSTANCE;
        // All branches are identical; the behaviour only diverges later, inside invokeSuspend's
        // switch.
        switch (i) {
            case 0:
                ((CoroutineStep) create((Continuation) obj2, (LaunchScope) obj)).invokeSuspend(unit);
                return unit;
            case 1:
                ((CoroutineStep) create((Continuation) obj2, (LaunchScope) obj)).invokeSuspend(unit);
                return unit;
            case 2:
                ((CoroutineStep) create((Continuation) obj2, (LaunchScope) obj)).invokeSuspend(unit);
                return unit;
            case 3:
                ((CoroutineStep) create((Continuation) obj2, (LaunchScope) obj)).invokeSuspend(unit);
                return unit;
            case 4:
                ((CoroutineStep) create((Continuation) obj2, (LaunchScope) obj)).invokeSuspend(unit);
                return unit;
            case 5:
                ((CoroutineStep) create((Continuation) obj2, (LaunchScope) obj)).invokeSuspend(unit);
                return unit;
            case 6:
                ((CoroutineStep) create((Continuation) obj2, (LaunchScope) obj)).invokeSuspend(unit);
                return unit;
            default:
                ((CoroutineStep) create((Continuation) obj2, (LaunchScope) obj)).invokeSuspend(unit);
                return unit;
        }
    }
}
