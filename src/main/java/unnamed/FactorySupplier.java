package unnamed;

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

/**
 * Picks what provide() returns from a fixed kind; kinds 29 and up, and negative kinds, fall to the
 * default branch.
 */
public final class FactorySupplier implements ResultSupplier {

    public final int kind;

    public FactorySupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object provide() {
        try {
            switch (this.kind) {
                case 0:
                    ActiveCalibration.Companion calibrationCompanion = ActiveCalibration.Companion;
                    MotionSource[] values = MotionSource.values();
                    return new EnumDescriptor("com.torledex.model.motion.MotionSource", values);
                case 1:
                    ActiveEffect.Companion companion = ActiveEffect.Companion;
                    PowerUpType[] values2 = PowerUpType.values();
                    return new EnumDescriptor("com.torledex.model.game.PowerUpKind", values2);
                case 2:
                    ActiveEffect.Companion companion2 = ActiveEffect.Companion;
                    Side[] values3 = Side.values();
                    return new EnumDescriptor("com.torledex.model.game.PlayerSide", values3);
                case 3:
                    // Yields a value in [65536, Integer.MAX_VALUE]: the largest draw is
                    // 2147418111, and 2147418111 + 65536 = 2147483647, so the sum never overflows.
                    return Integer.valueOf(RandomSource.nextBits.current().nextInt(2147418112) + 65536);
                case 4:
                    String uuid = UUID.randomUUID().toString();
                    return uuid;
                case 5:
                    // throwMissing always throws here; the throw null after it only ends the
                    // branch for the compiler.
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
                case 10:
                    return "DEFAULT_TEST_TAG";
                case 11:
                    return UUID.randomUUID();
                case 12: {
                    Object key = UiDispatcher.key;
                    Choreographer choreographer;
                    // On the main thread the Choreographer is read directly; any other thread must
                    // obtain the main thread's instance, which getInstance() alone would not give.
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        choreographer = Choreographer.getInstance();
                    } else {
                        // Off the main thread: block until the main thread's Choreographer is handed over.
                        BackgroundDispatcher defaultDispatcher = Dispatch.background;
                        ContextEntry emptyContext = EmptyContext.INSTANCE;
                        ChoreographerBlock block = new ChoreographerBlock(2, null);
                        ContextKeys interceptorKey = ContextKeys.INTERCEPTOR;
                        ContextEntry interceptor = (ContextEntry) emptyContext.get(interceptorKey);
                        RootScope rootScope = RootScope.INSTANCE;
                        EventQueue eventQueue;
                        ContextSet context;
                        if (interceptor == null) {
                            eventQueue = LocalEventQueue.current();
                            context = SharedUtil.newContext(rootScope, ListUtil.plus(emptyContext, eventQueue), true);
                            BackgroundDispatcher fallback = Dispatch.background;
                            // Adds the background dispatcher only when the context has no
                            // interceptor of its own, so an existing one is never replaced.
                            if (context != fallback && context.get(interceptorKey) == null) {
                                context = context.plus(fallback);
                            }
                        } else {
                            eventQueue = (EventQueue) LocalEventQueue.localQueue.get();
                            context = SharedUtil.newContext(rootScope, emptyContext, true);
                            BackgroundDispatcher fallback = Dispatch.background;
                            if (context != fallback && context.get(interceptorKey) == null) {
                                context = context.plus(fallback);
                            }
                        }
                        Thread thread = Thread.currentThread();
                        BlockingTask task = new BlockingTask(context, thread, eventQueue);
                        task.start(StartMode.DEFAULT, task, block);
                        EventQueue queue = task.eventLoop;
                        if (queue != null) {
                            int flags = EventQueue.flags;
                            // The event queue is held for the whole wait and released in the
                            // finally block, even if the wait throws.
                            queue.acquire(false);
                        }
                        try {
                            while (true) {
                                // processNext gives the longest time to park before queued work is
                                // due; with no queue the thread parks until it is unparked.
                                long timeout = queue != null ? queue.processNext() : Long.MAX_VALUE;
                                // Stops as soon as the task has left its pending state, whether it
                                // completed or failed.
                                if (!(task.state() instanceof PendingState)) {
                                    break;
                                }
                                LockSupport.parkNanos(task, timeout);
                                // An interrupt cancels the task instead of ending the wait, so the
                                // loop keeps going until the cancellation settles the task.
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
                        Object result = RuntimeUtil.unbox(task.state());
                        FailureResult failure = null;
                        if (result instanceof FailureResult) {
                            failure = (FailureResult) result;
                        }
                        // A failed task rethrows its own exception here instead of a cast error
                        // further down.
                        if (failure != null) {
                            throw failure.exception;
                        }
                        choreographer = (Choreographer) result;
                    }
                    // The async Handler on the main looper posts messages that are not held back
                    // by sync barriers.
                    Handler createAsync = Handler.createAsync(Looper.getMainLooper());
                    UiDispatcher uiDispatcher = new UiDispatcher(choreographer, createAsync);
                    return ListUtil.plus(uiDispatcher, uiDispatcher.scope);
                }
                case 13:
                case 14:
                case 15:
                    return VoidResult.INSTANCE;
                case 16:
                    AppBackground appBackground = AppBackground.INSTANCE;
                    return new SingletonDescriptor("appBackground", appBackground, new Annotation[0]);
                case 17:
                    AppForeground appForeground = AppForeground.INSTANCE;
                    return new SingletonDescriptor("appForeground", appForeground, new Annotation[0]);
                case 18:
                    AppPrefs.Companion companion3 = AppPrefs.Companion;
                    ColorTheme[] values4 = ColorTheme.values();
                    return new EnumDescriptor("com.torledex.app.session.GraphicsStyle", values4);
                case 19:
                    AppPrefs.Companion companion4 = AppPrefs.Companion;
                    InputMode[] values5 = InputMode.values();
                    return new EnumDescriptor("com.torledex.app.session.ControlMethod", values5);
                case 20:
                    return Pairs.wrap(Boolean.FALSE);
                case 21:
                    return Long.valueOf(SystemClock.elapsedRealtimeNanos());
                case 22:
                    return new LongValue(SharedUtil.packColor(1308617531));
                case 23:
                    BallLost.Companion companion5 = BallLost.Companion;
                    Side[] values6 = Side.values();
                    return new EnumDescriptor("com.torledex.model.game.PlayerSide", values6);
                case 24:
                    BallSnapshot.Companion companion6 = BallSnapshot.Companion;
                    Side[] values7 = Side.values();
                    return new EnumDescriptor("com.torledex.model.game.PlayerSide", values7);
                case 25:
                    return null;
                case 26:
                    BodyControlState.Companion companion7 = BodyControlState.Companion;
                    MotionDirection[] values8 = MotionDirection.values();
                    return new EnumDescriptor("com.torledex.model.motion.Direction", values8);
                case 27:
                    BodyControlState.Companion companion8 = BodyControlState.Companion;
                    ControlQuality[] values9 = ControlQuality.values();
                    return new EnumDescriptor("com.torledex.model.motion.Quality", values9);
                case 28:
                    BodyControlState.Companion companion9 = BodyControlState.Companion;
                    QualityReason[] values10 = QualityReason.values();
                    EnumDescriptor enumDescriptor = new EnumDescriptor("com.torledex.model.motion.QualityReason", values10);
                    return new SerializerWrapper(enumDescriptor);
                default:
                    BodyControlState.Companion companion10 = BodyControlState.Companion;
                    CalibrationStatus[] values11 = CalibrationStatus.values();
                    return new EnumDescriptor("com.torledex.model.motion.CalibrationStatus", values11);
            }
        } catch (Throwable thrown) {
            // Sends every throwable on unchanged, without wrapping it, even though provide()
            // declares no checked exceptions.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
