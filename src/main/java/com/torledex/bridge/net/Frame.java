/*
 * Pairs a long sequence number with a GameFrameState and makes the pair serializable as the
 * structure "frame". The elements are "seq" at index 0 and "frame" at index 1. The frame element
 * is written and read through GameFrameState's own serializer. On decoding, each element sets its
 * own bit in a mask, and the checking constructor requires both bits before it builds the object.
 * Equality and hashing combine both fields.
 */
package com.torledex.bridge.net;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import com.torledex.model.game.GameFrameState;
import unnamed.NetMessage;

/**
 * One host game frame, numbered in send order.
 */
public final class Frame implements NetMessage {
    public static final Companion Companion = new Companion();
    /**
     * Ordering value carried with the frame; it travels on the wire under the key "seq", not
     * "sequence".
     */
    public final long sequence;
    /**
     * Nested state, encoded in full by GameFrameState.$serializer inside this structure.
     */
    public final GameFrameState frame;

    public Frame(long sequence, GameFrameState frame) {
        this.sequence = sequence;
        this.frame = frame;
    }

    // Used by the serializer; each bit of seen marks a decoded field.
    public Frame(int seen, long sequence, GameFrameState frame) {
        // Mask 3 covers bits 0 (seq) and 1 (frame). If only seq arrived, seen is 1 and 1 & 3 = 1 ≠
        // 3, so this throws. If only frame arrived, seen is 2 and it also throws. Both present
        // gives 3 and passes.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.sequence = sequence;
        this.frame = frame;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Frame)) return false;
        Frame that = (Frame) other;
        // The long is compared by value; the frame is compared with areEqual, which relies on
        // GameFrameState.equals.
        if (this.sequence != that.sequence) return false;
        if (!Intrinsics.areEqual(this.frame, that.frame)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = Long.hashCode(this.sequence);
        // Standard 31-multiplier combination: the hash of sequence is multiplied by 31 and then
        // the frame's hash is added, so swapping equal parts between fields changes the result.
        result = result * 31 + this.frame.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "Frame(sequence=" + this.sequence + ", frame=" + this.frame + ")";
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            INSTANCE = new $serializer();
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("frame", INSTANCE, 2);
            // The wire key "seq" differs from the Java field name; input using "sequence" would
            // produce an unknown index or a missing field, depending on the format.
            pluginDescriptor.addElement("seq", false);
            pluginDescriptor.addElement("frame", false);
            descriptor = pluginDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Index order matters: slot 0 is the long serializer for "seq" and slot 1 is the
            // nested frame serializer.
            return new KSerializer[]{LongSerializer.INSTANCE, GameFrameState.$serializer.INSTANCE};
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final Frame deserialize(Decoder decoder) {
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            int seen = 0;
            // 0L is only a placeholder; if "seq" never arrives, bit 0 stays clear and the
            // constructor throws, so the placeholder never reaches a built Frame.
            long sequence = 0L;
            GameFrameState frame = null;
            boolean reading = true;
            while (reading) {
                int index = input.decodeElementIndex(desc);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        // Reads a primitive long and then sets bit 0.
                        sequence = input.decodeLongElement(desc, 0);
                        seen |= 1;
                        break;
                    case 1:
                        // Delegates the nested structure to GameFrameState's serializer and passes
                        // the earlier value as the old value, in case a duplicate key appears.
                        frame = (GameFrameState) input.decodeSerializableElement(desc, 1, GameFrameState.$serializer.INSTANCE, frame);
                        seen |= 2;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(desc);
            // seen, not the placeholders, decides validity; the constructor checks it against mask
            // 3.
            return new Frame(seen, sequence, frame);
        }

        public final void serialize(Encoder encoder, Frame value) {
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            // Write order follows the indices, seq and then frame, inside one structure.
            output.encodeLongElement(desc, 0, value.sequence);
            output.encodeSerializableElement(desc, 1, GameFrameState.$serializer.INSTANCE, value.frame);
            output.endStructure(desc);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Untyped bridge; non-Frame values fail the cast.
            serialize(encoder, (Frame) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
