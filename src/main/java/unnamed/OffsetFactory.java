package unnamed;

import androidx.compose.ui.geometry.Offset;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

/**
 * Offset is a Kotlin value class: Java cannot name its box-impl, so this forwards to it. The packed
 * value comes back through Offset.getPackedValue().
 */
public final class OffsetFactory {
    private static final MethodHandle BOX;

    static {
        try {
            // This looks up a public static "box-impl" taking a long. If that name or signature
            // changes, class initialisation fails with ExceptionInInitializerError.
            BOX = MethodHandles.publicLookup().findStatic(Offset.class, "box-impl", MethodType.methodType(Offset.class, long.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public static final Offset box(long packed) {
        try {
            // invokeExact needs the exact (long)Offset shape, hence the long argument and the
            // cast.
            return (Offset) BOX.invokeExact(packed);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
