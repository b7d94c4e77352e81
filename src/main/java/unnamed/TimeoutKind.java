/*
 * Three timeout kinds: stale frames, lost tracking and stable recovery.
 */
package unnamed;

public enum TimeoutKind {
    FRAME_STALE,
    TRACKING_LOST,
    RECOVERY_STABLE
}
