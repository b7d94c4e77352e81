package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

import java.lang.reflect.Field;

/**
 * The descriptor of kotlinx.serialization.json's JsonLiteralSerializer, deferred to by
 * JsonElementSerializer. The serializer object is package-private, so its INSTANCE is read by
 * reflection.
 */
public final class TertiaryDefaults {
    public static final SerialDescriptor INSTANCE;

    static {
        try {
            // getField finds only public fields. setAccessible is still needed, because the
            // declaring class is not public.
            Field field = Class.forName("kotlinx.serialization.json.JsonLiteralSerializer").getField("INSTANCE");
            field.setAccessible(true);
            INSTANCE = ((KSerializer) field.get(null)).getDescriptor();
        } catch (ReflectiveOperationException e) {
            // Any reflective failure fails class initialisation, and later uses then get
            // NoClassDefFoundError.
            throw new ExceptionInInitializerError(e);
        }
    }
}
