/*
 * Defines an immutable, serializable group of counts and error statistics with twelve fields,
 * along with its hand-written kotlinx.serialization serializer. The nested $serializer maps fields
 * to positions 0 to 11 in the same way in its descriptor, childSerializers, decode switch and
 * encode sequence. The decoder collects values and a mask of the indices it has seen, and the
 * constructor rejects any object where one of the twelve is absent. Three of the error fields may
 * be null, while the counts and the fraction are primitives that default to 0 until decoded.
 */
package com.torledex.bridge.replay;

import unnamed.Checks;
import unnamed.Interpolator2;
import unnamed.StringUtils;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.IntSerializer;

public final class PooledStats {
    public static final Companion Companion = new Companion();
    public final int stops;
    public final int stopsWithoutGroundTruth;
    public final int validStops;
    public final int missingStops;
    public final int invalidStops;
    /**
     * This is a primitive double, so it can never be null. It is compared with Double.compare in
     * equals.
     */
    public final double validStopFraction;
    public final int validSamples;
    public final int invalidSamples;
    /**
     * This field and the next two are boxed Doubles that may be null. The record does not require
     * them to have a value when they are present.
     */
    public final Double meanAbsError;
    public final Double p95AbsError;
    public final Double worstAbsError;
    public final int percentileSampleCount;

    /**
     * The parameters after seen follow descriptor order. Only the low twelve bits of seen are
     * checked, so higher bits do not affect validation.
     */
    public PooledStats(int seen, int stops, int stopsWithoutGroundTruth, int validStops, int missingStops, int invalidStops, double validStopFraction, int validSamples, int invalidSamples, Double meanAbsError, Double p95AbsError, Double worstAbsError, int percentileSampleCount) {
        // Every field is required; bit n of seen marks field n as decoded.
        if (4095 != (seen & 0xfff)) {
            // Always throws, reporting the fields whose bits are missing from the mask 4095.
            PluginExceptionsKt.throwMissingFieldException(seen, 4095, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.stops = stops;
        this.stopsWithoutGroundTruth = stopsWithoutGroundTruth;
        this.validStops = validStops;
        this.missingStops = missingStops;
        this.invalidStops = invalidStops;
        this.validStopFraction = validStopFraction;
        this.validSamples = validSamples;
        this.invalidSamples = invalidSamples;
        this.meanAbsError = meanAbsError;
        this.p95AbsError = p95AbsError;
        this.worstAbsError = worstAbsError;
        this.percentileSampleCount = percentileSampleCount;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof PooledStats)) return false;
        PooledStats that = (PooledStats) object;
        if (this.stops != that.stops) return false;
        if (this.stopsWithoutGroundTruth != that.stopsWithoutGroundTruth) return false;
        if (this.validStops != that.validStops) return false;
        if (this.missingStops != that.missingStops) return false;
        if (this.invalidStops != that.invalidStops) return false;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0. That keeps
        // equals consistent with hashing, which a plain == comparison would not.
        if (Double.compare(this.validStopFraction, that.validStopFraction) != 0) return false;
        if (this.validSamples != that.validSamples) return false;
        if (this.invalidSamples != that.invalidSamples) return false;
        // areEqual on boxed Doubles falls back to Double.equals, which has the same NaN and
        // signed-zero rules as the primitive comparison above.
        if (!Intrinsics.areEqual(this.meanAbsError, that.meanAbsError)) return false;
        if (!Intrinsics.areEqual(this.p95AbsError, that.p95AbsError)) return false;
        if (!Intrinsics.areEqual(this.worstAbsError, that.worstAbsError)) return false;
        if (this.percentileSampleCount != that.percentileSampleCount) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the 31-multiplier chain in field order. The Integer.hashCode of an int is the int
        // itself, so a stops value of 3 seeds the result with 93.
        int result = Integer.hashCode(this.stops) * 31;
        result = Interpolator2.combineIntHash(this.stopsWithoutGroundTruth, result, 31);
        result = Interpolator2.combineIntHash(this.validStops, result, 31);
        result = Interpolator2.combineIntHash(this.missingStops, result, 31);
        result = Interpolator2.combineIntHash(this.invalidStops, result, 31);
        result = StringUtils.combineDoubleHash(this.validStopFraction, result, 31);
        result = Interpolator2.combineIntHash(this.validSamples, result, 31);
        result = Interpolator2.combineIntHash(this.invalidSamples, result, 31);
        int fieldHash = this.meanAbsError == null ? 0 : this.meanAbsError.hashCode();
        result = (result + fieldHash) * 31;
        fieldHash = this.p95AbsError == null ? 0 : this.p95AbsError.hashCode();
        result = (result + fieldHash) * 31;
        // The multiplication for worstAbsError is folded into the following line, which multiplies
        // by 31 before adding percentileSampleCount. Null errors contribute 0.
        result = result + (this.worstAbsError == null ? 0 : this.worstAbsError.hashCode());
        result = (result * 31) + Integer.hashCode(this.percentileSampleCount);
        return result;
    }

