/*
 * Holds one immutable hit record made of an EnemyType kind, a damage amount and a baseHealth
 * value, with field-wise equality and a kotlinx.serialization serializer under the serial name
 * tdBaseHit. The nested $serializer always writes the three elements in the order kind, damage,
 * baseHealth. When reading, it accepts them in any order and sets one mask bit for each, then
 * hands the mask to the checking constructor, which rejects incomplete input. Companion.serializer
 * returns the one shared $serializer instance.
 */
package com.torledex.model.game;

import unnamed.Checks;
import unnamed.SlotConfig;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.EnemyType;
import unnamed.GameEventConstants;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class DefenseBaseHit implements GameEventConstants {
    public final EnemyType kind;
    public final int damage;
    public final int baseHealth;
    public static final Companion Companion = new Companion();
    /**
     * Serializer slots are indexed by element position, and only slot 0 (kind) is filled. It holds
     * a lazily built value from SlotConfig that is cast to KSerializer wherever it is read.
     * PUBLICATION mode lets concurrent first calls each run the initializer, but only one result
     * is published.
     */
    public static final Lazy[] serializers;

    static {
        SlotConfig kindSerializer = new SlotConfig(19);
        serializers = new Lazy[]{LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, kindSerializer), null, null};
    }

    // Used by the serializer; bitMask0 flags which properties were decoded.
    public DefenseBaseHit(int bitMask0, int damage, int baseHealth, EnemyType kind) {
        // All three elements are required, so the low three bits must all be set. For example, a
        // payload with kind and damage but no baseHealth gives mask 1 | 2 = 3, and 3 & 7 != 7
        // sends the mask and descriptor to throwMissingFieldException.
        if (7 != (bitMask0 & 7)) {
            PluginExceptionsKt.throwMissingFieldException(bitMask0, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.kind = kind;
        this.damage = damage;
        this.baseHealth = baseHealth;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DefenseBaseHit)) {
            return false;
        } else {
            DefenseBaseHit hit = (DefenseBaseHit)other;
            // kind is compared by reference, so two hits are equal only when they hold the same
            // EnemyType instance and equal damage and baseHealth.
            if (this.kind != hit.kind) {
                return false;
            } else if (this.damage != hit.damage) {
                return false;
            } else {
                return this.baseHealth == hit.baseHealth;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Fields are combined with the multiply-by-31 scheme in the same order equals checks them.
        // For kind hash h, damage 10 and baseHealth 90 the result is (h * 31 + 10) * 31 + 90 = h *
        // 961 + 400, and int overflow wraps. kind must be non-null here.
        int code = this.kind.hashCode();
        code = code * 31 + this.damage;
        code = code * 31 + this.baseHealth;
        return code;
    }

    @Override
    public final String toString() {
        return "DefenseBaseHit(kind=" + this.kind + ", damage=" + this.damage + ", baseHealth=" + this.baseHealth + ")";
    }

    /**
     * This plain constructor does no presence check. Its argument order damage, baseHealth, kind
     * differs from the serial order kind, damage, baseHealth, and the checking constructor uses
     * the same argument order.
     */
    public DefenseBaseHit(int damage, int baseHealth, EnemyType kind) {
        super();
        this.kind = kind;
        this.damage = damage;
        this.baseHealth = baseHealth;
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        private static final SerialDescriptor descriptor;
        public static final $serializer INSTANCE;

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Element serializers are listed in descriptor order: the lazily resolved kind
            // serializer first, then IntSerializer for damage and IntSerializer for baseHealth.
            return new KSerializer[]{(KSerializer)com.torledex.model.game.DefenseBaseHit.serializers[0].getValue(), IntSerializer.INSTANCE, IntSerializer.INSTANCE};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Reads elements in whatever order the decoder reports until decodeElementIndex returns
         * -1, the library's DECODE_DONE. kind, damage and baseHealth set bits 1, 2 and 4 as they
         * arrive. A repeated index overwrites the earlier value, and kind passes its previous
         * value as the old value. Any other index goes to Checks.throwUnknownField.
         */
        @Override
        public final DefenseBaseHit deserialize(Decoder decoder) {
            EnemyType kind = null;
            boolean reading = true;
            int damage = 0;
            int baseHealth = 0;
            int bitMask0 = 0;
            CompositeDecoder inp = decoder.beginStructure(descriptor);
            Lazy[] lazySerializers = com.torledex.model.game.DefenseBaseHit.serializers;
            while(reading) {
                int index = inp.decodeElementIndex(descriptor);
                switch(index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        kind = (EnemyType)inp.decodeSerializableElement(descriptor, 0, (KSerializer)lazySerializers[0].getValue(), kind);
                        bitMask0 |= 1;
                        break;
                    case 1:
                        damage = inp.decodeIntElement(descriptor, 1);
                        bitMask0 |= 2;
                        break;
                    case 2:
                        baseHealth = inp.decodeIntElement(descriptor, 2);
                        bitMask0 |= 4;
                        break;
                    default:
                        Checks.throwUnknownField(index);
                        return null;
                }
            }

            // endStructure closes the structure opened by beginStructure before the object is
            // built from the collected values and mask.
            inp.endStructure(descriptor);
            return new DefenseBaseHit(bitMask0, damage, baseHealth, kind);
        }

        /**
         * Writes all three elements unconditionally, in index order. kind goes through the same
         * lazy serializer slot that the reader uses.
         */
        public final void serialize(Encoder encoder, DefenseBaseHit value) {
            CompositeEncoder outp = encoder.beginStructure(descriptor);
            outp.encodeSerializableElement(descriptor, 0, (KSerializer)com.torledex.model.game.DefenseBaseHit.serializers[0].getValue(), value.kind);
            outp.encodeIntElement(descriptor, 1, value.damage);
            outp.encodeIntElement(descriptor, 2, value.baseHealth);
            outp.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        /**
         * This is the untyped KSerializer entry point; the cast throws ClassCastException for any
         * value that is not a DefenseBaseHit.
         */
        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (DefenseBaseHit)value);
        }

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // The descriptor registers the serial name tdBaseHit with three elements, none
            // optional. The addElement order fixes indexes 0 to 2, which serialize and deserialize
            // both use.
            PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("tdBaseHit", serializer, 3);
            generated.addElement("kind", false);
            generated.addElement("damage", false);
            generated.addElement("baseHealth", false);
            descriptor = generated;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return DefenseBaseHit.$serializer.INSTANCE;
        }
    }
}
