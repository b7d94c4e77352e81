/*
 * Carries the number of lives remaining after one is lost, as an immutable int-valued event with
 * value equality, hashing and a text form. Its only constructor takes a seen-element mask as the
 * first argument. Code that builds one directly must therefore pass a mask with bit 1 set, for
 * example new LifeLost(1, 2); a mask of 0 throws. The nested $serializer, also reached through
 * Companion.serializer(), writes and reads the single "remaining" element under the serial name
 * "lifeLost". No lazy serializer table is kept, because the only element is a primitive int
 * handled by IntSerializer.
 */
package com.torledex.model.game;

import unnamed.Checks;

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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class LifeLost implements GameEventConstants {

    public static final Companion Companion = new Companion();

    public final int remaining;

    // Used by the deserializer; the single element is required
    public LifeLost(int seenMask, int remaining) {
        // Bit 1 records that remaining was read. With a mask of 0, 0 & 1 = 0, and the
        // missing-field exception reports remaining using the descriptor.
        if (1 != (seenMask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.remaining = remaining;
    }

    @java.lang.Override
    public boolean equals(java.lang.Object other) {
        if (this == other) return true;
        if (!(other instanceof LifeLost)) return false;
        LifeLost that = (LifeLost) other;
        if (!(this.remaining == that.remaining)) return false;
        return true;
    }

    @java.lang.Override
    public int hashCode() {
        // Hashes the int alone, which matches equals comparing only remaining.
        return Integer.hashCode(this.remaining);
    }

    @java.lang.Override
    public java.lang.String toString() {
        return "LifeLost(remaining=" + this.remaining + ")";
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();

        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @java.lang.Override
        public KSerializer[] childSerializers() {
            return new KSerializer[] {
                    IntSerializer.INSTANCE,
            };
        }

        @java.lang.Override
        public LifeLost deserialize(Decoder decoder) {
            CompositeDecoder endStructure;
            int param0;
            int seenBitmask;
            // remaining stays 0 until it is read. Because the constructor rejects a clear bit, a
            // decoded 0 always came from the input rather than from this default.
            param0 = 0;
            seenBitmask = 0;
            SerialDescriptor serialDescriptor = $serializer.descriptor;
            endStructure = decoder.beginStructure(serialDescriptor);
            boolean shouldContinue = true;
            while (shouldContinue) {
                int elementIndex = endStructure.decodeElementIndex(serialDescriptor);
                // DECODE_DONE (-1) ends the loop, and a repeated remaining element overwrites the
                // earlier value.
                if (elementIndex == -1) {
                    shouldContinue = false;
                } else if (elementIndex == 0) {
                    param0 = endStructure.decodeIntElement(serialDescriptor, 0);
                    seenBitmask |= 1;
                } else {
                    Checks.throwUnknownField(elementIndex);
                    return null;
                }
            }
            endStructure.endStructure(serialDescriptor);
            LifeLost result = new LifeLost(seenBitmask, param0);
            return result;
        }

        @java.lang.Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public void serialize(Encoder encoder, LifeLost value) {
            SerialDescriptor serialDescriptor = $serializer.descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
            // Written as a primitive int element, matching decodeIntElement in deserialize.
            beginStructure.encodeIntElement(serialDescriptor, 0, value.remaining);
            beginStructure.endStructure(serialDescriptor);
        }

        @java.lang.Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @java.lang.Override
        public void serialize(Encoder encoder, java.lang.Object value) {
            serialize(encoder, (LifeLost) value);
        }

        static {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("lifeLost", com.torledex.model.game.LifeLost.$serializer.INSTANCE, 1);
            // Marked not optional, so the single element is required on input. Its name and index
            // 0 must stay in step with serialize, deserialize and childSerializers.
            pluginGeneratedSerialDescriptor.addElement("remaining", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
