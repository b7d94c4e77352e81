/*
 * An immutable value holding sixteen packed colours stored as longs, compared and hashed field by
 * field in numeric order.
 */
package unnamed;

public final class gs1 {
    /**
     * Fields are declared in text order (1, 10, 11, …). The constructor takes and assigns them in
     * numeric order, color1 to color16.
     */
    public final long color1;
    public final long color10;
    public final long color11;
    public final long color12;
    public final long color13;
    public final long color14;
    public final long color15;
    public final long color16;
    public final long color2;
    public final long color3;
    public final long color4;
    public final long color5;
    public final long color6;
    public final long color7;
    public final long color8;
    public final long color9;

    public gs1(long color1, long color2, long color3, long color4, long color5, long color6, long color7, long color8, long color9, long color10, long color11, long color12, long color13, long color14, long color15, long color16) {
        this.color1 = color1;
        this.color2 = color2;
        this.color3 = color3;
        this.color4 = color4;
        this.color5 = color5;
        this.color6 = color6;
        this.color7 = color7;
        this.color8 = color8;
        this.color9 = color9;
        this.color10 = color10;
        this.color11 = color11;
        this.color12 = color12;
        this.color13 = color13;
        this.color14 = color14;
        this.color15 = color15;
        this.color16 = color16;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null && (obj instanceof gs1)) {
                gs1 other = (gs1) obj;
                int i = ColorValues.marker;
                // Equal only when all sixteen pairs pass FloatEquality.equal, checked from color1
                // to color16 and stopping at the first mismatch.
                if (FloatEquality.equal(this.color1, other.color1) && FloatEquality.equal(this.color2, other.color2) && FloatEquality.equal(this.color3, other.color3) && FloatEquality.equal(this.color4, other.color4) && FloatEquality.equal(this.color5, other.color5) && FloatEquality.equal(this.color6, other.color6) && FloatEquality.equal(this.color7, other.color7) && FloatEquality.equal(this.color8, other.color8) && FloatEquality.equal(this.color9, other.color9) && FloatEquality.equal(this.color10, other.color10) && FloatEquality.equal(this.color11, other.color11) && FloatEquality.equal(this.color12, other.color12) && FloatEquality.equal(this.color13, other.color13) && FloatEquality.equal(this.color14, other.color14) && FloatEquality.equal(this.color15, other.color15) && FloatEquality.equal(this.color16, other.color16)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = ColorValues.marker;
        // The hash starts as color1's Long.hashCode times 31. Colours 2 to 15 are folded in one at
        // a time by MathUtil.mixHash with multiplier 31.
        int hash = Long.hashCode(this.color1) * 31;
        hash = MathUtil.mixHash(this.color2, hash, 31);
        hash = MathUtil.mixHash(this.color3, hash, 31);
        hash = MathUtil.mixHash(this.color4, hash, 31);
        hash = MathUtil.mixHash(this.color5, hash, 31);
        hash = MathUtil.mixHash(this.color6, hash, 31);
        hash = MathUtil.mixHash(this.color7, hash, 31);
        hash = MathUtil.mixHash(this.color8, hash, 31);
        hash = MathUtil.mixHash(this.color9, hash, 31);
        hash = MathUtil.mixHash(this.color10, hash, 31);
        hash = MathUtil.mixHash(this.color11, hash, 31);
        hash = MathUtil.mixHash(this.color12, hash, 31);
        hash = MathUtil.mixHash(this.color13, hash, 31);
        hash = MathUtil.mixHash(this.color14, hash, 31);
        hash = MathUtil.mixHash(this.color15, hash, 31);
        // color16's hash is added last without a further multiply. Every field that equals
        // compares feeds the hash, so equal instances hash alike.
        return Long.hashCode(this.color16) + hash;
    }
}
