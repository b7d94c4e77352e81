/*
 * Holds a recording session's metadata header (build, device, clock, configuration, identity and
 * start-time data) together with its kotlinx.serialization serializer. Three elements have
 * defaults: schemaVersion 1, the fixed plan id, and the clock table from
 * Companion.defaultClocks(). Decoding gathers elements into locals with a seen-fields bitmask and
 * passes them to the mask-checking constructor. That constructor throws when any other element is
 * missing and substitutes defaults for the three optional ones. Encoding leaves those three out
 * when they equal their defaults unless the format asks for defaults, so both paths agree on what
 * an omitted element means.
 */
package com.torledex.bridge.record;

import kotlin.LazyKt;

import unnamed.RecordingProfile;
import kotlin.Pair;
import unnamed.Checks;
import unnamed.Hashing;
import unnamed.MathUtil;
import unnamed.SeededRandom;

import kotlin.collections.MapsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import com.torledex.model.config.ConfigSet;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Self-describing run metadata header.
 */
public final class SessionMeta {
    public static final Companion Companion = new Companion();
    /**
     * Decoded as 1 when absent from input, and left out of output when it is 1.
     */
    public final int schemaVersion;
    /**
     * Defaults to the same fixed plan id literal that the convenience constructor stores and that
     * serialize compares against.
     */
    public final String planId;
    public final String appVersion;
    public final String gitRevision;
    public final boolean dirty;
    /**
     * The device and capabilities maps are required elements with no default; their serializers
     * come from fieldSerializers slots 5 and 6.
     */
    public final Map device;
    public final Map capabilities;
    public final Map clocks;
    /**
     * Encoded with ConfigSet's own generated serializer rather than through a lazy slot.
     */
    public final ConfigSet configs;
    public final RecordingProfile profile;
    public final String bootId;
    public final String sessionId;
    /**
     * Start time as an elapsed-clock nanosecond count, kept beside the wall-clock text in
     * startedAtWallIso; both elements are required.
     */
    public final long startedAtElapsedNs;
    public final String startedAtWallIso;
    // Serializers of the map and enum properties, indexed by element position; null for the others.
    public static final Lazy[] fieldSerializers;

    static {
        SeededRandom deviceInitializer = new SeededRandom(9);
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        // PUBLICATION mode lets racing first reads each run an initializer, but every reader sees
        // the single value that gets published. Slots 5, 6, 7 and 9 line up with device,
        // capabilities, clocks and profile, and the serializer reads only those slots.
        fieldSerializers = new Lazy[]{null, null, null, null, null, LazyKt.lazy(mode, deviceInitializer),
                LazyKt.lazy(mode, new SeededRandom(10)), LazyKt.lazy(mode, new SeededRandom(11)), null,
                LazyKt.lazy(mode, new SeededRandom(12)), null, null, null, null};
    }

