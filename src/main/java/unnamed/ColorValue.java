package unnamed;

import androidx.compose.ui.graphics.Color;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

/**
 * Color is a Kotlin value class: Java cannot name its box-impl and copy members, so these forward
 * to them.
 */
public final class ColorValue {
    private static final MethodHandle BOX;
    private static final MethodHandle COPY;

    static {
        try {
            // publicLookup finds only public members by these exact JVM names. If they are
            // missing, loading this class fails with ExceptionInInitializerError.
            MethodHandles.Lookup lookup = MethodHandles.publicLookup();
            BOX = lookup.findStatic(Color.class, "box-impl", MethodType.methodType(Color.class, long.class));
            COPY = lookup.findStatic(Color.class, "copy-wmQWz5c$default", MethodType.methodType(long.class, long.class, float.class, float.class, float.class, float.class, int.class, Object.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public static final Color box(long value) {
        try {
            // invokeExact needs the argument and cast types to match the MethodType exactly, or it
            // throws WrongMethodTypeException.
            return (Color) BOX.invokeExact(value);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // color.copy(alpha = alpha): mask 14 keeps red, green and blue at their defaults.
    public static final long withAlpha(float alpha, long color) {
        try {
            // The (Object) null cast is needed so the call's type matches the handle's trailing
            // Object parameter.
            return (long) COPY.invokeExact(color, alpha, 0.0F, 0.0F, 0.0F, 14, (Object) null);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
