/*
 * Holds a mutable int that starts at 0; toString prints it together with the object's identity
 * hash in base 16.
 */
package unnamed;
import kotlin.text.CharsKt;

public final class CounterRef2 {
    public int value;

    public CounterRef2() {
        this.value = 0;
    }

    @Override
    public final String toString() {
        int value = this.value;
        int hashCode = hashCode();
        CharsKt.checkRadix(16);
        String s = Integer.toString(hashCode, 16);
        s.getClass();
        return "IntRef(element = " + value + ")@" + s;
    }
}
