// Stand-in for the ARCore device service (com.google.ar.core is not served by any registry): only
// the members the app calls, driven by StandInDevice instead of a camera.
package com.google.ar.core;

/** A fixed world pose; it tracks while its session's camera tracks, and stops once detached. */
public class Anchor {
    private final Session session;
    private final Pose pose;
    private boolean detached;

    Anchor(Session session, Pose pose) {
        this.session = session;
        this.pose = pose;
    }

    public Pose getPose() {
        // Fixed here; ARCore refines anchor poses over time.
        return pose;
    }

    public TrackingState getTrackingState() {
        return detached ? TrackingState.STOPPED : session.trackingState();
    }

    public void detach() {
        detached = true;
    }
}
