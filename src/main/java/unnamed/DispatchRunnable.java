package unnamed;

import android.graphics.Typeface;
import android.os.Trace;
import android.view.ActionMode;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.torledex.app.MainActivity;
import com.torledex.bridge.net.Frame;
import com.torledex.bridge.record.SessionWriter;
import com.torledex.model.game.GameFrameState;

import java.io.IOException;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.MappedByteBuffer;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.LockSupport;

/**
 * A single Runnable that dispatches on kind; payload must be of the type that the chosen case
 * casts to.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object payload;

    public DispatchRunnable(int kind, Object ref) {
        this.kind = kind;
        this.payload = ref;
    }

    /**
     * Sends the current frame about every 16 ms while the manager runs. It stops when the host
     * server goes away or the thread is interrupted.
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
                session = server.session;
            }

            if (session != null && session.handshaken && session.connection.isOpen()) {
                GameFrameState frame = lm.app.engine.currentState().frame;
                frame.getClass();
                HostSession s;
                // The session is read again under the lock because it may have been replaced since
                // the first check.
                synchronized (server.lock) {
                    s = server.session;
                }

                if (s != null && s.handshaken) {
                    s.connection.send(new Frame(server.frameCounter.incrementAndGet(), frame));
                }
            }

            try {
                Thread.sleep(16L);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    @Override
    public final void run() {
        Boolean textInputRequested = null;
        int i = this.kind;
        switch (i) {
            case 0: {
                ((DeferredAction) this.payload).execute();
                return;
            }
            case 1: {
                SemanticsObserver ref = (SemanticsObserver) this.payload;
                Trace.beginSection("Compose:semantics:measureAndLayout");
                try {
                    ref.owner.measureAndLayout(true);
                } finally {
                    Trace.endSection();
                }
                Trace.beginSection("Compose:semantics:checkForSemanticsChanges");
                try {
                    ref.checkForSemanticsChanges();
                } finally {
                    Trace.endSection();
                }
                // Cleared only after both passes finish, so another check can be scheduled; an
                // exception leaves it set.
                ref.checkScheduled = false;
                return;
            }
            case 2: {
                ContentCaptureHelper ref2 = (ContentCaptureHelper) this.payload;
                if (ref2.isEnabled()) {
                    LayoutDelegate androidComposeView = ref2.view;
                    Trace.beginSection("ContentCapture:changeChecker");
                    try {
                        androidComposeView.measureAndLayout(true);
                        IntKeyMap previousSemanticsNodes = ref2.previousNodes;
                        int[] keys = previousSemanticsNodes.keys;
                        long[] metadata = previousSemanticsNodes.metadata;
                        // Metadata holds one 64-bit word per group of 8 one-byte slots. The last
                        // word is skipped, so lastGroup is its index minus one.
                        int lastGroup = metadata.length - 2;
                        // Walk the occupied slots of the previous node map
                        if (lastGroup >= 0) {
                            int group = 0;
                            while (true) {
                                long word = metadata[group];
                                // This bit test picks out groups that are not entirely empty or
                                // deleted; fully free groups are skipped without scanning their
                                // slots.
                                if (((~word << 7) & word & -9187201950435737472L) != -9187201950435737472L) {
                                    // This gives 8 slots for every group before lastGroup and 7
                                    // for lastGroup itself; the shorter count then ends the walk.
                                    int slots = 8 - ((~(group - lastGroup)) >>> 31);
                                    for (int slot = 0; slot < slots; slot++) {
                                        // A control byte below 128 marks an occupied slot.
                                        if ((word & 255) < 128) {
                                            int key = keys[(group << 3) + slot];
                                            // Nodes that were present before but are missing now
                                            // produce a disappear event.
                                            if (!ref2.currentNodes().contains(key)) {
                                                ref2.events.add(new CaptureEvent(key, ref2.sessionId, CaptureEventType.VIEW_DISAPPEAR, null));
                                                ref2.eventChannel.offer(Unit.INSTANCE);
                                            }
                                        }
                                        word >>= 8;
                                    }
                                    if (slots != 8) {
                                        break;
                                    }
                                }
                                if (group == lastGroup) {
                                    break;
                                }
                                group++;
                            }
                        }
                        Trace.beginSection("ContentCapture:sendAppearEvents");
                        try {
                            ref2.sendAppearEvents(androidComposeView.getSemanticsOwner().rootNode(), ref2.previousRoot);
                        } finally {
                            Trace.endSection();
                        }
                        // Previous state is replaced only after the disappear and appear events
                        // have been queued.
                        ref2.updatePrevious(ref2.currentNodes());
                        ref2.notifyChanges();
                        ref2.checkPending = false;
                    } finally {
                        Trace.endSection();
                    }
                }
                return;
            }
            case 3: {
                ActionMode ref3 = ((ActionModeController) this.payload).actionMode;
                if (ref3 != null) {
                    ref3.finish();
                    return;
                }
                return;
            }
            case 4: {
                ArSessionHost host = (ArSessionHost) this.payload;
                host.statusText = "origin cleared";
                host.publishState();
                return;
            }
            case 5: {
                ActivityHost.onActivityReady((MainActivity) this.payload);
                return;
            }
            case 6: {
                RunnableHolder ref4 = (RunnableHolder) this.payload;
                if (ref4.pending != null) {
                    ref4.pending.run();
                    ref4.pending = null;
                    return;
                }
                return;
            }
            case 7: {
                FrameLoop ref5 = (FrameLoop) this.payload;
                while (ref5.running.get()) {
                    long startNs = ((Number) ref5.clock.provide()).longValue();
                    try {
                        ref5.engine.pumpFrame(startNs);
                    } catch (Throwable fault) {
                        ref5.failure.set(fault);
                        // After a fault the loop backs off for 50 ms instead of spinning, and
                        // keeps running.
                        LockSupport.parkNanos(50_000_000L);
                    }
                    // Sleeps for whatever is left of the frame budget; an overrun frame starts the
                    // next one at once.
                    long remaining = ref5.engine.currentSnapshot().frameDurationNs
                            - (((Number) ref5.clock.provide()).longValue() - startNs);
                    if (remaining > 0) {
                        LockSupport.parkNanos(remaining);
                    }
                }
                try {
                    // Control tasks are drained once the loop stops, and a failure here is
                    // recorded in the same slot.
                    ref5.engine.drainControlTasks();
                    return;
                } catch (Throwable fault2) {
                    ref5.failure.set(fault2);
                    return;
                }
            }
            case 8: {
                FontHolder holder = (FontHolder) this.payload;
                // If no callback is registered, the font fetch is skipped.
                synchronized (holder.lock) {
                    if (holder.callback == null) {
                        return;
                    }

                }

                try {
                    FontInfo result = holder.fetchFonts();
                    int status = result.status;
                    if (status == 2) {
                        synchronized (holder.lock) {
                        }
                    }
                    // Any non-zero status, including 2, ends in onFailed through the catch below.
                    if (status != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + status + ")");
                    }
                    EmojiMetadata metadataRepo;
                    try {
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        Typeface buildTypeface = TypefaceBuilder.build(holder.context, new FontInfo[]{result});
                        MappedByteBuffer fromFontProvider = PointerEventHelpers.mapFontFile(holder.context, result.uri);
                        if (fromFontProvider == null || buildTypeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            metadataRepo = new EmojiMetadata(buildTypeface, FontProvider.readMetadata(fromFontProvider));
                        } finally {
                            Trace.endSection();
                        }
                    } finally {
                        Trace.endSection();
                    }
                    // The callback is read again under the lock because it may have been cleared
                    // while loading.
                    synchronized (holder.lock) {
                        LoadCallback loaderCallback = holder.callback;
                        if (loaderCallback != null) {
                            loaderCallback.onLoaded(metadataRepo);
                        }
                    }
                    // cleanUp runs on both the success and the failure path.
                    holder.cleanUp();
                } catch (Throwable fault3) {
                    synchronized (holder.lock) {
                        LoadCallback loaderCallback2 = holder.callback;
                        if (loaderCallback2 != null) {
                            loaderCallback2.onFailed(fault3);
                        }
                    }
                    holder.cleanUp();
                }
                return;
            }
            case 9: {
                pollFrames();
                return;
            }
            case 10: {
                NetClient client = (NetClient) this.payload;
                Connection connection;
                try {
                    client.socket.setTcpNoDelay(true);
                    Socket socket = client.socket;
                    InetSocketAddress inetSocketAddress = new InetSocketAddress(client.host, client.port);
                    client.queue.getClass();
                    // Connects with a 5000 ms timeout; on failure, a reason that was already
                    // recorded takes precedence over this exception's message.
                    socket.connect(inetSocketAddress, 5000);
                } catch (Exception e) {
                    Connection connection2 = client.connection;
                    String reason = connection2.failureReason;
                    if (reason == null) {
                        String message = e.getMessage();
                        if (message == null) {
                            // Exceptions without a message fall back to their simple class name.
                            message = TypeLookup
                                    .of(e.getClass())
                                    .simpleName();
                        }
                        reason = RenderStage.join("connect failed: ", message);
                    }
                    String reason2 = reason;
                    client.connection.fail(reason2, null);
                    ConnectionListener listener = client.listener;
                    String finalReason = client.connection.failureReason;
                    if (finalReason == null) {
                        finalReason = reason2;
                    }
                    // The listener receives the reason stored on the connection whenever one is
                    // present.
                    listener.onFailed(finalReason);
                    return;
                }
                try {
                    connection = client.connection;
                    // Activity time is stamped before reading so that idle checks start from the
                    // moment of connection.
                    connection.lastActivity = ((Number) connection.clock.provide()).longValue();
                    client.connection.readLoop();
                } catch (IOException e2) {
                    connection = client.connection;
                    connection.fail("connection lost: " + e2.getMessage(), null);
                }
                // Reached after both a normal end and a lost connection, so shutdown always runs
                // once reading stops.
                connection.shutdown();
                return;
            }
            case 11: {
                HostSession session = (HostSession) this.payload;
                Connection connection;
                try {
                    connection = session.connection;
                    connection.lastActivity = ((Number) connection.clock.provide()).longValue();
                    session.connection.readLoop();
                } catch (IOException e3) {
                    connection = session.connection;
                    connection.fail("connection lost: " + e3.getMessage(), null);
                }
                connection.shutdown();
                return;
            }
            case 12: {
                AppStateMonitor appStateMonitor = (AppStateMonitor) this.payload;
                LifecycleState lifecycle = appStateMonitor.lifecycle;
                // These counters are read on a later pass; a pause or stop is dispatched only if
                // nothing has resumed or started since.
                if (appStateMonitor.resumedCount == 0) {
                    appStateMonitor.foreground = true;
                    lifecycle.dispatch(LifecycleEvent.ON_PAUSE);
                }
                if (appStateMonitor.startedCount == 0 && appStateMonitor.foreground) {
                    lifecycle.dispatch(LifecycleEvent.ON_STOP);
                    appStateMonitor.visible = true;
                    return;
                }
                return;
            }
            case 13: {
                PendingUpdate.execute((PendingUpdate) this.payload);
                return;
            }
            case 14: {
                SessionWriter sessionWriter = (SessionWriter) this.payload;
                while (true) {
                    try {
                        LogEntry entry = (LogEntry) sessionWriter.queue.take();
                        // The header entry serves as an end marker that stops the writer loop.
                        if (entry == sessionWriter.header) {
                            break;
                        }
                        entry.getClass();
                        EventKind stat = entry.key;
                        if (stat != null) {
                            try {
                                LineWriter writer = (LineWriter) MapUtils.getOrThrow(stat, sessionWriter.writers);
                                String line = entry.line;
                                writer.getClass();
                                Writer out = writer.writer;
                                out.write(line);
                                out.write("\n");
                                sessionWriter.flushed[stat.ordinal()].incrementAndGet();
                            } catch (Exception writeFailure) {
                                // A failed write drops only that stat's stream; the loop goes on
                                // with other entries.
                                sessionWriter.markDropped(stat);
                                sessionWriter.recordFailure(stat, "write", writeFailure);
                            }
                        }
                    } catch (InterruptedException interrupted) {
                        // After an interrupt, queued lines stay unwritten and the session is
                        // flagged dirty.
                        sessionWriter.errors.add("writer interrupted with " + sessionWriter.queue.size() + " lines unwritten");
                        sessionWriter.dirty = true;
                        break;
                    }
                }
                // Every writer is flushed once at the end, whether the loop ended by marker or by
                // interrupt.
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
                InputMethodManager inputMethodManager = (InputMethodManager) inputMethodAdapter.getContext().getSystemService("input_method");
                inputMethodManager.showSoftInput(inputMethodAdapter, 0);
                return;
            }
            default: {
                TextInputAdapter textInputAdapter = (TextInputAdapter) this.payload;
                InputMethodBridge bridge = textInputAdapter.bridge;
                // Cleared first so that a new batch of commands can schedule another task.
                textInputAdapter.pendingTask = null;
                CommandBuffer commands = textInputAdapter.commands;
                View view = textInputAdapter.view;

                // Leave the input method alone while another text editor holds focus
                if (!view.isFocused()) {
                    View focused = view.getRootView().findFocus();
                    if (focused != null && focused.onCheckIsTextEditor()) {
                        commands.clear();
                        return;
                    }
                }

                Object[] list = commands.items;
                int size = commands.size;

                Boolean returnValue = null;

                for (int i2 = 0; i2 < size; i2++) {
                    TextInputCommand command = (TextInputCommand) list[i2];
                    switch (command.ordinal()) {
                        case 0:
                            // Later commands override earlier ones; only the final start/stop and
                            // show/hide outcome is applied.
                            textInputRequested = Boolean.TRUE;
                            returnValue = textInputRequested;
                            break;
                        case 1:
                            textInputRequested = Boolean.FALSE;
                            returnValue = textInputRequested;
                            break;
                        case 2:
                        case 3:
                            // Show and hide are ignored after a stop request within the same
                            // batch.
                            if (textInputRequested != null && !textInputRequested.booleanValue()) {
                                break;
                            } else {
                                returnValue =
                                        command == TextInputCommand.ShowKeyboard;
                            }
                            break;
                        default:
                            Checks.noBranchMatched();
                            return;
                    }
                }

                commands.clear();

                // A restart for a start request comes before the focus or hide call, while one for
                // a stop request comes after it.
                if (textInputRequested != null && textInputRequested.booleanValue()) {
                    ((InputMethodManager) ((Lazy) bridge.inputMethodManager).getValue())
                        .restartInput((View) bridge.view);
                }

                if (returnValue != null) {
                    if (returnValue) {
                        ((BridgeAdapter) ((ComponentHolder) bridge.controllerHolder).component).requestFocusIfNeeded();
                    } else {
                        ((BridgeAdapter) ((ComponentHolder) bridge.controllerHolder).component).hideSoftInput();
                    }
                }

                if (textInputRequested != null && !textInputRequested.booleanValue()) {
                    ((InputMethodManager) ((Lazy) bridge.inputMethodManager).getValue())
                        .restartInput((View) bridge.view);
                }

                return;
            }
        }
    }
}
