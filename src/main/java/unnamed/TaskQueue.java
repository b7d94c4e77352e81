/*
 * Holds a running flag plus a lock and a pending list, both created new for each queue.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class TaskQueue {

    public boolean running;

    public final Object lock;

    public final ArrayList pending;

    public TaskQueue(Executor executor, Callback handler) {
        this.lock = new Object();
        this.pending = new ArrayList<>();
    }
}
