/*
 * Holds one immutable snapshot of the game world: four lists, two optional paddles, a difficulty
 * number and an optional defense state, encodable with kotlinx.serialization. The public
 * constructor requires the four lists to be non-null. The mask constructor is used by deserialize,
 * where bit n of the mask means element n was read and bits 0 to 6 must all be set. The nested
 * $serializer lays out eight elements in one fixed order, shared by childSerializers, serialize
 * and deserialize. It takes the list serializers from lazyChildSerializers and fixed serializers
 * for the other fields. equals, hashCode and toString cover all eight fields in declaration order.
 */
package com.torledex.bridge.record;

import unnamed.Checks;
import unnamed.Hashing;
import unnamed.MathUtil;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import com.torledex.app.game.DefenseDifficulty;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlin.Lazy;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.LazyThreadSafetyMode;
import com.torledex.model.game.DefenseState;
import com.torledex.model.game.Paddle;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import unnamed.SerializerInitializer;

public final class WorldState {
    public static final Companion Companion = new Companion();
    public final List balls;
    public final List items;
    public final List obstacles;
    public final List effects;
    public final Paddle humanExtra;
    public final Paddle aiExtra;
    public final int difficulty;
    public final DefenseState defense;

    public WorldState(List list, List list2, List list3, List list4, Paddle paddle, Paddle paddle2, int i, DefenseState defenseState) {
        // Calling getClass throws NullPointerException for a null list, so the four lists are
        // always present. The paddles and the defense may be null.
        list.getClass();
        list2.getClass();
        list3.getClass();
        list4.getClass();
        this.balls = list;
        this.items = list2;
        this.obstacles = list3;
        this.effects = list4;
        this.humanExtra = paddle;
        this.aiExtra = paddle2;
        this.difficulty = i;
        this.defense = defenseState;
    }

    /**
     * Has one slot per descriptor element. Only the four list slots are filled; the paddle,
     * difficulty and defense elements use fixed serializers in childSerializers, deserialize and
     * serialize.
     */
    public static final Lazy[] lazyChildSerializers;

    static {
        // The list slots 0 to 3 come from SerializerInitializer built with the arguments 6, 7, 8
        // and 9 in that order.
        int i = 6;
        SerializerInitializer initializer = new SerializerInitializer(i);
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.PUBLICATION;
        SerializerInitializer initializer2 = new SerializerInitializer(i + 1);
        SerializerInitializer initializer3 = new SerializerInitializer(8);
        SerializerInitializer initializer4 = new SerializerInitializer(9);
        // In PUBLICATION mode, concurrent first reads may each run the initializer, but all of
        // them then see the one value that was published.
        lazyChildSerializers = new Lazy[]{LazyKt.lazy(lazyThreadSafetyMode, initializer), LazyKt.lazy(lazyThreadSafetyMode, initializer2), LazyKt.lazy(lazyThreadSafetyMode, initializer3), LazyKt.lazy(lazyThreadSafetyMode, initializer4), null, null, null, null};
    }

    /**
     * The int is a bitmask of the elements that were decoded, with bit n meaning element n.
     */
    public WorldState(int i, List list, List list2, List list3, List list4, Paddle paddle, Paddle paddle2, int i2, DefenseState defenseState) {
        // 127 covers bits 0 to 6, the seven required elements. Example: if difficulty is missing
        // the mask is 63, 63 & 127 is 63, not 127, and the missing-field exception names the
        // absent elements from the descriptor.
        if (127 != (i & 127)) {
            PluginExceptionsKt.throwMissingFieldException(i, 127, $serializer.INSTANCE.getDescriptor());
            // throwMissingFieldException does not return normally; this throw only satisfies
            // Java's flow analysis.
            throw null;
        }
        this.balls = list;
        this.items = list2;
        this.obstacles = list3;
        this.effects = list4;
        this.humanExtra = paddle;
        this.aiExtra = paddle2;
        this.difficulty = i2;
        // Bit 7 (128) marks the optional defense. When it is absent, defense becomes null whatever
        // value was passed in.
        if ((i & 128) == 0) {
            this.defense = null;
        } else {
            this.defense = defenseState;
        }
    }

