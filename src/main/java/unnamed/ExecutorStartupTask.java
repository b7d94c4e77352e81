/*
 * Runs a startup routine in one of two ways chosen by mode. Mode 0 creates a pool that can hold at
 * most one thread and hands it a copy of this task with mode 1. Any other mode calls
 * StartupWork.perform on the current thread, with a DirectExecutor and the default callback, so
 * running mode 0 moves that work off the calling thread.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorStartupTask implements Runnable {
    public final int mode;
    public final Context context;

    public ExecutorStartupTask(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Context context = this.context;
        switch (mode) {
            case 0: {
                // Hand the work over to a single background thread.
                LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
                TimeUnit unit = TimeUnit.MILLISECONDS;
                // Core size 0 with a 0 ms keep-alive lets the single worker thread end as soon as
                // the queue is empty, so the pool does not keep a thread alive and is never shut
                // down here.
                new ThreadPoolExecutor(0, 1, 0L, unit, queue).execute(new ExecutorStartupTask(context, 1));
                return;
            }
            default:
                StartupWork.perform(context, new DirectExecutor(), StartupWork.defaultCallback, false);
                return;
        }
    }
}
