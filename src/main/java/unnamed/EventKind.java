package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * One session file per kind. SessionWriter writes the CSV header for ordinals 1 and 3, and
 * counts gap markers against EVENT (ordinal 4).
 */
public enum EventKind {
    /**
     * SessionWriter relies on these ordinals, so inserting or moving an entry changes which files
     * get a CSV header.
     */
    INPUT("inputs.jsonl"),
    CONTROLLER("controller.csv"),
    GAME_INPUT("game-inputs.jsonl"),
    GAME("game.csv"),
    EVENT("events.jsonl"),
    MARKER("markers.jsonl");

    public static final EnumEntries<EventKind> ENTRIES = EnumEntriesKt.enumEntries(values());

    public final String fileName;

    EventKind(String fileName) {
        this.fileName = fileName;
    }
}
