/*
 * Four tracking states: TRACKING, PAUSED, STOPPED and UNAVAILABLE.
 */
package unnamed;

public enum TrackingState {
    TRACKING,
    PAUSED,
    STOPPED,
    UNAVAILABLE
}
