/*
 * Records an enemy kill as its enemyId, EnemyType kind and int reward, with field-wise equality
 * and a kotlinx.serialization serializer under the serial name tdKill. The nested $serializer
 * writes enemyId, kind and reward in that order. It reads them in any order, setting one mask bit
 * per element, and hands the mask to the checking constructor, which requires all three.
 * Companion.serializer exposes the single $serializer instance.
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

public final class DefenseEnemyKilled implements GameEventConstants {
    public final int enemyId;
    public final EnemyType kind;
    public final int reward;
    public static final Companion Companion = new Companion();
    /**
     * There are three slots by element index. Slot 1 holds the lazily built kind serializer from
     * SlotConfig; the two int elements need no slot.
     */
    public static final Lazy[] serializers;

    static {
        SlotConfig kindSerializer = new SlotConfig(22);
        serializers = new Lazy[]{null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, kindSerializer), null};
    }

    // Used by the serializer; bitMask0 flags which properties were decoded.
    public DefenseEnemyKilled(int bitMask0, int enemyId, int reward, EnemyType kind) {
        // 7 means all three bits are set. For example, a payload lacking kind yields 1 | 4 = 5,
        // which fails this test and is reported through throwMissingFieldException with the
        // descriptor.
        if (7 != (bitMask0 & 7)) {
            PluginExceptionsKt.throwMissingFieldException(bitMask0, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.enemyId = enemyId;
        this.kind = kind;
        this.reward = reward;
    }

    /**
     * Compares enemyId, then kind by reference, then reward. Two kills are equal only when all
     * three match.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DefenseEnemyKilled)) {
            return false;
        } else {
            DefenseEnemyKilled killed = (DefenseEnemyKilled)other;
            if (this.enemyId != killed.enemyId) {
                return false;
            } else if (this.kind != killed.kind) {
                return false;
            } else {
                return this.reward == killed.reward;
            }
        }
    }

    /**
     * Uses the multiply-by-31 scheme in equals order. With enemyId 5, kind hash h and reward 20:
     * (5 * 31 + h) * 31 + 20 = 4825 + 31 * h, with int overflow wrapping. kind must be non-null
     * here.
     */
    @Override
    public final int hashCode() {
        int code = Integer.hashCode(this.enemyId);
        code = code * 31 + this.kind.hashCode();
        code = code * 31 + this.reward;
        return code;
    }

    @Override
    public final String toString() {
        return "DefenseEnemyKilled(enemyId=" + this.enemyId + ", kind=" + this.kind + ", reward=" + this.reward + ")";
    }

    /**
     * Argument order is enemyId, reward, kind, unlike the serial order enemyId, kind, reward. The
     * checking constructor takes the same argument order, which the deserializer follows.
     */
    public DefenseEnemyKilled(int enemyId, int reward, EnemyType kind) {
        super();
        this.enemyId = enemyId;
        this.kind = kind;
        this.reward = reward;
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        private static final SerialDescriptor descriptor;
        public static final $serializer INSTANCE;

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{IntSerializer.INSTANCE, (KSerializer)com.torledex.model.game.DefenseEnemyKilled.serializers[1].getValue(), IntSerializer.INSTANCE};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Loops on decodeElementIndex until -1, storing enemyId, kind or reward and setting bit 1,
         * 2 or 4. Any other index is passed to Checks.throwUnknownField. Within this loop, a
         * repeated index simply overwrites the earlier value.
         */
        @Override
        public final DefenseEnemyKilled deserialize(Decoder decoder) {
            int enemyId = 0;
            EnemyType kind = null;
            boolean reading = true;
            int reward = 0;
            int bitMask0 = 0;
            CompositeDecoder inp = decoder.beginStructure(descriptor);
            Lazy[] lazySerializers = com.torledex.model.game.DefenseEnemyKilled.serializers;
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
                    case 1:
                        kind = (EnemyType)inp.decodeSerializableElement(descriptor, 1, (KSerializer)lazySerializers[1].getValue(), kind);
                        bitMask0 |= 2;
                        break;
                    case 2:
                        reward = inp.decodeIntElement(descriptor, 2);
                        bitMask0 |= 4;
                        break;
                    default:
                        Checks.throwUnknownField(index);
                        return null;
                }
            }

            inp.endStructure(descriptor);
            return new DefenseEnemyKilled(bitMask0, enemyId, reward, kind);
        }

        /**
         * Always writes all three elements in descriptor order. None is optional, so
         * shouldEncodeElementDefault is never consulted.
         */
        public final void serialize(Encoder encoder, DefenseEnemyKilled value) {
            CompositeEncoder outp = encoder.beginStructure(descriptor);
            Lazy[] lazySerializers = com.torledex.model.game.DefenseEnemyKilled.serializers;
            outp.encodeIntElement(descriptor, 0, value.enemyId);
            outp.encodeSerializableElement(descriptor, 1, (KSerializer)lazySerializers[1].getValue(), value.kind);
            outp.encodeIntElement(descriptor, 2, value.reward);
            outp.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (DefenseEnemyKilled)value);
        }

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // Formats that key elements by name use tdKill and these element strings, so renaming
            // any of them changes the encoded form.
            PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("tdKill", serializer, 3);
            generated.addElement("enemyId", false);
            generated.addElement("kind", false);
            generated.addElement("reward", false);
            descriptor = generated;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return DefenseEnemyKilled.$serializer.INSTANCE;
        }
    }
}
