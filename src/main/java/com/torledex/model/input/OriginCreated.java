/*
 * OriginCreated pairs a required originId with a required epoch and compares by both values. It
 * implements InputPayload. Its nested $serializer reads and writes it under the serial name
 * "originCreated". deserialize loops over whatever elements the decoder yields, records each in a
 * bit mask and passes the mask to the checking constructor, which throws unless both fields were
 * seen. serialize writes both fields unconditionally. Companion.serializer exposes the single
 * serializer instance.
 */
package com.torledex.model.input;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import unnamed.InputPayload;

/**
 * A tracking origin (anchor) was created in the given epoch.
 */
public final class OriginCreated implements InputPayload {
    public static final Companion Companion = new Companion();
    public final int originId;
    public final int epoch;

    public OriginCreated(int originId, int epoch) {
        this.originId = originId;
        this.epoch = epoch;
    }

    // Used by the serializer; each bit of seen marks a decoded field.
    public OriginCreated(int seen, int originId, int epoch) {
        // Both fields are required, so seen must contain bits 1 and 2; e.g. an input carrying only
        // epoch gives seen 2, 2 & 3 is 2, and MissingFieldException is thrown instead of originId
        // silently becoming 0.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.originId = originId;
        this.epoch = epoch;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OriginCreated)) return false;
        OriginCreated that = (OriginCreated) other;
        if (this.originId != that.originId) return false;
        if (this.epoch != that.epoch) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so originId 2 and epoch 7 hash to 2 * 31 + 7
        // = 69.
        int result = Integer.hashCode(this.originId);
        result = result * 31 + Integer.hashCode(this.epoch);
        return result;
    }

    @Override
    public final String toString() {
        return "OriginCreated(originId=" + this.originId + ", epoch=" + this.epoch + ")";
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            INSTANCE = new $serializer();
            // The serial name and element names form the wire shape, and element order sets
            // indices 0 and 1 shared by childSerializers, deserialize and serialize; false means
            // neither element may be omitted.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("originCreated", INSTANCE, 2);
            pluginDescriptor.addElement("originId", false);
            pluginDescriptor.addElement("epoch", false);
            descriptor = pluginDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{IntSerializer.INSTANCE, IntSerializer.INSTANCE};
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
        public final OriginCreated deserialize(Decoder decoder) {
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            int seen = 0;
            int originId = 0;
            int epoch = 0;
            boolean reading = true;
            // Elements may come in any order; each case stores its value and sets its bit, a
            // repeated element overwrites the earlier one, -1 ends the loop and any other index
            // throws UnknownFieldException.
            while (reading) {
                int index = input.decodeElementIndex(desc);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        originId = input.decodeIntElement(desc, 0);
                        seen |= 1;
                        break;
                    case 1:
                        epoch = input.decodeIntElement(desc, 1);
                        seen |= 2;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            // The structure is closed before the object is built, so a missing-field exception
            // from the constructor comes after the decoder has finished the input.
            input.endStructure(desc);
            return new OriginCreated(seen, originId, epoch);
        }

        public final void serialize(Encoder encoder, OriginCreated value) {
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            // No default check applies here because neither field has a default, so both are
            // always written.
            output.encodeIntElement(desc, 0, value.originId);
            output.encodeIntElement(desc, 1, value.epoch);
            output.endStructure(desc);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Untyped entry point; a value that is not an OriginCreated fails the cast with
            // ClassCastException.
            serialize(encoder, (OriginCreated) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            // Every call returns the same shared serializer instance.
            return $serializer.INSTANCE;
        }
    }
}
