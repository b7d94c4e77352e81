/*
 * Carries a note as two strings and converts it to and from any kotlinx.serialization format. The
 * serializer's deserialize collects fields in whatever order the decoder yields them and records
 * each in a bit mask. It then passes the mask to the checking constructor, which rejects the
 * record unless both fields arrived. serialize always writes both fields, and equality, hashing
 * and the text form all use the same pair.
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
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import unnamed.EventPayload;

/**
 * A free-form coordinator note: a kind and a message.
 */
public final class NoteEventRecord implements EventPayload {
    /**
     * Entry point that hands out the single serializer instance.
     */
    public static final Companion Companion = new Companion();
    public final String kind;
    public final String message;

    public NoteEventRecord(String kind, String message) {
        this.kind = kind;
        this.message = message;
    }

    // Used by the serializer; each bit of seen marks a decoded field.
    public NoteEventRecord(int seen, String kind, String message) {
        // Mask 3 is bit 0 for kind plus bit 1 for message; with only kind decoded, seen is 1, 1 &
        // 3 is 1, not 3, so the missing-field error is raised against the descriptor's element
        // list.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.kind = kind;
        this.message = message;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NoteEventRecord)) return false;
        NoteEventRecord that = (NoteEventRecord) other;
        if (!Intrinsics.areEqual(this.kind, that.kind)) return false;
        if (!Intrinsics.areEqual(this.message, that.message)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in the order equals checks them, so equal records hash alike.
        int result = this.kind.hashCode();
        result = result * 31 + this.message.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "NoteEventRecord(kind=" + this.kind + ", message=" + this.message + ")";
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            INSTANCE = new $serializer();
            // The descriptor's serial name is the short "note" rather than the class name, and
            // both elements are added with optional set to false, so neither may be absent from
            // the input.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("note", INSTANCE, 2);
            pluginDescriptor.addElement("kind", false);
            pluginDescriptor.addElement("message", false);
            descriptor = pluginDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Positions follow the element indexes: index 0 is kind, index 1 is message.
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE};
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
        public final NoteEventRecord deserialize(Decoder decoder) {
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            int seen = 0;
            String kind = null;
            String message = null;
            boolean reading = true;
            // Reads until the decoder returns -1; fields may arrive in any order, and a repeated
            // field keeps its last value while setting the same bit again.
            while (reading) {
                int index = input.decodeElementIndex(desc);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        kind = input.decodeStringElement(desc, 0);
                        seen |= 1;
                        break;
                    case 1:
                        message = input.decodeStringElement(desc, 1);
                        seen |= 2;
                        break;
                    default:
                        // Any index other than 0 or 1 has no element in the descriptor.
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(desc);
            // The mask, not a null check, decides whether the record is complete.
            return new NoteEventRecord(seen, kind, message);
        }

        public final void serialize(Encoder encoder, NoteEventRecord value) {
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            output.encodeStringElement(desc, 0, value.kind);
            output.encodeStringElement(desc, 1, value.message);
            output.endStructure(desc);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridge for callers holding only Object; a value of another type fails the cast.
            serialize(encoder, (NoteEventRecord) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            // Always the singleton created in the serializer's static block.
            return $serializer.INSTANCE;
        }
    }
}
