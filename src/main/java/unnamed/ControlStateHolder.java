package unnamed;

import com.torledex.model.config.ControllerConfig;
import com.torledex.model.math.Vec3;
import com.torledex.model.motion.ActiveCalibration;
import com.torledex.motion.controller.LastObservation;

import java.util.ArrayList;
import java.util.Set;

import kotlin.collections.SetsKt;

/**
 * The body controller's state: calibration steps, the current calibration, the latest
 * observation, tracking recovery and the continuity window. Only the game thread touches it.
 */
public final class ControlStateHolder {
    public ControllerConfig config;
    public int controllerRevision;
    public CalibrationPhase phase;
    public CalibrationState state;
    public ActiveCalibration calibration;
    public int epoch;
    public Integer originId;
    public Vec3 forwardPoint;
    public LastObservation lastObservation;
    public Double chestOffset;
    public Double pathFraction;
    public final ContinuityTracker continuity;
    public MotionDirection direction;
    public RecoveryState recovery;
    public Set lossReasons;
    public boolean frameStale;
    public Long stableSince;
    public CalibrationStatus invalidReason;
    public MotionHold hold;
    public CalibrationPhase phaseBeforeRecenter;

    public ControlStateHolder(ControllerConfig config) {
        this.config = config;
        // -1 until a controller revision is recorded.
        this.controllerRevision = -1;
        this.phase = CalibrationPhase.IDLE;
        this.state = CalibrationState.CALIBRATING;
        this.continuity = new ContinuityTracker(config);
        this.direction = MotionDirection.UNKNOWN;
        this.recovery = RecoveryState.NONE;
        this.lossReasons = SetsKt.emptySet();
    }

    /**
     * Puts the calibration out of force for reason; it is kept for inspection but no longer
     * steers. A calibration that is already invalid keeps its first reason.
     */
    public final void invalidate(CalibrationStatus reason, String message, ArrayList events) {
        // Returning early keeps the first reason and adds no second event.
        if (this.state == CalibrationState.INVALIDATED) {
            return;
        }
        // Clearing the hold stops any capture in progress.
        this.hold = null;
        this.state = CalibrationState.INVALIDATED;
        this.invalidReason = reason;
        this.phase = CalibrationPhase.IDLE;
        this.chestOffset = null;
        this.pathFraction = null;
        // Old samples lie along the axis of the calibration just put out of force.
        this.continuity.reset();
        this.direction = MotionDirection.UNKNOWN;
        events.add(new CalibrationProgress(this.state, this.phase, null, "calibration invalidated: " + message));
    }

    /**
     * Tracking is lost for reasons: recovery starts over, and play waits for stable tracking.
     * The loss is reported once until the reasons change.
     */
    public final void reportLoss(Set reasons, ArrayList events) {
        // Cleared on every call, even a repeated loss, so the stable period starts over.
        this.stableSince = null;
        // Set equality is by content, so the same reasons arriving in a new set still count as
        // unchanged.
        if (this.recovery == RecoveryState.LOST && this.lossReasons.equals(reasons)) {
            return;
        }
        this.recovery = RecoveryState.LOST;
        this.lossReasons = reasons;
        this.continuity.reset();
        this.direction = MotionDirection.UNKNOWN;
        events.add(new TrackingLoss(reasons));
    }

    /**
     * A hold capture was refused: the step before the capture is restored so it can be retried.
     */
    public final void failCapture(String message, ArrayList events) {
        ActiveCalibration kept = null;
        // Cases 2, 4 and 7 are CalibrationPhase ordinals, so reordering that enum changes this
        // mapping; other phases stay as they are.
        switch (this.phase.ordinal()) {
            case 2:
                this.phase = CalibrationPhase.IDLE;
                break;
            case 4:
                this.phase = CalibrationPhase.HAVE_FORWARD;
                break;
            case 7:
                // The phase saved before recentering is restored, ACTIVE if none was saved, and
                // the event carries the current calibration.
                this.phase = this.phaseBeforeRecenter != null ? this.phaseBeforeRecenter : CalibrationPhase.ACTIVE;
                kept = this.calibration;
                break;
            default:
                break;
        }
        // Reported whatever the phase, even when nothing changed.
        events.add(new CalibrationProgress(this.state, this.phase, kept, message));
    }

    /**
     * Drops the calibration and every capture in progress; calibration starts again from the
     * forward position.
     */
    public final void resetCalibration(String message, ArrayList events) {
        // Unlike invalidate(), this also clears invalidReason; recovery and loss reasons are left
        // untouched.
        this.calibration = null;
        this.forwardPoint = null;
        this.hold = null;
        this.chestOffset = null;
        this.pathFraction = null;
        this.phaseBeforeRecenter = null;
        this.continuity.reset();
        this.invalidReason = null;
        this.direction = MotionDirection.UNKNOWN;
        this.state = CalibrationState.CALIBRATING;
        this.phase = CalibrationPhase.IDLE;
        events.add(new CalibrationProgress(this.state, this.phase, null, message));
    }
}
