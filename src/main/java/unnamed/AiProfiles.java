package unnamed;

import com.torledex.model.config.PongConfig;
import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

/**
 * The CPU difficulty levels 0 to 10. Level 5 plays with the config's reaction delay, CPU paddle
 * speed and aim wobble as they are; lower levels react later, move slower and aim worse, higher
 * ones the reverse.
 */
public abstract class AiProfiles {
    /**
     * The list index is the difficulty level, so reordering rows changes what every level means.
     * At level 10, aim error scale 0 removes the aim wobble entirely.
     */
    public static final List PROFILES = CollectionsKt.listOf(
            new AiProfile("Beginner", 3.0d, 0.45d, 3.0d),
            new AiProfile("Very easy", 2.5d, 0.55d, 2.5d),
            new AiProfile("Easy", 2.0d, 0.65d, 2.0d),
            new AiProfile("Relaxed", 1.6d, 0.75d, 1.6d),
            new AiProfile("Casual", 1.3d, 0.88d, 1.3d),
            new AiProfile("Normal", 1.0d, 1.0d, 1.0d),
            new AiProfile("Skilled", 0.85d, 1.12d, 0.8d),
            new AiProfile("Hard", 0.7d, 1.25d, 0.6d),
            new AiProfile("Expert", 0.55d, 1.4d, 0.4d),
            new AiProfile("Master", 0.4d, 1.6d, 0.2d),
            new AiProfile("Unbeatable", 0.25d, 1.8d, 0.0d));
    public static final List labels;

    static {
        // Built in PROFILES order, so labels.get(i) names level i.
        ArrayList names = new ArrayList(PROFILES.size());
        for (Object profile : PROFILES) {
            names.add(((AiProfile) profile).label);
        }
        labels = names;
    }

    /** The level is clamped to 0..10. */
    public static AiProfile resolve(PongConfig config, int difficulty) {
        // Out-of-range levels are clamped: 12 becomes 10 and -1 becomes 0. For example, a config
        // reaction delay of 0.2 at level 2 gives 0.2 × 2.0 = 0.4 s.
        AiProfile level = (AiProfile) PROFILES.get(RangesKt.coerceIn(difficulty, 0, PROFILES.size() - 1));
        return new AiProfile(level.label, config.reactionDelay * level.reactionDelay,
                config.cpuPaddleSpeed * level.paddleSpeed, config.cpuAimWobble * level.aimErrorScale);
    }
}
