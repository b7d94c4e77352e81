/*
 * Three paddle looks, each with a display label; ENTRIES lists them in declaration order.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PaddleStyle {
    CLASSIC("Classic"),
    GLASS("Glass"),
    SEGMENTED("Segmented");

    public static final EnumEntries<PaddleStyle> ENTRIES = EnumEntriesKt.enumEntries(values());

    public final String label;

    PaddleStyle(String label) {
        this.label = label;
    }
}
