/*
 * Supplies a value chosen by kind from provide(). Kinds 5 to 9 each report, by name, a composition
 * local that has no provider, and they return nothing. Kind 12 builds the UI dispatcher, which
 * needs the main thread's Choreographer. On the main thread it reads that directly. From any other
 * thread, it runs a block on the main dispatcher while the calling thread pumps its own event
 * queue and parks until the block finishes.
 */
package unnamed;

// The rest of class FactorySupplier from the first commit, out of the build (excluded in pom.xml): its library
// branches, which the build takes from the served libraries. They name renamed library classes that have no file.

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Choreographer;

import com.torledex.app.session.AppPrefs;
import com.torledex.game.BallSnapshot;
import com.torledex.model.game.ActiveEffect;
import com.torledex.model.game.BallLost;
import com.torledex.model.input.AppBackground;
import com.torledex.model.input.AppForeground;
import com.torledex.model.motion.ActiveCalibration;
import com.torledex.model.motion.BodyControlState;

import java.lang.annotation.Annotation;
import java.util.UUID;
import java.util.concurrent.locks.LockSupport;

public final class FactorySupplier implements ResultSupplier {

    public final Object provide() {
            switch (this.kind) {
                // Each of these cases ends in a throw, so no value is returned for kinds 5 to 9.
                case 5:
                    CompositionLocals.throwMissing("LocalConfiguration");
                    throw null;
                case 6:
                    CompositionLocals.throwMissing("LocalContext");
                    throw null;
                case 7:
                    CompositionLocals.throwMissing("LocalImageVectorCache");
                    throw null;
                case 8:
                    CompositionLocals.throwMissing("LocalResourceIdCache");
                    throw null;
                case 9:
                    CompositionLocals.throwMissing("LocalView");
                    throw null;
                case 12: {
                    Object key = UiDispatcher.key;
                    Choreographer choreographer;
                    // Choreographer.getInstance belongs to the calling thread's looper, so it is
                    // only read directly when that looper is the main one.
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        choreographer = Choreographer.getInstance();
                    } else {
                        // Off the main thread: block until the main thread's Choreographer is handed over.
                        BackgroundDispatcher defaultDispatcher = Dispatch.background;
                        // The block runs on the main dispatcher, so getInstance() there gives the main thread's Choreographer.
                        ContextEntry mainContext = Dispatch.main;
                        ChoreographerBlock block = new ChoreographerBlock(2, null);
                        ContextKeys interceptorKey = ContextKeys.INTERCEPTOR;
                        // Whether the main context already has an interceptor decides the event
                        // queue. Without one, the current queue is folded into the new context.
                        // With one, the thread-local queue is read as is, and it may be null.
                        ContextEntry interceptor = (ContextEntry) mainContext.get(interceptorKey);
                        RootScope rootScope = RootScope.INSTANCE;
                        EventQueue eventQueue;
                        ContextSet context;
                        if (interceptor == null) {
                            eventQueue = LocalEventQueue.current();
                            context = SharedUtil.newContext(rootScope, ListUtil.plus(mainContext, eventQueue), true);
                            BackgroundDispatcher fallback = Dispatch.background;
                            // The background dispatcher is added only when the built context is
                            // not that dispatcher and still lacks an interceptor. Either way, the
                            // task ends up with a dispatcher to run on.
                            if (context != fallback && context.get(interceptorKey) == null) {
                                context = context.plus(fallback);
                            }
                        } else {
                            eventQueue = (EventQueue) LocalEventQueue.localQueue.get();
                            context = SharedUtil.newContext(rootScope, mainContext, true);
                            BackgroundDispatcher fallback = Dispatch.background;
                            if (context != fallback && context.get(interceptorKey) == null) {
                                context = context.plus(fallback);
                            }
                        }
                        Thread thread = Thread.currentThread();
                        // The task is tied to the current thread and the chosen queue, and it
                        // starts with the block as its body.
                        BlockingTask task = new BlockingTask(context, thread, eventQueue);
                        task.start(StartMode.DEFAULT, task, block);
                        EventQueue queue = task.eventLoop;
                        if (queue != null) {
                            int flags = EventQueue.flags;
                            // This acquire and the matching release in finally come in pairs. The
                            // queue is released even when the wait loop throws.
                            queue.acquire(false);
                        }
                        try {
                            while (true) {
                                // Each pass runs the queue's due work and gets the time to park.
                                // With no queue it parks for Long.MAX_VALUE, so only an unpark
                                // ends the wait. The loop stops once the task leaves its pending
                                // state.
                                long timeout = queue != null ? queue.processNext() : Long.MAX_VALUE;
                                if (!(task.state() instanceof PendingState)) {
                                    break;
                                }
                                LockSupport.parkNanos(task, timeout);
                                // Thread.interrupted clears the flag and turns the interrupt into
                                // a cancellation of the task. The loop keeps waiting until the
                                // cancelled task is no longer pending.
                                if (Thread.interrupted()) {
                                    task.cancel(new InterruptedException());
                                }
                            }
                        } finally {
                            if (queue != null) {
                                int flags = EventQueue.flags;
                                queue.release(false);
                            }
                        }
                        // The final state is unboxed. A failure result rethrows its exception on
                        // this thread, and any other result is taken as the Choreographer.
                        Object result = RuntimeUtil.unbox(task.state());
                        FailureResult failure = null;
                        if (result instanceof FailureResult) {
                            failure = (FailureResult) result;
                        }
                        if (failure != null) {
                            throw failure.exception;
                        }
                        choreographer = (Choreographer) result;
                    }
                    // Both paths arrive here with a Choreographer. An async Handler's messages are
                    // not held back by sync barriers. The dispatcher pairs the Choreographer with
                    // this handler on the main looper, and the returned value combines the
                    // dispatcher with its scope.
                    Handler createAsync = Handler.createAsync(Looper.getMainLooper());
                    UiDispatcher uiDispatcher = new UiDispatcher(choreographer, createAsync);
                    return ListUtil.plus(uiDispatcher, uiDispatcher.scope);
                }
            }
    }
}
