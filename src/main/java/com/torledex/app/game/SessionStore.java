package com.torledex.app.game;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Locale;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
import unnamed.FileStore;
import unnamed.JsonHolder;
import unnamed.SessionRecord;

/**
 * One session-&lt;mode&gt;.json per play mode holding its SessionRecord: which run a restored or
 * continued game belongs to.
 */
public final class SessionStore {
    public final File directory;

    public SessionStore(File directory) {
        this.directory = directory;
        directory.mkdirs();
    }

    public final File sessionFile(PlayMode playMode) {
        return new File(this.directory, "session-" + playMode.name().toLowerCase(Locale.ROOT) + ".json");
    }

    /** Replaces the mode's record; concurrent saves through this instance do not interleave. */
    public final synchronized void save(PlayMode playMode, SessionRecord record) {
        LinkedHashMap content = new LinkedHashMap();
        content.put("runId", JsonElementKt.JsonPrimitive(record.runId));
        content.put("savedAtWallMs", JsonElementKt.JsonPrimitive(Long.valueOf(record.savedAtWallMs)));
        content.put("version", JsonElementKt.JsonPrimitive(Integer.valueOf(record.version)));
        FileStore.writeAtomic(sessionFile(playMode), JsonHolder.json.encodeToString(JsonObject.Companion.serializer(), new JsonObject(content)));
    }

    /** The mode's record, or null when there is none or the file cannot be read. */
    public final synchronized SessionRecord load(PlayMode playMode) {
        File file = sessionFile(playMode);
        if (!file.isFile()) {
            return null;
        }
        try {
            JsonObject content = JsonElementKt.getJsonObject(JsonHolder.json.parseToJsonElement(FilesKt.readText(file, Charsets.UTF_8)));
            JsonPrimitive runId = JsonElementKt.getJsonPrimitive((JsonElement) content.get("runId"));
            long savedAt = JsonElementKt.getLong(JsonElementKt.getJsonPrimitive((JsonElement) content.get("savedAtWallMs")));
            int version = JsonElementKt.getInt(JsonElementKt.getJsonPrimitive((JsonElement) content.get("version")));
            return new SessionRecord(runId.getContent(), savedAt, version);
        } catch (RuntimeException e) {
            // A corrupt or partial file reads as no record, like the other stores.
            return null;
        }
    }
}
