/*
 * Holds one power-up effect as an immutable value of kind, side and remaining tick count, with
 * value equality, and converts it to and from any kotlinx.serialization format through the nested
 * $serializer. Encoding writes the three elements in descriptor order. Decoding reads them in
 * whatever order the decoder reports and records each one in a bit mask. It then hands that mask
 * to a constructor that rejects the object unless all three elements were present. The two enum
 * element serializers are built lazily and shared through the static serializers array, whose
 * slots line up with element indices.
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
import unnamed.PowerUpType;
import unnamed.Side;

/**
 * A collected power-up still in effect for one side.
 * The constructor takes (remainingTicks, side, kind); the serial order is kind, side, remainingTicks.
 */
public final class ActiveEffect {
    public static final Companion Companion = new Companion();
    /**
     * Slot i serves element i. The int element at index 2 uses IntSerializer directly, so slot 2
     * is null and never read. PUBLICATION mode lets racing threads each build an EnumSerializer,
     * but only one result is kept and returned to all callers.
     */
    public static final Lazy[] serializers = new Lazy[]{
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
                    () -> new EnumSerializer("com.torledex.model.game.PowerUpKind", PowerUpType.values())),
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
                    () -> new EnumSerializer("com.torledex.model.game.PlayerSide", Side.values())),
            null
    };
    public final PowerUpType kind;
    public final Side side;
    public final int remainingTicks;

    // Used by the serializer; a field whose bit is unset in the seen mask was absent from the input.
    public ActiveEffect(int seen0, PowerUpType kind, Side side, int remainingTicks) {
        // Bits 1, 2 and 4 stand for kind, side and remainingTicks. For example, seen0 = 5 means
        // side was never read: 5 & 7 = 5 differs from 7, so throwMissingFieldException reports the
        // absent field.
        if (7 != (seen0 & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.kind = kind;
        this.side = side;
        this.remainingTicks = remainingTicks;
    }

    /**
     * No argument is checked, so a null kind or side is stored as given and later makes hashCode
     * throw NullPointerException.
     */
    public ActiveEffect(int remainingTicks, Side side, PowerUpType kind) {
        this.kind = kind;
        this.side = side;
        this.remainingTicks = remainingTicks;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActiveEffect)) {
            return false;
        }
        ActiveEffect that = (ActiveEffect) other;
        // Enum fields are compared by reference, which is exact because each enum constant is a
        // single instance.
        if (this.kind != that.kind) {
            return false;
        }
        if (this.side != that.side) {
            return false;
        }
        return this.remainingTicks == that.remainingTicks;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with the multiplier 31, in the same order equals checks them. Enum hash
        // codes are identity based, so the result for the same kind and side can differ between
        // JVM runs.
        int result = this.kind.hashCode();
        result = result * 31 + this.side.hashCode();
        result = result * 31 + Integer.hashCode(this.remainingTicks);
        return result;
    }

    @Override
    public final String toString() {
        return "ActiveEffect(kind=" + this.kind
                + ", side=" + this.side
                + ", remainingTicks=" + this.remainingTicks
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
                    new PluginGeneratedSerialDescriptor("com.torledex.model.game.ActiveEffect", serializer, 3);
            generated.addElement("kind", false);
            generated.addElement("side", false);
            generated.addElement("remainingTicks", false);
            descriptor = generated;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{
                    (KSerializer) serializers[0].getValue(),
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
        public final ActiveEffect deserialize(Decoder decoder) {
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            Lazy[] lazySerializers = serializers;
            int seen0 = 0;
            PowerUpType kind = null;
            Side side = null;
            int remainingTicks = 0;
            boolean reading = true;
            // Loops until decodeElementIndex returns -1, meaning the structure has no more
            // elements. A repeated element overwrites the earlier value, and OR-ing its bit again
            // leaves the mask unchanged.
            while (reading) {
                int index = input.decodeElementIndex(desc);
                switch (index) {
                    case -1 -> reading = false;
                    case 0 -> {
                        kind = (PowerUpType) input.decodeSerializableElement(desc, 0,
                                (KSerializer) lazySerializers[0].getValue(), kind);
                        seen0 |= 1;
                    }
                    case 1 -> {
                        side = (Side) input.decodeSerializableElement(desc, 1,
                                (KSerializer) lazySerializers[1].getValue(), side);
                        seen0 |= 2;
                    }
                    case 2 -> {
                        remainingTicks = input.decodeIntElement(desc, 2);
                        seen0 |= 4;
                    }
                    // An index outside 0 to 2 throws UnknownFieldException carrying that index.
                    default -> throw new UnknownFieldException(index);
                }
            }
            input.endStructure(desc);
            // The checking constructor runs only after endStructure, so a missing element is
            // reported once the whole structure has been consumed.
            return new ActiveEffect(seen0, kind, side, remainingTicks);
        }

        public final void serialize(Encoder encoder, ActiveEffect value) {
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            Lazy[] lazySerializers = serializers;
            // Writes every element unconditionally in index order, so encoded output always
            // carries the three fields that deserialize requires.
            output.encodeSerializableElement(desc, 0, (KSerializer) lazySerializers[0].getValue(),
                    value.kind);
            output.encodeSerializableElement(desc, 1, (KSerializer) lazySerializers[1].getValue(),
                    value.side);
            output.encodeIntElement(desc, 2, value.remainingTicks);
            output.endStructure(desc);
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            // Untyped entry point of the serializer interface; a value that is not an ActiveEffect
            // fails here with ClassCastException.
            serialize(encoder, (ActiveEffect) value);
        }
    }

    public static final class Companion {
        /**
         * Returns the single shared serializer instance for use with a format's encode or decode
         * calls.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
