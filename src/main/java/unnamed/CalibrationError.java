package unnamed;

/**
 * The back position could not complete a calibration; reason says why.
 */
public final class CalibrationError {
    /**
     * Unlike its siblings, this type is not a CalibrationOutput.
     */
    public final String reason;

    public CalibrationError(String reason) {
        this.reason = reason;
    }
}
