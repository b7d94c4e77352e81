/*
 * Names the three recovery states: NONE, LOST and STABLE.
 */
package unnamed;

public enum RecoveryState {
    NONE,
    LOST,
    STABLE
}
