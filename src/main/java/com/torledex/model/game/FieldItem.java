/*
 * Describes a power-up item on the field: an int id, its PowerUpType, and a position and radius as
 * doubles, compared on all five fields. A kotlinx.serialization serializer lays these out as five
 * required elements, indices 0 to 4 in that order, under the name
 * com.torledex.model.game.FieldItem. Only the enum element goes through a lazily created
 * EnumSerializer held in the serializers array; the int and the doubles use primitive element
 * calls. deserialize builds a five-bit presence mask that the checking constructor requires to be
 * complete, and serialize writes every element, so its output passes that check.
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
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import unnamed.PowerUpType;

/**
 * A power-up item lying on the field.
 */
public final class FieldItem {
    public static final Companion Companion = new Companion();
    /**
     * Slots line up with element indices. Only slot 1 (type) holds a serializer, and the null
     * slots are never read because the other elements are encoded as primitives. The serial name
     * PowerUpKind matches the one EffectExpired uses for the same enum.
     */
    public static final Lazy[] serializers = new Lazy[]{
            null,
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
                    () -> new EnumSerializer("com.torledex.model.game.PowerUpKind", PowerUpType.values())),
            null, null, null
    };
    public final int id;
    public final PowerUpType type;
    public final double x;
    public final double y;
    public final double radius;

    // Used by the serializer; a field whose bit is unset in the seen mask was absent from the input.
    public FieldItem(int seen0, int id, PowerUpType type, double x, double y, double radius) {
        // Each element sets one bit: id 1, type 2, x 4, y 8 and radius 16, together 31. Without
        // radius, seen0 = 15 and 15 & 31 = 15, so the missing-field exception is raised.
        if (31 != (seen0 & 31)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 31, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.type = type;
        this.x = x;
        this.y = y;
        this.radius = radius;
    }

    /**
     * Coordinates and radius are not checked. A null type is stored, but it makes hashCode throw.
     */
    public FieldItem(int id, PowerUpType type, double x, double y, double radius) {
        this.id = id;
        this.type = type;
        this.x = x;
        this.y = y;
        this.radius = radius;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FieldItem)) {
            return false;
        }
        FieldItem that = (FieldItem) other;
        if (this.id != that.id) {
            return false;
        }
        if (this.type != that.type) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        // This keeps equals consistent with Double.hashCode below.
        if (Double.compare(this.x, that.x) != 0) {
            return false;
        }
        if (Double.compare(this.y, that.y) != 0) {
            return false;
        }
        return Double.compare(this.radius, that.radius) == 0;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies by 31 and adds the next field's hash, in field order; overflow
        // wraps silently.
        int result = Integer.hashCode(this.id);
        // The enum's identity hash makes the total vary between JVM runs.
        result = result * 31 + this.type.hashCode();
        result = result * 31 + Double.hashCode(this.x);
        result = result * 31 + Double.hashCode(this.y);
        result = result * 31 + Double.hashCode(this.radius);
        return result;
    }

    @Override
    public final String toString() {
        return "FieldItem(id=" + this.id
                + ", type=" + this.type
                + ", x=" + this.x
                + ", y=" + this.y
                + ", radius=" + this.radius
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
                    new PluginGeneratedSerialDescriptor("com.torledex.model.game.FieldItem", serializer, 5);
            // These calls fix the indices 0..4 that deserialize, serialize and childSerializers
            // all rely on. Inserting or reordering an element means changing every index constant
            // and mask bit along with it.
            generated.addElement("id", false);
            generated.addElement("type", false);
            generated.addElement("x", false);
            generated.addElement("y", false);
            generated.addElement("radius", false);
            descriptor = generated;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Entry 1 creates the lazy enum serializer if needed; the rest are the shared
            // primitive serializers.
            return new KSerializer[]{
                    IntSerializer.INSTANCE,
                    (KSerializer) serializers[1].getValue(),
                    DoubleSerializer.INSTANCE,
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
        public final FieldItem deserialize(Decoder decoder) {
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            Lazy[] lazySerializers = serializers;
            int seen0 = 0;
            int id = 0;
            PowerUpType type = null;
            double x = 0.0;
            double y = 0.0;
            double radius = 0.0;
            boolean reading = true;
            // Elements arrive in the format's order until -1 is returned. A repeated element
            // overwrites the earlier one and sets its bit again.
            while (reading) {
                int index = input.decodeElementIndex(desc);
                switch (index) {
                    case -1 -> reading = false;
                    case 0 -> {
                        id = input.decodeIntElement(desc, 0);
                        seen0 |= 1;
                    }
                    case 1 -> {
                        type = (PowerUpType) input.decodeSerializableElement(desc, 1,
                                (KSerializer) lazySerializers[1].getValue(), type);
                        seen0 |= 2;
                    }
                    case 2 -> {
                        x = input.decodeDoubleElement(desc, 2);
                        seen0 |= 4;
                    }
                    case 3 -> {
                        y = input.decodeDoubleElement(desc, 3);
                        seen0 |= 8;
                    }
                    case 4 -> {
                        radius = input.decodeDoubleElement(desc, 4);
                        seen0 |= 16;
                    }
                    // Indexes above 4 abort decoding.
                    default -> throw new UnknownFieldException(index);
                }
            }
            input.endStructure(desc);
            // The defaults of 0, null and 0.0 for absent elements never survive, since the
            // constructor throws when the mask is not 31.
            return new FieldItem(seen0, id, type, x, y, radius);
        }

        public final void serialize(Encoder encoder, FieldItem value) {
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            Lazy[] lazySerializers = serializers;
            output.encodeIntElement(desc, 0, value.id);
            // Only the enum goes through encodeSerializableElement; the int and the doubles use
            // primitive calls.
            output.encodeSerializableElement(desc, 1, (KSerializer) lazySerializers[1].getValue(),
                    value.type);
            output.encodeDoubleElement(desc, 2, value.x);
            output.encodeDoubleElement(desc, 3, value.y);
            output.encodeDoubleElement(desc, 4, value.radius);
            output.endStructure(desc);
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            serialize(encoder, (FieldItem) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
