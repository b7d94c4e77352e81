/*
 * Holds a single int level as an immutable value with value-based equality, and carries a
 * kotlinx.serialization serializer for it. The nested $serializer describes one required element
 * and writes it with encodeIntElement. When reading, it collects that element into a local plus a
 * bit mask, then calls the mask-checking constructor. Companion.serializer hands out that same
 * singleton, so callers get one shared instance and descriptor.
 */
package com.torledex.model.game;

import unnamed.Checks;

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

public final class SetDifficulty implements GameCommands {

    public static final Companion Companion = new Companion();
    public final int level;

    // Used by deserialization; fails when a required field was not read.
    public SetDifficulty(int seenFields, int level) {
        // Bit 0 marks level as read. For example, input with no level leaves seenFields at 0, 0 &
        // 1 is 0, and the library's missing-field exception is raised before any field is set.
        if (1 != (seenFields & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.level = level;
    }

    /**
     * Plain constructor for building a value in code; it skips the mask check.
     */
    public SetDifficulty(int level) {
        this.level = level;
    }

    public static final class Companion {
        public final KSerializer<SetDifficulty> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public String toString() {
        return "SetDifficulty(level=" + this.level + ")";
    }

    public int hashCode() {
        return Integer.hashCode(this.level);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetDifficulty)) {
            return false;
        }
        SetDifficulty setDifficulty = (SetDifficulty) obj;
        return this.level == setDifficulty.level;
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer<SetDifficulty> {

        /**
         * INSTANCE is declared before descriptor, so it is already assigned when the descriptor
         * constructor receives it; swapping the two lines would pass null.
         */
        public static final $serializer INSTANCE = new $serializer();
        /**
         * The serial name is setDifficulty, not the class name, so encoded data uses that name; 1
         * is the element count the static block fills.
         */
        private static final SerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("setDifficulty", INSTANCE, 1);

        private $serializer() {
        }

        static {
            PluginGeneratedSerialDescriptor pluginDescriptor = (PluginGeneratedSerialDescriptor) descriptor;
            // false marks level as not optional, which matches the required-field check in the
            // constructor.
            pluginDescriptor.addElement("level", false);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{IntSerializer.INSTANCE};
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public SetDifficulty deserialize(Decoder decoder) {
            // Calling getClass() on a null decoder throws NullPointerException, so this line acts
            // as a null check.
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            boolean running = true;
            int level = 0;
            int seenFields = 0;
            while (running) {
                // decodeElementIndex returns -1 when the structure has no more elements, which
                // ends the loop; any index other than 0 is treated as unknown.
                int index = input.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    running = false;
                } else {
                    if (index != 0) {
                        Checks.throwUnknownField(index);
                        return null;
                    }
                    level = input.decodeIntElement(serialDescriptor, 0);
                    // A repeated level element simply overwrites the earlier value, and the mask
                    // stays 1.
                    seenFields = 1;
                }
            }
            input.endStructure(serialDescriptor);
            return new SetDifficulty(seenFields, level);
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public void serialize(Encoder encoder, SetDifficulty setDifficulty) {
            encoder.getClass();
            setDifficulty.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            output.encodeIntElement(serialDescriptor, 0, setDifficulty.level);
            output.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
