/*
 * Holds a paddle's positionX, positionY, vertical velocity, height and width as five immutable
 * doubles, with value equality and a kotlinx.serialization serializer. In serialized form the
 * elements are named x, y, vy, height and width at indexes 0 to 4, so the first three serial names
 * differ from the Java field names. Decoding fills locals in whatever order the decoder yields
 * indexes and records each one in a five-bit mask. It passes the mask to the six-argument
 * constructor, which throws unless all five were present. Encoding always writes all five in index
 * order.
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

import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;

public final class Paddle {
    public static final Companion Companion = new Companion();
    public final double height;
    public final double positionX;
    public final double positionY;
    public final double velocityY;
    public final double width;

    /**
     * Parameter order x, y, vy, height, width matches the serial index order, not the order the
     * fields are declared in.
     */
    public Paddle(double positionX, double positionY, double velocityY, double height, double width) {
        this.positionX = positionX;
        this.positionY = positionY;
        this.velocityY = velocityY;
        this.height = height;
        this.width = width;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Paddle)) {
            return false;
        }
        Paddle paddle = (Paddle) obj;
        // Double.compare, unlike ==, treats NaN as equal to NaN and 0.0 as different from -0.0. So
        // a paddle with velocityY 0.0 is not equal to an otherwise identical one with -0.0, while
        // two paddles with NaN positions can be equal.
        if (Double.compare(this.positionX, paddle.positionX) != 0) {
            return false;
        }
        if (Double.compare(this.positionY, paddle.positionY) != 0) {
            return false;
        }
        if (Double.compare(this.velocityY, paddle.velocityY) != 0) {
            return false;
        }
        if (Double.compare(this.height, paddle.height) != 0) {
            return false;
        }
        return Double.compare(this.width, paddle.width) == 0;
    }

    @Override
    public final int hashCode() {
        // Seeds with positionX's hash times 31 and nests StringUtils.hashDouble over positionY,
        // velocityY and height, each with multiplier 31, then adds width's Double.hashCode.
        // Double.hashCode agrees with Double.compare on NaN and signed zero.
        return Double.hashCode(this.width) + StringUtils.hashDouble(this.height, StringUtils.hashDouble(this.velocityY, StringUtils.hashDouble(this.positionY, Double.hashCode(this.positionX) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        // The labels use the short serial names x, y and vy. The vy value and the height label go
        // through StringUtils.appendDouble between the direct appends.
        StringBuilder sb = new StringBuilder("Paddle(x=");
        sb.append(this.positionX);
        sb.append(", y=");
        sb.append(this.positionY);
        StringUtils.appendDouble(sb, ", vy=", this.velocityY, ", height=");
        return sb.append(this.height).append(", width=").append(this.width).append(")").toString();
    }

    // Used by the serializer; the first argument marks which fields were read.
    public Paddle(int seen, double positionX, double positionY, double velocityY, double height, double width) {
        // 31 is 1+2+4+8+16, one bit per element. For example, input missing width leaves seen =
        // 15, and 15 & 31 = 15, which is not 31, so MissingFieldException is thrown for width.
        if (31 != (seen & 31)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 31, $serializer.INSTANCE.getDescriptor());
            // Not reached because the call above throws; it ends the path so the final fields need
            // no assignment on it.
            throw null;
        }
        this.positionX = positionX;
        this.positionY = positionY;
        this.velocityY = velocityY;
        this.height = height;
        this.width = width;
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer instance = new $serializer();
            INSTANCE = instance;
            // The serial name is the fully qualified class name, with 5 elements, none of them
            // optional.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.torledex.model.game.Paddle", instance, 5);
            // These names are the ones that appear in serialized output, for instance as object
            // keys in a JSON format: x rather than positionX.
            pluginDescriptor.addElement("x", false);
            pluginDescriptor.addElement("y", false);
            pluginDescriptor.addElement("vy", false);
            pluginDescriptor.addElement("height", false);
            pluginDescriptor.addElement("width", false);
            descriptor = pluginDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
            // Five DoubleSerializers, one per element in index order.
            return new KSerializer[]{doubleSerializer, doubleSerializer, doubleSerializer, doubleSerializer, doubleSerializer};
        }

        @Override
        public final Paddle deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            boolean reading = true;
            int seen = 0;
            // Unread elements stay 0.0 here, but the constructor's mask check rejects the object,
            // so 0.0 never silently stands in for a missing value.
            double positionX = 0.0d;
            double positionY = 0.0d;
            double velocityY = 0.0d;
            double height = 0.0d;
            double width = 0.0d;
            while (reading) {
                int index = input.decodeElementIndex(serialDescriptor);
                // -1 is CompositeDecoder.DECODE_DONE. A repeated index overwrites the earlier
                // value and sets the same bit again.
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    positionX = input.decodeDoubleElement(serialDescriptor, 0);
                    seen |= 1;
                } else if (index == 1) {
                    positionY = input.decodeDoubleElement(serialDescriptor, 1);
                    seen |= 2;
                } else if (index == 2) {
                    velocityY = input.decodeDoubleElement(serialDescriptor, 2);
                    seen |= 4;
                } else if (index == 3) {
                    height = input.decodeDoubleElement(serialDescriptor, 3);
                    seen |= 8;
                } else if (index == 4) {
                    width = input.decodeDoubleElement(serialDescriptor, 4);
                    seen |= 16;
                } else {
                    // Any index outside 0 to 4 goes to Checks.throwUnknownField; the null return
                    // only ends the method if that call returns.
                    Checks.throwUnknownField(index);
                    return null;
                }
            }
            input.endStructure(serialDescriptor);
            return new Paddle(seen, positionX, positionY, velocityY, height, width);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        public final void serialize(Encoder encoder, Paddle paddle) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            // All five elements are written every time in index order, so a round trip through
            // serialize and deserialize always passes the mask check.
            output.encodeDoubleElement(serialDescriptor, 0, paddle.positionX);
            output.encodeDoubleElement(serialDescriptor, 1, paddle.positionY);
            output.encodeDoubleElement(serialDescriptor, 2, paddle.velocityY);
            output.encodeDoubleElement(serialDescriptor, 3, paddle.height);
            output.encodeDoubleElement(serialDescriptor, 4, paddle.width);
            output.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (Paddle) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
