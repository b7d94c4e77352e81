/*
 * Saves a GameSetup as JSON to a per-mode file in a directory created at construction. The file is
 * chosen from the setup's own playMode, so each mode has one setup file, replaced atomically on
 * every save under the instance lock.
 */
package com.torledex.app.game;

import java.io.File;
import java.util.Locale;

import unnamed.FileStore;
import unnamed.JsonHolder;
import kotlin.text.Regex;
import unnamed.SetupStoreCompanion;

public final class SetupStore {
    public static final SetupStoreCompanion Companion = new SetupStoreCompanion();
    public final File directory;

    public SetupStore(File file) {
        this.directory = file;
        file.mkdirs();
    }

    /**
     * For a constant FOO the path is directory/setup-foo.json. Locale.ROOT keeps the lowercasing
     * the same whatever the default locale is.
     */
    public final File setupFile(PlayMode playMode) {
        StringBuilder sb = new StringBuilder();
        String lowerCase = playMode.name().toLowerCase(Locale.ROOT);
        sb.append("setup-");
        sb.append(lowerCase);
        sb.append(".json");
        return new File(this.directory, sb.toString());
    }

    public final synchronized void saveSetup(GameSetup gameSetup) {
        Regex pattern = FileStore.namePattern;
        FileStore.writeAtomic(setupFile(gameSetup.playMode), JsonHolder.json.encodeToString(GameSetup.Companion.serializer(), gameSetup));
    }
}
