/*
 * Info is an immutable message that holds one required string under the key text, with the serial
 * name info. Its nested $serializer reads and writes that single element. The only constructor
 * takes the mask built during decoding and throws unless bit 0 is set. So every Info, whether
 * decoded or built in code, must be created with a seen value that contains 1.
 */
package com.torledex.bridge.net;

import unnamed.Checks;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import unnamed.NetMessage;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;

public final class Info implements NetMessage {
    public static final Companion Companion = new Companion();
    public final String text;

    // Used by the serializer; each bit of seen marks a decoded field
    public Info(String text, int seen) {
        // Example: a decoded structure without text leaves seen at 0, and 0 & 1 = 0, so the
        // missing-field exception is raised.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.text = text;
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return Info.$serializer.INSTANCE;
        }
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            INSTANCE = new Info.$serializer();
            // The count 1 must match the single addElement call below; text is index 0.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("info", INSTANCE, 1);
            // false makes text required, which is what bit 0 of the mask checks.
            pluginDescriptor.addElement("text", false);
            descriptor = pluginDescriptor;
        }

        private $serializer() {}

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer[] childSerializers() {
            KSerializer[] serialArray = new KSerializer[1];
            serialArray[0] = StringSerializer.INSTANCE;
            return serialArray;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final Info deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(serialDesc);
            int i = 0;
            String text = null;
            boolean decoding = true;
            // Loops until decodeElementIndex reports -1; only index 0 is accepted, and a repeated
            // text overwrites the earlier one.
            while (decoding) {
                int index = composite.decodeElementIndex(serialDesc);
                switch (index) {
                    case -1: {
                        decoding = false;
                        break;
                    }
                    case 0: {
                        text = composite.decodeStringElement(serialDesc, 0);
                        i |= 1;
                        break;
                    }
                    default: {
                        // Any other index ends decoding through Checks.throwUnknownField without
                        // building an Info.
                        Checks.throwUnknownField(index);
                        return null;
                    }
                }
            }
            composite.endStructure(serialDesc);
            // The mask is validated in the constructor after endStructure has run.
            return new Info(text, i);
        }

        public final void serialize(Encoder encoder, Info info) {
            encoder.getClass();
            // A null encoder or message fails here with NullPointerException before the structure
            // is opened.
            info.getClass();
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(serialDesc);
            composite.encodeStringElement(serialDesc, 0, info.text);
            composite.endStructure(serialDesc);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            // Cast bridge for the untyped interface; a non-Info argument raises
            // ClassCastException.
            serialize(encoder, (Info) o);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Info)) return false;
        Info that = (Info) other;
        // Intrinsics.areEqual accepts null on either side, while hashCode below dereferences text
        // directly.
        if (!Intrinsics.areEqual(this.text, that.text)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.text.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "Info(" + "text=" + this.text + ")";
    }
}
