/*
 * Runs one of many unrelated jobs chosen by kind, each casting payload to the type it needs. The
 * jobs include posted blocks and Compose and AndroidX housekeeping delegated to LibraryLambdas.
 * They also include the app's own work for a controller engine, LAN frame broadcasting, socket
 * clients, host sessions and a session log writer. Kinds 7, 9 and 14 loop until a stop condition,
 * and kinds 10 and 11 run a connection's readLoop, so these occupy the thread that runs them. A
 * payload of the wrong type fails with ClassCastException.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.ComponentActivity;
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider;
import androidx.compose.material.ripple.RippleHostView;
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager;
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat;
import androidx.compose.ui.text.input.TextInputServiceAndroid;
import androidx.lifecycle.ProcessLifecycleOwner;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.torledex.bridge.net.Frame;
import com.torledex.bridge.record.SessionWriter;
import com.torledex.model.game.GameFrameState;

import java.io.IOException;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.LockSupport;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the job in run; any kind outside 0 to 15, negative ones included, takes the default
     * text-input branch.
     */
    public final int kind;
    /**
     * The single object the chosen job works on; its type must match the kind.
     */
    public final Object payload;

    public DispatchRunnable(int kind, Object ref) {
        this.kind = kind;
        this.payload = ref;
    }

    /**
     * Kind 9 loop: while the LanManager runs, it sends the recorder's current game frame to the
     * host's current session, then sleeps 16 ms. It returns once there is no host server or the
     * thread is interrupted.
     */
    private final void pollFrames() {
        LanManager lm = (LanManager) this.payload;
        while (lm.running) {
            HostServer server = lm.hostServer;
            if (server == null) {
                return;
            }
            HostSession session;
            synchronized (server.lock) {
                session = server.currentSession;
            }

            if (session != null && session.handshaken && session.connection.isOpen()) {
                GameFrameState frame = lm.app.recorder.currentSnapshot().game;
                frame.getClass();
                // The session is read again under the lock after the snapshot is taken, and only
                // this second read receives the frame. It is sent only if that session has
                // handshaken.
                HostSession s;
                synchronized (server.lock) {
                    s = server.currentSession;
                }

                if (s != null && s.handshaken) {
                    // incrementAndGet gives each frame sent by this server a number one above the
                    // last.
                    s.connection.send(new Frame(server.frameCounter.incrementAndGet(), frame));
                }
            }

            try {
                // Interruption ends the loop instead of being swallowed, so the thread can be
                // stopped this way as well as by running turning false.
                Thread.sleep(16L);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    @Override
    public final void run() {
        int i = this.kind;
        switch (i) {
            case 0: {
                // A posted block: Runnable { block() }.
                ((Function0) this.payload).invoke();
                return;
            }
            case 1: {
                // AndroidComposeViewAccessibilityDelegateCompat.semanticsChangeChecker: measures and
                // lays out, checks for semantics changes, then clears checkingForSemanticsChanges.
                LibraryLambdas.checkSemantics((AndroidComposeViewAccessibilityDelegateCompat) this.payload);
                return;
            }
            case 2: {
                // AndroidContentCaptureManager.contentCaptureChangeChecker: sends disappear events
                // for nodes gone since the last check, then appear events, then updates the copy.
                LibraryLambdas.checkContentCapture((AndroidContentCaptureManager) this.payload);
                return;
            }
            case 3: {
                // Finishes the text toolbar's action mode, if one is showing.
                LibraryLambdas.finishActionMode((AndroidTextContextMenuToolbarProvider) this.payload);
                return;
            }
            case 4: {
                // Sets a fixed status text, then republishes the host state so the new text is
                // seen.
                ArSessionHost host = (ArSessionHost) this.payload;
                host.statusText = "origin cleared";
                host.publishState();
                return;
            }
            case 5: {
                // ComponentActivity's MenuHostHelper callback.
                ((ComponentActivity) this.payload).invalidateMenu();
                return;
            }
            case 6: {
                // ComponentActivity.ReportFullyDrawnExecutorImpl: runs the pending runnable once
                // and clears it.
                LibraryLambdas.runFullyDrawnTask(this.payload);
                return;
            }
            case 7: {
                // Controller loop: each tick pumps one frame at the clock's start time, then parks
                // for the rest of the snapshot's tickPeriodNs. For example, a 16,000,000 ns period
                // and a 4,000,000 ns pump park for 12,000,000 ns, and a pump that overruns the
                // period does not park at all. A failing pump stores its Throwable in failure and
                // backs off 50 ms, and the loop keeps going.
                ControllerLoop ref5 = (ControllerLoop) this.payload;
                while (ref5.running.get()) {
                    long startNs = ((Number) ref5.clock.invoke()).longValue();
                    try {
                        ref5.engine.pumpFrame(startNs);
                    } catch (Throwable fault) {
                        ref5.failure.set(fault);
                        LockSupport.parkNanos(50_000_000L);
                    }
                    long remaining = ref5.engine.currentSnapshot().tickPeriodNs
                            - (((Number) ref5.clock.invoke()).longValue() - startNs);
                    if (remaining > 0) {
                        LockSupport.parkNanos(remaining);
                    }
                }
                // After running turns false, queued control tasks are drained once; a failure
                // there is stored in failure, not thrown.
                try {
                    ref5.engine.drainControlTasks();
                    return;
                } catch (Throwable fault2) {
                    ref5.failure.set(fault2);
                    return;
                }
            }
            case 8: {
                // FontRequestEmojiCompatConfig.FontRequestMetadataLoader.createMetadata: fetches the
                // emoji font, builds the metadata repo and reports it (or the failure) to the
                // callback, then cleans up.
                LibraryLambdas.createEmojiMetadata(this.payload);
                return;
            }
            case 9: {
                pollFrames();
                return;
            }
            case 10: {
                // Connects with TCP_NODELAY and a 5000 ms timeout. On any failure it fails the
                // connection, tells the listener and returns without starting a read loop.
                NetClient client = (NetClient) this.payload;
                Connection connection;
                try {
                    client.socket.setTcpNoDelay(true);
                    Socket socket = client.socket;
                    InetSocketAddress inetSocketAddress = new InetSocketAddress(client.host, client.port);
                    client.queue.getClass();
                    socket.connect(inetSocketAddress, 5000);
                } catch (Exception e) {
                    Connection connection2 = client.connection;
                    String reason = connection2.failureReason;
                    // A failureReason already on the connection wins. Otherwise the reason is
                    // "connect failed: " plus the message, or plus the exception's simple class
                    // name when the message is null; a messageless ConnectException gives "connect
                    // failed: ConnectException".
                    if (reason == null) {
                        String message = e.getMessage();
                        if (message == null) {
                            message = Reflection
                                    .getOrCreateKotlinClass(e.getClass())
                                    .getSimpleName();
                        }
                        reason = Intrinsics.stringPlus("connect failed: ", message);
                    }
                    String reason2 = reason;
                    client.connection.fail(reason2, null);
                    GameSession listener = client.listener;
                    // The listener gets whatever failureReason fail left on the connection,
                    // falling back to the reason just built.
                    String finalReason = client.connection.failureReason;
                    if (finalReason == null) {
                        finalReason = reason2;
                    }
                    listener.onFailed(finalReason);
                    return;
                }
                try {
                    connection = client.connection;
                    // lastActivity is stamped from the connection's own clock before the read loop
                    // starts.
                    connection.lastActivity = ((Number) connection.clock.invoke()).longValue();
                    client.connection.readLoop();
                } catch (IOException e2) {
                    connection = client.connection;
                    // An IOException from the read loop becomes "connection lost: " plus its
                    // message. shutdown then runs after both a normal return and this failure.
                    connection.fail("connection lost: " + e2.getMessage(), null);
                }
                connection.shutdown();
                return;
            }
            case 11: {
                // Runs the same read sequence as kind 10, for a host session whose connection is
                // already established.
                HostSession session = (HostSession) this.payload;
                Connection connection;
                try {
                    connection = session.connection;
                    connection.lastActivity = ((Number) connection.clock.invoke()).longValue();
                    session.connection.readLoop();
                } catch (IOException e3) {
                    connection = session.connection;
                    connection.fail("connection lost: " + e3.getMessage(), null);
                }
                connection.shutdown();
                return;
            }
            case 12: {
                ProcessLifecycleOwner appStateMonitor = (ProcessLifecycleOwner) this.payload;
                // Lets ProcessLifecycleOwner dispatch pause and then stop, each only if needed;
                // pause is checked before stop.
                appStateMonitor.dispatchPauseIfNeeded$lifecycle_process();
                appStateMonitor.dispatchStopIfNeeded$lifecycle_process();
                return;
            }
            case 13: {
                // RippleHostView's resetRippleRunnable: sets the ripple's pressed state and clears
                // the pending runnable.
                LibraryLambdas.resetRipple((RippleHostView) this.payload);
                return;
            }
            case 14: {
                // Log writer loop: it takes entries off the queue until the header entry itself
                // comes out, which acts as the stop marker. Every other entry with a key is
                // written as one line to that key's writer and counted in flushed at the key's
                // ordinal.
                SessionWriter sessionWriter = (SessionWriter) this.payload;
                while (true) {
                    try {
                        LogEntry entry = (LogEntry) sessionWriter.queue.take();
                        if (entry == sessionWriter.header) {
                            break;
                        }
                        entry.getClass();
                        EventKind stat = entry.key;
                        // Entries with a null key are taken off the queue and skipped.
                        if (stat != null) {
                            try {
                                // MapsKt.getValue throws NoSuchElementException for a key with no
                                // writer. That, like a write error, marks the key dropped and
                                // records a "write" failure, and the loop continues.
                                LineWriter writer = (LineWriter) MapsKt.getValue(sessionWriter.writers, stat);
                                String line = entry.line;
                                writer.getClass();
                                Writer out = writer.writer;
                                out.write(line);
                                out.write("\n");
                                sessionWriter.flushed[stat.ordinal()].incrementAndGet();
                            } catch (Exception writeFailure) {
                                sessionWriter.markDropped(stat);
                                sessionWriter.recordFailure(stat, "write", writeFailure);
                            }
                        }
                    } catch (InterruptedException interrupted) {
                        // Interruption stops the loop early, records how many lines were still
                        // queued and marks the writer dirty.
                        sessionWriter.errors.add("writer interrupted with " + sessionWriter.queue.size() + " lines unwritten");
                        sessionWriter.dirty = true;
                        break;
                    }
                }
                // Every writer is flushed once the loop ends, whether it ended normally or by
                // interruption. A flush error is recorded for its key and does not stop the other
                // flushes.
                for (Map.Entry entry2 : (Set<Map.Entry>) sessionWriter.writers.entrySet()) {
                    EventKind key = (EventKind) entry2.getKey();
                    LineWriter value = (LineWriter) entry2.getValue();
                    try {
                        value.writer.flush();
                    } catch (IOException flushFailure) {
                        sessionWriter.recordFailure(key, "flush", flushFailure);
                    }
                }
                return;
            }
            case 15: {
                View inputMethodAdapter = (View) this.payload;
                // Shows the soft keyboard for the view through the input_method system service,
                // with no flags.
                InputMethodManager inputMethodManager = (InputMethodManager) inputMethodAdapter.getContext().getSystemService("input_method");
                inputMethodManager.showSoftInput(inputMethodAdapter, 0);
                return;
            }
            default: {
                // TextInputServiceAndroid.sendInputCommand's frame callback: clears the pending
                // task, then applies only the final start/stop and show/hide outcome of the batch.
                LibraryLambdas.processInputCommands((TextInputServiceAndroid) this.payload);
                return;
            }
        }
    }
}
