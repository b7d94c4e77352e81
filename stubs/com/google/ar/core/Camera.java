// Stand-in for the ARCore device service (com.google.ar.core is not served by any registry): only
// the members the app calls, driven by StandInDevice instead of a camera.
package com.google.ar.core;

public class Camera {
    private final Pose pose;
    private final TrackingState trackingState;
    private final TrackingFailureReason failureReason;

    Camera(Pose pose, TrackingState trackingState, TrackingFailureReason failureReason) {
        this.pose = pose;
        this.trackingState = trackingState;
        this.failureReason = failureReason;
    }

    /** The last tracked pose while tracking is lost, as on a device. */
    public Pose getPose() {
        return pose;
    }

    public TrackingState getTrackingState() {
        return trackingState;
    }

    public TrackingFailureReason getTrackingFailureReason() {
        return failureReason;
    }
}
