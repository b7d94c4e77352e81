/*
 * Holds one immutable record of sixteen game-state values (a layout, integer counters and ticks,
 * two flags and three lists) and gives it value equality, hashing, a readable string and a
 * kotlinx.serialization serializer. The nested serializer writes the fields as elements 0 to 15 in
 * declaration order and reads them back in whatever order the decoder yields them, setting one bit
 * per element as it goes. That bitmask then goes to the serializer-only constructor, which throws
 * unless all sixteen bits are set. The three list fields are handled by serializers created lazily
 * once and shared through a static array, whose slot numbers must match the element indices.
 */
package com.torledex.game;

import unnamed.Checks;
import unnamed.DataClassHelpers;
import unnamed.HashHelpers;
import unnamed.LazyInit;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import com.torledex.model.game.DefenseLayout;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Every field is final and the constructors store the given lists by reference, so a caller that
 * still holds and changes one of those lists also changes what equals, hashCode and serialization
 * see.
 */
public final class DefenseSnapshot {
    /**
     * Callers that need a KSerializer for this type get the singleton $serializer through this
     * object.
     */
    public static final Companion Companion = new Companion();
    // Lazily created serializers for the list fields; the other slots stay null.
    public static final Lazy[] CHILD_SERIALIZERS;
    public final DefenseLayout layout;
    public final int wave;
    public final int baseHealth;
    public final int baseMaxHealth;
    public final int credits;
    public final boolean waveActive;
    public final int nextWaveTicks;
    /**
     * Element 7 on the wire; its serializer is the lazy value in slot 7 of CHILD_SERIALIZERS.
     */
    public final List spawnQueue;
    public final int spawnCountdownTicks;
    public final int spawnEntrance;
    public final int kills;
    public final boolean won;
    public final List towers;
    public final int nextTowerId;
    public final List enemies;
    public final int nextEnemyId;

    static {
        // LazyInit takes a tag here: 0 for slot 7 (spawnQueue), 1 for slot 12 (towers) and 2 for
        // slot 14 (enemies).
        LazyInit spawnQueueFactory = new LazyInit(0);
        // PUBLICATION lets threads that race on first access each run the factory, but only one
        // result is published and all threads then use that same serializer.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        // The array has one slot per descriptor element, 16 in all, and only 7, 12 and 14 are
        // filled; moving a list field means moving its lazy to the matching index.
        CHILD_SERIALIZERS = new Lazy[]{null, null, null, null, null, null, null, LazyKt.lazy(mode, spawnQueueFactory), null,
                null, null, null, LazyKt.lazy(mode, new LazyInit(1)), null,
                LazyKt.lazy(mode, new LazyInit(2)), null};
    }

    /** Used by the serializer; {@code seen} has one bit per decoded field. */
    public DefenseSnapshot(int seen, DefenseLayout layout, int wave, int baseHealth, int baseMaxHealth, int credits,
            boolean waveActive, int nextWaveTicks, List spawnQueue, int spawnCountdownTicks, int spawnEntrance, int kills,
            boolean won, List towers, int nextTowerId, List enemies, int nextEnemyId) {
        // 65535 is 0xFFFF, one bit for each of the 16 elements. For example, input without
        // "towers" (index 12, bit 0x1000) gives seen = 0xEFFF, and the masked comparison fails.
        if (65535 != (seen & 65535)) {
            // The library helper compares seen against the full mask using the descriptor's
            // element names and throws a missing-field exception.
            PluginExceptionsKt.throwMissingFieldException(seen, 65535, $serializer.INSTANCE.getDescriptor());
            // The helper never returns, so this throw is never reached; it only lets the compiler
            // treat the branch as ending here.
            throw null;
        }
        this.layout = layout;
        this.wave = wave;
        this.baseHealth = baseHealth;
        this.baseMaxHealth = baseMaxHealth;
        this.credits = credits;
        this.waveActive = waveActive;
        this.nextWaveTicks = nextWaveTicks;
        this.spawnQueue = spawnQueue;
        this.spawnCountdownTicks = spawnCountdownTicks;
        this.spawnEntrance = spawnEntrance;
        this.kills = kills;
        this.won = won;
        this.towers = towers;
        this.nextTowerId = nextTowerId;
        this.enemies = enemies;
        this.nextEnemyId = nextEnemyId;
    }

