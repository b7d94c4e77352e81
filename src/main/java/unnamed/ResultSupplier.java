/*
 * A Kotlin Function type whose single method provide returns a result.
 */
package unnamed;
import kotlin.Function;

public interface ResultSupplier extends Function {
    Object provide();
}
