// Stand-in for the ARCore device service (com.google.ar.core is not served by any registry): only
// the members the app calls, driven by StandInDevice instead of a camera.
package com.google.ar.core;

import android.content.Context;
import android.os.SystemClock;
import android.util.Size;

import com.google.ar.core.exceptions.CameraNotAvailableException;
import com.google.ar.core.exceptions.UnavailableApkTooOldException;
import com.google.ar.core.exceptions.UnavailableArcoreNotInstalledException;
import com.google.ar.core.exceptions.UnavailableDeviceNotCompatibleException;
import com.google.ar.core.exceptions.UnavailableSdkTooOldException;

import java.util.ArrayList;
import java.util.List;

/**
 * A back camera at 30 or 60 fps whose pose and tracking come from StandInDevice. A new camera
 * image is taken when a frame period of SystemClock.elapsedRealtimeNanos has passed since the
 * last one.
 */
public class Session {
    private static final CameraConfig[] DEVICE_CONFIGS = {
            new CameraConfig(CameraConfig.FacingDirection.BACK, new Size(640, 480), 30),
            new CameraConfig(CameraConfig.FacingDirection.BACK, new Size(640, 480), 60)};

    final long nativeWrapperHandle = 0L;
    final long nativeSymbolTableHandle = 0L;
    private CameraConfig cameraConfig = DEVICE_CONFIGS[0];
    private boolean resumed;
    private boolean closed;
    private boolean displayGeometryChanged;
    private long imageTimestamp;
    private Pose lastTrackedPose = Pose.IDENTITY;
    private TrackingState trackingState = TrackingState.PAUSED;

    public Session(Context context) throws UnavailableArcoreNotInstalledException, UnavailableApkTooOldException, UnavailableSdkTooOldException, UnavailableDeviceNotCompatibleException {
    }

    /** There is no native session behind the stand-in. */
    long nativeGetSessionNativeHandle(long wrapperHandle) {
        return 0L;
    }

    public List<CameraConfig> getSupportedCameraConfigs(CameraConfigFilter filter) {
        List<CameraConfig> configs = new ArrayList<>();
        for (CameraConfig config : DEVICE_CONFIGS) {
            if (config.getFacingDirection() == filter.facingDirection && filter.targetFps.contains(config.targetFps())) {
                configs.add(config);
            }
        }
        return configs;
    }

    public void setCameraConfig(CameraConfig config) {
        this.cameraConfig = config;
    }

    /**
     * The config is ignored in this stub, whereas ARCore applies it to the session.
     */
    public void configure(Config config) {
    }

    public void setCameraTextureNames(int[] textureIds) {
    }

    /**
     * Rotation and size are ignored and only the changed flag is set, whereas ARCore uses them to
     * fit frames to the view.
     */
    public void setDisplayGeometry(int rotation, int widthPx, int heightPx) {
        this.displayGeometryChanged = true;
    }

    public synchronized void resume() throws CameraNotAvailableException {
        if (closed) {
            throw new IllegalStateException("session closed");
        }
        resumed = true;
    }

    public synchronized void pause() {
        resumed = false;
        trackingState = TrackingState.PAUSED;
    }

    public synchronized void close() {
        resumed = false;
        closed = true;
        trackingState = TrackingState.STOPPED;
    }

    public synchronized Frame update() throws CameraNotAvailableException {
        if (!resumed) {
            throw new IllegalStateException("session not resumed");
        }
        long now = SystemClock.elapsedRealtimeNanos();
        if (imageTimestamp == 0L || now - imageTimestamp >= cameraConfig.framePeriodNs()) {
            imageTimestamp = now;
            trackingState = StandInDevice.trackingState();
            if (trackingState == TrackingState.TRACKING) {
                lastTrackedPose = StandInDevice.pose();
            }
        }
        TrackingFailureReason reason = trackingState == TrackingState.TRACKING ? TrackingFailureReason.NONE : StandInDevice.failureReason();
        boolean geometryChanged = displayGeometryChanged;
        displayGeometryChanged = false;
        return new Frame(imageTimestamp, new Camera(lastTrackedPose, trackingState, reason), geometryChanged);
    }

    public synchronized Anchor createAnchor(Pose pose) {
        if (trackingState != TrackingState.TRACKING) {
            throw new IllegalStateException("not tracking");
        }
        return new Anchor(this, pose);
    }

    synchronized TrackingState trackingState() {
        return trackingState;
    }
}
