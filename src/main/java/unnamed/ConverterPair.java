/*
 * Immutable holder that pairs two Kotlin one-argument functions, exposed as the public final
 * fields first and second.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

public final class ConverterPair {

    public final Function1 first;
    public final Function1 second;

    public ConverterPair(Function1 first, Function1 second) {
        this.first = first;
        this.second = second;
    }
}
