/*
 * Runs an ARCore session behind a GLSurfaceView. Each rendered frame draws the camera image as a
 * full-screen background and turns camera tracking into a PoseObservation sent to stateSink, while
 * status snapshots go to eventSink. configureSession sets the camera and session options, and
 * onSurfaceCreated and onSurfaceChanged prepare the texture and view size. onDrawFrame does the
 * per-frame work only once arSession is set and sessionStarted is true. Requests reach the GL
 * thread through atomic flags that it consumes with getAndSet, and status updates are posted to
 * the activity's UI thread.
 */
package unnamed;

import android.app.Activity;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;
import android.util.Range;
import android.view.Display;

import com.google.ar.core.Anchor;
import com.google.ar.core.Camera;
import com.google.ar.core.CameraConfig;
import com.google.ar.core.CameraConfigFilter;
import com.google.ar.core.Config;
import com.google.ar.core.Coordinates2d;
import com.google.ar.core.Frame;
import com.google.ar.core.Session;
import com.google.ar.core.TrackingFailureReason;
import com.google.ar.core.TrackingState;
import com.google.ar.core.exceptions.CameraNotAvailableException;
import com.torledex.model.input.PoseObservation;
import com.torledex.model.math.Pose;

import java.nio.Buffer;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;

public final class ArSessionHost implements GLSurfaceView.Renderer {
   public final Activity activity;
   public final Function1 stateSink;
   public final Function1 eventSink;
   public final GLSurfaceView glView;
   public final CameraBackgroundRenderer backgroundRenderer;
   /**
    * Read on the GL thread each frame; while it is null or sessionStarted is false, onDrawFrame
    * only clears the screen.
    */
   public volatile Session arSession;
   public volatile int viewWidth;
   public volatile int viewHeight;
   /**
    * trackingStatus, statusText and cameraInfo are the fields publishState copies into each
    * ArHostStatus; cameraInfo stays "n/a" until configureSession finds a camera config.
    */
   public ArHostState trackingStatus;
   public String statusText;
   public String cameraInfo;
   /**
    * When false, frames are still tracked and published, but the camera background is not drawn.
    */
   public volatile boolean enabled;
   /**
    * Raised by onSurfaceChanged; the next started draw consumes it and pushes rotation and view
    * size to the session.
    */
   public final AtomicBoolean configPending;
   /**
    * Stays set until a frame arrives with world tracking TRACKING, so a request made while
    * tracking is lost waits instead of being dropped.
    */
   public final AtomicBoolean originRequested;
   public final AtomicBoolean anchorClearRequested;
   /**
    * Counts every anchor created and is not reset when the anchor is cleared, so it serves as the
    * number of the current anchor in observations and status.
    */
   public final AtomicInteger anchorCount;
   /**
    * Copied into each ArHostStatus; nothing in this class changes it.
    */
   public final AtomicInteger epoch;
   public final AtomicReference latestState;
   public Anchor anchor;
   /**
    * Camera timestamp of the last processed frame; a frame with the same timestamp is skipped.
    */
   public long lastTimestamp;
   public long frameTally;
   public boolean textureBound;
   /**
    * fpsFrameCount and fpsWindowStart (elapsedRealtime nanoseconds) describe the open fps window;
    * fps holds the rate from the last window that closed, 0 until then.
    */
   public int fpsFrameCount;
   public long fpsWindowStart;
   public volatile double fps;
   public boolean cameraReady;
   public boolean sessionStarted;
   public boolean installRequested;

   public ArSessionHost(Activity activity, Function1 stateSink, Function1 eventSink) {
      super();
      this.activity = activity;
      this.stateSink = stateSink;
      this.eventSink = eventSink;
      GLSurfaceView it = new GLSurfaceView(activity);
      // Asks to keep the EGL context, and so the camera texture, across pause.
      it.setPreserveEGLContextOnPause(true);
      it.setEGLContextClientVersion(3);
      // 8-bit red, green, blue and alpha, a 16-bit depth buffer and no stencil buffer.
      it.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
      it.setRenderer(this);
      // Continuous mode: onDrawFrame runs repeatedly, not only on request.
      it.setRenderMode(1);
      it.setWillNotDraw(false);
      this.glView = it;
      this.backgroundRenderer = new CameraBackgroundRenderer();
      this.trackingStatus = ArHostState.CHECKING;
      this.statusText = "";
      this.cameraInfo = "n/a";
      this.enabled = true;
      this.configPending = new AtomicBoolean(false);
      this.originRequested = new AtomicBoolean(false);
      this.anchorClearRequested = new AtomicBoolean(false);
      this.anchorCount = new AtomicInteger(0);
      this.epoch = new AtomicInteger(0);
      this.latestState = new AtomicReference<>(null);
   }

