/*
 * An immutable record of the game coordinator's state, paired with its kotlinx.serialization
 * serializer. It holds the config set and its per-kind revisions, sequence and frame counters,
 * touch and body input, the paddle filter, the reporting flags, and the pause and remote-paddle
 * state. The serializer writes all 13 fields in a fixed index order and reads them back in any
 * order, setting one bit per decoded index. The second constructor rejects the result unless every
 * bit is set, so no field has a default. Nested fields are handled by the serializers of
 * ConfigSet, BridgeState, BodyControlState and RemotePaddle.
 */
package com.torledex.bridge.coordinator;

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
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import com.torledex.bridge.input.BridgeState;
import com.torledex.model.config.ConfigSet;
import com.torledex.model.input.RemotePaddle;
import com.torledex.model.motion.BodyControlState;
import unnamed.ConfigKind;

/**
 * Snapshot of the game coordinator written into the initial state of a recording.
 */
public final class CoordinatorSnapshot {
    public static final Companion Companion = new Companion();
    /**
     * Only index 1, the configRevisions map, needs a built serializer: a LinkedHashMap keyed by
     * ConfigKind constant names with Int values. It is created lazily once and shared by
     * childSerializers, deserialize and serialize. The null slots are fields whose serializers are
     * singletons that are referenced directly.
     */
    public static final Lazy[] $childSerializers = new Lazy[]{null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new LinkedHashMapSerializer(EnumsKt.createSimpleEnumSerializer("com.torledex.model.input.ConfigKind", ConfigKind.values()), IntSerializer.INSTANCE)), null, null, null, null, null, null, null, null, null, null, null};
    public final ConfigSet configSet;
    /**
     * This is a raw Map, but the serializer expects ConfigKind keys and Integer values. Nothing
     * here checks the element types. A decoded map is a LinkedHashMap that keeps the input order.
     */
    public final Map configRevisions;
    public final long nextSequence;
    public final long lastFrame;
    /**
     * touchPosition, bodyState, lastPoseTime and remotePaddle are the only nullable fields; their
     * nullable serializers accept null as a stored value.
     */
    public final Double touchPosition;
    public final BridgeState bridge;
    public final BodyControlState bodyState;
    public final boolean staleFrameReported;
    public final boolean trackingLostReported;
    public final Long lastPoseTime;
    public final boolean autoPaused;
    public final RemotePaddle remotePaddle;
    public final boolean remoteConnected;

    /**
     * References are stored as given, with no copy or null check. configSet, configRevisions and
     * bridge must be non-null because hashCode dereferences them.
     */
    public CoordinatorSnapshot(ConfigSet configSet, Map configRevisions, long nextSequence, long lastFrame, Double touchPosition, BridgeState bridge, BodyControlState bodyState, boolean staleFrameReported, boolean trackingLostReported, Long lastPoseTime, boolean autoPaused, RemotePaddle remotePaddle, boolean remoteConnected) {
        this.configSet = configSet;
        this.configRevisions = configRevisions;
        this.nextSequence = nextSequence;
        this.lastFrame = lastFrame;
        this.touchPosition = touchPosition;
        this.bridge = bridge;
        this.bodyState = bodyState;
        this.staleFrameReported = staleFrameReported;
        this.trackingLostReported = trackingLostReported;
        this.lastPoseTime = lastPoseTime;
        this.autoPaused = autoPaused;
        this.remotePaddle = remotePaddle;
        this.remoteConnected = remoteConnected;
    }

    // Used by the serializer; each bit of seen marks a decoded field.
    public CoordinatorSnapshot(int seen, ConfigSet configSet, Map configRevisions, long nextSequence, long lastFrame, Double touchPosition, BridgeState bridge, BodyControlState bodyState, boolean staleFrameReported, boolean trackingLostReported, Long lastPoseTime, boolean autoPaused, RemotePaddle remotePaddle, boolean remoteConnected) {
        // 8191 is 2^13 - 1, one bit per field, from configSet (value 1) to remoteConnected (value
        // 4096). For example, if only autoPaused (1024) never arrived, seen is 7167 and the
        // library throws a MissingFieldException naming the absent element.
        if (8191 != (seen & 8191)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 8191, $serializer.INSTANCE.getDescriptor());
            // This line is never reached because the call above throws. It tells Java the branch
            // ends, so the final fields need not be assigned on this path.
            throw null;
        }
        this.configSet = configSet;
        this.configRevisions = configRevisions;
        this.nextSequence = nextSequence;
        this.lastFrame = lastFrame;
        this.touchPosition = touchPosition;
        this.bridge = bridge;
        this.bodyState = bodyState;
        this.staleFrameReported = staleFrameReported;
        this.trackingLostReported = trackingLostReported;
        this.lastPoseTime = lastPoseTime;
        this.autoPaused = autoPaused;
        this.remotePaddle = remotePaddle;
        this.remoteConnected = remoteConnected;
    }

    /**
     * Compares every field. References go through Intrinsics.areEqual, which treats two nulls as
     * equal and otherwise calls equals; primitives are compared by value. A new field must be
     * added here and in hashCode together to keep the two consistent.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CoordinatorSnapshot)) return false;
        CoordinatorSnapshot that = (CoordinatorSnapshot) other;
        if (!Intrinsics.areEqual(this.configSet, that.configSet)) return false;
        if (!Intrinsics.areEqual(this.configRevisions, that.configRevisions)) return false;
        if (this.nextSequence != that.nextSequence) return false;
        if (this.lastFrame != that.lastFrame) return false;
        if (!Intrinsics.areEqual(this.touchPosition, that.touchPosition)) return false;
        if (!Intrinsics.areEqual(this.bridge, that.bridge)) return false;
        if (!Intrinsics.areEqual(this.bodyState, that.bodyState)) return false;
        if (this.staleFrameReported != that.staleFrameReported) return false;
        if (this.trackingLostReported != that.trackingLostReported) return false;
        if (!Intrinsics.areEqual(this.lastPoseTime, that.lastPoseTime)) return false;
        if (this.autoPaused != that.autoPaused) return false;
        if (!Intrinsics.areEqual(this.remotePaddle, that.remotePaddle)) return false;
        if (this.remoteConnected != that.remoteConnected) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds each field in declaration order as result * 31 + hash. Nullable fields contribute
        // 0 when they are null, and booleans contribute 1231 or 1237 through Boolean.hashCode.
        int result = this.configSet.hashCode();
        result = result * 31 + this.configRevisions.hashCode();
        result = result * 31 + Long.hashCode(this.nextSequence);
        result = result * 31 + Long.hashCode(this.lastFrame);
        result = result * 31 + (this.touchPosition == null ? 0 : this.touchPosition.hashCode());
        result = result * 31 + this.bridge.hashCode();
        result = result * 31 + (this.bodyState == null ? 0 : this.bodyState.hashCode());
        result = result * 31 + Boolean.hashCode(this.staleFrameReported);
        result = result * 31 + Boolean.hashCode(this.trackingLostReported);
        result = result * 31 + (this.lastPoseTime == null ? 0 : this.lastPoseTime.hashCode());
        result = result * 31 + Boolean.hashCode(this.autoPaused);
        result = result * 31 + (this.remotePaddle == null ? 0 : this.remotePaddle.hashCode());
        result = result * 31 + Boolean.hashCode(this.remoteConnected);
        return result;
    }

    @Override
    public final String toString() {
        // Prints every field as name=value in declaration order; nested objects appear through
        // their own toString.
        return "CoordinatorSnapshot(configSet=" + this.configSet + ", configRevisions=" + this.configRevisions + ", nextSequence=" + this.nextSequence + ", lastFrame=" + this.lastFrame + ", touchPosition=" + this.touchPosition + ", bridge=" + this.bridge + ", bodyState=" + this.bodyState + ", staleFrameReported=" + this.staleFrameReported + ", trackingLostReported=" + this.trackingLostReported + ", lastPoseTime=" + this.lastPoseTime + ", autoPaused=" + this.autoPaused + ", remotePaddle=" + this.remotePaddle + ", remoteConnected=" + this.remoteConnected + ")";
    }

    /**
     * The singleton that kotlinx.serialization formats reach through Companion.serializer(). Its
     * descriptor and its childSerializers must agree index for index with deserialize and
     * serialize.
     */
    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            INSTANCE = new $serializer();
            // The element names and their order set both the stored keys and the indexes used in
            // the decode switch and the encode sequence. Renaming or reordering one changes the
            // format and must be mirrored in both places. Every element is added with optional
            // false, so each must be present in the input.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.torledex.bridge.coordinator.CoordinatorSnapshot", INSTANCE, 13);
            pluginDescriptor.addElement("configSet", false);
            pluginDescriptor.addElement("configRevisions", false);
            pluginDescriptor.addElement("nextSequence", false);
            pluginDescriptor.addElement("lastFrame", false);
            pluginDescriptor.addElement("touchPosition", false);
            pluginDescriptor.addElement("bridge", false);
            pluginDescriptor.addElement("bodyState", false);
            pluginDescriptor.addElement("staleFrameReported", false);
            pluginDescriptor.addElement("trackingLostReported", false);
            pluginDescriptor.addElement("lastPoseTime", false);
            pluginDescriptor.addElement("autoPaused", false);
            pluginDescriptor.addElement("remotePaddle", false);
            pluginDescriptor.addElement("remoteConnected", false);
            descriptor = pluginDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Returned in element index order. Nullable fields are wrapped with getNullable so
            // null can be written and read back. Formats use this array to inspect the structure,
            // so it must match the descriptor.
            return new KSerializer[]{ConfigSet.$serializer.INSTANCE, (KSerializer) $childSerializers[1].getValue(), LongSerializer.INSTANCE, LongSerializer.INSTANCE, BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE), BridgeState.$serializer.INSTANCE, BuiltinSerializersKt.getNullable(BodyControlState.$serializer.INSTANCE), BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(RemotePaddle.$serializer.INSTANCE), BooleanSerializer.INSTANCE};
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // The class has no type parameters, so no serializers are needed for them.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final CoordinatorSnapshot deserialize(Decoder decoder) {
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            int seen = 0;
            ConfigSet configSet = null;
            Map configRevisions = null;
            long nextSequence = 0L;
            long lastFrame = 0L;
            Double touchPosition = null;
            BridgeState bridge = null;
            BodyControlState bodyState = null;
            boolean staleFrameReported = false;
            boolean trackingLostReported = false;
            Long lastPoseTime = null;
            boolean autoPaused = false;
            RemotePaddle remotePaddle = null;
            boolean remoteConnected = false;
            boolean reading = true;
            while (reading) {
                int index = input.decodeElementIndex(desc);
                switch (index) {
                    // -1 is the decoder's signal that the structure has no more elements.
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        // The value held so far (null on first sight) is passed as the previous
                        // value, which a format may use when the same element appears twice.
                        configSet = (ConfigSet) input.decodeSerializableElement(desc, 0, ConfigSet.$serializer.INSTANCE, configSet);
                        seen |= 1;
                        break;
                    case 1:
                        // Uses the same lazily built map serializer that serialize uses, so
                        // ConfigKind keys round-trip by constant name.
                        configRevisions = (Map) input.decodeSerializableElement(desc, 1, (KSerializer) $childSerializers[1].getValue(), configRevisions);
                        seen |= 2;
                        break;
                    case 2:
                        nextSequence = input.decodeLongElement(desc, 2);
                        seen |= 4;
                        break;
                    case 3:
                        lastFrame = input.decodeLongElement(desc, 3);
                        seen |= 8;
                        break;
                    case 4:
                        // An explicit null here still sets bit 16. A present null counts as
                        // supplied, while an absent touchPosition fails the check in the
                        // constructor.
                        touchPosition = (Double) input.decodeNullableSerializableElement(desc, 4, DoubleSerializer.INSTANCE, touchPosition);
                        seen |= 16;
                        break;
                    case 5:
                        bridge = (BridgeState) input.decodeSerializableElement(desc, 5, BridgeState.$serializer.INSTANCE, bridge);
                        seen |= 32;
                        break;
                    case 6:
                        bodyState = (BodyControlState) input.decodeNullableSerializableElement(desc, 6, BodyControlState.$serializer.INSTANCE, bodyState);
                        seen |= 64;
                        break;
                    case 7:
                        staleFrameReported = input.decodeBooleanElement(desc, 7);
                        seen |= 128;
                        break;
                    case 8:
                        trackingLostReported = input.decodeBooleanElement(desc, 8);
                        seen |= 256;
                        break;
                    case 9:
                        lastPoseTime = (Long) input.decodeNullableSerializableElement(desc, 9, LongSerializer.INSTANCE, lastPoseTime);
                        seen |= 512;
                        break;
                    case 10:
                        autoPaused = input.decodeBooleanElement(desc, 10);
                        seen |= 1024;
                        break;
                    case 11:
                        remotePaddle = (RemotePaddle) input.decodeNullableSerializableElement(desc, 11, RemotePaddle.$serializer.INSTANCE, remotePaddle);
                        seen |= 2048;
                        break;
                    case 12:
                        remoteConnected = input.decodeBooleanElement(desc, 12);
                        seen |= 4096;
                        break;
                    default:
                        // Any index outside 0 to 12 is rejected, so the decoder cannot supply an
                        // element this descriptor does not declare.
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(desc);
            // Passing seen lets the constructor throw on a missing field instead of keeping a
            // placeholder value.
            return new CoordinatorSnapshot(seen, configSet, configRevisions, nextSequence, lastFrame, touchPosition, bridge, bodyState, staleFrameReported, trackingLostReported, lastPoseTime, autoPaused, remotePaddle, remoteConnected);
        }

        /**
         * Writes all 13 elements in index order, using the same serializers that childSerializers
         * reports. Nullable fields go through encodeNullableSerializableElement, so a null value
         * is accepted.
         */
        public final void serialize(Encoder encoder, CoordinatorSnapshot value) {
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            output.encodeSerializableElement(desc, 0, ConfigSet.$serializer.INSTANCE, value.configSet);
            output.encodeSerializableElement(desc, 1, (KSerializer) $childSerializers[1].getValue(), value.configRevisions);
            output.encodeLongElement(desc, 2, value.nextSequence);
            output.encodeLongElement(desc, 3, value.lastFrame);
            output.encodeNullableSerializableElement(desc, 4, DoubleSerializer.INSTANCE, value.touchPosition);
            output.encodeSerializableElement(desc, 5, BridgeState.$serializer.INSTANCE, value.bridge);
            output.encodeNullableSerializableElement(desc, 6, BodyControlState.$serializer.INSTANCE, value.bodyState);
            output.encodeBooleanElement(desc, 7, value.staleFrameReported);
            output.encodeBooleanElement(desc, 8, value.trackingLostReported);
            output.encodeNullableSerializableElement(desc, 9, LongSerializer.INSTANCE, value.lastPoseTime);
            output.encodeBooleanElement(desc, 10, value.autoPaused);
            output.encodeNullableSerializableElement(desc, 11, RemotePaddle.$serializer.INSTANCE, value.remotePaddle);
            output.encodeBooleanElement(desc, 12, value.remoteConnected);
            output.endStructure(desc);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (CoordinatorSnapshot) value);
        }
    }

    public static final class Companion {
        /**
         * Returns the shared singleton, the entry point for encoding or decoding this type.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
