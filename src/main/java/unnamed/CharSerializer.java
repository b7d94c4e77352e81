/*
 * Serializes a single char through kotlinx.serialization by passing it straight to the encoder's
 * encodeChar. It reads the char back with decodeChar and boxes it as a Character. One shared
 * INSTANCE and one static descriptor serve every use.
 */
package unnamed;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;
import kotlinx.serialization.descriptors.PrimitiveKind;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class CharSerializer implements KSerializer {
    public static final CharSerializer INSTANCE = new CharSerializer();
    public static final PrimitiveSerialDescriptor descriptor = new PrimitiveSerialDescriptor("kotlin.Char", PrimitiveKind.CHAR.INSTANCE);

    @Override
    public final Object deserialize(Decoder decoder) {
        return Character.valueOf(decoder.decodeChar());
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * The value is cast to Character first, so passing anything else fails with ClassCastException
     * before the encoder is touched.
     */
    @Override
    public final void serialize(Encoder encoder, Object value) {
        encoder.encodeChar(((Character) value).charValue());
    }
}
