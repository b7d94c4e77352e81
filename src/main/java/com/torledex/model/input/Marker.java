/*
 * Marker is an immutable value holding a required label and id plus an optional note, position and
 * groundTruth, with equality over all five fields. Its nested $serializer maps it to and from
 * kotlinx.serialization formats under the serial name "marker". On input, deserialize gathers
 * elements in any order into locals and records each one in a bit mask. The mask-checking
 * constructor then insists on label and id and fills in defaults for the rest. On output,
 * serialize always writes label and id but writes an optional field only when it differs from its
 * default or the format asks for defaults.
 */
package com.torledex.model.input;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import unnamed.UserAction;

/**
 * A user marker with a label and an id; position and ground truth are optional.
 */
public final class Marker implements UserAction {
    public static final Companion Companion = new Companion();
    public final String label;
    public final int id;
    public final String note;
    public final Double position;
    public final Double groundTruth;

    /**
     * The note is empty and position and groundTruth are null here, which are the same defaults
     * the serializer skips on output and restores on input, so a Marker built this way round-trips
     * with only label and id written.
     */
    public Marker(String label, int id) {
        this.label = label;
        this.id = id;
        this.note = "";
        this.position = null;
        this.groundTruth = null;
    }

    // Used by the serializer; each bit of seen marks a decoded field.
    public Marker(int seen, String label, int id, String note, Double position, Double groundTruth) {
        // Bits 1 and 2 are label and id, the only required elements; e.g. seen 11 (binary 01011)
        // passes since 11 & 3 is 3, while seen 5 gives 1 and the library throws
        // MissingFieldException for the absent id.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.label = label;
        this.id = id;
        // An optional field takes its default whenever its bit is clear, so with seen 11 note
        // becomes "" and groundTruth null whatever was passed in, while position keeps its decoded
        // value.
        this.note = (seen & 4) == 0 ? "" : note;
        this.position = (seen & 8) == 0 ? null : position;
        this.groundTruth = (seen & 16) == 0 ? null : groundTruth;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Marker)) return false;
        Marker that = (Marker) other;
        // areEqual treats two nulls as equal and otherwise calls equals, so for the Double fields
        // NaN matches NaN but 0.0 and -0.0 differ.
        if (!Intrinsics.areEqual(this.label, that.label)) return false;
        if (this.id != that.id) return false;
        if (!Intrinsics.areEqual(this.note, that.note)) return false;
        if (!Intrinsics.areEqual(this.position, that.position)) return false;
        if (!Intrinsics.areEqual(this.groundTruth, that.groundTruth)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.label.hashCode();
        result = result * 31 + Integer.hashCode(this.id);
        result = result * 31 + this.note.hashCode();
        // A null position or groundTruth adds 0 before the next multiply by 31, keeping hashCode
        // consistent with equals when both sides are null.
        result = result * 31 + (this.position == null ? 0 : this.position.hashCode());
        result = result * 31 + (this.groundTruth == null ? 0 : this.groundTruth.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "Marker(label=" + this.label + ", id=" + this.id + ", note=" + this.note + ", position=" + this.position + ", groundTruth=" + this.groundTruth + ")";
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            INSTANCE = new $serializer();
            // The serial name and element names are what formats read and write, and the order of
            // addElement fixes indices 0 to 4 used by childSerializers, deserialize and serialize,
            // so all four must change together; true marks an element that may be omitted.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("marker", INSTANCE, 5);
            pluginDescriptor.addElement("label", false);
            pluginDescriptor.addElement("id", false);
            pluginDescriptor.addElement("note", true);
            pluginDescriptor.addElement("position", true);
            pluginDescriptor.addElement("groundTruth", true);
            descriptor = pluginDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE, IntSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE), BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE)};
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
        public final Marker deserialize(Decoder decoder) {
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            int seen = 0;
            String label = null;
            int id = 0;
            String note = null;
            Double position = null;
            Double groundTruth = null;
            boolean reading = true;
            // Each case stores its value and sets its bit, and a repeated element overwrites the
            // earlier value; -1 ends the loop, and any other index throws UnknownFieldException.
            while (reading) {
                int index = input.decodeElementIndex(desc);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        label = input.decodeStringElement(desc, 0);
                        seen |= 1;
                        break;
                    case 1:
                        id = input.decodeIntElement(desc, 1);
                        seen |= 2;
                        break;
                    case 2:
                        note = input.decodeStringElement(desc, 2);
                        seen |= 4;
                        break;
                    case 3:
                        position = (Double) input.decodeNullableSerializableElement(desc, 3, DoubleSerializer.INSTANCE, position);
                        seen |= 8;
                        break;
                    case 4:
                        groundTruth = (Double) input.decodeNullableSerializableElement(desc, 4, DoubleSerializer.INSTANCE, groundTruth);
                        seen |= 16;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(desc);
            return new Marker(seen, label, id, note, position, groundTruth);
        }

        public final void serialize(Encoder encoder, Marker value) {
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            output.encodeStringElement(desc, 0, value.label);
            output.encodeIntElement(desc, 1, value.id);
            // shouldEncodeElementDefault reflects the format's setting for writing defaults, so an
            // empty note is skipped unless that setting is on.
            if (output.shouldEncodeElementDefault(desc, 2) || !Intrinsics.areEqual(value.note, "")) {
                output.encodeStringElement(desc, 2, value.note);
            }
            if (output.shouldEncodeElementDefault(desc, 3) || value.position != null) {
                output.encodeNullableSerializableElement(desc, 3, DoubleSerializer.INSTANCE, value.position);
            }
            if (output.shouldEncodeElementDefault(desc, 4) || value.groundTruth != null) {
                output.encodeNullableSerializableElement(desc, 4, DoubleSerializer.INSTANCE, value.groundTruth);
            }
            output.endStructure(desc);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Untyped entry point; a value that is not a Marker fails the cast with
            // ClassCastException.
            serialize(encoder, (Marker) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            // Every call returns the same shared serializer instance.
            return $serializer.INSTANCE;
        }
    }
}
