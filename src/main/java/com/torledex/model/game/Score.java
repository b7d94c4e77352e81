/*
 * Holds a pair of int tallies, human and ai, with value equality, and converts them to and from a
 * two-element structure. Unlike the short serial names used by the event types, this one uses the
 * full class name. Companion.serializer returns the single $serializer. Its deserialize accepts
 * the two elements in either order and hands a bitmask of the seen ones to the three-argument
 * constructor, which rejects incomplete input.
 */
package com.torledex.model.game;

import unnamed.Checks;
import unnamed.Interpolator2;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;

public final class Score {
    public static final Companion Companion = new Companion();
    public final int human;
    public final int ai;

    // Used by the serializer; seenFields is the bitmask of decoded properties.
    public Score(int seenFields, int human, int ai) {
        // Bit 1 marks human and bit 2 marks ai. If only human was decoded, seenFields is 1, and 1
        // & 3 is 1, not 3, so the library throws a missing-field error naming this descriptor.
        if (3 != (seenFields & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.human = human;
        this.ai = ai;
    }

    /**
     * Direct constructor. Its two int parameters are in the same order as the fields and the
     * serial elements.
     */
    public Score(int human, int ai) {
        this.human = human;
        this.ai = ai;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Score)) {
            return false;
        }
        Score score = (Score) obj;
        // human is compared first, and ai is checked only if human matches.
        if (this.human != score.human) {
            return false;
        }
        return this.ai == score.ai;
    }

    @Override
    public final int hashCode() {
        // The result is human * 31 + ai. For human 3 and ai 2 that gives 93 + 2 = 95, while the
        // swapped score 2 to 3 gives 65, so order matters to the hash just as it does to equals.
        return Integer.hashCode(this.ai) + (Integer.hashCode(this.human) * 31);
    }

    @Override
    public final String toString() {
        return Interpolator2.concat("Score(human=", this.human, ", ai=", this.ai, ")");
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // The serial name is the full class name. The two required elements get index 0 for
            // human and index 1 for ai.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.torledex.model.game.Score", INSTANCE, 2);
            pluginDescriptor.addElement("human", false);
            pluginDescriptor.addElement("ai", false);
            descriptor = pluginDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            // One IntSerializer instance serves both slots, in index order human then ai.
            return new KSerializer[]{intSerializer, intSerializer};
        }

        @Override
        public final Score deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            boolean reading = true;
            // These zeros are only placeholders. The constructor check keeps a score from being
            // built unless both indexes were actually decoded.
            int ai = 0;
            int human = 0;
            int seenFields = 0;
            while (reading) {
                // Elements may come in either order or repeat. A later read of the same index
                // overwrites the earlier value, and -1 ends the loop.
                int index = input.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    human = input.decodeIntElement(serialDescriptor, 0);
                    seenFields |= 1;
                } else {
                    // Any index beyond 0 and 1 goes to Checks.throwUnknownField, and no Score is
                    // returned.
                    if (index != 1) {
                        Checks.throwUnknownField(index);
                        return null;
                    }
                    ai = input.decodeIntElement(serialDescriptor, 1);
                    seenFields |= 2;
                }
            }
            // Runs only after -1 ends the loop and closes the structure opened by beginStructure.
            input.endStructure(serialDescriptor);
            return new Score(seenFields, human, ai);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, Score value) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            // human is written at index 0 and ai at index 1, matching the descriptor and
            // childSerializers.
            output.encodeIntElement(serialDescriptor, 0, value.human);
            output.encodeIntElement(serialDescriptor, 1, value.ai);
            output.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            // Untyped bridge; it casts to Score before delegating.
            serialize(encoder, (Score) obj);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
