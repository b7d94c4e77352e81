/*
 * PaddleInput is an immutable message that carries a long sequence number, a double target
 * position, a valid flag, an optional double velocity and a boost flag. It is serialized under the
 * name paddle. The nested $serializer writes the five elements in index order and reads them in
 * any order. While reading, it ORs one bit per element into a mask, and the checking constructor
 * requires that mask to be 31. velocityMps is the one nullable element: its key must still be
 * present, but its value may be null.
 */
package com.torledex.bridge.net;

import unnamed.Checks;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.DoubleSerializer;
import unnamed.NetMessage;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;

public final class PaddleInput implements NetMessage {
    public static final Companion Companion = new Companion();
    /**
     * Sent under the key seq, and toString uses the same name.
     */
    public final long sequence;
    public final double targetY;
    public final boolean valid;
    /**
     * Boxed so it can hold null; a null is written and read as an explicit null value, not left
     * out.
     */
    public final Double velocityMps;
    public final boolean boost;

    // Used by the serializer; each bit of seen marks a decoded field
    public PaddleInput(int seen, long sequence, double targetY, boolean valid, Double velocityMps, boolean boost) {
        // Example: input with seq, targetY, valid and boost but no velocityMps key gives seen =
        // 1|2|4|16 = 23, and 23 & 31 = 23, which is not 31, so decoding fails even though the
        // field is nullable.
        if (31 != (seen & 0x1f)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 31, $serializer.INSTANCE.getDescriptor());
            // Stops the constructor from assigning fields should the call above return.
            throw null;
        }
        this.sequence = sequence;
        this.targetY = targetY;
        this.valid = valid;
        this.velocityMps = velocityMps;
        this.boost = boost;
    }

    /**
     * Used for outgoing messages and performs no checks; velocityMps may be passed as null.
     */
    public PaddleInput(long sequence, double targetY, boolean valid, Double velocityMps, boolean boost) {
        this.sequence = sequence;
        this.targetY = targetY;
        this.valid = valid;
        this.velocityMps = velocityMps;
        this.boost = boost;
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return PaddleInput.$serializer.INSTANCE;
        }
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            INSTANCE = new PaddleInput.$serializer();
            // The 5 is the element count; indices follow the order of addElement and are shared
            // with childSerializers, deserialize and serialize.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("paddle", INSTANCE, 5);
            pluginDescriptor.addElement("seq", false);
            pluginDescriptor.addElement("targetY", false);
            pluginDescriptor.addElement("valid", false);
            // Declared required like the others: nullable does not mean optional here.
            pluginDescriptor.addElement("velocityMps", false);
            pluginDescriptor.addElement("boost", false);
            descriptor = pluginDescriptor;
        }

        private $serializer() {}

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer[] childSerializers() {
            KSerializer[] serialArray = new KSerializer[5];
            serialArray[0] = LongSerializer.INSTANCE;
            serialArray[1] = DoubleSerializer.INSTANCE;
            serialArray[2] = BooleanSerializer.INSTANCE;
            // getNullable wraps the double serializer so that index 3 accepts and writes null.
            serialArray[3] = BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE);
            serialArray[4] = BooleanSerializer.INSTANCE;
            return serialArray;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final PaddleInput deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(serialDesc);
            int i = 0;
            double targetY = 0;
            boolean valid = false;
            // Starts as null so the nullable decode has a previous value to pass in.
            Double velocityMps = null;
            boolean boost = false;
            long seq = 0;
            boolean decoding = true;
            while (decoding) {
                int index = composite.decodeElementIndex(serialDesc);
                switch (index) {
                    case -1: {
                        decoding = false;
                        break;
                    }
                    case 0: {
                        seq = composite.decodeLongElement(serialDesc, 0);
                        i |= 1;
                        break;
                    }
                    case 1: {
                        targetY = composite.decodeDoubleElement(serialDesc, 1);
                        i |= 2;
                        break;
                    }
                    case 2: {
                        valid = composite.decodeBooleanElement(serialDesc, 2);
                        i |= 4;
                        break;
                    }
                    case 3: {
                        // Passes the value decoded so far as the previous value; the result may be
                        // null, and bit 8 is set either way.
                        velocityMps = (Double) composite.decodeNullableSerializableElement(serialDesc, 3, DoubleSerializer.INSTANCE, velocityMps);
                        i |= 8;
                        break;
                    }
                    case 4: {
                        boost = composite.decodeBooleanElement(serialDesc, 4);
                        i |= 16;
                        break;
                    }
                    default: {
                        // Indices outside 0 to 4 end decoding without building a PaddleInput.
                        Checks.throwUnknownField(index);
                        return null;
                    }
                }
            }
            composite.endStructure(serialDesc);
            // The constructor checks the mask after the structure is closed.
            return new PaddleInput(i, seq, targetY, valid, velocityMps, boost);
        }

        public final void serialize(Encoder encoder, PaddleInput paddleInput) {
            encoder.getClass();
            // The getClass() calls reject null arguments with NullPointerException before anything
            // is written.
            paddleInput.getClass();
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(serialDesc);
            composite.encodeLongElement(serialDesc, 0, paddleInput.sequence);
            composite.encodeDoubleElement(serialDesc, 1, paddleInput.targetY);
            composite.encodeBooleanElement(serialDesc, 2, paddleInput.valid);
            // A null velocity is encoded as an explicit null element, which keeps the key present
            // for the required-element check on the reading side.
            composite.encodeNullableSerializableElement(serialDesc, 3, DoubleSerializer.INSTANCE, paddleInput.velocityMps);
            composite.encodeBooleanElement(serialDesc, 4, paddleInput.boost);
            composite.endStructure(serialDesc);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            // Cast bridge for the untyped interface; any other type raises ClassCastException.
            serialize(encoder, (PaddleInput) o);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PaddleInput)) return false;
        PaddleInput that = (PaddleInput) other;
        if (!(this.sequence == that.sequence)) return false;
        // Double.compare is used instead of ==, so two NaN targets count as equal and 0.0 differs
        // from -0.0, which matches Double.hashCode below.
        if (!(Double.compare(this.targetY, that.targetY) == 0)) return false;
        if (!(this.valid == that.valid)) return false;
        // areEqual handles a null velocity on either side, and two nulls count as equal.
        if (!Intrinsics.areEqual(this.velocityMps, that.velocityMps)) return false;
        if (!(this.boost == that.boost)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = Long.hashCode(this.sequence);
        result = result * 31 + Double.hashCode(this.targetY);
        result = result * 31 + Boolean.hashCode(this.valid);
        // A null velocity adds 0 to the hash, so it stays consistent with the null-equal rule in
        // equals.
        result = result * 31 + (this.velocityMps == null ? 0 : this.velocityMps.hashCode());
        result = result * 31 + Boolean.hashCode(this.boost);
        return result;
    }

    @Override
    public final String toString() {
        return "PaddleInput(" + "seq=" + this.sequence + ", " + "targetY=" + this.targetY + ", " + "valid=" + this.valid + ", " + "velocityMps=" + this.velocityMps + ", " + "boost=" + this.boost + ")";
    }
}
