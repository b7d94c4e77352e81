/*
 * Reports that a power-up kind ended for a side, as a value compared on both enum fields, with a
 * kotlinx.serialization serializer named effectExpired. Both enum fields are encoded through
 * EnumSerializer instances kept in the static serializers array, created lazily on first use and
 * indexed by element: 0 for kind, 1 for side. deserialize, serialize and childSerializers all read
 * that array, so the same two serializers serve the descriptor, reading and writing. Missing
 * elements are caught by the mask-checking constructor, and Companion.serializer returns the
 * single $serializer instance.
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
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import unnamed.GameEventConstants;
import unnamed.PowerUpType;
import unnamed.Side;

/**
 * Event: a power-up effect ran out for a side.
 */
public final class EffectExpired implements GameEventConstants {
    public static final Companion Companion = new Companion();
    /**
     * PUBLICATION mode lets several threads compute a value at once but makes every caller see the
     * first one stored. Each EnumSerializer is built from values(), so a decoded enum index maps
     * into that array's order. Their serial names are PowerUpKind and PlayerSide, not the Java
     * type names.
     */
    public static final Lazy[] serializers = new Lazy[]{
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
                    () -> new EnumSerializer("com.torledex.model.game.PowerUpKind", PowerUpType.values())),
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
                    () -> new EnumSerializer("com.torledex.model.game.PlayerSide", Side.values()))
    };
    public final PowerUpType kind;
    public final Side side;

    // Used by the serializer; a field whose bit is unset in the seen mask was absent from the input.
    public EffectExpired(int seen0, PowerUpType kind, Side side) {
        // Bit 1 is kind and bit 2 is side. If side is absent, seen0 = 1 and 1 & 3 is not 3, so
        // decoding stops with the missing-field exception before a null field is stored.
        if (3 != (seen0 & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.kind = kind;
        this.side = side;
    }

    /**
     * Does not reject null, and hashCode calls hashCode on both fields, so a null kind or side
     * makes hashCode throw NullPointerException.
     */
    public EffectExpired(PowerUpType kind, Side side) {
        this.kind = kind;
        this.side = side;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EffectExpired)) {
            return false;
        }
        EffectExpired that = (EffectExpired) other;
        // Enum constants are singletons, so comparing references gives the same result as equals
        // here.
        if (this.kind != that.kind) {
            return false;
        }
        return this.side == that.side;
    }

    @Override
    public final int hashCode() {
        // An enum's hashCode is its identity hash, so this value can differ between JVM runs and
        // should not be stored or compared across processes.
        int result = this.kind.hashCode();
        result = result * 31 + this.side.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "EffectExpired(kind=" + this.kind + ", side=" + this.side + ")";
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor generated =
                    new PluginGeneratedSerialDescriptor("effectExpired", serializer, 2);
            generated.addElement("kind", false);
            generated.addElement("side", false);
            descriptor = generated;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Reads through the lazy array, so asking for child serializers also creates the enum
            // serializers.
            return new KSerializer[]{
                    (KSerializer) serializers[0].getValue(),
                    (KSerializer) serializers[1].getValue()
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
        public final EffectExpired deserialize(Decoder decoder) {
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            Lazy[] lazySerializers = serializers;
            int seen0 = 0;
            PowerUpType kind = null;
            Side side = null;
            boolean reading = true;
            while (reading) {
                int index = input.decodeElementIndex(desc);
                switch (index) {
                    case -1 -> reading = false;
                    case 0 -> {
                        // Passes the value decoded so far as the previous value; on the first
                        // occurrence that is null.
                        kind = (PowerUpType) input.decodeSerializableElement(desc, 0,
                                (KSerializer) lazySerializers[0].getValue(), kind);
                        seen0 |= 1;
                    }
                    case 1 -> {
                        side = (Side) input.decodeSerializableElement(desc, 1,
                                (KSerializer) lazySerializers[1].getValue(), side);
                        seen0 |= 2;
                    }
                    // Only indices 0 and 1 exist; any other index aborts decoding.
                    default -> throw new UnknownFieldException(index);
                }
            }
            input.endStructure(desc);
            // Fields left null by absent elements never reach an instance, because the constructor
            // checks the mask first.
            return new EffectExpired(seen0, kind, side);
        }

        public final void serialize(Encoder encoder, EffectExpired value) {
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            Lazy[] lazySerializers = serializers;
            // Uses the same lazy serializers as decoding, so both directions agree on how each
            // enum is written.
            output.encodeSerializableElement(desc, 0, (KSerializer) lazySerializers[0].getValue(),
                    value.kind);
            output.encodeSerializableElement(desc, 1, (KSerializer) lazySerializers[1].getValue(),
                    value.side);
            output.endStructure(desc);
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            serialize(encoder, (EffectExpired) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
