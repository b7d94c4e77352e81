/*
 * Defines an immutable event payload made of a kind, a tracking epoch, an optional origin id and a
 * note, together with its kotlinx.serialization serializer under the serial name "reference".
 * Decoding collects each element into locals and records which ones appeared in a bitmask. It then
 * hands both to the mask-checking constructor, which rejects input lacking kind, trackingEpoch or
 * originId and fills a missing note with the empty string. Encoding mirrors this by leaving out an
 * empty note unless the format asks for defaults, so an omitted note round-trips to the same
 * value.
 */
package com.torledex.bridge.record;

import unnamed.Checks;
import unnamed.MathUtil;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.EventPayload;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Reference-tracking lifecycle event.
 */
public final class ReferenceEventRecord implements EventPayload {
    public static final Companion Companion = new Companion();
    public final String kind;
    public final int trackingEpoch;
    public final Integer originId;
    public final String note;

    // Used by the serializer; seenFields has one bit per property that was present in the input.
    public ReferenceEventRecord(int seenFields, String kind, int trackingEpoch, Integer originId, String note) {
        // Bits 0–2 mark kind, trackingEpoch and originId, which have no default. For example,
        // input with only kind and trackingEpoch gives seenFields 3; 3 & 7 is 3, not 7, so the
        // library's MissingFieldException is thrown naming the absent element. originId is
        // required even though it is nullable, so it must appear, possibly as null.
        if (7 != (seenFields & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.kind = kind;
        this.trackingEpoch = trackingEpoch;
        this.originId = originId;
        // Bit 3 is note. When it is clear, the passed note is ignored and the empty string is
        // stored, which is the same value the serializer leaves out on output.
        if ((seenFields & 8) == 0) {
            this.note = "";
            return;
        }
        this.note = note;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReferenceEventRecord)) {
            return false;
        }
        ReferenceEventRecord that = (ReferenceEventRecord) other;
        if (!Intrinsics.areEqual(this.kind, that.kind)) {
            return false;
        }
        if (this.trackingEpoch != that.trackingEpoch) {
            return false;
        }
        if (!Intrinsics.areEqual(this.originId, that.originId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.note, that.note)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the same four fields that equals compares, in declaration order, so equal records
        // hash alike; a null originId contributes 0.
        int result = this.kind.hashCode() * 31;
        result = MathUtil.accumulateIntHash(this.trackingEpoch, result, 31);
        result = (result + (this.originId == null ? 0 : this.originId.hashCode())) * 31;
        return this.note.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "ReferenceEventRecord(kind=" + this.kind + ", trackingEpoch=" + this.trackingEpoch + ", originId=" + this.originId + ", note=" + this.note + ")";
    }

    /**
     * Unlike the serializer path, this constructor applies no default: note is stored exactly as
     * given.
     */
    public ReferenceEventRecord(String kind, int trackingEpoch, Integer originId, String note) {
        this.kind = kind;
        this.trackingEpoch = trackingEpoch;
        this.originId = originId;
        this.note = note;
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final ReferenceEventRecord.$serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            // Order must match the element indices declared in the static block; originId gets a
            // nullable wrapper because its value may be null.
            return new KSerializer[]{stringSerializer, intSerializer, BuiltinSerializersKt.getNullable(intSerializer), stringSerializer};
        }

        @Override
        public final ReferenceEventRecord deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            boolean reading = true;
            String kind = null;
            int trackingEpoch = 0;
            String note = null;
            Integer originId = null;
            // Collects element presence for the constructor's mask check: 1 for kind, 2 for
            // trackingEpoch, 4 for originId and 8 for note.
            int seenFields = 0;

            int index;
            while (reading) {
                // Elements arrive in whatever order the decoder reports them, and -1 ends the
                // structure.
                index = input.decodeElementIndex(desc);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        kind = input.decodeStringElement(desc, 0);
                        seenFields |= 1;
                        break;
                    case 1:
                        trackingEpoch = input.decodeIntElement(desc, 1);
                        seenFields |= 2;
                        break;
                    case 2:
                        // The originId decoded so far is passed in, which is null unless the
                        // element repeats.
                        originId = (Integer) input.decodeNullableSerializableElement(desc, 2, IntSerializer.INSTANCE, originId);
                        seenFields |= 4;
                        break;
                    case 3:
                        note = input.decodeStringElement(desc, 3);
                        seenFields |= 8;
                        break;
                    default:
                        // Indices outside 0–3 are handed to Checks.throwUnknownField; the return
                        // below only runs if that call returns.
                        Checks.throwUnknownField(index);
                        return null;
                }
            }

            input.endStructure(desc);
            return new ReferenceEventRecord(seenFields, kind, trackingEpoch, originId, note);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, ReferenceEventRecord value) {
            // The getClass() calls fail with NullPointerException on a null encoder or value
            // before anything is written.
            encoder.getClass();
            value.getClass();
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            String kind = value.kind;
            String note = value.note;
            output.encodeStringElement(desc, 0, kind);
            output.encodeIntElement(desc, 1, value.trackingEpoch);
            output.encodeNullableSerializableElement(desc, 2, IntSerializer.INSTANCE, value.originId);
            // An empty note is written only when the encoder is configured to encode defaults, so
            // compact output omits it and decoding restores the empty string through bit 3.
            if (output.shouldEncodeElementDefault(desc, 3) || !Intrinsics.areEqual(note, "")) {
                output.encodeStringElement(desc, 3, note);
            }

            output.endStructure(desc);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        /**
         * Bridges the untyped interface method to the typed one; a value of any other type fails
         * the cast with ClassCastException.
         */
        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (ReferenceEventRecord) value);
        }

        static {
            ReferenceEventRecord.$serializer serializer = new ReferenceEventRecord.$serializer();
            INSTANCE = serializer;
            // The sealed SessionEvent serializer uses the serial name "reference" to tell this
            // subtype apart. The true flag on note marks it optional, matching the bit-3 default
            // in the constructor.
            PluginGeneratedSerialDescriptor elements = new PluginGeneratedSerialDescriptor("reference", serializer, 4);
            elements.addElement("kind", false);
            elements.addElement("trackingEpoch", false);
            elements.addElement("originId", false);
            elements.addElement("note", true);
            descriptor = elements;
        }
    }

    /**
     * Gives callers the shared serializer singleton without reaching into $serializer.
     */
    public static final class Companion {
        public final KSerializer serializer() {
            return ReferenceEventRecord.$serializer.INSTANCE;
        }
    }
}
