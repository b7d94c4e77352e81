// Stand-in for the ARCore device service (com.google.ar.core is not served by any registry): only
// the members the app calls, driven by StandInDevice instead of a camera.
package com.google.ar.core;

/**
 * The motion source behind the stand-in: where the phone is and whether it is tracked. A test or
 * the start command moves it (forward, back, to a point); each Session.update reads it.
 */
public final class StandInDevice {
    private static volatile Pose cameraPose = Pose.IDENTITY;
    private static volatile TrackingState trackingState = TrackingState.TRACKING;
    private static volatile TrackingFailureReason failureReason = TrackingFailureReason.NONE;

    private StandInDevice() {
    }

    /** Moves the phone to a world position (metres), keeping its orientation. */
    public static void moveTo(float x, float y, float z) {
        Pose pose = cameraPose;
        cameraPose = new Pose(new float[]{x, y, z}, new float[]{pose.qx(), pose.qy(), pose.qz(), pose.qw()});
    }

    /** Tracking continues with TRACKING and NONE; PAUSED or STOPPED with a reason stands for lost tracking. */
    public static void setTracking(TrackingState state, TrackingFailureReason reason) {
        trackingState = state;
        failureReason = state == TrackingState.TRACKING ? TrackingFailureReason.NONE : reason;
    }

    static Pose pose() {
        return cameraPose;
    }

    static TrackingState trackingState() {
        return trackingState;
    }

    static TrackingFailureReason failureReason() {
        return failureReason;
    }
}
