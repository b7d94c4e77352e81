package unnamed;

/**
 * Holds length items starting at startIndex, paired with their converter.
 */
public final class TextLayoutRange {
    public final int startIndex;
    public final int length;
    public final Converter itemProvider;

    public TextLayoutRange(int index, int length, Converter itemProvider) {
        this.startIndex = index;
        this.length = length;
        this.itemProvider = itemProvider;
    }
}
