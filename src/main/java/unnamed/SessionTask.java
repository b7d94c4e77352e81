package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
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
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * One coroutine body serving three tasks chosen by kind: 0 loads and checks a recorded session, 1
 * zips it and builds a share intent, 2 replaces the job held by a launch guard.
 */
public final class SessionTask extends Continuation2 implements Function2 {
    public final int kind;
    public Object owner;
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
        TaskScope scope = (TaskScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                // Each call builds a fresh task through create so the running instance never
                // shares its state across invocations.
                return ((SessionTask) create(continuation, scope)).invokeSuspend(unit);
            case 1:
                return ((SessionTask) create(continuation, scope)).invokeSuspend(unit);
            default:
                return ((SessionTask) create(continuation, scope)).invokeSuspend(unit);
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        int i = this.kind;
        Object obj2 = this.store;
        switch (i) {
            case 0:
                return new SessionTask((SessionController) this.owner, (SessionDirInfo) obj2, continuation, 0);
            case 1:
                return new SessionTask((SessionController) this.owner, (SessionDirInfo) obj2, continuation, 1);
            default:
                // Kind 2 keeps the launch guard in store and the scope in owner, the reverse of
                // kinds 0 and 1, which keep the controller in owner.
                SessionTask sessionTask = new SessionTask((LaunchGuard) obj2, continuation);
                sessionTask.owner = obj;
                return sessionTask;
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
                    // Rethrows any failure passed in by the resumed continuation before doing
                    // work.
                    ResultKt.throwOnFailure(obj);
                    SessionStorage storage = ((SessionController) this.owner).metadataSource;
                    File file = ((SessionDirInfo) obj2).dir;
                    storage.getClass();
                    ArrayList arrayList = new ArrayList();
                    ArrayList arrayList2 = new ArrayList();
                    final LinkedHashMap linkedHashMap = new LinkedHashMap();
                    // Missing or unreadable files add to arrayList and yield null, so every later
                    // check tests for null; only the manifest read passes true.
                    SessionMeta sessionMeta = (SessionMeta) LineFileReader.readSerialized(file, "meta.json", SessionMeta.Companion_2.serializer(), arrayList, false);
                    InitialState initialState = (InitialState) LineFileReader.readSerialized(file, "initial-state.json", InitialState.Companion.serializer(), arrayList, false);
                    Manifest manifest = (Manifest) LineFileReader.readSerialized(file, "manifest.json", Manifest.Companion.serializer(), arrayList, true);
                    // Version and plan mismatches go to arrayList2, and any entry there rejects
                    // the whole session.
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
                        for (SnapshotEnvelope snapshotEnvelope : (List<SnapshotEnvelope>) initialState.snapshots) {
                            if (snapshotEnvelope.schemaVersion != 1) {
                                arrayList2.add("unsupported snapshot envelope version " + snapshotEnvelope.schemaVersion + " for kind '" + snapshotEnvelope.kind + '\'');
                            }
                        }
                    }
                    if (manifest != null && manifest.schemaVersion != 1) {
                        arrayList2.add("unsupported manifest schema version " + manifest.schemaVersion);
                    }
                    List readSerializedLines = LineFileReader.readSerializedLines(file, "inputs.jsonl", InputEnvelope.Companion.serializer(), arrayList, linkedHashMap);
                    // Collects the distinct bad input versions, so three lines at version 2 report
                    // once as [2].
                    ArrayList arrayList3 = new ArrayList();
                    Iterator it = readSerializedLines.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        if (((InputEnvelope) next).schemaVersion != 1) {
                            arrayList3.add(next);
                        }
                    }
                    ArrayList arrayList4 = new ArrayList(ListUtil.collectionSizeOrDefault(arrayList3, 10));
                    Iterator it2 = arrayList3.iterator();
                    while (it2.hasNext()) {
                        arrayList4.add(Integer.valueOf(((InputEnvelope) it2.next()).schemaVersion));
                    }
                    Set<Integer> set = ListUtils.toSet(arrayList4);
                    if (!set.isEmpty()) {
                        arrayList2.add("unsupported input schema version(s) " + set + " in inputs.jsonl (supported: 1)");
                    }
                    ControllerRowCompanion controllerCompanion = ControllerRow.Companion;
                    controllerCompanion.getClass();
                    List readValidatedLines = LineFileReader.readValidatedLines(file, "controller.csv", ControllerRow.FIELD_NAMES_JOINED, new Dispatcher(1, controllerCompanion, ControllerRowCompanion.class, "parse", "parse(Ljava/lang/String;)Lcom/torledex/bridge/record/ControllerRecord;", 0, 5), arrayList, linkedHashMap);
                    List readSerializedLines2 = LineFileReader.readSerializedLines(file, "game-inputs.jsonl", GameInputRecord.Companion_2.serializer(), arrayList, linkedHashMap);
                    ListReader listReader = GameRecord.Companion;
                    listReader.getClass();
                    List readValidatedLines2 = LineFileReader.readValidatedLines(file, "game.csv", GameRecord.FIELD_NAMES_JOINED, new Dispatcher(1, listReader, ListReader.class, "parse", "parse(Ljava/lang/String;)Lcom/torledex/bridge/record/GameRecord;", 0, 6), arrayList, linkedHashMap);
                    List readSerializedLines3 = LineFileReader.readSerializedLines(file, "events.jsonl", EventRecord.Companion.serializer(), arrayList, linkedHashMap);
                    List readSerializedLines4 = LineFileReader.readSerializedLines(file, "markers.jsonl", MarkerRecord.Companion.serializer(), arrayList, linkedHashMap);
                    // z2 stays true only when nothing was rejected; a rejected session keeps its
                    // header objects but all row lists become empty.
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
                    // The replay session is built even when rejected, and the result string then
                    // lists only the reasons, joined by "; ".
                    ReplaySession replaySession = new ReplaySession(file, sessionMeta, initialState, manifest, list, list2, list3, list4, list5, list6, arrayList, arrayList2, linkedHashMap);
                    if (!arrayList2.isEmpty()) {
                        str = "rejected: " + CollectionsKt.joinToString(arrayList2, "; ", null, null, null, 62);
                    } else {
                        // Validation runs only for accepted sessions, so the validator never sees
                        // empty row lists caused by rejection.
                        ValidationReport report = ReplayValidator.validate(file, replaySession);
                        Object label;
                        if (manifest == null || (label = manifest.label) == null) {
                            label = "NO MANIFEST";
                        }
                        boolean z3 = report.eligible;
                        int size = list.size();
                        int size2 = list4.size();
                        int size3 = list2.size();
                        int size4 = list6.size();
                        String why = !report.warnings.isEmpty() ? "; " + CollectionsKt.joinToString(report.warnings, "; ", null, null, null, 62) : "";
                        // The summary reads, for example, "label; eligible=true; inputs=120
                        // ticks=600 ctrl=600 markers=2", followed by any warnings.
                        str = label + "; eligible=" + z3 + "; inputs=" + size + " ticks=" + size2 + " ctrl=" + size3 + " markers=" + size4 + why;
                    }
                    return str;
                case 1:
                    ResultKt.throwOnFailure(obj);
                    SessionStorage exportStorage = ((SessionController) this.owner).metadataSource;
                    File file2 = ((SessionDirInfo) obj2).dir;
                    exportStorage.getClass();
                    // A marker file, present while the zip is written, is removed on success and
                    // on failure alike.
                    final File file3 = new File(file2, ".exporting");
                    file3.createNewFile();
                    final File file4 = new File(exportStorage.exportDir, file2.getName() + ".zip");
                    try {
                        final ZipOutputStream zipOutputStream = new ZipOutputStream(new FileOutputStream(file4));
                        try {
                            File[] listFiles = file2.listFiles();
                            if (listFiles != null) {
                                ArrayList arrayList5 = new ArrayList();
                                for (File file5 : listFiles) {
                                    if (file5.isFile()) {
                                        String absolutePath = file5.getName();
                                        absolutePath.getClass();
                                        // Dot files, including the marker, are left out of the
                                        // archive.
                                        if (!absolutePath.startsWith(".")) {
                                            arrayList5.add(file5);
                                        }
                                    }
                                }
                                // Files are sorted before writing so the entry order is stable
                                // across exports.
                                Iterator it3 = ListUtils.sortedWith(arrayList5, new SortComparator(18)).iterator();
                                while (it3.hasNext()) {
                                    File file6 = (File) it3.next();
                                    // Entries sit under a folder named after the session
                                    // directory, such as "abc/meta.json".
                                    ZipEntry zipEntry = new ZipEntry(file2.getName() + '/' + file6.getName());
                                    zipOutputStream.putNextEntry(zipEntry);
                                    FileInputStream fileInputStream = new FileInputStream(file6);
                                    try {
                                        byte[] bArr = new byte[8192];
                                        // A read of 0 keeps the loop going; only -1 marks the end
                                        // of the file.
                                        for (int read = fileInputStream.read(bArr); read >= 0; read = fileInputStream.read(bArr)) {
                                            zipOutputStream.write(bArr, 0, read);
                                        }
                                    } catch (Throwable th) {
                                        Closeables.closeFinally(fileInputStream, th);
                                        throw th;
                                    }
                                    fileInputStream.close();
                                    zipOutputStream.closeEntry();
                                }
                            }
                        } catch (Throwable th2) {
                            Closeables.closeFinally(zipOutputStream, th2);
                            throw th2;
                        }
                        zipOutputStream.close();
                    } catch (Throwable th3) {
                        file3.delete();
                        throw th3;
                    }
                    file3.delete();
                    Context context = exportStorage.context;
                    // The authority must match the package name plus ".files" for the content URI
                    // to resolve.
                    final RootPathStrategy strategy = FileProvider.getPathStrategy(context, context.getPackageName() + ".files", 0);
                    String str4;
                    try {
                        str4 = file4.getCanonicalPath();
                    } catch (IOException unused) {
                        Logger.warn(file4, "Failed to resolve canonical path for ");
                        return null;
                    }
                    Map.Entry entry = null;
                    // Keeps the longest root path that contains the zip, so a nested root wins
                    // over its parent.
                    for (final Map.Entry entry2 : (Set<Map.Entry>) strategy.roots.entrySet()) {
                        final String path = ((File) entry2.getValue()).getPath();
                        boolean startsWith = FileProvider.removeTrailingSlash(str4).startsWith(FileProvider.removeTrailingSlash(path) + '/');
                        if (startsWith && (entry == null || path.length() > ((File) entry.getValue()).getPath().length())) {
                            entry = entry2;
                        }
                    }
                    if (entry != null) {
                        final String path2 = ((File) entry.getValue()).getPath();
                        // Strips the root prefix plus its separator; with root "/data/x" and file
                        // "/data/x/e/a.zip" the remainder is "e/a.zip".
                        String substring = path2.endsWith("/") ? str4.substring(path2.length()) : str4.substring(path2.length() + 1);
                        final String str5 = Uri.encode((String) entry.getKey()) + '/' + Uri.encode(substring, "/");
                        Uri build = new Uri.Builder().scheme("content").authority(strategy.authority).encodedPath(str5).build();
                        intent = new Intent("android.intent.action.SEND");
                        intent.setType("application/zip");
                        intent.putExtra("android.intent.extra.STREAM", build);
                        intent.putExtra("android.intent.extra.SUBJECT", "Motion Pong session " + file2.getName());
                        // Flag 1 grants the receiver read permission on the URI.
                        intent.addFlags(1);
                    } else {
                        // When no configured root holds the file, no intent is returned.
                        Checks.fail(StringUtils.concat("Failed to find configured root that contains ", str4));
                        intent = null;
                    }
                    return intent;
                default:
                    ResultKt.throwOnFailure(obj);
                    TaskScope scope = (TaskScope) this.owner;
                    LaunchGuard guard = (LaunchGuard) obj2;
                    // The previous job is taken out first and handed to the new task, which can
                    // then wait for it or cancel it.
                    JobHandle previous = (JobHandle) guard.current.getAndSet(null);
                    AtomicReference atomicReference = guard.current;
                    LaunchedJob job = ColorUtil2.launch(scope, null, new SuspendTask(previous, guard, null, 12), 3);
                    boolean stored = false;
                    // Store the new job unless another one is already held; retry when the slot was cleared meanwhile.
                    while (true) {
                        if (atomicReference.compareAndSet(null, job)) {
                            stored = true;
                        } else if (atomicReference.get() == null) {
                            continue;
                        }
                        return Boolean.valueOf(stored);
                    }
            }
        } catch (Throwable th6) {
            // Rethrows checked exceptions unchanged without wrapping or declaring them.
            throw rethrowUnchecked(th6);
        }
    }

    public SessionTask(LaunchGuard launchGuard, Continuation continuation) {
        super(2, continuation);
        this.kind = 2;
        this.store = launchGuard;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
