/*
 * Marker interface that gives game event listeners a Kotlin function type and adds no members.
 */
package unnamed;
import kotlin.Function;

public interface GameEventListener extends Function {
}
