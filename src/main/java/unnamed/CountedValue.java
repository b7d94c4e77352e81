/*
 * Holds a ZoneBuffer and an int offset, both set once at construction.
 */
package unnamed;

public class CountedValue {
    public final ZoneBuffer $zoneBuffer;
    public final int $offset;

    public CountedValue(ZoneBuffer zoneBuffer, int offset) {
        this.$zoneBuffer = zoneBuffer;
        this.$offset = offset;
    }
}