    @Override
    public final String toString() {
        // The text lists fields in declaration order as name=value pairs. A null error field
        // prints as "null".
        StringBuilder builder = Interpolator2.newBuilderWithInts("PooledStats(stops=", this.stops, ", stopsWithoutGroundTruth=", this.stopsWithoutGroundTruth, ", validStops=");
        builder.append(this.validStops);
        builder.append(", missingStops=");
        builder.append(this.missingStops);
        builder.append(", invalidStops=");
        builder.append(this.invalidStops);
        builder.append(", validStopFraction=");
        builder.append(this.validStopFraction);
        builder.append(", validSamples=");
        builder.append(this.validSamples);
        builder.append(", invalidSamples=");
        builder.append(this.invalidSamples);
        builder.append(", meanAbsError=");
        builder.append(this.meanAbsError);
        builder.append(", p95AbsError=");
        builder.append(this.p95AbsError);
        builder.append(", worstAbsError=");
        builder.append(this.worstAbsError);
        builder.append(", percentileSampleCount=");
        builder.append(this.percentileSampleCount);
        builder.append(")");
        return builder.toString();
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Declares twelve elements, all non-optional. Each one must appear in decoded input
            // even when its value is null.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.torledex.bridge.replay.PooledStats", INSTANCE, 12);
            pluginDescriptor.addElement("stops", false);
            pluginDescriptor.addElement("stopsWithoutGroundTruth", false);
            pluginDescriptor.addElement("validStops", false);
            pluginDescriptor.addElement("missingStops", false);
            pluginDescriptor.addElement("invalidStops", false);
            pluginDescriptor.addElement("validStopFraction", false);
            pluginDescriptor.addElement("validSamples", false);
            pluginDescriptor.addElement("invalidSamples", false);
            pluginDescriptor.addElement("meanAbsError", false);
            pluginDescriptor.addElement("p95AbsError", false);
            pluginDescriptor.addElement("worstAbsError", false);
            pluginDescriptor.addElement("percentileSampleCount", false);
            descriptor = pluginDescriptor;
        }

        private $serializer() {

        }

        @Override
        public final KSerializer[] childSerializers() {
            DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
            // Indices 8, 9 and 10 are wrapped as nullable to match the boxed Double fields. All
            // the others use plain primitive serializers.
            return new KSerializer[] { IntSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE, doubleSerializer, IntSerializer.INSTANCE, IntSerializer.INSTANCE, BuiltinSerializersKt.getNullable(doubleSerializer), BuiltinSerializersKt.getNullable(doubleSerializer), BuiltinSerializersKt.getNullable(doubleSerializer), IntSerializer.INSTANCE };
        }

