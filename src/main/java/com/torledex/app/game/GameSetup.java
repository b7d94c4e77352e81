/*
 * Holds one game's settings and converts them to and from kotlinx.serialization form. The settings
 * are a required play mode, pong and bridge configs, an optional map id and join address, a
 * defense difficulty and a version. The nested serializer always writes the play mode. It writes
 * each other field only when the encoder asks for defaults or the value differs from its default.
 * Reading records each element it finds in a bit mask, and the mask constructor fills absent
 * fields with those same defaults. The play mode and difficulty serializers come from a shared,
 * lazily filled array indexed like the descriptor's elements.
 */
package com.torledex.app.game;

import unnamed.Checks;
import unnamed.SerializerProvider;
import unnamed.StringUtils;

import kotlin.LazyKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import com.torledex.model.config.BridgeConfig;
import com.torledex.model.config.PongConfig;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.IntSerializer;
import kotlin.Lazy;
import com.torledex.app.game.PlayMode;
import kotlinx.serialization.encoding.CompositeEncoder;
import com.torledex.app.game.DefenseDifficulty;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlin.LazyThreadSafetyMode;

public final class GameSetup {

    /**
     * Gives callers the generated serializer singleton as this type's serializer.
     */
    public static final Companion Companion = new Companion();

    // Lazily created serializers for playMode and defenseDifficulty, indexed like the descriptor elements
    public static final Lazy[] lazySerializers;

    /**
     * Required: the mask constructor fails when this element was not decoded, and the plain
     * constructor rejects null through getClass.
     */
    public final PlayMode playMode;

    public final PongConfig pong;

    public final BridgeConfig bridge;

    /**
     * Null when absent; null is also the default that serialize leaves out.
     */
    public final String mapId;

    /**
     * Null when absent; like mapId, it is only written when non-null or when defaults are
     * requested.
     */
    public final String joinAddress;

    public final DefenseDifficulty defenseDifficulty;

    /**
     * Defaults to 1, both in the one-argument constructor and when the decoded input has no
     * version element.
     */
    public final int version;

    static {
        // Only slots 0 and 5 (playMode and defenseDifficulty) hold lazies. The other slots stay
        // null because their serializers are fixed objects, so only those two indexes may be
        // dereferenced. PUBLICATION mode lets concurrent first calls each run a provider, but they
        // all see a single stored value.
        SerializerProvider playModeProvider = new SerializerProvider(12);
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.PUBLICATION;
        lazySerializers = new Lazy[]{LazyKt.lazy(lazyThreadSafetyMode, playModeProvider), null, null, null, null, LazyKt.lazy(lazyThreadSafetyMode, new SerializerProvider(13)), null};
    }

