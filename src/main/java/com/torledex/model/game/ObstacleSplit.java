/*
 * Holds three integers, obstacleId, ballCount and totalBalls, as an immutable value with
 * field-by-field equality, and pairs it with a kotlinx.serialization serializer. The serializer's
 * descriptor lists the elements in index order: 0 obstacleId, 1 ballCount, 2 totalBalls. Serialize
 * and deserialize both use those indexes. Decoding collects the values into locals and records
 * each one in a bit mask. It then hands the mask to the four-argument constructor, which throws
 * unless all three bits are set. Companion.serializer() returns the single serializer instance.
 */
package com.torledex.model.game;

import unnamed.Checks;
import unnamed.Interpolator2;
import unnamed.StringUtils;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.GameEventConstants;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;

public final class ObstacleSplit implements GameEventConstants {
    public static final Companion Companion = new Companion();
    public final int ballCount;
    public final int obstacleId;
    public final int totalBalls;

    /**
     * The argument order obstacleId, ballCount, totalBalls matches the serial element order, not
     * the order the fields are declared in.
     */
    public ObstacleSplit(int obstacleId, int ballCount, int totalBalls) {
        this.obstacleId = obstacleId;
        this.ballCount = ballCount;
        this.totalBalls = totalBalls;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity short-circuits the check. instanceof is false for null, so comparing with null
        // returns false without a cast.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ObstacleSplit)) {
            return false;
        }
        ObstacleSplit obstacleSplit = (ObstacleSplit) obj;
        if (this.obstacleId != obstacleSplit.obstacleId) {
            return false;
        }
        if (this.ballCount != obstacleSplit.ballCount) {
            return false;
        }
        return this.totalBalls == obstacleSplit.totalBalls;
    }

    @Override
    public final int hashCode() {
        // Seeds with obstacleId's hash times 31 and passes ballCount with that seed and multiplier
        // 31 to Interpolator2.hashInt, then adds totalBalls' hash, so every field that equals
        // compares feeds the result.
        return Integer.hashCode(this.totalBalls) + Interpolator2.hashInt(this.ballCount, Integer.hashCode(this.obstacleId) * 31, 31);
    }

    @Override
    public final String toString() {
        return StringUtils.finish(Interpolator2.concatFields("ObstacleSplit(obstacleId=", this.obstacleId, ", ballCount=", this.ballCount, ", totalBalls="), this.totalBalls, ")");
    }

    // Used by the serializer; the first argument marks which fields were read.
    public ObstacleSplit(int seen, int obstacleId, int ballCount, int totalBalls) {
        // Bits 1, 2 and 4 stand for obstacleId, ballCount and totalBalls, and masking with 7
        // requires all three. For example, input with no ballCount gives seen = 1 | 4 = 5, and 5 &
        // 7 = 5, which is not 7, so the library throws MissingFieldException for the absent
        // element.
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, $serializer.INSTANCE.getDescriptor());
            // Not reached because the call above throws. The statement ends this path so the final
            // fields need no assignment on it.
            throw null;
        }
        this.obstacleId = obstacleId;
        this.ballCount = ballCount;
        this.totalBalls = totalBalls;
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer instance = new $serializer();
            INSTANCE = instance;
            // The serial name is "split" rather than the class name, so any format that records
            // type names sees "split". The 3 is the element count, and each false marks an element
            // as required.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("split", instance, 3);
            pluginDescriptor.addElement("obstacleId", false);
            pluginDescriptor.addElement("ballCount", false);
            pluginDescriptor.addElement("totalBalls", false);
            descriptor = pluginDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // One IntSerializer per element, in index order 0 to 2.
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            return new KSerializer[]{intSerializer, intSerializer, intSerializer};
        }

        @Override
        public final ObstacleSplit deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            // Locals start at 0. A field that is never read keeps that 0 here, but the
            // constructor's mask check then rejects the object, so the 0 never reaches a built
            // instance.
            boolean reading = true;
            int obstacleId = 0;
            int seen = 0;
            int ballCount = 0;
            int totalBalls = 0;
            while (reading) {
                int index = input.decodeElementIndex(serialDescriptor);
                // -1 is CompositeDecoder.DECODE_DONE and ends the loop. Indexes may arrive in any
                // order. A repeated index overwrites the earlier value, and its bit stays set
                // because it is ORed in.
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    obstacleId = input.decodeIntElement(serialDescriptor, 0);
                    seen |= 1;
                } else if (index == 1) {
                    ballCount = input.decodeIntElement(serialDescriptor, 1);
                    seen |= 2;
                } else if (index == 2) {
                    totalBalls = input.decodeIntElement(serialDescriptor, 2);
                    seen |= 4;
                } else {
                    // Any index outside 0 to 2 goes to Checks.throwUnknownField; the null return
                    // only ends the method if that call returns.
                    Checks.throwUnknownField(index);
                    return null;
                }
            }
            input.endStructure(serialDescriptor);
            return new ObstacleSplit(seen, obstacleId, ballCount, totalBalls);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        public final void serialize(Encoder encoder, ObstacleSplit obstacleSplit) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            // All three elements are written every time, in index order, so the output always
            // carries every required field.
            output.encodeIntElement(serialDescriptor, 0, obstacleSplit.obstacleId);
            output.encodeIntElement(serialDescriptor, 1, obstacleSplit.ballCount);
            output.encodeIntElement(serialDescriptor, 2, obstacleSplit.totalBalls);
            output.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (ObstacleSplit) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            // Companion.serializer() and $serializer.INSTANCE are the same object.
            return $serializer.INSTANCE;
        }
    }
}