    /**
     * Compares fields in declaration order, difficulty by value and the rest through Intrinsics.areEqual, so two
     * null paddles or defenses count as equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WorldState)) {
            return false;
        }
        WorldState worldState = (WorldState) obj;
        if (!Intrinsics.areEqual(this.balls, worldState.balls)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.items, worldState.items)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.obstacles, worldState.obstacles)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.effects, worldState.effects)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.humanExtra, worldState.humanExtra)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.aiExtra, worldState.aiExtra)) {
            return false;
        }
        if (this.difficulty != worldState.difficulty) {
            return false;
        }
        if (!Intrinsics.areEqual(this.defense, worldState.defense)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order equals compares them, using 31 as the multiplier.
        int e = Hashing.hashAdd(this.effects, Hashing.hashAdd(this.obstacles, Hashing.hashAdd(this.items, this.balls.hashCode() * 31, 31), 31), 31);
        Paddle paddle = this.humanExtra;
        // Null paddles and a null defense add 0, so two states that are equal with null fields
        // also hash alike.
        int hashCode = (e + (paddle == null ? 0 : paddle.hashCode())) * 31;
        Paddle paddle2 = this.aiExtra;
        int d = MathUtil.hashInt(this.difficulty, (hashCode + (paddle2 != null ? paddle2.hashCode() : 0)) * 31, 31);
        DefenseState defenseState = this.defense;
        return d + (defenseState != null ? defenseState.hashCode() : 0);
    }

    @Override
    public final String toString() {
        List list = this.balls;
        List list2 = this.items;
        List list3 = this.obstacles;
        List list4 = this.effects;
        Paddle paddle = this.humanExtra;
        Paddle paddle2 = this.aiExtra;
        int i = this.difficulty;
        DefenseState defenseState = this.defense;
        StringBuilder sb = new StringBuilder("WorldState(balls=");
        sb.append(list);
        sb.append(", items=");
        sb.append(list2);
        sb.append(", obstacles=");
        sb.append(list3);
        sb.append(", effects=");
        sb.append(list4);
        sb.append(", humanExtra=");
        sb.append(paddle);
        sb.append(", aiExtra=");
        sb.append(paddle2);
        sb.append(", difficulty=");
        sb.append(i);
        sb.append(", defense=");
        sb.append(defenseState);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Entry point for the serializer, so callers can write WorldState.Companion.serializer().
     */
    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Single shared serializer instance, whose descriptor is built once when the class loads.
     */
    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Eight elements are declared, and their order gives the index used by every encode
            // and decode call below.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.torledex.bridge.record.WorldState", INSTANCE, 8);
            pluginGeneratedSerialDescriptor.addElement("balls", false);
            pluginGeneratedSerialDescriptor.addElement("items", false);
            pluginGeneratedSerialDescriptor.addElement("obstacles", false);
            pluginGeneratedSerialDescriptor.addElement("effects", false);
            pluginGeneratedSerialDescriptor.addElement("humanExtra", false);
            pluginGeneratedSerialDescriptor.addElement("aiExtra", false);
            pluginGeneratedSerialDescriptor.addElement("difficulty", false);
            // Defense is the only optional element (true), which is why it maps to the optional
            // bit 128 in the mask constructor.
            pluginGeneratedSerialDescriptor.addElement("defense", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Reading getValue here resolves the lazy list serializers if no other call has done
            // so yet.
            Lazy[] lazyArr = WorldState.lazyChildSerializers;
            KSerializer kSerializer = (KSerializer) lazyArr[0].getValue();
            KSerializer kSerializer2 = (KSerializer) lazyArr[1].getValue();
            KSerializer kSerializer3 = (KSerializer) lazyArr[2].getValue();
            KSerializer kSerializer4 = (KSerializer) lazyArr[3].getValue();
            Paddle.$serializer paddleSerializer = Paddle.$serializer.INSTANCE;
            // Order must match the descriptor; the paddles and defense are wrapped as nullable,
            // and difficulty uses the int serializer IntSerializer.INSTANCE.
            return new KSerializer[]{kSerializer, kSerializer2, kSerializer3, kSerializer4, BuiltinSerializersKt.getNullable(paddleSerializer), BuiltinSerializersKt.getNullable(paddleSerializer), IntSerializer.INSTANCE, BuiltinSerializersKt.getNullable(DefenseState.$serializer.INSTANCE)};
        }

