/*
 * Wraps a single long seed as an immutable value whose equality and hash depend only on that seed,
 * serialized under the name start. The nested $serializer writes the seed as element 0. When
 * reading, it tracks whether the seed appeared in a one-bit mask passed to the checking
 * constructor. Companion.serializer returns that singleton serializer.
 */
package com.torledex.model.game;

import unnamed.Checks;
import unnamed.Hashing;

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
import kotlinx.serialization.internal.LongSerializer;

public final class Start implements GameCommands {

    public static final Companion Companion = new Companion();
    public final long seed;

    // Used by deserialization; fails when a required field was not read.
    public Start(long seed, int seenFields) {
        // Without a seed element the mask stays 0, 0 & 1 is 0, and the library's missing-field
        // exception is raised instead of building a Start with seed 0.
        if (1 != (seenFields & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.seed = seed;
    }

    /**
     * Plain constructor for code; the seed is stored without any check.
     */
    public Start(long seed) {
        this.seed = seed;
    }

    public static final class Companion {
        public final KSerializer<Start> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public String toString() {
        // The text is produced by Hashing.concatLong from the opening text, the seed and the
        // closing parenthesis.
        return Hashing.concatLong("Start(seed=", this.seed, ")");
    }

    public int hashCode() {
        return Long.hashCode(this.seed);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Start)) {
            return false;
        }
        Start start = (Start) obj;
        return this.seed == start.seed;
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer<Start> {

        public static final $serializer INSTANCE = new $serializer();
        /**
         * Declared after INSTANCE, so the descriptor gets the already-created serializer; the
         * serial name start is what encoded data carries.
         */
        private static final SerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("start", INSTANCE, 1);

        private $serializer() {
        }

        static {
            PluginGeneratedSerialDescriptor pluginDescriptor = (PluginGeneratedSerialDescriptor) descriptor;
            // Registers seed as required element 0.
            pluginDescriptor.addElement("seed", false);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{LongSerializer.INSTANCE};
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public Start deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            boolean running = true;
            // Zero is only a placeholder; the constructor rejects the result unless seenFields
            // shows the seed was actually read.
            long seed = 0;
            int seenFields = 0;
            while (running) {
                // -1 ends the loop; only index 0 is known, and any other index is handed to
                // Checks.throwUnknownField.
                int index = input.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    running = false;
                } else {
                    if (index != 0) {
                        Checks.throwUnknownField(index);
                        return null;
                    }
                    seed = input.decodeLongElement(serialDescriptor, 0);
                    seenFields = 1;
                }
            }
            input.endStructure(serialDescriptor);
            return new Start(seed, seenFields);
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public void serialize(Encoder encoder, Start start) {
            encoder.getClass();
            // getClass() on each argument throws NullPointerException for a null encoder or value
            // before anything is written.
            start.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            // Writes the full 64-bit seed; the LongSerializer in childSerializers matches this
            // element.
            output.encodeLongElement(serialDescriptor, 0, start.seed);
            output.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
