/*
 * Coroutine body that launches two jobs into the scope it is given and returns without waiting for
 * either. One is a FlowForwardTask built from the source and the target; the other is an
 * IndexedTask built from the source and the handler. Both are launched through ColorUtil2.launch
 * on the same scope, so they run side by side there.
 */
package unnamed;

public final class ResumeLauncher extends SuspendLambdaBase implements Function2 {
    public Object scope;
    public final FlowSource source;
    public final FlowTarget target;
    public final FlowHandler handler;

    public ResumeLauncher(FlowSource source, FlowTarget target, FlowHandler handler, Continuation continuation) {
        super(2, continuation);
        this.source = source;
        this.target = target;
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MathUtil.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        ColorUtil2.launch(coroutineScope, null, new FlowForwardTask(this.source, this.target, null, 0), 1);
        ColorUtil2.launch(coroutineScope, null, new IndexedTask(this.source, this.handler, null, 11), 1);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // invoke builds a fresh copy bound to the scope and runs its body directly. Every call
        // therefore launches its own pair of jobs.
        ResumeLauncher resumeLauncher = (ResumeLauncher) create((Continuation) continuation, coroutineScope);
        Unit unit = Unit.INSTANCE;
        resumeLauncher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        ResumeLauncher resumeLauncher = new ResumeLauncher(this.source, this.target, this.handler, continuation);
        // The scope is stored on the copy so that invokeSuspend can launch into it.
        resumeLauncher.scope = obj;
        return resumeLauncher;
    }
}
