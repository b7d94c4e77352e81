package unnamed;

import com.torledex.model.config.ControllerConfig;
import com.torledex.model.math.Vec3;

import java.util.ArrayList;

/**
 * One hold-still capture tied to an origin: the positions seen from the first frame (startTime)
 * to the latest one (lastTime); both are Long.MIN_VALUE until a sample arrives.
 */
public final class MotionHold {
    public final ControllerConfig config;
    public final int originId;
    public final long startedAtSourceNs;
    public final ArrayList samples;
    public long startTime;
    public long lastTime;

    public MotionHold(ControllerConfig config, int originId, long startedAtSourceNs) {
        this.config = config;
        this.originId = originId;
        this.startedAtSourceNs = startedAtSourceNs;
        this.samples = new ArrayList();
        this.startTime = Long.MIN_VALUE;
        this.lastTime = Long.MIN_VALUE;
    }

    /**
     * Component-wise average of the samples. With no samples every component is NaN (0.0 / 0),
     * which is why spread returns before calling this on an empty list.
     */
    public final Vec3 mean() {
        double x = 0.0;
        double y = 0.0;
        double z = 0.0;
        int size = this.samples.size();
        for (int i = 0; i < size; i++) {
            // The raw list is read back as Vec3, so anything else added to samples fails here with
            // a ClassCastException.
            Vec3 sample = (Vec3) this.samples.get(i);
            x += sample.x;
            y += sample.y;
            z += sample.z;
        }
        return new Vec3(x / size, y / size, z / size);
    }

    /**
     * Largest horizontal (x, z) distance of a sample from the mean, in metres; 0 without samples.
     */
    public final double spread() {
        if (this.samples.isEmpty()) {
            return 0.0;
        }
        Vec3 mean = this.mean();
        double spread = 0.0;
        int size = this.samples.size();
        for (int i = 0; i < size; i++) {
            Vec3 sample = (Vec3) this.samples.get(i);
            double dx = sample.x - mean.x;
            double dz = sample.z - mean.z;
            // The height (y) is left out, so moving up and down never widens the spread.
            spread = Math.max(spread, Math.sqrt(dx * dx + dz * dz));
        }
        return spread;
    }
}
