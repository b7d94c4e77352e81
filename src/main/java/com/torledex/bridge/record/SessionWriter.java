/*
 * Records a session into a directory. The constructor writes meta.json and initial-state.json,
 * opens one line file per EventKind (adding a column header to two of them), and then starts a
 * daemon thread named session-writer. Callers hand single-line strings to offer, either directly
 * or through logEvent and logInput, and offer places them on a bounded queue without blocking.
 * Per-kind atomic counters track accepted, rejected and dropped entries. A full queue turns a drop
 * into a pending gap count, which a later offer reports as a gap marker queued ahead of its own
 * entry. snapshot reads the counters per kind, and failures are kept as text in errors while dirty
 * is raised.
 */
package com.torledex.bridge.record;

import unnamed.ControllerRecord;
import unnamed.DispatchRunnable;
import unnamed.GameInputRecord;
import unnamed.GameRecord;
import unnamed.JsonHolder;
import unnamed.LineWriter;
import unnamed.MathUtil;
import unnamed.RecordCounts;

import kotlin.collections.MapsKt;
import kotlin.io.CloseableKt;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import java.io.File;
import java.io.FileOutputStream;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import kotlinx.serialization.KSerializer;

import kotlin.enums.EnumEntries;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.EventKind;
import kotlinx.serialization.json.Json;
import unnamed.LogEntry;
import unnamed.SessionWriterCompanion;

public final class SessionWriter {
    public static final SessionWriterCompanion Companion = new SessionWriterCompanion();
    public volatile Manifest manifest;
    /**
     * Raised by recordFailure and markDropped; volatile so a write on one thread is seen by
     * readers on other threads.
     */
    public volatile boolean dirty;
    public final File dir;
    public final SessionMeta meta;
    public final InitialState initialState;
    public final LogEntry header;
    /**
     * Bounded to the capacity passed to the constructor; offer uses the non-blocking queue.offer,
     * so a full queue means a drop rather than a wait.
     */
    public final ArrayBlockingQueue queue;
    /**
     * Maps each EventKind to the LineWriter opened for it in the constructor.
     */
    public final HashMap writers;
    public final EnumEntries kinds = EventKind.ENTRIES;
    /**
     * Each counter array holds one AtomicLong per EventKind and is indexed by the kind's ordinal.
     */
    public final AtomicLong[] accepted;
    public final AtomicLong[] flushed;
    public final AtomicLong[] rejected;
    public final AtomicLong[] dropped;
    /**
     * Counts drops since the last gap marker was queued, per kind. The array itself is also the
     * lock that offer takes while turning these counts into markers.
     */
    public final AtomicLong[] gapCounts;
    /**
     * Holds the sequence value seen at the first drop of the current run. Long.MIN_VALUE means
     * unset, which gapRecord turns into a null start and a -1 record time.
     */
    public final AtomicLong[] gapStart;
    /**
     * Starts at the same Long.MIN_VALUE sentinel, so a drop recorded before the sequence changes
     * leaves gapStart unset.
     */
    public final AtomicLong sequence;
    public final AtomicLong lastSeen;
    /**
     * Once true, offer rejects every entry and counts it in rejected.
     */
    public final AtomicBoolean closed;
    /**
     * Wrapped by Collections.synchronizedList so that each individual add or read holds the list's
     * lock.
     */
    public final List errors;
    public final Thread writerThread;

