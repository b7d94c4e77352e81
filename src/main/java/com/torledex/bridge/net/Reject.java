/*
 * Defines an immutable message that carries a single reason string and serializes as the structure
 * "reject" with the one required element "reason". Decoding runs through $serializer.deserialize,
 * which loops over the element indices, records bit 0 when "reason" is read, and leaves validation
 * to the masked constructor. Encoding writes the same single element. Equality and hashing use
 * reason only.
 */
package com.torledex.bridge.net;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import unnamed.NetMessage;

/**
 * The host refuses the client; the connection is closed after it.
 */
public final class Reject implements NetMessage {
    /**
     * Lets callers obtain the serializer as Reject.Companion.serializer().
     */
    public static final Companion Companion = new Companion();
    public final String reason;

    public Reject(String reason) {
        this.reason = reason;
    }

    // Used by the serializer; each bit of seen marks a decoded field.
    public Reject(int seen, String reason) {
        // Required mask is 1: a decoded reason sets seen to 1 and passes, while an empty structure
        // leaves seen at 0 and throws MissingFieldException.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Reject)) return false;
        Reject that = (Reject) other;
        // Null-tolerant comparison of the reason text.
        if (!Intrinsics.areEqual(this.reason, that.reason)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Derived only from reason, consistent with equals.
        int result = this.reason.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "Reject(reason=" + this.reason + ")";
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            INSTANCE = new $serializer();
            // Structure name "reject", element count 1; adding a field means updating this count,
            // addElement, childSerializers, both switch paths and the required mask together.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("reject", INSTANCE, 1);
            // Required element, index 0.
            pluginDescriptor.addElement("reason", false);
            descriptor = pluginDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Index 0 is read and written as a plain string.
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final Reject deserialize(Decoder decoder) {
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            int seen = 0;
            String reason = null;
            boolean reading = true;
            while (reading) {
                // -1 signals that no elements remain; the switch accepts only index 0 otherwise.
                int index = input.decodeElementIndex(desc);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        // A later duplicate of "reason" replaces the earlier text.
                        reason = input.decodeStringElement(desc, 0);
                        seen |= 1;
                        break;
                    default:
                        // An index this descriptor does not know about aborts decoding.
                        throw new UnknownFieldException(index);
                }
            }
            // Closes the structure before the object is built, so the decoder is positioned after
            // it even when the constructor then throws.
            input.endStructure(desc);
            return new Reject(seen, reason);
        }

        public final void serialize(Encoder encoder, Reject value) {
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            // Single element write at index 0.
            output.encodeStringElement(desc, 0, value.reason);
            output.endStructure(desc);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Untyped bridge; any other type fails the cast.
            serialize(encoder, (Reject) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
