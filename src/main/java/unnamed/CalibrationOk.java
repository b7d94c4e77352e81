/*
 * Pairs an ActiveCalibration with an untyped List of warnings; unlike CalibrationApplied it does
 * not implement CalibrationOutput.
 */
package unnamed;

import com.torledex.model.motion.ActiveCalibration;

import java.util.List;

public final class CalibrationOk {
    public final ActiveCalibration calibration;
    public final List warnings;

    public CalibrationOk(ActiveCalibration calibration, List warnings) {
        this.calibration = calibration;
        this.warnings = warnings;
    }
}
