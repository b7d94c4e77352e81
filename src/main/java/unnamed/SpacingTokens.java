/*
 * Static corner outlines made by CornerOutlines.of from fixed sizes, plus one zero-size
 * CornerExtent.
 */
package unnamed;

public abstract class SpacingTokens {
    /**
     * Each spacingN field holds CornerOutlines.of(N), for example spacing48 uses 48f.
     */
    public static final CornerOutline spacing48 = CornerOutlines.of(48f);
    public static final CornerOutline spacing28 = CornerOutlines.of(28f);
    public static final CornerOutline spacing32 = CornerOutlines.of(32f);
    public static final CornerOutline spacing4 = CornerOutlines.of(4f);
    public static final CornerOutline spacing16 = CornerOutlines.of(16f);
    public static final CornerOutline spacing20 = CornerOutlines.of(20f);
    public static final CornerOutline spacing12 = CornerOutlines.of(12f);
    public static final CornerOutline spacing8 = CornerOutlines.of(8f);
    public static final CornerExtent zeroSpacing;

    static {
        new CornerExtent(48.0f);
        new CornerExtent(28.0f);
        new CornerExtent(32.0f);
        new CornerExtent(4.0f);
        new CornerExtent(16.0f);
        new CornerExtent(20.0f);
        new CornerExtent(12.0f);
        // zeroSpacing is the only CornerExtent kept in a field.
        zeroSpacing = new CornerExtent(0.0f);
        new CornerExtent(8.0f);
    }
}
