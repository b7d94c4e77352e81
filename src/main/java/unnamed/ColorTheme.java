package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Graphics style (serial name com.torledex.app.session.GraphicsStyle). GameRenderer draws
 * ordinal 0 flat, 1 with the ring effects and 2 in perspective.
 */
public enum ColorTheme {
    /**
     * Order matters, because GameRenderer picks the drawing by ordinal.
     */
    RETRO("Retro"),
    NEON("Neon"),
    EVENT_HORIZON("Event horizon");

    public static final EnumEntries<ColorTheme> entries = EnumEntriesKt.enumEntries(values());
    /**
     * This is the same object as entries.
     */
    public static final EnumEntries<ColorTheme> ENTRIES = entries;

    public final String label;

    ColorTheme(String label) {
        this.label = label;
    }
}
