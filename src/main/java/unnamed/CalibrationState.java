/*
 * Three states; CalibrationProgress reports one beside its CalibrationPhase.
 */
package unnamed;

public enum CalibrationState {
    CALIBRATING,
    ACTIVE,
    INVALIDATED
}
