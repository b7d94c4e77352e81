/*
 * Wraps one InputPayload with ordering and timing metadata: a global sequence, a source identifier
 * with its own sequence, the clock the source time is read on, source and availability times in
 * nanoseconds, a tracking epoch and a schema version. The public constructor always stamps
 * schemaVersion 1. The nested $serializer writes all nine elements in descriptor order, except
 * that schemaVersion 1 is left out unless the format asks for defaults. Decoding gathers elements
 * in any order into locals and marks each in the seen mask. The mask-checking constructor then
 * requires every element except schemaVersion, and restores 1 when that one is absent.
 */
package com.torledex.model.input;

import unnamed.Checks;
import unnamed.MathUtil;
import unnamed.StringUtils;

import kotlin.LazyKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.InputPayload;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.LongSerializer;
import unnamed.SerializerProvider;
import unnamed.SourceClock;
import kotlinx.serialization.internal.StringSerializer;

public final class InputEnvelope {
    public static final Companion Companion = new Companion();
    /**
     * Only slots 4 (sourceClock) and 8 (payload) need lazily built serializers; the other seven
     * elements use built-in primitive serializers, so their slots stay null. Indices must stay
     * aligned with the descriptor.
     */
    public static final Lazy[] serializers = new Lazy[]{null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(20)), null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(21))};

    public final int schemaVersion;
    public final long sequence;
    public final String sourceId;
    public final long sourceSequence;
    public final SourceClock sourceClock;
    public final long sourceTimeNs;
    public final long availableAtNs;
    public final int trackingEpoch;
    public final InputPayload payload;

    public InputEnvelope(long sequence, String sourceId, long sourceSequence, SourceClock sourceClock, long sourceTimeNs, long availableAtNs, int trackingEpoch, InputPayload payload) {
        // New envelopes cannot choose a schema version; only decoding can produce a value other
        // than 1.
        this.schemaVersion = 1;
        this.sequence = sequence;
        this.sourceId = sourceId;
        this.sourceSequence = sourceSequence;
        this.sourceClock = sourceClock;
        this.sourceTimeNs = sourceTimeNs;
        this.availableAtNs = availableAtNs;
        this.trackingEpoch = trackingEpoch;
        this.payload = payload;
    }

    // Used by the generated serializer; seen holds one bit per decoded field, schemaVersion is optional.
    public InputEnvelope(int seen, int schemaVersion, long sequence, String sourceId, long sourceSequence, SourceClock sourceClock, long sourceTimeNs, long availableAtNs, int trackingEpoch, InputPayload payload) {
        // 0x1fe is bits 1 through 8, leaving out bit 0 because schemaVersion is optional. For
        // example, input lacking only trackingEpoch gives seen 0x17f, which masks to 0x17e, not
        // 510, so the exception is thrown naming trackingEpoch. Input lacking only schemaVersion
        // gives 0x1fe and passes.
        if (510 != (seen & 0x1fe)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 510, InputEnvelope.$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // A clear bit 0 means schemaVersion never appeared, and the argument still holds 0 from
        // deserialize, so 1 is substituted. An explicitly decoded 0 is kept, because its bit is
        // set.
        if ((seen & 1) == 0) {
            this.schemaVersion = 1;
        } else {
            this.schemaVersion = schemaVersion;
        }

        this.sequence = sequence;
        this.sourceId = sourceId;
        this.sourceSequence = sourceSequence;
        this.sourceClock = sourceClock;
        this.sourceTimeNs = sourceTimeNs;
        this.availableAtNs = availableAtNs;
        this.trackingEpoch = trackingEpoch;
        this.payload = payload;
    }

    @Override
    public final String toString() {
        return "InputEnvelope(schemaVersion="
                + this.schemaVersion
                + ", sequence="
                + this.sequence
                + ", sourceId="
                + this.sourceId
                + ", sourceSequence="
                + this.sourceSequence
                + ", sourceClock="
                + this.sourceClock
                + ", sourceTimeNs="
                + this.sourceTimeNs
                + ", availableAtNs="
                + this.availableAtNs
                + ", trackingEpoch="
                + this.trackingEpoch
                + ", payload="
                + this.payload
                + ")";
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order, starting from the schema version. sourceClock
        // and payload are hashed directly, and payload closes the sum without a final multiply by
        // 31.
        int hash = Integer.hashCode(this.schemaVersion) * 31;
        hash = MathUtil.combineLong(this.sequence, hash, 31);
        hash = StringUtils.combineString(this.sourceId, hash, 31);
        hash = MathUtil.combineLong(this.sourceSequence, hash, 31);
        hash = (this.sourceClock.hashCode() + hash) * 31;
        hash = MathUtil.combineLong(this.sourceTimeNs, hash, 31);
        hash = MathUtil.combineLong(this.availableAtNs, hash, 31);
        hash = MathUtil.combineInt(this.trackingEpoch, hash, 31);
        return this.payload.hashCode() + hash;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof InputEnvelope)) {
            return false;
        } else {
            InputEnvelope envelope = (InputEnvelope) other;
            // sourceClock is compared by reference, sourceId and payload through
            // Intrinsics.areEqual, and the numeric fields by value. The chain stops at the first
            // mismatch.
            if (this.schemaVersion != envelope.schemaVersion) {
                return false;
            } else if (this.sequence != envelope.sequence) {
                return false;
            } else if (!Intrinsics.areEqual(this.sourceId, envelope.sourceId)) {
                return false;
            } else if (this.sourceSequence != envelope.sourceSequence) {
                return false;
            } else if (this.sourceClock != envelope.sourceClock) {
                return false;
            } else if (this.sourceTimeNs != envelope.sourceTimeNs) {
                return false;
            } else if (this.availableAtNs != envelope.availableAtNs) {
                return false;
            } else if (this.trackingEpoch != envelope.trackingEpoch) {
                return false;
            } else if (!Intrinsics.areEqual(this.payload, envelope.payload)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        static {
            // The serial name here is the fully qualified class name, unlike the short names used
            // by the payload types.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.torledex.model.input.InputEnvelope", INSTANCE, 9);
            // true marks schemaVersion as optional. This is what lets deserialize accept input
            // without it and lets the constructor's mask skip bit 0.
            pluginDescriptor.addElement("schemaVersion", true);
            pluginDescriptor.addElement("sequence", false);
            pluginDescriptor.addElement("sourceId", false);
            pluginDescriptor.addElement("sourceSequence", false);
            pluginDescriptor.addElement("sourceClock", false);
            pluginDescriptor.addElement("sourceTimeNs", false);
            pluginDescriptor.addElement("availableAtNs", false);
            pluginDescriptor.addElement("trackingEpoch", false);
            pluginDescriptor.addElement("payload", false);
            descriptor = pluginDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] serializers = InputEnvelope.serializers;
            // Position i holds the serializer for descriptor element i. Slots 4 and 8 come from
            // the lazy array, so those serializers are built on first use.
            KSerializer[] children = new KSerializer[9];
            children[0] = IntSerializer.INSTANCE;
            children[1] = LongSerializer.INSTANCE;
            children[2] = StringSerializer.INSTANCE;
            children[3] = LongSerializer.INSTANCE;
            children[4] = (KSerializer) serializers[4].getValue();
            children[5] = LongSerializer.INSTANCE;
            children[6] = LongSerializer.INSTANCE;
            children[7] = IntSerializer.INSTANCE;
            children[8] = (KSerializer) serializers[8].getValue();
            return children;
        }

        @Override
        public final InputEnvelope deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            Lazy[] serializers = InputEnvelope.serializers;
            long sequence = 0L;
            long sourceSequence = 0L;
            long sourceTimeNs = 0L;
            long availableAtNs = 0L;
            InputPayload payload = null;
            SourceClock sourceClock = null;
            String sourceId = null;
            int seen = 0;
            // schemaVersion starts at 0 rather than 1; the constructor, not this local, supplies
            // the default when the element is absent.
            int schemaVersion = 0;
            int trackingEpoch = 0;
            boolean reading = true;

            while (reading) {
                int index = composite.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        // An explicit schemaVersion, even 1, sets bit 0 and is kept exactly as
                        // decoded.
                        schemaVersion = composite.decodeIntElement(descriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        sequence = composite.decodeLongElement(descriptor, 1);
                        seen |= 2;
                        break;
                    case 2:
                        sourceId = composite.decodeStringElement(descriptor, 2);
                        seen |= 4;
                        break;
                    case 3:
                        sourceSequence = composite.decodeLongElement(descriptor, 3);
                        seen |= 8;
                        break;
                    case 4:
                        sourceClock = (SourceClock) composite.decodeSerializableElement(descriptor, 4, (KSerializer) serializers[4].getValue(), sourceClock);
                        seen |= 0x10;
                        break;
                    case 5:
                        sourceTimeNs = composite.decodeLongElement(descriptor, 5);
                        seen |= 0x20;
                        break;
                    case 6:
                        availableAtNs = composite.decodeLongElement(descriptor, 6);
                        seen |= 0x40;
                        break;
                    case 7:
                        trackingEpoch = composite.decodeIntElement(descriptor, 7);
                        seen |= 0x80;
                        break;
                    case 8:
                        // The payload is read through the serializer in slot 8. A repeated payload
                        // element passes the earlier value as previousValue, and the later result
                        // wins.
                        payload = (InputPayload) composite.decodeSerializableElement(descriptor, 8, (KSerializer) serializers[8].getValue(), payload);
                        seen |= 0x100;
                        break;
                    default:
                        // Indices beyond 8 go to Checks.throwUnknownField, and the return null is
                        // reached only if that call returns.
                        Checks.throwUnknownField(index);
                        return null;
                }
            }

            composite.endStructure(descriptor);
            // All nine locals plus seen go to the mask-checking constructor, which throws before
            // assigning any field when a required bit is missing.
            return new InputEnvelope(seen, schemaVersion, sequence, sourceId, sourceSequence, sourceClock, sourceTimeNs, availableAtNs, trackingEpoch, payload);
        }

        public final void serialize(Encoder encoder, InputEnvelope value) {
            int schemaVersion = value.schemaVersion;
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            Lazy[] serializers = InputEnvelope.serializers;
            // The default schema version is only written when the format asks for defaults.
            if (composite.shouldEncodeElementDefault(descriptor, 0) || schemaVersion != 1) {
                // An envelope decoded with schemaVersion 3 is always written back with 3. One
                // holding 1 may be omitted and still decodes to 1 through the constructor's
                // default, so the round trip keeps the value.
                composite.encodeIntElement(descriptor, 0, schemaVersion);
            }
            // Elements 1 to 8 are required by the descriptor, so each is written unconditionally
            // in index order.
            composite.encodeLongElement(descriptor, 1, value.sequence);
            composite.encodeStringElement(descriptor, 2, value.sourceId);
            composite.encodeLongElement(descriptor, 3, value.sourceSequence);
            composite.encodeSerializableElement(descriptor, 4, (KSerializer) serializers[4].getValue(), value.sourceClock);
            composite.encodeLongElement(descriptor, 5, value.sourceTimeNs);
            composite.encodeLongElement(descriptor, 6, value.availableAtNs);
            composite.encodeIntElement(descriptor, 7, value.trackingEpoch);
            composite.encodeSerializableElement(descriptor, 8, (KSerializer) serializers[8].getValue(), value.payload);
            composite.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Entry point for callers holding the value as Object. Anything that is not an
            // InputEnvelope fails the cast.
            serialize(encoder, (InputEnvelope) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return InputEnvelope.$serializer.INSTANCE;
        }
    }
}
