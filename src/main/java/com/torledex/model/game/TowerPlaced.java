/*
 * Holds a tower id and a credits count as an immutable value compared by both fields, and supplies
 * the kotlinx.serialization serializer for it. Decoding runs through $serializer.deserialize,
 * which reads elements in whatever order the decoder yields them, records each one in a bit mask
 * and passes that mask to the checking constructor. Encoding writes towerId and then creditsLeft
 * under indices 0 and 1 of the shared descriptor. Companion.serializer hands out the same
 * singleton serializer.
 */
package com.torledex.model.game;

import unnamed.Checks;
import unnamed.MathUtil;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import unnamed.GameEventConstants;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;

public final class TowerPlaced implements GameEventConstants {

    public static final Companion Companion = new Companion();

    public final int towerId;
    public final int creditsLeft;

    // Used by the serializer; "seen" holds one bit per field that was read.
    public TowerPlaced(int seen, int towerId, int creditsLeft) {
        // Both bits must be set. If only towerId was read, seen is 1, and 1 & 3 is 1, not 3, so
        // the missing-field exception is thrown with the descriptor naming the absent element.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
            // The library call always throws, so this line is never reached; it only ends the path
            // so that the final fields need no assignment here.
            throw null;
        }
        this.towerId = towerId;
        this.creditsLeft = creditsLeft;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TowerPlaced)) {
            return false;
        }
        TowerPlaced placed = (TowerPlaced) other;
        if (towerId != placed.towerId) {
            return false;
        }
        return creditsLeft == placed.creditsLeft;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so the result is 31 * towerId + creditsLeft;
        // for towerId 2 and creditsLeft 5 that gives 67.
        int result = Integer.hashCode(towerId) * 31;
        return Integer.hashCode(creditsLeft) + result;
    }

    @Override
    public final String toString() {
        return MathUtil.concat("TowerPlaced(towerId=", towerId, ", creditsLeft=", creditsLeft, ")");
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // The serial name, the element names and their order define the encoded form; indices
            // 0 and 1 here must match those used in deserialize and serialize.
            PluginGeneratedSerialDescriptor it = new PluginGeneratedSerialDescriptor("towerPlaced", INSTANCE, 2);
            it.addElement("towerId", false);
            it.addElement("creditsLeft", false);
            descriptor = it;
        }

        private $serializer() {}

        @Override
        public final TowerPlaced deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor desc = $serializer.descriptor;
            CompositeDecoder composite = decoder.beginStructure(desc);
            boolean reading = true;
            int towerId = 0;
            int seen = 0;
            int creditsLeft = 0;
            while (reading) {
                // The loop dispatches on the index, so fields may arrive in any order. A repeated
                // field overwrites the earlier value while its bit stays set. An index of -1 means
                // the structure has no more elements.
                int index = composite.decodeElementIndex(desc);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            // Any index other than -1, 0 or 1 is handed here, and decoding returns
                            // null.
                            Checks.throwUnknownField(index);
                            return null;
                        }
                        creditsLeft = composite.decodeIntElement(desc, 1);
                        seen |= 2;
                        continue;
                    }
                    towerId = composite.decodeIntElement(desc, 0);
                    seen |= 1;
                    continue;
                }
                reading = false;
            }
            composite.endStructure(desc);
            // A field that was never read still holds its default 0 at this point, but the
            // constructor's mask check rejects it.
            return new TowerPlaced(seen, towerId, creditsLeft);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, TowerPlaced towerPlaced) {
            // Calling getClass on a null encoder or value throws NullPointerException before
            // anything is written.
            encoder.getClass();
            towerPlaced.getClass();
            SerialDescriptor desc = $serializer.descriptor;
            CompositeEncoder composite = encoder.beginStructure(desc);
            composite.encodeIntElement(desc, 0, towerPlaced.towerId);
            composite.encodeIntElement(desc, 1, towerPlaced.creditsLeft);
            composite.endStructure(desc);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridges the untyped interface method; a value of another type fails with
            // ClassCastException.
            this.serialize(encoder, (TowerPlaced) value);
        }

        @Override
        public KSerializer[] childSerializers() {
            IntSerializer kSerializer = IntSerializer.INSTANCE;
            // One int serializer per element, in element order.
            return new KSerializer[]{kSerializer, kSerializer};
        }
    }

}
