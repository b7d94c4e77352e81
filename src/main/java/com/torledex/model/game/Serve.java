/*
 * Records a serve as a side plus two doubles, angleDeg and speed, and converts it to and from a
 * three-element structure named "serve". toward is encoded through a lazily created serializer
 * kept in slot 0 of the static serializers array. angleDeg and speed use DoubleSerializer
 * directly, which is why the other two slots are null. Companion.serializer returns the single
 * $serializer. Its deserialize reads elements in any order and leaves it to the four-argument
 * constructor to reject input that lacks any of the three.
 */
package com.torledex.model.game;

import unnamed.Checks;
import unnamed.StringUtils;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.DoubleSerializer;
import unnamed.SeededRandom;
import kotlin.Lazy;
import unnamed.Side;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.GameEventConstants;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlin.LazyThreadSafetyMode;

/**
 * Event describing a serve: the side it heads toward, plus angleDeg and speed. Intrinsics and hash
 * cover all three.
 */
public final class Serve implements GameEventConstants {
    public static final Companion Companion = new Companion();
    /**
     * Only slot 0, for toward, holds a serializer; the doubles need no lazy entry. Under
     * PUBLICATION mode, racing threads may each build it, but one result is kept.
     */
    public static final Lazy[] serializers = new Lazy[]{LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SeededRandom(8)), null, null};
    public final Side toward;
    public final double angleDeg;
    public final double speed;

    // Used by the serializer; seenFields is the bitmask of decoded properties.
    public Serve(int seenFields, Side toward, double angleDeg, double speed) {
        // Bits 1, 2 and 4 mark toward, angleDeg and speed, and all must be present. Input without
        // speed leaves seenFields at 3, and 3 & 7 is 3, not 7, so a missing-field error is thrown.
        if (7 != (seenFields & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.toward = toward;
        this.angleDeg = angleDeg;
        this.speed = speed;
    }

    /**
     * Direct constructor; its parameters follow field and serial order.
     */
    public Serve(Side toward, double angleDeg, double speed) {
        this.toward = toward;
        this.angleDeg = angleDeg;
        this.speed = speed;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Serve)) {
            return false;
        }
        Serve serve = (Serve) obj;
        if (this.toward != serve.toward) {
            return false;
        }
        // Unlike ==, Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0. So
        // a serve with a NaN angle equals itself, and a -0.0 angle does not match a 0.0 one.
        if (Double.compare(this.angleDeg, serve.angleDeg) != 0) {
            return false;
        }
        return Double.compare(this.speed, serve.speed) == 0;
    }

    @Override
    public final int hashCode() {
        // toward's hash times 31 is passed, together with angleDeg and 31, to StringUtils.mixHash.
        // Double.hashCode(speed) is then added, so all three compared fields feed into the result.
        int hash = this.toward.hashCode() * 31;
        int combined = StringUtils.mixHash(this.angleDeg, hash, 31);
        return Double.hashCode(this.speed) + combined;
    }

    @Override
    public final String toString() {
        return "Serve(toward=" + this.toward + ", angleDeg=" + this.angleDeg + ", speed=" + this.speed + ")";
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Sets the serial name "serve" with three required elements: toward at index 0,
            // angleDeg at 1 and speed at 2.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("serve", INSTANCE, 3);
            pluginDescriptor.addElement("toward", false);
            pluginDescriptor.addElement("angleDeg", false);
            pluginDescriptor.addElement("speed", false);
            descriptor = pluginDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Entries must match the descriptor order: the lazy side serializer first, then
            // DoubleSerializer for each double.
            return new KSerializer[]{(KSerializer) Serve.serializers[0].getValue(), DoubleSerializer.INSTANCE, DoubleSerializer.INSTANCE};
        }

        @Override
        public final Serve deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            Lazy[] lazies = Serve.serializers;
            // These defaults only last until the matching element is read. The seenFields check
            // keeps any unread one from ending up in a Serve.
            Side side = null;
            boolean reading = true;
            double angleDeg = 0.0d;
            int seenFields = 0;
            double speed = 0.0d;
            while (reading) {
                // The decoder may deliver indexes in any order or repeat one, and it signals the
                // end with -1.
                int index = input.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    // The side read so far is passed as the old value, so a repeated index 0 gives
                    // the element serializer the earlier result.
                    side = (Side) input.decodeSerializableElement(serialDescriptor, 0, (KSerializer) lazies[0].getValue(), side);
                    seenFields |= 1;
                } else if (index == 1) {
                    angleDeg = input.decodeDoubleElement(serialDescriptor, 1);
                    seenFields |= 2;
                } else {
                    // Indexes other than -1, 0, 1 and 2 go to Checks.throwUnknownField, and no
                    // Serve is returned.
                    if (index != 2) {
                        Checks.throwUnknownField(index);
                        return null;
                    }
                    speed = input.decodeDoubleElement(serialDescriptor, 2);
                    seenFields |= 4;
                }
            }
            input.endStructure(serialDescriptor);
            // The bitmask goes to the checked constructor, which refuses the result if any element
            // was missing.
            return new Serve(seenFields, side, angleDeg, speed);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, Serve value) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            // Writes every element in index order 0 to 2, with the same serializers that
            // childSerializers reports, then closes the structure.
            output.encodeSerializableElement(serialDescriptor, 0, (KSerializer) Serve.serializers[0].getValue(), value.toward);
            output.encodeDoubleElement(serialDescriptor, 1, value.angleDeg);
            output.encodeDoubleElement(serialDescriptor, 2, value.speed);
            output.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            // Untyped bridge; it casts to Serve before delegating.
            serialize(encoder, (Serve) obj);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
