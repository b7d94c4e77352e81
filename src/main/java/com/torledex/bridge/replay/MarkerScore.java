/*
 * Holds one immutable scoring record of nineteen values and converts it to and from
 * kotlinx.serialization formats. The record holds ints, longs, three non-null strings and eight
 * nullable Doubles. The nested $serializer singleton fixes the element indices 0 to 18. Its
 * deserialize decodes elements in whatever order the decoder yields them, setting one bit per
 * element in a mask. The constructor throws unless all nineteen bits are present. serialize writes
 * every element in index order, writing explicit nulls for absent Doubles, so a round trip always
 * supplies a full mask.
 */
package com.torledex.bridge.replay;

import unnamed.Checks;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class MarkerScore {
    public final int markerId;
    public final String kind;
    public final long sequence;
    public final long availableAtNs;
    /**
     * The eight Double fields may be null. Null is a real value that still counts as present in
     * the mask, so a field sent as null differs from a field that is missing.
     */
    public final Double knownNormalized;
    public final Double knownMeters;
    public final Double uncertaintyMeters;
    /**
     * kind, note and status are plain Strings that hashCode dereferences directly, so they are
     * expected to be non-null.
     */
    public final String note;
    public final long windowStartNs;
    public final long windowEndNs;
    public final int sampleCount;
    public final int validCount;
    public final int invalidCount;
    public final String status;
    public final Double meanErrorRaw;
    public final Double meanAbsErrorRaw;
    public final Double maxAbsErrorRaw;
    public final Double meanAbsErrorClamped;
    public final Double maxAbsErrorClamped;
    public static final Companion Companion = new Companion();

    /**
     * 524287 is 0x7ffff, the low nineteen bits, one per element. For example, an input lacking
     * only note (bit 0x80) yields 0x7ff7f, which fails the comparison and throws.
     */
    public MarkerScore(int seenMask, int markerId, String kind, long sequence, long availableAtNs, Double knownNormalized, Double knownMeters, Double uncertaintyMeters, String note, long windowStartNs, long windowEndNs, int sampleCount, int validCount, int invalidCount, String status, Double meanErrorRaw, Double meanAbsErrorRaw, Double maxAbsErrorRaw, Double meanAbsErrorClamped, Double maxAbsErrorClamped) {
        // All nineteen fields are required; a missing bit means the input lacked that field.
        if (524287 != (seenMask & 0x7ffff)) {
            // kotlinx.serialization throws MissingFieldException here, naming each element whose
            // bit is absent from seenMask.
            PluginExceptionsKt.throwMissingFieldException(seenMask, 524287, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.markerId = markerId;
        this.kind = kind;
        this.sequence = sequence;
        this.availableAtNs = availableAtNs;
        this.knownNormalized = knownNormalized;
        this.knownMeters = knownMeters;
        this.uncertaintyMeters = uncertaintyMeters;
        this.note = note;
        this.windowStartNs = windowStartNs;
        this.windowEndNs = windowEndNs;
        this.sampleCount = sampleCount;
        this.validCount = validCount;
        this.invalidCount = invalidCount;
        this.status = status;
        this.meanErrorRaw = meanErrorRaw;
        this.meanAbsErrorRaw = meanAbsErrorRaw;
        this.maxAbsErrorRaw = maxAbsErrorRaw;
        this.meanAbsErrorClamped = meanAbsErrorClamped;
        this.maxAbsErrorClamped = maxAbsErrorClamped;
    }

    /**
     * Returns the shared $serializer singleton.
     */
    public static final class Companion {
        public final KSerializer serializer() {
            return MarkerScore.$serializer.INSTANCE;
        }
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("MarkerScore(markerId=");
        builder.append(markerId);
        builder.append(", kind=");
        builder.append(kind);
        builder.append(", sequence=");
        builder.append(sequence);
        builder.append(", availableAtNs=");
        builder.append(availableAtNs);
        builder.append(", knownNormalized=");
        builder.append(knownNormalized);
        builder.append(", knownMeters=");
        builder.append(knownMeters);
        builder.append(", uncertaintyMeters=");
        builder.append(uncertaintyMeters);
        builder.append(", note=");
        builder.append(note);
        builder.append(", windowStartNs=");
        builder.append(windowStartNs);
        builder.append(", windowEndNs=");
        builder.append(windowEndNs);
        builder.append(", sampleCount=");
        builder.append(sampleCount);
        builder.append(", validCount=");
        builder.append(validCount);
        builder.append(", invalidCount=");
        builder.append(invalidCount);
        builder.append(", status=");
        builder.append(status);
        builder.append(", meanErrorRaw=");
        builder.append(meanErrorRaw);
        builder.append(", meanAbsErrorRaw=");
        builder.append(meanAbsErrorRaw);
        builder.append(", maxAbsErrorRaw=");
        builder.append(maxAbsErrorRaw);
        builder.append(", meanAbsErrorClamped=");
        builder.append(meanAbsErrorClamped);
        builder.append(", maxAbsErrorClamped=");
        builder.append(maxAbsErrorClamped);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public int hashCode() {
        // Combines the fields in declaration order with multiplier 31, wrapping on overflow. A
        // null Double contributes 0, while kind, note and status are hashed directly.
        int result = Integer.hashCode(markerId);
        result = result * 31 + kind.hashCode();
        result = result * 31 + Long.hashCode(sequence);
        result = result * 31 + Long.hashCode(availableAtNs);
        result = result * 31 + (knownNormalized == null ? 0 : knownNormalized.hashCode());
        result = result * 31 + (knownMeters == null ? 0 : knownMeters.hashCode());
        result = result * 31 + (uncertaintyMeters == null ? 0 : uncertaintyMeters.hashCode());
        result = result * 31 + note.hashCode();
        result = result * 31 + Long.hashCode(windowStartNs);
        result = result * 31 + Long.hashCode(windowEndNs);
        result = result * 31 + Integer.hashCode(sampleCount);
        result = result * 31 + Integer.hashCode(validCount);
        result = result * 31 + Integer.hashCode(invalidCount);
        result = result * 31 + status.hashCode();
        result = result * 31 + (meanErrorRaw == null ? 0 : meanErrorRaw.hashCode());
        result = result * 31 + (meanAbsErrorRaw == null ? 0 : meanAbsErrorRaw.hashCode());
        result = result * 31 + (maxAbsErrorRaw == null ? 0 : maxAbsErrorRaw.hashCode());
        result = result * 31 + (meanAbsErrorClamped == null ? 0 : meanAbsErrorClamped.hashCode());
        return result * 31 + (maxAbsErrorClamped == null ? 0 : maxAbsErrorClamped.hashCode());
    }

    @Override
    public boolean equals(Object other) {
        // Returns true at once for the same reference, then rejects other types. After that it
        // checks fields in declaration order and stops at the first mismatch.
        if (this != other) {
            if (!(other instanceof MarkerScore)) {
                return false;
            } else {
                MarkerScore score = (MarkerScore) other;
                if (markerId != score.markerId) {
                    return false;
                } else if (!Intrinsics.areEqual(kind, score.kind)) {
                    return false;
                } else if (sequence != score.sequence) {
                    return false;
                } else if (availableAtNs != score.availableAtNs) {
                    return false;
                } else if (!Intrinsics.areEqual(knownNormalized, score.knownNormalized)) {
                    return false;
                } else if (!Intrinsics.areEqual(knownMeters, score.knownMeters)) {
                    return false;
                } else if (!Intrinsics.areEqual(uncertaintyMeters, score.uncertaintyMeters)) {
                    return false;
                } else if (!Intrinsics.areEqual(note, score.note)) {
                    return false;
                } else if (windowStartNs != score.windowStartNs) {
                    return false;
                } else if (windowEndNs != score.windowEndNs) {
                    return false;
                } else if (sampleCount != score.sampleCount) {
                    return false;
                } else if (validCount != score.validCount) {
                    return false;
                } else if (invalidCount != score.invalidCount) {
                    return false;
                } else if (!Intrinsics.areEqual(status, score.status)) {
                    return false;
                } else if (!Intrinsics.areEqual(meanErrorRaw, score.meanErrorRaw)) {
                    return false;
                } else if (!Intrinsics.areEqual(meanAbsErrorRaw, score.meanAbsErrorRaw)) {
                    return false;
                } else if (!Intrinsics.areEqual(maxAbsErrorRaw, score.maxAbsErrorRaw)) {
                    return false;
                } else if (!Intrinsics.areEqual(meanAbsErrorClamped, score.meanAbsErrorClamped)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(maxAbsErrorClamped, score.maxAbsErrorClamped);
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
         * Declared before the static block, so it is already constructed when the block hands it
         * to the descriptor.
         */
        public static final MarkerScore.$serializer INSTANCE = new MarkerScore.$serializer();

        private $serializer() {
        }

        static {
            // Nineteen elements are registered in field order. Each false marks the element as
            // required, which is the same set that the 0x7ffff mask in the constructor checks.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.torledex.bridge.replay.MarkerScore", INSTANCE, 19);
            pluginDescriptor.addElement("markerId", false);
            pluginDescriptor.addElement("kind", false);
            pluginDescriptor.addElement("sequence", false);
            pluginDescriptor.addElement("availableAtNs", false);
            pluginDescriptor.addElement("knownNormalized", false);
            pluginDescriptor.addElement("knownMeters", false);
            pluginDescriptor.addElement("uncertaintyMeters", false);
            pluginDescriptor.addElement("note", false);
            pluginDescriptor.addElement("windowStartNs", false);
            pluginDescriptor.addElement("windowEndNs", false);
            pluginDescriptor.addElement("sampleCount", false);
            pluginDescriptor.addElement("validCount", false);
            pluginDescriptor.addElement("invalidCount", false);
            pluginDescriptor.addElement("status", false);
            pluginDescriptor.addElement("meanErrorRaw", false);
            pluginDescriptor.addElement("meanAbsErrorRaw", false);
            pluginDescriptor.addElement("maxAbsErrorRaw", false);
            pluginDescriptor.addElement("meanAbsErrorClamped", false);
            pluginDescriptor.addElement("maxAbsErrorClamped", false);
            descriptor = pluginDescriptor;
        }

        @Override
        public KSerializer[] childSerializers() {
            // Each Double element gets a nullable wrapper around DoubleSerializer. These wrappers
            // are built afresh on every call rather than cached.
            KSerializer knownNormalizedSerializer = BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE);
            KSerializer knownMetersSerializer = BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE);
            KSerializer uncertaintyMetersSerializer = BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE);
            KSerializer meanErrorRawSerializer = BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE);
            KSerializer meanAbsErrorRawSerializer = BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE);
            KSerializer maxAbsErrorRawSerializer = BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE);
            KSerializer meanAbsErrorClampedSerializer = BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE);
            KSerializer maxAbsErrorClampedSerializer = BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE);
            // Positions must line up with the descriptor indices. For example, index 7 is note (a
            // String), and indices 14 to 18 are the five error Doubles.
            KSerializer[] serializers = new KSerializer[19];
            serializers[0] = IntSerializer.INSTANCE;
            serializers[1] = StringSerializer.INSTANCE;
            serializers[2] = LongSerializer.INSTANCE;
            serializers[3] = LongSerializer.INSTANCE;
            serializers[4] = knownNormalizedSerializer;
            serializers[5] = knownMetersSerializer;
            serializers[6] = uncertaintyMetersSerializer;
            serializers[7] = StringSerializer.INSTANCE;
            serializers[8] = LongSerializer.INSTANCE;
            serializers[9] = LongSerializer.INSTANCE;
            serializers[10] = IntSerializer.INSTANCE;
            serializers[11] = IntSerializer.INSTANCE;
            serializers[12] = IntSerializer.INSTANCE;
            serializers[13] = StringSerializer.INSTANCE;
            serializers[14] = meanErrorRawSerializer;
            serializers[15] = meanAbsErrorRawSerializer;
            serializers[16] = maxAbsErrorRawSerializer;
            serializers[17] = meanAbsErrorClampedSerializer;
            serializers[18] = maxAbsErrorClampedSerializer;
            return serializers;
        }

        @Override
        public MarkerScore deserialize(Decoder decoder) {
            // The decoder is opened with the same descriptor that endStructure later closes. The
            // indices it returns refer to that descriptor's element order.
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            // Defaults are placeholders only. Any element that never arrives leaves its mask bit
            // clear, so the constructor rejects the record instead of using them.
            long sequence = 0L;
            long availableAtNs = 0L;
            long windowStartNs = 0L;
            long windowEndNs = 0L;
            Double maxAbsErrorRaw = null;
            Double meanAbsErrorRaw = null;
            Double meanErrorRaw = null;
            Double meanAbsErrorClamped = null;
            Double knownMeters = null;
            Double uncertaintyMeters = null;
            int seenMask = 0;
            Double maxAbsErrorClamped = null;
            String kind = null;
            Double knownNormalized = null;
            boolean reading = true;
            String note = null;
            int sampleCount = 0;
            int validCount = 0;
            int invalidCount = 0;
            String status = null;
            int markerId = 0;
            // Runs until DECODE_DONE, in whatever order the format delivers elements. A repeated
            // element overwrites the earlier value, and ORing its bit again leaves the mask
            // unchanged.
            while (reading) {
                int index = composite.decodeElementIndex(descriptor);
                switch (index) {
                    // -1 is CompositeDecoder.DECODE_DONE, ending the loop.
                    case -1:
                        reading = false;
                        continue;
                    case 0:
                        markerId = composite.decodeIntElement(descriptor, 0);
                        seenMask |= 1;
                        continue;
                    case 1:
                        kind = composite.decodeStringElement(descriptor, 1);
                        seenMask |= 2;
                        continue;
                    case 2:
                        sequence = composite.decodeLongElement(descriptor, 2);
                        seenMask |= 4;
                        continue;
                    case 3:
                        availableAtNs = composite.decodeLongElement(descriptor, 3);
                        seenMask |= 8;
                        continue;
                    case 4:
                        // Decodes either a Double or an explicit null, passing the current value
                        // as the previous one. The bit is set in both cases, so an explicit null
                        // satisfies the required-field check.
                        knownNormalized = (Double) composite.decodeNullableSerializableElement(descriptor, 4, DoubleSerializer.INSTANCE, knownNormalized);
                        seenMask |= 0x10;
                        continue;
                    case 5:
                        knownMeters = (Double) composite.decodeNullableSerializableElement(descriptor, 5, DoubleSerializer.INSTANCE, knownMeters);
                        seenMask |= 0x20;
                        continue;
                    case 6:
                        uncertaintyMeters = (Double) composite.decodeNullableSerializableElement(descriptor, 6, DoubleSerializer.INSTANCE, uncertaintyMeters);
                        seenMask |= 0x40;
                        continue;
                    case 7:
                        // note, like kind and status, is decoded as a non-null String, so an
                        // explicit null is not accepted for it by this call.
                        note = composite.decodeStringElement(descriptor, 7);
                        seenMask |= 0x80;
                        continue;
                    case 8:
                        windowStartNs = composite.decodeLongElement(descriptor, 8);
                        seenMask |= 0x100;
                        continue;
                    case 9:
                        windowEndNs = composite.decodeLongElement(descriptor, 9);
                        seenMask |= 0x200;
                        continue;
                    case 10:
                        sampleCount = composite.decodeIntElement(descriptor, 10);
                        seenMask |= 0x400;
                        continue;
                    case 11:
                        validCount = composite.decodeIntElement(descriptor, 11);
                        seenMask |= 0x800;
                        continue;
                    case 12:
                        invalidCount = composite.decodeIntElement(descriptor, 12);
                        seenMask |= 0x1000;
                        continue;
                    case 13:
                        status = composite.decodeStringElement(descriptor, 13);
                        seenMask |= 0x2000;
                        continue;
                    case 14:
                        meanErrorRaw = (Double) composite.decodeNullableSerializableElement(descriptor, 14, DoubleSerializer.INSTANCE, meanErrorRaw);
                        seenMask |= 0x4000;
                        continue;
                    case 15:
                        meanAbsErrorRaw = (Double) composite.decodeNullableSerializableElement(descriptor, 15, DoubleSerializer.INSTANCE, meanAbsErrorRaw);
                        seenMask |= 0x8000;
                        continue;
                    case 16:
                        maxAbsErrorRaw = (Double) composite.decodeNullableSerializableElement(descriptor, 16, DoubleSerializer.INSTANCE, maxAbsErrorRaw);
                        seenMask |= 0x10000;
                        continue;
                    case 17:
                        meanAbsErrorClamped = (Double) composite.decodeNullableSerializableElement(descriptor, 17, DoubleSerializer.INSTANCE, meanAbsErrorClamped);
                        seenMask |= 0x20000;
                        continue;
                    case 18:
                        maxAbsErrorClamped = (Double) composite.decodeNullableSerializableElement(descriptor, 18, DoubleSerializer.INSTANCE, maxAbsErrorClamped);
                        seenMask |= 0x40000;
                        continue;
                    // Any index outside 0 to 18 other than DECODE_DONE lands here and is reported
                    // as an unknown field.
                    default:
                        Checks.throwUnknownField(index);
                        return null;
                }
            }

            // Closing the structure first means the whole input is consumed before the
            // missing-field check in the constructor can throw.
            composite.endStructure(descriptor);
            // Arguments follow the constructor's parameter order, which is the descriptor order
            // with seenMask first. Reordering either one without the other would swap values of
            // the same type silently.
            return new MarkerScore(seenMask, markerId, kind, sequence, availableAtNs, knownNormalized, knownMeters, uncertaintyMeters, note, windowStartNs, windowEndNs, sampleCount, validCount, invalidCount, status, meanErrorRaw, meanAbsErrorRaw, maxAbsErrorRaw, meanAbsErrorClamped, maxAbsErrorClamped);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Writes every element unconditionally in index order, so decoding what this produces
         * always sets all nineteen mask bits.
         */
        public void serialize(Encoder encoder, MarkerScore score) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            composite.encodeIntElement(descriptor, 0, score.markerId);
            composite.encodeStringElement(descriptor, 1, score.kind);
            composite.encodeLongElement(descriptor, 2, score.sequence);
            composite.encodeLongElement(descriptor, 3, score.availableAtNs);
            // One DoubleSerializer instance serves all eight nullable elements.
            // encodeNullableSerializableElement writes an explicit null when the value is null and
            // otherwise encodes the Double.
            DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
            composite.encodeNullableSerializableElement(descriptor, 4, doubleSerializer, score.knownNormalized);
            composite.encodeNullableSerializableElement(descriptor, 5, doubleSerializer, score.knownMeters);
            composite.encodeNullableSerializableElement(descriptor, 6, doubleSerializer, score.uncertaintyMeters);
            composite.encodeStringElement(descriptor, 7, score.note);
            composite.encodeLongElement(descriptor, 8, score.windowStartNs);
            composite.encodeLongElement(descriptor, 9, score.windowEndNs);
            composite.encodeIntElement(descriptor, 10, score.sampleCount);
            composite.encodeIntElement(descriptor, 11, score.validCount);
            composite.encodeIntElement(descriptor, 12, score.invalidCount);
            // status is written as a plain String, so this expects a non-null value.
            composite.encodeStringElement(descriptor, 13, score.status);
            composite.encodeNullableSerializableElement(descriptor, 14, doubleSerializer, score.meanErrorRaw);
            composite.encodeNullableSerializableElement(descriptor, 15, doubleSerializer, score.meanAbsErrorRaw);
            composite.encodeNullableSerializableElement(descriptor, 16, doubleSerializer, score.maxAbsErrorRaw);
            composite.encodeNullableSerializableElement(descriptor, 17, doubleSerializer, score.meanAbsErrorClamped);
            // The last element, index 18, sets the highest bit (0x40000) of the mask when read
            // back.
            composite.encodeNullableSerializableElement(descriptor, 18, doubleSerializer, score.maxAbsErrorClamped);
            composite.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // MarkerScore is not generic, so there are no type-parameter serializers.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Generic entry point that casts and delegates; a value of any other type fails with
            // ClassCastException.
            serialize(encoder, (MarkerScore) value);
        }
    }
}
