/*
 * An immutable record of one saved game, with value equality, hashing and text form over all
 * eleven fields, and a kotlinx serializer. The descriptor gives each field a fixed index from 0 to
 * 10. The first six fields are required, and the last five have defaults that the encoder leaves
 * out unless asked to write them. Decoding reads elements in any order and sets one bit per
 * element in a mask. The mask constructor then rejects input that lacks a required field and fills
 * in defaults for any optional field that is absent.
 */
package com.torledex.app.game;

import unnamed.Checks;
import unnamed.HashCodes;
import unnamed.LongHashes;
import unnamed.SeededRandom;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlin.LazyKt;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import com.torledex.model.config.BridgeConfig;
import com.torledex.model.config.PongConfig;
import com.torledex.model.game.GameFrameState;
import com.torledex.model.schema.SnapshotEnvelope;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.LongSerializer;
import com.torledex.app.game.PlayMode;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/** One saved game: its setup, configs, optional snapshot and preview, and save metadata. */
public final class SaveEntry {
    public static final Companion Companion = new Companion();
    /**
     * Indexed the same way as the descriptor elements. Only slot 1, for playMode, holds a value;
     * the other slots are null because their serializers are referenced directly.
     */
    public static final Lazy[] $childSerializers;
    public final String runId;
    public final PlayMode playMode;
    public final GameSetup setup;
    public final boolean finished;
    public final PongConfig pong;
    public final BridgeConfig bridge;
    public final SnapshotEnvelope snapshot;
    public final GameFrameState preview;
    public final String summary;
    public final long savedAtWallMs;
    public final int version;

