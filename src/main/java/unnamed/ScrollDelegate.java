/*
 * Interface for code that receives scroll deltas together with density, layout direction and int
 * arrays; its stretch amount defaults to zero.
 */
package unnamed;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public interface ScrollDelegate {
    default float getStretch() {
        return 0.0f;
    }

    void dispatchScroll(Density measured, int delta, int[] consumed, LayoutDirection direction, int[] offset);
}
