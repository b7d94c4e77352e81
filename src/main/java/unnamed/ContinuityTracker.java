package unnamed;

import com.torledex.model.config.ControllerConfig;

import java.util.ArrayList;

/**
 * Recent positions along the calibrated axis (times in ns, offsets in metres) within the velocity
 * window, and the continuity alarm that a gap or an implausible jump raises for the next
 * recoveryCount clean samples.
 */
public final class ContinuityTracker {
    public ControllerConfig config;
    /**
     * Parallel with offsets: index i of both lists is one sample, and velocity takes index 0 as
     * the oldest.
     */
    public final ArrayList times;
    public final ArrayList offsets;
    public boolean alarm;
    public int recoveryCount;

    public ContinuityTracker(ControllerConfig config) {
        this.config = config;
        this.times = new ArrayList();
        this.offsets = new ArrayList();
    }

    public final void reset() {
        this.times.clear();
        this.offsets.clear();
        this.alarm = false;
        this.recoveryCount = 0;
    }

    /**
     * Metres per second from the oldest to the newest sample in the window; null with fewer than
     * two samples.
     */
    public final Double velocity() {
        int size = this.times.size();
        if (size < 2) {
            return null;
        }
        long span = ((Long) this.times.get(size - 1)).longValue() - ((Long) this.times.get(0)).longValue();
        // Equal first and last times would divide by zero.
        if (span <= 0L) {
            return null;
        }
        double moved = ((Double) this.offsets.get(size - 1)).doubleValue() - ((Double) this.offsets.get(0)).doubleValue();
        // For example, 0.3 m over 500000000 ns (0.5 s) gives 0.6 m/s.
        return Double.valueOf(moved / (span / 1E09));
    }
}
