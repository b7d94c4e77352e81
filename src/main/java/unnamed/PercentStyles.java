/*
 * Re-exports spacing tokens from SpacingTokens under fixed names, with gradientStyle bound to its
 * zeroSpacing value; the references are read once when the class initializes.
 */
package unnamed;

public abstract class PercentStyles {
    public static final ShapeToken spacing4 = SpacingTokens.spacing4;
    public static final ShapeToken spacing8 = SpacingTokens.spacing8;
    public static final ShapeToken spacing12 = SpacingTokens.spacing12;
    public static final ShapeToken spacing16 = SpacingTokens.spacing16;
    public static final ShapeToken spacing20 = SpacingTokens.spacing20;
    public static final ShapeToken spacing28 = SpacingTokens.spacing28;
    public static final ShapeToken spacing32 = SpacingTokens.spacing32;
    public static final ShapeToken spacing48 = SpacingTokens.spacing48;
    public static final ShapeStyle gradientStyle = SpacingTokens.zeroSpacing;

    static {
        // The range check runs at class load on the constant 100, which lies inside [0, 100], so
        // initialization proceeds.
        if (100.0f < 0.0f || 100.0f > 100.0f) {
            Requirements.fail("The percent should be in the range of [0, 100]");
        }
    }
}
