package unnamed;

import androidx.compose.material.ripple.RippleAlpha;
import androidx.compose.material3.RippleConfiguration;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

/**
 * RippleConfiguration() with its default colour and alpha (the LocalRippleConfiguration default);
 * its constructors take a Color value class, so Java reaches it only through this handle.
 */
public final class InitialValue {
    /**
     * Resolved once at class load; a lookup failure surfaces as ExceptionInInitializerError on
     * first use of the class.
     */
    private static final MethodHandle CONSTRUCTOR;

    static {
        try {
            CONSTRUCTOR = MethodHandles.publicLookup().findConstructor(RippleConfiguration.class, MethodType.methodType(void.class, long.class, RippleAlpha.class, int.class, DefaultConstructorMarker.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    // Mask 3 leaves both parameters at their defaults.
    public static final RippleConfiguration create() {
        try {
            // The casts make the static types match the handle exactly, as invokeExact requires;
            // the 0L colour is ignored under the mask.
            return (RippleConfiguration) CONSTRUCTOR.invokeExact(0L, (RippleAlpha) null, 3, (DefaultConstructorMarker) null);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Rethrows the original throwable unwrapped, checked or not.
        throw (T) thrown;
    }
}
