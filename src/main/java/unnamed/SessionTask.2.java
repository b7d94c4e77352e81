/*
 * Holds two pieces. SessionTask is a coroutine body that swaps the job held in a LaunchGuard's
 * atomic slot: it takes out the previous job, launches a new task that is given that job, then
 * tries to place the new job in the slot and returns whether it did. SessionTaskShare turns a file
 * into a content URI the way FileProvider does: it resolves the canonical path, picks the longest
 * configured root containing it, and joins the root name with the encoded relative path under the
 * strategy's authority.
 */
package unnamed;

// The rest of class SessionTask from the first commit, out of the build (excluded in pom.xml): kind 2,
// which nothing in the build constructs. It names renamed classes that have no file.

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

public final class SessionTask extends Continuation2 implements Function2 {

    /**
     * Copies the guard into the new instance and keeps the received object as owner, which
     * invokeSuspend later reads as the TaskScope.
     */
    public final Continuation create(Continuation continuation, Object obj) {
        switch (i) {
            default:
                SessionTask sessionTask = new SessionTask((LaunchGuard) obj2, continuation);
                sessionTask.owner = obj;
                return sessionTask;
        }
    }

    public final Object invokeSuspend(Object obj) {
            switch (i) {
                default:
                    // A failure that the coroutine is resumed with is rethrown before any work is
                    // done.
                    MathUtil.throwOnFailure(obj);
                    TaskScope scope = (TaskScope) this.owner;
                    LaunchGuard guard = (LaunchGuard) obj2;
                    // getAndSet(null) empties the slot atomically, so only one caller receives the
                    // previous job.
                    JobHandle previous = (JobHandle) guard.current.getAndSet(null);
                    AtomicReference atomicReference = guard.current;
                    // The launched task is given the previous job and the guard.
                    LaunchedJob job = ColorUtil2.launch(scope, null, new SuspendTask(previous, guard, null, 12), 3);
                    boolean stored = false;
                    // Store the new job unless another one is already held; retry when the slot was cleared meanwhile.
                    while (true) {
                        if (atomicReference.compareAndSet(null, job)) {
                            stored = true;
                        } else if (atomicReference.get() == null) {
                            continue;
                        }
                        // Trace: with the slot still empty, compareAndSet succeeds and true is
                        // returned; if another caller's job got there first, get is non-null and
                        // false is returned.
                        return Boolean.valueOf(stored);
                    }
            }
    }

    public SessionTask(LaunchGuard launchGuard, Continuation continuation) {
        super(2, continuation);
        this.kind = 2;
        this.store = launchGuard;
    }
}

// Kind 1's share link (first commit lines 276-301 and 308-312): androidx.core FileProvider's getUriForFile written
// out inline (path strategy, longest root, encoded path). The build calls the served FileProvider.getUriForFile;
// these lines reach FileProvider's private members (getPathStrategy, roots, removeTrailingSlash).
class SessionTaskShare {
                    // to resolve.
                    final RootPathStrategy strategy = FileProvider.getPathStrategy(context, context.getPackageName() + ".files", 0);
                    String str4;
                    try {
                        // The canonical form removes "." and ".." segments and symbolic links, so
                        // the prefix test below compares real locations; if it cannot be resolved,
                        // a warning is logged and null is returned.
                        str4 = file4.getCanonicalPath();
                    } catch (IOException unused) {
                        Logger.warn(file4, "Failed to resolve canonical path for ");
                        return null;
                    }
                    /**
                     * Stays null until some root contains the file.
                     */
                    Map.Entry entry = null;
                    for (final Map.Entry entry2 : (Set<Map.Entry>) strategy.roots.entrySet()) {
                        final String path = ((File) entry2.getValue()).getPath();
                        // Appending '/' keeps a root such as /data/files from matching
                        // /data/filesX/a.
                        boolean startsWith = FileProvider.removeTrailingSlash(str4).startsWith(FileProvider.removeTrailingSlash(path) + '/');
                        // The longest root wins: with roots /data/files and /data/files/sessions,
                        // the file /data/files/sessions/a.zip takes the second.
                        if (startsWith && (entry == null || path.length() > ((File) entry.getValue()).getPath().length())) {
                            entry = entry2;
                        }
                    }
                    if (entry != null) {
                        final String path2 = ((File) entry.getValue()).getPath();
                        // Strips the root and its separator: root /data/files with file
                        // /data/files/s/a.zip leaves "s/a.zip"; a root ending in '/' already
                        // includes the separator.
                        String substring = path2.endsWith("/") ? str4.substring(path2.length()) : str4.substring(path2.length() + 1);
                        // The root name is fully encoded, while the relative path keeps its '/'
                        // separators unescaped.
                        final String str5 = Uri.encode((String) entry.getKey()) + '/' + Uri.encode(substring, "/");
                        Uri build = new Uri.Builder().scheme("content").authority(strategy.authority).encodedPath(str5).build();
                    } else {
                        // No configured root contains the file, so no URI can be built.
                        Checks.fail(StringUtils.concat("Failed to find configured root that contains ", str4));
                        intent = null;
                    }
}
