package unnamed;

import java.util.List;

/** Latest values of one stream with its rate over the last closed one-second window. */
public final class RateSample {
    public final SensorType type;
    public final double rateHz;
    public final long count;
    public final List values;

    /**
     * values is stored as given, so a caller that keeps changing that list changes this sample
     * too.
     */
    public RateSample(SensorType type, double rateHz, long count, List values) {
        this.type = type;
        this.rateHz = rateHz;
        this.count = count;
        this.values = values;
    }
}
