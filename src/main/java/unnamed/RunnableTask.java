/*
 * Scheduler task wrapping a plain Runnable, with the submission time and blocking flag held by the
 * base class.
 */
package unnamed;

public final class RunnableTask extends SchedulerTask {
    public final Runnable runnable;

    public RunnableTask(Runnable runnable, long j, boolean z) {
        super(j, z);
        this.runnable = runnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.runnable.run();
    }

    public final String toString() {
        // Produces text such as "Task[MyJob@1a2b, 1500, Blocking]": the runnable's simple class
        // name, its hex address, the submission time and the blocking mode.
        StringBuilder sb = new StringBuilder("Task[");
        Runnable runnable = this.runnable;
        sb.append(runnable.getClass().getSimpleName());
        sb.append('@');
        sb.append(Closeables.hexAddress(runnable));
        sb.append(", ");
        sb.append(this.submissionTime);
        sb.append(", ");
        sb.append(this.blocking ? "Blocking" : "Non-blocking");
        sb.append(']');
        return sb.toString();
    }
}
