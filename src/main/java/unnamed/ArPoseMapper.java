/*
 * Converts ARCore pose and tracking values into the app's model types. toPose copies translation
 * and rotation component by component, and toTrackState maps each tracking state onto the app's
 * own enum.
 */
package unnamed;

import com.google.ar.core.TrackingState;
import kotlin.NoWhenBranchMatchedException;
import com.torledex.model.math.Pose;
import com.torledex.model.math.Quat;
import com.torledex.model.math.Vec3;

/** Converts ARCore poses and tracking states to the app's model types. */
public final class ArPoseMapper {
    /**
     * Static helpers only; no instances.
     */
    private ArPoseMapper() {
    }

    public static Pose toPose(com.google.ar.core.Pose pose) {
        // The model Quat takes w first, so qw comes before qx, qy and qz.
        return new Pose(new Vec3(pose.tx(), pose.ty(), pose.tz()), new Quat(pose.qw(), pose.qx(), pose.qy(), pose.qz()));
    }

    public static unnamed.TrackingState toTrackState(TrackingState state) {
        // The ordinal is looked up in ArTrackingSwitchMap's table; a value with no matching case
        // ends in NoWhenBranchMatchedException.
        switch (ArTrackingSwitchMap.$SwitchMap$com$google$ar$core$TrackingState[state.ordinal()]) {
            case 1:
                return unnamed.TrackingState.TRACKING;
            case 2:
                return unnamed.TrackingState.PAUSED;
            case 3:
                return unnamed.TrackingState.STOPPED;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
