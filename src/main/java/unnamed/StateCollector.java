/*
 * Forwards collection and current-value reads to the wrapped BackingFlow. collect passes the
 * collector and continuation straight through to it.
 */
package unnamed;

public final class StateCollector implements Registry, FusibleSource {

    public final BackingFlow flow;

    private final Job job;

    public StateCollector(BackingFlow navController, SetupState commandHandler) {
        this.flow = navController;
        this.job = commandHandler;
    }

    @Override
    public final Object collect(Collector collector, Continuation continuation) {
        flow.collect(collector, continuation);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    @Override
    public final Object getValue() { return this.flow.getValue(); }
}
