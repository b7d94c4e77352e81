package unnamed;

/**
 * A hold capture needs more samples or time.
 */
public final class HoldPending {
    /**
     * Carries no data, so one shared instance serves every pending result.
     */
    public static final HoldPending INSTANCE = new HoldPending();

    private HoldPending() {
    }
}
