/*
 * Marker interface that extends Kotlin's Function and adds nothing.
 */
package unnamed;
import kotlin.Function;

public interface Gesturable extends Function {

}
