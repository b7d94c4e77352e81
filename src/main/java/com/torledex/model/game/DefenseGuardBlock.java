/*
 * Carries a single enemyId as an immutable value with int-based equality, hashing and toString,
 * and a kotlinx.serialization serializer under the serial name tdGuard. Its $serializer always
 * encodes the one element. When decoding, it passes a one-bit mask to the checking constructor,
 * which rejects input where enemyId is missing.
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

public final class DefenseGuardBlock implements GameEventConstants {
    public final int enemyId;
    public static final Companion Companion = new Companion();

    // Used by the serializer; bitMask0 flags which properties were decoded.
    public DefenseGuardBlock(int bitMask0, int enemyId) {
        // Only bit 0 is defined. A structure without enemyId leaves the mask at 0, so 0 & 1 != 1
        // and throwMissingFieldException reports the element from the descriptor.
        if (1 != (bitMask0 & 1)) {
            PluginExceptionsKt.throwMissingFieldException(bitMask0, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.enemyId = enemyId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DefenseGuardBlock)) {
            return false;
        } else {
            DefenseGuardBlock block = (DefenseGuardBlock)other;
            return this.enemyId == block.enemyId;
        }
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns its argument, so the hash is the id itself; enemyId 42 hashes
        // to 42.
        return Integer.hashCode(this.enemyId);
    }

    @Override
    public final String toString() {
        return "DefenseGuardBlock(enemyId=" + this.enemyId + ")";
    }

    /**
     * This plain constructor performs no check, unlike the mask-taking constructor used during
     * decoding.
     */
    public DefenseGuardBlock(int enemyId) {
        super();
        this.enemyId = enemyId;
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        private static final SerialDescriptor descriptor;
        public static final $serializer INSTANCE;

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{IntSerializer.INSTANCE};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * No lazy serializer array is needed, since the only element is an int. The loop ends at
         * -1, the library's DECODE_DONE. Index 0 stores enemyId and sets bit 1, and any other
         * index is passed to Checks.throwUnknownField.
         */
        @Override
        public final DefenseGuardBlock deserialize(Decoder decoder) {
            int enemyId = 0;
            boolean reading = true;
            int bitMask0 = 0;
            CompositeDecoder inp = decoder.beginStructure(descriptor);
            while(reading) {
                int index = inp.decodeElementIndex(descriptor);
                switch(index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        enemyId = inp.decodeIntElement(descriptor, 0);
                        bitMask0 |= 1;
                        break;
                    default:
                        Checks.throwUnknownField(index);
                        return null;
                }
            }

            inp.endStructure(descriptor);
            return new DefenseGuardBlock(bitMask0, enemyId);
        }

        /**
         * enemyId is always written at index 0 between beginStructure and endStructure; there is
         * no default to skip.
         */
        public final void serialize(Encoder encoder, DefenseGuardBlock value) {
            CompositeEncoder outp = encoder.beginStructure(descriptor);
            outp.encodeIntElement(descriptor, 0, value.enemyId);
            outp.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (DefenseGuardBlock)value);
        }

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // The single element is not optional. The element count 1 given here must equal the
            // number of addElement calls that follow.
            PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("tdGuard", serializer, 1);
            generated.addElement("enemyId", false);
            descriptor = generated;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return DefenseGuardBlock.$serializer.INSTANCE;
        }
    }
}
