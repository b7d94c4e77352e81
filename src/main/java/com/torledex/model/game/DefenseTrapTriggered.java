package com.torledex.model.game;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import unnamed.BundleUtils;
import unnamed.CandidateFilter;
import unnamed.Checks;
import unnamed.CompositeDecoder;
import unnamed.CompositeEncoder;
import unnamed.GameEvent;
import unnamed.GenericKSerializer;
import unnamed.Ints;
import unnamed.IntSerializer;
import unnamed.Interpolator2;
import unnamed.Lazy;
import unnamed.LazyInit;
import unnamed.LazyThreadSafetyMode;
import unnamed.PluginDescriptor;
import unnamed.Serializable2;
import unnamed.TowerType;

/**
 * Event for a triggered trap, written as "tdTrap" with towerId, kind, enemyId and victims, all
 * four required.
 */
public final class DefenseTrapTriggered implements GameEvent {
    public static final Companion Companion = new Companion();

    // Child serializers created on first use; only the kind field has one
    public static final Lazy[] $childSerializers;

    public final int towerId;

    public final TowerType kind;

    public final int enemyId;

    public final int victims;

    static {
        CandidateFilter kindSerializerFactory = new CandidateFilter(10);
        // Slot index equals element index; only slot 1, for kind, has a serializer, built on first
        // getValue().
        $childSerializers = new Lazy[]{null, LazyInit.lazy(LazyThreadSafetyMode.PUBLICATION, kindSerializerFactory), null, null};
    }

    // Used by the serializer; seen holds one bit per decoded field
    public DefenseTrapTriggered(int seen, int towerId, TowerType kind, int enemyId, int victims) {
        // Bits 1, 2, 4, 8 mark towerId, kind, enemyId, victims, so all must be set; without
        // enemyId, seen = 11 and 11 & 15 = 11, which throws.
        if (15 != (seen & 15)) {
            Checks.throwMissingFieldException(seen, 15, $serializer.INSTANCE.getDescriptor());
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
        // kind is compared by identity.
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
        // Uses the four fields equals compares, so equal events hash alike; a null kind throws
        // here.
        return Integer.hashCode(this.victims) + Interpolator2.hashCombine(this.enemyId, (this.kind.hashCode() + (Integer.hashCode(this.towerId) * 31)) * 31, 31);
    }

    @Override
    public final String toString() {
        int towerId = this.towerId;
        int enemyId = this.enemyId;
        int victims = this.victims;
        // Gives, e.g., "DefenseTrapTriggered(towerId=1, kind=..., enemyId=7, victims=3)"; the kind
        // text comes from TowerType's toString.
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
     * Argument order is towerId, enemyId, victims, kind, not the serial order; enemyId and victims
     * are both ints, so swapping them compiles without error. A null kind throws
     * NullPointerException.
     */
    public DefenseTrapTriggered(int towerId, int enemyId, int victims, TowerType kind) {
        kind.getClass();
        this.towerId = towerId;
        this.kind = kind;
        this.enemyId = enemyId;
        this.victims = victims;
    }

    @Serializable2
    public static final class $serializer implements GenericKSerializer {

        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // Count 4 must match the addElement calls; their order fixes indexes 0 to 3.
            PluginDescriptor pluginDescriptor = new PluginDescriptor("tdTrap", serializer, 4);
            pluginDescriptor.addElement("towerId", false);
            pluginDescriptor.addElement("kind", false);
            pluginDescriptor.addElement("enemyId", false);
            pluginDescriptor.addElement("victims", false);
            descriptor = pluginDescriptor;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{IntSerializer.INSTANCE, (KSerializer) DefenseTrapTriggered.$childSerializers[1].getValue(), IntSerializer.INSTANCE, IntSerializer.INSTANCE};
        }

        @Override
        public final DefenseTrapTriggered deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder composite = decoder.a(serialDescriptor);
            int towerId = 0;
            TowerType kind = null;
            int reading = 1;
            int seen = 0;
            int enemyId = 0;
            int victims = 0;
            // Elements may come in any order until -1; a repeat overwrites the earlier value.
            while (reading != 0) {
                int index = composite.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = 0;
                } else if (index == 0) {
                    towerId = composite.decodeIntElement(serialDescriptor, 0);
                    seen |= 1;
                } else if (index == 1) {
                    kind = (TowerType) composite.decodeSerializableElement(serialDescriptor, 1, (KSerializer) DefenseTrapTriggered.$childSerializers[1].getValue(), kind);
                    seen |= 2;
                } else if (index == 2) {
                    enemyId = composite.decodeIntElement(serialDescriptor, 2);
                    seen |= 4;
                } else {
                    // Only indexes 0 to 3 are known; others throw, and return null follows only if
                    // the helper returns.
                    if (index != 3) {
                        Ints.throwUnknownFieldException(index);
                        return null;
                    }
                    victims = composite.decodeIntElement(serialDescriptor, 3);
                    seen |= 8;
                }
            }
            composite.endStructure(serialDescriptor);
            // The constructor rejects any field whose bit is unset.
            return new DefenseTrapTriggered(seen, towerId, kind, enemyId, victims);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, DefenseTrapTriggered defenseTrapTriggered) {
            // A null event throws NullPointerException before encoding.
            defenseTrapTriggered.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder composite = encoder.a(serialDescriptor);
            // Written in index order 0 to 3, matching the descriptor.
            composite.encodeIntElement(0, defenseTrapTriggered.towerId, serialDescriptor);
            composite.encodeSerializableElement(serialDescriptor, 1, (KSerializer) DefenseTrapTriggered.$childSerializers[1].getValue(), defenseTrapTriggered.kind);
            composite.encodeIntElement(2, defenseTrapTriggered.enemyId, serialDescriptor);
            composite.encodeIntElement(3, defenseTrapTriggered.victims, serialDescriptor);
            composite.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return BundleUtils.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (DefenseTrapTriggered) obj);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
