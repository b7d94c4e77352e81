/*
 * Holds the manifest written when a session closes: a status with optional detail, a map of
 * per-file entries, the first and last journal sequences, completion and replay-eligibility flags
 * with their reasons, writer faults, a close time, and a schema version. The nested $serializer
 * converts it to and from a kotlinx.serialization structure of twelve elements. Serializers for
 * the status, the file map and the two lists are created lazily in $childSerializers and shared by
 * childSerializers, deserialize and serialize. Only schemaVersion is optional, defaulting to 1.
 * Every other element, including the nullable ones, must appear in input and is always written.
 */
package com.torledex.bridge.record;

import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import unnamed.DefaultProvider;
import unnamed.ManifestStatus;

/**
 * manifest.json, written on close: status, per-file counts and hashes, sequence range, replay eligibility.
 */
public final class Manifest {
    public static final Companion Companion = new Companion();
    /**
     * Positions 2, 4, 9 and 10 (status, files, ineligibleReasons, writerFaults) hold lazy
     * serializers. The other positions are null because their serializers are fixed instances
     * named directly in childSerializers. The array must stay aligned with the descriptor's
     * element order.
     */
    public static final Lazy[] $childSerializers = new Lazy[]{null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DefaultProvider(13)), null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DefaultProvider(14)), null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DefaultProvider(15)), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DefaultProvider(16)), null};
    /**
     * The public constructor sets this to 1; only the decoding constructor can store another
     * value.
     */
    public final int schemaVersion;
    public final String sessionId;
    public final ManifestStatus status;
    public final String statusDetail;
    public final Map files;
    /**
     * sequenceFirst and sequenceLast may be null, but both are required elements, so a null is
     * written and read explicitly.
     */
    public final Long sequenceFirst;
    public final Long sequenceLast;
    public final boolean complete;
    public final boolean replayEligible;
    public final List ineligibleReasons;
    public final List writerFaults;
    public final Long closedAtNs;

    /**
     * Takes no schemaVersion argument, so every instance built here has version 1.
     */
    public Manifest(String sessionId, ManifestStatus status, String statusDetail, Map files, Long sequenceFirst, Long sequenceLast, boolean complete, boolean replayEligible, List ineligibleReasons, List writerFaults, Long closedAtNs) {
        this.schemaVersion = 1;
        this.sessionId = sessionId;
        this.status = status;
        this.statusDetail = statusDetail;
        this.files = files;
        this.sequenceFirst = sequenceFirst;
        this.sequenceLast = sequenceLast;
        this.complete = complete;
        this.replayEligible = replayEligible;
        this.ineligibleReasons = ineligibleReasons;
        this.writerFaults = writerFaults;
        this.closedAtNs = closedAtNs;
    }

    // Used by the serializer; each bit of seen marks a decoded field.
    public Manifest(int seen, int schemaVersion, String sessionId, ManifestStatus status, String statusDetail, Map files, Long sequenceFirst, Long sequenceLast, boolean complete, boolean replayEligible, List ineligibleReasons, List writerFaults, Long closedAtNs) {
        // 4094 is 4095 (bits 1 through 2048, all twelve elements) minus bit 1, so every element
        // except schemaVersion is required. seen = 4094 passes with schemaVersion defaulted.
        // Without statusDetail, seen = 4095 - 8 = 4087, and 4087 & 4094 = 4086, so it fails.
        if (4094 != (seen & 4094)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 4094, $serializer.INSTANCE.getDescriptor());
            // The helper throws, so this line is never reached.
            throw null;
        }
        // When bit 1 is clear, the decoded placeholder 0 is replaced by 1, which matches the
        // public constructor.
        this.schemaVersion = (seen & 1) == 0 ? 1 : schemaVersion;
        this.sessionId = sessionId;
        this.status = status;
        this.statusDetail = statusDetail;
        this.files = files;
        this.sequenceFirst = sequenceFirst;
        this.sequenceLast = sequenceLast;
        this.complete = complete;
        this.replayEligible = replayEligible;
        this.ineligibleReasons = ineligibleReasons;
        this.writerFaults = writerFaults;
        this.closedAtNs = closedAtNs;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Manifest)) return false;
        Manifest that = (Manifest) other;
        if (this.schemaVersion != that.schemaVersion) return false;
        if (!Intrinsics.areEqual(this.sessionId, that.sessionId)) return false;
        if (!Intrinsics.areEqual(this.status, that.status)) return false;
        if (!Intrinsics.areEqual(this.statusDetail, that.statusDetail)) return false;
        if (!Intrinsics.areEqual(this.files, that.files)) return false;
        if (!Intrinsics.areEqual(this.sequenceFirst, that.sequenceFirst)) return false;
        if (!Intrinsics.areEqual(this.sequenceLast, that.sequenceLast)) return false;
        if (this.complete != that.complete) return false;
        if (this.replayEligible != that.replayEligible) return false;
        if (!Intrinsics.areEqual(this.ineligibleReasons, that.ineligibleReasons)) return false;
        if (!Intrinsics.areEqual(this.writerFaults, that.writerFaults)) return false;
        if (!Intrinsics.areEqual(this.closedAtNs, that.closedAtNs)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Combined in declaration order with multiplier 31. sessionId, status, files and both
        // lists are hashed without null checks, matching their non-nullable serializers, and the
        // four nullable fields count as 0 when null.
        int result = Integer.hashCode(this.schemaVersion);
        result = result * 31 + this.sessionId.hashCode();
        result = result * 31 + this.status.hashCode();
        result = result * 31 + (this.statusDetail == null ? 0 : this.statusDetail.hashCode());
        result = result * 31 + this.files.hashCode();
        result = result * 31 + (this.sequenceFirst == null ? 0 : this.sequenceFirst.hashCode());
        result = result * 31 + (this.sequenceLast == null ? 0 : this.sequenceLast.hashCode());
        result = result * 31 + Boolean.hashCode(this.complete);
        result = result * 31 + Boolean.hashCode(this.replayEligible);
        result = result * 31 + this.ineligibleReasons.hashCode();
        result = result * 31 + this.writerFaults.hashCode();
        result = result * 31 + (this.closedAtNs == null ? 0 : this.closedAtNs.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "Manifest(schemaVersion=" + this.schemaVersion + ", sessionId=" + this.sessionId + ", status=" + this.status + ", statusDetail=" + this.statusDetail + ", files=" + this.files + ", sequenceFirst=" + this.sequenceFirst + ", sequenceLast=" + this.sequenceLast + ", complete=" + this.complete + ", replayEligible=" + this.replayEligible + ", ineligibleReasons=" + this.ineligibleReasons + ", writerFaults=" + this.writerFaults + ", closedAtNs=" + this.closedAtNs + ")";
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            INSTANCE = new $serializer();
            // Twelve elements. The index each one is added at is the index used by
            // decodeElementIndex, by the seen bit (1 << index) and by the encode calls.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.torledex.bridge.record.Manifest", INSTANCE, 12);
            // The only optional element, so it is the only one whose absence the constructor
            // tolerates.
            pluginDescriptor.addElement("schemaVersion", true);
            pluginDescriptor.addElement("sessionId", false);
            pluginDescriptor.addElement("status", false);
            pluginDescriptor.addElement("statusDetail", false);
            pluginDescriptor.addElement("files", false);
            pluginDescriptor.addElement("sequenceFirst", false);
            pluginDescriptor.addElement("sequenceLast", false);
            pluginDescriptor.addElement("complete", false);
            pluginDescriptor.addElement("replayEligible", false);
            pluginDescriptor.addElement("ineligibleReasons", false);
            pluginDescriptor.addElement("writerFaults", false);
            pluginDescriptor.addElement("closedAtNs", false);
            descriptor = pluginDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Positions line up with the descriptor. Nullable elements get nullable wrappers so
            // null passes through in both directions, while the lazy ones are built on first use.
            return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE, (KSerializer) $childSerializers[2].getValue(), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), (KSerializer) $childSerializers[4].getValue(), BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, (KSerializer) $childSerializers[9].getValue(), (KSerializer) $childSerializers[10].getValue(), BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE)};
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
        public final Manifest deserialize(Decoder decoder) {
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            int seen = 0;
            // Placeholder only; the constructor turns it into 1 if the element never arrives.
            int schemaVersion = 0;
            String sessionId = null;
            ManifestStatus status = null;
            String statusDetail = null;
            Map files = null;
            Long sequenceFirst = null;
            Long sequenceLast = null;
            boolean complete = false;
            boolean replayEligible = false;
            List ineligibleReasons = null;
            List writerFaults = null;
            Long closedAtNs = null;
            boolean reading = true;
            while (reading) {
                // Runs until -1 is returned. Elements can come in any order and each sets bit 1 <<
                // index; for example, closedAtNs at index 11 sets 2048.
                int index = input.decodeElementIndex(desc);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        schemaVersion = input.decodeIntElement(desc, 0);
                        seen |= 1;
                        break;
                    case 1:
                        sessionId = input.decodeStringElement(desc, 1);
                        seen |= 2;
                        break;
                    case 2:
                        // The current local value is passed as the previous value; on a first
                        // occurrence it is null.
                        status = (ManifestStatus) input.decodeSerializableElement(desc, 2, (KSerializer) $childSerializers[2].getValue(), status);
                        seen |= 4;
                        break;
                    case 3:
                        statusDetail = (String) input.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, statusDetail);
                        seen |= 8;
                        break;
                    case 4:
                        files = (Map) input.decodeSerializableElement(desc, 4, (KSerializer) $childSerializers[4].getValue(), files);
                        seen |= 16;
                        break;
                    case 5:
                        sequenceFirst = (Long) input.decodeNullableSerializableElement(desc, 5, LongSerializer.INSTANCE, sequenceFirst);
                        seen |= 32;
                        break;
                    case 6:
                        sequenceLast = (Long) input.decodeNullableSerializableElement(desc, 6, LongSerializer.INSTANCE, sequenceLast);
                        seen |= 64;
                        break;
                    case 7:
                        complete = input.decodeBooleanElement(desc, 7);
                        seen |= 128;
                        break;
                    case 8:
                        replayEligible = input.decodeBooleanElement(desc, 8);
                        seen |= 256;
                        break;
                    case 9:
                        ineligibleReasons = (List) input.decodeSerializableElement(desc, 9, (KSerializer) $childSerializers[9].getValue(), ineligibleReasons);
                        seen |= 512;
                        break;
                    case 10:
                        writerFaults = (List) input.decodeSerializableElement(desc, 10, (KSerializer) $childSerializers[10].getValue(), writerFaults);
                        seen |= 1024;
                        break;
                    case 11:
                        closedAtNs = (Long) input.decodeNullableSerializableElement(desc, 11, LongSerializer.INSTANCE, closedAtNs);
                        seen |= 2048;
                        break;
                    default:
                        // Indexes other than 0..11 fail instead of being skipped.
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(desc);
            // The required-field check and the schemaVersion default are applied by the
            // constructor, after endStructure.
            return new Manifest(seen, schemaVersion, sessionId, status, statusDetail, files, sequenceFirst, sequenceLast, complete, replayEligible, ineligibleReasons, writerFaults, closedAtNs);
        }

        public final void serialize(Encoder encoder, Manifest value) {
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            // Written when the format asks for defaults or the version is not 1; otherwise it is
            // omitted and restored as 1 on decoding.
            if (output.shouldEncodeElementDefault(desc, 0) || value.schemaVersion != 1) {
                output.encodeIntElement(desc, 0, value.schemaVersion);
            }
            // The remaining elements are written unconditionally in index order. Nullable ones go
            // through encodeNullableSerializableElement, so a null appears as an explicit null
            // element.
            output.encodeStringElement(desc, 1, value.sessionId);
            output.encodeSerializableElement(desc, 2, (KSerializer) $childSerializers[2].getValue(), value.status);
            output.encodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, value.statusDetail);
            output.encodeSerializableElement(desc, 4, (KSerializer) $childSerializers[4].getValue(), value.files);
            output.encodeNullableSerializableElement(desc, 5, LongSerializer.INSTANCE, value.sequenceFirst);
            output.encodeNullableSerializableElement(desc, 6, LongSerializer.INSTANCE, value.sequenceLast);
            output.encodeBooleanElement(desc, 7, value.complete);
            output.encodeBooleanElement(desc, 8, value.replayEligible);
            output.encodeSerializableElement(desc, 9, (KSerializer) $childSerializers[9].getValue(), value.ineligibleReasons);
            output.encodeSerializableElement(desc, 10, (KSerializer) $childSerializers[10].getValue(), value.writerFaults);
            output.encodeNullableSerializableElement(desc, 11, LongSerializer.INSTANCE, value.closedAtNs);
            output.endStructure(desc);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Untyped entry point; a value of another class fails the cast.
            serialize(encoder, (Manifest) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
