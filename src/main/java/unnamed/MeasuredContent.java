/*
 * Declares no members; implementers get Compose Density's unit conversions.
 */
package unnamed;
import androidx.compose.ui.unit.Density;

public interface MeasuredContent extends Density {
}
