package unnamed;

import kotlin.Pair;

/**
 * Flat view of the field: the field, aspect wide and 1 high, is fitted into the canvas and
 * centred, so height is the number of pixels per field unit. Field y runs up from the bottom wall
 * at 0, screen y runs down.
 */
public final class PointEncoder implements FieldProjection {
    public final float left;
    public final float top;
    public final float width;
    public final float height;

    public PointEncoder(float aspect, long size) {
        float canvasWidth = Float.intBitsToFloat((int) (size >> 32));
        float canvasHeight = Float.intBitsToFloat((int) (size & 0xFFFFFFFFL));
        // The tighter side sets the scale. For a 1000 × 600 canvas with aspect 2: height is
        // min(600, 500) = 500, width 1000, left 0, top 50.
        this.height = Math.min(canvasHeight, canvasWidth / aspect);
        this.width = this.height * aspect;
        this.left = (canvasWidth - this.width) / 2.0F;
        this.top = (canvasHeight - this.height) / 2.0F;
    }

    @Override
    public final long toScreen(double x, double y) {
        // x is multiplied by height, not width, because the field is aspect units wide.
        float screenX = (float) (this.left + x * this.height);
        // 1 − y flips field y (up) into screen y (down): y 0 lands at top + height and y 1 at top.
        float screenY = (float) (this.top + (1.0 - y) * this.height);
        return (((long) Float.floatToRawIntBits(screenX)) << 32) | (((long) Float.floatToRawIntBits(screenY)) & 0xFFFFFFFFL);
    }

    @Override
    public final Pair unproject(float x, float y) {
        // The bounds are inclusive. A height of 0 is rejected because the division below would
        // fail.
        if (this.height <= 0.0F || x < this.left || x > this.left + this.width || y < this.top || y > this.top + this.height) {
            return null;
        }
        // The inverse of toScreen, returned as field (x, y).
        return new Pair(Double.valueOf((x - this.left) / (double) this.height), Double.valueOf(1.0 - (y - this.top) / (double) this.height));
    }
}
