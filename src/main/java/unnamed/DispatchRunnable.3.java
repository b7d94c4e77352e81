/*
 * Runs one of several deferred UI jobs, chosen by the case number i, with payload cast to the type
 * that case needs. The jobs are a semantics recheck, a content-capture diff, ending an action
 * mode, running a held Runnable, loading emoji font metadata, sending lifecycle pause and stop
 * events, and applying queued text-input commands. Several jobs end by clearing the field that
 * marked them as scheduled, such as checkScheduled, checkPending or pending. Trace sections are
 * opened and closed in try/finally pairs, so each begin is matched even when the work throws.
 */
package unnamed;

// The rest of class DispatchRunnable from the first commit, out of the build (excluded in pom.xml): its library
// branches, which the build takes from the served libraries. They name renamed library classes that have no file.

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

public final class DispatchRunnable implements Runnable {

    public final void run() {
        switch (i) {
            case 1: {
                SemanticsObserver ref = (SemanticsObserver) this.payload;
                // Layout is brought up to date before checkForSemanticsChanges so the check sees
                // measured nodes; checkScheduled is reset only after both steps return.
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
                ref.checkScheduled = false;
                return;
            }
            case 2: {
                ContentCaptureHelper ref2 = (ContentCaptureHelper) this.payload;
                // When content capture is off, nothing runs and checkPending keeps its value.
                if (ref2.isEnabled()) {
                    LayoutDelegate androidComposeView = ref2.view;
                    Trace.beginSection("ContentCapture:changeChecker");
                    try {
                        androidComposeView.measureAndLayout(true);
                        IntKeyMap previousSemanticsNodes = ref2.previousNodes;
                        int[] keys = previousSemanticsNodes.keys;
                        long[] metadata = previousSemanticsNodes.metadata;
                        // previousNodes keeps its keys in groups of 8 slots, one metadata byte per
                        // slot; lastGroup is the index of the last metadata word read.
                        int lastGroup = metadata.length - 2;
                        // Walk the occupied slots of the previous node map
                        if (lastGroup >= 0) {
                            int group = 0;
                            while (true) {
                                long word = metadata[group];
                                // Words that fail the mask test are skipped whole; in the others,
                                // a slot whose low byte is below 128 holds a live key.
                                if (((~word << 7) & word & -9187201950435737472L) != -9187201950435737472L) {
                                    // This gives 8 for every group before lastGroup and 7 for
                                    // lastGroup itself. For example, with 4 metadata words
                                    // lastGroup is 2: groups 0 and 1 read 8 slots, group 2 reads
                                    // 7, and then the loop stops.
                                    int slots = 8 - ((~(group - lastGroup)) >>> 31);
                                    for (int slot = 0; slot < slots; slot++) {
                                        if ((word & 255) < 128) {
                                            int key = keys[(group << 3) + slot];
                                            // A key present before but absent from the current
                                            // nodes produces a VIEW_DISAPPEAR event, and one Unit
                                            // is offered to eventChannel for each such key.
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
                            // Appear events come after the disappear pass and compare the current
                            // root with previousRoot.
                            ref2.sendAppearEvents(androidComposeView.getSemanticsOwner().rootNode(), ref2.previousRoot);
                        } finally {
                            Trace.endSection();
                        }
                        // The current nodes become the previous ones only after both passes, so
                        // the next run diffs against this snapshot.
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
                // Finishes the action mode if one is set; with none, the job does nothing.
                ActionMode ref3 = ((ActionModeController) this.payload).actionMode;
                if (ref3 != null) {
                    ref3.finish();
                    return;
                }
                return;
            }
            case 6: {
                RunnableHolder ref4 = (RunnableHolder) this.payload;
                if (ref4.pending != null) {
                    // The held Runnable runs before the field is cleared, so a later dispatch with
                    // nothing pending does nothing.
                    ref4.pending.run();
                    ref4.pending = null;
                    return;
                }
                return;
            }
            case 8: {
                FontHolder holder = (FontHolder) this.payload;
                // The callback is checked under the lock first; if it is already null, no fonts
                // are fetched.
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
                    // Any status other than 0 throws, and the catch below turns that into
                    // onFailed; a null typeface or mapped buffer does the same.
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
                            // EmojiMetadata pairs the built typeface with the metadata read from
                            // the mapped font file.
                            metadataRepo = new EmojiMetadata(buildTypeface, FontProvider.readMetadata(fromFontProvider));
                        } finally {
                            Trace.endSection();
                        }
                    } finally {
                        Trace.endSection();
                    }
                    // The callback is read again under the lock instead of reusing the first
                    // check, so a callback cleared in the meantime is not called.
                    synchronized (holder.lock) {
                        LoadCallback loaderCallback = holder.callback;
                        if (loaderCallback != null) {
                            loaderCallback.onLoaded(metadataRepo);
                        }
                    }
                    // cleanUp runs on both the success path and the failure path.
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
            case 12: {
                AppStateMonitor appStateMonitor = (AppStateMonitor) this.payload;
                LifecycleState lifecycle = appStateMonitor.lifecycle;
                // With resumedCount 0, foreground is set and ON_PAUSE is sent; ON_STOP follows
                // only if startedCount is also 0 and foreground is set. For example, counts 0 and
                // 0 send ON_PAUSE then ON_STOP, while resumed 1 and started 0 send ON_STOP only if
                // foreground was already true.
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
            default: {
                TextInputAdapter textInputAdapter = (TextInputAdapter) this.payload;
                InputMethodBridge bridge = textInputAdapter.bridge;
                textInputAdapter.pendingTask = null;
                CommandBuffer commands = textInputAdapter.commands;
                View view = textInputAdapter.view;

                // Leave the input method alone while another text editor holds focus
                if (!view.isFocused()) {
                    View focused = view.getRootView().findFocus();
                    if (focused != null && focused.onCheckIsTextEditor()) {
                        // Dropping the queue here means those commands are discarded, not
                        // deferred.
                        commands.clear();
                        return;
                    }
                }

                Object[] list = commands.items;
                int size = commands.size;

                Boolean returnValue = null;

                // Commands apply in queue order and the last one decides: ordinal 0 sets
                // textInputRequested and returnValue true, ordinal 1 sets both false, and ordinals
                // 2 and 3 set returnValue to whether the command is ShowKeyboard, unless input was
                // set false.
                for (int i2 = 0; i2 < size; i2++) {
                    TextInputCommand command = (TextInputCommand) list[i2];
                    switch (command.ordinal()) {
                        case 0:
                            textInputRequested = Boolean.TRUE;
                            returnValue = textInputRequested;
                            break;
                        case 1:
                            textInputRequested = Boolean.FALSE;
                            returnValue = textInputRequested;
                            break;
                        case 2:
                        case 3:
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

                // The queue is emptied before any input-method call, so the calls below act on the
                // folded result rather than on each command.
                commands.clear();

                // Restart comes before showing or hiding when input was requested, and after it
                // when input was turned off. For example, ordinal 1 followed by ShowKeyboard
                // leaves both false: the show is skipped, hideSoftInput runs, then restartInput.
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
