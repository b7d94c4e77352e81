/*
 * Three-argument suspend lambda that, when invoked, runs its owner's action once and finishes with
 * Unit.
 */
package unnamed;

public final class SuspendLambdaRunner extends SuspendBlock implements ComposeContent {
    public final ScreenModel owner;

    public SuspendLambdaRunner(ScreenModel screenModel, Continuation continuation) {
        super(3, continuation);
        this.owner = screenModel;
    }

    @Override // unnamed.ComposeContent
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The scope and the float argument are unused; a fresh instance is made on every call so
        // the given continuation is bound to it.
        TaskScope taskScope = (TaskScope) obj;
        ((Number) obj2).floatValue();
        return new SuspendLambdaRunner(this.owner, (Continuation) obj3).invokeSuspend(Unit.INSTANCE);
    }

    @Override // unnamed.SuspendBlock
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        // The action runs synchronously, so this block never suspends.
        this.owner.action.run();
        return Unit.INSTANCE;
    }
}
