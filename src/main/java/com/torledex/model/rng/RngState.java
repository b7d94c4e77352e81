/*
 * RngState wraps the single long state of the engine's random generator so it can be saved and
 * restored through kotlinx.serialization. Its nested $serializer writes that long as the one
 * required element. On input, it reads the element into a local and flags it in a bit mask. The
 * checking constructor then throws if the element was absent, so a missing state never turns
 * silently into 0. Instances compare and hash by the long alone.
 */
package com.torledex.model.rng;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/**
 * Saved state of the engine random generator.
 */
public final class RngState {
    public static final Companion Companion = new Companion();
    public final long state;

    // Used by the serializer; a field whose bit is unset in the seen mask was absent from the input.
    public RngState(int seen0, long state) {
        // Bit 1 marks state as read; an input with no state element gives seen0 0 and throws
        // MissingFieldException.
        if (1 != (seen0 & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.state = state;
    }

    public RngState(long state) {
        this.state = state;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RngState)) {
            return false;
        }
        RngState that = (RngState) other;
        // The raw long values are compared directly, so two saved generators are equal only when
        // their states match bit for bit.
        return this.state == that.state;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode folds the two halves as (int)(state ^ (state >>> 32)), so 1 and 1L << 32
        // both hash to 1.
        int result = Long.hashCode(this.state);
        return result;
    }

    @Override
    public final String toString() {
        return "RngState(state=" + this.state + ")";
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor generated =
                    new PluginGeneratedSerialDescriptor("com.torledex.model.rng.RngState", serializer, 1);
            generated.addElement("state", false);
            descriptor = generated;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{
                    LongSerializer.INSTANCE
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
        public final RngState deserialize(Decoder decoder) {
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            int seen0 = 0;
            long state = 0L;
            boolean reading = true;
            while (reading) {
                int index = input.decodeElementIndex(desc);
                switch (index) {
                    // -1 ends the loop, index 0 reads the long and sets bit 1, and any other index
                    // throws UnknownFieldException.
                    case -1 -> reading = false;
                    case 0 -> {
                        state = input.decodeLongElement(desc, 0);
                        seen0 |= 1;
                    }
                    default -> throw new UnknownFieldException(index);
                }
            }
            input.endStructure(desc);
            return new RngState(seen0, state);
        }

        public final void serialize(Encoder encoder, RngState value) {
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            // state has no default, so it is written on every call.
            output.encodeLongElement(desc, 0, value.state);
            output.endStructure(desc);
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            // Untyped entry point; a value that is not an RngState fails the cast with
            // ClassCastException.
            serialize(encoder, (RngState) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            // Every call returns the same shared serializer instance.
            return $serializer.INSTANCE;
        }
    }
}
