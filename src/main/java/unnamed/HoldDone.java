package unnamed;

import com.torledex.model.math.Vec3;

/**
 * A hold capture finished: position is the mean of its samples.
 */
public final class HoldDone {
    public final Vec3 position;
    public final int sampleCount;
    public final double spread;
    /**
     * Nanoseconds from the start of the capture to its end.
     */
    public final long elapsedNs;

    public HoldDone(Vec3 position, int sampleCount, double spread, long elapsedNs) {
        this.position = position;
        this.sampleCount = sampleCount;
        this.spread = spread;
        this.elapsedNs = elapsedNs;
    }
}
