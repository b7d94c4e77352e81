/*
 * Saves app preferences or a config set as UTF-8 JSON in the app's files directory. The
 * constructor's kind code picks the file name. Both save methods encode with the shared
 * JsonHolder.json instance, write the whole string to a sibling file with a .tmp suffix, close it,
 * then rename that file over the target.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import android.content.Context;

import com.torledex.app.session.AppPrefs;
import com.torledex.model.config.ConfigSet;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

import kotlin.io.CloseableKt;
import kotlin.text.Charsets;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.modules.SerializersModule;

/**
 * File-backed JSON persistence for [AppPrefs] or [ConfigSet]; writes go to a
 * temporary file that then replaces the target.
 */
public final class JsonFileStore {
    public final File file;

    /**
     * Kind 1 selects configs.json; every other value, including 0 and negatives, selects
     * prefs.json. The file is fixed for the store's lifetime, and both save methods write to it.
     */
    public JsonFileStore(Context context, int kind) {
        switch (kind) {
            case 1:
                file = new File(context.getFilesDir(), "configs.json");
                return;
            default:
                file = new File(context.getFilesDir(), "prefs.json");
                return;
        }
    }

    /**
     * Persists [prefs], overwriting the file.
     */
    public void savePrefs(AppPrefs prefs) throws IOException {
        File target;
        // The temp file sits beside the target, e.g. files/prefs.json.tmp for files/prefs.json, so
        // the rename stays within one directory.
        File tempFile = new File((target = this.file).getParentFile(), target.getName() + ".tmp");
        Json json = JsonHolder.json;
        SerializersModule module = json.getSerializersModule();
        String encoded = json.encodeToString((KSerializer) AppPrefs.Companion.serializer(), prefs);
        Charset charset = Charsets.UTF_8;
        charset.getClass();
        FileOutputStream stream = new FileOutputStream(tempFile);
        // If the write throws, closeFinally closes the stream and attaches any close failure to
        // the original exception, which is then rethrown. The target is left untouched and the
        // .tmp file remains.
        try {
            stream.write(encoded.getBytes(charset));
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(stream, e);
            }
        }
        stream.close();
        // renameTo reports failure by returning false rather than throwing. In that case the
        // existing target is deleted and the rename is tried once more.
        if (!tempFile.renameTo(target)) {
            target.delete();
            tempFile.renameTo(target);
        }
    }

    /**
     * Persists [configs], overwriting the file, only when [ConfigSet.validate] reports
     * no problems; otherwise it throws IllegalArgumentException listing them and leaves the file unchanged.
     */
    public void saveConfigs(ConfigSet configs) throws IOException {
        configs.getClass();
        // Any validation problem aborts the write.
        if (configs.validate().isEmpty()) {
            File target;
            File tempFile = new File((target = this.file).getParentFile(), target.getName() + ".tmp");
            Json json = JsonHolder.json;
            SerializersModule module = json.getSerializersModule();
            String encoded = json.encodeToString((KSerializer) ConfigSet.Companion.serializer(), configs);
            Charset charset = Charsets.UTF_8;
            charset.getClass();
            // Same write, close and rename steps as savePrefs, reached only after validation
            // passed.
            FileOutputStream stream = new FileOutputStream(tempFile);
            try {
                stream.write(encoded.getBytes(charset));
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    CloseableKt.closeFinally(stream, e);
                }
            }
            stream.close();
            if (!tempFile.renameTo(target)) {
                target.delete();
                tempFile.renameTo(target);
            }
            return;
        }
        // validate is called a second time to build the message. Problems are joined with "; ",
        // with no prefix, suffix or limit, so problems [a, b] give the message "a; b".
        throw new IllegalArgumentException(CollectionsKt.joinToString(configs.validate(), "; ",
                "", "", -1, "...", null));
    }
}
