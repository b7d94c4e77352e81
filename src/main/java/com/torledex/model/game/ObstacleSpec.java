/*
 * Describes an obstacle as authored in a map design: a centre x and y plus half width and half
 * height. The half sizes are optional when serialized, with defaults 0.03 and 0.06.
 * MapDesign.validate reads these fields and requires x within the field width, y within 0 to 1 and
 * both half sizes above zero. The serializer leaves out half sizes equal to their defaults, and
 * the bit-tracking constructor fills them back in on read, so omitted values return as the same
 * numbers.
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

public final class ObstacleSpec {

    public static final Companion Companion = new Companion();

    public final double x;
    public final double y;
    public final double halfWidth;
    public final double halfHeight;

    // The half width always takes its default of 0.03.
    public ObstacleSpec(double x, double y, double halfHeight) {
        this.x = x;
        this.y = y;
        this.halfWidth = 0.03;
        this.halfHeight = halfHeight;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ObstacleSpec)) {
            return false;
        }
        ObstacleSpec obstacleSpec = (ObstacleSpec) obj;
        // Double.compare makes NaN equal to NaN and 0.0 differ from -0.0, consistent with
        // Double.hashCode in hashCode.
        if (Double.compare(this.x, obstacleSpec.x) != 0) {
            return false;
        }
        if (Double.compare(this.y, obstacleSpec.y) != 0) {
            return false;
        }
        if (Double.compare(this.halfWidth, obstacleSpec.halfWidth) != 0) {
            return false;
        }
        return Double.compare(this.halfHeight, obstacleSpec.halfHeight) == 0;
    }

    @Override
    public final int hashCode() {
        // Starts from x's hash times 31, folds in y and halfWidth through hashDouble with 31, then
        // adds halfHeight's hash last.
        return Double.hashCode(this.halfHeight) + StringUtils.hashDouble(this.halfWidth, StringUtils.hashDouble(this.y, Double.hashCode(this.x) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ObstacleSpec(x=");
        builder.append(this.x);
        builder.append(", y=");
        builder.append(this.y);
        // The helper is given halfWidth's label, its value and the halfHeight label, so only
        // halfHeight's value and the closing bracket follow.
        StringUtils.appendDoubleField(builder, ", halfWidth=", this.halfWidth, ", halfHeight=");
        return builder.append(this.halfHeight).append(")").toString();
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {

        public static final $serializer INSTANCE = new $serializer();

        private static final SerialDescriptor descriptor;

        static {
            // x and y are required; the half sizes are marked optional, matching the defaults the
            // reading constructor supplies.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.torledex.model.game.ObstacleSpec", INSTANCE, 4);
            pluginDescriptor.addElement("x", false);
            pluginDescriptor.addElement("y", false);
            pluginDescriptor.addElement("halfWidth", true);
            pluginDescriptor.addElement("halfHeight", true);
            descriptor = pluginDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
            return new KSerializer[]{doubleSerializer, doubleSerializer, doubleSerializer, doubleSerializer};
        }

        @Override
        public final ObstacleSpec deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            double y = 0.0d;
            // The decoded x is stored in elementIndex.
            double elementIndex = 0.0d;
            boolean decoding = true;
            int i = 0;
            double halfHeight = 0.0d;
            double halfWidth = 0.0d;
            while (decoding) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    decoding = false;
                } else if (index == 0) {
                    elementIndex = compositeDecoder.decodeDoubleElement(serialDescriptor, 0);
                    i |= 1;
                } else if (index == 1) {
                    y = compositeDecoder.decodeDoubleElement(serialDescriptor, 1);
                    i |= 2;
                } else if (index == 2) {
                    halfWidth = compositeDecoder.decodeDoubleElement(serialDescriptor, 2);
                    i |= 4;
                } else {
                    if (index != 3) {
                        Checks.throwUnknownField(index);
                        return null;
                    }
                    halfHeight = compositeDecoder.decodeDoubleElement(serialDescriptor, 3);
                    i |= 8;
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            // Passing i first selects the bit-tracking constructor. Example: input holding only x
            // and y gives i = 3, so the half sizes become 0.03 and 0.06.
            return new ObstacleSpec(i, elementIndex, y, halfWidth, halfHeight);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, ObstacleSpec value) {
            encoder.getClass();
            value.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder enumPair = encoder.beginStructure(serialDescriptor);
            enumPair.encodeDoubleElement(serialDescriptor, 0, value.x);
            enumPair.encodeDoubleElement(serialDescriptor, 1, value.y);
            // A half size equal to its default under Double.compare is left out unless the encoder
            // asks for defaults. The values checked here, 0.03 and 0.06, must stay equal to those
            // in the reading constructor, or omitted values would come back different.
            if (enumPair.shouldEncodeElementDefault(serialDescriptor, 2) || Double.compare(value.halfWidth, 0.03d) != 0) {
                enumPair.encodeDoubleElement(serialDescriptor, 2, value.halfWidth);
            }
            if (enumPair.shouldEncodeElementDefault(serialDescriptor, 3) || Double.compare(value.halfHeight, 0.06d) != 0) {
                enumPair.encodeDoubleElement(serialDescriptor, 3, value.halfHeight);
            }
            enumPair.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (ObstacleSpec) value);
        }
    }

    // Used by the serializer; each bit in seen marks a field that was present in the input.
    public ObstacleSpec(int seen, double x, double y, double halfWidth, double halfHeight) {
        // Example: seen = 1, with only x read, fails this check and raises a missing-field
        // exception built from the descriptor.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.x = x;
        this.y = y;
        if ((seen & 4) == 0) {
            this.halfWidth = 0.03d;
        } else {
            this.halfWidth = halfWidth;
        }
        if ((seen & 8) == 0) {
            this.halfHeight = 0.06d;
        } else {
            this.halfHeight = halfHeight;
        }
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