        @Override
        public final PooledStats deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            // These defaults are only placeholders. The constructor's mask check stops any of them
            // from surviving into an object unless the matching field was actually read.
            Double meanAbsError = null;
            Double worstAbsError = null;
            Double p95AbsError = null;
            int invalidSamples = 0;
            int percentileSampleCount = 0;
            int validSamples = 0;
            int invalidStops = 0;
            int validStops = 0;
            int missingStops = 0;
            int reading = 1;
            int stopsWithoutGroundTruth = 0;
            int stops = 0;
            double validStopFraction = 0;
            int bitMask = 0;
            // Each case uses continue instead of break, which has the same effect here because
            // nothing follows the switch inside the loop.
            while (reading != 0) {
                int index = composite.decodeElementIndex(descriptor);
                switch (index) {
                    case -1: {
                        reading = 0;
                        continue;
                    }
                    case 0: {
                        stops = composite.decodeIntElement(descriptor, 0);
                        bitMask |= 1;
                        continue;
                    }
                    case 1: {
                        stopsWithoutGroundTruth = composite.decodeIntElement(descriptor, 1);
                        bitMask |= 2;
                        continue;
                    }
                    case 2: {
                        validStops = composite.decodeIntElement(descriptor, 2);
                        bitMask |= 4;
                        continue;
                    }
                    case 3: {
                        missingStops = composite.decodeIntElement(descriptor, 3);
                        bitMask |= 8;
                        continue;
                    }
                    case 4: {
                        invalidStops = composite.decodeIntElement(descriptor, 4);
                        bitMask |= 16;
                        continue;
                    }
                    case 5: {
                        validStopFraction = composite.decodeDoubleElement(descriptor, 5);
                        bitMask |= 32;
                        continue;
                    }
                    case 6: {
                        validSamples = composite.decodeIntElement(descriptor, 6);
                        bitMask |= 64;
                        continue;
                    }
                    case 7: {
                        invalidSamples = composite.decodeIntElement(descriptor, 7);
                        bitMask |= 128;
                        continue;
                    }
                    case 8: {
                        // An explicit null still sets bit 256, so a null meanAbsError counts as
                        // present.
                        meanAbsError = (Double) composite.decodeNullableSerializableElement(descriptor, 8, DoubleSerializer.INSTANCE, meanAbsError);
                        bitMask |= 256;
                        continue;
                    }
                    case 9: {
                        p95AbsError = (Double) composite.decodeNullableSerializableElement(descriptor, 9, DoubleSerializer.INSTANCE, p95AbsError);
                        bitMask |= 512;
                        continue;
                    }
                    case 10: {
                        worstAbsError = (Double) composite.decodeNullableSerializableElement(descriptor, 10, DoubleSerializer.INSTANCE, worstAbsError);
                        bitMask |= 1024;
                        continue;
                    }
                    case 11: {
                        percentileSampleCount = composite.decodeIntElement(descriptor, 11);
                        bitMask |= 2048;
                        continue;
                    }
                    default: {
                        // Unrecognised indices go to Checks.throwUnknownField, and null is
                        // returned only if that call comes back.
                        Checks.throwUnknownField(index);
                        return null;
                    }
                }
            }
            composite.endStructure(descriptor);
            // Example: input that omits percentileSampleCount leaves bitMask at 2047, which is not
            // 4095, so the constructor throws. Input that repeats stops still ends at 4095, with
            // the last value kept.
            return new PooledStats(bitMask, stops, stopsWithoutGroundTruth, validStops, missingStops, invalidStops, validStopFraction, validSamples, invalidSamples, meanAbsError, p95AbsError, worstAbsError, percentileSampleCount);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Writes all twelve elements in index order every time, using the nullable encode call for
         * the three error fields so that their nulls are written explicitly.
         */
        public final void serialize(Encoder encoder, PooledStats stats) {
            encoder.getClass();
            stats.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            composite.encodeIntElement(descriptor, 0, stats.stops);
            composite.encodeIntElement(descriptor, 1, stats.stopsWithoutGroundTruth);
            composite.encodeIntElement(descriptor, 2, stats.validStops);
            composite.encodeIntElement(descriptor, 3, stats.missingStops);
            composite.encodeIntElement(descriptor, 4, stats.invalidStops);
            composite.encodeDoubleElement(descriptor, 5, stats.validStopFraction);
            composite.encodeIntElement(descriptor, 6, stats.validSamples);
            composite.encodeIntElement(descriptor, 7, stats.invalidSamples);
            // The same DoubleSerializer instance is reused for the three nullable error fields,
            // matching the serializer that childSerializers reports for indices 8 to 10.
            DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
            composite.encodeNullableSerializableElement(descriptor, 8, doubleSerializer, stats.meanAbsError);
            composite.encodeNullableSerializableElement(descriptor, 9, doubleSerializer, stats.p95AbsError);
            composite.encodeNullableSerializableElement(descriptor, 10, doubleSerializer, stats.worstAbsError);
            composite.encodeIntElement(descriptor, 11, stats.percentileSampleCount);
            composite.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (PooledStats) value);
        }
    }

    /**
     * Returns the singleton serializer, which is also the one MetricsReport uses for its pooledRaw
     * and pooledClamped fields.
     */
    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
