/*
 * Wraps a Kotlin one-argument function as a DoubleUnaryOperator: the input is boxed, passed to the
 * function, and the result is cast to Number and read back as a double.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

import java.util.function.DoubleUnaryOperator;

public final class DoubleFunctionAdapter implements DoubleUnaryOperator {
    public final int kind;
    public final Function1 function;

    public DoubleFunctionAdapter(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public double applyAsDouble(double value) {
        // Both branches run the same call, so kind has no effect on the result.
        switch (kind) {
            default:
                return ((Number) function.invoke(value)).doubleValue();
            case 0:
                return ((Number) function.invoke(value)).doubleValue();
        }
    }
}
