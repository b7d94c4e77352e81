/*
 * An immutable triple of sequence, timeNs and velocity, with a kotlinx.serialization serializer.
 * BridgeState keeps a list of these and serializes it through this class's $serializer. All three
 * fields are primitives, so no nested or lazily built serializers are needed. Decoding sets one
 * bit per index, and the second constructor accepts the result only when the mask reaches 7, so
 * every field is required.
 */
package com.torledex.bridge.input;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/**
 * A body velocity peak seen at GOOD quality, used for the paddle boost.
 */
public final class Peak {
    public static final Companion Companion = new Companion();
    public final long sequence;
    public final long timeNs;
    public final double velocity;

    public Peak(long sequence, long timeNs, double velocity) {
        this.sequence = sequence;
        this.timeNs = timeNs;
        this.velocity = velocity;
    }

    // Used by the serializer; each bit of seen marks a decoded field.
    public Peak(int seen, long sequence, long timeNs, double velocity) {
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, $serializer.INSTANCE.getDescriptor());
            // Never reached because the call above throws. It ends the branch so the final fields
            // need not be assigned on this path.
            throw null;
        }
        this.sequence = sequence;
        this.timeNs = timeNs;
        this.velocity = velocity;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Peak)) return false;
        Peak that = (Peak) other;
        if (this.sequence != that.sequence) return false;
        if (this.timeNs != that.timeNs) return false;
        // Double.compare makes NaN equal to NaN and 0.0 differ from -0.0, which keeps equals
        // consistent with Double.hashCode.
        if (Double.compare(this.velocity, that.velocity) != 0) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order as result * 31 + hash. For example, Peak(1, 0,
        // 0.0) gives 1, then 1 * 31 + 0 = 31, then 31 * 31 + 0 = 961.
        int result = Long.hashCode(this.sequence);
        result = result * 31 + Long.hashCode(this.timeNs);
        result = result * 31 + Double.hashCode(this.velocity);
        return result;
    }

    @Override
    public final String toString() {
        return "Peak(sequence=" + this.sequence + ", timeNs=" + this.timeNs + ", velocity=" + this.velocity + ")";
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            INSTANCE = new $serializer();
            // These names and their order set the stored keys and the indexes 0 to 2 used by
            // deserialize and serialize. All three are required.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.torledex.bridge.input.Peak", INSTANCE, 3);
            pluginDescriptor.addElement("sequence", false);
            pluginDescriptor.addElement("timeNs", false);
            pluginDescriptor.addElement("velocity", false);
            descriptor = pluginDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Given in index order, matching the descriptor.
            return new KSerializer[]{LongSerializer.INSTANCE, LongSerializer.INSTANCE, DoubleSerializer.INSTANCE};
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final Peak deserialize(Decoder decoder) {
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            int seen = 0;
            long sequence = 0L;
            long timeNs = 0L;
            double velocity = 0.0;
            boolean reading = true;
            while (reading) {
                int index = input.decodeElementIndex(desc);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        sequence = input.decodeLongElement(desc, 0);
                        seen |= 1;
                        break;
                    case 1:
                        timeNs = input.decodeLongElement(desc, 1);
                        seen |= 2;
                        break;
                    case 2:
                        velocity = input.decodeDoubleElement(desc, 2);
                        seen |= 4;
                        break;
                    default:
                        // Indexes other than 0 to 2 are rejected, so the decoder cannot supply an
                        // element this descriptor does not declare.
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(desc);
            // seen carries the decoded-field bits into the constructor's check.
            return new Peak(seen, sequence, timeNs, velocity);
        }

        public final void serialize(Encoder encoder, Peak value) {
            // Writes sequence, timeNs and velocity in index order as two longs and a double.
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            output.encodeLongElement(desc, 0, value.sequence);
            output.encodeLongElement(desc, 1, value.timeNs);
            output.encodeDoubleElement(desc, 2, value.velocity);
            output.endStructure(desc);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (Peak) value);
        }
    }

    public static final class Companion {
        /**
         * Returns the shared singleton serializer for this type.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
