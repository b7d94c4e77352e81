/*
 * Holds an immutable twenty-one-field record and converts it to and from kotlinx.serialization
 * formats through the nested $serializer. The fields cover configuration, phase and status values,
 * an optional calibration, tracking and velocity data, loss and recovery values, an optional
 * nested CaptureState, and counters. Encoding writes elements 0 to 20 in order but leaves out
 * version when it equals its default of 2. Decoding accepts elements in any order and records each
 * in a bit mask; the checking constructor then requires every element except version, and sets
 * version to 2 when it was absent. Seven element serializers are held lazily in $childSerializers,
 * and the rest are referenced directly.
 */
package com.torledex.motion.controller;

import unnamed.CalibrationPhase;

import unnamed.Checks;
import unnamed.Interpolator2;
import unnamed.StringUtils;

import kotlin.LazyKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import com.torledex.model.config.ControllerConfig;
import com.torledex.model.math.Vec3;
import com.torledex.model.motion.ActiveCalibration;
import com.torledex.motion.calibration.CaptureState;
import com.torledex.motion.velocity.VelocityState;

import java.util.Set;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.Lazy;
import unnamed.RecoveryState;
import unnamed.SlotConfig;
import kotlinx.serialization.internal.LongSerializer;
import unnamed.CalibrationStatus;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.CalibrationState;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlin.LazyThreadSafetyMode;
import unnamed.MotionDirection;

public final class ControllerSnapshot {
    public static final Companion Companion = new Companion();
    /**
     * Indexed by serial element. Slots 2, 3, 12, 13, 14, 17 and 19 (phase, status, direction,
     * recovery, lossReasons, invalidReason, phaseBeforeRecenter) hold Lazy serializers; every
     * other slot is null. childSerializers(), serialize and deserialize read these slots by index,
     * so they must stay aligned with the descriptor order.
     */
    public static final Lazy[] $childSerializers;
    /**
     * Defaults to 2, and it is the only element the serial form may omit.
     */
    public final int version;
    public final ControllerConfig config;
    public final CalibrationPhase phase;
    public final CalibrationState status;
    public final ActiveCalibration calibration;
    public final int trackingEpoch;
    /**
     * This field, like lastPositionMeters, lastNRaw and recoveryStartSourceNs, is boxed so it can
     * hold null. Its element is still required in input and is written as an explicit null.
     */
    public final Integer originId;
    public final Vec3 forward;
    public final LastObservation last;
    public final Double lastPositionMeters;
    public final Double lastNRaw;
    public final VelocityState velocity;
    public final MotionDirection direction;
    public final RecoveryState recovery;
    /**
     * Serialized through the lazy serializer in slot 14. hashCode calls this set's hashCode
     * directly.
     */
    public final Set lossReasons;
    public final boolean stale;
    public final Long recoveryStartSourceNs;
    public final CalibrationStatus invalidReason;
    /**
     * Optional nested record. When present, reading it enforces CaptureState's own five required
     * elements.
     */
    public final CaptureState capture;
    /**
     * Nullable; serialized through slot 19 wrapped as nullable, unlike phase, which uses slot 2
     * unwrapped.
     */
    public final CalibrationPhase phaseBeforeRecenter;
    public final int configRevision;

    static {
        // Each SlotConfig instance supplies one element serializer when its Lazy is first read.
        // PUBLICATION mode may run an initializer more than once under overlapping first reads,
        // but every reader gets the single published value.
        SlotConfig phaseSerializer = new SlotConfig(11);
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        $childSerializers = new Lazy[]{null, null, LazyKt.lazy(mode, phaseSerializer),
                LazyKt.lazy(mode, new SlotConfig(12)), null, null, null, null, null, null, null, null,
                LazyKt.lazy(mode, new SlotConfig(13)), LazyKt.lazy(mode, new SlotConfig(14)),
                LazyKt.lazy(mode, new SlotConfig(15)), null, null, LazyKt.lazy(mode, new SlotConfig(16)),
                null, LazyKt.lazy(mode, new SlotConfig(17)), null};
    }

