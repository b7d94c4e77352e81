/*
 * Keeps one JSON save book per play mode, named after the lowercased enum constant, inside a
 * directory created at construction. loadBook reads the file through FileStore and always returns
 * a book whose manual list has exactly five entries. saveBook loads the current book, passes it to
 * the caller's update function, and writes the result back atomically. saveBook and deleteRecovery
 * lock on the store instance, but loadBook does not.
 */
package com.torledex.app.game;

import unnamed.JsonHolder;

import kotlin.collections.CollectionsKt;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function1;
import unnamed.FileStore;
import kotlin.text.Regex;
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

    public final SaveBookData loadBook(PlayMode playMode) {
        Regex pattern = FileStore.namePattern;
        // Locale.ROOT keeps the file name the same whatever the device's default locale is.
        String lowerCase = playMode.name().toLowerCase(Locale.ROOT);
        SaveBookData saveBookData = (SaveBookData) FileStore.readFile(new File(this.directory, lowerCase.concat(".json")), SaveBookData.Companion.serializer());
        if (saveBookData == null) {
            // A null from readFile yields a fresh default book, which is not written to disk here.
            return new SaveBookData();
        }
        List manual = saveBookData.manual;
        // Pad the manual slots with nulls, then cut them to five.
        ArrayList padding = new ArrayList<>(5);
        for (int slot = 0; slot < 5; slot++) {
            padding.add(null);
        }
        // Example: three stored entries plus five nulls gives eight, and take(5) keeps three
        // entries and two nulls; seven entries are cut to their first five.
        return SaveBookData.copy(saveBookData, null, CollectionsKt.take(CollectionsKt.plus(manual, padding), 5), 5);
    }

    public final synchronized void saveBook(PlayMode playMode, Function1 update) {
        Regex pattern = FileStore.namePattern;
        String lowerCase = playMode.name().toLowerCase(Locale.ROOT);
        // The load, the update and the write run under one lock, so two saveBook calls on this
        // store cannot lose each other's changes.
        FileStore.writeAtomic(new File(this.directory, lowerCase.concat(".json")), JsonHolder.json.encodeToString(SaveBookData.Companion.serializer(), update.invoke(loadBook(playMode))));
    }

    public final synchronized void deleteRecovery() {
        new File(this.directory, "recovery.json").delete();
    }
}
