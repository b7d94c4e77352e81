/*
 * Represents an immutable record of four values, a tower id, a TowerType kind, an enemy id and a
 * victims count, serialized with kotlinx.serialization as a structure named tdTrap. Only kind
 * needs its own serializer, which is built lazily once and shared through $childSerializers by
 * childSerializers, deserialize and serialize. Encoding always writes elements 0 to 3 in order.
 * Decoding accepts them in any order and sets one bit per element in a four-bit mask, and the
 * mask-taking constructor builds the record only when all four bits are set. Equality, hashing and
 * toString cover all four fields.
 */
package com.torledex.model.game;

import unnamed.Checks;
import unnamed.Interpolator2;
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

public final class DefenseTrapTriggered implements GameEventConstants {
    public static final Companion Companion = new Companion();

    // Child serializers created on first use; only the kind field has one
    public static final Lazy[] $childSerializers;

    public final int towerId;

    public final TowerType kind;

    public final int enemyId;

    public final int victims;

    static {
        LazyInit kindSerializerFactory = new LazyInit(10);
        // With PUBLICATION mode, concurrent first access may run the factory more than once, but a
        // single stored serializer is returned to everyone.
        $childSerializers = new Lazy[]{null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, kindSerializerFactory), null, null};
    }

    // Used by the serializer; seen holds one bit per decoded field
    public DefenseTrapTriggered(int seen, int towerId, TowerType kind, int enemyId, int victims) {
        // Bits 1, 2, 4 and 8 map to towerId, kind, enemyId and victims. A payload lacking victims
        // gives seen 7, and 7 & 15 = 7 ≠ 15, so the record is refused.
        if (15 != (seen & 15)) {
            // The library always throws here, naming the absent elements from the mask and
            // descriptor, so the throw below is never reached.
            PluginExceptionsKt.throwMissingFieldException(seen, 15, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.towerId = towerId;
        this.kind = kind;
        this.enemyId = enemyId;
        this.victims = victims;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DefenseTrapTriggered)) {
            return false;
        }
        DefenseTrapTriggered defenseTrapTriggered = (DefenseTrapTriggered) obj;
        if (this.towerId != defenseTrapTriggered.towerId) {
            return false;
        }
        // kind is compared by reference, while the int fields are compared by value.
        if (this.kind != defenseTrapTriggered.kind) {
            return false;
        }
        if (this.enemyId != defenseTrapTriggered.enemyId) {
            return false;
        }
        return this.victims == defenseTrapTriggered.victims;
    }

    @Override
    public final int hashCode() {
        // Builds (towerId·31 + kind hash)·31, lets Interpolator2.hashCombine fold in enemyId with
        // factor 31, then adds victims. Every field is used, in declaration order.
        return Integer.hashCode(this.victims) + Interpolator2.hashCombine(this.enemyId, (this.kind.hashCode() + (Integer.hashCode(this.towerId) * 31)) * 31, 31);
    }

    @Override
    public final String toString() {
        int towerId = this.towerId;
        int enemyId = this.enemyId;
        int victims = this.victims;
        // Appends labels and values in field order by hand, ending with a closing parenthesis.
        StringBuilder sb = new StringBuilder("DefenseTrapTriggered(towerId=");
        sb.append(towerId);
        sb.append(", kind=");
        sb.append(this.kind);
        sb.append(", enemyId=");
        sb.append(enemyId);
        sb.append(", victims=");
        sb.append(victims);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Takes kind last, while the fields and the wire order put it second, so callers must watch
     * the argument order.
     */
    public DefenseTrapTriggered(int towerId, int enemyId, int victims, TowerType kind) {
        // A null kind throws NullPointerException, so records built here always have a kind.
        kind.getClass();
        this.towerId = towerId;
        this.kind = kind;
        this.enemyId = enemyId;
        this.victims = victims;
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {

        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // Declares four required elements. Their order fixes indices 0 to 3, which must match
            // the decode branches and the encode calls.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("tdTrap", serializer, 4);
            pluginDescriptor.addElement("towerId", false);
            pluginDescriptor.addElement("kind", false);
            pluginDescriptor.addElement("enemyId", false);
            pluginDescriptor.addElement("victims", false);
            descriptor = pluginDescriptor;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            // Slot order follows the element indices; slot 1 forces creation of the shared lazy
            // kind serializer.
            return new KSerializer[]{IntSerializer.INSTANCE, (KSerializer) DefenseTrapTriggered.$childSerializers[1].getValue(), IntSerializer.INSTANCE, IntSerializer.INSTANCE};
        }

        @Override
        public final DefenseTrapTriggered deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            int towerId = 0;
            TowerType kind = null;
            int reading = 1;
            // reading ends the loop on -1, and seen gathers one bit per decoded index.
            int seen = 0;
            int enemyId = 0;
            int victims = 0;
            while (reading != 0) {
                // Indices can come in any order, and a repeated index overwrites its earlier value
                // without changing the mask.
                int index = composite.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = 0;
                } else if (index == 0) {
                    towerId = composite.decodeIntElement(serialDescriptor, 0);
                    seen |= 1;
                } else if (index == 1) {
                    // The kind read so far is passed as the previous value, which matters only if
                    // kind appears twice.
                    kind = (TowerType) composite.decodeSerializableElement(serialDescriptor, 1, (KSerializer) DefenseTrapTriggered.$childSerializers[1].getValue(), kind);
                    seen |= 2;
                } else if (index == 2) {
                    enemyId = composite.decodeIntElement(serialDescriptor, 2);
                    seen |= 4;
                } else {
                    if (index != 3) {
                        // Any index past 3 goes to Checks.throwUnknownField, and no record is
                        // returned from it.
                        Checks.throwUnknownField(index);
                        return null;
                    }
                    victims = composite.decodeIntElement(serialDescriptor, 3);
                    seen |= 8;
                }
            }
            // The structure is closed first, then the constructor checks that all four bits are
            // set.
            composite.endStructure(serialDescriptor);
            return new DefenseTrapTriggered(seen, towerId, kind, enemyId, victims);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, DefenseTrapTriggered defenseTrapTriggered) {
            // A null record triggers NullPointerException before any output.
            defenseTrapTriggered.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
            // Writes all four elements in index order, so a round trip always fills the mask.
            composite.encodeIntElement(serialDescriptor, 0, defenseTrapTriggered.towerId);
            composite.encodeSerializableElement(serialDescriptor, 1, (KSerializer) DefenseTrapTriggered.$childSerializers[1].getValue(), defenseTrapTriggered.kind);
            composite.encodeIntElement(serialDescriptor, 2, defenseTrapTriggered.enemyId);
            composite.encodeIntElement(serialDescriptor, 3, defenseTrapTriggered.victims);
            composite.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // No type parameters, so an empty array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            // Bridge for untyped callers; any other type raises ClassCastException.
            serialize(encoder, (DefenseTrapTriggered) obj);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            // Hands out the single shared serializer instance.
            return $serializer.INSTANCE;
        }
    }
}