    // Used by the serializer; seenFields has one bit per property that was present in the input.
    public SessionMeta(int seenFields, int schemaVersion, String planId, String appVersion, String gitRevision,
            boolean dirty, Map device, Map capabilities, Map clocks, ConfigSet configs, RecordingProfile profile,
            String bootId, String sessionId, long startedAtElapsedNs, String startedAtWallIso) {
        // 0x3f7c sets bits 2–6 and 8–13, which covers every element except schemaVersion (bit 0),
        // planId (bit 1) and clocks (bit 7), the three with defaults. For example, input missing
        // bootId lacks bit 10 (1024), so the masked value differs from 16252 and the library
        // throws MissingFieldException for the absent names.
        if (16252 != (seenFields & 0x3f7c)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 16252, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // Bit 0 clear means schemaVersion was absent, so 1 replaces the 0 the decoder started
        // with.
        this.schemaVersion = (seenFields & 1) == 0 ? 1 : schemaVersion;
        if ((seenFields & 2) == 0) {
            this.planId = "MP-PLAN-002";
        } else {
            this.planId = planId;
        }
        this.appVersion = appVersion;
        this.gitRevision = gitRevision;
        this.dirty = dirty;
        this.device = device;
        this.capabilities = capabilities;
        // Bit 7 is clocks; when it is absent, a fresh default table is built for this instance.
        if ((seenFields & 0x80) == 0) {
            SessionMeta.Companion.getClass();
            this.clocks = SessionMeta.Companion.defaultClocks();
        } else {
            this.clocks = clocks;
        }
        this.configs = configs;
        this.profile = profile;
        this.bootId = bootId;
        this.sessionId = sessionId;
        this.startedAtElapsedNs = startedAtElapsedNs;
        this.startedAtWallIso = startedAtWallIso;
    }

    /**
     * Convenience constructor for new sessions. schemaVersion, planId and clocks take their
     * defaults, and device and capabilities must be LinkedHashMap instances, which keep insertion
     * order.
     */
    public SessionMeta(String appVersion, final String gitRevision, final boolean dirty, final LinkedHashMap device, final LinkedHashMap capabilities, final ConfigSet configs, final RecordingProfile profile, final String bootId, final String sessionId, final long startedAtElapsedNs, final String startedAtWallIso) {
        super();
        this.schemaVersion = 1;
        this.planId = "MP-PLAN-002";
        this.appVersion = appVersion;
        this.gitRevision = gitRevision;
        this.dirty = dirty;
        this.device = device;
        this.capabilities = capabilities;
        // A new default table is built for each instance, so comparisons with other default tables
        // rely on map contents, not identity.
        this.clocks = SessionMeta.Companion.defaultClocks();
        this.configs = configs;
        this.profile = profile;
        this.bootId = bootId;
        this.sessionId = sessionId;
        this.startedAtElapsedNs = startedAtElapsedNs;
        this.startedAtWallIso = startedAtWallIso;
    }

    /**
     * Compares all fourteen fields: maps, configs and strings by equals through the null-tolerant
     * Intrinsics.areEqual, and profile by reference.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SessionMeta)) {
            return false;
        }
        final SessionMeta that = (SessionMeta) other;
        if (this.schemaVersion != that.schemaVersion) {
            return false;
        }
        if (!Intrinsics.areEqual(this.planId, that.planId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appVersion, that.appVersion)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gitRevision, that.gitRevision)) {
            return false;
        }
        if (this.dirty != that.dirty) {
            return false;
        }
        if (!Intrinsics.areEqual(this.device, that.device)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.capabilities, that.capabilities)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.clocks, that.clocks)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.configs, that.configs)) {
            return false;
        }
        if (this.profile != that.profile) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bootId, that.bootId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sessionId, that.sessionId)) {
            return false;
        }
        if (this.startedAtElapsedNs != that.startedAtElapsedNs) {
            return false;
        }
        if (!Intrinsics.areEqual(this.startedAtWallIso, that.startedAtWallIso)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in the order equals checks it, with the running result scaled by 31
        // between steps, so headers that are equal give equal hashes.
        int result = Integer.hashCode(this.schemaVersion) * 31;
        result = Hashing.accumulateStringHash(this.planId, result, 31);
        result = Hashing.accumulateStringHash(this.appVersion, result, 31);
        result = Hashing.accumulateBooleanHash(Hashing.accumulateStringHash(this.gitRevision, result, 31), 31, this.dirty);
        result = (this.device.hashCode() + result) * 31;
        result = (this.capabilities.hashCode() + result) * 31;
        result = (this.clocks.hashCode() + result) * 31;
        result = (this.configs.hashCode() + result) * 31;
        result = (this.profile.hashCode() + result) * 31;
        result = Hashing.accumulateStringHash(this.bootId, result, 31);
        result = Hashing.accumulateStringHash(this.sessionId, result, 31);
        result = MathUtil.accumulateLongHash(this.startedAtElapsedNs, result, 31);
        return this.startedAtWallIso.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "SessionMeta(schemaVersion=" + this.schemaVersion + ", planId=" + this.planId + ", appVersion=" + this.appVersion + ", gitRevision=" + this.gitRevision + ", dirty=" + this.dirty + ", device=" + this.device + ", capabilities=" + this.capabilities + ", clocks=" + this.clocks + ", configs=" + this.configs + ", profile=" + this.profile + ", bootId=" + this.bootId + ", sessionId=" + this.sessionId + ", startedAtElapsedNs=" + this.startedAtElapsedNs + ", startedAtWallIso=" + this.startedAtWallIso + ")";
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final SessionMeta.$serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Index order must match the descriptor. Slots 5, 6, 7 and 9 come from
            // fieldSerializers, and the first call forces their lazy initializers.
            return new KSerializer[]{IntSerializer.INSTANCE, stringSerializer, stringSerializer, stringSerializer, BooleanSerializer.INSTANCE, (KSerializer)SessionMeta.fieldSerializers[5].getValue(), (KSerializer)SessionMeta.fieldSerializers[6].getValue(), (KSerializer)SessionMeta.fieldSerializers[7].getValue(), ConfigSet.$serializer.INSTANCE, (KSerializer)SessionMeta.fieldSerializers[9].getValue(), stringSerializer, stringSerializer, LongSerializer.INSTANCE, stringSerializer};
        }

        @Override
        public final SessionMeta deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            // Read once, so every lazy slot in the loop comes from the same array.
            Lazy[] serializers = SessionMeta.fieldSerializers;
            long startedAtElapsedNs = 0L;
            RecordingProfile profile = null;
            ConfigSet configs = null;
            boolean reading = true;
            Map capabilities = null;
            Map clocks = null;
            // Collects element presence for the constructor's mask check; the bit value doubles
            // from 1 at index 0 up to 8192 at index 13.
            int seenFields = 0;
            int schemaVersion = 0;
            String planId = null;
            String appVersion = null;
            String gitRevision = null;
            boolean dirty = false;
            Map device = null;
            String bootId = null;
            String sessionId = null;
            String startedAtWallIso = null;

            while (reading) {
                int index = input.decodeElementIndex(desc);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        schemaVersion = input.decodeIntElement(desc, 0);
                        seenFields |= 1;
                        break;
                    case 1:
                        planId = input.decodeStringElement(desc, 1);
                        seenFields |= 2;
                        break;
                    case 2:
                        appVersion = input.decodeStringElement(desc, 2);
                        seenFields |= 4;
                        break;
                    case 3:
                        gitRevision = input.decodeStringElement(desc, 3);
                        seenFields |= 8;
                        break;
                    case 4:
                        dirty = input.decodeBooleanElement(desc, 4);
                        seenFields |= 16;
                        break;
                    case 5:
                        // Each composite element is decoded with its lazily created serializer and
                        // given the value already decoded for that index, which is null unless the
                        // element repeats.
                        device = (Map)input.decodeSerializableElement(desc, 5, (KSerializer)serializers[5].getValue(), device);
                        seenFields |= 32;
                        break;
                    case 6:
                        capabilities = (Map)input.decodeSerializableElement(desc, 6, (KSerializer)serializers[6].getValue(), capabilities);
                        seenFields |= 64;
                        break;
                    case 7:
                        clocks = (Map)input.decodeSerializableElement(desc, 7, (KSerializer)serializers[7].getValue(), clocks);
                        seenFields |= 128;
                        break;
                    case 8:
                        configs = (ConfigSet)input.decodeSerializableElement(desc, 8, ConfigSet.$serializer.INSTANCE, configs);
                        seenFields |= 256;
                        break;
                    case 9:
                        profile = (RecordingProfile)input.decodeSerializableElement(desc, 9, (KSerializer)serializers[9].getValue(), profile);
                        seenFields |= 512;
                        break;
                    case 10:
                        bootId = input.decodeStringElement(desc, 10);
                        seenFields |= 1024;
                        break;
                    case 11:
                        sessionId = input.decodeStringElement(desc, 11);
                        seenFields |= 2048;
                        break;
                    case 12:
                        startedAtElapsedNs = input.decodeLongElement(desc, 12);
                        seenFields |= 4096;
                        break;
                    case 13:
                        startedAtWallIso = input.decodeStringElement(desc, 13);
                        seenFields |= 8192;
                        break;
                    default:
                        // Indices outside 0–13 go to Checks.throwUnknownField; the return below
                        // only runs if that call returns.
                        Checks.throwUnknownField(index);
                        return null;
                }
            }

            input.endStructure(desc);
            return new SessionMeta(seenFields, schemaVersion, planId, appVersion, gitRevision, dirty, device, capabilities, clocks, configs, profile, bootId, sessionId, startedAtElapsedNs, startedAtWallIso);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, SessionMeta value) {
            // The getClass() calls fail with NullPointerException on a null encoder or value
            // before the structure is opened.
            encoder.getClass();
            value.getClass();
            String planId = value.planId;
            int schemaVersion = value.schemaVersion;
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            Lazy[] serializers = SessionMeta.fieldSerializers;
            // schemaVersion is written only if it is not 1 or the encoder is set to encode
            // defaults. For example, with defaults off, version 1 is omitted and the constructor
            // restores it as 1 on decoding.
            if (output.shouldEncodeElementDefault(desc, 0) || schemaVersion != 1) {
                output.encodeIntElement(desc, 0, schemaVersion);
            }
            // planId follows the same rule, checked against the fixed default id.
            if (output.shouldEncodeElementDefault(desc, 1) || !Intrinsics.areEqual(planId, "MP-PLAN-002")) {
                output.encodeStringElement(desc, 1, planId);
            }
            Map clocks = value.clocks;
            output.encodeStringElement(desc, 2, value.appVersion);
            output.encodeStringElement(desc, 3, value.gitRevision);
            output.encodeBooleanElement(desc, 4, value.dirty);
            output.encodeSerializableElement(desc, 5, (KSerializer)serializers[5].getValue(), value.device);
            output.encodeSerializableElement(desc, 6, (KSerializer)serializers[6].getValue(), value.capabilities);
            // clocks is compared by contents with a freshly built default table. A header from the
            // convenience constructor therefore omits clocks unless defaults are encoded, and
            // decoding rebuilds the same table through bit 7.
            if (!output.shouldEncodeElementDefault(desc, 7)) {
                SessionMeta.Companion.getClass();
                if (!Intrinsics.areEqual(clocks, SessionMeta.Companion.defaultClocks())) {
                    output.encodeSerializableElement(desc, 7, (KSerializer)serializers[7].getValue(), clocks);
                }
            } else {
                output.encodeSerializableElement(desc, 7, (KSerializer)serializers[7].getValue(), clocks);
            }
            output.encodeSerializableElement(desc, 8, ConfigSet.$serializer.INSTANCE, value.configs);
            output.encodeSerializableElement(desc, 9, (KSerializer)serializers[9].getValue(), value.profile);
            output.encodeStringElement(desc, 10, value.bootId);
            output.encodeStringElement(desc, 11, value.sessionId);
            output.encodeLongElement(desc, 12, value.startedAtElapsedNs);
            output.encodeStringElement(desc, 13, value.startedAtWallIso);
            output.endStructure(desc);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        /**
         * Bridges the untyped interface method to the typed one; a value of any other type fails
         * the cast with ClassCastException.
         */
        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (SessionMeta) value);
        }

        static {
            SessionMeta.$serializer serializer = new SessionMeta.$serializer();
            INSTANCE = serializer;
            // The serial name is the fully qualified class name. The true flags on schemaVersion,
            // planId and clocks mark them optional, matching the bits the constructor's mask
            // leaves out.
            PluginGeneratedSerialDescriptor elements = new PluginGeneratedSerialDescriptor("com.torledex.bridge.record.SessionMeta", serializer, 14);
            elements.addElement("schemaVersion", true);
            elements.addElement("planId", true);
            elements.addElement("appVersion", false);
            elements.addElement("gitRevision", false);
            elements.addElement("dirty", false);
            elements.addElement("device", false);
            elements.addElement("capabilities", false);
            elements.addElement("clocks", true);
            elements.addElement("configs", false);
            elements.addElement("profile", false);
            elements.addElement("bootId", false);
            elements.addElement("sessionId", false);
            elements.addElement("startedAtElapsedNs", false);
            elements.addElement("startedAtWallIso", false);
            descriptor = elements;
        }
    }

    public static final class Companion {

        /**
         * Returns the shared singleton, which serializes through the lazy slots and the descriptor
         * built in $serializer's static block.
         */
        public final KSerializer serializer() {
            return SessionMeta.$serializer.INSTANCE;
        }

        /**
         * Maps each clock name to a text description. mapOf keeps the listed order, and each call
         * returns a new map, so callers compare the result by contents rather than identity.
         */
        public static Map defaultClocks() {
            return MapsKt.mapOf(new Pair("ELAPSED_REALTIME", "SystemClock.elapsedRealtimeNanos: availableAtNs, IMU sourceTimeNs, evaluatedAtNs, timers"), new Pair("ARCORE_FRAME", "ARCore Frame.getTimestamp: pose sourceTimeNs, monotonic within an epoch, base undefined"), new Pair("DISPLAY_NANOTIME", "Choreographer/System.nanoTime: presentation only, never recorded as simulation input"), new Pair("SIMULATION", "floor(tick * 1e9 / tickRateHz): simulationTimeNs"), new Pair("UNKNOWN", "replay-synthesised or unknown source"));
        }
    }
}
