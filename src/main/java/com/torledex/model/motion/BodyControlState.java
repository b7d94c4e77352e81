/*
 * Holds an immutable snapshot of a body-control evaluation and converts it to and from
 * kotlinx.serialization formats. The snapshot holds fifteen values: timestamps, sequence and epoch
 * counters, six nullable boxed values, a reasons set, several state values and a sample count. The
 * nested $serializer's descriptor fixes element indices 0 to 14. childSerializers, deserialize and
 * serialize all use those indices, and they take the serializers for indices 8 to 11 and 13 from
 * the lazily filled static serializers array. Decoding records each index it reads in a bit mask
 * and hands the mask to the mask-checking constructor, which requires indices 0 to 13 and fills
 * velocitySampleCount with 0 when index 14 is absent. serialize may omit index 14 when it holds 0,
 * and that constructor default restores it.
 */
package com.torledex.model.motion;

import unnamed.Checks;
import unnamed.FactorySupplier;
import unnamed.SlotConfig;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.LazyThreadSafetyMode;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import unnamed.CalibrationState;
import unnamed.ControlQuality;
import unnamed.MotionDirection;
import unnamed.TrackingSource;

public final class BodyControlState {
    public static final Companion Companion = new Companion();
    /**
     * Fifteen slots indexed like the descriptor. The static block fills only 8 (direction), 9
     * (quality), 10 (reasons), 11 (calibration) and 13 (source), and these are the only slots this
     * class reads.
     */
    public static final Lazy[] serializers;
    public final Long freshnessNs;
    public final CalibrationState calibration;
    public final long causalObservationSequence;
    public final MotionDirection direction;
    public final long evaluatedAtNs;
    public final Double nRaw;
    public final Double n;
    public final Integer originId;
    public final Double positionMeters;
    public final ControlQuality quality;
    /**
     * Raw Set. The serialization constructor accepts any Set, while the direct constructor takes a
     * LinkedHashSet; equals and hashCode rely on the set's own equality.
     */
    public final Set reasons;
    public final TrackingSource source;
    public final int trackingEpoch;
    public final Double velocityMps;
    public final int velocitySampleCount;

    static {
        // Each Lazy uses PUBLICATION mode: concurrent first reads may each run their supplier, but
        // one result is stored and returned from then on. Slot 8, built from directionFactory, is
        // the serializer deserialize and serialize use for direction.
        var lazySerializers = new Lazy[15];
        var directionFactory = new FactorySupplier(26);
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        lazySerializers[8] = LazyKt.lazy(mode, directionFactory);
        lazySerializers[9] = LazyKt.lazy(mode, new FactorySupplier(27));
        lazySerializers[10] = LazyKt.lazy(mode, new FactorySupplier(28));
        lazySerializers[11] = LazyKt.lazy(mode, new FactorySupplier(29));
        lazySerializers[13] = LazyKt.lazy(mode, new SlotConfig(0));
        serializers = lazySerializers;
    }

