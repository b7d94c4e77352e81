/*
 * Declares no members of its own; implementers are simply Kotlin Function types.
 */
package unnamed;
import kotlin.Function;

public interface AnimatedValue extends Function {
}
