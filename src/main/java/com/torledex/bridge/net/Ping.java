/*
 * Ping is an immutable message that holds one required long under the key nanos and is serialized
 * with the name ping by its nested $serializer. Decoding records in a one-bit mask whether nanos
 * was seen, and the checking constructor throws when it was not. Encoding always writes the single
 * element. Its layout matches PongReply exactly, so only the serial name tells the two apart
 * inside the sealed NetMessage serializer.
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

public final class Ping implements NetMessage {
    public static final Companion Companion = new Companion();
    public final long nanos;

    // Used by the serializer; each bit of seen marks a decoded field
    public Ping(long nanos, int seen) {
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
            // Prevents the assignment below from being reached if the call above returned.
            throw null;
        }
        this.nanos = nanos;
    }

    /**
     * Public constructor for outgoing pings; any long value is accepted.
     */
    public Ping(long nanos) {
        this.nanos = nanos;
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return Ping.$serializer.INSTANCE;
        }
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            INSTANCE = new Ping.$serializer();
            // The element count 1 must match the single addElement call, and index 0 is nanos.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("ping", INSTANCE, 1);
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
        public final Ping deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(serialDesc);
            boolean decoding = true;
            int i = 0;
            long nanos = 0;
            // Reads until -1; a repeated nanos element overwrites the previous value.
            while (decoding) {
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
                        // Any other index stops decoding without building a Ping.
                        Checks.throwUnknownField(index);
                        return null;
                    }
                }
            }
            composite.endStructure(serialDesc);
            // The constructor, not this loop, rejects input in which nanos never appeared.
            return new Ping(nanos, i);
        }

        public final void serialize(Encoder encoder, Ping ping) {
            encoder.getClass();
            // A null encoder or message fails here with NullPointerException.
            ping.getClass();
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(serialDesc);
            composite.encodeLongElement(serialDesc, 0, ping.nanos);
            composite.endStructure(serialDesc);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            // Cast bridge for the untyped interface; a non-Ping argument raises
            // ClassCastException.
            serialize(encoder, (Ping) o);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Ping)) return false;
        Ping that = (Ping) other;
        if (!(this.nanos == that.nanos)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode folds the high and low 32 bits together, so equal nanos always give equal
        // hashes.
        int result = Long.hashCode(this.nanos);
        return result;
    }

    @Override
    public final String toString() {
        return "Ping(" + "nanos=" + this.nanos + ")";
    }
}
