package unnamed;

import kotlin.Pair;

/**
 * Perspective view of the field for the EVENT_HORIZON theme. The field (x 0..aspect, y 0..1, y up
 * from the bottom wall) is a floor seen from below its y = 0 edge: a row at y lies at distance
 * 1 + y * DEPTH, so rows shrink and rise towards the horizon as y grows to 1, and z lifts a point
 * off the floor in the same units as x.
 */
public final class PerspectiveMapper implements FieldProjection {
    public static final double DEPTH = 0.6;
    // Screen distance from the horizon down to the near edge, in near-edge pixels per field unit.
    public static final double HORIZON = 1.4;
    public final float aspect;
    public final float centerX;
    public final float horizonY;
    // Pixels per field unit at the near edge.
    public final float scale;

    public PerspectiveMapper(float aspect, long size) {
        // size packs the width as float bits in the high 32 bits and the height in the low 32.
        float canvasWidth = Float.intBitsToFloat((int) (size >> 32));
        float canvasHeight = Float.intBitsToFloat((int) (size & 0xFFFFFFFFL));
        this.aspect = aspect;
        // The floor's height on screen, from its far edge to its near edge, per near-edge unit.
        float floorHeight = (float) (HORIZON * DEPTH / (1.0 + DEPTH));
        // The near edge spans 94% of the width, and the floor at most 80% of the height.
        this.scale = Math.min(canvasWidth * 0.94F / aspect, canvasHeight * 0.8F / floorHeight);
        this.centerX = canvasWidth / 2.0F;
        // The floor is centred vertically.
        float nearY = (canvasHeight + floorHeight * this.scale) / 2.0F;
        // horizonY can lie above the canvas top. In the example it is 423.4 − 1.4 × 470 ≈ −234.6.
        this.horizonY = nearY - (float) (HORIZON * this.scale);
    }

    public final long project(double x, double y, double z) {
        double distance = 1.0 + y * DEPTH;
        // x is pulled towards centreX by 1 / distance. The far row is 1 / 1.6 = 0.625 of the near
        // row's width.
        float screenX = (float) (this.centerX + (x - this.aspect / 2.0) * this.scale / distance);
        // Raising z by 1 moves the point up the screen by scale / distance, the same amount as one
        // unit of x in that row.
        float screenY = (float) (this.horizonY + (HORIZON - z) * this.scale / distance);
        // Packed like size: x float bits in the high 32 bits, y in the low 32.
        return (((long) Float.floatToRawIntBits(screenX)) << 32) | (((long) Float.floatToRawIntBits(screenY)) & 0xFFFFFFFFL);
    }

    @Override
    public final long toScreen(double x, double y) {
        return project(x, y, 0.0);
    }

    /**
     * The floor point under a screen point, or null when it lies outside the field or at or above
     * the horizon.
     */
    @Override
    public final Pair unproject(float x, float y) {
        // Guards an empty canvas (scale 0) and the division below, which needs y − horizonY > 0.
        if (this.scale <= 0.0F || y <= this.horizonY) {
            return null;
        }
        // Inverts screenY for a point on the floor (z = 0).
        double distance = HORIZON * this.scale / (y - this.horizonY);
        double fieldY = (distance - 1.0) / DEPTH;
        double fieldX = (x - this.centerX) * distance / this.scale + this.aspect / 2.0;
        // The bounds are inclusive, so points exactly on the field's edges are returned.
        if (fieldX < 0.0 || fieldX > this.aspect || fieldY < 0.0 || fieldY > 1.0) {
            return null;
        }
        return new Pair(Double.valueOf(fieldX), Double.valueOf(fieldY));
    }
}
