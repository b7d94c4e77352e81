/*
 * Runs one of many small jobs on whatever thread it is handed to, choosing the job by kind and
 * reading its inputs from the two untyped fields, which each branch casts to the types it expects.
 * Several branches are long-lived loops for a line-based network game link: kind 5 streams paddle
 * commands, kind 9 drains a Connection's outbound queue onto its socket, and kind 10 accepts host
 * connections. Kind 10 starts a new TaskRunner of kind 11 on its own thread to send a Reject to
 * each socket it turns away. Several of the other branches forward a single call and swallow any
 * Throwable it raises.
 */
package unnamed;

import android.util.LongSparseArray;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import kotlin.Unit;
import kotlin.text.Charsets;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.android.HandlerContext;

import com.torledex.app.game.GameSetup;
import com.torledex.app.game.PlayMode;
import com.torledex.app.game.SaveEntry;
import com.torledex.app.game.SessionStore;
import com.torledex.bridge.net.Frame;
import com.torledex.bridge.net.PaddleInput;
import com.torledex.bridge.net.Ping;
import com.torledex.bridge.net.Reject;
import com.torledex.model.game.PaddleCommand;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public final class TaskRunner implements Runnable{
    /**
     * Selects the branch in run; any value without its own case, including 2 and everything from
     * 12 up, takes the lifecycle-registration default.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Builds the kind-11 reject task: the socket goes in first and the reason text in second, the
     * order in which case 11 casts them.
     */
    public TaskRunner(Socket socket, HostServer hostServer, String reason) {
        this.kind = 11;
        this.first = socket;
        this.second = reason;
    }

    @Override
    public final void run() {
        switch(kind) {
            case 0: {
                AndroidContentCaptureManager manager = (AndroidContentCaptureManager) first;
                // The manager is passed both as receiver and as first argument, with the
                // LongSparseArray taken from second.
                manager.onVirtualViewTranslationResponses$ui(manager, (LongSparseArray) second);
                break;
            }
            case 1:
                ((MutableState) second).setValue((List) first);
                break;
            case 3: ((CancellableContinuation) first).resumeUndispatched((HandlerContext) second, Unit.INSTANCE); break;
            case 4: {
                HostServer hostServer = (HostServer) first;
                NetClient netClient = (NetClient) second;
                // Each shutdown has its own try, so a failing stop still lets the client close; a
                // null server or client is skipped.
                if (hostServer != null) try { hostServer.stop(); } catch (Throwable ignored) {}
                if (netClient != null) try { netClient.close(); } catch (Throwable ignored) {}
                break;
            }
            case 5: {
                LanManager lanManager = (LanManager) first;
                NetClient netClient = (NetClient) second;
                // Polls about every 11 ms until running turns false or the thread is interrupted;
                // the latest command is sent on each tick even if it has not changed, each time
                // with a new sequence number.
                while (lanManager.running) {
                    PaddleCommand command = lanManager.app.recorder.currentSnapshot().lastCommand;
                    if (command != null) {
                        // incrementAndGet means each input carries the counter's previous value
                        // plus one.
                        netClient.connection.send(new PaddleInput(netClient.sequence.incrementAndGet(), command.targetY, command.valid, Double.valueOf(command.hitVelocityMps), command.boostEligible));
                    }
                    try {
                        Thread.sleep(11L);
                    } catch (InterruptedException e) {
                        break;
                    }
                }
                break;
            }
            case 6: {
                GameEngine engine = (GameEngine) first;
                GameSetup setup = (GameSetup) second;
                try {
                    // A throwing listener is swallowed, so setup failures never reach the thread
                    // that runs this task.
                    engine.setupListener.onSetup(setup);
                } catch (Throwable ignored) {}
                break;
            }
            case 7: {
                GameEngine engine = (GameEngine) first;
                SaveEntry entry = (SaveEntry) second;
                try {
                    SessionStore sessionStore = engine.sessionStore;
                    PlayMode playMode = entry.playMode;
                    String name = entry.runId;
                    long currentTimeMillis = System.currentTimeMillis();
                    // These getClass calls throw NullPointerException for a null store, mode or
                    // run id, which the catch below swallows, so nothing is saved in that case.
                    sessionStore.getClass();
                    playMode.getClass();
                    name.getClass();
                    // The record carries the run id and the save time in epoch milliseconds.
                    sessionStore.save(playMode, new SessionRecord(name, currentTimeMillis, 1));
                } catch (Throwable ignored) {}
                break;
            }

            case 8: { SaveRepository repository = (SaveRepository) first;
                SaveEntry entry = (SaveEntry) second;
                try {
                    // Storage failures are dropped without any report.
                    repository.store(entry);
                } catch (Throwable ignored) {}
                break;
            }
            case 9: {
                Connection outboundQueue = (Connection) first;
                OutputStream output = (BufferedOutputStream) second;
                try {
                    try {
                        while (true) {
                            // Each pass builds a fresh batch under the lock and writes it after
                            // the lock is released, so other threads can queue messages while the
                            // socket write blocks.
                            ArrayList batch = new ArrayList();
                            ReentrantLock reentrantLock = outboundQueue.lock;
                            reentrantLock.lock();
                            boolean finished;
                            try {
                                while (true) {
                                    if (outboundQueue.closed) {
                                        // A closed queue ends the writer at once, without flushing
                                        // or shutting down output.
                                        return;
                                    }
                                    // Clock values are treated as nanoseconds: they are compared
                                    // against a one-second ping period and passed to awaitNanos.
                                    long now = ((Number) outboundQueue.clock.invoke()).longValue();
                                    // A Ping is queued at most once per second of clock time, and
                                    // never after closing has begun.
                                    if (outboundQueue.pingEnabled && !outboundQueue.closing && now >= outboundQueue.nextPingAt) {
                                        outboundQueue.pending.addLast(new Ping(now));
                                        outboundQueue.nextPingAt = now + 1000000000L;
                                    }

                                    // nanoseconds until the latest frame may be sent
                                    long frameDelay;
                                    // Frame pacing: no frame or a closing queue means never; the
                                    // first frame goes at once; later frames wait until
                                    // frameInterval has passed since lastFrameAt, and an interval
                                    // of zero or less sends at once. With interval 16,000,000,
                                    // lastFrameAt 100,000,000 and now 110,000,000, remaining is
                                    // 6,000,000 ns.
                                    if (outboundQueue.latestFrame == null || outboundQueue.closing) {
                                        frameDelay = Long.MAX_VALUE;
                                    } else if (outboundQueue.frameSent) {
                                        long interval = outboundQueue.frameInterval;
                                        frameDelay = 0;
                                        if (interval > 0) {
                                            long remaining = interval - (now - outboundQueue.lastFrameAt);
                                            if (remaining < 0) {
                                                remaining = 0;
                                            }

                                            frameDelay = remaining;
                                        }
                                    } else {
                                        frameDelay = 0;
                                    }

                                    if (!outboundQueue.pending.isEmpty() || frameDelay == 0) {
                                        // Queued messages keep their order and the due frame goes
                                        // last; latestFrame is a single slot, so a batch holds at
                                        // most one frame.
                                        batch.addAll(outboundQueue.pending);
                                        outboundQueue.pending.clear();
                                        if (frameDelay == 0) {
                                            NetMessage netMessage = outboundQueue.latestFrame;
                                            batch.add(netMessage);
                                            outboundQueue.latestFrame = null;
                                            outboundQueue.lastFrameAt = now;
                                            outboundQueue.frameSent = true;
                                        }
                                        finished = false;
                                        break;
                                    }

                                    // Reached only with an empty queue and no frame due, so
                                    // closing finishes only after every queued message has been
                                    // taken.
                                    if (outboundQueue.closing) {
                                        finished = true;
                                        break;
                                    }

                                    // Waits for the frame delay, capped at 250 ms and at the time
                                    // left until the next ping, but at least 1 ms; a negative ping
                                    // gap, possible while closing, is raised to that 1 ms. A
                                    // signal on the condition can end the wait early.
                                    long min = Math.min(frameDelay, 250000000L);
                                    if (outboundQueue.pingEnabled) {
                                        min = Math.min(min, outboundQueue.nextPingAt - now);
                                    }

                                    Condition condition = outboundQueue.signal;
                                    if (min < 1000000L) {
                                        min = 1000000L;
                                    }

                                    condition.awaitNanos(min);
                                }
                            } finally {
                                reentrantLock.unlock();
                            }

                            if (finished) {
                                // Normal close: flush what was written, leave the loop, then
                                // half-close the socket's output below.
                                output.flush();
                                break;
                            }

                            Iterator it = batch.iterator();
                            while (it.hasNext()) {
                                NetMessage message = (NetMessage) it.next();
                                byte[] bytes;
                                try {
                                    // Each message is sent as one UTF-8 line: its encoding
                                    // followed by a newline.
                                    bytes = (MessageCodec.encode(message) + "\n").getBytes(Charsets.UTF_8);
                                } catch (IllegalArgumentException e) {
                                    // frames and paddle inputs that fail to encode are skipped
                                    if (!(message instanceof Frame) && !(message instanceof PaddleInput)) {
                                        // Any other message type that fails to encode fails the
                                        // whole connection and stops the writer without flushing.
                                        outboundQueue.fail("encode failed: " + e.getMessage(), null);
                                        return;
                                    }
                                    continue;
                                }
                                output.write(bytes);
                            }

                            output.flush();
                        }
                    } catch (IOException e) {
                        // Any write or flush error fails the connection with the exception's
                        // message and ends the thread.
                        outboundQueue.fail("connection lost: " + e.getMessage(), null);
                        return;
                    }
                    try {
                        outboundQueue.socket.shutdownOutput();
                    } catch (IOException ignored) {
                    }
                    return;
                } catch (InterruptedException interrupted) {
                    // An interrupt while waiting on the condition is reported through
                    // onInterrupted rather than fail.
                    outboundQueue.onInterrupted();
                    return;
                }
            }
            case 10: {
                HostServer hostServer = (HostServer) first;
                ServerSocket serverSocket = (ServerSocket) second;
                // Runs until the server is stopped; a failing accept ends the thread straight
                // away.
                while (!hostServer.stopped) {
                    Socket socket;
                    try {
                        socket = serverSocket.accept();
                    } catch (IOException ignored) {
                        return;
                    }
                    try {
                        // Disables Nagle's algorithm so small line messages go out without delay;
                        // a failure to set it is ignored.
                        socket.setTcpNoDelay(true);
                    } catch (IOException ignored) {
                    }

                    HostSession hostSession;
                    // Under the server lock, the socket is turned away when the server has stopped
                    // or the current session still has an active connection, so a new session is
                    // created only when the current one, if any, is no longer active.
                    synchronized (hostServer.lock) {
                        if (hostServer.stopped) {
                            hostSession = null;
                        } else {
                            HostSession current = hostServer.currentSession;
                            boolean full = false;
                            if (current != null) {
                                Connection connection = current.connection;
                                full = connection != null && connection.isActive();
                            }

                            if (full) {
                                hostSession = null;
                            } else {
                                // The new session receives the previous session's done latch, and
                                // its own latch becomes lastDone for the next one, chaining
                                // sessions in accept order.
                                hostSession = new HostSession(hostServer, Objects.requireNonNull(socket), hostServer.lastDone);
                                hostServer.currentSession = hostSession;
                                hostServer.sessions.add(hostSession);
                                hostServer.lastDone = hostSession.doneLatch;
                            }
                        }
                    }
                    if (hostSession == null) {
                        String reason = hostServer.stopped ? "host stopped" : "game full";
                        // Rejection runs on its own daemon thread because case 11 can spend about
                        // a second draining input, which would otherwise stall the accept loop.
                        Thread rejectThread = new Thread(new TaskRunner(socket, hostServer, reason), "net-host-reject");
                        rejectThread.setDaemon(true);
                        rejectThread.start();
                    } else {
                        // The reader thread is named after the accepted socket's remote port and
                        // is a daemon, so it does not keep the process alive.
                        hostSession.thread = new Thread(new DispatchRunnable(11, hostSession), Interpolator2.join("net-host-reader-", hostSession.connection.socket.getPort()));
                        hostSession.thread.setDaemon(true);
                        hostSession.thread.start();
                    }
                }
                break;
            }
            case 11: {
                Socket socket = (Socket) first;
                String reason = (String) second;
                try {
                    OutputStream output = socket.getOutputStream();
                    // The Reject goes out as one encoded UTF-8 line, then a flush and a
                    // half-close, so the peer reaches end of stream right after it.
                    output.write(MessageCodec.encode(new Reject(reason)).concat("\n").getBytes(Charsets.UTF_8));
                    output.flush();
                    socket.shutdownOutput();
                    /* Drain input for up to a second so the peer can read the
                     * reject before the socket is closed. */
                    socket.setSoTimeout(100);
                    InputStream in = socket.getInputStream();
                    byte[] drain = new byte[4096];
                    long deadline = System.currentTimeMillis() + 1000L;
                    // Each read waits at most 100 ms, so the one-second deadline is checked about
                    // ten times even if the peer sends nothing; end of stream stops the drain
                    // early.
                    while (System.currentTimeMillis() < deadline) {
                        try {
                            if (in.read(drain) < 0) break;
                        } catch (SocketTimeoutException timeout) {
                            // no data yet; keep waiting until the deadline
                        }
                    }
                } catch (IOException ignored) {
                    // best-effort; the socket is closed regardless
                } finally {
                    try {
                        // Closing in finally runs after success or any IOException, and a failure
                        // to close is ignored.
                        socket.close();
                    } catch (IOException alreadyClosed) {
                    }
                }
                break;
            }
            default: {
                Object wrapper = first;
                Lifecycle registration = (Lifecycle) second;
                // A disposed wrapper is never registered; otherwise it is marked as added to this
                // lifecycle before addObserver is called.
                if (!LibraryLambdas.isDisposed(wrapper)) {
                    LibraryLambdas.setAddedToLifecycle(wrapper, registration);
                    registration.addObserver((LifecycleObserver) wrapper);
                }
            }
        }
    }

    /**
     * The fields are set from the last three arguments; the leading argument is not stored.
     */
    public TaskRunner(Object unused, Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public TaskRunner(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