   /**
    * Takes the first supported back-camera config and records its size, fps range and facing in
    * cameraInfo, for example "1920x1080 fps=[60, 60] BACK", then applies a fixed Config.
    */
   public final void configureSession(Session session) {
      // prefer a 60 fps back camera, fall back to 30 fps
      CameraConfigFilter filter = (new CameraConfigFilter(session)).setFacingDirection(CameraConfig.FacingDirection.BACK).setTargetFps(EnumSet.of(CameraConfig.TargetFps.TARGET_FPS_60));
      List<CameraConfig> supported = session.getSupportedCameraConfigs(filter);
      CameraConfig chosen = !supported.isEmpty() ? supported.get(0) : null;
      if (chosen == null) {
         CameraConfigFilter fallback = (new CameraConfigFilter(session)).setFacingDirection(CameraConfig.FacingDirection.BACK).setTargetFps(EnumSet.of(CameraConfig.TargetFps.TARGET_FPS_30));
         List<CameraConfig> fallbackConfigs = session.getSupportedCameraConfigs(fallback);
         chosen = !fallbackConfigs.isEmpty() ? fallbackConfigs.get(0) : null;
      }

      // If neither filter matched, the session keeps its own camera config and cameraInfo is left
      // unchanged.
      if (chosen != null) {
         session.setCameraConfig(chosen);
         int w = chosen.getImageSize().getWidth();
         int h = chosen.getImageSize().getHeight();
         Range fpsRange = chosen.getFpsRange();
         CameraConfig.FacingDirection facing = chosen.getFacingDirection();
         this.cameraInfo = w + "x" + h + " fps=" + fpsRange + " " + facing;
      }

      // LATEST_CAMERA_IMAGE makes update return without waiting for a new image, which is why
      // onDrawFrame drops repeated timestamps; plane finding, light estimation, depth and instant
      // placement are off, and this class reads only camera pose and anchors.
      Config config = (new Config(session)).setUpdateMode(Config.UpdateMode.LATEST_CAMERA_IMAGE).setPlaneFindingMode(Config.PlaneFindingMode.DISABLED).setLightEstimationMode(Config.LightEstimationMode.DISABLED).setDepthMode(Config.DepthMode.DISABLED).setInstantPlacementMode(Config.InstantPlacementMode.DISABLED).setFocusMode(Config.FocusMode.AUTO);
      session.configure(config);
   }

   /**
    * Snapshots the status fields into an ArHostStatus, stores it in latestState and sends it to
    * eventSink. The anchor number is null when no anchor exists, and the method runs on whichever
    * thread calls it, here the UI thread.
    */
   public final void publishState() {
      ArHostStatus state = new ArHostStatus(this.trackingStatus, this.statusText, this.sessionStarted, this.cameraInfo, this.epoch.get(), this.anchor != null ? Integer.valueOf(this.anchorCount.get()) : null);
      this.latestState.set(state);
      this.eventSink.invoke(state);
   }

   @Override
   public final void onSurfaceCreated(GL10 gl, EGLConfig config) {
      // A failed GL init is only logged; the frame loop keeps running.
      try {
         this.backgroundRenderer.init();
      } catch (Exception e) {
         Log.e("ArSessionHost", "GL init failed", e);
      }

      // A new surface may bring a new texture id, so the next draw registers it with the session
      // again.
      this.textureBound = false;
   }

   @Override
   public final void onSurfaceChanged(GL10 gl, int width, int height) {
      this.viewWidth = width;
      this.viewHeight = height;
      // Geometry is applied later on the draw path, where the session is known to be started.
      this.configPending.set(true);
      GLES20.glViewport(0, 0, width, height);
   }