        @Override
        public final com.torledex.bridge.record.WorldState deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            Lazy[] serializers = WorldState.lazyChildSerializers;
            // The locals keep their zero or null defaults for elements never read; the mask, not
            // these values, decides whether an element is missing.
            int difficulty = 0;
            int mask = 0;
            List list = null;
            List list2 = null;
            List list3 = null;
            List list4 = null;
            Paddle paddle = null;
            Paddle paddle2 = null;
            DefenseState defenseState = null;
            boolean reading = true;
            while (reading) {
                // Returns the next element's index, or -1 when the structure has no more elements.
                int index = composite.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        // The current local is passed as the previous value, so a second
                        // occurrence of the same element is decoded with the first one's result at
                        // hand.
                        list = (List) composite.decodeSerializableElement(serialDescriptor, 0, (KSerializer) serializers[0].getValue(), list);
                        // Each case sets bit 1 << index. Example: reading all elements except
                        // defense gives 1+2+4+8+16+32+64 = 127, which passes the required check.
                        mask |= 1;
                        break;
                    case 1:
                        list2 = (List) composite.decodeSerializableElement(serialDescriptor, 1, (KSerializer) serializers[1].getValue(), list2);
                        mask |= 2;
                        break;
                    case 2:
                        list3 = (List) composite.decodeSerializableElement(serialDescriptor, 2, (KSerializer) serializers[2].getValue(), list3);
                        mask |= 4;
                        break;
                    case 3:
                        list4 = (List) composite.decodeSerializableElement(serialDescriptor, 3, (KSerializer) serializers[3].getValue(), list4);
                        mask |= 8;
                        break;
                    case 4:
                        paddle = (Paddle) composite.decodeNullableSerializableElement(serialDescriptor, 4, Paddle.$serializer.INSTANCE, paddle);
                        mask |= 16;
                        break;
                    case 5:
                        paddle2 = (Paddle) composite.decodeNullableSerializableElement(serialDescriptor, 5, Paddle.$serializer.INSTANCE, paddle2);
                        mask |= 32;
                        break;
                    case 6:
                        // DefenseDifficulty starts at 0, but a missing difficulty still fails the
                        // required-field check in the constructor.
                        difficulty = composite.decodeIntElement(serialDescriptor, 6);
                        mask |= 64;
                        break;
                    case 7:
                        defenseState = (DefenseState) composite.decodeNullableSerializableElement(serialDescriptor, 7, DefenseState.$serializer.INSTANCE, defenseState);
                        mask |= 128;
                        break;
                    // An unknown index goes to Checks.throwUnknownField, and the null return is only reached if that
                    // call returns.
                    default:
                        Checks.throwUnknownField(index);
                        return null;
                }
            }
            // The structure is closed before the constructor runs, so a missing-field exception is
            // thrown after the input has been fully consumed.
            composite.endStructure(serialDescriptor);
            return new WorldState(mask, list, list2, list3, list4, paddle, paddle2, difficulty, defenseState);
        }

        /**
         * Writes elements 0 to 6 every time, using the same serializers and indexes as
         * childSerializers and deserialize.
         */
        public final void serialize(Encoder encoder, WorldState worldState) {
            encoder.getClass();
            worldState.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
            Lazy[] lazyArr = WorldState.lazyChildSerializers;
            composite.encodeSerializableElement(serialDescriptor, 0, (KSerializer) lazyArr[0].getValue(), worldState.balls);
            composite.encodeSerializableElement(serialDescriptor, 1, (KSerializer) lazyArr[1].getValue(), worldState.items);
            composite.encodeSerializableElement(serialDescriptor, 2, (KSerializer) lazyArr[2].getValue(), worldState.obstacles);
            composite.encodeSerializableElement(serialDescriptor, 3, (KSerializer) lazyArr[3].getValue(), worldState.effects);
            Paddle.$serializer paddleSerializer = Paddle.$serializer.INSTANCE;
            composite.encodeNullableSerializableElement(serialDescriptor, 4, paddleSerializer, worldState.humanExtra);
            composite.encodeNullableSerializableElement(serialDescriptor, 5, paddleSerializer, worldState.aiExtra);
            // Difficulty is written as a plain int and read back with decodeIntElement at the same
            // index 6.
            composite.encodeIntElement(serialDescriptor, 6, worldState.difficulty);
            // the optional defense field is written only when present
            DefenseState defenseState = worldState.defense;
            // A skipped defense leaves bit 7 unset when read back, so the mask constructor
            // restores it as null and the round trip keeps the value.
            if (defenseState != null) {
                composite.encodeNullableSerializableElement(serialDescriptor, 7, DefenseState.$serializer.INSTANCE, defenseState);
            }
            composite.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (WorldState) obj);
        }
    }
}
