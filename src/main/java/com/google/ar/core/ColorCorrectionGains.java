/*
 * Immutable value holding four float gains, red, two greens and blue, set once in the constructor
 * and read through accessors. Equality compares all four, and hashCode combines the same four
 * through Objects.hash, which boxes each float.
 */
package com.google.ar.core;

import java.util.Objects;

public class ColorCorrectionGains {

    private final float red;

    private final float greenEven;

    private final float greenOdd;

    private final float blue;

    public ColorCorrectionGains(float red, float greenEven, float greenOdd, float blue) {
        this.red = red;
        this.greenEven = greenEven;
        this.greenOdd = greenOdd;
        this.blue = blue;
    }

    public float blue() {
        return this.blue;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ColorCorrectionGains)) {
            return false;
        }
        ColorCorrectionGains colorCorrectionGains = (ColorCorrectionGains) obj;

        // Two distinct instances are equal only when every gain matches under primitive float ==,
        // field by field.
        return this.red == colorCorrectionGains.red && this.greenEven == colorCorrectionGains.greenEven && this.greenOdd == colorCorrectionGains.greenOdd && this.blue == colorCorrectionGains.blue;
    }

    public float greenEven() {
        return this.greenEven;
    }

    public float greenOdd() {
        return this.greenOdd;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.red, this.greenEven, this.greenOdd, this.blue);
    }

    public float red() {
        return this.red;
    }
}
