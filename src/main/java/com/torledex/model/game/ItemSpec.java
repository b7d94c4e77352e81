/*
 * Describes one item on the field as an immutable value and converts it for kotlinx.serialization
 * formats through the nested $serializer singleton, which Companion.serializer() also returns.
 * Unlike the event classes beside it, it implements no further interface, and its descriptor uses
 * the fully qualified class name as its serial name. Deserialization gathers the kind and both
 * coordinates in any order, tracks them in a three-bit mask, and builds the instance through the
 * checking constructor. That constructor fails when any of the three is missing. The PowerUpType
 * serializer sits in a lazily created slot of LAZY_SERIALIZERS and is fetched on each use.
 */
package com.torledex.model.game;

import unnamed.Checks;
import unnamed.PowerUpType;
import unnamed.SerializerProvider;

import kotlin.LazyKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * An item on the field: its {@link PowerUpType} and its [x] and [y] position.
 */
public final class ItemSpec {

    public static final Companion Companion = new Companion();
    // Per-element serializers, created on first use; null where the serializer is referenced directly
    public static final Lazy[] LAZY_SERIALIZERS = new Lazy[] {
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(24)), null, null};

    public final PowerUpType kind;

    public final double x;

    public final double y;

    public ItemSpec(PowerUpType kind, double x, double y) {
        this.kind = kind;
        this.x = x;
        this.y = y;
    }

    // Used by the deserializer; all three elements are required
    public ItemSpec(int seenMask, PowerUpType kind, double x, double y) {
        // Bit 1 is kind, 2 is x and 4 is y, so 7 means all three. Input with only x and y gives 6,
        // and 6 & 7 = 6 triggers throwMissingFieldException for kind.
        if (7 != (seenMask & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.kind = kind;
        this.x = x;
        this.y = y;
    }

    @java.lang.Override
    public boolean equals(java.lang.Object other) {
        if (this == other) return true;
        if (!(other instanceof ItemSpec)) return false;
        ItemSpec that = (ItemSpec) other;
        // kind is compared by identity. The coordinates use Double.compare, so NaN equals NaN and
        // 0.0 differs from -0.0, consistent with Double.hashCode below.
        if (!(this.kind == that.kind)) return false;
        if (!(Double.compare(this.x, that.x) == 0)) return false;
        if (!(Double.compare(this.y, that.y) == 0)) return false;
        return true;
    }

    @java.lang.Override
    public int hashCode() {
        // Folds kind, x and y in the same order as equals with multiplier 31, so equal items hash
        // alike.
        int result = this.kind.hashCode();
        result = result * 31 + Double.hashCode(this.x);
        result = result * 31 + Double.hashCode(this.y);
        return result;
    }

    @java.lang.Override
    public java.lang.String toString() {
        return "ItemSpec(kind=" + this.kind + ", x=" + this.x + ", y=" + this.y + ")";
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();

        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @java.lang.Override
        public KSerializer[] childSerializers() {
            // The element order kind, x, y must match the descriptor. kind's serializer is taken
            // from the lazy slot, so calling this forces its creation.
            return new KSerializer[] {
                    (KSerializer) ItemSpec.LAZY_SERIALIZERS[0].getValue(),
                    DoubleSerializer.INSTANCE,
                    DoubleSerializer.INSTANCE,
            };
        }

        @java.lang.Override
        public ItemSpec deserialize(Decoder decoder) {
            CompositeDecoder endStructure;
            PowerUpType param0;
            double param1;
            double param2;
            int seenBitmask;
            // These are placeholders until the matching element is read. An x or y left at 0.0
            // never reaches an instance, because its missing bit makes construction fail.
            param0 = null;
            param1 = 0.0;
            param2 = 0.0;
            seenBitmask = 0;
            SerialDescriptor serialDescriptor = $serializer.descriptor;
            endStructure = decoder.beginStructure(serialDescriptor);
            boolean shouldContinue = true;
            while (shouldContinue) {
                int elementIndex = endStructure.decodeElementIndex(serialDescriptor);
                if (elementIndex == -1) {
                    shouldContinue = false;
                } else if (elementIndex == 0) {
                    // The existing value is passed as the previous value, which lets a format
                    // update it if kind appears twice.
                    param0 = (PowerUpType) endStructure.decodeSerializableElement(serialDescriptor, 0, (KSerializer) ItemSpec.LAZY_SERIALIZERS[0].getValue(), param0);
                    seenBitmask |= 1;
                } else if (elementIndex == 1) {
                    param1 = endStructure.decodeDoubleElement(serialDescriptor, 1);
                    seenBitmask |= 2;
                } else if (elementIndex == 2) {
                    param2 = endStructure.decodeDoubleElement(serialDescriptor, 2);
                    seenBitmask |= 4;
                } else {
                    // An index beyond 2 is handed to Checks.throwUnknownField; the return after it
                    // only exits the method.
                    Checks.throwUnknownField(elementIndex);
                    return null;
                }
            }
            endStructure.endStructure(serialDescriptor);
            ItemSpec result = new ItemSpec(seenBitmask, param0, param1, param2);
            return result;
        }

        @java.lang.Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public void serialize(Encoder encoder, ItemSpec value) {
            SerialDescriptor serialDescriptor = $serializer.descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
            // Elements are written in index order 0, 1, 2, matching the descriptor.
            beginStructure.encodeSerializableElement(serialDescriptor, 0, (KSerializer) ItemSpec.LAZY_SERIALIZERS[0].getValue(), value.kind);
            beginStructure.encodeDoubleElement(serialDescriptor, 1, value.x);
            beginStructure.encodeDoubleElement(serialDescriptor, 2, value.y);
            beginStructure.endStructure(serialDescriptor);
        }

        @java.lang.Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @java.lang.Override
        public void serialize(Encoder encoder, java.lang.Object value) {
            serialize(encoder, (ItemSpec) value);
        }

        static {
            // The serial name here is the fully qualified class name, so renaming or moving the
            // class changes the name a format may record. All three elements are marked required.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.torledex.model.game.ItemSpec", com.torledex.model.game.ItemSpec.$serializer.INSTANCE, 3);
            pluginGeneratedSerialDescriptor.addElement("kind", false);
            pluginGeneratedSerialDescriptor.addElement("x", false);
            pluginGeneratedSerialDescriptor.addElement("y", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
