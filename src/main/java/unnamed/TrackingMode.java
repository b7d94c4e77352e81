/*
 * Two tracking modes: position or velocity.
 */
package unnamed;

public enum TrackingMode {
    POSITION,
    VELOCITY
}
