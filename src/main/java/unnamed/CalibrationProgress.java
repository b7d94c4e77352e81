/*
 * A CalibrationOutput carrying a three-value CalibrationState, an eight-value CalibrationPhase,
 * the ActiveCalibration and a message, all fixed at construction.
 */
package unnamed;

import com.torledex.model.motion.ActiveCalibration;

public final class CalibrationProgress implements CalibrationOutput {
    public final CalibrationState state;
    public final CalibrationPhase phase;
    public final ActiveCalibration calibration;
    public final String message;

    public CalibrationProgress(CalibrationState state, CalibrationPhase phase, ActiveCalibration calibration, String message) {
        this.state = state;
        this.phase = phase;
        this.calibration = calibration;
        this.message = message;
    }
}
