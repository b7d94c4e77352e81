/*
 * Wraps one saved snapshot with the metadata needed to read it back, and carries the
 * kotlinx.serialization code that writes and reads it. The nested $serializer describes four
 * elements in a fixed index order. deserialize reads whichever elements arrive and records each
 * one in a bit mask. It then hands that mask to the validating constructor, which rejects input
 * missing kind, version or content and fills in schemaVersion 1 when it is absent. serialize
 * mirrors this by leaving schemaVersion out when it equals 1, unless the format asks for defaults.
 */
package com.torledex.model.schema;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * One saved snapshot: its kind ("game", "coordinator", "controller"), the version of that kind,
 * and the snapshot itself as JSON. schemaVersion is the envelope format (1).
 */
public final class SnapshotEnvelope {
    /**
     * Entry point for callers that need the serializer, as Companion.serializer().
     */
    public static final Companion Companion = new Companion();
    public final int schemaVersion;
    public final String kind;
    public final int version;
    public final String content;

    // Used by the serializer; a field whose bit is unset in the seen mask was absent from the input.
    public SnapshotEnvelope(int seen0, int schemaVersion, String kind, int version, String content) {
        // Mask 14 is bits 2, 4 and 8, so kind, version and content are all required, while bit 1
        // (schemaVersion) is optional. For example, seen0 = 7 gives 7 & 14 = 6, which is not 14,
        // so content counts as missing and decoding fails.
        if (14 != (seen0 & 14)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 14, $serializer.INSTANCE.getDescriptor());
            // Only reached if the helper above returned; throwing here ends the branch so the
            // compiler sees no path that leaves the final fields unassigned.
            throw null;
        }
        // An absent schemaVersion becomes 1. For example, seen0 = 14 has bit 1 clear, so the
        // decoded 0 is discarded and 1 is used.
        this.schemaVersion = (seen0 & 1) == 0 ? 1 : schemaVersion;
        this.kind = kind;
        this.version = version;
        this.content = content;
    }

    /**
     * Parameter order is version, kind, content, which differs from the field order; schemaVersion
     * is always 1 here.
     */
    public SnapshotEnvelope(int version, String kind, String content) {
        this.schemaVersion = 1;
        this.kind = kind;
        this.version = version;
        this.content = content;
    }

    /**
     * Equal only when all four fields match; kind and content are compared with a null-tolerant
     * equality.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SnapshotEnvelope)) {
            return false;
        }
        SnapshotEnvelope that = (SnapshotEnvelope) other;
        if (this.schemaVersion != that.schemaVersion) {
            return false;
        }
        if (!Intrinsics.areEqual(this.kind, that.kind)) {
            return false;
        }
        if (this.version != that.version) {
            return false;
        }
        return Intrinsics.areEqual(this.content, that.content);
    }

    @Override
    public final int hashCode() {
        // Combines the same four fields as equals with the usual multiply-by-31 scheme, so equal
        // envelopes hash alike.
        int result = Integer.hashCode(this.schemaVersion);
        result = result * 31 + this.kind.hashCode();
        result = result * 31 + Integer.hashCode(this.version);
        result = result * 31 + this.content.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "SnapshotEnvelope(schemaVersion=" + this.schemaVersion
                + ", kind=" + this.kind
                + ", version=" + this.version
                + ", content=" + this.content
                + ")";
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        /**
         * Single shared instance; the descriptor it publishes is built once in the static block.
         */
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // Four elements whose indices 0 to 3 must match the cases in deserialize and the
            // element indices in serialize.
            PluginGeneratedSerialDescriptor generated =
                    new PluginGeneratedSerialDescriptor("com.torledex.model.schema.SnapshotEnvelope", serializer, 4);
            // The flag true marks schemaVersion optional, which agrees with the constructor's
            // default of 1.
            generated.addElement("schemaVersion", true);
            generated.addElement("kind", false);
            generated.addElement("version", false);
            generated.addElement("content", false);
            descriptor = generated;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // One serializer per element, in descriptor index order.
            return new KSerializer[]{
                    IntSerializer.INSTANCE,
                    StringSerializer.INSTANCE,
                    IntSerializer.INSTANCE,
                    StringSerializer.INSTANCE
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
        public final SnapshotEnvelope deserialize(Decoder decoder) {
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            // seen0 collects one bit per decoded element (1, 2, 4, 8) so the constructor can tell
            // absent fields from zero or null values.
            int seen0 = 0;
            int schemaVersion = 0;
            String kind = null;
            int version = 0;
            String content = null;
            boolean reading = true;
            while (reading) {
                int index = input.decodeElementIndex(desc);
                switch (index) {
                    // -1 is the decoder's signal that the structure has no more elements.
                    case -1 -> reading = false;
                    case 0 -> {
                        schemaVersion = input.decodeIntElement(desc, 0);
                        seen0 |= 1;
                    }
                    case 1 -> {
                        kind = input.decodeStringElement(desc, 1);
                        seen0 |= 2;
                    }
                    case 2 -> {
                        version = input.decodeIntElement(desc, 2);
                        seen0 |= 4;
                    }
                    case 3 -> {
                        content = input.decodeStringElement(desc, 3);
                        seen0 |= 8;
                    }
                    // Any index outside 0 to 3 aborts decoding instead of being skipped.
                    default -> throw new UnknownFieldException(index);
                }
            }
            input.endStructure(desc);
            // Validation happens in the constructor: a missing required field throws there, not in
            // this loop.
            return new SnapshotEnvelope(seen0, schemaVersion, kind, version, content);
        }

        public final void serialize(Encoder encoder, SnapshotEnvelope value) {
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            // For example, schemaVersion 1 with default encoding off is not written at all, and
            // reading it back restores 1 through the constructor.
            if (output.shouldEncodeElementDefault(desc, 0) || value.schemaVersion != 1) {
                output.encodeIntElement(desc, 0, value.schemaVersion);
            }
            output.encodeStringElement(desc, 1, value.kind);
            output.encodeIntElement(desc, 2, value.version);
            output.encodeStringElement(desc, 3, value.content);
            output.endStructure(desc);
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            // Bridge for the untyped interface method; anything that is not a SnapshotEnvelope
            // fails the cast.
            serialize(encoder, (SnapshotEnvelope) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
