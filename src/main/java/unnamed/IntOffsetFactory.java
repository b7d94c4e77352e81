/*
 * Wraps a packed long into an IntOffset object by calling the value class's box-impl through a
 * method handle that is looked up once when the class loads.
 */
package unnamed;

import androidx.compose.ui.unit.IntOffset;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

/**
 * IntOffset is a Kotlin value class: Java cannot name its box-impl, so this forwards to it.
 */
public final class IntOffsetFactory {
    private static final MethodHandle BOX;

    static {
        try {
            BOX = MethodHandles.publicLookup().findStatic(IntOffset.class, "box-impl", MethodType.methodType(IntOffset.class, long.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public static final IntOffset box(long packed) {
        try {
            // The cast and the long argument must match the handle type exactly for invokeExact to
            // accept the call.
            return (IntOffset) BOX.invokeExact(packed);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Rethrows any throwable unchanged, checked ones included, without wrapping it.
        throw (T) thrown;
    }
}
