/*
 * Records that a wave was cleared together with its reward, as a value with equality on both ints
 * and a kotlinx.serialization serializer named tdWaveCleared. The descriptor lists wave at index 0
 * and reward at index 1, both required. deserialize fills locals and a two-bit presence mask, and
 * the mask-checking constructor then rejects input missing either element. serialize writes the
 * two ints in the same index order, and Companion.serializer returns the single $serializer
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
import unnamed.GameEventConstants;

/**
 * Event: a tower-defence wave was cleared and reward credits were paid.
 */
public final class DefenseWaveCleared implements GameEventConstants {
    public static final Companion Companion = new Companion();
    public final int wave;
    public final int reward;

    // Used by the serializer; a field whose bit is unset in the seen mask was absent from the input.
    public DefenseWaveCleared(int seen0, int wave, int reward) {
        // Bit 1 stands for wave and bit 2 for reward. Input carrying only reward gives seen0 = 2,
        // and 2 & 3 = 2, not 3, so the missing-field exception is raised.
        if (3 != (seen0 & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.wave = wave;
        this.reward = reward;
    }

    /**
     * Takes the values as given: neither wave nor reward is range-checked, so zero and negatives
     * pass.
     */
    public DefenseWaveCleared(int wave, int reward) {
        this.wave = wave;
        this.reward = reward;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DefenseWaveCleared)) {
            return false;
        }
        DefenseWaveCleared that = (DefenseWaveCleared) other;
        // Events are equal only when both the wave number and the reward match.
        if (this.wave != that.wave) {
            return false;
        }
        return this.reward == that.reward;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.wave);
        // Wave 3 with reward 50 hashes to 3 * 31 + 50 = 143. For large values the multiply wraps
        // on int overflow, which still yields a valid hash.
        result = result * 31 + Integer.hashCode(this.reward);
        return result;
    }

    @Override
    public final String toString() {
        return "DefenseWaveCleared(wave=" + this.wave + ", reward=" + this.reward + ")";
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor generated =
                    new PluginGeneratedSerialDescriptor("tdWaveCleared", serializer, 2);
            // The order in which elements are added sets their indices: wave is 0 and reward is 1,
            // matching the constants in deserialize and serialize.
            generated.addElement("wave", false);
            generated.addElement("reward", false);
            descriptor = generated;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Entries follow descriptor index order, both being plain ints.
            return new KSerializer[]{
                    IntSerializer.INSTANCE,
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
        public final DefenseWaveCleared deserialize(Decoder decoder) {
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            int seen0 = 0;
            int wave = 0;
            int reward = 0;
            boolean reading = true;
            // Reads elements in whatever order the format yields them until -1 is returned. A
            // duplicate element overwrites the earlier value.
            while (reading) {
                int index = input.decodeElementIndex(desc);
                switch (index) {
                    case -1 -> reading = false;
                    case 0 -> {
                        wave = input.decodeIntElement(desc, 0);
                        seen0 |= 1;
                    }
                    case 1 -> {
                        reward = input.decodeIntElement(desc, 1);
                        seen0 |= 2;
                    }
                    // Indexes beyond 1 abort decoding with an exception.
                    default -> throw new UnknownFieldException(index);
                }
            }
            input.endStructure(desc);
            // Absent elements are still 0 here, but the constructor's mask check throws before
            // such a value is kept.
            return new DefenseWaveCleared(seen0, wave, reward);
        }

        public final void serialize(Encoder encoder, DefenseWaveCleared value) {
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            output.encodeIntElement(desc, 0, value.wave);
            output.encodeIntElement(desc, 1, value.reward);
            output.endStructure(desc);
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            serialize(encoder, (DefenseWaveCleared) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
