/*
 * Holds three longs as an immutable value with field-by-field equality and hashing: a tick count,
 * a simulation time and an availableAt time, the last two named in nanoseconds. Its
 * kotlinx.serialization serializer uses the fully qualified class name as its serial name and maps
 * tick, simulationTimeNs and availableAtNs to element indices 0, 1 and 2. Decoding accepts the
 * three elements in any order and sets one mask bit per field. The four-argument constructor
 * refuses the result unless all three bits are present. Encoding writes the fields in index order
 * inside one structure.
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
import kotlinx.serialization.internal.LongSerializer;

public final class TickContext {
    public static final Companion Companion = new Companion();
    public final long availableAtNs;
    public final long simulationTimeNs;
    public final long tick;

    // Used by deserialization; fails when a required field was not read.
    public TickContext(long tick, long simulationTimeNs, long availableAtNs, int seenFields) {
        // 7 is binary 111, one bit per field. For example, tick and availableAtNs without
        // simulationTimeNs give seenFields 5, 5 & 7 is 5, so the missing-field exception is
        // raised.
        if (7 != (seenFields & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.tick = tick;
        this.simulationTimeNs = simulationTimeNs;
        this.availableAtNs = availableAtNs;
    }

    /**
     * Direct constructor with the same parameter order minus the mask; values are stored without
     * checks.
     */
    public TickContext(long tick, long simulationTimeNs, long availableAtNs) {
        this.tick = tick;
        this.simulationTimeNs = simulationTimeNs;
        this.availableAtNs = availableAtNs;
    }

    public String toString() {
        // Starts from Hashing.builderWithLong, given the opening text, tick and the
        // simulationTimeNs label; this method then appends the remaining fields and the closing
        // parenthesis.
        StringBuilder builder = Hashing.builderWithLong("TickContext(tick=", this.tick, ", simulationTimeNs=");
        builder.append(this.simulationTimeNs);
        builder.append(", availableAtNs=");
        builder.append(this.availableAtNs);
        builder.append(")");
        return builder.toString();
    }

    public int hashCode() {
        int result = Long.hashCode(this.tick) * 31;
        long simulationTime = this.simulationTimeNs;
        // Computes (31 * hash(tick) + hash(simulationTimeNs)) * 31 + hash(availableAtNs), where
        // the middle term is the same high-xor-low fold that Long.hashCode uses. For example, tick
        // 1, simulationTimeNs 2 and availableAtNs 3 give (31 + 2) * 31 + 3 = 1026.
        return Long.hashCode(this.availableAtNs) + ((int) ((result + ((int) (simulationTime ^ (simulationTime >>> 32)))) * 31));
    }

    public boolean equals(Object obj) {
        // Fields are compared in element order, stopping at the first difference; the identity
        // case returns true at the end.
        if (this != obj) {
            if (!(obj instanceof TickContext)) {
                return false;
            }
            TickContext tickContext = (TickContext) obj;
            if (this.tick != tickContext.tick) {
                return false;
            }
            if (this.simulationTimeNs != tickContext.simulationTimeNs) {
                return false;
            }
            return this.availableAtNs == tickContext.availableAtNs;
        }
        return true;
    }

    public static final class Companion {
        public final KSerializer<TickContext> serializer() {
            return $serializer.INSTANCE;
        }

    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer<TickContext> {

        public static final $serializer INSTANCE = new $serializer();

        /**
         * INSTANCE is declared first, so it is non-null here; 3 is the number of elements the
         * static block adds.
         */
        private static final SerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("com.torledex.model.game.TickContext", INSTANCE, 3);

        private $serializer() {
        }

        static {
            PluginGeneratedSerialDescriptor pluginDescriptor = (PluginGeneratedSerialDescriptor) descriptor;
            pluginDescriptor.addElement("tick", false);
            pluginDescriptor.addElement("simulationTimeNs", false);
            pluginDescriptor.addElement("availableAtNs", false);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            LongSerializer longSerializer = LongSerializer.INSTANCE;
            // One shared LongSerializer serves all three indices, in the same order as the
            // descriptor's elements.
            return new KSerializer[]{longSerializer, longSerializer, longSerializer};
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public TickContext deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            boolean running = true;
            int seenFields = 0;
            // These zeros are placeholders; a field left at zero because it was absent is caught
            // by the mask check, not by its value.
            long availableAtNs = 0;
            long simulationTimeNs = 0;
            long tick = 0;
            while (running) {
                int index = input.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    running = false;
                } else if (index == 0) {
                    tick = input.decodeLongElement(serialDescriptor, 0);
                    seenFields |= 1;
                } else if (index == 1) {
                    simulationTimeNs = input.decodeLongElement(serialDescriptor, 1);
                    seenFields |= 2;
                } else {
                    // Past indices 0 and 1, only 2 is known; any other index except -1 goes to
                    // Checks.throwUnknownField.
                    if (index != 2) {
                        Checks.throwUnknownField(index);
                        return null;
                    }
                    availableAtNs = input.decodeLongElement(serialDescriptor, 2);
                    seenFields |= 4;
                }
            }
            input.endStructure(serialDescriptor);
            return new TickContext(tick, simulationTimeNs, availableAtNs, seenFields);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public void serialize(Encoder encoder, TickContext self) {
            encoder.getClass();
            self.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            output.encodeLongElement(serialDescriptor, 0, self.tick);
            output.encodeLongElement(serialDescriptor, 1, self.simulationTimeNs);
            output.encodeLongElement(serialDescriptor, 2, self.availableAtNs);
            output.endStructure(serialDescriptor);
        }
    }
}
