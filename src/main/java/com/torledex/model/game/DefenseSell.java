/*
 * Immutable command holding a single int tower id, with value equality and a kotlinx.serialization
 * codec under the serial name "tdSell". The nested $serializer writes the id as element 0. On
 * decode it sets bit 0 of a mask when the id arrives, and the mask-checking constructor then
 * rejects input that lacked it, so a default 0 is never accepted silently.
 */
package com.torledex.model.game;

import unnamed.Checks;
import unnamed.StringHelpers;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.GameCommands;
import kotlinx.serialization.internal.IntSerializer;

public final class DefenseSell implements GameCommands {
    public static final Companion Companion = new Companion();

    public final int towerId;

    /**
     * Used by the serializer; {@code seen} holds one bit per decoded field.
     */
    public DefenseSell(int seen, int towerId) {
        // Only bit 0 is tracked; decoding an empty structure leaves seen at 0, 0 & 1 = 0, and the
        // missing-field exception is thrown instead of building a sell of tower 0.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.towerId = towerId;
    }

    public DefenseSell(int towerId) {
        super();
        this.towerId = towerId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DefenseSell)) {
            return false;
        }
        DefenseSell sell = (DefenseSell) o;
        // Intrinsics rests on towerId alone, which is also the only input to hashCode.
        return towerId == sell.towerId;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so towerId 7 hashes to 7.
        return Integer.hashCode(towerId);
    }

    @Override
    public final String toString() {
        return StringHelpers.wrap(towerId, "DefenseSell(towerId=", ")");
    }

    public static final class Companion {

        /**
         * Returns the serializer, which writes [DefenseSell] as
         * `{towerId}`.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer<DefenseSell> {

        /**
         * Serializes [DefenseSell] as `{towerId}`.
         */
        public static final $serializer INSTANCE = new $serializer();

        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // A single int serializer for element 0, matching the one element in the descriptor.
            return new KSerializer<?>[] { IntSerializer.INSTANCE };
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void     serialize(Encoder encoder, DefenseSell value) {
            // Throws NullPointerException on a null value before beginStructure is called.
            value.getClass();
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            output.encodeIntElement(desc, 0, value.towerId);
            output.endStructure(desc);
        }

        @Override
        public final DefenseSell deserialize(Decoder decoder) {
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            // Starts at 0, but that default never reaches a caller: without index 0 in the input,
            // seen stays 0 and the constructor throws.
            int towerId = 0;
            int seen = 0;
            boolean endOfInput = false;
            while (!endOfInput) {
                // -1 means the structure has no more elements; a repeated index 0 overwrites
                // towerId and leaves seen unchanged.
                int index = input.decodeElementIndex(desc);
                switch (index) {
                case -1:
                    endOfInput = true;
                    break;
                case 0:
                    towerId = input.decodeIntElement(desc, 0);
                    seen |= (1 << 0);
                    break;
                // Indexes other than 0 and -1 go to Checks.throwUnknownField, and no object is
                // returned.
                default:
                    Checks.throwUnknownField(index);
                    return null;
                }
            }
            input.endStructure(desc);
            return new DefenseSell(seen, towerId);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // Empty because DefenseSell declares no type parameters.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        static {
            // One required element (false means not optional); INSTANCE is already set because its
            // declaration precedes this block.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("tdSell", INSTANCE, 1);
            serialDesc.addElement("towerId", false);
            descriptor = serialDesc;
        }
    }
}
