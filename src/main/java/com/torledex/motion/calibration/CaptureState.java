/*
 * Holds an immutable record of an int originId, a sample list and three long values, and converts
 * it to and from any kotlinx.serialization format through the nested $serializer. Writing emits
 * elements 0 to 4 in index order. Reading takes elements in whatever order the decoder yields
 * them, records each one in a bit mask, and passes the mask and the values to the checking
 * constructor, which rejects a record that lacks any element. Only the list serializer is built
 * lazily and shared through $childSerializers. Companion.serializer() returns the same singleton
 * that ControllerSnapshot uses for its capture element.
 */
package com.torledex.motion.calibration;

import unnamed.Checks;
import unnamed.Interpolator2;
import unnamed.StringUtils;

import unnamed.SlotConfig;

import kotlin.LazyKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.IntSerializer;
import kotlin.Lazy;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlin.LazyThreadSafetyMode;

public final class CaptureState {
    public static final Companion Companion = new Companion();
    /**
     * Has one slot per serial element index, 0 to 4. Only slot 2 (samples) holds a Lazy; the other
     * slots stay null because their int and long serializers are singletons used directly.
     * childSerializers(), serialize and deserialize all read slot 2, so its position must match
     * the samples index in the descriptor.
     */
    public static final Lazy[] $childSerializers;
    public final int originId;
    public final long startedAtSourceNs;
    public final List samples;
    public final long firstSourceNs;
    public final long lastSourceNs;

