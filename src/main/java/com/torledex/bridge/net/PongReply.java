/*
 * PongReply is an immutable message that carries one required long, nanos, and is serialized under
 * the name pong. Its $serializer writes that element when encoding. When decoding, it sets bit 0
 * of a mask once nanos arrives, and the constructor that takes the mask throws if the bit is
 * missing. Field layout and key are identical to Ping, so the pong serial name is what selects
 * this class when a NetMessage is decoded.
 */
package com.torledex.bridge.net;

import unnamed.Checks;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import unnamed.NetMessage;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;

public final class PongReply implements NetMessage {
    public static final Companion Companion = new Companion();
    public final long nanos;

    // Used by the serializer; each bit of seen marks a decoded field
    public PongReply(long nanos, int seen) {
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
            // Keeps the constructor from reaching the assignment if the call above returned.
            throw null;
        }
        this.nanos = nanos;
    }

    /**
     * Public constructor for building replies; it performs no checks and takes any long value.
     */
    public PongReply(long nanos) {
        this.nanos = nanos;
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return PongReply.$serializer.INSTANCE;
        }
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            INSTANCE = new PongReply.$serializer();
            // The name pong must differ from every other NetMessage subclass's serial name for the
            // sealed serializer to pick this class.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("pong", INSTANCE, 1);
            pluginDescriptor.addElement("nanos", false);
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
            serialArray[0] = LongSerializer.INSTANCE;
            return serialArray;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final PongReply deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(serialDesc);
            boolean decoding = true;
            int i = 0;
            long nanos = 0;
            while (decoding) {
                // Elements can repeat or be absent; a repeat overwrites the earlier value, and
                // only absence is caught, by the constructor.
                int index = composite.decodeElementIndex(serialDesc);
                switch (index) {
                    case -1: {
                        decoding = false;
                        break;
                    }
                    case 0: {
                        nanos = composite.decodeLongElement(serialDesc, 0);
                        i |= 1;
                        break;
                    }
                    default: {
                        Checks.throwUnknownField(index);
                        // Any index other than 0 ends decoding here with no PongReply built.
                        return null;
                    }
                }
            }
            composite.endStructure(serialDesc);
            // The mask check happens in the constructor after endStructure.
            return new PongReply(nanos, i);
        }

        public final void serialize(Encoder encoder, PongReply pongReply) {
            encoder.getClass();
            // Null arguments fail with NullPointerException before the structure is opened.
            pongReply.getClass();
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(serialDesc);
            composite.encodeLongElement(serialDesc, 0, pongReply.nanos);
            composite.endStructure(serialDesc);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            // Cast bridge for the untyped interface; a non-PongReply argument raises
            // ClassCastException.
            serialize(encoder, (PongReply) o);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PongReply)) return false;
        PongReply that = (PongReply) other;
        // Equality depends on nanos alone, the only field, and hashCode below derives from the
        // same value.
        if (!(this.nanos == that.nanos)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = Long.hashCode(this.nanos);
        return result;
    }

    @Override
    public final String toString() {
        return "PongReply(" + "nanos=" + this.nanos + ")";
    }
}
