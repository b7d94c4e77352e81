/*
 * Immutable state of the paddle filter: two doubles for position and target, the last frame, a
 * list of Peak entries, and the last observation sequence. It comes with a kotlinx.serialization
 * serializer that writes the five fields in index order and reads them in any order. Decoding sets
 * one bit per index, and the second constructor accepts the result only when the mask reaches 31
 * (binary 11111), so every field is required. CoordinatorSnapshot holds one as its bridge field
 * and encodes it through this class's $serializer.
 */
package com.torledex.bridge.input;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/**
 * Snapshot of the paddle filter: position, target, last frame, recent peaks.
 */
public final class BridgeState {
    public static final Companion Companion = new Companion();
    /**
     * Only index 3, peaks, needs a built serializer: an ArrayListSerializer of Peak, created
     * lazily once. Decoded peaks therefore arrive as an ArrayList in input order.
     */
    public static final Lazy[] $childSerializers = new Lazy[]{null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(Peak.$serializer.INSTANCE)), null};
    public final double position;
    public final double target;
    public final long lastFrame;
    /**
     * This is a raw List whose elements the serializer expects to be Peak. It must be non-null
     * because hashCode dereferences it.
     */
    public final List peaks;
    public final long lastObservationSequence;

    /**
     * Values are stored as given, and the peaks list is not copied.
     */
    public BridgeState(double position, double target, long lastFrame, List peaks, long lastObservationSequence) {
        this.position = position;
        this.target = target;
        this.lastFrame = lastFrame;
        this.peaks = peaks;
        this.lastObservationSequence = lastObservationSequence;
    }

    // Used by the serializer; each bit of seen marks a decoded field.
    public BridgeState(int seen, double position, double target, long lastFrame, List peaks, long lastObservationSequence) {
        // 31 is 2^5 - 1, one bit per field. For example, input that lacks lastObservationSequence
        // (bit 16) leaves seen at 15, and a MissingFieldException is thrown.
        if (31 != (seen & 31)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 31, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.position = position;
        this.target = target;
        this.lastFrame = lastFrame;
        this.peaks = peaks;
        this.lastObservationSequence = lastObservationSequence;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BridgeState)) return false;
        BridgeState that = (BridgeState) other;
        // Double.compare is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0. This
        // matches Double.hashCode, which == would not.
        if (Double.compare(this.position, that.position) != 0) return false;
        if (Double.compare(this.target, that.target) != 0) return false;
        if (this.lastFrame != that.lastFrame) return false;
        if (!Intrinsics.areEqual(this.peaks, that.peaks)) return false;
        if (this.lastObservationSequence != that.lastObservationSequence) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order as result * 31 + hash. The doubles hash through
        // their bit patterns, consistent with the comparison in equals.
        int result = Double.hashCode(this.position);
        result = result * 31 + Double.hashCode(this.target);
        result = result * 31 + Long.hashCode(this.lastFrame);
        result = result * 31 + this.peaks.hashCode();
        result = result * 31 + Long.hashCode(this.lastObservationSequence);
        return result;
    }

    @Override
    public final String toString() {
        return "BridgeState(position=" + this.position + ", target=" + this.target + ", lastFrame=" + this.lastFrame + ", peaks=" + this.peaks + ", lastObservationSequence=" + this.lastObservationSequence + ")";
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            INSTANCE = new $serializer();
            // The names and order set the stored keys and the indexes that deserialize and
            // serialize switch on. All five elements are required.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.torledex.bridge.input.BridgeState", INSTANCE, 5);
            pluginDescriptor.addElement("position", false);
            pluginDescriptor.addElement("target", false);
            pluginDescriptor.addElement("lastFrame", false);
            pluginDescriptor.addElement("peaks", false);
            pluginDescriptor.addElement("lastObservationSequence", false);
            descriptor = pluginDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Given in index order; peaks uses the shared lazily built list serializer.
            return new KSerializer[]{DoubleSerializer.INSTANCE, DoubleSerializer.INSTANCE, LongSerializer.INSTANCE, (KSerializer) $childSerializers[3].getValue(), LongSerializer.INSTANCE};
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
        public final BridgeState deserialize(Decoder decoder) {
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            int seen = 0;
            double position = 0.0;
            double target = 0.0;
            long lastFrame = 0L;
            List peaks = null;
            long lastObservationSequence = 0L;
            boolean reading = true;
            while (reading) {
                int index = input.decodeElementIndex(desc);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        position = input.decodeDoubleElement(desc, 0);
                        seen |= 1;
                        break;
                    case 1:
                        target = input.decodeDoubleElement(desc, 1);
                        seen |= 2;
                        break;
                    case 2:
                        lastFrame = input.decodeLongElement(desc, 2);
                        seen |= 4;
                        break;
                    case 3:
                        // The list decoded so far (null at first) is passed as the previous value
                        // for a repeated peaks element.
                        peaks = (List) input.decodeSerializableElement(desc, 3, (KSerializer) $childSerializers[3].getValue(), peaks);
                        seen |= 8;
                        break;
                    case 4:
                        lastObservationSequence = input.decodeLongElement(desc, 4);
                        seen |= 16;
                        break;
                    default:
                        // Indexes outside 0 to 4 are rejected, so the decoder cannot supply an
                        // element this descriptor does not declare.
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(desc);
            return new BridgeState(seen, position, target, lastFrame, peaks, lastObservationSequence);
        }

        /**
         * Writes the five fields in index order. peaks is encoded element by element through the
         * Peak serializer.
         */
        public final void serialize(Encoder encoder, BridgeState value) {
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            output.encodeDoubleElement(desc, 0, value.position);
            output.encodeDoubleElement(desc, 1, value.target);
            output.encodeLongElement(desc, 2, value.lastFrame);
            output.encodeSerializableElement(desc, 3, (KSerializer) $childSerializers[3].getValue(), value.peaks);
            output.encodeLongElement(desc, 4, value.lastObservationSequence);
            output.endStructure(desc);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (BridgeState) value);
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
