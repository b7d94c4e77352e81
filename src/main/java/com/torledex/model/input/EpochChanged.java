/*
 * Reports a new tracking epoch number with a text reason, and converts the pair to and from a
 * structure named epochChanged. The structure has two required elements, reason then epoch. The
 * nested $serializer writes both in that order. On reading it records each arrival in a bit mask
 * and passes mask and values to the checking constructor, which refuses incomplete input.
 * Companion.serializer() hands out the single serializer instance.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import unnamed.InputPayload;

/**
 * The tracking epoch changed; calibration tied to the old epoch is invalid.
 */
public final class EpochChanged implements InputPayload {
    public static final Companion Companion = new Companion();
    public final String reason;
    /**
     * A plain int, so it has no null case.
     */
    public final int epoch;

    public EpochChanged(String reason, int epoch) {
        this.reason = reason;
        this.epoch = epoch;
    }

    // Used by the serializer; each bit of seen marks a decoded field.
    public EpochChanged(int seen, String reason, int epoch) {
        // Both bits are required. Example: seen 2 (epoch present, reason absent) gives 2 & 3 = 2,
        // not 3, so a MissingFieldException is thrown.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.reason = reason;
        this.epoch = epoch;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EpochChanged)) return false;
        EpochChanged that = (EpochChanged) other;
        if (!Intrinsics.areEqual(this.reason, that.reason)) return false;
        if (this.epoch != that.epoch) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.reason.hashCode();
        // Integer.hashCode of an int is the int itself. Example: epoch 7 adds 7 after the hash of
        // reason is multiplied by 31.
        result = result * 31 + Integer.hashCode(this.epoch);
        return result;
    }

    @Override
    public final String toString() {
        return "EpochChanged(reason=" + this.reason + ", epoch=" + this.epoch + ")";
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            INSTANCE = new $serializer();
            // Element 0 is reason and element 1 is epoch; both false flags make them required.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("epochChanged", INSTANCE, 2);
            pluginDescriptor.addElement("reason", false);
            pluginDescriptor.addElement("epoch", false);
            descriptor = pluginDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE, IntSerializer.INSTANCE};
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
        public final EpochChanged deserialize(Decoder decoder) {
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            int seen = 0;
            String reason = null;
            // Zero is a placeholder until read; bit 1 of seen, not this value, says whether epoch
            // arrived.
            int epoch = 0;
            boolean reading = true;
            while (reading) {
                // An index outside 0 and 1 throws UnknownFieldException, so a new descriptor
                // element needs a matching case here.
                int index = input.decodeElementIndex(desc);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        reason = input.decodeStringElement(desc, 0);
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
            // The structure is closed before construction, so the mask check sees every field this
            // object carried.
            input.endStructure(desc);
            return new EpochChanged(seen, reason, epoch);
        }

        public final void serialize(Encoder encoder, EpochChanged value) {
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            output.encodeStringElement(desc, 0, value.reason);
            // Writes epoch with the int encoder at index 1, matching decodeIntElement on the
            // reading side.
            output.encodeIntElement(desc, 1, value.epoch);
            output.endStructure(desc);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Untyped bridge; a value that is not an EpochChanged fails the cast.
            serialize(encoder, (EpochChanged) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
