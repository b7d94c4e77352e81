/*
 * Holds the end-of-game result, a winning Side and a Score, as an immutable value with equality,
 * hashing and a text form, and converts it to and from kotlinx.serialization formats. Encoding
 * goes through the nested $serializer singleton, which Companion.serializer() also returns, and
 * writes both elements under the serial name "gameOver". Decoding reads elements in whatever order
 * the format gives and records each one in a bit mask. It then hands the mask to the checking
 * constructor, which rejects input that lacks either element. The Side serializer comes from a
 * lazy slot in LAZY_SERIALIZERS, so it is built only when first needed.
 */
package com.torledex.model.game;

import unnamed.Checks;
import unnamed.SerializerProvider;
import unnamed.Side;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.GameEventConstants;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class GameOver implements GameEventConstants {

    public static final Companion Companion = new Companion();
    // Per-element serializers, created on first use; null where the serializer is referenced directly
    public static final Lazy[] LAZY_SERIALIZERS = new Lazy[] {
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(10)), null};

    public final Side winner;

    public final Score score;

    public GameOver(Side winner, Score score) {
        this.winner = winner;
        this.score = score;
    }

    // Used by the deserializer; both elements are required
    public GameOver(int seenMask, Side winner, Score score) {
        // Bit 1 marks winner and bit 2 marks score, so 3 means both were read. A mask of 1, for
        // example, gives 1 & 3 = 1, and throwMissingFieldException compares it with the expected 3
        // to report score as absent using the descriptor's element names.
        if (3 != (seenMask & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.winner = winner;
        this.score = score;
    }

    @java.lang.Override
    public boolean equals(java.lang.Object other) {
        if (this == other) return true;
        if (!(other instanceof GameOver)) return false;
        GameOver that = (GameOver) other;
        // Side values are compared by identity, while score goes through Intrinsics.areEqual,
        // which also treats two nulls as equal.
        if (!(this.winner == that.winner)) return false;
        if (!Intrinsics.areEqual(this.score, that.score)) return false;
        return true;
    }

    @java.lang.Override
    public int hashCode() {
        // Uses the same fields in the same order as equals with multiplier 31, so equal instances
        // get equal hashes.
        int result = this.winner.hashCode();
        result = result * 31 + this.score.hashCode();
        return result;
    }

    @java.lang.Override
    public java.lang.String toString() {
        return "GameOver(winner=" + this.winner + ", score=" + this.score + ")";
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();

        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @java.lang.Override
        public KSerializer[] childSerializers() {
            // The order here must match the element indices in the descriptor: slot 0 takes the
            // Side serializer from the lazy slot, and slot 1 uses the Score serializer directly.
            return new KSerializer[] {
                    (KSerializer) GameOver.LAZY_SERIALIZERS[0].getValue(),
                    Score.$serializer.INSTANCE,
            };
        }

        @java.lang.Override
        public GameOver deserialize(Decoder decoder) {
            CompositeDecoder endStructure;
            Side param0;
            Score param1;
            int seenBitmask;
            // Locals start at null with an empty mask. Any element the input never supplies stays
            // null and leaves its bit clear, and the checking constructor then rejects it.
            param0 = null;
            param1 = null;
            seenBitmask = 0;
            SerialDescriptor serialDescriptor = $serializer.descriptor;
            endStructure = decoder.beginStructure(serialDescriptor);
            boolean shouldContinue = true;
            while (shouldContinue) {
                int elementIndex = endStructure.decodeElementIndex(serialDescriptor);
                // -1 is CompositeDecoder.DECODE_DONE, the signal that no elements remain. A
                // repeated index overwrites the earlier value and sets the same bit again.
                if (elementIndex == -1) {
                    shouldContinue = false;
                } else if (elementIndex == 0) {
                    // The current value is passed as the previous value, so a format may merge
                    // into it when the element appears more than once.
                    param0 = (Side) endStructure.decodeSerializableElement(serialDescriptor, 0, (KSerializer) GameOver.LAZY_SERIALIZERS[0].getValue(), param0);
                    seenBitmask |= 1;
                } else if (elementIndex == 1) {
                    param1 = (Score) endStructure.decodeSerializableElement(serialDescriptor, 1, Score.$serializer.INSTANCE, param1);
                    seenBitmask |= 2;
                } else {
                    Checks.throwUnknownField(elementIndex);
                    return null;
                }
            }
            // The structure opened by beginStructure is closed before the object is built.
            endStructure.endStructure(serialDescriptor);
            GameOver result = new GameOver(seenBitmask, param0, param1);
            return result;
        }

        @java.lang.Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public void serialize(Encoder encoder, GameOver value) {
            SerialDescriptor serialDescriptor = $serializer.descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
            // Writes both elements in index order; the indices must agree with the addElement
            // order in the static block.
            beginStructure.encodeSerializableElement(serialDescriptor, 0, (KSerializer) GameOver.LAZY_SERIALIZERS[0].getValue(), value.winner);
            beginStructure.encodeSerializableElement(serialDescriptor, 1, Score.$serializer.INSTANCE, value.score);
            beginStructure.endStructure(serialDescriptor);
        }

        @java.lang.Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @java.lang.Override
        public void serialize(Encoder encoder, java.lang.Object value) {
            serialize(encoder, (GameOver) value);
        }

        static {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("gameOver", com.torledex.model.game.GameOver.$serializer.INSTANCE, 2);
            // false marks each element as not optional, so both are required on input. Adding,
            // removing or reordering elements here must be mirrored in childSerializers,
            // deserialize, serialize and the constructor mask.
            pluginGeneratedSerialDescriptor.addElement("winner", false);
            pluginGeneratedSerialDescriptor.addElement("score", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
