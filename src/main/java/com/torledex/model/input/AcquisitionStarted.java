/*
 * Carries the name of a sensor source that started delivering samples, and converts it to and from
 * a structure named acquisitionStarted with one required string element, source. On reading, the
 * nested $serializer collects the field into a local and records its arrival in a bit mask. It
 * then hands both to the constructor that checks the mask. Companion.serializer() returns that
 * same serializer instance.
 */
package com.torledex.model.input;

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

import unnamed.InputPayload;

/**
 * A sensor source started delivering samples.
 */
public final class AcquisitionStarted implements InputPayload {
    /**
     * Entry point for callers that need the serializer without naming the nested class.
     */
    public static final Companion Companion = new Companion();
    /**
     * The only field that equals and hashCode read, so two payloads with the same source are
     * interchangeable.
     */
    public final String source;

    public AcquisitionStarted(String source) {
        this.source = source;
    }

    // Used by the serializer; each bit of seen marks a decoded field.
    public AcquisitionStarted(int seen, String source) {
        // Bit 0 stands for source; if deserialize never saw it, seen & 1 is 0 and construction is
        // refused. Example: an input with no fields gives seen 0, so a MissingFieldException is
        // thrown against the descriptor.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.source = source;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AcquisitionStarted)) return false;
        AcquisitionStarted that = (AcquisitionStarted) other;
        if (!Intrinsics.areEqual(this.source, that.source)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.source.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "AcquisitionStarted(source=" + this.source + ")";
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            INSTANCE = new $serializer();
            // One element, so index 0 is the only valid one; the false flag marks source as
            // required rather than optional.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("acquisitionStarted", INSTANCE, 1);
            pluginDescriptor.addElement("source", false);
            descriptor = pluginDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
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
        public final AcquisitionStarted deserialize(Decoder decoder) {
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            int seen = 0;
            String source = null;
            boolean reading = true;
            while (reading) {
                // Asks the format which element comes next; -1 means the structure ended, and any
                // index the descriptor does not define is rejected below.
                int index = input.decodeElementIndex(desc);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        source = input.decodeStringElement(desc, 0);
                        seen |= 1;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            // The structure is closed before the object is built, so a missing field is reported
            // only after all input for this object has been read.
            input.endStructure(desc);
            return new AcquisitionStarted(seen, source);
        }

        public final void serialize(Encoder encoder, AcquisitionStarted value) {
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            output.encodeStringElement(desc, 0, value.source);
            output.endStructure(desc);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridges the untyped interface method to the typed one; a value of another class
            // fails with ClassCastException.
            serialize(encoder, (AcquisitionStarted) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