    /**
     * Used by deserialize, where seen has bit 1<<i for each index i decoded. For example, seen
     * 0x3FFF passes the check and yields velocitySampleCount 0 whatever count is passed, 0x7FFF
     * keeps the decoded count, and 0x3FFE (no evaluatedAtNs) fails with the missing-field
     * exception.
     */
    public BodyControlState(int seen, long evaluatedAtNs, long causalObservationSequence, int trackingEpoch, Integer originId, Double positionMeters, Double nRaw, Double n, Double velocityMps, MotionDirection direction, ControlQuality quality, Set reasons, CalibrationState calibration, Long freshnessNs, TrackingSource source, int velocitySampleCount) {
        // The first fourteen elements are required; velocitySampleCount is optional.
        if ((seen & 0x3FFF) != 0x3FFF) {
            PluginExceptionsKt.throwMissingFieldException(seen, 0x3FFF, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.evaluatedAtNs = evaluatedAtNs;
        this.causalObservationSequence = causalObservationSequence;
        this.trackingEpoch = trackingEpoch;
        this.originId = originId;
        this.positionMeters = positionMeters;
        this.nRaw = nRaw;
        this.n = n;
        this.velocityMps = velocityMps;
        this.direction = direction;
        this.quality = quality;
        this.reasons = reasons;
        this.calibration = calibration;
        this.freshnessNs = freshnessNs;
        this.source = source;
        this.velocitySampleCount = (seen & 0x4000) == 0 ? 0 : velocitySampleCount;
    }

    /**
     * Direct constructor for program code. It takes fourteen values, performs no presence check
     * and always sets source to TrackingSource.ARCORE. A decoded instance with any other source
     * therefore never equals one built here from the same remaining values.
     */
    public BodyControlState(long evaluatedAtNs, long causalObservationSequence, int trackingEpoch, Integer originId, Double positionMeters, Double nRaw, Double n, Double velocityMps, MotionDirection direction, ControlQuality quality, LinkedHashSet reasons, CalibrationState calibration, Long freshnessNs, int velocitySampleCount) {
        this.evaluatedAtNs = evaluatedAtNs;
        this.causalObservationSequence = causalObservationSequence;
        this.trackingEpoch = trackingEpoch;
        this.originId = originId;
        this.positionMeters = positionMeters;
        this.nRaw = nRaw;
        this.n = n;
        this.velocityMps = velocityMps;
        this.direction = direction;
        this.quality = quality;
        this.reasons = reasons;
        this.calibration = calibration;
        this.freshnessNs = freshnessNs;
        this.source = TrackingSource.ARCORE;
        this.velocitySampleCount = velocitySampleCount;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BodyControlState)) {
            return false;
        }
        BodyControlState that = (BodyControlState) other;
        // Compares fields in descriptor order and returns false at the first difference.
        if (evaluatedAtNs != that.evaluatedAtNs) {
            return false;
        }
        if (causalObservationSequence != that.causalObservationSequence) {
            return false;
        }
        if (trackingEpoch != that.trackingEpoch) {
            return false;
        }
        // Intrinsics.areEqual is null-safe, so two null originId values are equal. The boxed
        // doubles below go through Double.equals, under which NaN equals NaN and 0.0 differs from
        // -0.0, consistent with Double.hashCode.
        if (!Intrinsics.areEqual(originId, that.originId)) {
            return false;
        }
        if (!Intrinsics.areEqual(positionMeters, that.positionMeters)) {
            return false;
        }

        if (!Intrinsics.areEqual(nRaw, that.nRaw)) {
            return false;
        }
        if (!Intrinsics.areEqual(n, that.n)) {
            return false;
        }
        if (!Intrinsics.areEqual(velocityMps, that.velocityMps)) {
            return false;
        }
        // direction, quality, calibration and source are compared by reference, not with equals.
        if (direction != that.direction) {
            return false;
        }

        if (quality != that.quality) {
            return false;
        }
        // Set equality, so two sets with the same members match regardless of iteration order.
        if (!Intrinsics.areEqual(reasons, that.reasons)) {
            return false;
        }
        if (calibration != that.calibration) {
            return false;
        }
        if (!Intrinsics.areEqual(freshnessNs, that.freshnessNs)) {
            return false;
        }
        if (source != that.source) {
            return false;
        }
        // velocitySampleCount is part of equality, so a count of 0 and a non-zero count make two
        // otherwise equal instances differ.
        return this.velocitySampleCount==that.velocitySampleCount;
    }

    @Override
    public final int hashCode() {
        // Mirrors equals field by field with the 31 multiplier, and each nullable box contributes
        // 0 when null, so equal instances hash alike. For example, evaluatedAtNs 0 and
        // causalObservationSequence 5 give 31*0+5 = 5 after two steps.
        var result = Long.hashCode(evaluatedAtNs);
        result = (31 * result) + Long.hashCode(causalObservationSequence);
        result = (31 * result) + trackingEpoch;
        result = (31 * result) + (originId == null ? 0 : originId.hashCode());
        result = (31 * result) + (positionMeters == null ? 0 : positionMeters.hashCode());
        result = (31 * result) + (nRaw == null ? 0 : nRaw.hashCode());
        result = (31 * result) + (n == null ? 0 : n.hashCode());
        result = (31 * result) + (velocityMps == null ? 0 : velocityMps.hashCode());
        result = (31 * result) + direction.hashCode();
        result = (31 * result) + quality.hashCode();
        result = (31 * result) + reasons.hashCode();
        result = (31 * result) + calibration.hashCode();
        result = (31 * result) + (freshnessNs == null ? 0 : freshnessNs.hashCode());
        result = (31 * result) + source.hashCode();
        return (31 * result) + velocitySampleCount;
    }

