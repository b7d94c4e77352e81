package unnamed;

/**
 * The run a play mode is on: the id its autosaves are filed under and when it was last picked up.
 */
public final class SessionRecord {
    public final String runId;
    /**
     * Wall-clock milliseconds, so it can jump if the device clock is changed.
     */
    public final long savedAtWallMs;
    public final int version;

    public SessionRecord(String runId, long savedAtWallMs, int version) {
        this.runId = runId;
        this.savedAtWallMs = savedAtWallMs;
        this.version = version;
    }
}
