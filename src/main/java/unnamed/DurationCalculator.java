/*
 * Contract for computing a long duration from a scope, a nanosecond time, a layout direction and a
 * packed size.
 */
package unnamed;

public interface DurationCalculator {
    long computeDuration(Scope scope, long timeNanos, LayoutDirection2 layoutDirection, long sizeLong);
}
