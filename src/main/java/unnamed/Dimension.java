/*
 * Builds androidx Dp values from a float by calling Dp's static box-impl through a MethodHandle
 * that is looked up once, when the class loads.
 */
package unnamed;

import androidx.compose.ui.unit.Dp;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

/**
 * Dp is a Kotlin value class: Java cannot name its box-impl, so this forwards to it.
 */
public final class Dimension {
    private static final MethodHandle BOX;

    static {
        try {
            BOX = MethodHandles.publicLookup().findStatic(Dp.class, "box-impl", MethodType.methodType(Dp.class, float.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public static final Dp box(float value) {
        try {
            // invokeExact needs the call type to match (float)Dp exactly, hence the Dp cast;
            // rethrow passes any Throwable on without wrapping it.
            return (Dp) BOX.invokeExact(value);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
