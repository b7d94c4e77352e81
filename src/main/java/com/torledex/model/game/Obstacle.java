/*
 * Holds a placed obstacle, made of an integer id, centre x and y, and half sizes, and turns it
 * into and back from serialized form. None of its fields is optional. The serializer always writes
 * all five elements, and reading requires every one of them, so input missing any field is
 * rejected rather than filled with defaults. Reading goes through the bit-checking constructor,
 * which enforces that rule; the five-argument constructor takes values as given.
 */
package com.torledex.model.game;

import unnamed.Checks;
import unnamed.StringUtils;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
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
import kotlinx.serialization.internal.IntSerializer;

public final class Obstacle {

    public static final Companion Companion = new Companion();

    public final int id;
    public final double x;
    public final double y;
    public final double halfWidth;
    public final double halfHeight;

    /**
     * Stores values as given, with no range checks; a zero or negative half size is accepted here.
     */
    public Obstacle(int id, double x, double y, double halfWidth, double halfHeight) {
        this.id = id;
        this.x = x;
        this.y = y;
        this.halfWidth = halfWidth;
        this.halfHeight = halfHeight;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Obstacle)) {
            return false;
        }
        Obstacle obstacle = (Obstacle) obj;
        if (this.id != obstacle.id) {
            return false;
        }
        // Doubles are compared with Double.compare, so NaN equals NaN while 0.0 and -0.0 differ,
        // which matches Double.hashCode in hashCode.
        if (Double.compare(this.x, obstacle.x) != 0) {
            return false;
        }
        if (Double.compare(this.y, obstacle.y) != 0) {
            return false;
        }
        if (Double.compare(this.halfWidth, obstacle.halfWidth) != 0) {
            return false;
        }
        return Double.compare(this.halfHeight, obstacle.halfHeight) == 0;
    }

    @Override
    public final int hashCode() {
        // Starts from the id's hash times 31, folds in x, y and halfWidth through hashDouble with
        // 31, then adds halfHeight's hash last.
        return Double.hashCode(this.halfHeight) + StringUtils.hashDouble(this.halfWidth, StringUtils.hashDouble(this.y, StringUtils.hashDouble(this.x, Integer.hashCode(this.id) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Obstacle(id=");
        builder.append(this.id);
        builder.append(", x=");
        builder.append(this.x);
        // The helper is given y's label, y itself and the label for halfWidth, so the next append
        // supplies only halfWidth's value.
        StringUtils.appendDoubleField(builder, ", y=", this.y, ", halfWidth=");
        return builder.append(this.halfWidth).append(", halfHeight=").append(this.halfHeight).append(")").toString();
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {

        public static final $serializer INSTANCE = new $serializer();

        private static final SerialDescriptor descriptor;

        static {
            // Five elements, each marked required by the false flag.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.torledex.model.game.Obstacle", INSTANCE, 5);
            pluginDescriptor.addElement("id", false);
            pluginDescriptor.addElement("x", false);
            pluginDescriptor.addElement("y", false);
            pluginDescriptor.addElement("halfWidth", false);
            pluginDescriptor.addElement("halfHeight", false);
            descriptor = pluginDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
            return new KSerializer[]{IntSerializer.INSTANCE, doubleSerializer, doubleSerializer, doubleSerializer, doubleSerializer};
        }

        @Override
        public final Obstacle deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            double y = 0.0d;
            // The decoded id is stored in elementIndex.
            int elementIndex = 0;
            boolean decoding = true;
            int i = 0;
            double x = 0.0d;
            double halfWidth = 0.0d;
            double halfHeight = 0.0d;
            while (decoding) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                // -1 ends the loop. Indices 0 to 4 read one field each and set bit 1 << index in
                // i, and any other index goes to Checks.throwUnknownField.
                if (index == -1) {
                    decoding = false;
                } else if (index == 0) {
                    elementIndex = compositeDecoder.decodeIntElement(serialDescriptor, 0);
                    i |= 1;
                } else if (index == 1) {
                    x = compositeDecoder.decodeDoubleElement(serialDescriptor, 1);
                    i |= 2;
                } else if (index == 2) {
                    y = compositeDecoder.decodeDoubleElement(serialDescriptor, 2);
                    i |= 4;
                } else if (index == 3) {
                    halfWidth = compositeDecoder.decodeDoubleElement(serialDescriptor, 3);
                    i |= 8;
                } else {
                    if (index != 4) {
                        Checks.throwUnknownField(index);
                        return null;
                    }
                    halfHeight = compositeDecoder.decodeDoubleElement(serialDescriptor, 4);
                    i |= 16;
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            // Passing i first selects the bit-checking constructor rather than the five-argument
            // one. Example: reading all five elements gives i = 31, which passes the check.
            return new Obstacle(i, elementIndex, x, y, halfWidth, halfHeight);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, Obstacle value) {
            encoder.getClass();
            value.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder enumPair = encoder.beginStructure(serialDescriptor);
            // No default checks are made: all five elements are written every time, because the
            // decoder requires every one.
            enumPair.encodeIntElement(serialDescriptor, 0, value.id);
            enumPair.encodeDoubleElement(serialDescriptor, 1, value.x);
            enumPair.encodeDoubleElement(serialDescriptor, 2, value.y);
            enumPair.encodeDoubleElement(serialDescriptor, 3, value.halfWidth);
            enumPair.encodeDoubleElement(serialDescriptor, 4, value.halfHeight);
            enumPair.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (Obstacle) value);
        }
    }

    // Used by the serializer; all five fields must be present in seen.
    public Obstacle(int seen, int id, double x, double y, double halfWidth, double halfHeight) {
        // Example: input without halfHeight gives seen = 15, so the check fails and the descriptor
        // is used to report the missing element.
        if ((seen & 31) != 31) {
            PluginExceptionsKt.throwMissingFieldException(seen, 31, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.x = x;
        this.y = y;
        this.halfWidth = halfWidth;
        this.halfHeight = halfHeight;
    }

    public static final class Companion {
        /**
         * Returns the single shared serializer instance.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
