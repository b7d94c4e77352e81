/*
 * Marker interface over Kotlin's Function type that declares no members of its own.
 */
package unnamed;
import kotlin.Function;

public interface ChainedProvider extends Function {}