    /**
     * deserialize calls this constructor with the mask of elements seen, where bit n stands for
     * element index n.
     */
    public ControllerSnapshot(int seenMask, int version, ControllerConfig config, CalibrationPhase phase, CalibrationState status,
            ActiveCalibration calibration, int trackingEpoch, Integer originId, Vec3 forward, LastObservation last,
            Double lastPositionMeters, Double lastNRaw, VelocityState velocity, MotionDirection direction,
            RecoveryState recovery, Set lossReasons, boolean stale, Long recoveryStartSourceNs,
            CalibrationStatus invalidReason, CaptureState capture, CalibrationPhase phaseBeforeRecenter, int configRevision) {
        // every property except "version" is required
        if (2097150 != (seenMask & 0x1ffffe)) {
            // 0x1ffffe covers bits 1 to 20, so only bit 0 (version) may be missing. Example: input
            // without stale leaves bit 15 (32768) clear, the masked value is 2097150 - 32768 =
            // 2064382, and the missing-field exception is raised.
            PluginExceptionsKt.throwMissingFieldException(seenMask, 2097150, $serializer.INSTANCE.getDescriptor());
            throw null;
        } else {
            // A clear bit 0 means version was absent from the input, so the default of 2 is
            // applied; this matches what serialize leaves out.
            if ((seenMask & 1) == 0) {
                this.version = 2;
            } else {
                this.version = version;
            }

            // Every other value is stored as decoded, and a nullable element read as an explicit
            // null stays null.
            this.config = config;
            this.phase = phase;
            this.status = status;
            this.calibration = calibration;
            this.trackingEpoch = trackingEpoch;
            this.originId = originId;
            this.forward = forward;
            this.last = last;
            this.lastPositionMeters = lastPositionMeters;
            this.lastNRaw = lastNRaw;
            this.velocity = velocity;
            this.direction = direction;
            this.recovery = recovery;
            this.lossReasons = lossReasons;
            this.stale = stale;
            this.recoveryStartSourceNs = recoveryStartSourceNs;
            this.invalidReason = invalidReason;
            this.capture = capture;
            this.phaseBeforeRecenter = phaseBeforeRecenter;
            this.configRevision = configRevision;
        }
    }