    /**
     * The int argument is the queue capacity; ArrayBlockingQueue throws IllegalArgumentException
     * for a capacity below 1.
     */
    public SessionWriter(File file, SessionMeta sessionMeta, InitialState initialState, int i, DefaultConstructorMarker defaultConstructorMarker) {
        try {
            int i2;
            this.dir = file;
            this.meta = sessionMeta;
            this.initialState = initialState;
            this.header = new LogEntry(null, "");
            this.queue = new ArrayBlockingQueue(i);
            this.writers = new HashMap();
            i2 = kinds.size();
            AtomicLong[] atomicLongArr = new AtomicLong[i2];
            i = 0;
            while (i < i2) {
                atomicLongArr[i] = new AtomicLong();
                i++;
            }
            this.accepted = atomicLongArr;
            i2 = kinds.size();
            atomicLongArr = new AtomicLong[i2];
            i = 0;
            while (i < i2) {
                atomicLongArr[i] = new AtomicLong();
                i++;
            }
            this.flushed = atomicLongArr;
            i2 = kinds.size();
            atomicLongArr = new AtomicLong[i2];
            i = 0;
            while (i < i2) {
                atomicLongArr[i] = new AtomicLong();
                i++;
            }
            this.rejected = atomicLongArr;
            i2 = kinds.size();
            atomicLongArr = new AtomicLong[i2];
            i = 0;
            while (i < i2) {
                atomicLongArr[i] = new AtomicLong();
                i++;
            }
            this.dropped = atomicLongArr;
            i2 = kinds.size();
            atomicLongArr = new AtomicLong[i2];
            i = 0;
            while (i < i2) {
                atomicLongArr[i] = new AtomicLong();
                i++;
            }
            this.gapCounts = atomicLongArr;
            i2 = kinds.size();
            atomicLongArr = new AtomicLong[i2];
            i = 0;
            while (i < i2) {
                // The gap starts use the Long.MIN_VALUE "unset" sentinel, while the other counters
                // start at zero.
                atomicLongArr[i] = new AtomicLong(Long.MIN_VALUE);
                i++;
            }
            this.gapStart = atomicLongArr;
            this.sequence = new AtomicLong(Long.MIN_VALUE);
            this.lastSeen = new AtomicLong(Long.MIN_VALUE);
            this.closed = new AtomicBoolean(false);
            this.errors = Collections.synchronizedList(new ArrayList());
            Thread thread;
            // The thread is built here but started only as the last step, so it cannot run before
            // the directory, the JSON files and every writer exist.
            thread = new Thread(new DispatchRunnable(14, this), "session-writer");
            thread.setDaemon(true);
            this.writerThread = thread;
            // mkdirs also returns false when the directory already exists, so isDirectory decides
            // whether to go on.
            dir.mkdirs();
            if (!dir.isDirectory()) {
                String message = "cannot create session directory " + dir;
                throw new IllegalArgumentException(message.toString());
            }
            Json json = JsonHolder.json;
            // Both JSON files are written through writeFile, which replaces any earlier content.
            writeFile("meta.json", json.encodeToString((KSerializer) SessionMeta.Companion.serializer(), meta));
            writeFile("initial-state.json", json.encodeToString((KSerializer) InitialState.Companion.serializer(), initialState));
            EnumEntries entries = kinds;
            entries.getClass();
            Iterator iterator = entries.iterator();
            while (iterator.hasNext()) {
                EventKind eventKind = (EventKind) iterator.next();
                File eventFile = new File(dir, eventKind.fileName);
                LineWriter writer = new LineWriter(eventFile);
                writers.put(eventKind, writer);
                // The header is chosen by ordinal: kind 1 gets ControllerRecord's joined field
                // names, kind 3 gets GameRecord's header, and every other kind starts with an
                // empty file.
                i2 = eventKind.ordinal();
                Writer out = writer.writer;
                // tabular streams start with their column header line
                if (i2 != 1) {
                    if (i2 == 3) {
                        GameRecord.Companion.getClass();
                        String str = GameRecord.HEADER;
                        str.getClass();
                        out.write(str);
                        out.write("\n");
                    }
                } else {
                    ControllerRecord.Companion.getClass();
                    String str = ControllerRecord.FIELD_NAMES_JOINED;
                    str.getClass();
                    out.write(str);
                    out.write("\n");
                }
            }
            writerThread.start();
        } catch (Throwable throwable) {
            // Rethrows checked exceptions such as IOException unchanged without declaring them on
            // the constructor.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Builds a map in EventKind order from each kind to a RecordCounts of its accepted, flushed,
     * rejected and dropped values. Each counter is read separately, not as one atomic set. The
     * capacity is never below 16.
     */
    public final LinkedHashMap snapshot() {
        EnumEntries entries;
        entries = kinds;
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(entries, 10));
        LinkedHashMap map = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        Iterator iterator = entries.iterator();
        while (iterator.hasNext()) {
            Object object = iterator.next();
            EventKind eventKind = (EventKind) object;
            int ordinal = eventKind.ordinal();
            map.put(object, new RecordCounts(accepted[ordinal].get(), flushed[ordinal].get(), rejected[ordinal].get(), dropped[ordinal].get()));
        }
        return map;
    }

    public final void recordFailure(EventKind eventKind, String str, Exception exception) {
        // For a kind whose fileName is "a", str "write" and an IOException with message "disk
        // full", this adds "a: write failed: IOException: disk full"; a null message shows as
        // "null".
        errors.add(MathUtil.concat(eventKind.fileName, ": ", str, " failed: ", exception.getClass().getSimpleName()).append(": ").append(exception.getMessage()).toString());
        dirty = true;
    }

    /**
     * Wraps a gap of j dropped entries for the given kind into an EventRecord and returns its
     * JSON. If no start was recorded, the start is null and the record time is -1.
     */
    public final String gapRecord(EventKind eventKind, long j) {
        long start = gapStart[eventKind.ordinal()].get();
        Long startOrNull = start != Long.MIN_VALUE ? Long.valueOf(start) : null;
        GapEventRecord gapEventRecord = new GapEventRecord(eventKind.fileName, j, startOrNull);
        EventRecord record = new EventRecord(startOrNull != null ? startOrNull.longValue() : -1L, null, gapEventRecord);
        return JsonHolder.json.encodeToString((KSerializer) EventRecord.Companion.serializer(), record);
    }

    /**
     * Called when the queue refused an entry. getAndIncrement returns the count before this drop,
     * so only a run's first drop stores a gap start.
     */
    public final void markDropped(EventKind eventKind) {
        int ordinal = eventKind.ordinal();
        dropped[ordinal].incrementAndGet();
        // the first drop of a run remembers the sequence where the gap starts
        if (gapCounts[ordinal].getAndIncrement() == 0L) {
            gapStart[ordinal].set(sequence.get());
        }
        dirty = true;
    }

    /**
     * Returns true only when this entry itself was queued; gap markers queued first do not change
     * the result.
     */
    public final boolean offer(EventKind eventKind, String str) {
        int ordinal = eventKind.ordinal();
        // Entries containing a line feed or carriage return are rejected, since each entry must
        // stay a single line in its file.
        if (!closed.get() && !StringsKt.contains(str, '\n', false) && !StringsKt.contains(str, '\r', false)) {
            EnumEntries entries = kinds;
            entries.getClass();
            Iterator iterator = entries.iterator();
            // queue markers for earlier dropped entries ahead of the new one
            while (iterator.hasNext()) {
                EventKind kind = (EventKind) iterator.next();
                // If a marker cannot be queued, the pending count is kept and retried on the next
                // offer. Subtracting pending instead of setting zero keeps drops that markDropped
                // counted meanwhile. Example: pending 3 and a queued marker take the count back to
                // 0, so the next drop starts a new run.
                synchronized (gapCounts) {
                    long pending = gapCounts[kind.ordinal()].get();
                    if (pending != 0L && queue.offer(new LogEntry(EventKind.EVENT, gapRecord(kind, pending)))) {
                        // Gap markers go in as EVENT entries and are counted in accepted slot 4,
                        // not under the kind that dropped.
                        accepted[4].incrementAndGet();
                        gapCounts[kind.ordinal()].addAndGet(-pending);
                    }
                }
            }
            boolean offered = queue.offer(new LogEntry(eventKind, str));
            if (offered) {
                accepted[ordinal].incrementAndGet();
                return offered;
            }
            // A refused entry is counted as dropped and opens or extends that kind's gap run.
            markDropped(eventKind);
            return offered;
        }
        rejected[ordinal].incrementAndGet();
        return false;
    }

    /**
     * Encodes the record as JSON and offers it as an EVENT. The boolean result is discarded, so a
     * full queue shows only in the counters and later gap markers.
     */
    public final void logEvent(EventRecord eventRecord) {
        String str = JsonHolder.json.encodeToString((KSerializer) EventRecord.Companion.serializer(), eventRecord);
        offer(EventKind.EVENT, str);
    }

    /**
     * Same pattern for game input: encode to JSON, then offer as GAME_INPUT and ignore the result.
     */
    public final void logInput(GameInputRecord gameRecord) {
        String str = JsonHolder.json.encodeToString((KSerializer) GameInputRecord.Companion_2.serializer(), gameRecord);
        offer(EventKind.GAME_INPUT, str);
    }

    /**
     * Replaces the file named str inside dir with str2 plus a trailing newline, encoded as UTF-8.
     */
    public final void writeFile(String str, String str2) {
        try {
            File file = new File(dir, str);
            String text = str2.concat("\n");
            final FileOutputStream stream = new FileOutputStream(file);
            try {
                stream.write(text.getBytes(StandardCharsets.UTF_8));
            } catch (Throwable th) {
                try {
                    throw th;
                } catch (Throwable th2) {
                    // On a write failure, closeFinally closes the stream and attaches any close
                    // failure to th as suppressed before the error is rethrown.
                    CloseableKt.closeFinally(stream, th);
                    throw th2;
                }
            }
            stream.close();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Java's type inference makes T an unchecked type at each call site, so a checked exception
     * escapes undeclared. The RuntimeException return type lets callers write "throw
     * sneakyThrow(...)".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
