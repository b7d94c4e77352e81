/*
 * Gives Java code the default-argument forms of the Kotlin vertical and horizontal gradient
 * builders. Both method handles are resolved once, at class initialisation, and each public method
 * calls its handle with only the color list supplied. Any throwable from the call is passed up
 * unchanged.
 */
package unnamed;

import androidx.compose.ui.graphics.Brush;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.List;

/**
 * Brush.verticalGradient(colors) and Brush.horizontalGradient(colors) with their default bounds and
 * tile mode; Java cannot name these '-' members, so this forwards to them.
 */
public final class ArrayUtil {
    private static final MethodHandle VERTICAL;
    private static final MethodHandle HORIZONTAL;

    static {
        try {
            // Signature of Kotlin's $default bridge: companion receiver, color list, start and end
            // floats, tile mode int, default mask, and a trailing marker object.
            MethodType type = MethodType.methodType(Brush.class, Brush.Companion.class, List.class, float.class, float.class, int.class, int.class, Object.class);
            // Looked up by the bridge's mangled name through publicLookup, so only public members
            // are found.
            VERTICAL = MethodHandles.publicLookup().findStatic(Brush.Companion.class, "verticalGradient-8A-3gB4$default", type);
            HORIZONTAL = MethodHandles.publicLookup().findStatic(Brush.Companion.class, "horizontalGradient-8A-3gB4$default", type);
        } catch (ReflectiveOperationException e) {
            // A missing or changed bridge fails class initialisation, so the first use of the
            // class throws instead of each call.
            throw new ExceptionInInitializerError(e);
        }
    }

    // Mask 14 leaves start, end and tile mode at their defaults.
    public static final Brush gradientOf(List colors) {
        try {
            // invokeExact needs the call site to match the handle's type exactly, which is why
            // there is a Brush cast on the result and an Object cast on null.
            return (Brush) VERTICAL.invokeExact(Brush.Companion, colors, 0.0F, 0.0F, 0, 14, (Object) null);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Same as gradientOf but through the horizontal bridge, with the same mask and zero
     * placeholders.
     */
    public static final Brush blendOf(List colors) {
        try {
            return (Brush) HORIZONTAL.invokeExact(Brush.Companion, colors, 0.0F, 0.0F, 0, 14, (Object) null);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
