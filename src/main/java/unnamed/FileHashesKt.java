package unnamed;

import com.torledex.bridge.record.FileHash;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.io.CloseableKt;

/**
 * SHA-256 and size of session files, as written to and checked against manifest.json.
 */
public abstract class FileHashesKt {
    /**
     * Hashes each named file in dir, in the order given; names that are not regular files are left
     * out of the map, so a caller sees a missing file as an absent key.
     */
    public static final LinkedHashMap hashFiles(File dir, List names) {
        try {
            // Keeps the order of names. A repeated name is hashed again and overwrites the value
            // but keeps its first position.
            LinkedHashMap hashes = new LinkedHashMap();
            for (String name : (List<String>) names) {
                File file = new File(dir, name);
                if (!file.isFile()) {
                    continue;
                }
                // A new digest for each file keeps one file's bytes out of the next file's hash.
                MessageDigest digest = MessageDigest.getInstance("SHA-256");
                long size = 0;
                FileInputStream stream = new FileInputStream(file);
                try {
                    byte[] buffer = new byte[8192];
                    // read returns -1 only at end of stream; a read of 0 bytes adds nothing.
                    for (int read = stream.read(buffer); read >= 0; read = stream.read(buffer)) {
                        digest.update(buffer, 0, read);
                        // Size comes from the bytes actually read; a 10000-byte file is read as
                        // 8192 bytes, then 1808.
                        size += read;
                    }
                } catch (Throwable th) {
                    // Closes the stream and adds any close failure to th as a suppressed
                    // exception.
                    CloseableKt.closeFinally(stream, th);
                    throw th;
                }
                stream.close();
                StringBuilder hex = new StringBuilder(64);
                for (byte b : digest.digest()) {
                    // Two lowercase hex digits per byte; SHA-256's 32 bytes give 64 characters,
                    // the builder's capacity.
                    hex.append(String.format("%02x", b));
                }
                hashes.put(name, new FileHash(size, hex.toString()));
            }
            return hashes;
        } catch (Throwable throwable) {
            // Rethrows checked I/O and digest errors unwrapped, as the Kotlin original does.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The unchecked cast lets a checked exception leave without being declared or wrapped.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