    @Override
    public final String toString() {
        // Prints all fifteen values by name in descriptor order.
        return "BodyControlState(evaluatedAtNs=" + evaluatedAtNs + ", causalObservationSequence="
                + causalObservationSequence + ", trackingEpoch=" + trackingEpoch + ", originId="
                + originId + ", positionMeters=" + positionMeters + ", nRaw=" + nRaw + ", n="
                + n + ", velocityMps=" + velocityMps + ", direction=" + direction + ", quality="
                + quality + ", reasons=" + reasons + ", calibration=" + calibration
                + ", freshnessNs=" + freshnessNs + ", source=" + source + ", velocitySampleCount="
                + velocitySampleCount + ")";
    }

    /**
     * Entry point for looking up the serializer; serializer() always returns the $serializer
     * singleton.
     */
    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        /**
         * Built once in the static block below. Its element order defines the indices used by
         * childSerializers, deserialize and serialize.
         */
        private static final SerialDescriptor descriptor;
        public static final $serializer INSTANCE = new $serializer();

        static {
            // Registered under the fully qualified class name with 15 elements. Only
            // velocitySampleCount is marked optional (true), which matches the 0x3FFF required
            // mask and the default skip in serialize.
            var pluginDescriptor = new PluginGeneratedSerialDescriptor("com.torledex.model.motion.BodyControlState", INSTANCE, 15);
            pluginDescriptor.addElement("evaluatedAtNs", false);
            pluginDescriptor.addElement("causalObservationSequence", false);
            pluginDescriptor.addElement("trackingEpoch", false);
            pluginDescriptor.addElement("originId", false);
            pluginDescriptor.addElement("positionMeters", false);
            pluginDescriptor.addElement("nRaw", false);
            pluginDescriptor.addElement("n", false);
            pluginDescriptor.addElement("velocityMps", false);
            pluginDescriptor.addElement("direction", false);
            pluginDescriptor.addElement("quality", false);
            pluginDescriptor.addElement("reasons", false);
            pluginDescriptor.addElement("calibration", false);
            pluginDescriptor.addElement("freshnessNs", false);
            pluginDescriptor.addElement("source", false);
            pluginDescriptor.addElement("velocitySampleCount", true);
            descriptor = pluginDescriptor;
        }

        private $serializer() {
        }