    /**
     * Builds the snapshot directly: version is fixed at 2, and no presence or null check is made.
     */
    public ControllerSnapshot(ControllerConfig config, CalibrationPhase phase, CalibrationState status,
            ActiveCalibration calibration, int trackingEpoch, Integer originId, Vec3 forward, LastObservation last,
            Double lastPositionMeters, Double lastNRaw, VelocityState velocity, MotionDirection direction,
            RecoveryState recovery, Set lossReasons, boolean stale, Long recoveryStartSourceNs,
            CalibrationStatus invalidReason, CaptureState capture, CalibrationPhase phaseBeforeRecenter, int configRevision) {
        super();
        this.version = 2;
        this.config = config;
        this.phase = phase;
        this.status = status;
        this.calibration = calibration;
        this.trackingEpoch = trackingEpoch;
        this.originId = originId;
        this.forward = forward;
        this.last = last;
        this.lastPositionMeters = lastPositionMeters;
        this.lastNRaw = lastNRaw;
        this.velocity = velocity;
        this.direction = direction;
        this.recovery = recovery;
        this.lossReasons = lossReasons;
        this.stale = stale;
        this.recoveryStartSourceNs = recoveryStartSourceNs;
        this.invalidReason = invalidReason;
        this.capture = capture;
        this.phaseBeforeRecenter = phaseBeforeRecenter;
        this.configRevision = configRevision;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ControllerSnapshot)) {
            return false;
        } else {
            ControllerSnapshot snapshot = (ControllerSnapshot) other;
            if (this.version != snapshot.version) {
                return false;
            } else if (!Intrinsics.areEqual(this.config, snapshot.config)) {
                return false;
            } else if (this.phase != snapshot.phase) {
                return false;
            } else if (this.status != snapshot.status) {
                return false;
            } else if (!Intrinsics.areEqual(this.calibration, snapshot.calibration)) {
                return false;
            } else if (this.trackingEpoch != snapshot.trackingEpoch) {
                return false;
            } else if (!Intrinsics.areEqual(this.originId, snapshot.originId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.forward, snapshot.forward)) {
                return false;
            } else if (!Intrinsics.areEqual(this.last, snapshot.last)) {
                return false;
            } else if (!Intrinsics.areEqual(this.lastPositionMeters, snapshot.lastPositionMeters)) {
                return false;
            } else if (!Intrinsics.areEqual(this.lastNRaw, snapshot.lastNRaw)) {
                return false;
            } else if (!Intrinsics.areEqual(this.velocity, snapshot.velocity)) {
                return false;
            } else if (this.direction != snapshot.direction) {
                return false;
            } else if (this.recovery != snapshot.recovery) {
                return false;
            } else if (!Intrinsics.areEqual(this.lossReasons, snapshot.lossReasons)) {
                return false;
            } else if (this.stale != snapshot.stale) {
                return false;
            } else if (!Intrinsics.areEqual(this.recoveryStartSourceNs, snapshot.recoveryStartSourceNs)) {
                return false;
            } else if (this.invalidReason != snapshot.invalidReason) {
                return false;
            } else if (!Intrinsics.areEqual(this.capture, snapshot.capture)) {
                return false;
            } else if (this.phaseBeforeRecenter != snapshot.phaseBeforeRecenter) {
                return false;
            } else {
                return this.configRevision == snapshot.configRevision;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Follows the field order of equals and multiplies the running value by 31 after each
        // field. Each nullable field adds 0 when null, while config, phase, status, velocity,
        // direction, recovery and lossReasons have their hashCode called directly.
        int hash = Integer.hashCode(this.version) * 31;
        hash = (this.config.hashCode() + hash) * 31;
        hash = (this.phase.hashCode() + hash) * 31;
        hash = (this.status.hashCode() + hash) * 31;
        ActiveCalibration calibration = this.calibration;
        hash = (hash + (calibration == null ? 0 : calibration.hashCode())) * 31;
        // trackingEpoch is folded in by a helper that takes the running hash and 31.
        hash = Interpolator2.hashInt(this.trackingEpoch, hash, 31);
        Integer originId = this.originId;
        hash = (hash + (originId == null ? 0 : originId.hashCode())) * 31;
        Vec3 forward = this.forward;
        hash = (hash + (forward == null ? 0 : forward.hashCode())) * 31;
        LastObservation last = this.last;
        hash = (hash + (last == null ? 0 : last.hashCode())) * 31;
        Double lastPositionMeters = this.lastPositionMeters;
        hash = (hash + (lastPositionMeters == null ? 0 : lastPositionMeters.hashCode())) * 31;
        Double lastNRaw = this.lastNRaw;
        hash = (hash + (lastNRaw == null ? 0 : lastNRaw.hashCode())) * 31;
        hash = (this.velocity.hashCode() + hash) * 31;
        hash = (this.direction.hashCode() + hash) * 31;
        hash = (this.recovery.hashCode() + hash) * 31;
        // lossReasons is added and the sum multiplied by 31, then stale is folded in by one helper
        // call with multiplier 31.
        hash = StringUtils.hashBoolean((this.lossReasons.hashCode() + hash) * 31, 31, this.stale);
        Long recoveryStartSourceNs = this.recoveryStartSourceNs;
        hash = (hash + (recoveryStartSourceNs == null ? 0 : recoveryStartSourceNs.hashCode())) * 31;
        CalibrationStatus invalidReason = this.invalidReason;
        hash = (hash + (invalidReason == null ? 0 : invalidReason.hashCode())) * 31;
        CaptureState capture = this.capture;
        hash = (hash + (capture == null ? 0 : capture.hashCode())) * 31;
        CalibrationPhase phaseBeforeRecenter = this.phaseBeforeRecenter;
        hash = (hash + (phaseBeforeRecenter == null ? 0 : phaseBeforeRecenter.hashCode())) * 31;
        // configRevision is added last, with no final multiply.
        return Integer.hashCode(this.configRevision) + hash;
    }

    @Override
    public final String toString() {
        // Lists all twenty-one fields in declaration order, for example
        // ControllerSnapshot(version=2, config=..., ..., configRevision=5).
        StringBuilder builder = new StringBuilder("ControllerSnapshot(version=");
        builder.append(this.version);
        builder.append(", config=");
        builder.append(this.config);
        builder.append(", phase=");
        builder.append(this.phase);
        builder.append(", status=");
        builder.append(this.status);
        builder.append(", calibration=");
        builder.append(this.calibration);
        builder.append(", trackingEpoch=");
        builder.append(this.trackingEpoch);
        builder.append(", originId=");
        builder.append(this.originId);
        builder.append(", forward=");
        builder.append(this.forward);
        builder.append(", last=");
        builder.append(this.last);
        builder.append(", lastPositionMeters=");
        builder.append(this.lastPositionMeters);
        builder.append(", lastNRaw=");
        builder.append(this.lastNRaw);
        builder.append(", velocity=");
        builder.append(this.velocity);
        builder.append(", direction=");
        builder.append(this.direction);
        builder.append(", recovery=");
        builder.append(this.recovery);
        builder.append(", lossReasons=");
        builder.append(this.lossReasons);
        builder.append(", stale=");
        builder.append(this.stale);
        builder.append(", recoveryStartSourceNs=");
        builder.append(this.recoveryStartSourceNs);
        builder.append(", invalidReason=");
        builder.append(this.invalidReason);
        builder.append(", capture=");
        builder.append(this.capture);
        builder.append(", phaseBeforeRecenter=");
        builder.append(this.phaseBeforeRecenter);
        builder.append(", configRevision=");
        // The last field and the closing parenthesis go through StringUtils.appendLast, and its
        // String result is returned directly.
        return StringUtils.appendLast(builder, this.configRevision, ")");
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // The order of addElement calls fixes serial indices 0 to 20, which the mask bits, the
            // $childSerializers slots and the encode and decode calls all share. Only version is
            // marked optional (true), matching the constructor mask that leaves out bit 0.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.torledex.motion.controller.ControllerSnapshot", INSTANCE, 21);
            pluginDescriptor.addElement("version", true);
            pluginDescriptor.addElement("config", false);
            pluginDescriptor.addElement("phase", false);
            pluginDescriptor.addElement("status", false);
            pluginDescriptor.addElement("calibration", false);
            pluginDescriptor.addElement("trackingEpoch", false);
            pluginDescriptor.addElement("originId", false);
            pluginDescriptor.addElement("forward", false);
            pluginDescriptor.addElement("last", false);
            pluginDescriptor.addElement("lastPositionMeters", false);
            pluginDescriptor.addElement("lastNRaw", false);
            pluginDescriptor.addElement("velocity", false);
            pluginDescriptor.addElement("direction", false);
            pluginDescriptor.addElement("recovery", false);
            pluginDescriptor.addElement("lossReasons", false);
            pluginDescriptor.addElement("stale", false);
            pluginDescriptor.addElement("recoveryStartSourceNs", false);
            pluginDescriptor.addElement("invalidReason", false);
            pluginDescriptor.addElement("capture", false);
            pluginDescriptor.addElement("phaseBeforeRecenter", false);
            pluginDescriptor.addElement("configRevision", false);
            descriptor = pluginDescriptor;
        }

        private $serializer() {}

        @Override
        public void serialize(Encoder encoder, Object value) {
            this.serialize(encoder, (ControllerSnapshot) value);
        }

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] childSerializers = ControllerSnapshot.$childSerializers;
            // Returns one serializer per element index. Nullable elements are wrapped with
            // getNullable so that index accepts null, including the lazily built serializers at
            // slots 17 and 19.
            KSerializer[] serializers = new KSerializer[21];
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            serializers[0] = intSerializer;
            // config and velocity use their types' own serializer singletons directly rather than
            // a lazy slot.
            serializers[1] = ControllerConfig.$serializer.INSTANCE;
            serializers[2] = (KSerializer) childSerializers[2].getValue();
            serializers[3] = (KSerializer) childSerializers[3].getValue();
            serializers[4] = BuiltinSerializersKt.getNullable(ActiveCalibration.$serializer.INSTANCE);
            serializers[5] = intSerializer;
            serializers[6] = BuiltinSerializersKt.getNullable(intSerializer);
            serializers[7] = BuiltinSerializersKt.getNullable(Vec3.$serializer.INSTANCE);
            serializers[8] = BuiltinSerializersKt.getNullable(LastObservation.$serializer.INSTANCE);
            DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
            serializers[9] = BuiltinSerializersKt.getNullable(doubleSerializer);
            serializers[10] = BuiltinSerializersKt.getNullable(doubleSerializer);
            serializers[11] = VelocityState.$serializer.INSTANCE;
            serializers[12] = (KSerializer) childSerializers[12].getValue();
            serializers[13] = (KSerializer) childSerializers[13].getValue();
            serializers[14] = (KSerializer) childSerializers[14].getValue();
            serializers[15] = BooleanSerializer.INSTANCE;
            serializers[16] = BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE);
            serializers[17] = BuiltinSerializersKt.getNullable((KSerializer) childSerializers[17].getValue());
            serializers[18] = BuiltinSerializersKt.getNullable(CaptureState.$serializer.INSTANCE);
            serializers[19] = BuiltinSerializersKt.getNullable((KSerializer) childSerializers[19].getValue());
            serializers[20] = intSerializer;
            return serializers;
        }

        @Override
        public final ControllerSnapshot deserialize(Decoder decoder) {
            // Reads elements until decodeElementIndex returns -1, in whatever order the format
            // yields them.
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            Lazy[] childSerializers = ControllerSnapshot.$childSerializers;
            VelocityState velocity = null;
            Double lastNRaw = null;
            Double lastPositionMeters = null;
            LastObservation last = null;
            MotionDirection direction = null;
            Vec3 forward = null;
            // Bit n is set when element n is read, and the constructor checks bits 1 to 20.
            int seenMask = 0;
            RecoveryState recovery = null;
            Long recoveryStartSourceNs = null;
            CalibrationStatus invalidReason = null;
            CaptureState capture = null;
            CalibrationPhase phaseBeforeRecenter = null;
            Set lossReasons = null;
            Integer originId = null;
            boolean reading = true;
            // version starts at 0 but is kept only if element 0 is read; otherwise the constructor
            // replaces it with 2.
            int version = 0;
            int trackingEpoch = 0;
            ControllerConfig config = null;
            CalibrationPhase phase = null;
            CalibrationState status = null;
            boolean stale = false;
            ActiveCalibration calibration = null;
            int configRevision = 0;

            while (reading) {
                int index = composite.decodeElementIndex(descriptor);
                // A repeated index overwrites the earlier value. Serializable elements receive the
                // current value as the previous value, so a format can merge them.
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        version = composite.decodeIntElement(descriptor, 0);
                        seenMask |= 1;
                        break;
                    case 1:
                        config = (ControllerConfig) composite.decodeSerializableElement(descriptor, 1,
                                ControllerConfig.$serializer.INSTANCE, config);
                        seenMask |= 2;
                        break;
                    case 2:
                        phase = (CalibrationPhase) composite.decodeSerializableElement(descriptor, 2,
                                (KSerializer) childSerializers[2].getValue(), phase);
                        seenMask |= 4;
                        break;
                    case 3:
                        status = (CalibrationState) composite.decodeSerializableElement(descriptor, 3,
                                (KSerializer) childSerializers[3].getValue(), status);
                        seenMask |= 8;
                        break;
                    case 4:
                        // Nullable elements decode through decodeNullableSerializableElement, so
                        // an explicit null still sets the element's bit and counts as present.
                        calibration = (ActiveCalibration) composite.decodeNullableSerializableElement(descriptor, 4,
                                ActiveCalibration.$serializer.INSTANCE, calibration);
                        seenMask |= 16;
                        break;
                    case 5:
                        trackingEpoch = composite.decodeIntElement(descriptor, 5);
                        seenMask |= 32;
                        break;
                    case 6:
                        originId = (Integer) composite.decodeNullableSerializableElement(descriptor, 6,
                                IntSerializer.INSTANCE, originId);
                        seenMask |= 64;
                        break;
                    case 7:
                        forward = (Vec3) composite.decodeNullableSerializableElement(descriptor, 7,
                                Vec3.$serializer.INSTANCE, forward);
                        seenMask |= 128;
                        break;
                    case 8:
                        last = (LastObservation) composite.decodeNullableSerializableElement(descriptor, 8,
                                LastObservation.$serializer.INSTANCE, last);
                        seenMask |= 256;
                        break;
                    case 9:
                        lastPositionMeters = (Double) composite.decodeNullableSerializableElement(descriptor, 9,
                                DoubleSerializer.INSTANCE, lastPositionMeters);
                        seenMask |= 512;
                        break;
                    case 10:
                        lastNRaw = (Double) composite.decodeNullableSerializableElement(descriptor, 10,
                                DoubleSerializer.INSTANCE, lastNRaw);
                        seenMask |= 1024;
                        break;
                    case 11:
                        velocity = (VelocityState) composite.decodeSerializableElement(descriptor, 11,
                                VelocityState.$serializer.INSTANCE, velocity);
                        seenMask |= 2048;
                        break;
                    case 12:
                        direction = (MotionDirection) composite.decodeSerializableElement(descriptor, 12,
                                (KSerializer) childSerializers[12].getValue(), direction);
                        seenMask |= 4096;
                        break;
                    case 13:
                        recovery = (RecoveryState) composite.decodeSerializableElement(descriptor, 13,
                                (KSerializer) childSerializers[13].getValue(), recovery);
                        seenMask |= 8192;
                        break;
                    case 14:
                        lossReasons = (Set) composite.decodeSerializableElement(descriptor, 14,
                                (KSerializer) childSerializers[14].getValue(), lossReasons);
                        seenMask |= 16384;
                        break;
                    case 15:
                        stale = composite.decodeBooleanElement(descriptor, 15);
                        seenMask |= 32768;
                        break;
                    case 16:
                        recoveryStartSourceNs = (Long) composite.decodeNullableSerializableElement(descriptor, 16,
                                LongSerializer.INSTANCE, recoveryStartSourceNs);
                        seenMask |= 65536;
                        break;
                    case 17:
                        invalidReason = (CalibrationStatus) composite.decodeNullableSerializableElement(descriptor, 17,
                                (KSerializer) childSerializers[17].getValue(), invalidReason);
                        seenMask |= 131072;
                        break;
                    case 18:
                        capture = (CaptureState) composite.decodeNullableSerializableElement(descriptor, 18,
                                CaptureState.$serializer.INSTANCE, capture);
                        seenMask |= 262144;
                        break;
                    case 19:
                        phaseBeforeRecenter = (CalibrationPhase) composite.decodeNullableSerializableElement(descriptor, 19,
                                (KSerializer) childSerializers[19].getValue(), phaseBeforeRecenter);
                        seenMask |= 524288;
                        break;
                    case 20:
                        configRevision = composite.decodeIntElement(descriptor, 20);
                        seenMask |= 1048576;
                        break;
                    default:
                        // Any index outside 0 to 20 goes to Checks.throwUnknownField, and no
                        // snapshot is built.
                        Checks.throwUnknownField(index);
                        return null;
                }
            }

            // The structure is closed before the constructor checks the mask, so a missing element
            // is reported only after all input for this object has been read.
            composite.endStructure(descriptor);
            return new ControllerSnapshot(seenMask, version, config, phase, status, calibration, trackingEpoch, originId,
                    forward, last, lastPositionMeters, lastNRaw, velocity, direction, recovery, lossReasons, stale,
                    recoveryStartSourceNs, invalidReason, capture, phaseBeforeRecenter, configRevision);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, ControllerSnapshot snapshot) {
            // Example: version 2, with defaults not requested, writes nothing at index 0; on
            // reading, bit 0 stays clear and the constructor restores 2. Version 3 is written and
            // read back as 3.
            int version = snapshot.version;
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            // Lazy slots read below are shared with childSerializers() and deserialize, so each
            // lazy serializer is built on its first use in any of these paths.
            Lazy[] childSerializers = ControllerSnapshot.$childSerializers;
            // the version is written only when it differs from its default or defaults are requested
            if (composite.shouldEncodeElementDefault(descriptor, 0) || version != 2) {
                composite.encodeIntElement(descriptor, 0, version);
            }
            // The other elements are written unconditionally in index order. Nullable ones go
            // through encodeNullableSerializableElement, which emits null explicitly, so the
            // required-element check passes when the output is read back.
            composite.encodeSerializableElement(descriptor, 1, ControllerConfig.$serializer.INSTANCE, snapshot.config);
            composite.encodeSerializableElement(descriptor, 2, (KSerializer) childSerializers[2].getValue(), snapshot.phase);
            composite.encodeSerializableElement(descriptor, 3, (KSerializer) childSerializers[3].getValue(), snapshot.status);
            composite.encodeNullableSerializableElement(descriptor, 4, ActiveCalibration.$serializer.INSTANCE, snapshot.calibration);
            composite.encodeIntElement(descriptor, 5, snapshot.trackingEpoch);
            // originId is boxed and nullable, so it goes through the nullable encode call with
            // IntSerializer instead of encodeIntElement.
            composite.encodeNullableSerializableElement(descriptor, 6, IntSerializer.INSTANCE, snapshot.originId);
            composite.encodeNullableSerializableElement(descriptor, 7, Vec3.$serializer.INSTANCE, snapshot.forward);
            composite.encodeNullableSerializableElement(descriptor, 8, LastObservation.$serializer.INSTANCE, snapshot.last);
            DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
            composite.encodeNullableSerializableElement(descriptor, 9, doubleSerializer, snapshot.lastPositionMeters);
            composite.encodeNullableSerializableElement(descriptor, 10, doubleSerializer, snapshot.lastNRaw);
            composite.encodeSerializableElement(descriptor, 11, VelocityState.$serializer.INSTANCE, snapshot.velocity);
            composite.encodeSerializableElement(descriptor, 12, (KSerializer) childSerializers[12].getValue(), snapshot.direction);
            composite.encodeSerializableElement(descriptor, 13, (KSerializer) childSerializers[13].getValue(), snapshot.recovery);
            composite.encodeSerializableElement(descriptor, 14, (KSerializer) childSerializers[14].getValue(), snapshot.lossReasons);
            // stale is a primitive boolean and is always written as a value.
            composite.encodeBooleanElement(descriptor, 15, snapshot.stale);
            composite.encodeNullableSerializableElement(descriptor, 16, LongSerializer.INSTANCE, snapshot.recoveryStartSourceNs);
            composite.encodeNullableSerializableElement(descriptor, 17, (KSerializer) childSerializers[17].getValue(), snapshot.invalidReason);
            // The nested capture uses CaptureState's own serializer, which requires all five of
            // its elements when read.
            composite.encodeNullableSerializableElement(descriptor, 18, CaptureState.$serializer.INSTANCE, snapshot.capture);
            composite.encodeNullableSerializableElement(descriptor, 19, (KSerializer) childSerializers[19].getValue(), snapshot.phaseBeforeRecenter);
            composite.encodeIntElement(descriptor, 20, snapshot.configRevision);
            composite.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        /**
         * Returns the shared serializer singleton for this type rather than a new instance.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
