/*
 * Holds a single WallSide value as an immutable wall value, and provides its kotlinx.serialization
 * serializer. The serializer for the side element is not a fixed library instance: it comes from a
 * Lazy in the static serializers array and is created on first use. deserialize, serialize and
 * childSerializers all read that same array entry. The one-bit presence mask from decoding is
 * checked by the mask-taking constructor, while the plain constructor skips that check.
 */
package com.torledex.model.game;

import unnamed.Checks;
import unnamed.SerializerInitializer;

import kotlin.LazyKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.Lazy;
import unnamed.WallSide;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.GameEventConstants;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlin.LazyThreadSafetyMode;

public final class Wall implements GameEventConstants {

    public static final Companion Companion = new Companion();
    /**
     * Holds one Lazy per serialized element, so index 0 belongs to side; any code that reads it
     * must use that index.
     */
    public static final Lazy[] serializers;

    public final WallSide side;

    public Wall(WallSide side) {
        this.side = side;
    }

    // Used by the serializer; "seen" holds one bit per field that was read.
    public Wall(int seen, WallSide side) {
        // Only bit 0 exists. If seen is 0, side was never decoded, and the missing-field exception
        // is thrown.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
            // Reached only if the call above returns, which it does not; this line ends the path
            // without assigning side.
            throw null;
        }
        this.side = side;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Wall)) {
            return false;
        }
        Wall wall = (Wall) other;
        // Compares side by reference, so two walls are equal only when they hold the very same
        // WallSide object.
        return side == wall.side;
    }

    @Override
    public final int hashCode() {
        // The hash comes from side alone, which matches equals comparing only side.
        return side.hashCode();
    }

    @Override
    public final String toString() {
        return "Wall(side=" + side + ")";
    }

    // The serializer for the side field is created lazily.
    static {
        SerializerInitializer initializer = new SerializerInitializer(5);
        // PUBLICATION mode lets concurrent first readers each run the initializer, but only one
        // result is stored, and every caller then gets that result.
        serializers = new Lazy[]{LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, initializer)};
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor it = new PluginGeneratedSerialDescriptor("wall", INSTANCE, 1);
            it.addElement("side", false);
            descriptor = it;
        }

        private $serializer() {}

        @Override
        public final Wall deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor desc = $serializer.descriptor;
            CompositeDecoder composite = decoder.beginStructure(desc);
            Lazy[] lazySerializers = serializers;
            boolean reading = true;
            int seen = 0;
            WallSide side = null;
            while (reading) {
                int index = composite.decodeElementIndex(desc);
                if (index != -1) {
                    if (index != 0) {
                        Checks.throwUnknownField(index);
                        return null;
                    }
                    Lazy lazy = lazySerializers[0];
                    // The first getValue here builds the side serializer; later calls reuse the
                    // stored one.
                    KSerializer kSerializer = (KSerializer)lazy.getValue();
                    // The current side is passed as the previous value, which is null on the first
                    // read.
                    side = (WallSide)composite.decodeSerializableElement(desc, 0, kSerializer, side);
                    // A plain assignment is enough because side is the only element and owns bit
                    // 0.
                    seen = 1;
                    continue;
                }
                reading = false;
            }
            composite.endStructure(desc);
            // If the input had no side element, seen is still 0 here and the constructor throws.
            return new Wall(seen, side);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, Wall wall) {
            encoder.getClass();
            // Calling getClass on a null encoder or wall throws NullPointerException before the
            // structure is opened.
            wall.getClass();
            SerialDescriptor desc = $serializer.descriptor;
            CompositeEncoder composite = encoder.beginStructure(desc);
            Lazy[] lazySerializers = serializers;
            Lazy lazy = lazySerializers[0];
            KSerializer kSerializer = (KSerializer)lazy.getValue();
            composite.encodeSerializableElement(desc, 0, kSerializer, wall.side);
            composite.endStructure(desc);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Casts the untyped argument and delegates; a non-Wall value fails with
            // ClassCastException.
            this.serialize(encoder, (Wall)value);
        }

        @Override
        public KSerializer[] childSerializers() {
            KSerializer[] result = new KSerializer[1];
            Lazy lazy = serializers[0];
            // Forces the lazy serializer so that callers asking for child serializers get a built
            // instance.
            result[0] = (KSerializer)lazy.getValue();
            return result;
        }
    }

}
