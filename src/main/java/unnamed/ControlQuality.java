/*
 * Four quality levels, from GOOD through DEGRADED and LOST to UNAVAILABLE.
 */
package unnamed;

public enum ControlQuality {
    GOOD,
    DEGRADED,
    LOST,
    UNAVAILABLE
}
