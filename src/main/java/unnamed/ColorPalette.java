package unnamed;

/**
 * Fixed colour constants in ARGB form; the static block evaluates an unnamed colour without
 * storing it.
 */
public abstract class ColorPalette {
    public static final long midnight = ColorUtil.colorOf(4278519823L);
    public static final long navyDark = ColorUtil.colorOf(4278916904L);
    public static final long navy = ColorUtil.colorOf(4279179819L);
    public static final long slate = ColorUtil.colorOf(4279641403L);
    public static final long slateLight = ColorUtil.colorOf(4280563280L);
    public static final long teal = ColorUtil.colorOf(4283421125L);

    static {
        ColorUtil.colorOf(4281048722L);
    }

    public static final long amber = ColorUtil.colorOf(4294953047L);
    public static final long coral = ColorUtil.colorOf(4294925434L);
    public static final long violet = ColorUtil.colorOf(4287331583L);
    public static final long frost = ColorUtil.colorOf(4293587704L);
    public static final long steel = ColorUtil.colorOf(4287603640L);
    public static final long steelDark = ColorUtil.colorOf(4283458425L);
    /**
     * Alpha below opaque, so this colour is a translucent scrim.
     */
    public static final long midnightScrim = ColorUtil.colorOf(3422750219L);
}
