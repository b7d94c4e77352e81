package unnamed;

/**
 * Per-tower animation state of the ring renderer, advanced by RingEffects.updateTowers: the aim
 * angle (once a target was seen), the fire, splash and redirect flashes and the heat, which decay
 * towards 0, the capture blend and the idle spin.
 */
public final class RotatingState {
    public long lastFrame;
    public float angle;
    /**
     * hasAngle says whether angle holds an aim; before the first target, angle is only its default
     * 0.
     */
    public boolean hasAngle;
    public float fireFlash;
    public float heat;
    public float splashFlash;
    public float redirectFlash;
    public float captureBlend;
    public float spin;
}
