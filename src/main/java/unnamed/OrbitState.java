package unnamed;

/**
 * Per-ball and per-enemy motion state of the ring renderer: the last drawn position (NaN until the
 * first draw), the roll angle and heading of the movement, the smoothed speed in radii per second,
 * the slow and capture glows and a pulse phase that turns all the time.
 */
public final class OrbitState {
    /**
     * NaN marks "never drawn". Test with isNaN, because NaN never equals itself.
     */
    public double lastX = Double.NaN;
    public double lastY = Double.NaN;
    public float roll;
    public float heading;
    public float speed;
    public float burstGlow;
    public float hitGlow;
    public float pulsePhase;
    public long lastFrame;
}
