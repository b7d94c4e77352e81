package unnamed;

import androidx.compose.ui.graphics.Brush;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.List;

/**
 * Brush.linearGradient(colors, start, end) with the default tile mode, the offsets packed as longs;
 * Java cannot name this '-' member, so this forwards to it.
 */
public final class Pose2 {
    private static final MethodHandle LINEAR;

    static {
        try {
            // The lookup runs at class load. If the library lacks this exact name and type, every
            // use of Pose2 fails with ExceptionInInitializerError.
            LINEAR = MethodHandles.publicLookup().findStatic(Brush.Companion.class, "linearGradient-mHitzGk$default", MethodType.methodType(Brush.class, Brush.Companion.class, List.class, long.class, long.class, int.class, int.class, Object.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    // Mask 8 leaves the tile mode at its default.
    public static final Brush of(List colors, long start, long end) {
        try {
            // invokeExact needs the argument and return types to match the handle exactly, hence
            // the Brush cast and (Object) null. Any other types throw WrongMethodTypeException.
            return (Brush) LINEAR.invokeExact(Brush.Companion, colors, start, end, 0, 8, (Object) null);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Rethrows any throwable unwrapped, checked ones too, without declaring them.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
