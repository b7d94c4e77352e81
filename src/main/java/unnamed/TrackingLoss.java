/*
 * Calibration output that holds a set of reasons, stored as given.
 */
package unnamed;

import java.util.Set;

public final class TrackingLoss implements CalibrationOutput {
    public final Set reasons;

    public TrackingLoss(Set reasons) {
        this.reasons = reasons;
    }
}
