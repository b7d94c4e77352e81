package unnamed;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Arrays;

import kotlin.io.FilesKt;

/**
 * Keeps the session folder within the recording limits after each close: pinned sessions are never
 * removed, nor are sessions still being written (no manifest.json yet) or exported; of the others
 * the oldest go first until at most retainUnpinned remain and all sessions together fit maxBytes.
 */
public final class SessionPruning {
    public static final void pruneSessions(File root, int retainUnpinned, long maxBytes) {
        // listFiles returns null when root is missing or unreadable, and then nothing is pruned.
        File[] dirs = root.listFiles(File::isDirectory);
        if (dirs == null) {
            return;
        }
        // Session ids start with the formatted start time, so name order is age order.
        Arrays.sort(dirs);
        ArrayDeque<File> removable = new ArrayDeque<>();
        long total = 0L;
        for (File dir : dirs) {
            // Pinned, exporting and unfinished sessions still count toward total, so they can push
            // older unpinned ones out.
            total += sizeOf(dir);
            if (!new File(dir, ".pinned").exists() && !new File(dir, ".exporting").exists() && new File(dir, "manifest.json").isFile()) {
                removable.addLast(dir);
            }
        }
        // Stops once nothing removable is left, even if total still exceeds maxBytes.
        while (!removable.isEmpty() && (removable.size() > retainUnpinned || total > maxBytes)) {
            File oldest = removable.removeFirst();
            // Size is taken before deleting and subtracted only on success. A failed delete is
            // still dropped from the queue, so the loop ends.
            long size = sizeOf(oldest);
            if (FilesKt.deleteRecursively(oldest)) {
                total -= size;
            }
        }
    }

    /**
     * A file counts its length and a directory the sum of its contents; a path that is neither
     * yields 0.
     */
    private static long sizeOf(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0L;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }
}
