package unnamed;

import androidx.compose.foundation.OverscrollConfiguration;
import androidx.compose.foundation.layout.PaddingValues;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

/**
 * OverscrollConfiguration() with its default glow colour and padding (the
 * LocalOverscrollConfiguration default); its constructors take a Color value class, so Java
 * reaches it only through this handle.
 */
public final class ProvidedState {
    private static final MethodHandle CONSTRUCTOR;

    static {
        try {
            // This constructor is the one with the defaults mask and marker. Without it, lookup
            // fails at class load with ExceptionInInitializerError.
            CONSTRUCTOR = MethodHandles.publicLookup().findConstructor(OverscrollConfiguration.class, MethodType.methodType(void.class, long.class, PaddingValues.class, int.class, DefaultConstructorMarker.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    // Mask 3 leaves both parameters at their defaults.
    public static final OverscrollConfiguration create() {
        try {
            // With mask 3 both defaults apply, so the 0L colour and null padding are never used.
            // The exact casts are required by invokeExact.
            return (OverscrollConfiguration) CONSTRUCTOR.invokeExact(0L, (PaddingValues) null, 3, (DefaultConstructorMarker) null);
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
