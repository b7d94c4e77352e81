package unnamed;

/**
 * One queued session-file line. The entry with a null key is SessionWriter's end marker.
 */
public final class LogEntry {
    /**
     * Null only on the end marker; every real line carries a key.
     */
    public final EventKind key;
    public final String line;

    public LogEntry(EventKind key, String line) {
        this.key = key;
        this.line = line;
    }
}
