/*
 * Four motion states, unknown, forward, back or still, with no behavior.
 */
package unnamed;

public enum MotionDirection {
    UNKNOWN,
    FORWARD,
    BACK,
    STILL
}