        @Override // unnamed.qc0
        public final KSerializer[] childSerializers() {
            // Returns one serializer per element in index order. Reading getValue() here may be
            // the first access that runs a slot's supplier.
            Lazy[] serializers = BodyControlState.serializers;
            // Indices 3 to 7 and 12 are wrapped with BuiltinSerializersKt.getNullable. These are the boxed fields that
            // deserialize reads with q and serialize writes with w. Slots 8 to 11 and 13 come from
            // the shared serializers array.
            Object[] elements = new KSerializer[15];
            elements[0] = LongSerializer.INSTANCE;
            elements[1] = LongSerializer.INSTANCE;
            elements[2] = IntSerializer.INSTANCE;
            elements[3] = BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE);
            elements[4] = BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE);
            elements[5] = BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE);
            elements[6] = BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE);
            elements[7] = BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE);
            elements[8] = serializers[8].getValue();
            elements[9] = serializers[9].getValue();
            elements[10] = serializers[10].getValue();
            elements[11] = serializers[11].getValue();
            elements[12] = BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE);
            elements[13] = serializers[13].getValue();
            // velocitySampleCount is a plain Int element; its optionality lives in the descriptor,
            // not in a nullable wrapper.
            elements[14] = IntSerializer.INSTANCE;
            return (KSerializer[]) elements;
        }

        @Override // unnamed.qc0
        public final BodyControlState deserialize(Decoder decoder) {
            var descriptor = $serializer.descriptor;
            var composite = decoder.beginStructure(descriptor);
            var array = BodyControlState.serializers;
            // Primitive locals start at 0 and object locals at null, and only the seen mask tells
            // which came from the input. velocitySampleCount is the exception, since its 0 start
            // matches the default the constructor would apply.
            var evaluatedAtNs = 0L;
            var causalObservationSequence = 0L;
            var seen = 0;
            Integer originId = null;
            Double positionMeters = null;
            Double nRaw = null;
            Double n = null;
            Double velocityMps = null;
            MotionDirection direction = null;
            ControlQuality quality = null;
            Set reasons = null;
            CalibrationState calibration = null;
            Long freshnessNs = null;
            TrackingSource source = null;
            int reading = 1;
            int trackingEpoch = 0;
            int velocitySampleCount = 0;
            // Elements arrive in decoder order until -1. A repeated index overwrites the earlier
            // value, and any index outside 0 to 14 goes to Checks.throwUnknownField.
            while (reading != 0) {
                // decodeElementIndex returns -1 once no elements remain, which ends the loop.
                int index = composite.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = 0;
                        break;
                    case 0:
                        evaluatedAtNs = composite.decodeLongElement(descriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        causalObservationSequence = composite.decodeLongElement(descriptor, 1);
                        seen |= 2;
                        break;
                    case 2:
                        trackingEpoch = composite.decodeIntElement(descriptor, 2);
                        seen |= 4;
                        break;
                    case 3:
                        // A nullable element still sets its bit when the input holds an explicit
                        // null. So a record with originId null passes the required check, and only
                        // an absent index fails it.
                        originId = (Integer) (composite.decodeNullableSerializableElement(descriptor, 3, IntSerializer.INSTANCE, originId));
                        seen |= 8;
                        break;
                    case 4:
                        positionMeters = (Double) (composite.decodeNullableSerializableElement(descriptor, 4,
                                DoubleSerializer.INSTANCE, positionMeters));
                        seen |= 16;
                        break;
                    case 5:
                        nRaw = (Double) (composite.decodeNullableSerializableElement(descriptor, 5,
                                DoubleSerializer.INSTANCE, nRaw));
                        seen |= 32;
                        break;
                    case 6:
                        n = (Double) (composite.decodeNullableSerializableElement(descriptor, 6, DoubleSerializer.INSTANCE,
                                n));
                        seen |= 64;
                        break;
                    case 7:
                        velocityMps = (Double) (composite.decodeNullableSerializableElement(descriptor, 7,
                                DoubleSerializer.INSTANCE, velocityMps));
                        seen |= 128;
                        break;
                    case 8:
                        // direction, quality, reasons, calibration and source resolve their
                        // serializers from the shared lazy array. These are the same instances
                        // childSerializers and serialize use, so the formats agree.
                        direction = (MotionDirection) (composite.decodeSerializableElement(descriptor, 8,
                                (KSerializer) array[8].getValue(), direction));
                        seen |= 256;
                        break;
                    case 9:
                        quality = (ControlQuality) (composite.decodeSerializableElement(descriptor, 9,
                                (KSerializer) array[9].getValue(), quality));
                        seen |= 512;
                        break;
                    case 10:
                        reasons = (Set) (composite.decodeSerializableElement(descriptor, 10,
                                (KSerializer) array[10].getValue(), reasons));
                        seen |= 1024;
                        break;
                    case 11:
                        calibration = (CalibrationState) (composite.decodeSerializableElement(descriptor, 11,
                                (KSerializer) array[11].getValue(), calibration));
                        seen |= 2048;
                        break;
                    case 12:
                        freshnessNs = (Long) (composite.decodeNullableSerializableElement(descriptor, 12,
                                LongSerializer.INSTANCE, freshnessNs));
                        seen |= 4096;
                        break;
                    case 13:
                        source = (TrackingSource) (composite.decodeSerializableElement(descriptor, 13,
                                (KSerializer) array[13].getValue(), source));
                        seen |= 8192;
                        break;
                    case 14:
                        // Index 14 sets bit 16384 (0x4000), the one bit outside the 0x3FFF
                        // required mask.
                        velocitySampleCount = composite.decodeIntElement(descriptor, 14);
                        seen |= 16384;
                        break;
                    default:
                        Checks.throwUnknownField(index);
                        return null;
                }
            }

            // The structure is closed before construction, so the decoder finishes even when the
            // constructor rejects an incomplete mask.
            composite.endStructure(descriptor);
            // Passing seen lets the constructor reject a missing required element and decide
            // whether velocitySampleCount came from the input.
            return new BodyControlState(seen, evaluatedAtNs, causalObservationSequence, trackingEpoch, originId,
                    positionMeters, nRaw, n, velocityMps, direction, quality, reasons, calibration,
                    freshnessNs, source, velocitySampleCount);
        }

        @Override // unnamed.qc0
        public final SerialDescriptor getDescriptor() {
            return $serializer.descriptor;
        }

        /**
         * Writes indices 0 to 13 unconditionally and in order. Nullable ones go through
         * encodeNullableSerializableElement, so a null is written as an explicit null that
         * deserialize reads back as present.
         */
        public final void serialize(Encoder encoder, BodyControlState instance) {
            var descriptor = $serializer.descriptor;
            var composite = encoder.beginStructure(descriptor);
            var array = BodyControlState.serializers;
            composite.encodeLongElement(descriptor, 0, instance.evaluatedAtNs);
            composite.encodeLongElement(descriptor, 1, instance.causalObservationSequence);
            composite.encodeIntElement(descriptor, 2, instance.trackingEpoch);
            composite.encodeNullableSerializableElement(descriptor, 3, IntSerializer.INSTANCE, instance.originId);
            composite.encodeNullableSerializableElement(descriptor, 4, DoubleSerializer.INSTANCE,
                    instance.positionMeters);
            composite.encodeNullableSerializableElement(descriptor, 5, DoubleSerializer.INSTANCE, instance.nRaw);
            composite.encodeNullableSerializableElement(descriptor, 6, DoubleSerializer.INSTANCE, instance.n);
            composite.encodeNullableSerializableElement(descriptor, 7, DoubleSerializer.INSTANCE,
                    instance.velocityMps);
            composite.encodeSerializableElement(descriptor, 8, (KSerializer) array[8].getValue(),
                    instance.direction);
            composite.encodeSerializableElement(descriptor, 9, (KSerializer) array[9].getValue(),
                    instance.quality);
            composite.encodeSerializableElement(descriptor, 10, (KSerializer) array[10].getValue(),
                    instance.reasons);
            composite.encodeSerializableElement(descriptor, 11, (KSerializer) array[11].getValue(),
                    instance.calibration);
            // freshnessNs takes the same nullable path as indices 3 to 7.
            composite.encodeNullableSerializableElement(descriptor, 12, LongSerializer.INSTANCE, instance.freshnessNs);
            composite.encodeSerializableElement(descriptor, 13, (KSerializer) array[13].getValue(),
                    instance.source);
            // A default velocitySampleCount of 0 is only written when defaults are encoded.
            if (!composite.shouldEncodeElementDefault(descriptor, 14) && (instance.velocitySampleCount == 0)) {
                // endStructure is still called on this early return so the encoder closes the
                // structure.
                composite.endStructure(descriptor);
                return;
            }
            composite.encodeIntElement(descriptor, 14, instance.velocitySampleCount);
            composite.endStructure(descriptor);
        }

        @Override // unnamed.qc0
        public KSerializer[] typeParametersSerializers() {
            // BodyControlState declares no type parameters, so there are no type-argument
            // serializers to report.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override // unnamed.qc0
        public void serialize(Encoder encoder, Object value) {
            // Untyped bridge for callers holding an Object. A value of another type fails the cast
            // with ClassCastException before anything is written.
            serialize(encoder, (BodyControlState) value);
        }
    }
}
