/*
 * DefenseState is an immutable snapshot of a wave-based defence game: wave progress, base health,
 * credits, spawn and kill counters, an optional layout, and three lists for towers, enemies and
 * path edges. equals, hashCode and toString all work from the same fifteen properties, so two
 * snapshots with equal field values compare equal and hash alike. The nested $serializer plugs the
 * class into kotlinx.serialization. Decoding marks each property it finds with one bit in a mask
 * and passes the mask to a dedicated constructor, which fills in defaults for absent properties.
 * Encoding skips properties that still hold those defaults unless the format asks for them.
 */
package com.torledex.model.game;

import unnamed.Checks;
import unnamed.Interpolator2;
import unnamed.StringUtils;

import kotlin.LazyKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.IntSerializer;
import kotlin.Lazy;
import unnamed.LazyInit;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.collections.EmptyList;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlin.LazyThreadSafetyMode;

public final class DefenseState {
    public final int wave;
    public final int maxWaves;
    public final int baseHealth;
    public final int baseMaxHealth;
    public final int credits;
    public final boolean waveActive;
    public final int nextWaveTicks;
    public final int enemiesToSpawn;
    public final int kills;
    /**
     * Nullable: the no-arg constructor and the decoding constructor both leave it null when
     * nothing is supplied.
     */
    public final DefenseLayout layout;
    public final boolean paddleGuard;
    /**
     * Raw list whose element type is fixed only by the serializer in $childSerializers slot 11; it
     * is never copied, so callers share the list they passed in.
     */
    public final List towers;
    public final List enemies;
    public final List pathEdges;
    public final boolean won;
    /**
     * Singleton through which kotlinx.serialization locates this class's serializer.
     */
    public static final Companion Companion = new Companion();
    /**
     * Holds one slot per serial element, indexed like the descriptor. Only slots 11 to 13, the
     * three list properties, are filled; the other elements use serializers that are referenced
     * directly. PUBLICATION mode lets racing threads each run the initializer, but every reader
     * then sees the single published value.
     */
    public static final Lazy[] $childSerializers = {null, null, null, null, null, null, null, null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyInit(3)), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyInit(4)), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyInit(5)), null};

    public static final class Companion {
        /**
         * Always returns the same $serializer instance; nothing new is created per call.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares every property in declaration order and returns at the first mismatch.
        // Object-valued properties go through Intrinsics.areEqual, which treats two nulls as
        // equal, so a missing layout does not throw.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DefenseState)) {
            return false;
        }
        DefenseState defenseState = (DefenseState) obj;
        if (this.wave != defenseState.wave) {
            return false;
        }
        if (this.maxWaves != defenseState.maxWaves) {
            return false;
        }
        if (this.baseHealth != defenseState.baseHealth) {
            return false;
        }
        if (this.baseMaxHealth != defenseState.baseMaxHealth) {
            return false;
        }
        if (this.credits != defenseState.credits) {
            return false;
        }
        if (this.waveActive != defenseState.waveActive) {
            return false;
        }
        if (this.nextWaveTicks != defenseState.nextWaveTicks) {
            return false;
        }
        if (this.enemiesToSpawn != defenseState.enemiesToSpawn) {
            return false;
        }
        if (this.kills != defenseState.kills) {
            return false;
        }
        if (!Intrinsics.areEqual(this.layout, defenseState.layout)) {
            return false;
        }
        if (this.paddleGuard != defenseState.paddleGuard) {
            return false;
        }
        if (!Intrinsics.areEqual(this.towers, defenseState.towers)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.enemies, defenseState.enemies)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pathEdges, defenseState.pathEdges)) {
            return false;
        }
        return this.won == defenseState.won;
    }

    @Override
    public final int hashCode() {
        // Draws on the same fifteen properties that equals checks, in the same order, which keeps
        // the equals/hashCode contract when either method changes. Keep the two in step when a
        // property is added.
        int hash = Integer.hashCode(this.wave) * 31;
        int maxWavesHash = Interpolator2.hashInt(this.maxWaves, hash, 31);
        int baseHealthHash = Interpolator2.hashInt(this.baseHealth, maxWavesHash, 31);
        int baseMaxHealthHash = Interpolator2.hashInt(this.baseMaxHealth, baseHealthHash, 31);
        int waveActiveHash = StringUtils.hashBoolean(Interpolator2.hashInt(this.credits, baseMaxHealthHash, 31), 31, this.waveActive);
        int nextWaveTicksHash = Interpolator2.hashInt(this.nextWaveTicks, waveActiveHash, 31);
        int enemiesToSpawnHash = Interpolator2.hashInt(this.enemiesToSpawn, nextWaveTicksHash, 31);
        int killsHash = Interpolator2.hashInt(this.kills, enemiesToSpawnHash, 31);
        DefenseLayout defenseLayout = this.layout;
        // A null layout adds 0 instead of calling hashCode, matching the null-tolerant comparison
        // in equals; the lists are handed to StringUtils.hashObject rather than hashed directly.
        return Boolean.hashCode(this.won) + StringUtils.hashObject(this.pathEdges, StringUtils.hashObject(this.enemies, StringUtils.hashObject(this.towers, StringUtils.hashBoolean((killsHash + (defenseLayout == null ? 0 : defenseLayout.hashCode())) * 31, 31, this.paddleGuard), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // Copies each property into a local first and then appends label and value pairs in
        // declaration order, giving the "DefenseState(wave=..., ..., won=...)" shape. Lists and
        // layout are appended through their own toString.
        int wave = this.wave;
        int maxWaves = this.maxWaves;
        int baseHealth = this.baseHealth;
        int baseMaxHealth = this.baseMaxHealth;
        int credits = this.credits;
        boolean waveActive = this.waveActive;
        int nextWaveTicks = this.nextWaveTicks;
        int enemiesToSpawn = this.enemiesToSpawn;
        int kills = this.kills;
        DefenseLayout defenseLayout = this.layout;
        boolean paddleGuard = this.paddleGuard;
        List towers = this.towers;
        List enemies = this.enemies;
        List pathEdges = this.pathEdges;
        boolean won = this.won;
        StringBuilder builder = Interpolator2.newBuilder("DefenseState(wave=", wave, ", maxWaves=", maxWaves, ", baseHealth=");
        Interpolator2.appendInts(builder, baseHealth, ", baseMaxHealth=", baseMaxHealth, ", credits=");
        builder.append(credits);
        builder.append(", waveActive=");
        builder.append(waveActive);
        builder.append(", nextWaveTicks=");
        Interpolator2.appendInts(builder, nextWaveTicks, ", enemiesToSpawn=", enemiesToSpawn, ", kills=");
        builder.append(kills);
        builder.append(", layout=");
        builder.append(defenseLayout);
        builder.append(", paddleGuard=");
        builder.append(paddleGuard);
        builder.append(", towers=");
        builder.append(towers);
        builder.append(", enemies=");
        builder.append(enemies);
        builder.append(", pathEdges=");
        builder.append(pathEdges);
        builder.append(", won=");
        builder.append(won);
        builder.append(")");
        return builder.toString();
    }

    // Each bit of seenFields marks a property that was present in the decoded input; absent ones get their defaults.
    public DefenseState(int seenFields, int wave, int maxWaves, int baseHealth, int baseMaxHealth, int credits, boolean waveActive, int nextWaveTicks, int enemiesToSpawn, int kills, DefenseLayout defenseLayout, boolean paddleGuard, List towers, List enemies, List pathEdges, boolean won) {
        // Used only by deserialize. Example: input that contains just wave and credits gives
        // seenFields = 1 | 16 = 17. Wave and credits keep their decoded values, the other integers
        // become 0, the booleans false, layout null and each list the shared empty list.
        if ((seenFields & 1) == 0) {
            this.wave = 0;
        } else {
            this.wave = wave;
        }
        if ((seenFields & 2) == 0) {
            this.maxWaves = 0;
        } else {
            this.maxWaves = maxWaves;
        }
        if ((seenFields & 4) == 0) {
            this.baseHealth = 0;
        } else {
            this.baseHealth = baseHealth;
        }
        if ((seenFields & 8) == 0) {
            this.baseMaxHealth = 0;
        } else {
            this.baseMaxHealth = baseMaxHealth;
        }
        if ((seenFields & 16) == 0) {
            this.credits = 0;
        } else {
            this.credits = credits;
        }
        if ((seenFields & 32) == 0) {
            this.waveActive = false;
        } else {
            this.waveActive = waveActive;
        }
        if ((seenFields & 64) == 0) {
            this.nextWaveTicks = 0;
        } else {
            this.nextWaveTicks = nextWaveTicks;
        }
        if ((seenFields & 128) == 0) {
            this.enemiesToSpawn = 0;
        } else {
            this.enemiesToSpawn = enemiesToSpawn;
        }
        if ((seenFields & 256) == 0) {
            this.kills = 0;
        } else {
            this.kills = kills;
        }
        if ((seenFields & 512) == 0) {
            this.layout = null;
        } else {
            this.layout = defenseLayout;
        }
        if ((seenFields & 1024) == 0) {
            this.paddleGuard = false;
        } else {
            this.paddleGuard = paddleGuard;
        }
        // One EmptyList instance serves as the default for all three lists; serialize compares
        // against the same value to decide whether a list counts as default.
        EmptyList emptyList = EmptyList.INSTANCE;
        if ((seenFields & 2048) == 0) {
            this.towers = emptyList;
        } else {
            this.towers = towers;
        }
        if ((seenFields & 4096) == 0) {
            this.enemies = emptyList;
        } else {
            this.enemies = enemies;
        }
        if ((seenFields & 8192) == 0) {
            this.pathEdges = emptyList;
        } else {
            this.pathEdges = pathEdges;
        }
        if ((seenFields & 16384) == 0) {
            this.won = false;
        } else {
            this.won = won;
        }
    }

    /**
     * Stores every argument as given, with no validation or copying; a null list passed here stays
     * null.
     */
    public DefenseState(int wave, int maxWaves, int baseHealth, int baseMaxHealth, int credits, boolean waveActive, int nextWaveTicks, int enemiesToSpawn, int kills, DefenseLayout defenseLayout, boolean paddleGuard, List towers, List enemies, List pathEdges, boolean won) {
        this.wave = wave;
        this.maxWaves = maxWaves;
        this.baseHealth = baseHealth;
        this.baseMaxHealth = baseMaxHealth;
        this.credits = credits;
        this.waveActive = waveActive;
        this.nextWaveTicks = nextWaveTicks;
        this.enemiesToSpawn = enemiesToSpawn;
        this.kills = kills;
        this.layout = defenseLayout;
        this.paddleGuard = paddleGuard;
        this.towers = towers;
        this.enemies = enemies;
        this.pathEdges = pathEdges;
        this.won = won;
    }

    /**
     * Uses the same defaults that the mask constructor applies and that serialize treats as
     * skippable, so a default-constructed state round-trips to an empty structure when defaults
     * are not encoded.
     */
    public DefenseState() {
        this(0, 0, 0, 0, 0, false, 0, 0, 0, null, false, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE, false);
    }

    /**
     * Singleton serializer; its descriptor, child serializers, decode loop and encode order must
     * all agree on the element indices 0 to 14.
     */
    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        @Override
        public KSerializer[] typeParametersSerializers() {
            // Returns no type-parameter serializers because the class has no generic parameters.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        static {
            // INSTANCE is assigned before the descriptor is built because the descriptor
            // constructor receives the instance as its generated serializer.
            $serializer instance = new $serializer();
            INSTANCE = instance;
            // Declares fifteen elements in field order. The second argument true marks each one
            // optional, which is why decoding never demands a property and the mask constructor
            // defaults every one.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.torledex.model.game.DefenseState", instance, 15);
            pluginDescriptor.addElement("wave", true);
            pluginDescriptor.addElement("maxWaves", true);
            pluginDescriptor.addElement("baseHealth", true);
            pluginDescriptor.addElement("baseMaxHealth", true);
            pluginDescriptor.addElement("credits", true);
            pluginDescriptor.addElement("waveActive", true);
            pluginDescriptor.addElement("nextWaveTicks", true);
            pluginDescriptor.addElement("enemiesToSpawn", true);
            pluginDescriptor.addElement("kills", true);
            pluginDescriptor.addElement("layout", true);
            pluginDescriptor.addElement("paddleGuard", true);
            pluginDescriptor.addElement("towers", true);
            pluginDescriptor.addElement("enemies", true);
            pluginDescriptor.addElement("pathEdges", true);
            pluginDescriptor.addElement("won", true);
            descriptor = pluginDescriptor;
        }

        /**
         * Private so that INSTANCE stays the only serializer object.
         */
        private $serializer() {
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Entries must line up with descriptor indices: slot 9 wraps the layout serializer in
            // getNullable, and slots 11 to 13 are read from the lazy array, which forces those
            // lazies the first time this is called.
            Lazy[] serializers = DefenseState.$childSerializers;
            return new KSerializer[]{IntSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE, BooleanSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE, BuiltinSerializersKt.getNullable(DefenseLayout.$serializer.INSTANCE), BooleanSerializer.INSTANCE, (KSerializer) serializers[11].getValue(), (KSerializer) serializers[12].getValue(), (KSerializer) serializers[13].getValue(), BooleanSerializer.INSTANCE};
        }

        @Override
        public final DefenseState deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            // beginStructure and the endStructure call further down must pair up around the
            // element reads for the format to stay positioned correctly.
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            Lazy[] serializers = DefenseState.$childSerializers;
            // Every local starts at the same value the mask constructor would choose, but the
            // constructor decides on defaults from seenFields, not from these starting values.
            boolean decoding = true;
            int wave = 0;
            int maxWaves = 0;
            boolean waveActive = false;
            int baseHealth = 0;
            int baseMaxHealth = 0;
            int credits = 0;
            int nextWaveTicks = 0;
            boolean paddleGuard = false;
            DefenseLayout defenseLayout = null;
            int enemiesToSpawn = 0;
            int kills = 0;
            int seenFields = 0;
            boolean won = false;
            List towers = null;
            List enemies = null;
            List pathEdges = null;
            // Reads elements in whatever order the format supplies them; a property that appears
            // twice overwrites its earlier value, and its bit is simply set again.
            while (decoding) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                switch (index) {
                    // An index of -1 signals that the structure has no more elements and ends the
                    // loop.
                    case -1:
                        decoding = false;
                        break;
                    case 0:
                        wave = compositeDecoder.decodeIntElement(serialDescriptor, 0);
                        seenFields |= 1;
                        break;
                    case 1:
                        maxWaves = compositeDecoder.decodeIntElement(serialDescriptor, 1);
                        seenFields |= 2;
                        break;
                    case 2:
                        baseHealth = compositeDecoder.decodeIntElement(serialDescriptor, 2);
                        seenFields |= 4;
                        break;
                    case 3:
                        baseMaxHealth = compositeDecoder.decodeIntElement(serialDescriptor, 3);
                        seenFields |= 8;
                        break;
                    case 4:
                        credits = compositeDecoder.decodeIntElement(serialDescriptor, 4);
                        seenFields |= 16;
                        break;
                    case 5:
                        waveActive = compositeDecoder.decodeBooleanElement(serialDescriptor, 5);
                        seenFields |= 32;
                        break;
                    case 6:
                        nextWaveTicks = compositeDecoder.decodeIntElement(serialDescriptor, 6);
                        seenFields |= 64;
                        break;
                    case 7:
                        enemiesToSpawn = compositeDecoder.decodeIntElement(serialDescriptor, 7);
                        seenFields |= 128;
                        break;
                    case 8:
                        kills = compositeDecoder.decodeIntElement(serialDescriptor, 8);
                        seenFields |= 256;
                        break;
                    case 9:
                        // Uses the nullable variant so an explicit null in the input is accepted;
                        // the value decoded so far is passed as the previous value.
                        defenseLayout = (DefenseLayout) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 9, DefenseLayout.$serializer.INSTANCE, defenseLayout);
                        seenFields |= 512;
                        break;
                    case 10:
                        paddleGuard = compositeDecoder.decodeBooleanElement(serialDescriptor, 10);
                        seenFields |= 1024;
                        break;
                    case 11:
                        // Reads the list through the lazily created serializer in slot 11, the
                        // same one childSerializers reports, so both paths agree on the element
                        // type.
                        towers = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 11, (KSerializer) serializers[11].getValue(), towers);
                        seenFields |= 2048;
                        break;
                    case 12:
                        enemies = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 12, (KSerializer) serializers[12].getValue(), enemies);
                        seenFields |= 4096;
                        break;
                    case 13:
                        pathEdges = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 13, (KSerializer) serializers[13].getValue(), pathEdges);
                        seenFields |= 8192;
                        break;
                    case 14:
                        won = compositeDecoder.decodeBooleanElement(serialDescriptor, 14);
                        seenFields |= 16384;
                        break;
                    // Any index outside 0 to 14 is passed to Checks.throwUnknownField.
                    default:
                        Checks.throwUnknownField(index);
                        return null;
                }
            }
            // The structure is closed before the object is built, so a failure in the constructor
            // happens after the decoder is back at the outer level.
            compositeDecoder.endStructure(serialDescriptor);
            // Hands the presence mask to the defaulting constructor rather than to the public one,
            // so absent lists become the empty list instead of staying null.
            return new DefenseState(seenFields, wave, maxWaves, baseHealth, baseMaxHealth, credits, waveActive, nextWaveTicks, enemiesToSpawn, kills, defenseLayout, paddleGuard, towers, enemies, pathEdges, won);
        }

        // Properties still holding their default value are only written when the format asks for defaults.
        public final void serialize(Encoder encoder, DefenseState value) {
            // Writes elements in index order. Each element is skipped when it equals its default,
            // unless shouldEncodeElementDefault asks for it.
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            Lazy[] serializers = DefenseState.$childSerializers;
            // Example: with wave 0 and a format that does not encode defaults, the wave element is
            // omitted; with wave 3 it is written as element 0.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || value.wave != 0) {
                compositeEncoder.encodeIntElement(serialDescriptor, 0, value.wave);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || value.maxWaves != 0) {
                compositeEncoder.encodeIntElement(serialDescriptor, 1, value.maxWaves);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || value.baseHealth != 0) {
                compositeEncoder.encodeIntElement(serialDescriptor, 2, value.baseHealth);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || value.baseMaxHealth != 0) {
                compositeEncoder.encodeIntElement(serialDescriptor, 3, value.baseMaxHealth);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || value.credits != 0) {
                compositeEncoder.encodeIntElement(serialDescriptor, 4, value.credits);
            }
            // For booleans the default is false, so only a true value forces the element out.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 5) || value.waveActive) {
                compositeEncoder.encodeBooleanElement(serialDescriptor, 5, value.waveActive);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 6) || value.nextWaveTicks != 0) {
                compositeEncoder.encodeIntElement(serialDescriptor, 6, value.nextWaveTicks);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 7) || value.enemiesToSpawn != 0) {
                compositeEncoder.encodeIntElement(serialDescriptor, 7, value.enemiesToSpawn);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 8) || value.kills != 0) {
                compositeEncoder.encodeIntElement(serialDescriptor, 8, value.kills);
            }
            // The nullable encoder is used because the condition still lets a null layout through
            // when the format requests defaults.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 9) || value.layout != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 9, DefenseLayout.$serializer.INSTANCE, value.layout);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 10) || value.paddleGuard) {
                compositeEncoder.encodeBooleanElement(serialDescriptor, 10, value.paddleGuard);
            }
            EmptyList emptyList = EmptyList.INSTANCE;
            List towers = value.towers;
            // Compares the list with EmptyList by value, so any empty list, whatever its class, is
            // treated as default and skipped; a non-empty list is always written.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 11) || !Intrinsics.areEqual(towers, emptyList)) {
                compositeEncoder.encodeSerializableElement(serialDescriptor, 11, (KSerializer) serializers[11].getValue(), towers);
            }
            List enemies = value.enemies;
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 12) || !Intrinsics.areEqual(enemies, emptyList)) {
                compositeEncoder.encodeSerializableElement(serialDescriptor, 12, (KSerializer) serializers[12].getValue(), enemies);
            }
            List pathEdges = value.pathEdges;
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 13) || !Intrinsics.areEqual(pathEdges, emptyList)) {
                compositeEncoder.encodeSerializableElement(serialDescriptor, 13, (KSerializer) serializers[13].getValue(), pathEdges);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 14) || value.won) {
                compositeEncoder.encodeBooleanElement(serialDescriptor, 14, value.won);
            }
            // Closes the structure opened above, even when every element was skipped.
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (DefenseState) value);
        }
    }
}
