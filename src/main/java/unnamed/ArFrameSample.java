/*
 * Immutable value that pairs a pose observation with the nanosecond time it became available and
 * the camera frame rate. Equality, hashing and text are all built from these three fields.
 * observation must be non-null, because equals and hashCode call it directly.
 */
package unnamed;

import com.torledex.model.input.PoseObservation;

public final class ArFrameSample {
    public final PoseObservation observation;
    public final long availableAtNs;
    public final double cameraFps;

    public ArFrameSample(PoseObservation observation, long availableAtNs, double cameraFps) {
        this.observation = observation;
        this.availableAtNs = availableAtNs;
        this.cameraFps = cameraFps;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ArFrameSample) {
                ArFrameSample sample = (ArFrameSample) other;
                // Double.compare makes a NaN rate equal to itself and keeps 0.0 and -0.0 apart,
                // unlike ==.
                if (observation.equals(sample.observation) && availableAtNs == sample.availableAtNs && Double.compare(cameraFps, sample.cameraFps) == 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = observation.hashCode() * 31;
        int mixed = HashCodes.mixLong(availableAtNs, result, 31);
        return Double.hashCode(cameraFps) + mixed;
    }

    @Override
    public final String toString() {
        return "ArFrameSample(observation=" + observation + ", availableAtNs=" + availableAtNs + ", cameraFps=" + cameraFps + ")";
    }
}
