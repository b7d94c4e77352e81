package unnamed;

/**
 * Animation state of one trap, advanced once a frame by RingEffects.drawTower: fadeIn and
 * brightness ease towards 1, kick, flash and heat decay towards 0, phase turns with the trap's spin
 * and time counts seconds.
 */
public final class TrapState {
    /**
     * Every field starts at 0, so a new trap fades in from zero brightness.
     */
    public float phase;
    public float time;
    public float fadeIn;
    public float brightness;
    public float kick;
    public float flash;
    public float heat;
}
