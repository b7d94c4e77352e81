/*
 * Holds one immutable record of five longs, an int and two lists, and converts it to and from
 * kotlinx.serialization formats. The nested $serializer singleton describes the eight elements in
 * a fixed index order. Its deserialize reads elements in whatever order the decoder yields them
 * and sets one bit in a mask for each. The constructor then rejects the record unless all eight
 * bits are set, while serialize writes all eight elements in index order. The two list elements
 * share the lazily built serializers in $childSerializers, which childSerializers, deserialize and
 * serialize all read.
 */
package com.torledex.bridge.replay;

import unnamed.Checks;
import unnamed.DefaultProvider;

import kotlin.LazyKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.LongSerializer;

public final class LossInterval {
    public final long startNs;
    public final long endNs;
    public final long durationNs;
    public final long startSequence;
    public final long endSequence;
    public final int samples;
    /**
     * A raw List with no element type. Its element handling comes from the serializer at
     * $childSerializers[6], and reasons likewise uses index 7.
     */
    public final List qualities;
    public final List reasons;
    public static final Companion Companion = new Companion();
    // Only the list fields need their own serializers; they are created lazily.
    public static final Lazy[] $childSerializers = new Lazy[]{
            null, // startNs
            null, // endNs
            null, // durationNs
            null, // startSequence
            null, // endSequence
            null, // samples
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DefaultProvider(11)),
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DefaultProvider(12))
    };

    /**
     * seenMask carries bit i for descriptor element i. For example, a decoded input that lacks
     * only reasons gives 0x7f = 127, which is not 255, so construction fails. Bits above the low
     * eight are masked off and ignored.
     */
    public LossInterval(int seenMask, long startNs, long endNs, long durationNs, long startSequence, long endSequence, int samples, List qualities, List reasons) {
        // All eight fields are required; a missing bit means the input lacked that field.
        if (255 != (seenMask & 0xff)) {
            // kotlinx.serialization throws MissingFieldException here, naming the descriptor
            // elements whose bits are absent from seenMask.
            PluginExceptionsKt.throwMissingFieldException(seenMask, 255, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.startNs = startNs;
        this.endNs = endNs;
        this.durationNs = durationNs;
        this.startSequence = startSequence;
        this.endSequence = endSequence;
        this.samples = samples;
        this.qualities = qualities;
        this.reasons = reasons;
    }

    /**
     * Returns the same $serializer singleton each time, so every caller shares one descriptor.
     */
    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("LossInterval(startNs=");
        builder.append(startNs);
        builder.append(", endNs=");
        builder.append(endNs);
        builder.append(", durationNs=");
        builder.append(durationNs);
        builder.append(", startSequence=");
        builder.append(startSequence);
        builder.append(", endSequence=");
        builder.append(endSequence);
        builder.append(", samples=");
        builder.append(samples);
        builder.append(", qualities=");
        builder.append(qualities);
        builder.append(", reasons=");
        builder.append(reasons);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, wrapping on int overflow. Both
        // lists are dereferenced without a null check, so they are expected to be non-null.
        int result = Long.hashCode(startNs);
        result = result * 31 + Long.hashCode(endNs);
        result = result * 31 + Long.hashCode(durationNs);
        result = result * 31 + Long.hashCode(startSequence);
        result = result * 31 + Long.hashCode(endSequence);
        result = result * 31 + Integer.hashCode(samples);
        result = result * 31 + qualities.hashCode();
        return result * 31 + reasons.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        // Compares primitives with != and the lists with Intrinsics.areEqual, a null-safe equals.
        // Two lists with equal elements in the same order therefore match even if they are
        // different objects.
        if (this != other) {
            if (!(other instanceof LossInterval)) {
                return false;
            } else {
                LossInterval interval = (LossInterval) other;
                if (startNs != interval.startNs) {
                    return false;
                } else if (endNs != interval.endNs) {
                    return false;
                } else if (durationNs != interval.durationNs) {
                    return false;
                } else if (startSequence != interval.startSequence) {
                    return false;
                } else if (endSequence != interval.endSequence) {
                    return false;
                } else if (samples != interval.samples) {
                    return false;
                } else if (!Intrinsics.areEqual(qualities, interval.qualities)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(reasons, interval.reasons);
                }
            }
        } else {
            return true;
        }
    }

    @Deprecated
    public static final class $serializer implements kotlinx.serialization.internal.GeneratedSerializer {
        private static final SerialDescriptor descriptor;
        /**
         * Static fields and blocks run in textual order, so INSTANCE is already built when the
         * static block below passes it to the descriptor.
         */
        public static final LossInterval.$serializer INSTANCE = new LossInterval.$serializer();

        private $serializer() {
        }

        static {
            // Declares eight elements. Each false marks an element as not optional, which matches
            // the full 255 mask the constructor demands.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.torledex.bridge.replay.LossInterval", INSTANCE, 8);
            pluginDescriptor.addElement("startNs", false);
            pluginDescriptor.addElement("endNs", false);
            pluginDescriptor.addElement("durationNs", false);
            pluginDescriptor.addElement("startSequence", false);
            pluginDescriptor.addElement("endSequence", false);
            pluginDescriptor.addElement("samples", false);
            pluginDescriptor.addElement("qualities", false);
            pluginDescriptor.addElement("reasons", false);
            descriptor = pluginDescriptor;
        }

        @Override
        public KSerializer[] childSerializers() {
            Lazy[] childSerializers = $childSerializers;
            // Array positions must match the descriptor indices 0 to 7. Index 5 is the only Int,
            // and indices 6 and 7 force the lazy list serializers.
            KSerializer[] serializers = new KSerializer[8];
            serializers[0] = LongSerializer.INSTANCE;
            serializers[1] = LongSerializer.INSTANCE;
            serializers[2] = LongSerializer.INSTANCE;
            serializers[3] = LongSerializer.INSTANCE;
            serializers[4] = LongSerializer.INSTANCE;
            serializers[5] = IntSerializer.INSTANCE;
            serializers[6] = (KSerializer) childSerializers[6].getValue();
            serializers[7] = (KSerializer) childSerializers[7].getValue();
            return serializers;
        }

        @Override
        public LossInterval deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            Lazy[] childSerializers = $childSerializers;
            // Start values are placeholders. An element that never arrives leaves its bit clear,
            // so the constructor throws before any default is used.
            long startNs = 0L;
            long endNs = 0L;
            long durationNs = 0L;
            long startSequence = 0L;
            long endSequence = 0L;
            List qualities = null;
            List reasons = null;
            int seenMask = 0;
            int samples = 0;
            boolean reading = true;
            // Loops until the decoder signals the end, accepting elements in any order. A repeated
            // element overwrites the earlier value, and ORing its bit again leaves the mask
            // unchanged.
            while (reading) {
                int index = composite.decodeElementIndex(descriptor);
                switch (index) {
                    // -1 is CompositeDecoder.DECODE_DONE, the decoder's signal that no more
                    // elements remain.
                    case -1:
                        reading = false;
                        continue;
                    case 0:
                        startNs = composite.decodeLongElement(descriptor, 0);
                        seenMask |= 1;
                        continue;
                    case 1:
                        endNs = composite.decodeLongElement(descriptor, 1);
                        seenMask |= 2;
                        continue;
                    case 2:
                        durationNs = composite.decodeLongElement(descriptor, 2);
                        seenMask |= 4;
                        continue;
                    case 3:
                        startSequence = composite.decodeLongElement(descriptor, 3);
                        seenMask |= 8;
                        continue;
                    case 4:
                        endSequence = composite.decodeLongElement(descriptor, 4);
                        seenMask |= 0x10;
                        continue;
                    case 5:
                        samples = composite.decodeIntElement(descriptor, 5);
                        seenMask |= 0x20;
                        continue;
                    case 6:
                        // The current value is passed as the previous value, so a format may merge
                        // a repeated qualities element into it rather than replace it.
                        qualities = (List) composite.decodeSerializableElement(descriptor, 6, (KSerializer) childSerializers[6].getValue(), qualities);
                        seenMask |= 0x40;
                        continue;
                    case 7:
                        reasons = (List) composite.decodeSerializableElement(descriptor, 7, (KSerializer) childSerializers[7].getValue(), reasons);
                        seenMask |= 0x80;
                        continue;
                    default:
                        // Reached for any index outside 0 to 7 that is not DECODE_DONE.
                        Checks.throwUnknownField(index);
                        return null;
                }
            }

            // The structure is closed before construction, so a missing-field failure is raised
            // only after the whole input has been consumed.
            composite.endStructure(descriptor);
            // All values pass to the constructor together with seenMask, which runs the all-fields
            // check.
            return new LossInterval(seenMask, startNs, endNs, durationNs, startSequence, endSequence, samples, qualities, reasons);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public void serialize(Encoder encoder, LossInterval interval) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            Lazy[] childSerializers = $childSerializers;
            composite.encodeLongElement(descriptor, 0, interval.startNs);
            composite.encodeLongElement(descriptor, 1, interval.endNs);
            composite.encodeLongElement(descriptor, 2, interval.durationNs);
            composite.encodeLongElement(descriptor, 3, interval.startSequence);
            composite.encodeLongElement(descriptor, 4, interval.endSequence);
            composite.encodeIntElement(descriptor, 5, interval.samples);
            // Uses the same lazy list serializers as deserialize, so both directions agree on the
            // list encoding.
            composite.encodeSerializableElement(descriptor, 6, (KSerializer) childSerializers[6].getValue(), interval.qualities);
            composite.encodeSerializableElement(descriptor, 7, (KSerializer) childSerializers[7].getValue(), interval.reasons);
            composite.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // LossInterval has no type parameters, so no serializers are needed here.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Generic entry point that casts and delegates; a value that is not a LossInterval
            // fails with ClassCastException.
            serialize(encoder, (LossInterval) value);
        }
    }
}
