/*
 * Coroutine bodies that work on one recorded session directory owned by a SessionController. Kind
 * 0 reads meta, initial state, manifest and the line-based record files, collects read problems
 * and version mismatches, and returns a one-line summary string. Kind 1 writes the directory's
 * visible files into a zip in the export directory and returns an ACTION_SEND Intent for it.
 * invoke() and create() follow the SuspendLambda pattern: each call builds a fresh copy with the
 * same owner, directory and kind, then runs invokeSuspend(). Neither body has a suspension point,
 * so each one finishes within that single call.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.torledex.bridge.record.EventRecord;
import com.torledex.bridge.record.InitialState;
import com.torledex.bridge.record.ListReader;
import com.torledex.bridge.record.Manifest;
import com.torledex.bridge.record.MarkerRecord;
import com.torledex.bridge.record.SessionMeta;
import com.torledex.bridge.replay.ValidationReport;
import com.torledex.model.input.InputEnvelope;
import com.torledex.model.schema.SnapshotEnvelope;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.Comparator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * One coroutine body serving two tasks chosen by kind: 0 loads and checks a recorded session, 1
 * zips it and builds a share intent.
 */
public final class SessionTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public Object owner;
    /**
     * The SessionDirInfo whose dir is read or zipped.
     */
    public final Object store;

    public SessionTask(SessionController sessionController, SessionDirInfo sessionDirInfo, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.owner = sessionController;
        this.store = sessionDirInfo;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                // Every branch does the same thing: copy through create(), then run the body with
                // Unit as the resumed value.
                return ((SessionTask) create(scope, continuation)).invokeSuspend(unit);
            case 1:
                return ((SessionTask) create(scope, continuation)).invokeSuspend(unit);
            default:
                return ((SessionTask) create(scope, continuation)).invokeSuspend(unit);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int i = this.kind;
        Object obj2 = this.store;
        switch (i) {
            case 0:
                // Kind 0 stays 0, and every other kind becomes 1, which invokeSuspend() handles as
                // the export branch.
                return new SessionTask((SessionController) this.owner, (SessionDirInfo) obj2, continuation, 0);
            default:
                return new SessionTask((SessionController) this.owner, (SessionDirInfo) obj2, continuation, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        final Intent intent;
        String str;
        try {
            int i = this.kind;
            boolean z2 = true;
            Object obj2 = this.store;
            switch (i) {
                case 0:
                    // Rethrows right away if the coroutine was resumed with a failed Result,
                    // before any file is touched.
                    ResultKt.throwOnFailure(obj);
                    MetadataCollector storage = ((SessionController) this.owner).metadataSource;
                    File file = ((SessionDirInfo) obj2).dir;
                    // A null check: a missing metadata source throws NullPointerException here.
                    storage.getClass();
                    // arrayList collects read problems from every reader. arrayList2 collects
                    // compatibility errors that reject the session. The map is shared with every
                    // line reader and stored in the ReplaySession.
                    ArrayList arrayList = new ArrayList();
                    ArrayList arrayList2 = new ArrayList();
                    final LinkedHashMap linkedHashMap = new LinkedHashMap();
                    SessionMeta sessionMeta = (SessionMeta) LineFileReader.readSerialized(file, "meta.json", SessionMeta.Companion.serializer(), arrayList, false);
                    InitialState initialState = (InitialState) LineFileReader.readSerialized(file, "initial-state.json", InitialState.Companion.serializer(), arrayList, false);
                    Manifest manifest = (Manifest) LineFileReader.readSerialized(file, "manifest.json", Manifest.Companion.serializer(), arrayList, true);
                    // Only session schema 1 and plan id MP-PLAN-002 are accepted, and each
                    // mismatch adds one message. For example, schemaVersion 2 yields "unsupported
                    // session schema version 2 (supported: 1)". A file that could not be read
                    // gives null and skips these checks.
                    if (sessionMeta != null && sessionMeta.schemaVersion != 1) {
                        arrayList2.add("unsupported session schema version " + sessionMeta.schemaVersion + " (supported: 1)");
                    }
                    if (sessionMeta != null && !Intrinsics.areEqual(sessionMeta.planId, "MP-PLAN-002")) {
                        arrayList2.add("unsupported plan id '" + sessionMeta.planId + "' (expected MP-PLAN-002)");
                    }
                    if (initialState != null) {
                        if (initialState.schemaVersion != 1) {
                            arrayList2.add("unsupported initial-state schema version " + initialState.schemaVersion + " (supported: 1)");
                        }
                        // Each snapshot is checked separately, so two bad snapshots produce two
                        // messages naming their kinds.
                        for (SnapshotEnvelope snapshotEnvelope : (List<SnapshotEnvelope>) initialState.snapshots) {
                            if (snapshotEnvelope.schemaVersion != 1) {
                                arrayList2.add("unsupported snapshot envelope version " + snapshotEnvelope.schemaVersion + " for kind '" + snapshotEnvelope.kind + '\'');
                            }
                        }
                    }
                    if (manifest != null && manifest.schemaVersion != 1) {
                        arrayList2.add("unsupported manifest schema version " + manifest.schemaVersion);
                    }
                    // Collects the distinct unsupported input versions. For example, lines with
                    // versions 1, 2, 2 and 3 produce one message containing "[2, 3]".
                    List readSerializedLines = LineFileReader.readSerializedLines(file, "inputs.jsonl", InputEnvelope.Companion.serializer(), arrayList, linkedHashMap);
                    ArrayList arrayList3 = new ArrayList();
                    Iterator it = readSerializedLines.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        if (((InputEnvelope) next).schemaVersion != 1) {
                            arrayList3.add(next);
                        }
                    }
                    ArrayList arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList3, 10));
                    Iterator it2 = arrayList3.iterator();
                    while (it2.hasNext()) {
                        arrayList4.add(Integer.valueOf(((InputEnvelope) it2.next()).schemaVersion));
                    }
                    Set<Integer> set = CollectionsKt.toSet(arrayList4);
                    if (!set.isEmpty()) {
                        arrayList2.add("unsupported input schema version(s) " + set + " in inputs.jsonl (supported: 1)");
                    }
                    ControllerRecordCompanion controllerCompanion = ControllerRecord.Companion;
                    controllerCompanion.getClass();
                    // readValidatedLines receives a header constant and a function reference to
                    // the companion's parse, which it applies to each row.
                    List readValidatedLines = LineFileReader.readValidatedLines(file, "controller.csv", ControllerRecord.FIELD_NAMES_JOINED, new Dispatcher(1, controllerCompanion, ControllerRecordCompanion.class, "parse", "parse(Ljava/lang/String;)Lcom/torledex/bridge/record/ControllerRecord;", 0, 5), arrayList, linkedHashMap);
                    List readSerializedLines2 = LineFileReader.readSerializedLines(file, "game-inputs.jsonl", GameInputRecord.Companion_2.serializer(), arrayList, linkedHashMap);
                    ListReader listReader = GameRecord.Companion;
                    listReader.getClass();
                    List readValidatedLines2 = LineFileReader.readValidatedLines(file, "game.csv", GameRecord.HEADER, new Dispatcher(1, listReader, ListReader.class, "parse", "parse(Ljava/lang/String;)Lcom/torledex/bridge/record/GameRecord;", 0, 6), arrayList, linkedHashMap);
                    List readSerializedLines3 = LineFileReader.readSerializedLines(file, "events.jsonl", EventRecord.Companion.serializer(), arrayList, linkedHashMap);
                    List readSerializedLines4 = LineFileReader.readSerializedLines(file, "markers.jsonl", MarkerRecord.Companion.serializer(), arrayList, linkedHashMap);
                    // Any compatibility error empties all six record lists, so no rows in an
                    // unsupported format reach the ReplaySession. The read problems and the map
                    // are still kept.
                    if (!arrayList2.isEmpty()) {
                        z2 = false;
                    }
                    if (!z2) {
                        readSerializedLines = EmptyList.INSTANCE;
                    }
                    List list = readSerializedLines;
                    if (!z2) {
                        readValidatedLines = EmptyList.INSTANCE;
                    }
                    List list2 = readValidatedLines;
                    if (!z2) {
                        readSerializedLines2 = EmptyList.INSTANCE;
                    }
                    List list3 = readSerializedLines2;
                    if (!z2) {
                        readValidatedLines2 = EmptyList.INSTANCE;
                    }
                    List list4 = readValidatedLines2;
                    if (!z2) {
                        readSerializedLines3 = EmptyList.INSTANCE;
                    }
                    List list5 = readSerializedLines3;
                    List list6 = readSerializedLines4;
                    if (!z2) {
                        list6 = EmptyList.INSTANCE;
                    }
                    ReplaySession replaySession = new ReplaySession(file, sessionMeta, initialState, manifest, list, list2, list3, list4, list5, list6, arrayList, arrayList2, linkedHashMap);
                    if (!arrayList2.isEmpty()) {
                        // Rejected sessions skip ReplayValidator. The summary lists every error
                        // joined by "; ", and limit -1 means nothing is truncated.
                        str = "rejected: " + CollectionsKt.joinToString(arrayList2, "; ", "", "", -1, "...", null);
                    } else {
                        ValidationReport report = ReplayValidator.validate(file, replaySession);
                        Object label;
                        // A missing manifest or a null status is shown as "NO MANIFEST".
                        if (manifest == null || (label = manifest.status) == null) {
                            label = "NO MANIFEST";
                        }
                        boolean z3 = report.replayEligible;
                        int size = list.size();
                        int size2 = list4.size();
                        int size3 = list2.size();
                        int size4 = list6.size();
                        String why = !report.eligibilityReasons.isEmpty() ? "; " + CollectionsKt.joinToString(report.eligibilityReasons, "; ", "", "", -1, "...", null) : "";
                        // For example: "NO MANIFEST; eligible=false; inputs=120 ticks=3600 ctrl=90
                        // markers=2; " followed by the reasons. Ticks counts game.csv rows, and
                        // ctrl counts controller.csv rows.
                        str = label + "; eligible=" + z3 + "; inputs=" + size + " ticks=" + size2 + " ctrl=" + size3 + " markers=" + size4 + why;
                    }
                    return str;
                default:
                    ResultKt.throwOnFailure(obj);
                    MetadataCollector exportStorage = ((SessionController) this.owner).metadataSource;
                    File file2 = ((SessionDirInfo) obj2).dir;
                    exportStorage.getClass();
                    // The marker file is present in the session directory only while the zip is
                    // being written, and it is deleted on both success and failure. Its leading
                    // dot also keeps it out of the zip.
                    final File file3 = new File(file2, ".exporting");
                    file3.createNewFile();
                    // Named after the directory: a directory named abc gives abc.zip in exportDir.
                    // FileOutputStream overwrites an earlier export with the same name.
                    final File file4 = new File(exportStorage.exportDir, file2.getName() + ".zip");
                    try {
                        final ZipOutputStream zipOutputStream = new ZipOutputStream(new FileOutputStream(file4));
                        try {
                            // listFiles() returns null when the path is not a readable directory.
                            // In that case the zip is written with no entries.
                            File[] listFiles = file2.listFiles();
                            if (listFiles != null) {
                                ArrayList arrayList5 = new ArrayList();
                                for (File file5 : listFiles) {
                                    // Only regular files whose names do not start with "." are
                                    // included, sorted by name, so subdirectories and hidden files
                                    // are left out and the entry order is stable.
                                    if (file5.isFile()) {
                                        String absolutePath = file5.getName();
                                        absolutePath.getClass();
                                        if (!absolutePath.startsWith(".")) {
                                            arrayList5.add(file5);
                                        }
                                    }
                                }
                                Iterator it3 = CollectionsKt.sortedWith(arrayList5, Comparator.comparing(File::getName)).iterator();
                                while (it3.hasNext()) {
                                    File file6 = (File) it3.next();
                                    // Each entry is prefixed with the directory name, so unzipping
                                    // yields a single folder such as abc/meta.json.
                                    ZipEntry zipEntry = new ZipEntry(file2.getName() + '/' + file6.getName());
                                    zipOutputStream.putNextEntry(zipEntry);
                                    FileInputStream fileInputStream = new FileInputStream(file6);
                                    try {
                                        byte[] bArr = new byte[8192];
                                        // Copies in 8192-byte chunks until read() returns -1 at
                                        // end of file. A zero-length read still writes nothing.
                                        for (int read = fileInputStream.read(bArr); read >= 0; read = fileInputStream.read(bArr)) {
                                            zipOutputStream.write(bArr, 0, read);
                                        }
                                    } catch (Throwable th) {
                                        // closeFinally closes the stream and attaches any close
                                        // failure to th as a suppressed exception before th is
                                        // rethrown.
                                        CloseableKt.closeFinally(fileInputStream, th);
                                        throw th;
                                    }
                                    fileInputStream.close();
                                    zipOutputStream.closeEntry();
                                }
                            }
                        } catch (Throwable th2) {
                            CloseableKt.closeFinally(zipOutputStream, th2);
                            throw th2;
                        }
                        // Closing writes the zip's central directory. If this throws, the outer
                        // catch still removes the marker file.
                        zipOutputStream.close();
                    } catch (Throwable th3) {
                        file3.delete();
                        throw th3;
                    }
                    file3.delete();
                    Context context = exportStorage.context;
                    // The authority must match the package name plus ".files" for the content URI
                    // to resolve; a zip outside the configured roots fails here.
                    Uri build = FileProvider.getUriForFile(context, context.getPackageName() + ".files", file4);
                    intent = new Intent("android.intent.action.SEND");
                    intent.setType("application/zip");
                    intent.putExtra("android.intent.extra.STREAM", build);
                    intent.putExtra("android.intent.extra.SUBJECT", "Motion Pong session " + file2.getName());
                    // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app read
                    // the content URI.
                    intent.addFlags(1);
                    return intent;
            }
        } catch (Throwable th6) {
            // rethrowUnchecked itself throws the original throwable, including checked
            // IOExceptions, unchanged and unwrapped. This throw only satisfies the compiler.
            throw rethrowUnchecked(th6);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
