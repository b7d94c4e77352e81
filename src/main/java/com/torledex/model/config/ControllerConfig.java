/*
 * Holds sixteen tracking tunables: a version, the tracking source, timeouts, a speed limit,
 * calibration ranges, hold-detection limits and motion thresholds, each with a default. Instances
 * come from the no-argument constructor, the full constructor, copy (which overrides chosen values
 * of an existing instance) or the serializer. The serializer skips any value equal to its default
 * unless the format asks for defaults, and on reading fills each absent value with the same
 * default through the seen-mask constructor. validate checks ranges and cross-field rules and
 * returns every message that applies.
 */
package com.torledex.model.config;

import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import unnamed.TrackingSource;

/**
 * Configuration of the body controller: tracking source, timeouts, calibration ranges and
 * motion thresholds. Times are in nanoseconds, distances in metres, speeds in m/s.
 */
public final class ControllerConfig {
    public static final Companion Companion = new Companion();
    /**
     * One slot per element index; only slot 1 is filled, since the enum source needs an
     * EnumSerializer built from TrackingSource.values(), while the other fifteen elements use the
     * primitive serializers listed in childSerializers. PUBLICATION mode lets racing threads build
     * the serializer more than once, but every reader gets one published value.
     */
    public static final Lazy[] serializers = new Lazy[]{
            null,
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
                    () -> new EnumSerializer("com.torledex.model.motion.MotionSource", TrackingSource.values())),
            null, null, null, null, null, null, null, null, null, null, null, null, null, null
    };
    /**
     * Defaults to 1; copy never replaces it and validate does not check it.
     */
    public final int version;
    public final TrackingSource source;
    /**
     * validate requires it to be above zero and no greater than lostTrackingNanos.
     */
    public final long staleFrameNanos;
    public final long lostTrackingNanos;
    public final double maxSpeed;
    public final long maxGap;
    public final long velocityWindow;
    /**
     * validate requires a value above zero; stableNanos below may be zero.
     */
    public final long holdNanos;
    public final long stableNanos;
    public final double minRange;
    public final double maxRange;
    public final double maxHeightDelta;
    public final double maxHoldSpread;
    /**
     * validate requires at least 1; copy cannot change it.
     */
    public final int holdSamples;
    public final double motionThreshold;
    public final double stillThreshold;

    // Used by the serializer; a field whose bit is unset in the seen mask was absent from the input.
    public ControllerConfig(int seen0, int version, TrackingSource source, long staleFrameNanos,
            long lostTrackingNanos, double maxSpeed, long maxGap, long velocityWindow, long holdNanos,
            long stableNanos, double minRange, double maxRange, double maxHeightDelta, double maxHoldSpread,
            int holdSamples, double motionThreshold, double stillThreshold) {
        // Bit i of seen0 stands for element i, from version at bit 0 to stillThreshold at bit 15;
        // an unset bit means the input lacked that element, so the default replaces the
        // placeholder argument. Example: input holding only maxSpeed 2.0 gives seen0 16, so
        // maxSpeed is 2.0 and the other fifteen values are defaults.
        this.version = (seen0 & 1) == 0 ? 1 : version;
        // These defaults must match the no-argument constructor and the comparisons in serialize;
        // if one copy changes alone, a value equal to the old default is dropped when written and
        // read back as the new one.
        this.source = (seen0 & 2) == 0 ? TrackingSource.ARCORE : source;
        this.staleFrameNanos = (seen0 & 4) == 0 ? 250_000_000L : staleFrameNanos;
        this.lostTrackingNanos = (seen0 & 8) == 0 ? 1_000_000_000L : lostTrackingNanos;
        this.maxSpeed = (seen0 & 16) == 0 ? 3.0 : maxSpeed;
        this.maxGap = (seen0 & 32) == 0 ? 200_000_000L : maxGap;
        this.velocityWindow = (seen0 & 64) == 0 ? 150_000_000L : velocityWindow;
        this.holdNanos = (seen0 & 128) == 0 ? 1_500_000_000L : holdNanos;
        this.stableNanos = (seen0 & 256) == 0 ? 500_000_000L : stableNanos;
        this.minRange = (seen0 & 512) == 0 ? 0.3 : minRange;
        this.maxRange = (seen0 & 1024) == 0 ? 5.0 : maxRange;
        this.maxHeightDelta = (seen0 & 2048) == 0 ? 0.15 : maxHeightDelta;
        this.maxHoldSpread = (seen0 & 4096) == 0 ? 0.05 : maxHoldSpread;
        this.holdSamples = (seen0 & 8192) == 0 ? 20 : holdSamples;
        this.motionThreshold = (seen0 & 16384) == 0 ? 0.15 : motionThreshold;
        this.stillThreshold = (seen0 & 32768) == 0 ? 0.05 : stillThreshold;
    }

    /**
     * Stores the arguments exactly as given with no checks; call validate to find broken rules.
     */
    public ControllerConfig(int version, TrackingSource source, long staleFrameNanos, long lostTrackingNanos,
            double maxSpeed, long maxGap, long velocityWindow, long holdNanos, long stableNanos,
            double minRange, double maxRange, double maxHeightDelta, double maxHoldSpread, int holdSamples,
            double motionThreshold, double stillThreshold) {
        this.version = version;
        this.source = source;
        this.staleFrameNanos = staleFrameNanos;
        this.lostTrackingNanos = lostTrackingNanos;
        this.maxSpeed = maxSpeed;
        this.maxGap = maxGap;
        this.velocityWindow = velocityWindow;
        this.holdNanos = holdNanos;
        this.stableNanos = stableNanos;
        this.minRange = minRange;
        this.maxRange = maxRange;
        this.maxHeightDelta = maxHeightDelta;
        this.maxHoldSpread = maxHoldSpread;
        this.holdSamples = holdSamples;
        this.motionThreshold = motionThreshold;
        this.stillThreshold = stillThreshold;
    }

    /**
     * Passes the same sixteen defaults used by the seen-mask constructor.
     */
    public ControllerConfig() {
        this(1, TrackingSource.ARCORE, 250_000_000L, 1_000_000_000L, 3.0, 200_000_000L, 150_000_000L,
                1_500_000_000L, 500_000_000L, 0.3, 5.0, 0.15, 0.05, 20, 0.15, 0.05);
    }

    /**
     * Copies self; a value whose bit (its element index) is set in mask is taken from self. Only
     * the source and the timing/range values can be replaced; version and the rest always come
     * from self.
     */
    public static ControllerConfig copy(ControllerConfig self, TrackingSource source,
            long staleFrameNanos, long lostTrackingNanos, double maxSpeed, long maxGap,
            long velocityWindow, long holdNanos, long stableNanos, double minRange, double maxRange,
            double maxHeightDelta, int mask) {
        // Example: mask 6 sets bits 1 and 2, so source and staleFrameNanos come from self and the
        // other nine arguments are used; mask 4094 sets bits 1 through 11 and yields a copy equal
        // to self; mask 0 takes all eleven arguments.
        return new ControllerConfig(
                self.version,
                (mask & 2) != 0 ? self.source : source,
                (mask & 4) != 0 ? self.staleFrameNanos : staleFrameNanos,
                (mask & 8) != 0 ? self.lostTrackingNanos : lostTrackingNanos,
                (mask & 16) != 0 ? self.maxSpeed : maxSpeed,
                (mask & 32) != 0 ? self.maxGap : maxGap,
                (mask & 64) != 0 ? self.velocityWindow : velocityWindow,
                (mask & 128) != 0 ? self.holdNanos : holdNanos,
                (mask & 256) != 0 ? self.stableNanos : stableNanos,
                (mask & 512) != 0 ? self.minRange : minRange,
                (mask & 1024) != 0 ? self.maxRange : maxRange,
                (mask & 2048) != 0 ? self.maxHeightDelta : maxHeightDelta,
                self.maxHoldSpread,
                self.holdSamples,
                self.motionThreshold,
                self.stillThreshold);
    }

    /**
     * Every failing rule is reported, not only the first. The defaults pass them all.
     */
    public final List validate() {
        // Messages go into a list builder; build returns a read-only list that is empty when every
        // rule holds.
        List errors = CollectionsKt.createListBuilder();
        if (staleFrameNanos <= 0) {
            errors.add("staleFrameNanos must be > 0");
        }
        // Checked only against staleFrameNanos: with both at 0 only the first message appears,
        // since 0 < 0 is false; with staleFrameNanos 2_000_000_000 and the default
        // lostTrackingNanos 1_000_000_000 only this one appears.
        if (lostTrackingNanos < staleFrameNanos) {
            errors.add("lostTrackingNanos must be >= staleFrameNanos");
        }
        // The positive test fails for NaN and the abs test fails for positive infinity, so only
        // finite positive speeds pass.
        if (!(maxSpeed > 0.0 && Math.abs(maxSpeed) <= Double.MAX_VALUE)) {
            errors.add("maxSpeed must be positive");
        }
        if (maxGap <= 0) {
            errors.add("maxGap must be > 0");
        }
        if (velocityWindow <= 0) {
            errors.add("velocityWindow must be > 0");
        }
        if (holdNanos <= 0) {
            errors.add("holdNanos must be > 0");
        }
        if (stableNanos < 0) {
            errors.add("stableNanos must be >= 0");
        }
        // One message covers three conditions: minRange above zero, minRange below maxRange, and
        // maxRange finite; minRange 0.3 with maxRange 0.3 fails on the middle one.
        if (!(minRange > 0.0 && minRange < maxRange && Math.abs(maxRange) <= Double.MAX_VALUE)) {
            errors.add("range must satisfy 0 < minRange < maxRange");
        }
        // The negated form makes NaN fail as well, because every comparison with NaN is false.
        if (!(maxHeightDelta >= 0.0)) {
            errors.add("maxHeightDelta must be >= 0");
        }
        // Zero is rejected here, unlike maxHeightDelta above, and NaN fails for the same reason.
        if (!(maxHoldSpread > 0.0)) {
            errors.add("maxHoldSpread must be positive");
        }
        if (holdSamples < 1) {
            errors.add("holdSamples must be >= 1");
        }
        // stillThreshold must be non-negative, motionThreshold strictly above it and finite; the
        // defaults 0.05 and 0.15 pass, while equal thresholds fail.
        if (!(stillThreshold >= 0.0 && motionThreshold > stillThreshold
                && Math.abs(motionThreshold) <= Double.MAX_VALUE)) {
            errors.add("thresholds must satisfy 0 <= stillThreshold < motionThreshold");
        }
        return CollectionsKt.build(errors);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any other type, and null, compares unequal.
        if (!(other instanceof ControllerConfig)) {
            return false;
        }
        ControllerConfig that = (ControllerConfig) other;
        if (this.version != that.version) {
            return false;
        }
        if (this.source != that.source) {
            return false;
        }
        if (this.staleFrameNanos != that.staleFrameNanos) {
            return false;
        }
        if (this.lostTrackingNanos != that.lostTrackingNanos) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, matching the
        // Double.hashCode values used in hashCode.
        if (Double.compare(this.maxSpeed, that.maxSpeed) != 0) {
            return false;
        }
        if (this.maxGap != that.maxGap) {
            return false;
        }
        if (this.velocityWindow != that.velocityWindow) {
            return false;
        }
        if (this.holdNanos != that.holdNanos) {
            return false;
        }
        if (this.stableNanos != that.stableNanos) {
            return false;
        }
        if (Double.compare(this.minRange, that.minRange) != 0) {
            return false;
        }
        if (Double.compare(this.maxRange, that.maxRange) != 0) {
            return false;
        }
        if (Double.compare(this.maxHeightDelta, that.maxHeightDelta) != 0) {
            return false;
        }
        if (Double.compare(this.maxHoldSpread, that.maxHoldSpread) != 0) {
            return false;
        }
        if (this.holdSamples != that.holdSamples) {
            return false;
        }
        if (Double.compare(this.motionThreshold, that.motionThreshold) != 0) {
            return false;
        }
        return Double.compare(this.stillThreshold, that.stillThreshold) == 0;
    }

    @Override
    public final int hashCode() {
        // Folds all sixteen fields in equals order with multiplier 31, so equal instances hash
        // alike.
        int result = Integer.hashCode(this.version);
        result = result * 31 + this.source.hashCode();
        result = result * 31 + Long.hashCode(this.staleFrameNanos);
        result = result * 31 + Long.hashCode(this.lostTrackingNanos);
        result = result * 31 + Double.hashCode(this.maxSpeed);
        result = result * 31 + Long.hashCode(this.maxGap);
        result = result * 31 + Long.hashCode(this.velocityWindow);
        result = result * 31 + Long.hashCode(this.holdNanos);
        result = result * 31 + Long.hashCode(this.stableNanos);
        result = result * 31 + Double.hashCode(this.minRange);
        result = result * 31 + Double.hashCode(this.maxRange);
        result = result * 31 + Double.hashCode(this.maxHeightDelta);
        result = result * 31 + Double.hashCode(this.maxHoldSpread);
        result = result * 31 + Integer.hashCode(this.holdSamples);
        result = result * 31 + Double.hashCode(this.motionThreshold);
        result = result * 31 + Double.hashCode(this.stillThreshold);
        return result;
    }

    @Override
    public final String toString() {
        return "ControllerConfig(version=" + this.version
                + ", source=" + this.source
                + ", staleFrameNanos=" + this.staleFrameNanos
                + ", lostTrackingNanos=" + this.lostTrackingNanos
                + ", maxSpeed=" + this.maxSpeed
                + ", maxGap=" + this.maxGap
                + ", velocityWindow=" + this.velocityWindow
                + ", holdNanos=" + this.holdNanos
                + ", stableNanos=" + this.stableNanos
                + ", minRange=" + this.minRange
                + ", maxRange=" + this.maxRange
                + ", maxHeightDelta=" + this.maxHeightDelta
                + ", maxHoldSpread=" + this.maxHoldSpread
                + ", holdSamples=" + this.holdSamples
                + ", motionThreshold=" + this.motionThreshold
                + ", stillThreshold=" + this.stillThreshold
                + ")";
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor generated =
                    new PluginGeneratedSerialDescriptor("com.torledex.model.config.ControllerConfig", serializer, 16);
            // Every element is added as optional, so any of them may be missing from the input
            // without a missing-field error.
            generated.addElement("version", true);
            generated.addElement("source", true);
            generated.addElement("staleFrameNanos", true);
            generated.addElement("lostTrackingNanos", true);
            generated.addElement("maxSpeed", true);
            generated.addElement("maxGap", true);
            generated.addElement("velocityWindow", true);
            generated.addElement("holdNanos", true);
            generated.addElement("stableNanos", true);
            generated.addElement("minRange", true);
            generated.addElement("maxRange", true);
            generated.addElement("maxHeightDelta", true);
            generated.addElement("maxHoldSpread", true);
            generated.addElement("holdSamples", true);
            generated.addElement("motionThreshold", true);
            generated.addElement("stillThreshold", true);
            descriptor = generated;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Position i must hold the serializer for element i; position 1 is the shared lazy
            // enum serializer.
            return new KSerializer[]{
                    IntSerializer.INSTANCE,
                    (KSerializer) serializers[1].getValue(),
                    LongSerializer.INSTANCE,
                    LongSerializer.INSTANCE,
                    DoubleSerializer.INSTANCE,
                    LongSerializer.INSTANCE,
                    LongSerializer.INSTANCE,
                    LongSerializer.INSTANCE,
                    LongSerializer.INSTANCE,
                    DoubleSerializer.INSTANCE,
                    DoubleSerializer.INSTANCE,
                    DoubleSerializer.INSTANCE,
                    DoubleSerializer.INSTANCE,
                    IntSerializer.INSTANCE,
                    DoubleSerializer.INSTANCE,
                    DoubleSerializer.INSTANCE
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
        public final ControllerConfig deserialize(Decoder decoder) {
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            Lazy[] lazySerializers = serializers;
            // The locals start at zero or null as placeholders; the constructor uses only those
            // whose bit gets set in seen0.
            int seen0 = 0;
            int version = 0;
            TrackingSource source = null;
            long staleFrameNanos = 0L;
            long lostTrackingNanos = 0L;
            double maxSpeed = 0.0;
            long maxGap = 0L;
            long velocityWindow = 0L;
            long holdNanos = 0L;
            long stableNanos = 0L;
            double minRange = 0.0;
            double maxRange = 0.0;
            double maxHeightDelta = 0.0;
            double maxHoldSpread = 0.0;
            int holdSamples = 0;
            double motionThreshold = 0.0;
            double stillThreshold = 0.0;
            boolean reading = true;
            // Elements may arrive in any order; a repeated one overwrites the earlier value and
            // sets the same bit again.
            while (reading) {
                int index = input.decodeElementIndex(desc);
                switch (index) {
                    case -1 -> reading = false;
                    case 0 -> {
                        version = input.decodeIntElement(desc, 0);
                        seen0 |= 1;
                    }
                    case 1 -> {
                        // Decoded through the enum serializer held lazily in slot 1 of the array.
                        source = (TrackingSource) input.decodeSerializableElement(desc, 1,
                                (KSerializer) lazySerializers[1].getValue(), source);
                        seen0 |= 2;
                    }
                    case 2 -> {
                        staleFrameNanos = input.decodeLongElement(desc, 2);
                        seen0 |= 4;
                    }
                    case 3 -> {
                        lostTrackingNanos = input.decodeLongElement(desc, 3);
                        seen0 |= 8;
                    }
                    case 4 -> {
                        maxSpeed = input.decodeDoubleElement(desc, 4);
                        seen0 |= 16;
                    }
                    case 5 -> {
                        maxGap = input.decodeLongElement(desc, 5);
                        seen0 |= 32;
                    }
                    case 6 -> {
                        velocityWindow = input.decodeLongElement(desc, 6);
                        seen0 |= 64;
                    }
                    case 7 -> {
                        holdNanos = input.decodeLongElement(desc, 7);
                        seen0 |= 128;
                    }
                    case 8 -> {
                        stableNanos = input.decodeLongElement(desc, 8);
                        seen0 |= 256;
                    }
                    case 9 -> {
                        minRange = input.decodeDoubleElement(desc, 9);
                        seen0 |= 512;
                    }
                    case 10 -> {
                        maxRange = input.decodeDoubleElement(desc, 10);
                        seen0 |= 1024;
                    }
                    case 11 -> {
                        maxHeightDelta = input.decodeDoubleElement(desc, 11);
                        seen0 |= 2048;
                    }
                    case 12 -> {
                        maxHoldSpread = input.decodeDoubleElement(desc, 12);
                        seen0 |= 4096;
                    }
                    case 13 -> {
                        holdSamples = input.decodeIntElement(desc, 13);
                        seen0 |= 8192;
                    }
                    case 14 -> {
                        motionThreshold = input.decodeDoubleElement(desc, 14);
                        seen0 |= 16384;
                    }
                    case 15 -> {
                        stillThreshold = input.decodeDoubleElement(desc, 15);
                        seen0 |= 32768;
                    }
                    // Indexes above 15 do not belong to the descriptor.
                    default -> throw new UnknownFieldException(index);
                }
            }
            input.endStructure(desc);
            // The seen0 constructor substitutes defaults for each element the loop did not set.
            return new ControllerConfig(seen0, version, source, staleFrameNanos, lostTrackingNanos, maxSpeed,
                    maxGap, velocityWindow, holdNanos, stableNanos, minRange, maxRange, maxHeightDelta,
                    maxHoldSpread, holdSamples, motionThreshold, stillThreshold);
        }

        public final void serialize(Encoder encoder, ControllerConfig value) {
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            // Only slot 1 of this array is read, for source.
            Lazy[] lazySerializers = serializers;
            // Each element is written when the encoder's shouldEncodeElementDefault says so or
            // when the value differs from its default; with defaults off, a default instance
            // becomes an empty structure, which decodes back to the defaults.
            if (output.shouldEncodeElementDefault(desc, 0) || value.version != 1) {
                output.encodeIntElement(desc, 0, value.version);
            }
            // Enum constants compare by identity, so this test is exact.
            if (output.shouldEncodeElementDefault(desc, 1) || value.source != TrackingSource.ARCORE) {
                output.encodeSerializableElement(desc, 1, (KSerializer) lazySerializers[1].getValue(),
                        value.source);
            }
            if (output.shouldEncodeElementDefault(desc, 2) || value.staleFrameNanos != 250_000_000L) {
                output.encodeLongElement(desc, 2, value.staleFrameNanos);
            }
            if (output.shouldEncodeElementDefault(desc, 3) || value.lostTrackingNanos != 1_000_000_000L) {
                output.encodeLongElement(desc, 3, value.lostTrackingNanos);
            }
            // Doubles are compared with Double.compare, so a NaN maxSpeed counts as different from
            // 3.0 and is written.
            if (output.shouldEncodeElementDefault(desc, 4) || Double.compare(value.maxSpeed, 3.0) != 0) {
                output.encodeDoubleElement(desc, 4, value.maxSpeed);
            }
            if (output.shouldEncodeElementDefault(desc, 5) || value.maxGap != 200_000_000L) {
                output.encodeLongElement(desc, 5, value.maxGap);
            }
            if (output.shouldEncodeElementDefault(desc, 6) || value.velocityWindow != 150_000_000L) {
                output.encodeLongElement(desc, 6, value.velocityWindow);
            }
            if (output.shouldEncodeElementDefault(desc, 7) || value.holdNanos != 1_500_000_000L) {
                output.encodeLongElement(desc, 7, value.holdNanos);
            }
            if (output.shouldEncodeElementDefault(desc, 8) || value.stableNanos != 500_000_000L) {
                output.encodeLongElement(desc, 8, value.stableNanos);
            }
            if (output.shouldEncodeElementDefault(desc, 9) || Double.compare(value.minRange, 0.3) != 0) {
                output.encodeDoubleElement(desc, 9, value.minRange);
            }
            if (output.shouldEncodeElementDefault(desc, 10) || Double.compare(value.maxRange, 5.0) != 0) {
                output.encodeDoubleElement(desc, 10, value.maxRange);
            }
            if (output.shouldEncodeElementDefault(desc, 11)
                    || Double.compare(value.maxHeightDelta, 0.15) != 0) {
                output.encodeDoubleElement(desc, 11, value.maxHeightDelta);
            }
            if (output.shouldEncodeElementDefault(desc, 12)
                    || Double.compare(value.maxHoldSpread, 0.05) != 0) {
                output.encodeDoubleElement(desc, 12, value.maxHoldSpread);
            }
            // holdSamples is an int, so a plain inequality against 20 suffices.
            if (output.shouldEncodeElementDefault(desc, 13) || value.holdSamples != 20) {
                output.encodeIntElement(desc, 13, value.holdSamples);
            }
            if (output.shouldEncodeElementDefault(desc, 14)
                    || Double.compare(value.motionThreshold, 0.15) != 0) {
                output.encodeDoubleElement(desc, 14, value.motionThreshold);
            }
            if (output.shouldEncodeElementDefault(desc, 15)
                    || Double.compare(value.stillThreshold, 0.05) != 0) {
                output.encodeDoubleElement(desc, 15, value.stillThreshold);
            }
            output.endStructure(desc);
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            // Casts and delegates; a value of another type fails the cast.
            serialize(encoder, (ControllerConfig) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            // Returns the single serializer instance created in its static block.
            return $serializer.INSTANCE;
        }
    }
}
