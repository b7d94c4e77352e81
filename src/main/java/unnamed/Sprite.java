/*
 * Mutable per-sprite values for velocity, acceleration, rotation, scale and radius, plus a long
 * origin.
 */
package unnamed;

public final class Sprite {
    public float velocityX;
    public float velocityY;
    public float accelerationX;
    public float accelerationY;
    public float rotation;
    public float scaleX;
    public float scaleY;
    public float radius;
    public long origin;

    /**
     * Starts at unit scale, radius 8 and the shared default origin, while the motion fields stay
     * zero.
     */
    public Sprite() {
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.radius = 8.0f;
        int marker = OriginDefaults.marker;
        this.origin = OriginDefaults.defaultOrigin;
    }
}
