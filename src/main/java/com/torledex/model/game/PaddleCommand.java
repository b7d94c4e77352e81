/*
 * Holds one paddle command as an immutable value: a long tick, a target Y, a hit velocity, the
 * flags boostEligible and valid, and an optional Long sourceObservationSequence. It has value
 * equality and a kotlinx.serialization serializer. The first five elements are required and the
 * sixth is optional. Decoding therefore uses a six-bit mask in which bits 1 to 16 must all be set,
 * and bit 32 decides whether the sequence is kept or left null. Encoding writes the five required
 * elements every time and writes the sequence only when it is non-null or the encoder asks for
 * default values. A command with a null sequence therefore round-trips to an equal command.
 */
package com.torledex.model.game;

import unnamed.Checks;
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

import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;

public final class PaddleCommand {
    public static final Companion Companion = new Companion();
    public final double hitVelocityMps;
    public final boolean valid;
    public final long tick;
    public final double targetY;
    public final Long sourceObservationSequence;
    public final boolean boostEligible;

    /**
     * sourceObservationSequence is the only field that can be null; the others are primitives.
     */
    public PaddleCommand(long tick, double targetY, double hitVelocityMps, boolean boostEligible, boolean valid, Long sourceObservationSequence) {
        this.tick = tick;
        this.targetY = targetY;
        this.hitVelocityMps = hitVelocityMps;
        this.boostEligible = boostEligible;
        this.valid = valid;
        this.sourceObservationSequence = sourceObservationSequence;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaddleCommand)) {
            return false;
        }
        PaddleCommand paddleCommand = (PaddleCommand) obj;
        // tick is compared with == as a primitive long. The doubles use Double.compare, so NaN
        // values compare equal and 0.0 differs from -0.0.
        if (this.tick != paddleCommand.tick) {
            return false;
        }
        if (Double.compare(this.targetY, paddleCommand.targetY) != 0) {
            return false;
        }
        if (Double.compare(this.hitVelocityMps, paddleCommand.hitVelocityMps) != 0) {
            return false;
        }
        if (this.boostEligible != paddleCommand.boostEligible) {
            return false;
        }
        if (this.valid != paddleCommand.valid) {
            return false;
        }
        // Intrinsics.areEqual is null-safe: two null sequences are equal, and a null sequence
        // never equals a non-null one.
        return Intrinsics.areEqual(this.sourceObservationSequence, paddleCommand.sourceObservationSequence);
    }

    @Override
    public final int hashCode() {
        // Seeds with tick's Long.hashCode times 31 and passes targetY to StringUtils.hashDouble
        // with multiplier 31.
        int partial = StringUtils.hashDouble(this.targetY, Long.hashCode(this.tick) * 31, 31);
        // Continues through the StringUtils helpers with hitVelocityMps, then boostEligible, then
        // valid, the same order in which equals compares them.
        int hash = StringUtils.hashBoolean(StringUtils.hashBoolean(StringUtils.hashDouble(this.hitVelocityMps, partial, 31), 31, this.boostEligible), 31, this.valid);
        Long sequence = this.sourceObservationSequence;
        // A null sequence contributes 0, which is consistent with equals treating two null
        // sequences as equal.
        return hash + (sequence == null ? 0 : sequence.hashCode());
    }

    @Override
    public final String toString() {
        // Labels follow the field order. A null sequence prints as "null" because
        // StringBuilder.append(Object) writes that for null.
        StringBuilder sb = StringUtils.startBuilder("PaddleCommand(tick=", this.tick, ", targetY=");
        sb.append(this.targetY);
        StringUtils.appendDouble(sb, ", hitVelocityMps=", this.hitVelocityMps, ", boostEligible=");
        return sb.append(this.boostEligible).append(", valid=").append(this.valid).append(", sourceObservationSequence=").append(this.sourceObservationSequence)
                .append(")").toString();
    }

    // Used by the serializer; the first argument marks which fields were read.
    public PaddleCommand(int seen, long tick, double targetY, double hitVelocityMps, boolean boostEligible, boolean valid, Long sourceObservationSequence) {
        // Only bits 1 to 16 (mask 31) are required, and bit 32 for the sequence lies outside the
        // mask. For example, seen = 31 passes with the sequence absent. seen = 47 is missing
        // valid's bit 16: 47 & 31 = 15, so it throws.
        if (31 != (seen & 31)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 31, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.tick = tick;
        this.targetY = targetY;
        this.hitVelocityMps = hitVelocityMps;
        this.boostEligible = boostEligible;
        this.valid = valid;
        // A clear bit 32 means the element never appeared, so null is stored whatever the argument
        // holds. When the bit is set, the decoded value is kept, and that value is itself null if
        // the input held an explicit null.
        if ((seen & 32) == 0) {
            this.sourceObservationSequence = null;
        } else {
            this.sourceObservationSequence = sourceObservationSequence;
        }
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer instance = new $serializer();
            INSTANCE = instance;
            // Six elements. The true on sourceObservationSequence marks it optional, which lets
            // input omit it and matches the constructor's mask leaving bit 32 out.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.torledex.model.game.PaddleCommand", instance, 6);
            pluginDescriptor.addElement("tick", false);
            pluginDescriptor.addElement("targetY", false);
            pluginDescriptor.addElement("hitVelocityMps", false);
            pluginDescriptor.addElement("boostEligible", false);
            pluginDescriptor.addElement("valid", false);
            pluginDescriptor.addElement("sourceObservationSequence", true);
            descriptor = pluginDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            LongSerializer longSerializer = LongSerializer.INSTANCE;
            // The sixth child is the nullable wrapper of LongSerializer, because that element can
            // hold null.
            return new KSerializer[]{longSerializer, DoubleSerializer.INSTANCE, DoubleSerializer.INSTANCE, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(longSerializer)};
        }

        @Override
        public final PaddleCommand deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            boolean reading = true;
            int seen = 0;
            long tick = 0;
            double targetY = 0.0d;
            double hitVelocityMps = 0.0d;
            boolean boostEligible = false;
            boolean valid = false;
            // The sequence starts as null, which is also what the constructor stores when bit 32
            // stays clear.
            Long sequence = null;
            while (reading) {
                int index = input.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        tick = input.decodeLongElement(serialDescriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        targetY = input.decodeDoubleElement(serialDescriptor, 1);
                        seen |= 2;
                        break;
                    case 2:
                        hitVelocityMps = input.decodeDoubleElement(serialDescriptor, 2);
                        seen |= 4;
                        break;
                    case 3:
                        boostEligible = input.decodeBooleanElement(serialDescriptor, 3);
                        seen |= 8;
                        break;
                    case 4:
                        valid = input.decodeBooleanElement(serialDescriptor, 4);
                        seen |= 16;
                        break;
                    case 5:
                        // decodeNullableSerializableElement handles an explicit null itself, so
                        // the plain LongSerializer is passed. The value read so far goes in as the
                        // previous value.
                        sequence = (Long) input.decodeNullableSerializableElement(serialDescriptor, 5, LongSerializer.INSTANCE, sequence);
                        seen |= 32;
                        break;
                    default:
                        // Any index outside 0 to 5 goes to Checks.throwUnknownField; the null
                        // return only ends the method if that call returns.
                        Checks.throwUnknownField(index);
                        return null;
                }
            }
            input.endStructure(serialDescriptor);
            return new PaddleCommand(seen, tick, targetY, hitVelocityMps, boostEligible, valid, sequence);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        public final void serialize(Encoder encoder, PaddleCommand paddleCommand) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            // The five required elements are written every time in index order.
            output.encodeLongElement(serialDescriptor, 0, paddleCommand.tick);
            output.encodeDoubleElement(serialDescriptor, 1, paddleCommand.targetY);
            output.encodeDoubleElement(serialDescriptor, 2, paddleCommand.hitVelocityMps);
            output.encodeBooleanElement(serialDescriptor, 3, paddleCommand.boostEligible);
            output.encodeBooleanElement(serialDescriptor, 4, paddleCommand.valid);
            // shouldEncodeElementDefault reports whether this encoder wants optional elements
            // written even at their default. If it says no and the sequence is null, the element
            // is left out, and decoding restores null through the clear bit 32.
            if (output.shouldEncodeElementDefault(serialDescriptor, 5) || paddleCommand.sourceObservationSequence != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 5, LongSerializer.INSTANCE, paddleCommand.sourceObservationSequence);
            }
            output.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (PaddleCommand) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
