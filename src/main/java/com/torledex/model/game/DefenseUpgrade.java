/*
 * Carries a single tower id as a game command, with value equality and a kotlinx.serialization
 * serializer for a structure named tdUpgrade. That structure has one required int element,
 * towerId, at index 0. $serializer.deserialize reads the element into a local, records its
 * presence in bit 1 of a mask and passes both to the checking constructor, while serialize writes
 * the field back at the same index. Companion.serializer returns the one shared $serializer
 * instance.
 */
package com.torledex.model.game;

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
import unnamed.GameCommands;

/**
 * Command: upgrade one tower by id.
 */
public final class DefenseUpgrade implements GameCommands {
    public static final Companion Companion = new Companion();
    public final int towerId;

    // Used by the serializer; a field whose bit is unset in the seen mask was absent from the input.
    public DefenseUpgrade(int seen0, int towerId) {
        // Bit 1 marks towerId. An empty structure leaves seen0 = 0, and 0 & 1 = 0 fails the check,
        // raising the library's missing-field exception.
        if (1 != (seen0 & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.towerId = towerId;
    }

    /**
     * The id is not checked against any tower; any int is accepted.
     */
    public DefenseUpgrade(int towerId) {
        this.towerId = towerId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DefenseUpgrade)) {
            return false;
        }
        DefenseUpgrade that = (DefenseUpgrade) other;
        return this.towerId == that.towerId;
    }

    @Override
    public final int hashCode() {
        // The hash is the id itself, so DefenseUpgrade(7) hashes to 7, which keeps it consistent
        // with equals comparing only towerId.
        int result = Integer.hashCode(this.towerId);
        return result;
    }

    @Override
    public final String toString() {
        return "DefenseUpgrade(towerId=" + this.towerId + ")";
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor generated =
                    new PluginGeneratedSerialDescriptor("tdUpgrade", serializer, 1);
            generated.addElement("towerId", false);
            descriptor = generated;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // A single entry, matching the one element at index 0.
            return new KSerializer[]{
                    IntSerializer.INSTANCE
            };
        }

        @Override
        public final KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final DefenseUpgrade deserialize(Decoder decoder) {
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            int seen0 = 0;
            int towerId = 0;
            boolean reading = true;
            // Loops until decodeElementIndex returns -1. A repeated towerId element overwrites the
            // earlier value.
            while (reading) {
                int index = input.decodeElementIndex(desc);
                switch (index) {
                    case -1 -> reading = false;
                    case 0 -> {
                        towerId = input.decodeIntElement(desc, 0);
                        seen0 |= 1;
                    }
                    // Only index 0 exists, so any other index aborts decoding.
                    default -> throw new UnknownFieldException(index);
                }
            }
            input.endStructure(desc);
            return new DefenseUpgrade(seen0, towerId);
        }

        public final void serialize(Encoder encoder, DefenseUpgrade value) {
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            // The element is always written, so the output carries every field the constructor's
            // mask check requires.
            output.encodeIntElement(desc, 0, value.towerId);
            output.endStructure(desc);
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            serialize(encoder, (DefenseUpgrade) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
