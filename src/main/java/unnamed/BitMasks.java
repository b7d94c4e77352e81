/*
 * Holds zero and a mask of only the low 50 bits, since Math.min(0, 1023) shifts nothing into the
 * top bits.
 */
package unnamed;

public abstract class BitMasks {
    public static final int zero;

    public static final long maxTimeMask;

    static {
        zero = 0;
        maxTimeMask = (long) Math.min(0, 1023) << 50 | 0x3ffffffffffffL;
    }
}
