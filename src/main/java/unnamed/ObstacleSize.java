package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The map designer's obstacle sizes, as the half height of a placed block (its half width is
 * always 0.03): small is the model's default, medium and large the presets' blocks.
 */
public enum ObstacleSize {
    /**
     * Half heights are in field units. With the fixed half width of 0.03, a small block is 0.06
     * wide and 0.12 high.
     */
    SMALL("Small", 0.06d),
    MEDIUM("Medium", 0.08d),
    LARGE("Large", 0.12d);

    /**
     * Declaration order, Small to Large.
     */
    public static final EnumEntries<ObstacleSize> ALL = EnumEntriesKt.enumEntries(values());
    public final String label;
    public final double halfHeight;

    ObstacleSize(String label, double halfHeight) {
        this.label = label;
        this.halfHeight = halfHeight;
    }
}
