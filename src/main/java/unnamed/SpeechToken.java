/*
 * Adds no members to kotlin.Function, so it only marks a type as a Kotlin function.
 */
package unnamed;
import kotlin.Function;

public interface SpeechToken extends Function {
}
