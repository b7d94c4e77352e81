// Stand-in for the ARCore device service (com.google.ar.core is not served by any registry): only
// the members the app calls, driven by StandInDevice instead of a camera.
package com.google.ar.core;

/** The stand-in camera finds no planes, light or depth and always returns the latest image, so these settings change nothing. */
public class Config {
    public enum UpdateMode {
        LATEST_CAMERA_IMAGE
    }

    public enum PlaneFindingMode {
        DISABLED
    }

    public enum LightEstimationMode {
        DISABLED
    }

    public enum DepthMode {
        DISABLED
    }

    public enum InstantPlacementMode {
        DISABLED
    }

    public enum FocusMode {
        AUTO
    }

    public Config(Session session) {
    }

    /**
     * These setters ignore their argument; ARCore's Config stores each setting.
     */
    public Config setUpdateMode(UpdateMode updateMode) {
        return this;
    }

    public Config setPlaneFindingMode(PlaneFindingMode planeFindingMode) {
        return this;
    }

    public Config setLightEstimationMode(LightEstimationMode lightEstimationMode) {
        return this;
    }

    public Config setDepthMode(DepthMode depthMode) {
        return this;
    }

    public Config setInstantPlacementMode(InstantPlacementMode instantPlacementMode) {
        return this;
    }

    public Config setFocusMode(FocusMode focusMode) {
        return this;
    }
}
