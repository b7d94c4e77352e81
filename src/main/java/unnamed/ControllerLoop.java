package unnamed;

import kotlin.jvm.functions.Function0;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The thread that pumps the coordinator once per frame; the loop body is DispatchRunnable kind 7.
 */
public final class ControllerLoop {
    public final GameCoordinator engine;
    public final Function0 clock;
    public final AtomicBoolean running;
    public final AtomicReference<Throwable> failure;
    public volatile Thread thread;

    public ControllerLoop(GameCoordinator engine, Function0 clock) {
        this.engine = engine;
        this.clock = clock;
        this.running = new AtomicBoolean(false);
        this.failure = new AtomicReference<>(null);
    }

    /** Starts the loop thread unless it is already running. */
    public final void start() {
        // getAndSet lets only the first caller create the thread, even when several threads call
        // start() at once.
        if (this.running.getAndSet(true)) {
            return;
        }
        Thread loop = new Thread(new DispatchRunnable(7, this), "controller-loop");
        // A daemon thread does not keep the process alive.
        loop.setDaemon(true);
        // Stored before start() so the field is set before the loop runs.
        this.thread = loop;
        loop.start();
    }
}
