package unnamed;

import android.content.Context;

import com.torledex.bridge.record.SessionWriter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Owns the session directories and the active session writer. Starting and stopping run as
 * control tasks on the coordinator's loop, so the initial state and the last records are taken
 * between frames.
 */
public final class MetadataCollector {
    public final Context context;
    public final GameCoordinator coordinator;
    public final StatusBroadcaster output;
    public final File directory;
    public final File exportDir;
    public final AtomicReference<SessionWriter> recorder;

    public MetadataCollector(Context context, GameCoordinator coordinator, StatusBroadcaster output) {
        this.context = context;
        this.coordinator = coordinator;
        this.output = output;
        // Sessions live in the files directory. Exports go to the cache directory, which the
        // system may clear.
        this.directory = new File(context.getFilesDir(), "sessions");
        this.exportDir = new File(context.getCacheDir(), "exports");
        this.directory.mkdirs();
        this.exportDir.mkdirs();
        this.recorder = new AtomicReference<>(null);
    }

    public final boolean isActive() {
        return this.recorder.get() != null;
    }

    /** Per-file record counts of the active writer, or null while nothing is recorded. */
    public final Map read() {
        SessionWriter writer = this.recorder.get();
        return writer != null ? writer.snapshot() : null;
    }

    public final void stop(String reason) {
        // Stop is only queued, so isActive can stay true until the coordinator's loop runs the
        // task.
        this.coordinator.pendingTasks.add(new SwitchLambda(this, reason, 27));
    }

    /**
     * Session directories in name order, so the oldest comes first; a session is completed once
     * its manifest is written.
     */
    public final List<SessionDirInfo> entries() {
        File[] dirs = this.directory.listFiles(File::isDirectory);
        List<SessionDirInfo> result = new ArrayList<>();
        // listFiles gives null when the directory can't be read, and that reads as no sessions.
        if (dirs == null) {
            return result;
        }
        Arrays.sort(dirs);
        for (File dir : dirs) {
            // Pinned and exporting are marker files that only need to exist. Completed needs
            // manifest.json to be a regular file.
            result.add(new SessionDirInfo(dir.getName(), dir, new File(dir, "manifest.json").isFile(), new File(dir, ".pinned").exists(), new File(dir, ".exporting").exists()));
        }
        return result;
    }
}
