/*
 * Eight phases in declared order, from IDLE to CAPTURE_RECENTER; CalibrationProgress carries one.
 */
package unnamed;

public enum CalibrationPhase {
    IDLE,
    AWAIT_ORIGIN,
    CAPTURE_FORWARD,
    HAVE_FORWARD,
    CAPTURE_BACK,
    CONFIRM_CENTER,
    ACTIVE,
    CAPTURE_RECENTER
}
