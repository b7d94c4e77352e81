/*
 * Reads the platform line separator once at class load and builds a doubled form from it.
 */
package unnamed;

public abstract class LineBreaks {
    public static final String LINE_BREAK;
    public static final String DOUBLE_LINE_BREAK;

    static {
        String lineSeparator = System.lineSeparator();
        LINE_BREAK = lineSeparator;
        DOUBLE_LINE_BREAK = Interpolator2.join(lineSeparator, "\n", lineSeparator);
    }
}
