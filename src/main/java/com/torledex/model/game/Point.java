/*
 * Records one scored point as an immutable pair of the scoring side and the resulting score, and
 * converts it to and from kotlinx.serialization formats under the serial name "point". Both
 * elements are required: deserialize marks each element it reads as a bit, and the mask
 * constructor rejects input that lacks either. The side's serializer comes lazily from the
 * serializers array, while the score uses the Score serializer directly. serialize always writes
 * both elements, in index order.
 */
package com.torledex.model.game;

import unnamed.Checks;

import kotlin.LazyKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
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
import unnamed.SerializerSelector;
import unnamed.Side;

/** A scored point: the side that scored and the resulting score. */
public final class Point implements GameEventConstants {

    /**
     * Slot 0 holds the lazily built serializer for scorer. Slot 1 is null because score uses
     * Score.$serializer.INSTANCE directly.
     */
    public static final Lazy[] serializers;

    static {
        serializers = new Lazy[]{LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerSelector(8)), null};
    }

    public final Side scorer;

    public final Score score;

    /** Used by the serializer: {@code seen} marks the fields that were read; both are required. */
    public Point(int seen, Side scorer, Score score) {
        // Bit 1 (scorer) and bit 2 (score) must both be set. Example: seen = 1 gives seen & 3 = 1,
        // so a missing-field exception is raised for this descriptor.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.scorer = scorer;
        this.score = score;
    }

    /**
     * Takes both values as given, without the required-field check.
     */
    public Point(Side scorer, Score score) {
        this.scorer = scorer;
        this.score = score;
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;
        static {
            // The serial name is the short string "point", not the full class name, so renaming or
            // moving the class does not change it.
            PluginGeneratedSerialDescriptor tmpSerialDesc = new PluginGeneratedSerialDescriptor("point", INSTANCE, 2);
            tmpSerialDesc.addElement("scorer", false);
            tmpSerialDesc.addElement("score", false);
            descriptor = tmpSerialDesc;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public KSerializer[] childSerializers() {
            return new KSerializer[]{(KSerializer) serializers[0].getValue(), Score.$serializer.INSTANCE};
        }

        /**
         * Loops until the decoder returns -1, setting bit 1 for scorer and bit 2 for score. The
         * mask constructor then checks that both bits are set. Example: input holding only score
         * yields flags 2 and fails.
         */
        @Override
        public Point deserialize(Decoder decoder) {
            
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            Lazy[] typeHints = serializers;
            
            Side scorer = null;
            Score score = null;
            int flags = 0;
            boolean complete = true;
            while (complete) {
            final int index = input.decodeElementIndex(descriptor);
            switch (index) {
                    case -1:
                        complete = false;
                        break;
                    case 0:
                        scorer = (Side) input.decodeSerializableElement(descriptor, 0, (KSerializer) typeHints[0].getValue(), scorer);
                        flags |= 1;
                        break;
                    case 1:
                        score = (Score) input.decodeSerializableElement(descriptor, 1, Score.$serializer.INSTANCE, score);
                        flags |= 2;
                        break;
                    default:
                        // Indexes other than -1, 0 and 1 go to Checks.throwUnknownField, and the
                        // method returns null without calling endStructure.
                        Checks.throwUnknownField(index);
                        return null;
            }
            }
            input.endStructure(descriptor);
            return new Point(flags, scorer, score);
        }

        /**
         * There is no default skipping here: both elements are written on every call, which
         * matches their required status on read.
         */
        public void serialize(Encoder encoder, Point value) {
            
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            output.encodeSerializableElement(descriptor, 0, (KSerializer) serializers[0].getValue(), value.scorer);
            output.encodeSerializableElement(descriptor, 1, Score.$serializer.INSTANCE, value.score);
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (Point) value);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final Companion Companion = new Companion();

    /**
     * scorer is compared by reference and score by its equals.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Point)) return false;
        Point that = (Point) other;
        if (scorer != that.scorer) return false;
        if (!Intrinsics.areEqual(score, that.score)) return false;
        return true;
    }

    /**
     * Computes 31 * scorer hash + score hash. Both are dereferenced, so neither may be null when
     * hashing.
     */
    @Override
    public int hashCode() {
        int h = 0;
        h = h * 31 + scorer.hashCode();
        h = h * 31 + score.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "Point(scorer=" + scorer + ", score=" + score + ')';
    }
}
