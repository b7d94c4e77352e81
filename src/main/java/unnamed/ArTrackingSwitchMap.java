/*
 * Builds two lookup tables that turn the ordinal of an ARCore TrackingState or
 * TrackingFailureReason into a small fixed case number, so a switch can branch on stable integers
 * rather than on ordinals. Each table is sized by its enum's values() length and filled once in
 * the static initializer, and any slot left unassigned stays 0.
 */
package unnamed;

import com.google.ar.core.TrackingFailureReason;
import com.google.ar.core.TrackingState;

/**
 * Ordinal lookup tables used by switches over ARCore tracking enums.
 */
public abstract class ArTrackingSwitchMap {
    public static final int[] $SwitchMap$com$google$ar$core$TrackingState;
    public static final int[] $SwitchMap$com$google$ar$core$TrackingFailureReason;

    static {
        int[] trackingStates = new int[TrackingState.values().length];
        // Each assignment has its own NoSuchFieldError handler, so a constant missing from the
        // ARCore library at run time leaves only its own slot at 0 while the remaining constants
        // still get their numbers.
        try {
            trackingStates[TrackingState.TRACKING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            trackingStates[TrackingState.PAUSED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            trackingStates[TrackingState.STOPPED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$google$ar$core$TrackingState = trackingStates;
        int[] failureReasons = new int[TrackingFailureReason.values().length];
        try {
            failureReasons[TrackingFailureReason.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            failureReasons[TrackingFailureReason.BAD_STATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            failureReasons[TrackingFailureReason.INSUFFICIENT_LIGHT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            failureReasons[TrackingFailureReason.EXCESSIVE_MOTION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            failureReasons[TrackingFailureReason.INSUFFICIENT_FEATURES.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            failureReasons[TrackingFailureReason.CAMERA_UNAVAILABLE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$google$ar$core$TrackingFailureReason = failureReasons;
    }
}
