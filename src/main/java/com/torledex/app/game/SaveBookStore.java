package com.torledex.app.game;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.Converter;
import unnamed.FileStore;
import unnamed.JsonHolder;
import unnamed.ListUtils;
import unnamed.PlayMode;
import unnamed.RegexPattern;
import unnamed.SaveBookStoreCompanion;

/**
 * Stores one save book per play mode as JSON, with five manual slots, plus a separate recovery file.
 */
public final class SaveBookStore {
    public static final SaveBookStoreCompanion Companion = new SaveBookStoreCompanion();

    public final File directory;

    public SaveBookStore(File file) {
        this.directory = file;
        file.mkdirs();
    }

    /**
     * When readFile gives null, an empty book is returned instead. Read alone, this does not take
     * the store's lock.
     */
    public final SaveBookData loadBook(PlayMode playMode) {
        RegexPattern pattern = FileStore.namePattern;
        String lowerCase = playMode.name().toLowerCase(Locale.ROOT);
        SaveBookData saveBookData = (SaveBookData) FileStore.readFile(new File(this.directory, lowerCase.concat(".json")), SaveBookData.Companion.serializer());
        if (saveBookData == null) {
            return new SaveBookData();
        }
        List manual = saveBookData.manual;
        // Pad the manual slots with nulls, then cut them to five.
        ArrayList padding = new ArrayList<>(5);
        for (int slot = 0; slot < 5; slot++) {
            padding.add(null);
        }
        return SaveBookData.copy$default(saveBookData, null, ListUtils.take(5, ListUtils.plus(manual, padding)), 5);
    }

    /**
     * Load, update and write run under one lock, so two saveBook calls on this instance cannot
     * lose each other's changes. update receives the book already cut to five slots.
     */
    public final synchronized void saveBook(PlayMode playMode, Converter update) {
        RegexPattern pattern = FileStore.namePattern;
        String lowerCase = playMode.name().toLowerCase(Locale.ROOT);
        FileStore.writeAtomic(new File(this.directory, lowerCase.concat(".json")), JsonHolder.json.encodeToString(SaveBookData.Companion.serializer(), update.invoke(loadBook(playMode))));
    }

    public final synchronized void deleteRecovery() {
        // The recovery file is one per directory, not per mode. A missing file is not an error,
        // because the result of delete is ignored.
        new File(this.directory, "recovery.json").delete();
    }
}
