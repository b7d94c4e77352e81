/*
 * Persists JSON through a kotlinx serializer. It validates file names, reads one file or a whole
 * directory (failures become null or are skipped), and writes by filling a temp file and then
 * moving it over the target.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.regex.Pattern;

import kotlinx.serialization.KSerializer;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;
import kotlin.text.Regex;

public abstract class FileStore {

    /**
     * Accepts 1 to 64 characters of ASCII letters, digits, dot, underscore or hyphen.
     */
    public static final Regex namePattern = new Regex("[A-Za-z0-9._-]{1,64}");

    public static final boolean isSafeFileName(String value) {
        // "." and ".." match the pattern, so they are rejected explicitly. A name such as "a/b"
        // fails because a slash is not allowed.
        return ((Pattern) FileStore.namePattern.toPattern()).matcher(value).matches()
                && !value.equals(".")
                && !value.equals("..");
    }

    public static final Object readFile(File file, KSerializer serializer) {
        // Missing paths and directories give null.
        if (!file.isFile())
            return null;
        Object object;
        try {
            object = JsonHolder.json.decodeFromString(serializer, FilesKt.readText(file, Charsets.UTF_8));
        }
        catch (Exception e) {
            object = null;
        }
        return object;
    }

    public static final ArrayList readAll(File directory, KSerializer serializer) {
        // listFiles returns null if the path is not a readable directory. An empty array then
        // yields an empty list.
        File[] fileArray = directory.listFiles(new JsonFileFilter());
        if (fileArray == null)
            fileArray = new File[0];
        ArrayList list = new ArrayList();
        int length = fileArray.length;
        for (int i = 0; i < length; i++) {
            Object fileResult = readFile(fileArray[i], serializer);
            // Files that read as null are skipped, so the list holds only decoded objects.
            if (fileResult == null) continue;
            list.add(fileResult);
        }
        return list;
    }

    public static final void writeAtomic(File file, String content) {
        try {
            File parentFile = file.getParentFile();
            if (parentFile != null) {
                parentFile.mkdirs();
            }
            // The temp file sits next to the target, named with a ".tmp" suffix.
            File tmpFile = new File(file.getParentFile(), file.getName() + ".tmp");
            Charset charset = Charsets.UTF_8;
            FileOutputStream fOutputStream = new FileOutputStream(tmpFile);
            try {
                FilesKt.writeTextImpl(fOutputStream, content, charset);
            } catch (Throwable throwable) {
                try {
                    throw throwable;
                } finally {
                    // On a write failure the stream is closed with the failure attached, and the
                    // failure propagates.
                    CloseableKt.closeFinally(fOutputStream, throwable);
                }
            }
            // The stream is closed before the move, so the full content is on disk when it
            // replaces the target.
            fOutputStream.close();
            try {
                // An atomic replace is tried first; if it throws for any reason, a plain replacing
                // move is used.
                Files.move(tmpFile.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
            } catch (Exception e) {
                Files.move(tmpFile.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        } catch (Throwable undeclared) {
            // Any failure, including a checked IOException, is rethrown unchanged through rethrow
            // without being declared.
            throw rethrow(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
