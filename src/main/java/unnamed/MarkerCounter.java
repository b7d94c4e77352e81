package unnamed;

/** The last marker number handed out; calibration and manual markers share it. */
public final class MarkerCounter {
    /**
     * Static, so one count is shared process-wide; it starts at 0.
     */
    public static int count;
}
