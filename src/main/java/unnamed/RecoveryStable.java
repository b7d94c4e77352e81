package unnamed;

/**
 * Tracking has been valid long enough after a loss; play may resume.
 */
public final class RecoveryStable implements CalibrationOutput {
    /**
     * The only instance: the constructor is private, so an instanceof test and == against INSTANCE
     * agree.
     */
    public static final RecoveryStable INSTANCE = new RecoveryStable();

    private RecoveryStable() {
    }
}
