// Stand-in for the ARCore device service (com.google.ar.core is not served by any registry): only
// the members the app calls, driven by StandInDevice instead of a camera.
package com.google.ar.core;

import android.util.Range;
import android.util.Size;

public class CameraConfig {
    public enum FacingDirection {
        BACK
    }

    public enum TargetFps {
        TARGET_FPS_30,
        TARGET_FPS_60
    }

    private final FacingDirection facingDirection;
    private final Size imageSize;
    private final int fps;

    CameraConfig(FacingDirection facingDirection, Size imageSize, int fps) {
        this.facingDirection = facingDirection;
        this.imageSize = imageSize;
        this.fps = fps;
    }

    public FacingDirection getFacingDirection() {
        return facingDirection;
    }

    public Size getImageSize() {
        return imageSize;
    }

    public Range<Integer> getFpsRange() {
        return new Range<>(fps, fps);
    }

    TargetFps targetFps() {
        return fps == 60 ? TargetFps.TARGET_FPS_60 : TargetFps.TARGET_FPS_30;
    }

    long framePeriodNs() {
        return 1_000_000_000L / fps;
    }
}
