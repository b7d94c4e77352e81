/*
 * Holds Compose colours as static longs, each made by ColorKt.Color from a 32-bit packed ARGB
 * literal; the role constants below reuse those same values, so changing a named colour changes
 * every role bound to it. The role constants must stay after the colours they alias, because
 * static fields are initialized in textual order.
 */
package unnamed;

import androidx.compose.ui.graphics.ColorKt;

public abstract class ColorPalette {
    public static final long midnight = ColorKt.Color(4278519823L);
    /**
     * navyDark is not aliased by any role constant below.
     */
    public static final long navyDark = ColorKt.Color(4278916904L);
    public static final long navy = ColorKt.Color(4279179819L);
    public static final long slate = ColorKt.Color(4279641403L);
    public static final long slateLight = ColorKt.Color(4280563280L);
    public static final long teal = ColorKt.Color(4283421125L);

    /**
     * No role constant below refers to START either.
     */
    public static final long START =
        ColorKt.Color(4281048722L);

    public static final long amber = ColorKt.Color(4294953047L);
    public static final long coral = ColorKt.Color(4294925434L);
    public static final long violet = ColorKt.Color(4287331583L);
    public static final long frost = ColorKt.Color(4293587704L);
    public static final long steel = ColorKt.Color(4287603640L);
    public static final long steelDark = ColorKt.Color(4283458425L);
    /**
     * midnightScrim backs only the SCRIM role.
     */
    public static final long midnightScrim = ColorKt.Color(3422750219L);

    // The roles the screens name, over the colours above.
    public static final long BACKGROUND = midnight;
    public static final long SURFACE = navy;
    public static final long SURFACE_VARIANT = slate;
    public static final long OUTLINE = slateLight;
    public static final long ACCENT = teal;
    public static final long HIGHLIGHT = amber;
    public static final long HIGHLIGHT_ALT = violet;
    public static final long WARNING = coral;
    public static final long TEXT = frost;
    public static final long TEXT_MUTED = steel;
    public static final long TEXT_FAINT = steelDark;
    public static final long SCRIM = midnightScrim;
}
