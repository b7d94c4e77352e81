/*
 * Kotlin one-argument function type that also declares mapValue for mapping a raw value.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

public interface ValueMapper extends Function1 {
    Object mapValue(Object rawValue);
}
