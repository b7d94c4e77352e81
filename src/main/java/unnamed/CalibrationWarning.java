/*
 * A CalibrationOutput that carries only a message string, fixed at construction.
 */
package unnamed;

public final class CalibrationWarning implements CalibrationOutput {
    public final String message;

    public CalibrationWarning(String message) {
        this.message = message;
    }
}
