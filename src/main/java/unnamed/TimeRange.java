/*
 * Immutable pair of start and end times plus an enabled flag.
 */
package unnamed;

public final class TimeRange {
    public final boolean enabled;
    public final long endTime;
    public final long startTime;

    public TimeRange(long startTime, long endTime, boolean enabled) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.enabled = enabled;
    }
}
