// Stand-in for the ARCore device service (com.google.ar.core is not served by any registry): only
// the members the app calls, driven by StandInDevice instead of a camera.
package com.google.ar.core;

/** Rigid transform: a translation and a unit quaternion (x, y, z, w). */
public class Pose {
    public static final Pose IDENTITY = new Pose(new float[]{0f, 0f, 0f}, new float[]{0f, 0f, 0f, 1f});

    private final float[] t;
    private final float[] q;

    public Pose(float[] translation, float[] rotation) {
        this.t = new float[]{translation[0], translation[1], translation[2]};
        this.q = new float[]{rotation[0], rotation[1], rotation[2], rotation[3]};
    }

    public static Pose makeTranslation(float tx, float ty, float tz) {
        return new Pose(new float[]{tx, ty, tz}, new float[]{0f, 0f, 0f, 1f});
    }

    public float tx() {
        return t[0];
    }

    public float ty() {
        return t[1];
    }

    public float tz() {
        return t[2];
    }

    public float qx() {
        return q[0];
    }

    public float qy() {
        return q[1];
    }

    public float qz() {
        return q[2];
    }

    public float qw() {
        return q[3];
    }

    public float[] getTranslation() {
        return new float[]{t[0], t[1], t[2]};
    }

    /** this * rhs: rhs's frame expressed in this pose's parent frame. */
    public Pose compose(Pose rhs) {
        float[] moved = rotate(q, rhs.t);
        float[] rotation = multiply(q, rhs.q);
        return new Pose(new float[]{t[0] + moved[0], t[1] + moved[1], t[2] + moved[2]}, rotation);
    }

    public Pose inverse() {
        float[] conjugate = {-q[0], -q[1], -q[2], q[3]};
        float[] back = rotate(conjugate, t);
        return new Pose(new float[]{-back[0], -back[1], -back[2]}, conjugate);
    }

    private static float[] multiply(float[] a, float[] b) {
        return new float[]{
                a[3] * b[0] + a[0] * b[3] + a[1] * b[2] - a[2] * b[1],
                a[3] * b[1] - a[0] * b[2] + a[1] * b[3] + a[2] * b[0],
                a[3] * b[2] + a[0] * b[1] - a[1] * b[0] + a[2] * b[3],
                a[3] * b[3] - a[0] * b[0] - a[1] * b[1] - a[2] * b[2]};
    }

    private static float[] rotate(float[] rotation, float[] v) {
        float[] r = multiply(multiply(rotation, new float[]{v[0], v[1], v[2], 0f}), new float[]{-rotation[0], -rotation[1], -rotation[2], rotation[3]});
        return new float[]{r[0], r[1], r[2]};
    }

    @Override
    public String toString() {
        return "t:[x:" + t[0] + ", y:" + t[1] + ", z:" + t[2] + "], q:[x:" + q[0] + ", y:" + q[1] + ", z:" + q[2] + ", w:" + q[3] + "]";
    }
}
