/*
 * Models an immutable record of a tower id, a level and a credits count, all ints, and pairs it
 * with a kotlinx.serialization serializer named tdUpgraded. Serialization always emits the three
 * elements in index order 0, 1, 2. Deserialization reads them in whatever order the decoder
 * supplies, marks each in a bit mask, and routes the result through a constructor that fails
 * unless every element was seen. All three elements share IntSerializer, so there is no lazy
 * child-serializer table.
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

public final class DefenseTowerUpgraded implements GameEventConstants {
    public static final Companion Companion = new Companion();

    public final int towerId;

    public final int level;

    public final int credits;

    // Used by the serializer; seen holds one bit per decoded field
    public DefenseTowerUpgraded(int seen, int towerId, int level, int credits) {
        // Each of towerId, level and credits sets bit 1, 2 or 4. Missing level leaves seen = 1 | 4
        // = 5, and 5 & 7 = 5 ≠ 7, so the exception path is taken.
        if (7 != (seen & 7)) {
            // The library call always throws, reporting the unset bits against the descriptor, so
            // throw null is never reached.
            PluginExceptionsKt.throwMissingFieldException(seen, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.towerId = towerId;
        this.level = level;
        this.credits = credits;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DefenseTowerUpgraded)) {
            return false;
        }
        DefenseTowerUpgraded defenseTowerUpgraded = (DefenseTowerUpgraded) obj;
        // Fields are compared one by one as ints, and the first difference decides.
        if (this.towerId != defenseTowerUpgraded.towerId) {
            return false;
        }
        if (this.level != defenseTowerUpgraded.level) {
            return false;
        }
        return this.credits == defenseTowerUpgraded.credits;
    }

    @Override
    public final int hashCode() {
        // Seeds with towerId·31, combines level through Interpolator2.hashCombine with factor 31,
        // and adds credits last.
        return Integer.hashCode(this.credits) + Interpolator2.hashCombine(this.level, Integer.hashCode(this.towerId) * 31, 31);
    }

    @Override
    public final String toString() {
        int towerId = this.towerId;
        int level = this.level;
        int credits = this.credits;
        // Labels and values are passed in field order, and the closing parenthesis is appended
        // after credits.
        StringBuilder builder = Interpolator2.builderOf("DefenseTowerUpgraded(towerId=", towerId, ", level=", level, ", credits=");
        return StringUtils.appendToString(builder, credits, ")");
    }

    /**
     * Takes its arguments in field and wire order, with no range check on level or credits.
     */
    public DefenseTowerUpgraded(int towerId, int level, int credits) {
        this.towerId = towerId;
        this.level = level;
        this.credits = credits;
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {

        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // The element order set here defines indices 0, 1, 2. Changing it without changing
            // deserialize and serialize would mismatch the fields.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("tdUpgraded", serializer, 3);
            pluginDescriptor.addElement("towerId", false);
            pluginDescriptor.addElement("level", false);
            pluginDescriptor.addElement("credits", false);
            descriptor = pluginDescriptor;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            // The same IntSerializer instance serves every element.
            return new KSerializer[]{intSerializer, intSerializer, intSerializer};
        }

        @Override
        public final DefenseTowerUpgraded deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            int towerId = 0;
            int level = 0;
            // reading stays 1 until the decoder returns -1, and seen records which indices were
            // decoded.
            int reading = 1;
            int seen = 0;
            int credits = 0;
            while (reading != 0) {
                // Elements may come in any order, and a duplicate index replaces the earlier
                // value.
                int index = composite.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = 0;
                } else if (index == 0) {
                    towerId = composite.decodeIntElement(serialDescriptor, 0);
                    seen |= 1;
                } else if (index == 1) {
                    level = composite.decodeIntElement(serialDescriptor, 1);
                    seen |= 2;
                } else {
                    if (index != 2) {
                        // Indices beyond 2 are passed to Checks.throwUnknownField, and no record
                        // is produced.
                        Checks.throwUnknownField(index);
                        return null;
                    }
                    credits = composite.decodeIntElement(serialDescriptor, 2);
                    seen |= 4;
                }
            }
            // The structure is closed before the mask check in the constructor.
            composite.endStructure(serialDescriptor);
            return new DefenseTowerUpgraded(seen, towerId, level, credits);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, DefenseTowerUpgraded defenseTowerUpgraded) {
            // Rejects a null record with NullPointerException.
            defenseTowerUpgraded.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
            // Writes every element in index order, so a round trip always sets all three mask
            // bits.
            composite.encodeIntElement(serialDescriptor, 0, defenseTowerUpgraded.towerId);
            composite.encodeIntElement(serialDescriptor, 1, defenseTowerUpgraded.level);
            composite.encodeIntElement(serialDescriptor, 2, defenseTowerUpgraded.credits);
            composite.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // No type parameters, so the shared empty array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            // Casts and delegates; a wrong type throws ClassCastException.
            serialize(encoder, (DefenseTowerUpgraded) obj);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            // Gives callers the shared serializer singleton.
            return $serializer.INSTANCE;
        }
    }
}
