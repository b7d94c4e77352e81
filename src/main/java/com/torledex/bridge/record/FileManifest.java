/*
 * Stores the statistics for one file in a manifest: four line counters, plus the file's SHA-256
 * string and size. A kotlinx.serialization serializer maps them to a six-element structure.
 * Decoding reads the elements in any order and sets one bit per element seen. The mask-checking
 * constructor then throws unless all six are present, so a partial entry is refused rather than
 * filled with zeros. Encoding writes the six elements in a fixed order, and equality and hashing
 * use every field.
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
import kotlinx.serialization.internal.StringSerializer;

/**
 * Per-file entry of the manifest: line counts, SHA-256 and size.
 */
public final class FileManifest {
    public static final Companion Companion = new Companion();
    public final long accepted;
    public final long written;
    public final long rejected;
    public final long dropped;
    public final String sha256;
    public final long size;

    public FileManifest(long accepted, long written, long rejected, long dropped, String sha256, long size) {
        this.accepted = accepted;
        this.written = written;
        this.rejected = rejected;
        this.dropped = dropped;
        this.sha256 = sha256;
        this.size = size;
    }

    // Used by the serializer; each bit of seen marks a decoded field.
    public FileManifest(int seen, long accepted, long written, long rejected, long dropped, String sha256, long size) {
        // 63 is the six low bits 1, 2, 4, 8, 16 and 32, one per element. An entry lacking only
        // size arrives with seen 31, and 31 & 63 is 31, not 63, so the exception is raised against
        // the manifest descriptor.
        if (63 != (seen & 63)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 63, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.accepted = accepted;
        this.written = written;
        this.rejected = rejected;
        this.dropped = dropped;
        this.sha256 = sha256;
        this.size = size;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FileManifest)) return false;
        FileManifest that = (FileManifest) other;
        if (this.accepted != that.accepted) return false;
        if (this.written != that.written) return false;
        if (this.rejected != that.rejected) return false;
        if (this.dropped != that.dropped) return false;
        // The hash is compared by string content through areEqual, which tolerates null on either
        // side.
        if (!Intrinsics.areEqual(this.sha256, that.sha256)) return false;
        if (this.size != that.size) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field folds in as result * 31 + hash, in declaration order. A new field means
        // updating equals, hashCode, toString and the serializer together.
        int result = Long.hashCode(this.accepted);
        result = result * 31 + Long.hashCode(this.written);
        result = result * 31 + Long.hashCode(this.rejected);
        result = result * 31 + Long.hashCode(this.dropped);
        result = result * 31 + this.sha256.hashCode();
        result = result * 31 + Long.hashCode(this.size);
        return result;
    }

    @Override
    public final String toString() {
        return "FileManifest(accepted=" + this.accepted + ", written=" + this.written + ", rejected=" + this.rejected + ", dropped=" + this.dropped + ", sha256=" + this.sha256 + ", size=" + this.size + ")";
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            INSTANCE = new $serializer();
            // This element order defines the indices 0 to 5 that childSerializers, deserialize and
            // serialize all rely on. Reordering these calls without updating those methods would
            // swap fields on read and write.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.torledex.bridge.record.FileManifest", INSTANCE, 6);
            pluginDescriptor.addElement("accepted", false);
            pluginDescriptor.addElement("written", false);
            pluginDescriptor.addElement("rejected", false);
            pluginDescriptor.addElement("dropped", false);
            pluginDescriptor.addElement("sha256", false);
            pluginDescriptor.addElement("size", false);
            descriptor = pluginDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // The entries are five LongSerializer instances, with StringSerializer at index 4 to
            // match the sha256 element.
            return new KSerializer[]{LongSerializer.INSTANCE, LongSerializer.INSTANCE, LongSerializer.INSTANCE, LongSerializer.INSTANCE, StringSerializer.INSTANCE, LongSerializer.INSTANCE};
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
        public final FileManifest deserialize(Decoder decoder) {
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            int seen = 0;
            // The locals start at 0 or null only as placeholders, and the mask check keeps any of
            // them out of a record unless its element was actually read.
            long accepted = 0L;
            long written = 0L;
            long rejected = 0L;
            long dropped = 0L;
            String sha256 = null;
            long size = 0L;
            boolean reading = true;
            while (reading) {
                // Elements may appear in any order, and -1 ends the loop. An index outside 0..5
                // throws UnknownFieldException, and a repeated element overwrites the earlier
                // value.
                int index = input.decodeElementIndex(desc);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        accepted = input.decodeLongElement(desc, 0);
                        seen |= 1;
                        break;
                    case 1:
                        written = input.decodeLongElement(desc, 1);
                        seen |= 2;
                        break;
                    case 2:
                        rejected = input.decodeLongElement(desc, 2);
                        seen |= 4;
                        break;
                    case 3:
                        dropped = input.decodeLongElement(desc, 3);
                        seen |= 8;
                        break;
                    case 4:
                        sha256 = input.decodeStringElement(desc, 4);
                        seen |= 16;
                        break;
                    case 5:
                        size = input.decodeLongElement(desc, 5);
                        seen |= 32;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            // endStructure runs after the loop so the decoder finishes the structure before the
            // record is checked and built.
            input.endStructure(desc);
            return new FileManifest(seen, accepted, written, rejected, dropped, sha256, size);
        }

        public final void serialize(Encoder encoder, FileManifest value) {
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            // Every element is written, in index order from accepted through size.
            output.encodeLongElement(desc, 0, value.accepted);
            output.encodeLongElement(desc, 1, value.written);
            output.encodeLongElement(desc, 2, value.rejected);
            output.encodeLongElement(desc, 3, value.dropped);
            output.encodeStringElement(desc, 4, value.sha256);
            output.encodeLongElement(desc, 5, value.size);
            output.endStructure(desc);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Anything other than a FileManifest fails this cast with ClassCastException.
            serialize(encoder, (FileManifest) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