    static {
        // The list serializer is built on first read. PUBLICATION mode may run the initializer
        // more than once when first reads overlap, but every caller then sees the one published
        // value.
        SlotConfig samplesSerializer = new SlotConfig(5);
        $childSerializers = new Lazy[]{null, null,
                LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, samplesSerializer), null, null};
    }

    /**
     * deserialize calls this constructor with seenMask holding one bit per element index, from bit
     * 0 for originId to bit 4 for lastSourceNs.
     */
    public CaptureState(int seenMask, int originId, long startedAtSourceNs, List samples, long firstSourceNs,
            long lastSourceNs) {
        // all five properties are required
        if (31 != (seenMask & 0x1f)) {
            // Example: a record without samples gives a mask of 1|2|8|16 = 27. Since 27 & 31 is
            // not 31, the missing-field exception is raised against this class's descriptor.
            PluginExceptionsKt.throwMissingFieldException(seenMask, 31, $serializer.INSTANCE.getDescriptor());
            throw null;
        } else {
            this.originId = originId;
            this.startedAtSourceNs = startedAtSourceNs;
            this.samples = samples;
            this.firstSourceNs = firstSourceNs;
            this.lastSourceNs = lastSourceNs;
        }
    }

    /**
     * Builds the record directly: values are stored as given and no presence check is made.
     */
    public CaptureState(int originId, long startedAtSourceNs, List samples, long firstSourceNs, long lastSourceNs) {
        this.originId = originId;
        this.startedAtSourceNs = startedAtSourceNs;
        this.samples = samples;
        this.firstSourceNs = firstSourceNs;
        this.lastSourceNs = lastSourceNs;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CaptureState)) {
            return false;
        } else {
            CaptureState state = (CaptureState) other;
            if (this.originId != state.originId) {
                return false;
            } else if (this.startedAtSourceNs != state.startedAtSourceNs) {
                return false;
            } else if (!Intrinsics.areEqual(this.samples, state.samples)) {
                return false;
            } else if (this.firstSourceNs != state.firstSourceNs) {
                return false;
            } else {
                return this.lastSourceNs == state.lastSourceNs;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Starts from originId times 31 and folds in each later field in declaration order,
        // passing the running hash and 31 to helpers; lastSourceNs is added last with no further
        // multiply. The hash uses the same fields as equals, so equal records hash alike.
        int hash = Integer.hashCode(this.originId) * 31;
        hash = Interpolator2.hashLong(this.startedAtSourceNs, hash, 31);
        hash = StringUtils.hashObject(this.samples, hash, 31);
        hash = Interpolator2.hashLong(this.firstSourceNs, hash, 31);
        return Long.hashCode(this.lastSourceNs) + hash;
    }

    @Override
    public final String toString() {
        // Produces text such as CaptureState(originId=3, startedAtSourceNs=10, samples=[...],
        // firstSourceNs=12, lastSourceNs=40), with fields in declaration order.
        StringBuilder builder = new StringBuilder("CaptureState(originId=");
        builder.append(this.originId);
        builder.append(", startedAtSourceNs=");
        builder.append(this.startedAtSourceNs);
        builder.append(", samples=");
        builder.append(this.samples);
        builder.append(", firstSourceNs=");
        builder.append(this.firstSourceNs);
        builder.append(", lastSourceNs=");
        builder.append(this.lastSourceNs);
        builder.append(')');
        return builder.toString();
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // The order of addElement calls fixes the serial indices 0 to 4 used by encoding,
            // decoding and the seen mask. Every element is marked non-optional (false), so each
            // one must appear in the input.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.torledex.motion.calibration.CaptureState", INSTANCE, 5);
            pluginDescriptor.addElement("originId", false);
            pluginDescriptor.addElement("startedAtSourceNs", false);
            pluginDescriptor.addElement("samples", false);
            pluginDescriptor.addElement("firstSourceNs", false);
            pluginDescriptor.addElement("lastSourceNs", false);
            descriptor = pluginDescriptor;
        }

        private $serializer() {}

        @Override
        public void serialize(Encoder encoder, Object value) {
            this.serialize(encoder, (CaptureState) value);
        }

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] childSerializers = CaptureState.$childSerializers;
            KSerializer[] serializers = new KSerializer[5];
            serializers[0] = IntSerializer.INSTANCE;
            LongSerializer longSerializer = LongSerializer.INSTANCE;
            serializers[1] = longSerializer;
            // Slot 2 is resolved from the shared Lazy, so the list serializer is built only once
            // across all callers.
            serializers[2] = (KSerializer) childSerializers[2].getValue();
            serializers[3] = longSerializer;
            serializers[4] = longSerializer;
            return serializers;
        }

        @Override
        public final CaptureState deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            Lazy[] childSerializers = CaptureState.$childSerializers;
            // Each decoded element sets its own bit, and the constructor then requires all five
            // bits (31).
            int seenMask = 0;
            int originId = 0;
            long startedAtSourceNs = 0L;
            long firstSourceNs = 0L;
            long lastSourceNs = 0L;
            List samples = null;
            boolean reading = true;

            while (reading) {
                // An index of -1 means the decoder has no more elements. Indices 0 to 4 may arrive
                // in any order, and a repeated index overwrites the earlier value.
                int index = composite.decodeElementIndex(descriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                if (index != 3) {
                                    if (index != 4) {
                                        // Any index outside 0 to 4 goes to
                                        // Checks.throwUnknownField, and no record is built.
                                        Checks.throwUnknownField(index);
                                        return null;
                                    }

                                    lastSourceNs = composite.decodeLongElement(descriptor, 4);
                                    seenMask |= 16;
                                } else {
                                    firstSourceNs = composite.decodeLongElement(descriptor, 3);
                                    seenMask |= 8;
                                }
                            } else {
                                // The current list is passed as the previous value, so a format
                                // that merges repeated elements can combine a second samples entry
                                // with the first.
                                samples = (List) composite.decodeSerializableElement(descriptor, 2,
                                        (KSerializer) childSerializers[2].getValue(), samples);
                                seenMask |= 4;
                            }
                        } else {
                            startedAtSourceNs = composite.decodeLongElement(descriptor, 1);
                            seenMask |= 2;
                        }
                    } else {
                        originId = composite.decodeIntElement(descriptor, 0);
                        seenMask |= 1;
                    }
                } else {
                    reading = false;
                }
            }

            // The structure is closed after the last element is read and before the record is
            // checked, so the decoder finishes this object before any missing-field error is
            // raised.
            composite.endStructure(descriptor);
            return new CaptureState(seenMask, originId, startedAtSourceNs, samples, firstSourceNs, lastSourceNs);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, CaptureState state) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            Lazy[] childSerializers = CaptureState.$childSerializers;
            // All five elements are written unconditionally in index order; none has a default, so
            // nothing is skipped.
            composite.encodeIntElement(descriptor, 0, state.originId);
            composite.encodeLongElement(descriptor, 1, state.startedAtSourceNs);
            composite.encodeSerializableElement(descriptor, 2, (KSerializer) childSerializers[2].getValue(), state.samples);
            composite.encodeLongElement(descriptor, 3, state.firstSourceNs);
            composite.encodeLongElement(descriptor, 4, state.lastSourceNs);
            composite.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        /**
         * Returns the shared serializer singleton rather than a new instance.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
