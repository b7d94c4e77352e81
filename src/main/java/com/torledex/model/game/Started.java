/*
 * Carries a single long seed as an immutable value, compared and hashed by that seed alone, with a
 * kotlinx.serialization serializer named started. Decoding gathers the seed and a one-bit presence
 * mask, and the mask-checking constructor refuses input that lacks the seed. Encoding writes the
 * seed as element 0 inside one structure. The shape matches Start field for field, but the serial
 * names differ: start versus started.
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
import unnamed.GameEventConstants;
import kotlinx.serialization.internal.LongSerializer;

public final class Started implements GameEventConstants {

    public static final Companion Companion = new Companion();
    public final long seed;

    // Used by deserialization; fails when a required field was not read.
    public Started(long seed, int seenFields) {
        // Requires bit 0; a decode that never saw seed passes 0 here, which triggers the library's
        // missing-field exception.
        if (1 != (seenFields & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.seed = seed;
    }

    /**
     * Direct constructor for code that already has a seed; no mask is involved.
     */
    public Started(long seed) {
        this.seed = seed;
    }

    public static final class Companion {
        public final KSerializer<Started> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public String toString() {
        return Hashing.concatLong("Started(seed=", this.seed, ")");
    }

    public int hashCode() {
        // Long.hashCode folds the high and low 32 bits together, which matches equals, since
        // equals compares only seed.
        return Long.hashCode(this.seed);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Started)) {
            return false;
        }
        Started started = (Started) obj;
        return this.seed == started.seed;
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer<Started> {

        public static final $serializer INSTANCE = new $serializer();
        /**
         * Initialized after INSTANCE in textual order, so the serializer reference passed in is
         * not null; the element count 1 matches the single addElement call below.
         */
        private static final SerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("started", INSTANCE, 1);

        private $serializer() {
        }

        static {
            PluginGeneratedSerialDescriptor pluginDescriptor = (PluginGeneratedSerialDescriptor) descriptor;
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
        public Started deserialize(Decoder decoder) {
            // getClass() here works as a null check on decoder.
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            boolean running = true;
            long seed = 0;
            int seenFields = 0;
            while (running) {
                int index = input.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    running = false;
                } else {
                    if (index != 0) {
                        // Any index other than 0 or -1 goes to Checks.throwUnknownField, and this
                        // path then returns null.
                        Checks.throwUnknownField(index);
                        return null;
                    }
                    seed = input.decodeLongElement(serialDescriptor, 0);
                    // Setting the mask rather than OR-ing it is enough with a single field; a
                    // repeated seed element just replaces the value.
                    seenFields = 1;
                }
            }
            input.endStructure(serialDescriptor);
            // The argument order is seed then mask, unlike SetDifficulty, whose mask comes first.
            return new Started(seed, seenFields);
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public void serialize(Encoder encoder, Started started) {
            encoder.getClass();
            started.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            output.encodeLongElement(serialDescriptor, 0, started.seed);
            output.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
