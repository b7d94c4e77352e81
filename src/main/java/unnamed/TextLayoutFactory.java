package unnamed;

import java.util.Map;

/** A [LayoutProvider] whose four-argument layout call passes no value for the fourth argument of the full call. */
public interface TextLayoutFactory extends LayoutProvider {
    /**
     * Full layout call. The fourth and fifth arguments are the font converters.
     */
    MeasureResult layoutText(
            int wrapWidth,
            int layoutDirection,
            Map<Object, TextStyle> spanStyles,
            Converter animatedMeasureFont,
            Converter animatedDrawFont
    );

    /**
     * Forwards maxWidth and maxHeight into the first two slots, passes null as the measure
     * converter, and passes density in the draw slot.
     */
    default MeasureResult createLayout(int maxWidth, int maxHeight, Map<Object, TextStyle> spanStyles, Converter density) {
        return layoutText(maxWidth, maxHeight, spanStyles, null, density);
    }
}
