/*
 * Builds temporary text layouts for measuring. createLayoutResult joins one generated line per
 * index of MathUtil.range(0, numLines) with newlines, wraps the text in a ParagraphBuilder with
 * empty span lists, and lays it out under packed constraints. measureSizePacked uses it for a
 * single line and packs both rounded dimensions into one long.
 */
package unnamed;

public abstract class LayoutMeasureUtils {
    public static final String defaultFontFamily;
    static {
        defaultFontFamily = FontDefaults.defaultFontFamily();
    }

    /**
     * Lays out a single line and packs its rounded width (high 32 bits) and height (low 32 bits).
     */
    public static long measureSizePacked(TextInput constraints, DisplayDensity density, Resolver fontFamilyResolver) {
        LayoutResult tempLayoutResult = createLayoutResult(constraints, density, fontFamilyResolver, 1, false);
        // The height is masked to its low 32 bits, so a negative value cannot spread sign bits
        // into the width half.
        long packedSize = ((long) PointerEventHelpers.roundToInt(tempLayoutResult.layout.width()) << 32) |
                (PointerEventHelpers.roundToInt(tempLayoutResult.height) & 0xFFFFFFFFL);
        return packedSize;
    }

    public static final LayoutResult createLayoutResult(
            TextInput constraints, DisplayDensity density, Resolver fontFamilyResolver, int numLines, boolean includeFullTopLine) {
        // Each line is the ToStringTransform output for its index, so the text has exactly
        // numLines newline-separated lines.
        String compressedText = CollectionUtil.joinToString(MathUtil.range(0, numLines),
                "\n", null, null, new ToStringTransform(19), 30);
        EmptyItems none = EmptyItems.INSTANCE;
        ParagraphBuilder paragraphBuilder = new ParagraphBuilder(compressedText, constraints,
                none, none, fontFamilyResolver, density, includeFullTopLine);
        long packedConstraints = ConstraintPacking.pack(0, 0, 0, 0, 15);
        return new LayoutResult(paragraphBuilder, numLines, 1, packedConstraints);
    }
}
