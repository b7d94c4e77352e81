/*
 * Immutable holder that SensorCatalog.describe fills from one Android Sensor.
 */
package unnamed;

/** What the device reports about one sensor. */
public final class SensorInfo {
    public final String name;
    public final String vendor;
    /**
     * Smallest sampling period the sensor supports, in microseconds; 0 for a sensor that is not
     * streaming.
     */
    public final int minDelayUs;
    public final float maxRange;
    public final float resolution;

    public SensorInfo(String name, String vendor, int minDelayUs, float maxRange, float resolution) {
        this.name = name;
        this.vendor = vendor;
        this.minDelayUs = minDelayUs;
        this.maxRange = maxRange;
        this.resolution = resolution;
    }
}
