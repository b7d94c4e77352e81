// Stand-in for the ARCore device service (com.google.ar.core is not served by any registry): only
// the members the app calls, driven by StandInDevice instead of a camera.
package com.google.ar.core;

import java.util.EnumSet;

public class CameraConfigFilter {
    CameraConfig.FacingDirection facingDirection = CameraConfig.FacingDirection.BACK;
    EnumSet<CameraConfig.TargetFps> targetFps = EnumSet.allOf(CameraConfig.TargetFps.class);

    public CameraConfigFilter(Session session) {
    }

    public CameraConfigFilter setFacingDirection(CameraConfig.FacingDirection facingDirection) {
        this.facingDirection = facingDirection;
        return this;
    }

    public CameraConfigFilter setTargetFps(EnumSet<CameraConfig.TargetFps> targetFps) {
        this.targetFps = targetFps;
        return this;
    }
}
