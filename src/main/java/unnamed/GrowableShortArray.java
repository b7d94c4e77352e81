/*
 * Growable buffer of shorts: size counts the used slots, and data may have spare capacity beyond
 * them.
 */
package unnamed;

import java.util.Arrays;

public final class GrowableShortArray extends Counter {
    public short[] data;
    public int size;

    @Override // unnamed.Counter
    public final Object peek() {
        // Returns a copy trimmed to size, leaving the spare capacity out.
        return Arrays.copyOf(this.data, this.size);
    }

    @Override // unnamed.Counter
    public final void setCount(int i) {
        short[] sArr = this.data;
        // Grows only when too small, and then to at least double the length. A length of 4 asked
        // for 5 becomes 8, and asked for 20 becomes 20. size is left unchanged.
        if (sArr.length < i) {
            int length = sArr.length * 2;
            if (i < length) {
                i = length;
            }
            this.data = Arrays.copyOf(sArr, i);
        }
    }

    @Override // unnamed.Counter
    public final int getCount() {
        return this.size;
    }
}
