/*
 * Drawing contract for item sizes and positions; stretch defaults to zero.
 */
package unnamed;
import androidx.compose.ui.unit.Density;

public interface OverscrollRenderer {

    default float getStretch() {
        return 0.0F;
    }

    void draw(Density measured, int size, int[] sizes, int[] positions);
}
