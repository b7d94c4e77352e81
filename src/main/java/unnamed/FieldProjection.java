package unnamed;

import kotlin.Pair;

/**
 * Maps field coordinates (x 0..aspect, y 0..1) to screen points packed as offsets, x bits high and
 * y bits low, and back.
 */
public interface FieldProjection {
    /**
     * Counterpart of unproject; the long packs x in its high bits and y in its low bits.
     */
    long toScreen(double x, double y);

    /**
     * The field point under a screen point, or null when it lies outside the field.
     */
    Pair unproject(float x, float y);
}
