/*
 * Singleton dispatcher that forwards every task to a parallelism-limited view of the unlimited I/O
 * dispatcher, and that also works as a plain Executor. The cap comes from
 * CandidateFilter.systemProp under the name "kotlinx.coroutines.io.parallelism". The larger of 64
 * and the processor count is passed as the default.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class IoDispatcher extends ExecutorDispatcher implements Executor {
    public static final IoDispatcher INSTANCE = new IoDispatcher();
    public static final ContextElement dispatcher;

    static {
        UnlimitedIoDispatcher base = UnlimitedIoDispatcher.INSTANCE;
        int processorCount = CpuCount.processorCount;
        // A 4-core device gets a default of 64, while a 128-core machine gets 128.
        dispatcher = base.limitedParallelism(CandidateFilter.systemProp("kotlinx.coroutines.io.parallelism", 64 >= processorCount ? 64 : processorCount, 12));
    }

    @Override
    public final void close() {
        // The shared instance cannot be shut down, so close always throws.
        throw new IllegalStateException("Cannot be invoked on Dispatchers.IO");
    }

    @Override
    public final void dispatch(Context2 context2, Runnable runnable) {
        dispatcher.dispatch(context2, runnable);
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        // Tasks submitted through Executor run with the empty coroutine context.
        dispatch(EmptyContext.INSTANCE, runnable);
    }

    @Override
    public final String toString() {
        return "Dispatchers.IO";
    }
}
