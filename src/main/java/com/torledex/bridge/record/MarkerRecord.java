/*
 * Pairs a Marker with its journal sequence and the two values availableAtNs and sourceTimeNs, and
 * gives the pair kotlinx.serialization support through the nested $serializer. All four elements
 * are required and none is nullable. Decoding collects them in any order into a bit mask, and the
 * second constructor rejects the record unless all four bits are set. The marker element uses
 * Marker's own generated serializer, referenced directly, so this class needs no lazy
 * $childSerializers array. Encoding writes the four elements in index order.
 */
package com.torledex.bridge.record;

import kotlin.jvm.internal.Intrinsics;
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

import com.torledex.model.input.Marker;

/**
 * One line of markers.jsonl: the marker with its journal sequence and times.
 */
public final class MarkerRecord {
    public static final Companion Companion = new Companion();
    /**
     * Stored as given: nothing in this class checks order or range, so any long value, including a
     * negative one, is accepted.
     */
    public final long sequence;
    public final long availableAtNs;
    public final long sourceTimeNs;
    public final Marker marker;

    /**
     * Arguments are stored without checks. The serialized form treats marker as non-nullable,
     * since its serializer has no nullable wrapper.
     */
    public MarkerRecord(long sequence, long availableAtNs, long sourceTimeNs, Marker marker) {
        this.sequence = sequence;
        this.availableAtNs = availableAtNs;
        this.sourceTimeNs = sourceTimeNs;
        this.marker = marker;
    }

    // Used by the serializer; each bit of seen marks a decoded field.
    public MarkerRecord(int seen, long sequence, long availableAtNs, long sourceTimeNs, Marker marker) {
        // 15 combines bits 1, 2, 4 and 8, for sequence, availableAtNs, sourceTimeNs and marker. A
        // structure without sourceTimeNs gives seen = 11, and 11 & 15 = 11, not 15, so it fails.
        if (15 != (seen & 15)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 15, $serializer.INSTANCE.getDescriptor());
            // The helper throws, so this line is never reached.
            throw null;
        }
        this.sequence = sequence;
        this.availableAtNs = availableAtNs;
        this.sourceTimeNs = sourceTimeNs;
        this.marker = marker;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MarkerRecord)) return false;
        MarkerRecord that = (MarkerRecord) other;
        if (this.sequence != that.sequence) return false;
        if (this.availableAtNs != that.availableAtNs) return false;
        if (this.sourceTimeNs != that.sourceTimeNs) return false;
        if (!Intrinsics.areEqual(this.marker, that.marker)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Combined in declaration order with multiplier 31. marker is hashed directly, without a
        // null check.
        int result = Long.hashCode(this.sequence);
        result = result * 31 + Long.hashCode(this.availableAtNs);
        result = result * 31 + Long.hashCode(this.sourceTimeNs);
        result = result * 31 + this.marker.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "MarkerRecord(sequence=" + this.sequence + ", availableAtNs=" + this.availableAtNs + ", sourceTimeNs=" + this.sourceTimeNs + ", marker=" + this.marker + ")";
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            INSTANCE = new $serializer();
            // Named by the qualified class name, with four elements that are all marked not
            // optional.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.torledex.bridge.record.MarkerRecord", INSTANCE, 4);
            pluginDescriptor.addElement("sequence", false);
            pluginDescriptor.addElement("availableAtNs", false);
            pluginDescriptor.addElement("sourceTimeNs", false);
            pluginDescriptor.addElement("marker", false);
            descriptor = pluginDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // The order must match the descriptor indices; index 3 takes Marker's generated
            // serializer.
            return new KSerializer[]{LongSerializer.INSTANCE, LongSerializer.INSTANCE, LongSerializer.INSTANCE, Marker.$serializer.INSTANCE};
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
        public final MarkerRecord deserialize(Decoder decoder) {
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            int seen = 0;
            // Zero placeholders; a missing field fails the constructor check, so a zero survives
            // only if it was actually decoded.
            long sequence = 0L;
            long availableAtNs = 0L;
            long sourceTimeNs = 0L;
            Marker marker = null;
            boolean reading = true;
            while (reading) {
                // Runs until -1 is returned. Elements may come in any order, and a repeated index
                // overwrites the earlier value.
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
                        availableAtNs = input.decodeLongElement(desc, 1);
                        seen |= 2;
                        break;
                    case 2:
                        sourceTimeNs = input.decodeLongElement(desc, 2);
                        seen |= 4;
                        break;
                    case 3:
                        // The current local value is passed as the previous value; on a first
                        // occurrence it is null.
                        marker = (Marker) input.decodeSerializableElement(desc, 3, Marker.$serializer.INSTANCE, marker);
                        seen |= 8;
                        break;
                    default:
                        // Indexes other than 0..3 fail instead of being skipped.
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(desc);
            // The all-fields check runs in the constructor, after the structure has been closed.
            return new MarkerRecord(seen, sequence, availableAtNs, sourceTimeNs, marker);
        }

        public final void serialize(Encoder encoder, MarkerRecord value) {
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            // Every element is always written, because none has a default to leave out.
            output.encodeLongElement(desc, 0, value.sequence);
            output.encodeLongElement(desc, 1, value.availableAtNs);
            output.encodeLongElement(desc, 2, value.sourceTimeNs);
            output.encodeSerializableElement(desc, 3, Marker.$serializer.INSTANCE, value.marker);
            output.endStructure(desc);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Untyped entry point; a value of another class fails the cast with a
            // ClassCastException.
            serialize(encoder, (MarkerRecord) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
