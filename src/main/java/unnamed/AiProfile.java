package unnamed;

/**
 * How the CPU paddle plays: its reaction delay in seconds, its top speed in field heights per
 * second, and the spread of its aim error in field heights. In AiProfiles.PROFILES the three
 * values are multipliers of the config's CPU settings.
 */
public final class AiProfile {
    public final String label;
    public final double reactionDelay;
    public final double paddleSpeed;
    public final double aimErrorScale;

    /**
     * Values are stored as given. resolve builds a new instance instead of changing a table entry,
     * so PROFILES keeps its multipliers.
     */
    public AiProfile(String label, double reactionDelay, double paddleSpeed, double aimErrorScale) {
        this.label = label;
        this.reactionDelay = reactionDelay;
        this.paddleSpeed = paddleSpeed;
        this.aimErrorScale = aimErrorScale;
    }
}
