/*
 * Records a paddle hit as an immutable value: which Side's paddle, a boost, an optional source
 * observation sequence number, the ball speed and the contact offset, with value equality, hashing
 * and a text form. The nested $serializer, reached through Companion.serializer(), converts it for
 * kotlinx.serialization formats under the serial name "hit". Decoding collects the five elements
 * in any order and sets one mask bit per element seen. The checking constructor throws unless all
 * five bits are set. The Side serializer is held in a lazily built slot of LAZY_SERIALIZERS, while
 * the numeric elements use the library's Double and Long serializers directly.
 */
package com.torledex.model.game;

import unnamed.Checks;
import unnamed.SerializerProvider;
import unnamed.Side;

import kotlin.LazyKt;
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
import unnamed.GameEventConstants;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class Hit implements GameEventConstants {

    public static final Companion Companion = new Companion();
    // Per-element serializers, created on first use; null where the serializer is referenced directly
    public static final Lazy[] LAZY_SERIALIZERS = new Lazy[] {
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(14)), null, null, null, null};

    public final Side paddle;

    public final double boost;

    /**
     * May be null, yet it is still a required element, so input must carry it, possibly as an
     * explicit null.
     */
    public final Long sourceObservationSequence;

    public final double ballSpeed;

    public final double contactOffset;

    public Hit(Side paddle, double boost, Long sourceObservationSequence, double ballSpeed, double contactOffset) {
        this.paddle = paddle;
        this.boost = boost;
        this.sourceObservationSequence = sourceObservationSequence;
        this.ballSpeed = ballSpeed;
        this.contactOffset = contactOffset;
    }

    // Used by the deserializer; all five elements are required
    public Hit(int seenMask, Side paddle, double boost, Long sourceObservationSequence, double ballSpeed, double contactOffset) {
        // Bits 1, 2, 4, 8 and 16 stand for paddle, boost, sourceObservationSequence, ballSpeed and
        // contactOffset, so 0x1f (31) means all five were read. If sourceObservationSequence is
        // absent, for example, the mask is 31 - 4 = 27, and 27 & 31 = 27 fails the check.
        if (31 != (seenMask & 0x1f)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 31, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.paddle = paddle;
        this.boost = boost;
        this.sourceObservationSequence = sourceObservationSequence;
        this.ballSpeed = ballSpeed;
        this.contactOffset = contactOffset;
    }

    @java.lang.Override
    public boolean equals(java.lang.Object other) {
        if (this == other) return true;
        if (!(other instanceof Hit)) return false;
        Hit that = (Hit) other;
        if (!(this.paddle == that.paddle)) return false;
        // Doubles are compared with Double.compare rather than ==, so two NaN values count as
        // equal and 0.0 differs from -0.0, which keeps equals consistent with Double.hashCode.
        if (!(Double.compare(this.boost, that.boost) == 0)) return false;
        // Null-aware comparison of the boxed Long, where two nulls count as equal.
        if (!Intrinsics.areEqual(this.sourceObservationSequence, that.sourceObservationSequence)) return false;
        if (!(Double.compare(this.ballSpeed, that.ballSpeed) == 0)) return false;
        if (!(Double.compare(this.contactOffset, that.contactOffset) == 0)) return false;
        return true;
    }

    @java.lang.Override
    public int hashCode() {
        int result = this.paddle.hashCode();
        result = result * 31 + Double.hashCode(this.boost);
        // A null sequence contributes 0, which matches equals treating two nulls as equal.
        result = result * 31 + (this.sourceObservationSequence == null ? 0 : this.sourceObservationSequence.hashCode());
        result = result * 31 + Double.hashCode(this.ballSpeed);
        result = result * 31 + Double.hashCode(this.contactOffset);
        return result;
    }

    @java.lang.Override
    public java.lang.String toString() {
        return "Hit(paddle=" + this.paddle + ", boost=" + this.boost + ", sourceObservationSequence=" + this.sourceObservationSequence + ", ballSpeed=" + this.ballSpeed + ", contactOffset=" + this.contactOffset + ")";
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();

        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @java.lang.Override
        public KSerializer[] childSerializers() {
            // Entry 2 wraps LongSerializer with getNullable so the element's serializer accepts
            // null; the index order here must match the descriptor.
            return new KSerializer[] {
                    (KSerializer) Hit.LAZY_SERIALIZERS[0].getValue(),
                    DoubleSerializer.INSTANCE,
                    BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE),
                    DoubleSerializer.INSTANCE,
                    DoubleSerializer.INSTANCE,
            };
        }

        @java.lang.Override
        public Hit deserialize(Decoder decoder) {
            CompositeDecoder endStructure;
            Side param0;
            double param1;
            Long param2;
            double param3;
            double param4;
            int seenBitmask;
            param0 = null;
            // The primitive elements start at 0.0 only as placeholders; the mask, not these
            // values, decides whether an element was supplied.
            param1 = 0.0;
            param2 = null;
            param3 = 0.0;
            param4 = 0.0;
            seenBitmask = 0;
            SerialDescriptor serialDescriptor = $serializer.descriptor;
            endStructure = decoder.beginStructure(serialDescriptor);
            boolean shouldContinue = true;
            while (shouldContinue) {
                int elementIndex = endStructure.decodeElementIndex(serialDescriptor);
                if (elementIndex == -1) {
                    shouldContinue = false;
                } else if (elementIndex == 0) {
                    param0 = (Side) endStructure.decodeSerializableElement(serialDescriptor, 0, (KSerializer) Hit.LAZY_SERIALIZERS[0].getValue(), param0);
                    seenBitmask |= 1;
                } else if (elementIndex == 1) {
                    // Doubles are read with the primitive decoder call, so no serializer object is
                    // passed for them.
                    param1 = endStructure.decodeDoubleElement(serialDescriptor, 1);
                    seenBitmask |= 2;
                } else if (elementIndex == 2) {
                    // The nullable variant lets the input carry null for this element, and the bit
                    // is set even when the decoded value is null.
                    param2 = (Long) endStructure.decodeNullableSerializableElement(serialDescriptor, 2, LongSerializer.INSTANCE, param2);
                    seenBitmask |= 4;
                } else if (elementIndex == 3) {
                    param3 = endStructure.decodeDoubleElement(serialDescriptor, 3);
                    seenBitmask |= 8;
                } else if (elementIndex == 4) {
                    param4 = endStructure.decodeDoubleElement(serialDescriptor, 4);
                    seenBitmask |= 16;
                } else {
                    // Any index outside 0 to 4 goes to Checks.throwUnknownField; the return after
                    // it only exits the method.
                    Checks.throwUnknownField(elementIndex);
                    return null;
                }
            }
            endStructure.endStructure(serialDescriptor);
            Hit result = new Hit(seenBitmask, param0, param1, param2, param3, param4);
            return result;
        }

        @java.lang.Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public void serialize(Encoder encoder, Hit value) {
            SerialDescriptor serialDescriptor = $serializer.descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
            beginStructure.encodeSerializableElement(serialDescriptor, 0, (KSerializer) Hit.LAZY_SERIALIZERS[0].getValue(), value.paddle);
            beginStructure.encodeDoubleElement(serialDescriptor, 1, value.boost);
            // Writes the element even when its value is null, so a decoder of the same format sees
            // it and sets its mask bit.
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 2, LongSerializer.INSTANCE, value.sourceObservationSequence);
            beginStructure.encodeDoubleElement(serialDescriptor, 3, value.ballSpeed);
            beginStructure.encodeDoubleElement(serialDescriptor, 4, value.contactOffset);
            beginStructure.endStructure(serialDescriptor);
        }

        @java.lang.Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @java.lang.Override
        public void serialize(Encoder encoder, java.lang.Object value) {
            serialize(encoder, (Hit) value);
        }

        static {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("hit", com.torledex.model.game.Hit.$serializer.INSTANCE, 5);
            pluginGeneratedSerialDescriptor.addElement("paddle", false);
            pluginGeneratedSerialDescriptor.addElement("boost", false);
            // Marked not optional even though its value may be null, so the element must still
            // appear in the input.
            pluginGeneratedSerialDescriptor.addElement("sourceObservationSequence", false);
            pluginGeneratedSerialDescriptor.addElement("ballSpeed", false);
            pluginGeneratedSerialDescriptor.addElement("contactOffset", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
