/*
 * Maps one coordinate t from start's space into end's space through mapPoint, holding the other
 * axis at half of start's packed size.
 */
package unnamed;

public final class BiasedInterpolator {
    public final int mode;
    public final ha0 combiner;

    public BiasedInterpolator(int i, ha0 function2) {
        this.mode = i;
        this.combiner = function2;
    }

    public final float interpolate(float t, TextInputNode start, TextInputNode end) {
        // A nonzero mode puts t in the high 32 bits of the packed point and reads the high half of
        // the result back; mode 0 uses the low half for both.
        if (this.mode != 0) {
            float h = (int)(start.packedSize() & 4294967295L) / 2.0f;
            long x = Float.floatToRawIntBits(t);
            return Float.intBitsToFloat((int)(end.mapPoint(start, Float.floatToRawIntBits(h) & 4294967295L | x << 32) >> 32));
        }
        long w = Float.floatToRawIntBits((int)(start.packedSize() >> 32) / 2.0f);
        return Float.intBitsToFloat((int)(end.mapPoint(start, Float.floatToRawIntBits(t) & 4294967295L | w << 32) & 4294967295L));
    }
}
