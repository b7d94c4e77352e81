/*
 * Command carrying a single long seed, encoded as a one-element structure named "restart".
 * Companion.serializer returns the lone $serializer. serialize writes the seed at index 0, and
 * deserialize reads it back. The two-argument constructor then refuses the result if index 0 never
 * arrived.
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
import unnamed.GameCommands;
import kotlinx.serialization.encoding.CompositeDecoder;

/**
 * Command that carries the seed to restart with. Intrinsics and hash depend on the seed alone.
 */
public final class Restart implements GameCommands {
    public static final Companion Companion = new Companion();
    public final long seed;

    // Used by the serializer; seenFields is the bitmask of decoded properties.
    public Restart(long seed, int seenFields) {
        // Only bit 1, the seed, is tracked. A decode that never saw index 0 leaves seenFields at
        // 0, and 0 & 1 is 0, so the library throws a missing-field error.
        if (1 != (seenFields & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.seed = seed;
    }

    /**
     * Plain constructor for direct use. Because seenFields follows seed in the other overload,
     * passing a long and an int selects the checked form instead.
     */
    public Restart(long seed) {
        this.seed = seed;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Restart)) {
            return false;
        }
        return this.seed == ((Restart) obj).seed;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode folds the high 32 bits into the low ones. Seed 5 gives 5, while seed -1
        // gives 0, the same as seed 0; equals allows this, since only equal seeds need equal
        // hashes.
        return Long.hashCode(this.seed);
    }

    @Override
    public final String toString() {
        return StringUtils.concat("Restart(seed=", this.seed, ")");
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Sets the serial name "restart" with one required element, seed, at index 0.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("restart", INSTANCE, 1);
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
            // The single entry matches descriptor index 0.
            return new KSerializer[]{LongSerializer.INSTANCE};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, Restart value) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            output.encodeLongElement(serialDescriptor, 0, value.seed);
            output.endStructure(serialDescriptor);
        }

        @Override
        public final Restart deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            // seed starts at 0, but that value can reach a Restart only after index 0 has been
            // read, because the constructor checks seenFields.
            long seed = 0;
            boolean reading = true;
            int seenFields = 0;
            while (reading) {
                // A return of -1 ends the loop. If index 0 appears more than once, the last value
                // read wins.
                int index = input.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else {
                    // Any index other than 0 goes to Checks.throwUnknownField, and no Restart is
                    // returned.
                    if (index != 0) {
                        Checks.throwUnknownField(index);
                        return null;
                    }
                    seed = input.decodeLongElement(serialDescriptor, 0);
                    seenFields |= 1;
                }
            }
            // Reached only once -1 stops the loop; it closes what beginStructure opened.
            input.endStructure(serialDescriptor);
            return new Restart(seed, seenFields);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            // Bridges the untyped interface method by casting to Restart before delegating.
            serialize(encoder, (Restart) obj);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
