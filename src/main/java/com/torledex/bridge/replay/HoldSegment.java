/*
 * Declares a value type with no fields and a serializer for it; every instance is equal to every
 * other, hashes to 0, and is written as an empty structure named after the full class. Reading
 * checks that the first element index is -1.
 */
package com.torledex.bridge.replay;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import unnamed.Checks;

/** An entry of the report's list; the code reads no field of it. */
public final class HoldSegment {
    public static final Companion Companion = new Companion();

    @Override
    public final boolean equals(Object other) {
        // Equality depends only on type, since there is no state to compare.
        return other instanceof HoldSegment;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return "HoldSegment()";
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        /**
         * The descriptor has no elements, which is why both serializer arrays returned below are
         * empty.
         */
        private static final SerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("com.torledex.bridge.replay.HoldSegment", INSTANCE, 0);

        @Override
        public final KSerializer[] childSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final HoldSegment deserialize(Decoder decoder) {
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // A single index read suffices for a structure with no elements; any index other than
            // -1 goes to Checks.throwUnknownField.
            int index = input.decodeElementIndex(descriptor);
            if (index != -1) {
                Checks.throwUnknownField(index);
            }
            input.endStructure(descriptor);
            return new HoldSegment();
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            // Nothing of the value is encoded; the structure is opened and closed at once.
            encoder.beginStructure(descriptor).endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            // Hands out the one serializer instance held in INSTANCE.
            return $serializer.INSTANCE;
        }
    }
}
