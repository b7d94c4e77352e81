package unnamed;

import com.torledex.model.motion.ActiveCalibration;

/**
 * A calibration was put in force: kind is "calibration" for a confirmed centre or "recenter";
 * offset is the centre shift in metres, null when unknown.
 */
public final class CalibrationApplied implements CalibrationOutput {
    public final String kind;
    public final ActiveCalibration calibration;
    /**
     * offset is boxed so that null can mean unknown, while 0.0 is a real zero shift.
     */
    public final Double offset;

    public CalibrationApplied(String kind, ActiveCalibration calibration, Double offset) {
        this.kind = kind;
        this.calibration = calibration;
        this.offset = offset;
    }
}