    // Used by the serializer; each bit of mask marks the matching field as present
    public GameSetup(int mask, PlayMode playMode, PongConfig pong, BridgeConfig bridge, String mapId, String joinAddress, DefenseDifficulty defenseDifficulty, int version) {
        // Bit 0 stands for playMode, the one element added as non-optional, so input without it
        // ends in a missing-field error that carries the mask and the descriptor.
        if (1 != (mask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.playMode = playMode;
        // Bits 1 to 6 follow descriptor element order, and each clear bit takes the same default
        // as the one-argument constructor. For example, mask 1 yields a new PongConfig, a new
        // BridgeConfig, null map id and join address, NORMAL and version 1.
        if ((mask & 2) == 0) {
            this.pong = new PongConfig();
        } else {
            this.pong = pong;
        }
        if ((mask & 4) == 0) {
            this.bridge = new BridgeConfig();
        } else {
            this.bridge = bridge;
        }
        if ((mask & 8) == 0) {
            this.mapId = null;
        } else {
            this.mapId = mapId;
        }
        if ((mask & 16) == 0) {
            this.joinAddress = null;
        } else {
            this.joinAddress = joinAddress;
        }
        if ((mask & 32) == 0) {
            this.defenseDifficulty = DefenseDifficulty.NORMAL;
        } else {
            this.defenseDifficulty = defenseDifficulty;
        }
        if ((mask & 64) == 0) {
            this.version = 1;
        } else {
            this.version = version;
        }
    }

    /**
     * A set bit in mask means that argument was left out and the value from gameSetup is kept. For
     * example, mask 2|8 keeps pong and mapId and takes bridge, joinAddress and defenseDifficulty
     * as passed. Bit 1 and bit 64 are never checked, so playMode and version always come from
     * gameSetup.
     */
    public static GameSetup copy(GameSetup gameSetup, PongConfig pong, BridgeConfig bridge, String mapId, String joinAddress, DefenseDifficulty defenseDifficulty, int mask) {
        PlayMode playMode = gameSetup.playMode;
        if ((mask & 2) != 0) {
            pong = gameSetup.pong;
        }
        PongConfig newPong = pong;
        if ((mask & 4) != 0) {
            bridge = gameSetup.bridge;
        }
        BridgeConfig newBridge = bridge;
        if ((mask & 8) != 0) {
            mapId = gameSetup.mapId;
        }
        String newMapId = mapId;
        if ((mask & 16) != 0) {
            joinAddress = gameSetup.joinAddress;
        }
        String newJoinAddress = joinAddress;
        if ((mask & 32) != 0) {
            defenseDifficulty = gameSetup.defenseDifficulty;
        }
        DefenseDifficulty newDefenseDifficulty = defenseDifficulty;
        int version = gameSetup.version;
        // These getClass calls throw NullPointerException for a null source, play mode, pong,
        // bridge or difficulty before anything is built; map id and join address may be null.
        gameSetup.getClass();
        playMode.getClass();
        newPong.getClass();
        newBridge.getClass();
        newDefenseDifficulty.getClass();
        GameSetup result = new GameSetup(playMode, newPong, newBridge, newMapId, newJoinAddress, newDefenseDifficulty, version);
        return result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GameSetup)) {
            return false;
        }
        GameSetup gameSetup = (GameSetup) obj;

        // Enums are compared by identity, while the configs and strings use the null-aware
        // Intrinsics.areEqual.
        if (this.playMode != gameSetup.playMode) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pong, gameSetup.pong)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bridge, gameSetup.bridge)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mapId, gameSetup.mapId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.joinAddress, gameSetup.joinAddress)) {
            return false;
        }
        if (this.defenseDifficulty != gameSetup.defenseDifficulty) {
            return false;

        }
        return this.version == gameSetup.version;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31 in declaration order, using 0 for a null mapId or
        // joinAddress; playMode, pong, bridge and defenseDifficulty must be non-null here.
        int playModeHash = this.playMode.hashCode();
        int result = playModeHash * 31;
        int withPong = (this.pong.hashCode() + result) * 31;
        int withBridge = (this.bridge.hashCode() + withPong) * 31;
        String mapId = this.mapId;
        int mapIdHash = mapId == null ? 0 : mapId.hashCode();

        int withMapId = (withBridge + mapIdHash) * 31;
        String joinAddress = this.joinAddress;
        int joinAddressHash = joinAddress != null ? joinAddress.hashCode() : 0;

        // The last steps add joinAddress's hash and multiply by 31, add the difficulty's hash and
        // multiply by 31 again, and finally add version without multiplying.
        return Integer.hashCode(this.version) + ((this.defenseDifficulty.hashCode() + ((withMapId + joinAddressHash) * 31)) * 31);
    }

    @Override
    public final String toString() {
        PlayMode playMode = this.playMode;
        PongConfig pongConfig = this.pong;
        BridgeConfig bridgeConfig = this.bridge;
        String mapId = this.mapId;
        String joinAddress = this.joinAddress;
        DefenseDifficulty defenseDifficulty = this.defenseDifficulty;
        int version = this.version;
        StringBuilder sb = new StringBuilder("GameSetup(playMode=");
        sb.append(playMode);
        sb.append(", pong=");
        sb.append(pongConfig);
        sb.append(", bridge=");
        sb.append(bridgeConfig);
        sb.append(", mapId=");
        sb.append(mapId);
        sb.append(", joinAddress=");
        sb.append(joinAddress);
        sb.append(", defenseDifficulty=");
        sb.append(defenseDifficulty);
        sb.append(", version=");
        return StringUtils.appendTail(sb, version, ")");
    }

    /**
     * Only playMode is checked for null here; the other values are stored as given.
     */
    public GameSetup(PlayMode playMode, PongConfig pong, BridgeConfig bridge, String mapId, String joinAddress, DefenseDifficulty defenseDifficulty, int version) {
        playMode.getClass();
        this.playMode = playMode;
        this.pong = pong;
        this.bridge = bridge;
        this.mapId = mapId;
        this.joinAddress = joinAddress;
        this.defenseDifficulty = defenseDifficulty;
        this.version = version;
    }

    /**
     * Starts every optional field at its serialization default, so serialize writes only the play
     * mode unless the encoder asks for defaults.
     */
    public GameSetup(PlayMode playMode) {
        this(playMode, new PongConfig(), new BridgeConfig(), null, null, DefenseDifficulty.NORMAL, 1);
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;

        public static final $serializer INSTANCE = new $serializer();

        private static final SerialDescriptor descriptor;

        static {
            // Seven elements in field order, with only playMode marked non-optional, so decoders
            // accept input that omits any of the other six. Each element's index is the bit
            // position used in the deserialize mask.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.torledex.app.game.GameSetup", INSTANCE, 7);

            pluginDescriptor.addElement("playMode", false);
            pluginDescriptor.addElement("pong", true);
            pluginDescriptor.addElement("bridge", true);
            pluginDescriptor.addElement("mapId", true);
            pluginDescriptor.addElement("joinAddress", true);
            pluginDescriptor.addElement("defenseDifficulty", true);
            pluginDescriptor.addElement("version", true);
            descriptor = pluginDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] serializers = GameSetup.lazySerializers;
            KSerializer[] result = new KSerializer[7];
            result[0] = (KSerializer) serializers[0].getValue();
            result[1] = PongConfig.$serializer.INSTANCE;
            result[2] = BridgeConfig.$serializer.INSTANCE;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            result[3] = BuiltinSerializersKt.getNullable(stringSerializer);
            result[4] = BuiltinSerializersKt.getNullable(stringSerializer);
            result[5] = (KSerializer) serializers[5].getValue();
            result[6] = IntSerializer.INSTANCE;
            return result;
        }

        @Override
        public final GameSetup deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);

            Lazy[] serializers = GameSetup.lazySerializers;
            boolean reading = true;
            // Bit i is set once element i has been read. version starts at 0 but only counts when
            // bit 64 is set.
            int mask = 0;
            int version = 0;
            PlayMode playMode = null;
            PongConfig pongConfig = null;
            BridgeConfig bridgeConfig = null;
            String mapId = null;
            String joinAddress = null;
            DefenseDifficulty defenseDifficulty = null;

            // Reads element indexes until -1 marks the end of the structure. Elements may arrive
            // in any order, and a repeated element is decoded again with the earlier value passed
            // in as the old value.
            while (reading) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        continue;
                    case 0:
                        playMode = (PlayMode) compositeDecoder.decodeSerializableElement(serialDescriptor, 0, (KSerializer) serializers[0].getValue(), playMode);
                        mask |= 1;
                        continue;
                    case 1:
                        pongConfig = (PongConfig) compositeDecoder.decodeSerializableElement(serialDescriptor, 1, PongConfig.$serializer.INSTANCE, pongConfig);
                        mask |= 2;
                        continue;
                    case 2:
                        bridgeConfig = (BridgeConfig) compositeDecoder.decodeSerializableElement(serialDescriptor, 2, BridgeConfig.$serializer.INSTANCE, bridgeConfig);
                        mask |= 4;
                        continue;
                    case 3:
                        mapId = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, mapId);
                        mask |= 8;
                        continue;
                    case 4:
                        joinAddress = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, joinAddress);
                        mask |= 16;
                        continue;
                    case 5:
                        defenseDifficulty = (DefenseDifficulty) compositeDecoder.decodeSerializableElement(serialDescriptor, 5, (KSerializer) serializers[5].getValue(), defenseDifficulty);
                        mask |= 32;
                        continue;
                    case 6:
                        version = compositeDecoder.decodeIntElement(serialDescriptor, 6);
                        mask |= 64;
                        continue;
                    default:
                        // Any index outside 0 to 6 does not belong to this descriptor and is
                        // reported as an unknown field.
                        Checks.throwUnknownField(index);
                        return null;
                }
            }

            // endStructure runs after the -1 marker and before construction, so a missing playMode
            // is detected only once the whole structure has been consumed.
            compositeDecoder.endStructure(serialDescriptor);

            return new GameSetup(mask, playMode, pongConfig, bridgeConfig, mapId, joinAddress, defenseDifficulty, version);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, GameSetup gameSetup) {
            encoder.getClass();
            gameSetup.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);

            Lazy[] serializers = GameSetup.lazySerializers;
            // playMode is written unconditionally because decoding requires it.
            compositeEncoder.encodeSerializableElement(serialDescriptor, 0, (KSerializer) serializers[0].getValue(), gameSetup.playMode);
            // Each optional element is written when defaults are requested or when it differs from
            // the value the mask constructor would restore. For example, a version of 1 is skipped
            // and a version of 2 is written, so a round trip yields equal values.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(gameSetup.pong, new PongConfig())) {
                compositeEncoder.encodeSerializableElement(serialDescriptor, 1, PongConfig.$serializer.INSTANCE, gameSetup.pong);

            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || !Intrinsics.areEqual(gameSetup.bridge, new BridgeConfig())) {
                compositeEncoder.encodeSerializableElement(serialDescriptor, 2, BridgeConfig.$serializer.INSTANCE, gameSetup.bridge);
            }

            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || gameSetup.mapId != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, gameSetup.mapId);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || gameSetup.joinAddress != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, gameSetup.joinAddress);

            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 5) || gameSetup.defenseDifficulty != DefenseDifficulty.NORMAL) {
                compositeEncoder.encodeSerializableElement(serialDescriptor, 5, (KSerializer) serializers[5].getValue(), gameSetup.defenseDifficulty);

            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 6) || gameSetup.version != 1) {
                compositeEncoder.encodeIntElement(serialDescriptor, 6, gameSetup.version);
            }
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // GameSetup has no type parameters, so there are no parameter serializers.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            // Untyped entry point from the serializer interface; an argument that is not a
            // GameSetup fails the cast.
            serialize(encoder, (GameSetup) obj);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
