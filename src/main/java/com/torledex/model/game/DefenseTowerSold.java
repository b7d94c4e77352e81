/*
 * Holds three int values, a tower id, a refund and a credits count, as an immutable record with a
 * kotlinx.serialization serializer under the name tdSold. Encoding writes the three ints at
 * element indices 0, 1 and 2. Decoding accepts them in any order, sets one bit per index in a
 * mask, and the mask-taking constructor builds the record only when all three bits are present.
 * Because every field is an int, IntSerializer covers every element and no lazily built child
 * serializers are needed.
 */
package com.torledex.model.game;

import unnamed.Checks;
import unnamed.Interpolator2;
import unnamed.StringUtils;

import unnamed.GameEventConstants;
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
import kotlinx.serialization.internal.IntSerializer;

public final class DefenseTowerSold implements GameEventConstants {
    public static final Companion Companion = new Companion();

    public final int towerId;

    public final int refund;

    public final int credits;

    // Used by the serializer; seen holds one bit per decoded field
    public DefenseTowerSold(int seen, int towerId, int refund, int credits) {
        // Mask 7 means bits 1, 2 and 4 for towerId, refund and credits. A payload with only
        // towerId and credits yields seen 5, and 5 & 7 = 5 ≠ 7, so it is rejected.
        if (7 != (seen & 7)) {
            // Always throws, naming the absent elements from the mask and descriptor, so the throw
            // below is never reached.
            PluginExceptionsKt.throwMissingFieldException(seen, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.towerId = towerId;
        this.refund = refund;
        this.credits = credits;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DefenseTowerSold)) {
            return false;
        }
        DefenseTowerSold defenseTowerSold = (DefenseTowerSold) obj;
        if (this.towerId != defenseTowerSold.towerId) {
            return false;
        }
        if (this.refund != defenseTowerSold.refund) {
            return false;
        }
        return this.credits == defenseTowerSold.credits;
    }

    @Override
    public final int hashCode() {
        // Starts from towerId·31, lets Interpolator2.hashCombine fold in refund with factor 31,
        // then adds credits. Every field is used, in declaration order.
        return Integer.hashCode(this.credits) + Interpolator2.hashCombine(this.refund, Integer.hashCode(this.towerId) * 31, 31);
    }

    @Override
    public final String toString() {
        int towerId = this.towerId;
        int refund = this.refund;
        int credits = this.credits;
        // The literal pieces are handed over in display order, so the labels follow the field
        // order towerId, refund, credits.
        StringBuilder builder = Interpolator2.builderOf("DefenseTowerSold(towerId=", towerId, ", refund=", refund, ", credits=");
        return StringUtils.appendToString(builder, credits, ")");
    }

    /**
     * The argument order is the same as the field order and the wire order, and every value is
     * accepted as given.
     */
    public DefenseTowerSold(int towerId, int refund, int credits) {
        this.towerId = towerId;
        this.refund = refund;
        this.credits = credits;
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {

        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // Element names and their order fix the indices 0, 1, 2 that deserialize and serialize
            // rely on. false marks each element as required.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("tdSold", serializer, 3);
            pluginDescriptor.addElement("towerId", false);
            pluginDescriptor.addElement("refund", false);
            pluginDescriptor.addElement("credits", false);
            descriptor = pluginDescriptor;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            // One IntSerializer instance fills all three slots, in element index order.
            return new KSerializer[]{intSerializer, intSerializer, intSerializer};
        }

        @Override
        public final DefenseTowerSold deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            int towerId = 0;
            int refund = 0;
            // reading ends the loop when the decoder reports -1, and seen gathers one bit per
            // decoded index.
            int reading = 1;
            int seen = 0;
            int credits = 0;
            while (reading != 0) {
                // Indices may arrive in any order, and a repeated index overwrites the earlier
                // value while its bit stays set.
                int index = composite.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = 0;
                } else if (index == 0) {
                    towerId = composite.decodeIntElement(serialDescriptor, 0);
                    seen |= 1;
                } else if (index == 1) {
                    refund = composite.decodeIntElement(serialDescriptor, 1);
                    seen |= 2;
                } else {
                    if (index != 2) {
                        // An index other than 0, 1 or 2 goes to Checks.throwUnknownField, and no
                        // record is returned from it.
                        Checks.throwUnknownField(index);
                        return null;
                    }
                    credits = composite.decodeIntElement(serialDescriptor, 2);
                    seen |= 4;
                }
            }
            // Closes the structure before the constructor checks that all three fields arrived.
            composite.endStructure(serialDescriptor);
            return new DefenseTowerSold(seen, towerId, refund, credits);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, DefenseTowerSold defenseTowerSold) {
            // A null record fails here with NullPointerException before the structure is opened.
            defenseTowerSold.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
            // Fixed order 0, 1, 2 keeps the output in line with the descriptor.
            composite.encodeIntElement(serialDescriptor, 0, defenseTowerSold.towerId);
            composite.encodeIntElement(serialDescriptor, 1, defenseTowerSold.refund);
            composite.encodeIntElement(serialDescriptor, 2, defenseTowerSold.credits);
            composite.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // The type has no type parameters.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            // Untyped entry point; any other type fails with ClassCastException.
            serialize(encoder, (DefenseTowerSold) obj);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            // Returns the single serializer instance shared by every caller.
            return $serializer.INSTANCE;
        }
    }
}
