package unnamed;

import androidx.compose.foundation.Indication;

import java.lang.reflect.Field;

/**
 * Compose's DefaultDebugIndication, the LocalIndication default. The object is package-private in
 * foundation, so its INSTANCE is read by reflection.
 */
public final class DefaultContext {
    public static final Indication INSTANCE;

    static {
        try {
            // getField finds the public INSTANCE; setAccessible is needed because its class is not
            // public.
            Field field = Class.forName("androidx.compose.foundation.DefaultDebugIndication").getField("INSTANCE");
            field.setAccessible(true);
            INSTANCE = (Indication) field.get(null);
        } catch (ReflectiveOperationException e) {
            // A failure here fails class initialisation, and later uses of the class then throw
            // NoClassDefFoundError.
            throw new ExceptionInInitializerError(e);
        }
    }
}
