/*
 * Carries an immutable pair of a tower id and a TowerType kind, with a kotlinx.serialization
 * serializer that maps it to a two-element structure named tdTrapSpent. The kind element has its
 * own serializer, created lazily once and read from the static $childSerializers array by
 * childSerializers, deserialize and serialize. Decoding tracks each element it sees in a two-bit
 * mask and builds the record through a constructor that rejects the payload unless both bits are
 * set.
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

public final class DefenseTrapSpent implements GameEventConstants {
    public static final Companion Companion = new Companion();

    // Child serializers created on first use; only the kind field has one
    public static final Lazy[] $childSerializers;

    public final int towerId;

    public final TowerType kind;

    static {
        LazyInit kindSerializerFactory = new LazyInit(9);
        // PUBLICATION mode may run the factory more than once under contention, but all readers
        // see the first stored serializer.
        $childSerializers = new Lazy[]{null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, kindSerializerFactory)};
    }

    // Used by the serializer; seen holds one bit per decoded field
    public DefenseTrapSpent(int seen, int towerId, TowerType kind) {
        // Mask 3 covers bit 1 for towerId and bit 2 for kind. A payload with towerId only gives
        // seen 1, and 1 & 3 = 1 ≠ 3, so it is rejected.
        if (3 != (seen & 3)) {
            // Always throws with the descriptor so the absent element can be named, which leaves
            // the throw below unreachable.
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.towerId = towerId;
        this.kind = kind;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DefenseTrapSpent)) {
            return false;
        }
        DefenseTrapSpent defenseTrapSpent = (DefenseTrapSpent) obj;
        if (this.towerId != defenseTrapSpent.towerId) {
            return false;
        }
        // The kind check uses reference comparison, not equals.
        return this.kind == defenseTrapSpent.kind;
    }

    @Override
    public final int hashCode() {
        // towerId·31 plus the kind hash. For towerId 4 and kind hash h that is 124 + h.
        return this.kind.hashCode() + (Integer.hashCode(this.towerId) * 31);
    }

    @Override
    public final String toString() {
        return "DefenseTrapSpent(towerId=" + this.towerId + ", kind=" + this.kind + ")";
    }

    /**
     * The parameter order matches the field order and the wire order.
     */
    public DefenseTrapSpent(int towerId, TowerType kind) {
        // A null kind raises NullPointerException, so directly built records always carry a kind.
        kind.getClass();
        this.towerId = towerId;
        this.kind = kind;
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {

        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // Two required elements: towerId at index 0 and kind at index 1. These indices are the
            // ones used by every decode and encode call below.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("tdTrapSpent", serializer, 2);
            pluginDescriptor.addElement("towerId", false);
            pluginDescriptor.addElement("kind", false);
            descriptor = pluginDescriptor;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            // Follows element order; reading slot 1 triggers creation of the lazy kind serializer.
            return new KSerializer[]{IntSerializer.INSTANCE, (KSerializer) DefenseTrapSpent.$childSerializers[1].getValue()};
        }

        @Override
        public final DefenseTrapSpent deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            int towerId = 0;
            TowerType kind = null;
            int reading = 1;
            // seen grows one bit per element index decoded, and reading stops the loop.
            int seen = 0;
            while (reading != 0) {
                // -1 ends the loop. A repeated index overwrites the earlier value.
                int index = composite.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = 0;
                } else if (index == 0) {
                    towerId = composite.decodeIntElement(serialDescriptor, 0);
                    seen |= 1;
                } else {
                    if (index != 1) {
                        // Anything other than 0 or 1 is passed to Checks.throwUnknownField, and no
                        // record results.
                        Checks.throwUnknownField(index);
                        return null;
                    }
                    // The kind decoded so far is passed as the previous value for a repeated
                    // element.
                    kind = (TowerType) composite.decodeSerializableElement(serialDescriptor, 1, (KSerializer) DefenseTrapSpent.$childSerializers[1].getValue(), kind);
                    seen |= 2;
                }
            }
            // Closes the structure before the constructor's mask check runs.
            composite.endStructure(serialDescriptor);
            return new DefenseTrapSpent(seen, towerId, kind);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, DefenseTrapSpent defenseTrapSpent) {
            // A null record fails with NullPointerException before encoding starts.
            defenseTrapSpent.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
            // Both elements are written in index order, so decoding output from here always sets
            // both bits.
            composite.encodeIntElement(serialDescriptor, 0, defenseTrapSpent.towerId);
            composite.encodeSerializableElement(serialDescriptor, 1, (KSerializer) DefenseTrapSpent.$childSerializers[1].getValue(), defenseTrapSpent.kind);
            composite.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // The class has no type parameters.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            // Casts then delegates; another type throws ClassCastException.
            serialize(encoder, (DefenseTrapSpent) obj);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            // Returns the shared serializer instance.
            return $serializer.INSTANCE;
        }
    }
}