   @Override
   public final void onDrawFrame(GL10 gl) {
      // Color and depth are cleared (16640 is both buffer bits) even without a session, so the
      // view shows black.
      GLES20.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
      GLES20.glClear(16640);
      Session ar = this.arSession;
      if (ar != null && this.sessionStarted) {
         Frame frame;
         // The camera texture name is handed to the session once per surface.
         if (!this.textureBound) {
            ar.setCameraTextureNames(new int[]{this.backgroundRenderer.textureId});
            this.textureBound = true;
         }

         if (this.configPending.getAndSet(false)) {
            int rot = 0;
            Display defaultDisplay;
            // Activity.getDisplay exists from API 30; older versions use the window manager's
            // default display, and a null display leaves rotation at 0.
            if (Build.VERSION.SDK_INT >= 30) {
               defaultDisplay = this.activity.getDisplay();
            } else {
               defaultDisplay = this.activity.getWindowManager().getDefaultDisplay();
            }

            if (defaultDisplay != null) {
               rot = defaultDisplay.getRotation();
            }

            ar.setDisplayGeometry(rot, this.viewWidth, this.viewHeight);
         }

         // If the camera is unavailable, the frame ends after the clear and nothing is published
         // for it.
         try {
            frame = ar.update();
         } catch (CameraNotAvailableException e) {
            Log.w("ArSessionHost", "camera not available during update", e);
            return;
         }

         // Processing time in elapsedRealtime nanoseconds, used for fps and sent with the sample;
         // it is separate from the camera timestamp.
         long frameNanos = SystemClock.elapsedRealtimeNanos();
         CameraBackgroundRenderer renderer = this.backgroundRenderer;
         // After a rotation or resize, quadCoords in normalized device coordinates are mapped to
         // texture coordinates written into quadTexCoords; this must come before the draw so the
         // image matches the view.
         if (frame.hasDisplayGeometryChanged()) {
            frame.transformCoordinates2d(Coordinates2d.OPENGL_NORMALIZED_DEVICE_COORDINATES, renderer.quadCoords,
                  Coordinates2d.TEXTURE_NORMALIZED, renderer.quadTexCoords);
         }

         if (this.enabled) {
            // full-screen quad with the external camera texture
            GLES20.glDisable(2929);
            GLES20.glDepthMask(false);
            GLES20.glUseProgram(renderer.program);
            GLES20.glActiveTexture(33984);
            GLES20.glBindTexture(36197, renderer.textureId);
            GLES20.glUniform1i(renderer.textureUniform, 0);
            ((Buffer) renderer.quadCoords).rewind();
            ((Buffer) renderer.quadTexCoords).rewind();
            GLES20.glVertexAttribPointer(renderer.positionAttrib, 2, 5126, false, 0, renderer.quadCoords);
            GLES20.glEnableVertexAttribArray(renderer.positionAttrib);
            GLES20.glVertexAttribPointer(renderer.texCoordAttrib, 2, 5126, false, 0, renderer.quadTexCoords);
            GLES20.glEnableVertexAttribArray(renderer.texCoordAttrib);
            GLES20.glDrawArrays(5, 0, 4);
            GLES20.glDisableVertexAttribArray(renderer.positionAttrib);
            GLES20.glDisableVertexAttribArray(renderer.texCoordAttrib);
            GLES20.glDepthMask(true);
         }

         // Handled before the timestamp check, so a clear takes effect even on a repeated frame.
         if (this.anchorClearRequested.getAndSet(false)) {
            Anchor oldAnchor = this.anchor;
            if (oldAnchor != null) {
               oldAnchor.detach();
            }

            this.anchor = null;
            this.activity.runOnUiThread(new DispatchRunnable(4, this));
         }

         long ts = frame.getTimestamp();
         // A zero timestamp, or the same one as last time, means no new camera image, so tracking,
         // fps and publishing are skipped for this draw.
         if (ts == 0L || ts == this.lastTimestamp) {
            return;
         }

         this.lastTimestamp = ts;
         ++this.frameTally;
         ++this.fpsFrameCount;
         long win = this.fpsWindowStart;
         // A zero start means no window is open, so the first processed frame opens one.
         if (win == 0L) {
            this.fpsWindowStart = frameNanos;
            win = frameNanos;
         }

         long elapsed = frameNanos - win;
         // Example: 61 frames in 1.016e9 ns gives 61 * 1e9 / 1.016e9 ≈ 60.0 fps, and the count and
         // window then restart.
         if (elapsed >= 1000000000L) {
            this.fps = (double)this.fpsFrameCount * (double)1.0E9F / (double)elapsed;
            this.fpsFrameCount = 0;
            this.fpsWindowStart = frameNanos;
         }

         Camera camera = frame.getCamera();
         TrackingState cameraTracking = camera.getTrackingState();
         unnamed.TrackingState worldTracking = ArPoseMapper.toTrackState(cameraTracking);
         TrackingFailureReason failureReason = camera.getTrackingFailureReason();
         Reason failure;
         // Every failure reason ARCore can report maps to a Reason; any other value is
         // treated as impossible.
         switch (failureReason) {
            case NONE:
               failure = Reason.NONE;
               break;
            case BAD_STATE:
               failure = Reason.BAD_STATE;
               break;
            case INSUFFICIENT_LIGHT:
               failure = Reason.INSUFFICIENT_LIGHT;
               break;
            case EXCESSIVE_MOTION:
               failure = Reason.EXCESSIVE_MOTION;
               break;
            case INSUFFICIENT_FEATURES:
               failure = Reason.INSUFFICIENT_FEATURES;
               break;
            case CAMERA_UNAVAILABLE:
               failure = Reason.CAMERA_UNAVAILABLE;
               break;
            default:
               throw new NoWhenBranchMatchedException();
         }

         // The request is consumed only when world tracking is TRACKING; then any previous anchor
         // is detached and replaced.
         if (this.originRequested.get() && worldTracking == unnamed.TrackingState.TRACKING) {
            this.originRequested.set(false);
            Anchor oldAnchor = this.anchor;
            if (oldAnchor != null) {
               oldAnchor.detach();
            }

            // anchor at the current camera position
            float[] t = camera.getPose().getTranslation();
            // makeTranslation keeps only the position with no rotation, so the anchor's axes
            // follow the world axes.
            this.anchor = ar.createAnchor(com.google.ar.core.Pose.makeTranslation(t[0], t[1], t[2]));
            int count = this.anchorCount.incrementAndGet();
            // The anchor number is captured now; the status text and publishing run on the UI
            // thread.
            this.activity.runOnUiThread(() -> {
               this.statusText = "origin set (#" + count + ")";
               this.publishState();
            });
         }

         Anchor anc = this.anchor;
         TrackingState anchorState;
         unnamed.TrackingState anchorTracking;
         // Without an anchor, anchor tracking is reported as UNAVAILABLE.
         if (anc != null && (anchorState = anc.getTrackingState()) != null) {
            anchorTracking = ArPoseMapper.toTrackState(anchorState);
         } else {
            anchorTracking = unnamed.TrackingState.UNAVAILABLE;
         }

         com.google.ar.core.Pose camPose = camera.getPose();
         Pose relativePose;
         // The camera pose in the anchor's frame (anchor inverse composed with camera) is computed
         // only when both anchor and world are tracking; otherwise relativePose is null.
         if (anc != null && anchorTracking == unnamed.TrackingState.TRACKING && worldTracking == unnamed.TrackingState.TRACKING) {
            com.google.ar.core.Pose anchorToCamera = anc.getPose().inverse().compose(camPose);
            relativePose = ArPoseMapper.toPose(anchorToCamera);
         } else {
            relativePose = null;
         }

         long tally = this.frameTally;
         // The id is the anchorCount value, so it changes only when a new origin is set and is
         // null once the anchor is cleared.
         Integer anchorId = anc != null ? Integer.valueOf(this.anchorCount.get()) : null;
         Pose cameraPose = ArPoseMapper.toPose(camPose);
         Pose anchorPose = null;
         if (anc != null) {
            com.google.ar.core.Pose rawAnchorPose = anc.getPose();
            if (rawAnchorPose != null) {
               anchorPose = ArPoseMapper.toPose(rawAnchorPose);
            }
         }

         PoseObservation observation = new PoseObservation(tally, ts, anchorId, relativePose, worldTracking, anchorTracking, failure, cameraPose, anchorPose);
         // Each distinct camera frame yields one ArFrameSample carrying the observation, its
         // processing time and the last computed fps.
         this.stateSink.invoke(new ArFrameSample(observation, frameNanos, this.fps));
      }
   }
}
