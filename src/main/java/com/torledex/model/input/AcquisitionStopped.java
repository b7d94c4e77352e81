/*
 * Reports that a sensor source stopped delivering samples, with a text reason. It converts that
 * pair to and from a structure named acquisitionStopped with two required string elements, source
 * then reason. The nested $serializer writes both in that order. On reading it gathers whatever
 * fields arrive, sets one mask bit for each, and lets the constructor that checks the mask refuse
 * incomplete input. Companion.serializer() returns the single serializer.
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
 * A sensor source stopped delivering samples, with the reason.
 */
public final class AcquisitionStopped implements InputPayload {
    public static final Companion Companion = new Companion();
    public final String source;
    public final String reason;

    public AcquisitionStopped(String source, String reason) {
        this.source = source;
        this.reason = reason;
    }

    // Used by the serializer; each bit of seen marks a decoded field.
    public AcquisitionStopped(int seen, String source, String reason) {
        // Bits 0 and 1 stand for source and reason, so both must be set. Example: seen 3 passes,
        // but seen 1 (reason missing) masks to 1, which differs from 3, so MissingFieldException
        // is thrown.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.source = source;
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AcquisitionStopped)) return false;
        AcquisitionStopped that = (AcquisitionStopped) other;
        if (!Intrinsics.areEqual(this.source, that.source)) return false;
        if (!Intrinsics.areEqual(this.reason, that.reason)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.source.hashCode();
        // Combines the two hashes with the usual multiplier 31 in the same order as equals, so
        // swapping source and reason usually gives a different hash.
        result = result * 31 + this.reason.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "AcquisitionStopped(source=" + this.source + ", reason=" + this.reason + ")";
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            INSTANCE = new $serializer();
            // Index 0 is source and index 1 is reason; serialize and deserialize use these same
            // indices, so the three must change together.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("acquisitionStopped", INSTANCE, 2);
            pluginDescriptor.addElement("source", false);
            pluginDescriptor.addElement("reason", false);
            descriptor = pluginDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE};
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
        public final AcquisitionStopped deserialize(Decoder decoder) {
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            int seen = 0;
            String source = null;
            String reason = null;
            boolean reading = true;
            // Fields may arrive in whatever order the format yields. Each case stores its value
            // and sets its bit, and a repeated field overwrites the earlier value.
            while (reading) {
                int index = input.decodeElementIndex(desc);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        source = input.decodeStringElement(desc, 0);
                        seen |= 1;
                        break;
                    case 1:
                        reason = input.decodeStringElement(desc, 1);
                        seen |= 2;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(desc);
            // Completeness is checked only here, through the mask, not inside the loop.
            return new AcquisitionStopped(seen, source, reason);
        }

        public final void serialize(Encoder encoder, AcquisitionStopped value) {
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            // Writes the elements in descriptor order; each index passed must match its addElement
            // position in the static block.
            output.encodeStringElement(desc, 0, value.source);
            output.encodeStringElement(desc, 1, value.reason);
            output.endStructure(desc);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Untyped bridge to the typed serialize; values of other classes fail the cast.
            serialize(encoder, (AcquisitionStopped) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
