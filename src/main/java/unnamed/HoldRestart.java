package unnamed;

/**
 * A hold capture was refused and must be started again.
 */
public final class HoldRestart {
    /**
     * Sent back with the sample count and spread the refused capture reached.
     */
    public final String message;
    public final int sampleCount;
    public final double spread;

    public HoldRestart(String message, int sampleCount, double spread) {
        this.message = message;
        this.sampleCount = sampleCount;
        this.spread = spread;
    }
}
