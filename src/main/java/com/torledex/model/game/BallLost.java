/*
 * Records that a ball left the field on a side, with the ball's id and an int named remaining, as
 * an immutable value with value equality that implements GameEventConstants. The nested
 * $serializer writes ballId, side and remaining in that order under the serial name "ballLost". It
 * reads them back in any order, marking each in a bit mask that the checking constructor requires
 * to be complete. The side element uses a lazily built EnumSerializer held in slot 1 of the static
 * serializers array. The two int elements use IntSerializer, so their slots stay null.
 */
package com.torledex.model.game;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import unnamed.GameEventConstants;
import unnamed.Side;

/**
 * Event: one of several balls left the field on a side; remaining balls stay in play.
 */
public final class BallLost implements GameEventConstants {
    public static final Companion Companion = new Companion();
    /**
     * Only slot 1 is filled; slots 0 and 2 are null, and the serializer code never reads them.
     * Under contention, PUBLICATION mode may build the EnumSerializer more than once, but all
     * callers see one kept instance.
     */
    public static final Lazy[] serializers = new Lazy[]{
            null,
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
                    () -> new EnumSerializer("com.torledex.model.game.PlayerSide", Side.values())),
            null
    };
    public final int ballId;
    public final Side side;
    public final int remaining;

    // Used by the serializer; a field whose bit is unset in the seen mask was absent from the input.
    public BallLost(int seen0, int ballId, Side side, int remaining) {
        // Bits 1, 2 and 4 stand for ballId, side and remaining. For example, seen0 = 3 means
        // remaining was absent: 3 & 7 = 3 is not 7, so throwMissingFieldException names it.
        if (7 != (seen0 & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.ballId = ballId;
        this.side = side;
        this.remaining = remaining;
    }

    public BallLost(int ballId, Side side, int remaining) {
        this.ballId = ballId;
        this.side = side;
        this.remaining = remaining;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BallLost)) {
            return false;
        }
        BallLost that = (BallLost) other;
        if (this.ballId != that.ballId) {
            return false;
        }
        // Side is compared by reference, which is exact for enum constants.
        if (this.side != that.side) {
            return false;
        }
        return this.remaining == that.remaining;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.ballId);
        // side must be non-null here, or hashCode throws NullPointerException. Its enum hash is
        // identity based, so the combined value can differ between JVM runs.
        result = result * 31 + this.side.hashCode();
        result = result * 31 + Integer.hashCode(this.remaining);
        return result;
    }

    @Override
    public final String toString() {
        return "BallLost(ballId=" + this.ballId
                + ", side=" + this.side
                + ", remaining=" + this.remaining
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
                    new PluginGeneratedSerialDescriptor("ballLost", serializer, 3);
            // The order of these calls fixes ballId at index 0, side at 1 and remaining at 2,
            // which deserialize and serialize both rely on.
            generated.addElement("ballId", false);
            generated.addElement("side", false);
            generated.addElement("remaining", false);
            descriptor = generated;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{
                    IntSerializer.INSTANCE,
                    (KSerializer) serializers[1].getValue(),
                    IntSerializer.INSTANCE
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
        public final BallLost deserialize(Decoder decoder) {
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            Lazy[] lazySerializers = serializers;
            int seen0 = 0;
            int ballId = 0;
            // side starts as null and is passed to decodeSerializableElement as the previous
            // value.
            Side side = null;
            int remaining = 0;
            boolean reading = true;
            while (reading) {
                int index = input.decodeElementIndex(desc);
                switch (index) {
                    case -1 -> reading = false;
                    case 0 -> {
                        ballId = input.decodeIntElement(desc, 0);
                        seen0 |= 1;
                    }
                    case 1 -> {
                        side = (Side) input.decodeSerializableElement(desc, 1,
                                (KSerializer) lazySerializers[1].getValue(), side);
                        seen0 |= 2;
                    }
                    case 2 -> {
                        remaining = input.decodeIntElement(desc, 2);
                        seen0 |= 4;
                    }
                    // An index outside 0 to 2 throws UnknownFieldException carrying that index.
                    default -> throw new UnknownFieldException(index);
                }
            }
            input.endStructure(desc);
            // The checking constructor runs after endStructure, so a missing element surfaces only
            // once the whole structure has been read.
            return new BallLost(seen0, ballId, side, remaining);
        }

        public final void serialize(Encoder encoder, BallLost value) {
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            Lazy[] lazySerializers = serializers;
            output.encodeIntElement(desc, 0, value.ballId);
            // The side serializer is fetched from its lazy slot on each call; after the first
            // fetch this is a plain read of the stored instance.
            output.encodeSerializableElement(desc, 1, (KSerializer) lazySerializers[1].getValue(),
                    value.side);
            output.encodeIntElement(desc, 2, value.remaining);
            output.endStructure(desc);
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            // Untyped entry point of the serializer interface; a non-BallLost value fails with
            // ClassCastException.
            serialize(encoder, (BallLost) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
