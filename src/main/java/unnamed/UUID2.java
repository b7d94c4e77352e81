/*
 * Immutable 128-bit identifier stored as two longs. Ordering compares the high half and then the
 * low half as unsigned values. toString prints the value as grouped hex text.
 */
package unnamed;

import java.io.Serializable;

public final class UUID2 implements Comparable, Serializable {
    public final long mostSigBits;
    public final long leastSigBits;

    public final static UUID2 NIL = new UUID2(0, 0);

    public UUID2(long mostSigBits, long leastSigBits) {
        this.mostSigBits = mostSigBits;
        this.leastSigBits = leastSigBits;
    }

    @Override
    public int compareTo(Object o) {
        var other = (UUID2) o;
        if (this.mostSigBits != other.mostSigBits) {
            // Unsigned comparison sorts values with the top bit set after the others, matching
            // their hex order.
            return Long.compareUnsigned(this.mostSigBits, other.mostSigBits);
        }
        return Long.compareUnsigned(this.leastSigBits, other.leastSigBits);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UUID2)) {
            return false;
        }
        var other = (UUID2) o;
        return (this.mostSigBits == other.mostSigBits && this.leastSigBits == other.leastSigBits);
    }

    @Override
    public int hashCode() {
        // XOR folds both halves into one long, so swapping the halves gives the same hash.
        final var hilo = this.mostSigBits ^ this.leastSigBits;
        return Long.hashCode(hilo);
    }

    @Override
    public String toString() {
        // Hyphens at positions 8, 13, 18 and 23 split 36 bytes into groups of 8, 4, 4, 4 and 12
        // characters. The first three groups come from the high half and the last two from the low
        // half.
        byte[] buf = new byte[36];
        UuidFormat.writeHex(mostSigBits, buf, 0, 0, 4);
        buf[8] = '-';
        UuidFormat.writeHex(mostSigBits, buf, 9, 4, 6);
        buf[13] = '-';
        UuidFormat.writeHex(mostSigBits, buf, 14, 6, 8);
        buf[18] = '-';
        UuidFormat.writeHex(leastSigBits, buf, 19, 0, 2);
        buf[23] = '-';
        UuidFormat.writeHex(leastSigBits, buf, 24, 2, 8);
        return new String(buf, TextCharsets.DEFAULT);
    }
}
