/*
 * Holds one immutable record of three values: a tower id, a TowerType kind and a credits count. It
 * comes with a kotlinx.serialization serializer that writes and reads the record as a structure
 * named tdPlaced. Encoding writes the fields at element indices 0, 1 and 2. Decoding takes the
 * indices in whatever order the decoder yields them and sets one bit per field in a mask, and a
 * dedicated constructor refuses to build the record unless every bit is set. The kind field is the
 * only one with its own serializer, built lazily once and shared through the static
 * $childSerializers array by childSerializers, deserialize and serialize.
 */
package com.torledex.model.game;

import unnamed.Checks;
import unnamed.LazyInit;
import unnamed.TowerType;

import unnamed.GameEventConstants;
import kotlin.LazyKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

public final class DefenseTowerPlaced implements GameEventConstants {
    public static final Companion Companion = new Companion();

    // Child serializers created on first use; only the kind field has one
    public static final Lazy[] $childSerializers;

    public final int towerId;

    public final TowerType kind;

    public final int credits;

    static {
        LazyInit kindSerializerFactory = new LazyInit(8);
        // PUBLICATION mode lets concurrent first callers each run the factory, but every caller
        // then gets the single value stored first.
        $childSerializers = new Lazy[]{null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, kindSerializerFactory), null};
    }

    // Used by the serializer; seen holds one bit per decoded field
    public DefenseTowerPlaced(int seen, int towerId, int credits, TowerType kind) {
        // Bits 1, 2 and 4 stand for towerId, kind and credits, and all three must be set. A
        // payload without credits gives seen 3, and 3 & 7 = 3 ≠ 7, so construction fails instead
        // of leaving credits at 0.
        if (7 != (seen & 7)) {
            // The library uses the mask and the descriptor to name the absent elements in the
            // exception it always throws, so the throw below is never reached.
            PluginExceptionsKt.throwMissingFieldException(seen, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.towerId = towerId;
        this.kind = kind;
        this.credits = credits;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DefenseTowerPlaced)) {
            return false;
        }
        DefenseTowerPlaced defenseTowerPlaced = (DefenseTowerPlaced) obj;
        if (this.towerId != defenseTowerPlaced.towerId) {
            return false;
        }
        // kind is compared by reference with !=, not with equals.
        if (this.kind != defenseTowerPlaced.kind) {
            return false;
        }
        return this.credits == defenseTowerPlaced.credits;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31, and Integer.hashCode returns
        // its argument unchanged. With towerId 2, kind hash h and credits 5 the result is (2·31 +
        // h)·31 + 5.
        return Integer.hashCode(this.credits) + ((this.kind.hashCode() + (Integer.hashCode(this.towerId) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "DefenseTowerPlaced(towerId=" + this.towerId + ", kind=" + this.kind + ", credits=" + this.credits + ")";
    }

    /**
     * The parameter order (towerId, credits, kind) differs from both the field order and the wire
     * order, so callers must pass credits second.
     */
    public DefenseTowerPlaced(int towerId, int credits, TowerType kind) {
        // Throws NullPointerException when kind is null, so every instance built here has a
        // non-null kind.
        kind.getClass();
        this.towerId = towerId;
        this.kind = kind;
        this.credits = credits;
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {

        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // The name, the element count 3 and the element order must agree with the indices used
            // in deserialize and serialize. false marks each element as required.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("tdPlaced", serializer, 3);
            pluginDescriptor.addElement("towerId", false);
            pluginDescriptor.addElement("kind", false);
            pluginDescriptor.addElement("credits", false);
            descriptor = pluginDescriptor;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            // Array order follows the element indices. Reading slot 1 forces creation of the
            // shared lazy kind serializer.
            return new KSerializer[]{IntSerializer.INSTANCE, (KSerializer) DefenseTowerPlaced.$childSerializers[1].getValue(), IntSerializer.INSTANCE};
        }

        @Override
        public final DefenseTowerPlaced deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            int towerId = 0;
            TowerType kind = null;
            int credits = 0;
            int reading = 1;
            // reading is the loop flag, and seen collects one bit per element index decoded.
            int seen = 0;
            while (reading != 0) {
                // Returns -1 once the structure has no more elements. Indices may come in any
                // order, and a repeated index overwrites the earlier value while its bit stays
                // set.
                int index = composite.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = 0;
                } else if (index == 0) {
                    towerId = composite.decodeIntElement(serialDescriptor, 0);
                    seen |= 1;
                } else if (index == 1) {
                    // The kind decoded so far is passed as the previous value, so a repeated kind
                    // element can build on it.
                    kind = (TowerType) composite.decodeSerializableElement(serialDescriptor, 1, (KSerializer) DefenseTowerPlaced.$childSerializers[1].getValue(), kind);
                    seen |= 2;
                } else {
                    if (index != 2) {
                        // Any index outside 0 to 2 is handed to Checks.throwUnknownField, and no
                        // record is built.
                        Checks.throwUnknownField(index);
                        return null;
                    }
                    credits = composite.decodeIntElement(serialDescriptor, 2);
                    seen |= 4;
                }
            }
            // Closes the structure opened by beginStructure. Only after that does the constructor
            // check the mask.
            composite.endStructure(serialDescriptor);
            return new DefenseTowerPlaced(seen, towerId, credits, kind);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, DefenseTowerPlaced defenseTowerPlaced) {
            // Throws NullPointerException on a null record before anything is written.
            defenseTowerPlaced.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
            // Writes in fixed index order 0, 1, 2 to match the descriptor, so output always
            // carries every field.
            composite.encodeIntElement(serialDescriptor, 0, defenseTowerPlaced.towerId);
            composite.encodeSerializableElement(serialDescriptor, 1, (KSerializer) DefenseTowerPlaced.$childSerializers[1].getValue(), defenseTowerPlaced.kind);
            composite.encodeIntElement(serialDescriptor, 2, defenseTowerPlaced.credits);
            composite.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // The record has no type parameters, so the shared empty array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            // Bridge for untyped callers. It throws ClassCastException when given any other type.
            serialize(encoder, (DefenseTowerPlaced) obj);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            // Always the single shared instance created in the serializer's static block.
            return $serializer.INSTANCE;
        }
    }
}
