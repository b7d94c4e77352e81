package unnamed;
import kotlin.jvm.functions.Function1;

/**
 * Holds two Converter references, first and second, set once.
 */
public final class vz1 {

    public final Function1 first;
    public final Function1 second;

    public vz1(Function1 first, Function1 second) {
        this.first = first;
        this.second = second;
    }
}
