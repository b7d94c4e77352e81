/*
 * Collects Vec3 samples for one indexed controller configuration and summarizes them. centroid
 * averages all three axes, and maxSpread measures the largest horizontal x/z distance from that
 * centroid, ignoring y.
 */
package unnamed;

import com.torledex.model.config.ControllerConfig;
import com.torledex.model.math.Vec3;

import java.util.ArrayList;
import java.util.Iterator;

public final class PathSampler {
    public static final PathSamplerCompanion Companion = new PathSamplerCompanion();
    public final ControllerConfig config;
    public final int index;
    public final long startTime;
    public final ArrayList samples;
    public long lastTime;
    public long firstTime;

    public PathSampler(ControllerConfig config, int index, long startTime) {
        // getClass() throws NullPointerException for a null config before any field is set.
        config.getClass();
        this.config = config;
        this.index = index;
        this.startTime = startTime;
        this.samples = new ArrayList();
        this.lastTime = Long.MIN_VALUE;
        this.firstTime = Long.MIN_VALUE;
    }

    public final Vec3 centroid() {
        ArrayList samples = this.samples;
        Iterator it = samples.iterator();
        it.getClass();
        double x = 0.0;
        double y = 0.0;
        double z = 0.0;
        while (it.hasNext()) {
            Object next = it.next();
            // A null sample throws here instead of being skipped.
            next.getClass();
            Vec3 sample = (Vec3) next;
            x += sample.x;
            y += sample.y;
            z += sample.z;
        }
        // With no samples the size is 0, so every coordinate becomes 0.0/0.0, which is NaN.
        double size = (double) samples.size();
        // For example, samples (0,0,0) and (2,4,6) give the centroid (1,2,3).
        return new Vec3(x / size, y / size, z / size);
    }

    /** Largest horizontal (x/z) distance of a sample from the centroid. */
    public final double maxSpread() {
        ArrayList samples = this.samples;
        // The early return keeps the NaN centroid of an empty list from ever being used.
        if (samples.isEmpty()) return 0.0;
        Vec3 centroid = centroid();
        double max = 0.0;
        Iterator it = samples.iterator();
        it.getClass();
        while (it.hasNext()) {
            Object next = it.next();
            next.getClass();
            Vec3 sample = (Vec3) next;
            double dx = sample.x - centroid.x;
            double dz = sample.z - centroid.z;
            // For example, a sample (3, 9, 4) against the centroid (0, 0, 0) gives sqrt(16 + 9) =
            // 5, and its y of 9 plays no part.
            double d = Math.sqrt(dz * dz + dx * dx);
            if (d > max) max = d;
        }
        return max;
    }
}
