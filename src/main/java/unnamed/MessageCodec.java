package unnamed;

import kotlinx.serialization.KSerializer;

/**
 * Text form of the LAN messages: one JSON object per message through NetMessage's sealed
 * serializer. Both directions throw IllegalArgumentException (SerializationException) on bad input.
 */
public final class MessageCodec {
    /**
     * Built once and shared by encode and decode.
     */
    public static final KSerializer serializer = NetMessage.Companion.serializer();

    private MessageCodec() {
    }

    /** The line to send, without the trailing newline. */
    public static String encode(NetMessage message) {
        return JsonHolder.json.encodeToString(serializer, message);
    }

    public static NetMessage decode(String line) {
        // The sealed serializer picks the subclass from the object's class discriminator.
        return (NetMessage) JsonHolder.json.decodeFromString(serializer, line);
    }
}
