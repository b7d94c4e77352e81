package unnamed;

import com.torledex.model.input.ImuObservation;

/** One IMU observation with the boot-clock time it reached the app. */
public final class ImuSample {
    public final ImuObservation observation;
    /**
     * Boot-clock nanoseconds; compare only with other elapsed-realtime readings, never with wall
     * time.
     */
    public final long availableAtNs;

    public ImuSample(ImuObservation observation, long availableAtNs) {
        this.observation = observation;
        this.availableAtNs = availableAtNs;
    }
}
