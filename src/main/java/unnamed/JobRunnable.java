/*
 * Runs one of three deferred jobs chosen by kind, with target, payload and callback cast to what
 * that job needs. Kinds 0 and 1 hand library work to LibraryLambdas. Any other kind finalises a
 * recording session. Under the writer's lock it flushes pending gap counts, queues the header
 * entry, waits for the writer thread, counts what was left behind, closes the per-kind files,
 * hashes the required files and writes manifest.json. Afterwards, outside the lock, it prunes old
 * sessions.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;

import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider;
import androidx.emoji2.text.EmojiCompat;

import com.torledex.bridge.record.FileHash;
import com.torledex.bridge.record.FileManifest;
import com.torledex.bridge.record.InitialState;
import com.torledex.bridge.record.Manifest;
import com.torledex.bridge.record.SessionWriter;
import com.torledex.model.config.RecordingConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;

import kotlinx.serialization.KSerializer;

public final class JobRunnable implements Runnable {

    public final int kind;

    /**
     * Target, payload and callback have no fixed type; each case casts them, so a mismatched kind
     * fails with ClassCastException.
     */
    public final Object target;

    public final Object payload;

    public final Object callback;

    public JobRunnable(Object target, Object payload, Object callback, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // AndroidTextContextMenuToolbarProvider.showTextContextMenu's start runnable.
                // Start result is stored before the null check; when the view refuses to start an
                // action mode the session is closed at once.
                LibraryLambdas.startActionMode((AndroidTextContextMenuToolbarProvider) this.target, this.payload, this.callback);
                return;
            case 1:
                // The kind 1 context is the adapter's target field, not the adapter itself.
                BridgeAdapter bridgeAdapter = (BridgeAdapter) this.target;
                EmojiCompat.MetadataRepoLoaderCallback initializer = (EmojiCompat.MetadataRepoLoaderCallback) this.payload;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.callback;

                // EmojiCompatInitializer.BackgroundDefaultLoader.doLoad: loads the default font
                // config with this executor; any failure, including a missing provider, is reported
                // to the initializer and the executor is shut down so its threads do not linger.
                LibraryLambdas.loadDefaultEmojiFont((Context) bridgeAdapter.target, initializer, threadPoolExecutor);

                return;
            default:
                SessionWriter writer = (SessionWriter) this.target;
                String str = (String) this.payload;
                MetadataCollector finalizer = (MetadataCollector) this.callback;
                // Taken before locking, so the manifest's final timestamp is when this close began
                // on the boot clock, which counts deep sleep, even if the lock or the waits below
                // take long.
                long jElapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                synchronized (writer) {
                    // A manifest already present means an earlier run finished the close, so this
                    // block is skipped and only pruning repeats.
                    if (writer.manifest == null) {
                        writer.closed.set(true);
                        // Stays true only if the end marker was queued and the writer thread finished in time.
                        boolean zOffer = false;

                        try {
                            // Each pending gap count becomes one gap record, queued as an EVENT
                            // entry with a wait of up to 30 s for room. On success exactly the
                            // flushed amount is subtracted, so gaps counted in the meantime stay
                            // pending; on timeout the count is left in place.
                            Iterator kindIterator = writer.kinds.iterator();

                            while (kindIterator.hasNext()) {
                                EventKind statKey = (EventKind) kindIterator.next();
                                long j3 = writer.gapCounts[statKey.ordinal()].get();

                                if (j3 != 0) {
                                    ArrayBlockingQueue arrayBlockingQueue = writer.queue;
                                    EventKind kind = EventKind.EVENT;
                                    LogEntry logEntry = new LogEntry(kind, writer.gapRecord(statKey, j3));
                                    if (arrayBlockingQueue.offer(logEntry, 30000L, TimeUnit.MILLISECONDS)) {
                                        // The gap record is counted as accepted in slot 4 of the
                                        // accepted counters, whatever kind the gap belongs to.
                                        writer.accepted[4].incrementAndGet();
                                        writer.gapCounts[statKey.ordinal()].addAndGet(-j3);
                                    }
                                }
                            }

                            // The header entry is queued after every gap record, so the writer
                            // thread meets it last. If it cannot be queued within 30 s, the stall
                            // is recorded and the thread is interrupted.
                            if (writer.queue.offer(writer.header, 30000L, TimeUnit.MILLISECONDS)) {
                                zOffer = true;
                            } else {
                                Collection collection = writer.errors;
                                collection.getClass();

                                collection.add("writer stalled: queue still full after " + 30000 + " ms");

                                writer.writerThread.interrupt();
                            }

                            // Waits up to 30 s for the writer thread. If it is still running, it
                            // is interrupted and given up to 30 s more, and the close counts as
                            // incomplete either way. In the worst case this block waits 30 s per
                            // gap kind plus 90 s.
                            writer.writerThread.join(30000L);
                            if (writer.writerThread.isAlive()) {
                                Collection collection2 = writer.errors;
                                collection2.getClass();

                                collection2.add("writer did not finish within " + 30000 + " ms");

                                writer.writerThread.interrupt();
                                writer.writerThread.join(30000L);
                                zOffer = false;
                            }
                        } catch (InterruptedException unused) {
                            Collection collection3 = writer.errors;
                            collection3.getClass();

                            collection3.add("close interrupted");

                            // Restores the interrupt flag for callers, then carries on finalising
                            // so that a manifest is still written.
                            Thread.currentThread().interrupt();
                            zOffer = false;
                        }

                        // Whatever the writer thread did not consume is removed. Entries with a
                        // kind count as dropped for that kind, keyless ones are discarded
                        // uncounted, and any leftover marks the session dirty.
                        ArrayList arrayList = new ArrayList();
                        writer.queue.drainTo(arrayList);

                        Iterator it = arrayList.iterator();
                        it.getClass();

                        while (it.hasNext()) {
                            Object next = it.next();
                            next.getClass();
                            EventKind statKey2 = ((LogEntry) next).key;
                            if (statKey2 != null) {
                                writer.dropped[statKey2.ordinal()].incrementAndGet();
                            }
                        }

                        if (!arrayList.isEmpty()) {
                            writer.dirty = true;
                        }

                        for (Map.Entry entry : (Set<Map.Entry>) writer.writers.entrySet()) {
                            EventKind statKey3 = (EventKind) entry.getKey();
                            LineWriter writer2 = (LineWriter) entry.getValue();

                            try {
                                // A failed close is recorded for that kind and the loop moves on,
                                // so one bad file does not leave the rest open.
                                writer2.close();
                            } catch (IOException e) {
                                writer.recordFailure(statKey3, "close", e);
                            }
                        }

                        if (!zOffer) {
                            writer.dirty = true;
                        }

                        // Hashes are taken only after every file is closed, so they cover the
                        // flushed contents.
                        Map mapD = FileHashesKt.hashFiles(writer.dir, RequiredFiles.names);
                        LinkedHashMap linkedHashMap = new LinkedHashMap();

                        for (String str2 : (List<String>) RequiredFiles.names) {
                            FileHash fileHash = (FileHash) mapD.get(str2);
                            if (fileHash == null) {
                                // A required file that could not be hashed is listed with size -1
                                // and an empty hash rather than left out.
                                fileHash = new FileHash(-1L, "");
                            }

                            str2.getClass();
                            // Finds the event kind that writes this file; a file with no such
                            // kind, or a kind absent from the snapshot, gets all-zero counts.
                            Iterator it2 = EventKind.ENTRIES.iterator();
                            Object obj2;

                            while (true) {
                                if (!it2.hasNext()) {
                                    obj2 = null;
                                    break;
                                }
                                Object next2 = it2.next();
                                if (((EventKind) next2).fileName.equals(str2)) {
                                    obj2 = next2;
                                    break;
                                }
                            }

                            EventKind statKey4 = (EventKind) obj2;
                            RecordCounts recordCountsQ = statKey4 != null ? (RecordCounts) writer.snapshot().get(statKey4) : null;
                            if (recordCountsQ == null) {
                                recordCountsQ = new RecordCounts(0L, 0L, 0L, 0L);
                            }

                            linkedHashMap.put(str2, new FileManifest(recordCountsQ.accepted, recordCountsQ.written, recordCountsQ.rejected, recordCountsQ.dropped, fileHash.sha256, fileHash.size));
                        }

                        Collection values = linkedHashMap.values();
                        values.getClass();
                        // Drops summed from the manifest entries feed both the clean check and the
                        // reason list.
                        long dropped = 0;
                        Iterator it4 = values.iterator();

                        while (it4.hasNext()) {
                            dropped += ((FileManifest) it4.next()).dropped;
                        }

                        // Clean only when the header went through and the thread finished, nothing
                        // marked the session dirty, no line was dropped and no error was recorded.
                        // This flag alone picks FINAL over PARTIAL.
                        boolean z3 = zOffer && !writer.dirty && dropped == 0 && writer.errors.isEmpty();
                        ArrayList arrayList2 = new ArrayList();
                        if (!zOffer) {
                            arrayList2.add("close did not complete normally");
                        }

                        if (dropped > 0) {
                            arrayList2.add("dropped " + dropped + " lines (logger overflow or write failure)");
                        }

                        Collection collection4 = writer.errors;
                        collection4.getClass();

                        if (!collection4.isEmpty()) {
                            arrayList2.add("writer faults: " + writer.errors.size());
                        }
                        // Compares counts only: any required file that the hasher did not return
                        // shows up here.
                        if (mapD.size() != RequiredFiles.names.size()) {
                            arrayList2.add("missing session files");
                        }

                        InitialState initialState = writer.initialState;
                        // Lacking both a fresh reset and any snapshot only adds a reason; it
                        // changes neither the clean flag nor the status.
                        boolean z4 = initialState.freshReset || !initialState.snapshots.isEmpty();
                        if (!z4) {
                            arrayList2.add("no initial state (neither fresh reset nor snapshots)");
                        }

                        // Stricter than the clean flag: for example, a clean close whose initial
                        // state is empty is written as FINAL with this flag false.
                        boolean z5 = z3 && arrayList2.isEmpty();
                        String obj = writer.meta.sessionId;
                        ManifestStatus manifestStatus = z3 ? ManifestStatus.FINAL : ManifestStatus.PARTIAL;
                        long j4 = writer.lastSeen.get();

                        // Long.MIN_VALUE marks a counter that was never set, and it is written as
                        // null.
                        Long l = j4 != Long.MIN_VALUE ? Long.valueOf(j4) : null;
                        long j5 = writer.sequence.get();

                        Long l2 = j5 != Long.MIN_VALUE ? Long.valueOf(j5) : null;
                        List list = writer.errors;
                        list.getClass();

                        List listA0 = CollectionsKt.toList(list);

                        Manifest manifest = new Manifest(obj, manifestStatus, str, linkedHashMap, l, l2, z3, z5, arrayList2, listA0, Long.valueOf(jElapsedRealtimeNanos));
                        writer.writeFile("manifest.json", JsonHolder.json.encodeToString((KSerializer) Manifest.Companion.serializer(), manifest));
                        // Stored only after the file is written, which is what the check at the
                        // top of the lock looks for.
                        writer.manifest = manifest;
                    }
                }

                finalizer.getClass();

                try {
                    RecordingConfig recordingConfig = finalizer.coordinator.configSet.recording;
                    // Pruning runs on every call, even a repeated close, and any failure in it is
                    // swallowed so that it cannot break the close.
                    SessionPruning.pruneSessions(finalizer.directory, recordingConfig.retainUnpinnedSessions, recordingConfig.maxSessionBytes);
                } catch (Throwable unused2) {
                }

                return;
        }
    }
}
