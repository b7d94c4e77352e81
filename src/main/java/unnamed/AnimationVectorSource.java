/*
 * Declares no members and only makes implementers Kotlin Function types.
 */
package unnamed;
import kotlin.Function;

public interface AnimationVectorSource extends Function {
}
