/*
 * Immutable event linking a tower id, an enemy id and a TowerType, with value equality and a
 * kotlinx.serialization codec under the serial name "tdShot". The two ints use the built-in int
 * serializer. kind goes through a serializer taken from the class-wide lazy array, so serialize,
 * deserialize and childSerializers share that one lazily built instance. Decoding tracks the three
 * fields in a bit mask, and the mask-checking constructor rejects input missing any of them.
 */
package com.torledex.model.game;

import unnamed.Checks;
import unnamed.StringHelpers;

import unnamed.SlotConfig;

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
import unnamed.TowerType;

public final class DefenseShot implements GameEventConstants {
    public static final Companion Companion = new Companion();

    /**
     * Lazily created child serializers, indexed by field; only [kind] needs one.
     */
    public static final Lazy[] serializers;

    public final int towerId;

    public final int enemyId;

    public final TowerType kind;

    static {
        // The SlotConfig instance is the initializer handed to LazyKt.lazy; PUBLICATION mode may
        // let concurrent first callers each run it, but only the first result is kept and returned
        // from then on.
        SlotConfig kindSerializer = new SlotConfig(29);
        // Slots 0 and 1 are null because the int fields use IntSerializer directly; every read in
        // this class uses slot 2, matching kind's element index.
        serializers = new Lazy[]{null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, kindSerializer)};
    }

    /**
     * Used by the serializer; {@code seen} holds one bit per decoded field.
     */
    public DefenseShot(int seen, int towerId, int enemyId, TowerType kind) {
        // 7 covers the three low bits: towerId 1, enemyId 2, kind 4; input with only the two ids
        // gives seen 3, 3 & 7 = 3, so the missing-field exception is thrown.
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.towerId = towerId;
        this.enemyId = enemyId;
        this.kind = kind;
    }

    public DefenseShot(int towerId, int enemyId, TowerType kind) {
        super();
        // Fails with NullPointerException on a null kind, so this constructor never stores a null
        // kind, which hashCode relies on.
        kind.getClass();
        this.towerId = towerId;
        this.enemyId = enemyId;
        this.kind = kind;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DefenseShot)) {
            return false;
        }
        DefenseShot shot = (DefenseShot) o;
        if (towerId != shot.towerId) {
            return false;
        }
        if (enemyId != shot.enemyId) {
            return false;
        }
        // kind is compared by reference, so equality holds only for the same TowerType instance.
        return kind == shot.kind;
    }

    @Override
    public final int hashCode() {
        int hash = Integer.hashCode(towerId) * 31;
        // The towerId hash is scaled by 31 before StringHelpers.hashStep folds in enemyId; kind's
        // hash is then added, so the hash draws on the same three fields equals compares.
        int combined = StringHelpers.hashStep(enemyId, hash, 31);
        return kind.hashCode() + combined;
    }

    @Override
    public final String toString() {
        return StringHelpers.builder("DefenseShot(towerId=", towerId, ", enemyId=", enemyId, ", kind=").append(kind).append(")").toString();
    }

    public static final class Companion {

        /**
         * Returns the serializer, which writes [DefenseShot] as
         * `{towerId, enemyId, kind}`.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer<DefenseShot> {

        /**
         * Serializes [DefenseShot] as `{towerId, enemyId,
         * kind}`.
         */
        public static final $serializer INSTANCE = new $serializer();

        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Element 2 uses the same lazy slot as serialize and deserialize, so the reported
            // child serializers match the codec actually used.
            return new KSerializer<?>[] { IntSerializer.INSTANCE, IntSerializer.INSTANCE, (KSerializer<?>) DefenseShot.serializers[2].getValue() };
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void     serialize(Encoder encoder, DefenseShot value) {
            value.getClass();
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            Lazy[] lazySerializers = DefenseShot.serializers;
            output.encodeIntElement(desc, 0, value.towerId);
            output.encodeIntElement(desc, 1, value.enemyId);
            // kind is written as a nested serializable element through the lazily created
            // serializer, cast to raw KSerializer because the lazy array is untyped.
            output.encodeSerializableElement(desc, 2, (KSerializer) lazySerializers[2].getValue(), value.kind);
            output.endStructure(desc);
        }

        @Override
        public final DefenseShot deserialize(Decoder decoder) {
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            Lazy[] lazySerializers = DefenseShot.serializers;
            int towerId = 0;
            int enemyId = 0;
            TowerType kind = null;
            int seen = 0;
            boolean endOfInput = false;
            while (!endOfInput) {
                int index = input.decodeElementIndex(desc);
                switch (index) {
                case -1:
                    endOfInput = true;
                    break;
                case 0:
                    towerId = input.decodeIntElement(desc, 0);
                    seen |= (1 << 0);
                    break;
                case 1:
                    enemyId = input.decodeIntElement(desc, 1);
                    seen |= (1 << 1);
                    break;
                case 2:
                    // The current kind, null at first, is passed as the previous value; a repeated
                    // index 2 decodes again and replaces it, while seen keeps bit 2.
                    kind = (TowerType) input.decodeSerializableElement(desc, 2, (KSerializer) lazySerializers[2].getValue(), kind);
                    seen |= (1 << 2);
                    break;
                // Indexes other than 0-2 and -1 go to Checks.throwUnknownField, and no object
                // is returned.
                default:
                    Checks.throwUnknownField(index);
                    return null;
                }
            }
            input.endStructure(desc);
            return new DefenseShot(seen, towerId, enemyId, kind);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        static {
            // Three required elements in index order towerId, enemyId, kind; these are the indices
            // the encode calls and switch cases above rely on.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("tdShot", INSTANCE, 3);
            serialDesc.addElement("towerId", false);
            serialDesc.addElement("enemyId", false);
            serialDesc.addElement("kind", false);
            descriptor = serialDesc;
        }
    }
}
