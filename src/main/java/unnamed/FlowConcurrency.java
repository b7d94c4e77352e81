/*
 * Holds a zero constant. Its static initializer also reads the flow default-concurrency system
 * property, with default 16 and range 1 to Integer.MAX_VALUE, and ignores the result.
 */
package unnamed;
import kotlinx.coroutines.internal.SystemPropsKt;

public abstract class FlowConcurrency {
    public static final int ZERO;

    static {
        ZERO = 0;
        SystemPropsKt.systemProp("kotlinx.coroutines.flow.defaultConcurrency", 16L, 1L, 2147483647L);
    }
}
