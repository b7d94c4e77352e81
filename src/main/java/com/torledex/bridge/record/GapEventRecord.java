/*
 * Holds one gap event: a file name, a count of lost lines and an optional starting sequence. The
 * nested $serializer converts it to and from a kotlinx.serialization structure. Decoding reads
 * elements by index in any order and records each one in a bit mask. It then passes the mask to
 * the second constructor, which rejects the record unless all three elements were present.
 * Encoding always writes all three elements, including fromSequence when it is null.
 * Companion.serializer() returns the one $serializer instance, whose constructor is private.
 */
package com.torledex.bridge.record;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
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
import kotlinx.serialization.internal.StringSerializer;

import unnamed.EventPayload;

/**
 * Lines of a session file lost to logger overflow, from a journal sequence on.
 */
public final class GapEventRecord implements EventPayload {
    public static final Companion Companion = new Companion();
    public final String file;
    public final long lostLines;
    /**
     * May be null, but the element is still required in input, so a null must appear explicitly
     * rather than be left out.
     */
    public final Long fromSequence;

    public GapEventRecord(String file, long lostLines, Long fromSequence) {
        this.file = file;
        this.lostLines = lostLines;
        this.fromSequence = fromSequence;
    }

    // Used by the serializer; each bit of seen marks a decoded field.
    public GapEventRecord(int seen, String file, long lostLines, Long fromSequence) {
        // Bits 1, 2 and 4 stand for file, lostLines and fromSequence, so 7 means all three were
        // seen. For example, seen = 5 (lostLines absent) gives 5 & 7 = 5, not 7, and the helper
        // throws a MissingFieldException built from the mask and the descriptor.
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, $serializer.INSTANCE.getDescriptor());
            // The helper throws, so this line is never reached; it guarantees that construction
            // cannot go on past a failed check.
            throw null;
        }
        this.file = file;
        this.lostLines = lostLines;
        this.fromSequence = fromSequence;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GapEventRecord)) return false;
        GapEventRecord that = (GapEventRecord) other;
        if (!Intrinsics.areEqual(this.file, that.file)) return false;
        if (this.lostLines != that.lostLines) return false;
        if (!Intrinsics.areEqual(this.fromSequence, that.fromSequence)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are combined in declaration order with multiplier 31, and a null fromSequence
        // counts as 0.
        int result = this.file.hashCode();
        result = result * 31 + Long.hashCode(this.lostLines);
        result = result * 31 + (this.fromSequence == null ? 0 : this.fromSequence.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "GapEventRecord(file=" + this.file + ", lostLines=" + this.lostLines + ", fromSequence=" + this.fromSequence + ")";
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            INSTANCE = new $serializer();
            // The serial name is the short "gap", not the qualified class name that the other
            // records here use. All three elements are added as not optional, so none of them has
            // a default.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("gap", INSTANCE, 3);
            pluginDescriptor.addElement("file", false);
            pluginDescriptor.addElement("lostLines", false);
            pluginDescriptor.addElement("fromSequence", false);
            descriptor = pluginDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // The order must match the descriptor's element indices. fromSequence gets a nullable
            // wrapper so that null is accepted in both directions.
            return new KSerializer[]{StringSerializer.INSTANCE, LongSerializer.INSTANCE, BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE)};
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
        public final GapEventRecord deserialize(Decoder decoder) {
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            int seen = 0;
            String file = null;
            long lostLines = 0L;
            Long fromSequence = null;
            boolean reading = true;
            // Loops until decodeElementIndex returns -1 (no more elements). If an index repeats,
            // the later value replaces the earlier one in the local variable.
            while (reading) {
                int index = input.decodeElementIndex(desc);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        file = input.decodeStringElement(desc, 0);
                        seen |= 1;
                        break;
                    case 1:
                        lostLines = input.decodeLongElement(desc, 1);
                        seen |= 2;
                        break;
                    case 2:
                        fromSequence = (Long) input.decodeNullableSerializableElement(desc, 2, LongSerializer.INSTANCE, fromSequence);
                        seen |= 4;
                        break;
                    default:
                        // Any index outside 0..2 is treated as an error instead of being skipped.
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(desc);
            // Missing-field checks run in the constructor, so a partial structure is rejected only
            // after endStructure has been called.
            return new GapEventRecord(seen, file, lostLines, fromSequence);
        }

        public final void serialize(Encoder encoder, GapEventRecord value) {
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            output.encodeStringElement(desc, 0, value.file);
            output.encodeLongElement(desc, 1, value.lostLines);
            // Written even when null, because decoding requires the element.
            output.encodeNullableSerializableElement(desc, 2, LongSerializer.INSTANCE, value.fromSequence);
            output.endStructure(desc);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // This is the untyped entry point of the serializer interface; a value of another
            // class fails the cast with a ClassCastException.
            serialize(encoder, (GapEventRecord) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
