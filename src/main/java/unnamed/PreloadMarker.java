/*
 * A marker that extends Kotlin's Function and declares no members of its own.
 */
package unnamed;
import kotlin.Function;

public interface PreloadMarker extends Function {
}