    static {
        // Only the play mode needs a lazily created serializer.
        SeededRandom playModeSerializer = new SeededRandom(3);
        // PUBLICATION mode lets concurrent threads run the initializer, but every caller sees the
        // same published serializer.
        $childSerializers = new Lazy[]{null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, playModeSerializer), null, null, null, null, null, null, null, null, null};
    }

    public SaveEntry(String runId, PlayMode playMode, GameSetup setup, boolean finished, PongConfig pong, BridgeConfig bridge, SnapshotEnvelope snapshot, GameFrameState preview, String summary, long savedAtWallMs, int version) {
        this.runId = runId;
        this.playMode = playMode;
        this.setup = setup;
        this.finished = finished;
        this.pong = pong;
        this.bridge = bridge;
        this.snapshot = snapshot;
        this.preview = preview;
        this.summary = summary;
        this.savedAtWallMs = savedAtWallMs;
        this.version = version;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SaveEntry)) {
            return false;
        }
        SaveEntry saveEntry = (SaveEntry) obj;
        // playMode is compared by identity, which is valid for enum constants. The nullable
        // snapshot and preview go through Intrinsics.areEqual, which treats two nulls as equal.
        if (Intrinsics.areEqual(this.runId, saveEntry.runId) && this.playMode == saveEntry.playMode && Intrinsics.areEqual(this.setup, saveEntry.setup) && this.finished == saveEntry.finished && Intrinsics.areEqual(this.pong, saveEntry.pong) && Intrinsics.areEqual(this.bridge, saveEntry.bridge) && Intrinsics.areEqual(this.snapshot, saveEntry.snapshot) && Intrinsics.areEqual(this.preview, saveEntry.preview) && Intrinsics.areEqual(this.summary, saveEntry.summary) && this.savedAtWallMs == saveEntry.savedAtWallMs && this.version == saveEntry.version) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step adds one field's hash to the running value and multiplies by 31, so the order
        // of fields matters. It uses the same fields as equals, so entries that are equal hash the
        // same.
        int runIdHash = this.runId.hashCode() * 31;
        int playModeHash = (this.playMode.hashCode() + runIdHash) * 31;
        int finishedHash = HashCodes.mixBoolean((this.setup.hashCode() + playModeHash) * 31, 31, this.finished);
        int pongHash = (this.pong.hashCode() + finishedHash) * 31;
        int bridgeHash = (this.bridge.hashCode() + pongHash) * 31;
        SnapshotEnvelope snapshotEnvelope = this.snapshot;
        // A null snapshot, and at the next step a null preview, adds 0 instead of calling
        // hashCode.
        int snapshotHash = (bridgeHash + (snapshotEnvelope == null ? 0 : snapshotEnvelope.hashCode())) * 31;
        GameFrameState gameFrameState = this.preview;
        int previewHash = (snapshotHash + (gameFrameState != null ? gameFrameState.hashCode() : 0)) * 31;
        int summaryHash = HashCodes.mixString(this.summary, previewHash, 31);
        int savedAtHash = LongHashes.mix(this.savedAtWallMs, summaryHash, 31);
        return Integer.hashCode(this.version) + savedAtHash;
    }

    @Override
    public final String toString() {
        return "SaveEntry(runId=" + this.runId + ", playMode=" + this.playMode + ", setup=" + this.setup + ", finished=" + this.finished + ", pong=" + this.pong + ", bridge=" + this.bridge + ", snapshot=" + this.snapshot + ", preview=" + this.preview + ", summary=" + this.summary + ", savedAtWallMs=" + this.savedAtWallMs + ", version=" + this.version + ")";
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // These names are the JSON keys, so renaming one changes the stored format. The flag
            // marks an element as optional: runId through bridge (0 to 5) must be present, and
            // snapshot through version (6 to 10) may be absent.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.torledex.app.game.SaveEntry", serializer, 11);
            serialDescriptor.addElement("runId", false);
            serialDescriptor.addElement("playMode", false);
            serialDescriptor.addElement("setup", false);
            serialDescriptor.addElement("finished", false);
            serialDescriptor.addElement("pong", false);
            serialDescriptor.addElement("bridge", false);
            serialDescriptor.addElement("snapshot", true);
            serialDescriptor.addElement("preview", true);
            serialDescriptor.addElement("summary", true);
            serialDescriptor.addElement("savedAtWallMs", true);
            serialDescriptor.addElement("version", true);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] childSerializers = SaveEntry.$childSerializers;
            Object[] serializers = new KSerializer[11];
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            serializers[0] = stringSerializer;
            serializers[1] = childSerializers[1].getValue();
            serializers[2] = GameSetup.$serializer.INSTANCE;
            serializers[3] = BooleanSerializer.INSTANCE;
            serializers[4] = PongConfig.$serializer.INSTANCE;
            serializers[5] = BridgeConfig.$serializer.INSTANCE;
            serializers[6] = BuiltinSerializersKt.getNullable(SnapshotEnvelope.$serializer.INSTANCE);
            serializers[7] = BuiltinSerializersKt.getNullable(GameFrameState.$serializer.INSTANCE);
            serializers[8] = stringSerializer;
            serializers[9] = LongSerializer.INSTANCE;
            serializers[10] = IntSerializer.INSTANCE;
            return (KSerializer[]) serializers;
        }

        /**
         * Elements are written in index order. The six required ones are written unconditionally,
         * and each optional one is checked against its default.
         */
        public final void serialize(Encoder encoder, SaveEntry saveEntry) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            Lazy[] childSerializers = SaveEntry.$childSerializers;
            output.encodeStringElement(serialDescriptor, 0, saveEntry.runId);
            output.encodeSerializableElement(serialDescriptor, 1, (KSerializer) childSerializers[1].getValue(), saveEntry.playMode);
            output.encodeSerializableElement(serialDescriptor, 2, GameSetup.$serializer.INSTANCE, saveEntry.setup);
            output.encodeBooleanElement(serialDescriptor, 3, saveEntry.finished);
            output.encodeSerializableElement(serialDescriptor, 4, PongConfig.$serializer.INSTANCE, saveEntry.pong);
            output.encodeSerializableElement(serialDescriptor, 5, BridgeConfig.$serializer.INSTANCE, saveEntry.bridge);
            // An optional element is written only when the encoder is set to encode defaults or
            // the value differs from its default. With those defaults off, an entry with no
            // snapshot, no preview, summary "", savedAtWallMs 0 and version 1 produces only the
            // six required keys.
            if (output.shouldEncodeElementDefault(serialDescriptor, 6) || saveEntry.snapshot != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 6, SnapshotEnvelope.$serializer.INSTANCE, saveEntry.snapshot);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 7) || saveEntry.preview != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 7, GameFrameState.$serializer.INSTANCE, saveEntry.preview);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 8) || !Intrinsics.areEqual(saveEntry.summary, "")) {
                output.encodeStringElement(serialDescriptor, 8, saveEntry.summary);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 9) || saveEntry.savedAtWallMs != 0L) {
                output.encodeLongElement(serialDescriptor, 9, saveEntry.savedAtWallMs);
            }
            // The default version of 1 must match the fallback in the mask constructor. Otherwise
            // an omitted version would not read back as the value that was saved.
            if (output.shouldEncodeElementDefault(serialDescriptor, 10) || saveEntry.version != 1) {
                output.encodeIntElement(serialDescriptor, 10, saveEntry.version);
            }
            output.endStructure(serialDescriptor);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (SaveEntry) value);
        }

        @Override
        public final SaveEntry deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            // The loop takes element indices in whatever order the input gives them, and stops
            // when decodeElementIndex returns -1.
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            Lazy[] childSerializers = SaveEntry.$childSerializers;
            String runId = null;
            PlayMode playMode = null;
            GameSetup gameSetup = null;
            PongConfig pongConfig = null;
            BridgeConfig bridgeConfig = null;
            SnapshotEnvelope snapshotEnvelope = null;
            GameFrameState gameFrameState = null;
            String summary = null;
            long savedAtWallMs = 0L;
            // Bit i is set when element i is read, so runId sets 1, playMode sets 2 and version
            // sets 1024. An input carrying only the required fields leaves the mask at 63.
            int seenMask = 0;
            boolean finished = false;
            int version = 0;
            boolean reading = true;
            while (reading) {
                int index = input.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        continue;
                    case 0:
                        runId = input.decodeStringElement(serialDescriptor, 0);
                        seenMask |= 1;
                        continue;
                    case 1:
                        // The value decoded so far is passed as the previous value, so a key that
                        // appears twice is decoded with the earlier result available.
                        playMode = (PlayMode) input.decodeSerializableElement(serialDescriptor, 1, (KSerializer) childSerializers[1].getValue(), playMode);
                        seenMask |= 2;
                        continue;
                    case 2:
                        gameSetup = (GameSetup) input.decodeSerializableElement(serialDescriptor, 2, GameSetup.$serializer.INSTANCE, gameSetup);
                        seenMask |= 4;
                        continue;
                    case 3:
                        finished = input.decodeBooleanElement(serialDescriptor, 3);
                        seenMask |= 8;
                        continue;
                    case 4:
                        pongConfig = (PongConfig) input.decodeSerializableElement(serialDescriptor, 4, PongConfig.$serializer.INSTANCE, pongConfig);
                        seenMask |= 16;
                        continue;
                    case 5:
                        bridgeConfig = (BridgeConfig) input.decodeSerializableElement(serialDescriptor, 5, BridgeConfig.$serializer.INSTANCE, bridgeConfig);
                        seenMask |= 32;
                        continue;
                    case 6:
                        snapshotEnvelope = (SnapshotEnvelope) input.decodeNullableSerializableElement(serialDescriptor, 6, SnapshotEnvelope.$serializer.INSTANCE, snapshotEnvelope);
                        seenMask |= 64;
                        continue;
                    case 7:
                        gameFrameState = (GameFrameState) input.decodeNullableSerializableElement(serialDescriptor, 7, GameFrameState.$serializer.INSTANCE, gameFrameState);
                        seenMask |= 128;
                        continue;
                    case 8:
                        summary = input.decodeStringElement(serialDescriptor, 8);
                        seenMask |= 256;
                        continue;
                    case 9:
                        savedAtWallMs = input.decodeLongElement(serialDescriptor, 9);
                        seenMask |= 512;
                        continue;
                    case 10:
                        version = input.decodeIntElement(serialDescriptor, 10);
                        seenMask |= 1024;
                        continue;
                    default:
                        // An index outside 0 to 10 is handed to Checks.throwUnknownField.
                        Checks.throwUnknownField(index);
                        return null;
                }
            }
            input.endStructure(serialDescriptor);
            // The mask goes to the second constructor, which checks required fields and applies
            // defaults, instead of to the plain constructor.
            return new SaveEntry(seenMask, runId, playMode, gameSetup, finished, pongConfig, bridgeConfig, snapshotEnvelope, gameFrameState, summary, savedAtWallMs, version);
        }
    }

    /** Used by the generated serializer; the mask tells which fields were read. */
    public SaveEntry(int seenMask, String runId, PlayMode playMode, GameSetup setup, boolean finished, PongConfig pong, BridgeConfig bridge, SnapshotEnvelope snapshot, GameFrameState preview, String summary, long savedAtWallMs, int version) {
        // 63 covers bits 0 to 5, the six required fields. For example, a mask of 61 lacks bit 2
        // (setup): 61 & 63 = 61, which is not 63, so a missing-field exception is raised using the
        // descriptor.
        if (63 != (seenMask & 63)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 63, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.runId = runId;
        this.playMode = playMode;
        this.setup = setup;
        this.finished = finished;
        this.pong = pong;
        this.bridge = bridge;
        // Each absent optional field gets the same default that serialize omits (null, "", 0 or
        // 1), so an encode followed by a decode restores the original entry.
        if ((seenMask & 64) == 0) {
            this.snapshot = null;
        } else {
            this.snapshot = snapshot;
        }
        if ((seenMask & 128) == 0) {
            this.preview = null;
        } else {
            this.preview = preview;
        }
        if ((seenMask & 256) == 0) {
            this.summary = "";
        } else {
            this.summary = summary;
        }
        if ((seenMask & 512) == 0) {
            this.savedAtWallMs = 0L;
        } else {
            this.savedAtWallMs = savedAtWallMs;
        }
        if ((seenMask & 1024) == 0) {
            this.version = 1;
        } else {
            this.version = version;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Returns the single shared serializer, the one whose descriptor is built in the static
         * block.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
