/*
 * Holds a ball's position and velocity as an immutable value of four doubles, with value equality,
 * and converts it to and from kotlinx.serialization formats through the nested $serializer.
 * Decoding collects elements in any order into local doubles and sets one bit per element seen. It
 * then passes the mask to a constructor that throws unless all four bits are set. Encoding always
 * writes all four, in the order x, y, vx, vy.
 */
package com.torledex.model.game;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/**
 * A ball in a frame: position and velocity in field units.
 */
public final class Ball {
    public static final Companion Companion = new Companion();
    public final double x;
    public final double y;
    public final double vx;
    public final double vy;

    // Used by the serializer; a field whose bit is unset in the seen mask was absent from the input.
    public Ball(int seen0, double x, double y, double vx, double vy) {
        // Bits 1, 2, 4 and 8 stand for x, y, vx and vy. For example, a payload lacking vy gives
        // seen0 = 1 + 2 + 4 = 7; since 7 & 15 = 7 is not 15, throwMissingFieldException names the
        // absent field.
        if (15 != (seen0 & 15)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 15, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.x = x;
        this.y = y;
        this.vx = vx;
        this.vy = vy;
    }

    public Ball(double x, double y, double vx, double vy) {
        this.x = x;
        this.y = y;
        this.vx = vx;
        this.vy = vy;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Ball)) {
            return false;
        }
        Ball that = (Ball) other;
        // Double.compare gives bit-level equality, unlike ==: two NaN values count as equal, while
        // 0.0 and -0.0 count as different.
        if (Double.compare(this.x, that.x) != 0) {
            return false;
        }
        if (Double.compare(this.y, that.y) != 0) {
            return false;
        }
        if (Double.compare(this.vx, that.vx) != 0) {
            return false;
        }
        return Double.compare(this.vy, that.vy) == 0;
    }

    @Override
    public final int hashCode() {
        // Double.hashCode agrees with Double.compare, so equal balls, including ones holding NaN,
        // hash alike. For example, 0.0 hashes to 0 while -0.0 hashes to 0x80000000.
        int result = Double.hashCode(this.x);
        result = result * 31 + Double.hashCode(this.y);
        result = result * 31 + Double.hashCode(this.vx);
        result = result * 31 + Double.hashCode(this.vy);
        return result;
    }

    @Override
    public final String toString() {
        return "Ball(x=" + this.x + ", y=" + this.y + ", vx=" + this.vx + ", vy=" + this.vy + ")";
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor generated =
                    new PluginGeneratedSerialDescriptor("com.torledex.model.game.Ball", serializer, 4);
            generated.addElement("x", false);
            generated.addElement("y", false);
            generated.addElement("vx", false);
            generated.addElement("vy", false);
            descriptor = generated;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // All four elements are plain doubles, so no lazy serializer array is needed for this
            // class.
            return new KSerializer[]{
                    DoubleSerializer.INSTANCE,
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
        public final Ball deserialize(Decoder decoder) {
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            int seen0 = 0;
            // The 0.0 starting values never count as data. An element not decoded keeps its bit
            // unset, and the constructor then rejects the result.
            double x = 0.0;
            double y = 0.0;
            double vx = 0.0;
            double vy = 0.0;
            boolean reading = true;
            // Reads until decodeElementIndex returns -1. A repeated key overwrites the earlier
            // value, and an index above 3 throws UnknownFieldException.
            while (reading) {
                int index = input.decodeElementIndex(desc);
                switch (index) {
                    case -1 -> reading = false;
                    case 0 -> {
                        x = input.decodeDoubleElement(desc, 0);
                        seen0 |= 1;
                    }
                    case 1 -> {
                        y = input.decodeDoubleElement(desc, 1);
                        seen0 |= 2;
                    }
                    case 2 -> {
                        vx = input.decodeDoubleElement(desc, 2);
                        seen0 |= 4;
                    }
                    case 3 -> {
                        vy = input.decodeDoubleElement(desc, 3);
                        seen0 |= 8;
                    }
                    default -> throw new UnknownFieldException(index);
                }
            }
            input.endStructure(desc);
            return new Ball(seen0, x, y, vx, vy);
        }

        public final void serialize(Encoder encoder, Ball value) {
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            // Writes all four elements unconditionally, so the output always passes the mask check
            // when decoded.
            output.encodeDoubleElement(desc, 0, value.x);
            output.encodeDoubleElement(desc, 1, value.y);
            output.encodeDoubleElement(desc, 2, value.vx);
            output.encodeDoubleElement(desc, 3, value.vy);
            output.endStructure(desc);
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            // Untyped entry point of the serializer interface; a non-Ball value fails with
            // ClassCastException.
            serialize(encoder, (Ball) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
