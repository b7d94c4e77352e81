/*
 * Holds the immutable settings that turn tracked motion into paddle movement: a default for each
 * of eight values, range checks in validate, value equality, a masked copy helper and a
 * kotlinx.serialization serializer. The serializer's deserialize records in a bitmask which
 * elements appeared and passes that mask to the mask constructor, which fills in defaults for the
 * rest. serialize does the reverse and leaves out any value equal to its default unless the format
 * asks for defaults. The defaults are written out in the mask constructor, the no-argument
 * constructor and serialize's comparisons, so changing one means changing all three.
 */
package com.torledex.model.config;

import unnamed.Checks;
import unnamed.SerializerProvider;
import unnamed.TrackingMode;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.LazyKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.LongSerializer;

/**
 * Configuration for the bridge (tracking → paddle) and paddle physics.
 */
public final class BridgeConfig {
    /**
     * Static entry point whose serializer() hands out the shared $serializer instance.
     */
    public static final Companion Companion = new Companion();
    /** Lazily created child serializers, indexed by element; only the mode has one. */
    public static final Lazy[] serializers;

    static {
        // Slot positions match element indices 0 to 7 of the descriptor, and only index 1 (mode)
        // needs a serializer object, built on first getValue. With PUBLICATION, concurrent threads
        // may each run the provider, but all of them see the one value that gets published.
        serializers = new Lazy[]{
                null,
                LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(1)),
                null,
                null,
                null,
                null,
                null,
                null
        };
    }

    /**
     * Defaults to 1 when absent from input, and copy$default carries it over from the source
     * unchanged.
     */
    public final int version;
    /** Whether paddle tracks position or velocity. */
    public final TrackingMode mode;
    /** Negate paddle direction vs tracking motion. */
    public final boolean invert;
    /** Smoothing time constant in seconds. */
    public final double smoothingTauSeconds;
    /** Maximum paddle speed. */
    public final double paddleMaxSpeed;
    /** Velocity gain per meter of tracked motion. */
    public final double velocityGainPerMeter;
    /** Boost window in nanoseconds. */
    public final long boostWindowNs;
    /** Position-mode tracking gain. */
    public final double positionGain;

    /**
     * Used by the serializer: fields whose bit is unset in {@code seenMask}
     * take their default values.
     */
    public BridgeConfig(
            int seenMask,
            int version,
            TrackingMode mode,
            boolean invert,
            double smoothingTauSeconds,
            double paddleMaxSpeed,
            double velocityGainPerMeter,
            long boostWindowNs,
            double positionGain) {
        // Each mask bit matches one element index: 1 is version, 2 is mode, and so on up to 128
        // for positionGain. For example, mask 18 (bits 2 and 16) keeps the given mode and
        // paddleMaxSpeed and puts defaults everywhere else, such as smoothingTauSeconds 0.025 and
        // boostWindowNs 100,000,000 ns, which is 0.1 s.
        this.version = (seenMask & 1) == 0 ? 1 : version;
        this.mode = (seenMask & 2) == 0 ? TrackingMode.POSITION : mode;
        this.invert = (seenMask & 4) == 0 ? false : invert;
        this.smoothingTauSeconds = (seenMask & 8) == 0 ? 0.025 : smoothingTauSeconds;
        this.paddleMaxSpeed = (seenMask & 16) == 0 ? 2.5 : paddleMaxSpeed;
        this.velocityGainPerMeter = (seenMask & 32) == 0 ? 0.5 : velocityGainPerMeter;
        this.boostWindowNs = (seenMask & 64) == 0 ? 100_000_000L : boostWindowNs;
        this.positionGain = (seenMask & 128) == 0 ? 1.0 : positionGain;
    }

    /**
     * Stores each argument as given with no checks; validate is the separate step that checks
     * ranges.
     */
    public BridgeConfig(
            int version,
            TrackingMode mode,
            boolean invert,
            double smoothingTauSeconds,
            double paddleMaxSpeed,
            double velocityGainPerMeter,
            long boostWindowNs,
            double positionGain) {
        this.version = version;
        this.mode = mode;
        this.invert = invert;
        this.smoothingTauSeconds = smoothingTauSeconds;
        this.paddleMaxSpeed = paddleMaxSpeed;
        this.velocityGainPerMeter = velocityGainPerMeter;
        this.boostWindowNs = boostWindowNs;
        this.positionGain = positionGain;
    }

    /**
     * Uses the same values as the mask constructor's defaults, and ConfigSet builds one of these
     * both as its default bridge section and as the baseline it compares against when serializing.
     */
    public BridgeConfig() {
        this(1, TrackingMode.POSITION, false, 0.025, 2.5, 0.5, 100_000_000L, 1.0);
    }

    /**
     * Collects one message per failing rule rather than stopping at the first, so an empty list
     * means every rule passed. The test Math.abs(x) <= Double.MAX_VALUE is false for NaN and both
     * infinities, so it acts as a finiteness check.
     */
    public List validate() {
        var errors = CollectionsKt.createListBuilder();
        // Zero passes, meaning no smoothing; NaN fails because every comparison with NaN is false.
        if (!(smoothingTauSeconds >= 0.0 && Math.abs(smoothingTauSeconds) <= Double.MAX_VALUE)) {
            errors.add("smoothingTauSeconds must be >= 0");
        }
        // The value must be strictly positive and finite, so 0.0, -0.0 and infinity all fail.
        if (!(paddleMaxSpeed > 0.0 && Math.abs(paddleMaxSpeed) <= Double.MAX_VALUE)) {
            errors.add("paddleMaxSpeed must be positive");
        }
        // Any sign is accepted, zero included, and only NaN and the infinities fail.
        if (!(Math.abs(velocityGainPerMeter) <= java.lang.Double.MAX_VALUE)) {
            errors.add("velocityGainPerMeter must be finite");
        }
        // Zero and negative windows are rejected, and there is no upper bound.
        if (boostWindowNs <= 0) {
            errors.add("boostWindowNs must be > 0");
        }
        // This is a closed interval: 0.25 and 4.0 pass, while 0.2499, 4.01 and NaN fail.
        if (!(positionGain >= 0.25 && positionGain <= 4.0)) {
            errors.add("positionGain must be in [0.25, 4]");
        }
        return CollectionsKt.build(errors);
    }

    /**
     * Doubles go through Double.compare, so NaN equals NaN and 0.0 differs from -0.0, unlike with
     * ==. This matches Double.hashCode, which hashes the same bit patterns.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof BridgeConfig)) return false;
        var other = (BridgeConfig)obj;
        if (this.version != other.version) return false;
        if (this.mode != other.mode) return false;
        if (this.invert != other.invert) return false;
        if (Double.compare(this.smoothingTauSeconds, other.smoothingTauSeconds) != 0) return false;
        if (Double.compare(this.paddleMaxSpeed, other.paddleMaxSpeed) != 0) return false;
        if (Double.compare(this.velocityGainPerMeter, other.velocityGainPerMeter) != 0) return false;
        if (this.boostWindowNs != other.boostWindowNs) return false;
        if (Double.compare(this.positionGain, other.positionGain) != 0) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the same eight fields that equals checks with multiplier 31, so equal configs hash
        // alike.
        int result = Integer.hashCode(version);
        result = 31 * result + mode.hashCode();
        result = 31 * result + Boolean.hashCode(invert);
        result = 31 * result + Double.hashCode(smoothingTauSeconds);
        result = 31 * result + Double.hashCode(paddleMaxSpeed);
        result = 31 * result + Double.hashCode(velocityGainPerMeter);
        result = 31 * result + Long.hashCode(boostWindowNs);
        result = 31 * result + Double.hashCode(positionGain);
        return result;
    }

    @Override
    public String toString() {
        return "BridgeConfig("
                + "version=" + version + ", "
                + "mode=" + mode + ", "
                + "invert=" + invert + ", "
                + "smoothingTauSeconds=" + smoothingTauSeconds + ", "
                + "paddleMaxSpeed=" + paddleMaxSpeed + ", "
                + "velocityGainPerMeter=" + velocityGainPerMeter + ", "
                + "boostWindowNs=" + boostWindowNs + ", "
                + "positionGain=" + positionGain + ")";
    }

    /** Copies {@code self}; values whose bit is set in {@code mask} are taken from {@code self}. The version is always kept. */
    public static BridgeConfig copy$default(
            BridgeConfig self,
            TrackingMode mode,
            boolean invert,
            double smoothingTauSeconds,
            double paddleMaxSpeed,
            double velocityGainPerMeter,
            long boostWindowNs,
            double positionGain,
            int mask) {
        // Bits 2 to 128 choose self's value over the argument, and bit 1 is never read. For
        // example, mask 252 sets every bit from 4 to 128, so only mode comes from the argument and
        // everything else matches self.
        int version = self.version;
        if ((mask & 2) != 0) mode = self.mode;
        if ((mask & 4) != 0) invert = self.invert;
        if ((mask & 8) != 0) smoothingTauSeconds = self.smoothingTauSeconds;
        if ((mask & 16) != 0) paddleMaxSpeed = self.paddleMaxSpeed;
        if ((mask & 32) != 0) velocityGainPerMeter = self.velocityGainPerMeter;
        if ((mask & 64) != 0) boostWindowNs = self.boostWindowNs;
        if ((mask & 128) != 0) positionGain = self.positionGain;
        return new BridgeConfig(version, mode, invert, smoothingTauSeconds, paddleMaxSpeed, velocityGainPerMeter, boostWindowNs, positionGain);
    }

    /** Serializer for the config object. */
    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        /**
         * Declared before the static block, so INSTANCE already exists when the descriptor is
         * built with it as its serializer.
         */
        public static final $serializer INSTANCE = new $serializer();
        private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

        static {
            // All eight elements are marked optional, so input may leave any of them out. Their
            // order fixes the indices used by deserialize's switch, the mask constructor's bits
            // and the serializers array.
            var serialDesc = new PluginGeneratedSerialDescriptor("com.torledex.model.config.BridgeConfig", $serializer.INSTANCE, 8);
            serialDesc.addElement("version", true);
            serialDesc.addElement("mode", true);
            serialDesc.addElement("invert", true);
            serialDesc.addElement("smoothingTauSeconds", true);
            serialDesc.addElement("paddleMaxSpeed", true);
            serialDesc.addElement("velocityGainPerMeter", true);
            serialDesc.addElement("boostWindowNs", true);
            serialDesc.addElement("positionGain", true);
            descriptor = serialDesc;
        }

        private $serializer() {}

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public KSerializer[] childSerializers() {
            // The order must match the descriptor, and the mode entry comes from the lazy slot,
            // which is created on the first call.
            return new KSerializer[]{
                    IntSerializer.INSTANCE,
                    (KSerializer) serializers[1].getValue(),
                    BooleanSerializer.INSTANCE,
                    DoubleSerializer.INSTANCE,
                    DoubleSerializer.INSTANCE,
                    DoubleSerializer.INSTANCE,
                    LongSerializer.INSTANCE,
                    DoubleSerializer.INSTANCE,
            };
        }

        @Override
        public BridgeConfig deserialize(Decoder decoder) {
            var desc = descriptor;
            var beginStructure = decoder.beginStructure(desc);
            var localSerializers = serializers;
            // flags gathers one bit per element read, using the mask constructor's bit layout, and
            // each local holds a zero value until its element appears.
            int flags = 0;
            int local0 = 0;
            boolean local2 = false;
            double local3 = 0.0;
            double local4 = 0.0;
            double local5 = 0.0;
            long local6 = 0;
            double local7 = 0.0;
            TrackingMode local1 = null;

            boolean decoding = true;
            while (decoding) {
                // Returns the next element's index, or -1 at the end of the structure, so elements
                // may arrive in any order and a repeated one overwrites its local.
                int decodeElementIndex = beginStructure.decodeElementIndex(desc);
                switch (decodeElementIndex) {
                    case -1 -> decoding = false;
                    case 0 -> {
                        local0 = beginStructure.decodeIntElement(desc, 0);
                        flags |= 1;
                    }
                    case 1 -> {
                        // Passes the mode read so far, if any, as the previous value for the
                        // decoder.
                        local1 = (TrackingMode) beginStructure.decodeSerializableElement(desc, 1, (KSerializer) localSerializers[1].getValue(), local1);
                        flags |= 2;
                    }
                    case 2 -> {
                        local2 = beginStructure.decodeBooleanElement(desc, 2);
                        flags |= 4;
                    }
                    case 3 -> {
                        local3 = beginStructure.decodeDoubleElement(desc, 3);
                        flags |= 8;
                    }
                    case 4 -> {
                        local4 = beginStructure.decodeDoubleElement(desc, 4);
                        flags |= 16;
                    }
                    case 5 -> {
                        local5 = beginStructure.decodeDoubleElement(desc, 5);
                        flags |= 32;
                    }
                    case 6 -> {
                        local6 = beginStructure.decodeLongElement(desc, 6);
                        flags |= 64;
                    }
                    case 7 -> {
                        local7 = beginStructure.decodeDoubleElement(desc, 7);
                        flags |= 128;
                    }
                    // An index other than -1 to 7 goes to Checks.throwUnknownField, and the method
                    // then returns null rather than a config.
                    default -> {
                        Checks.throwUnknownField(decodeElementIndex);
                        return null;
                    }
                }
            }
            beginStructure.endStructure(desc);
            // A missing element leaves its flag bit clear, so the constructor swaps the local's
            // zero for the real default; for example, an absent positionGain becomes 1.0, not 0.0.
            return new BridgeConfig(flags, local0, local1, local2, local3, local4, local5, local6, local7);
        }

        /**
         * Writes each element only when it differs from its default or when
         * shouldEncodeElementDefault asks for defaults. The defaults compared here must match the
         * mask constructor's, or a value left out on write would read back as something else.
         */
        public void serialize(Encoder encoder, BridgeConfig value) {
            var desc = descriptor;
            var beginStructure = encoder.beginStructure(desc);
            var localSerializers = serializers;
            if (beginStructure.shouldEncodeElementDefault(desc, 0) || value.version != 1) {
                beginStructure.encodeIntElement(desc, 0, value.version);
            }
            if (beginStructure.shouldEncodeElementDefault(desc, 1) || value.mode != TrackingMode.POSITION) {
                beginStructure.encodeSerializableElement(desc, 1, (KSerializer) localSerializers[1].getValue(), value.mode);
            }
            if (beginStructure.shouldEncodeElementDefault(desc, 2) || value.invert) {
                beginStructure.encodeBooleanElement(desc, 2, value.invert);
            }
            // Double.compare matches equals, so NaN or -0.0 count as non-default and are written.
            if (beginStructure.shouldEncodeElementDefault(desc, 3) || Double.compare(value.smoothingTauSeconds, 0.025) != 0) {
                beginStructure.encodeDoubleElement(desc, 3, value.smoothingTauSeconds);
            }
            if (beginStructure.shouldEncodeElementDefault(desc, 4) || Double.compare(value.paddleMaxSpeed, 2.5) != 0) {
                beginStructure.encodeDoubleElement(desc, 4, value.paddleMaxSpeed);
            }
            if (beginStructure.shouldEncodeElementDefault(desc, 5) || Double.compare(value.velocityGainPerMeter, 0.5) != 0) {
                beginStructure.encodeDoubleElement(desc, 5, value.velocityGainPerMeter);
            }
            if (beginStructure.shouldEncodeElementDefault(desc, 6) || value.boostWindowNs != 100_000_000L) {
                beginStructure.encodeLongElement(desc, 6, value.boostWindowNs);
            }
            if (beginStructure.shouldEncodeElementDefault(desc, 7) || Double.compare(value.positionGain, 1.0) != 0) {
                beginStructure.encodeDoubleElement(desc, 7, value.positionGain);
            }
            beginStructure.endStructure(desc);
        }

        @Override
        public kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Untyped entry for the serializer interface, which casts and forwards, so a value of
         * another type throws ClassCastException.
         */
        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (BridgeConfig) value);
        }
    }

    public static final class Companion {
        /**
         * Returns the shared $serializer for use with any kotlinx.serialization format.
         */
        public KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
