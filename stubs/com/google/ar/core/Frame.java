// Stand-in for the ARCore device service (com.google.ar.core is not served by any registry): only
// the members the app calls, driven by StandInDevice instead of a camera.
package com.google.ar.core;

import java.nio.FloatBuffer;

public class Frame {
    final long nativeHandle;
    private final long timestamp;
    private final Camera camera;
    private final boolean displayGeometryChanged;

    Frame(long timestamp, Camera camera, boolean displayGeometryChanged) {
        this.nativeHandle = 0L;
        this.timestamp = timestamp;
        this.camera = camera;
        this.displayGeometryChanged = displayGeometryChanged;
    }

    /** Capture time of the camera image in nanoseconds; the same value means the same image. */
    public long getTimestamp() {
        return timestamp;
    }

    public Camera getCamera() {
        return camera;
    }

    public boolean hasDisplayGeometryChanged() {
        return displayGeometryChanged;
    }

    /** Maps (x, y) pairs between view NDC and the camera texture (origin top left, unrotated). */
    public void transformCoordinates2d(Coordinates2d inputType, FloatBuffer input, Coordinates2d outputType, FloatBuffer output) {
        // Ignores display rotation and crop, which ARCore's mapping takes into account.
        for (int i = 0; i + 1 < input.limit(); i += 2) {
            float x = input.get(i);
            float y = input.get(i + 1);
            if (inputType == outputType) {
                output.put(i, x).put(i + 1, y);
            } else if (inputType == Coordinates2d.OPENGL_NORMALIZED_DEVICE_COORDINATES) {
                output.put(i, (x + 1f) / 2f).put(i + 1, (1f - y) / 2f);
            } else {
                output.put(i, x * 2f - 1f).put(i + 1, 1f - y * 2f);
            }
        }
    }
}
