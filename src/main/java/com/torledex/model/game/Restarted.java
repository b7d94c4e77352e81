/*
 * Event reporting a restart together with its long seed, encoded as a one-element structure named
 * "restarted". Companion.serializer returns the sole $serializer. That serializer writes the seed
 * at index 0 and, when decoding, reads it back. The checked constructor then rejects any decode in
 * which index 0 was absent.
 */
package com.torledex.model.game;

import unnamed.Checks;
import unnamed.StringUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.GameEventConstants;
import kotlinx.serialization.encoding.CompositeDecoder;

/**
 * Event that reports a restart with its seed. Intrinsics and hash depend on the seed alone.
 */
public final class Restarted implements GameEventConstants {
    public static final Companion Companion = new Companion();
    public final long seed;

    // Used by the serializer; seenFields is the bitmask of decoded properties.
    public Restarted(long seed, int seenFields) {
        // Bit 1 stands for the seed, the only field. If the decoder never produced index 0,
        // seenFields stays 0, and 0 & 1 is 0, so a missing-field error is thrown before any
        // assignment.
        if (1 != (seenFields & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.seed = seed;
    }

    /**
     * Unchecked constructor for direct use. A call with a long plus an int argument resolves to
     * the checked overload above instead.
     */
    public Restarted(long seed) {
        this.seed = seed;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Restarted)) {
            return false;
        }
        return this.seed == ((Restarted) obj).seed;
    }

    @Override
    public final int hashCode() {
        // The high half of the seed is XORed into the low half. Seed 7 hashes to 7, and seed -1
        // hashes to 0 just like seed 0; that is permitted, because equal seeds still give equal
        // hashes.
        return Long.hashCode(this.seed);
    }

    @Override
    public final String toString() {
        return StringUtils.concat("Restarted(seed=", this.seed, ")");
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Sets the serial name "restarted" with one required element, seed, at index 0.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("restarted", INSTANCE, 1);
            pluginDescriptor.addElement("seed", false);
            descriptor = pluginDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Entry 0 corresponds to the descriptor's only index.
            return new KSerializer[]{LongSerializer.INSTANCE};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, Restarted value) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            output.encodeLongElement(serialDescriptor, 0, value.seed);
            output.endStructure(serialDescriptor);
        }

        @Override
        public final Restarted deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            // The 0 here is only a placeholder. The seenFields check in the constructor stops it
            // from appearing in a result unless index 0 was actually decoded.
            long seed = 0;
            boolean reading = true;
            int seenFields = 0;
            while (reading) {
                // The decoder returns -1 once no elements remain. A repeated index 0 overwrites
                // the earlier seed.
                int index = input.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else {
                    // Indexes other than 0 are passed to Checks.throwUnknownField, and the method
                    // returns no Restarted.
                    if (index != 0) {
                        Checks.throwUnknownField(index);
                        return null;
                    }
                    seed = input.decodeLongElement(serialDescriptor, 0);
                    seenFields |= 1;
                }
            }
            // Runs after the loop has seen -1 and closes the structure begun above.
            input.endStructure(serialDescriptor);
            return new Restarted(seed, seenFields);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            // Untyped entry point; it casts to Restarted before delegating.
            serialize(encoder, (Restarted) obj);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
