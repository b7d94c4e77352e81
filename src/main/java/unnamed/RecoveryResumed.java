package unnamed;

/**
 * Recovery finished: the player resumed after a tracking loss.
 */
public final class RecoveryResumed implements CalibrationOutput {
    /**
     * The only instance: the constructor is private, so an instanceof test and == against INSTANCE
     * agree.
     */
    public static final RecoveryResumed INSTANCE = new RecoveryResumed();

    private RecoveryResumed() {
    }
}