    /**
     * Direct-construction path with no presence mask; towers and enemies must be ArrayList here
     * while spawnQueue may be any List.
     */
    public DefenseSnapshot(DefenseLayout layout, int wave, int baseHealth, int baseMaxHealth, int credits, boolean waveActive, int nextWaveTicks, List spawnQueue, int spawnCountdownTicks, int spawnEntrance, int kills, boolean won, ArrayList towers, int nextTowerId, ArrayList enemies, int nextEnemyId) {
        // getClass() on a null layout throws NullPointerException before any field is set; the
        // three lists get no such check.
        layout.getClass();
        this.layout = layout;
        this.wave = wave;
        this.baseHealth = baseHealth;
        this.baseMaxHealth = baseMaxHealth;
        this.credits = credits;
        this.waveActive = waveActive;
        this.nextWaveTicks = nextWaveTicks;
        this.spawnQueue = spawnQueue;
        this.spawnCountdownTicks = spawnCountdownTicks;
        this.spawnEntrance = spawnEntrance;
        this.kills = kills;
        this.won = won;
        this.towers = towers;
        this.nextTowerId = nextTowerId;
        this.enemies = enemies;
        this.nextEnemyId = nextEnemyId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DefenseSnapshot)) {
            return false;
        }
        DefenseSnapshot defenseSnapshot = (DefenseSnapshot) other;
        // Compares all sixteen fields, reference-typed ones through Intrinsics.areEqual, which is
        // null-safe and uses equals, so lists match element by element.
        return Intrinsics.areEqual(this.layout, defenseSnapshot.layout) && this.wave == defenseSnapshot.wave && this.baseHealth == defenseSnapshot.baseHealth && this.baseMaxHealth == defenseSnapshot.baseMaxHealth && this.credits == defenseSnapshot.credits && this.waveActive == defenseSnapshot.waveActive && this.nextWaveTicks == defenseSnapshot.nextWaveTicks && Intrinsics.areEqual(this.spawnQueue, defenseSnapshot.spawnQueue) && this.spawnCountdownTicks == defenseSnapshot.spawnCountdownTicks && this.spawnEntrance == defenseSnapshot.spawnEntrance && this.kills == defenseSnapshot.kills && this.won == defenseSnapshot.won && Intrinsics.areEqual(this.towers, defenseSnapshot.towers) && this.nextTowerId == defenseSnapshot.nextTowerId && Intrinsics.areEqual(this.enemies, defenseSnapshot.enemies) && this.nextEnemyId == defenseSnapshot.nextEnemyId;
    }

    @Override
    public final int hashCode() {
        // Hashing starts from layout, which must be non-null here, and then passes the running
        // result and the factor 31 to a helper for each field in declaration order, so reordering
        // these lines changes every hash value.
        int result = this.layout.hashCode() * 31;
        result = DataClassHelpers.hashInt(this.wave, result, 31);
        result = DataClassHelpers.hashInt(this.baseHealth, result, 31);
        result = DataClassHelpers.hashInt(this.baseMaxHealth, result, 31);
        // Nested call: credits is folded in first, then waveActive on top of that result.
        result = HashHelpers.hashBoolean(DataClassHelpers.hashInt(this.credits, result, 31), 31, this.waveActive);
        result = DataClassHelpers.hashInt(this.nextWaveTicks, result, 31);
        result = HashHelpers.hashObject(this.spawnQueue, result, 31);
        result = DataClassHelpers.hashInt(this.spawnCountdownTicks, result, 31);
        result = DataClassHelpers.hashInt(this.spawnEntrance, result, 31);
        // Same nesting as for credits: kills first, then won.
        result = HashHelpers.hashBoolean(DataClassHelpers.hashInt(this.kills, result, 31), 31, this.won);
        result = HashHelpers.hashObject(this.towers, result, 31);
        result = DataClassHelpers.hashInt(this.nextTowerId, result, 31);
        result = HashHelpers.hashObject(this.enemies, result, 31);
        // The last field is added with no further multiply by 31.
        return Integer.hashCode(this.nextEnemyId) + result;
    }

    @Override
    public final String toString() {
        // Prints every field in declaration order; the lists print through their own toString.
        return "DefenseSnapshot(layout=" + this.layout + ", wave=" + this.wave + ", baseHealth=" + this.baseHealth + ", baseMaxHealth=" + this.baseMaxHealth + ", credits=" + this.credits + ", waveActive=" + this.waveActive + ", nextWaveTicks=" + this.nextWaveTicks + ", spawnQueue=" + this.spawnQueue + ", spawnCountdownTicks=" + this.spawnCountdownTicks + ", spawnEntrance=" + this.spawnEntrance + ", kills=" + this.kills + ", won=" + this.won + ", towers=" + this.towers + ", nextTowerId=" + this.nextTowerId + ", enemies=" + this.enemies + ", nextEnemyId=" + this.nextEnemyId + ")";
    }

    /**
     * Singleton serializer for DefenseSnapshot; its descriptor fixes the element indices used by
     * every method below.
     */
    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // The descriptor is created with a capacity of 16, and the addElement calls that
            // follow give index 0 to the first name and 15 to the last.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.torledex.game.DefenseSnapshot", INSTANCE, 16);
            // false marks the element as not optional, so each of the 16 elements is required and
            // the constructor's mask check enforces that.
            pluginGeneratedSerialDescriptor.addElement("layout", false);
            pluginGeneratedSerialDescriptor.addElement("wave", false);
            pluginGeneratedSerialDescriptor.addElement("baseHealth", false);
            pluginGeneratedSerialDescriptor.addElement("baseMaxHealth", false);
            pluginGeneratedSerialDescriptor.addElement("credits", false);
            pluginGeneratedSerialDescriptor.addElement("waveActive", false);
            pluginGeneratedSerialDescriptor.addElement("nextWaveTicks", false);
            pluginGeneratedSerialDescriptor.addElement("spawnQueue", false);
            pluginGeneratedSerialDescriptor.addElement("spawnCountdownTicks", false);
            pluginGeneratedSerialDescriptor.addElement("spawnEntrance", false);
            pluginGeneratedSerialDescriptor.addElement("kills", false);
            pluginGeneratedSerialDescriptor.addElement("won", false);
            pluginGeneratedSerialDescriptor.addElement("towers", false);
            pluginGeneratedSerialDescriptor.addElement("nextTowerId", false);
            pluginGeneratedSerialDescriptor.addElement("enemies", false);
            pluginGeneratedSerialDescriptor.addElement("nextEnemyId", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] childSerializers = DefenseSnapshot.CHILD_SERIALIZERS;
            // The array follows descriptor order: ints and booleans share one serializer instance
            // each, and the list slots come from the lazies.
            Object[] serializers = new KSerializer[16];
            serializers[0] = DefenseLayout.$serializer.INSTANCE;
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            serializers[1] = intSerializer;
            serializers[2] = intSerializer;
            serializers[3] = intSerializer;
            serializers[4] = intSerializer;
            BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
            serializers[5] = booleanSerializer;
            serializers[6] = intSerializer;
            // getValue() builds the list serializer on first use; later calls return the same
            // instance.
            serializers[7] = childSerializers[7].getValue();
            serializers[8] = intSerializer;
            serializers[9] = intSerializer;
            serializers[10] = intSerializer;
            serializers[11] = booleanSerializer;
            serializers[12] = childSerializers[12].getValue();
            serializers[13] = intSerializer;
            serializers[14] = childSerializers[14].getValue();
            serializers[15] = intSerializer;
            return (KSerializer[]) serializers;
        }

        @Override
        public final DefenseSnapshot deserialize(Decoder decoder) {
            // Fails with NullPointerException on a null decoder before a structure is opened.
            decoder.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            Lazy[] childSerializers = DefenseSnapshot.CHILD_SERIALIZERS;
            // The locals start at null, 0 or false. A field missing from the input leaves its
            // default, but the constructor then throws because that field's bit is not set.
            List enemies = null;
            List towers = null;
            boolean decoding = true;
            List spawnQueue = null;
            int seen = 0;
            DefenseLayout layout = null;
            int wave = 0;
            int baseHealth = 0;
            int baseMaxHealth = 0;
            int credits = 0;
            boolean waveActive = false;
            int nextWaveTicks = 0;
            int spawnCountdownTicks = 0;
            int spawnEntrance = 0;
            int kills = 0;
            boolean won = false;
            int nextTowerId = 0;
            int nextEnemyId = 0;
            // decodeElementIndex returns -1 once the structure has no more elements. Elements may
            // come in any order, and an index that repeats overwrites the earlier value and sets
            // its bit again.
            while (decoding) {
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        decoding = false;
                        break;
                    case 0:
                        // The value decoded so far is passed as the old value, so the decoder can
                        // merge into it if the index repeats.
                        layout = (DefenseLayout) input.decodeSerializableElement(descriptor, 0, DefenseLayout.$serializer.INSTANCE, layout);
                        seen |= 1;
                        break;
                    case 1:
                        wave = input.decodeIntElement(descriptor, 1);
                        seen |= 2;
                        break;
                    case 2:
                        baseHealth = input.decodeIntElement(descriptor, 2);
                        seen |= 4;
                        break;
                    case 3:
                        baseMaxHealth = input.decodeIntElement(descriptor, 3);
                        seen |= 8;
                        break;
                    case 4:
                        credits = input.decodeIntElement(descriptor, 4);
                        // Index n sets bit 1 << n; for example, index 4 gives 0x10 = 16 and index
                        // 15 gives 0x8000.
                        seen |= 0x10;
                        break;
                    case 5:
                        waveActive = input.decodeBooleanElement(descriptor, 5);
                        seen |= 0x20;
                        break;
                    case 6:
                        nextWaveTicks = input.decodeIntElement(descriptor, 6);
                        seen |= 0x40;
                        break;
                    case 7:
                        // Uses the same lazy list serializer as serialize, so encoding and
                        // decoding of spawnQueue agree.
                        spawnQueue = (List) input.decodeSerializableElement(descriptor, 7, (KSerializer) childSerializers[7].getValue(), spawnQueue);
                        seen |= 0x80;
                        break;
                    case 8:
                        spawnCountdownTicks = input.decodeIntElement(descriptor, 8);
                        seen |= 0x100;
                        break;
                    case 9:
                        spawnEntrance = input.decodeIntElement(descriptor, 9);
                        seen |= 0x200;
                        break;
                    case 10:
                        kills = input.decodeIntElement(descriptor, 10);
                        seen |= 0x400;
                        break;
                    case 11:
                        won = input.decodeBooleanElement(descriptor, 11);
                        seen |= 0x800;
                        break;
                    case 12:
                        towers = (List) input.decodeSerializableElement(descriptor, 12, (KSerializer) childSerializers[12].getValue(), towers);
                        seen |= 0x1000;
                        break;
                    case 13:
                        nextTowerId = input.decodeIntElement(descriptor, 13);
                        seen |= 0x2000;
                        break;
                    case 14:
                        enemies = (List) input.decodeSerializableElement(descriptor, 14, (KSerializer) childSerializers[14].getValue(), enemies);
                        seen |= 0x4000;
                        break;
                    case 15:
                        nextEnemyId = input.decodeIntElement(descriptor, 15);
                        seen |= 0x8000;
                        break;
                    default:
                        // Any index outside 0 to 15 is passed to Checks.throwUnknownField; the
                        // return null after it ends decoding without a snapshot if that call ever
                        // returns.
                        Checks.throwUnknownField(index);
                        return null;
                }
            }
            // The structure is closed before the snapshot is built, and the constructor then
            // checks seen for missing fields.
            input.endStructure(descriptor);
            // Goes through the mask-checking constructor; the public constructor would skip the
            // presence check.
            return new DefenseSnapshot(seen, layout, wave, baseHealth, baseMaxHealth, credits, waveActive, nextWaveTicks, spawnQueue,
                    spawnCountdownTicks, spawnEntrance, kills, won, towers, nextTowerId, enemies, nextEnemyId);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Writes all sixteen elements in index order every time; no element is skipped, because
         * none is optional.
         */
        public final void serialize(Encoder encoder, DefenseSnapshot value) {
            encoder.getClass();
            // A null snapshot fails here with NullPointerException before the encoder is touched.
            value.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            Lazy[] childSerializers = DefenseSnapshot.CHILD_SERIALIZERS;
            output.encodeSerializableElement(descriptor, 0, DefenseLayout.$serializer.INSTANCE, value.layout);
            output.encodeIntElement(descriptor, 1, value.wave);
            output.encodeIntElement(descriptor, 2, value.baseHealth);
            output.encodeIntElement(descriptor, 3, value.baseMaxHealth);
            output.encodeIntElement(descriptor, 4, value.credits);
            output.encodeBooleanElement(descriptor, 5, value.waveActive);
            output.encodeIntElement(descriptor, 6, value.nextWaveTicks);
            // The lists go through the shared lazy serializers at slots 7, 12 and 14, the same
            // ones deserialize uses.
            output.encodeSerializableElement(descriptor, 7, (KSerializer) childSerializers[7].getValue(), value.spawnQueue);
            output.encodeIntElement(descriptor, 8, value.spawnCountdownTicks);
            output.encodeIntElement(descriptor, 9, value.spawnEntrance);
            output.encodeIntElement(descriptor, 10, value.kills);
            output.encodeBooleanElement(descriptor, 11, value.won);
            output.encodeSerializableElement(descriptor, 12, (KSerializer) childSerializers[12].getValue(), value.towers);
            output.encodeIntElement(descriptor, 13, value.nextTowerId);
            output.encodeSerializableElement(descriptor, 14, (KSerializer) childSerializers[14].getValue(), value.enemies);
            output.encodeIntElement(descriptor, 15, value.nextEnemyId);
            // endStructure must follow the last element, or formats that close objects or arrays
            // leave the output unfinished.
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // DefenseSnapshot has no type parameters, so the shared empty array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridge for the untyped interface method: the cast throws ClassCastException for a
            // non-null value of another type, and a null value reaches the typed overload and
            // fails its null check.
            serialize(encoder, (DefenseSnapshot) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            // Always returns the same $serializer instance, so the descriptor and lazy child
            // serializers are shared by every caller.
            return $serializer.INSTANCE;
        }
    }
}
