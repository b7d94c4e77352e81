/*
 * Immutable record of a start index, a length and a Function1 item provider, stored as given
 * without checks.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

public final class TextLayoutRange {
    public final int startIndex;
    public final int length;
    public final Function1 itemProvider;

    public TextLayoutRange(int index, int length, Function1 itemProvider) {
        this.startIndex = index;
        this.length = length;
        this.itemProvider = itemProvider;
    }
}
