/*
 * Groups the controller, bridge, pong and recording sections into one value that can be validated
 * in a single call, compared, copied and serialized with kotlinx.serialization. The serializer
 * nests each section's own $serializer. deserialize marks which sections appeared in a bitmask,
 * and the mask constructor builds default instances for the rest. serialize leaves out any section
 * equal to a freshly built default. validate asks the sections for their errors in a fixed order
 * and tags every message with its section name.
 */
package com.torledex.model.config;

import unnamed.Checks;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.collections.CollectionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;


/**
 * Immutable aggregate of the config sections.
 */
public final class ConfigSet {
    /**
     * Static access point whose serializer() returns the shared $serializer.
     */
    public static final Companion Companion = new Companion();
    /**
     * Each section type supplies a no-argument default constructor, a validate method and a
     * $serializer, all of which are used below.
     */
    public final ControllerConfig controller;
    public final BridgeConfig bridge;
    public final PongConfig pong;
    public final RecordingConfig recording;

    /**
     * Used by the serializer: sections whose bit is unset in {@code seenMask}
     * take their default values.
     */
    public ConfigSet(
            int seenMask,
            ControllerConfig controller,
            BridgeConfig bridge,
            PongConfig pong,
            RecordingConfig recording) {
        // The bits follow descriptor indices: 1 is controller, 2 is bridge, 4 is pong and 8 is
        // recording. A missing section gets a new default instance in place of the decoded null.
        // For example, flags 5 keeps the decoded controller and pong and builds default bridge and
        // recording sections.
        this.controller = (seenMask & 1) == 0 ? new ControllerConfig() : controller;
        this.bridge = (seenMask & 2) == 0 ? new BridgeConfig() : bridge;
        this.pong = (seenMask & 4) == 0 ? new PongConfig() : pong;
        this.recording = (seenMask & 8) == 0 ? new RecordingConfig() : recording;
    }

    /**
     * Stores the four references as given, without copying or checking them.
     */
    public ConfigSet(
            ControllerConfig controller,
            BridgeConfig bridge,
            PongConfig pong,
            RecordingConfig recording) {
        this.controller = controller;
        this.bridge = bridge;
        this.pong = pong;
        this.recording = recording;
    }

    /**
     * Each call builds fresh default sections, so two default sets are equal but share no section
     * objects.
     */
    public ConfigSet() {
        this(new ControllerConfig(), new BridgeConfig(), new PongConfig(), new RecordingConfig());
    }

    /** Copies {@code self}; sections whose bit is set in {@code mask} are taken from {@code self}. */
    public static ConfigSet copy$default(
            ConfigSet self,
            ControllerConfig controller,
            BridgeConfig bridge,
            PongConfig pong,
            RecordingConfig recording,
            int mask) {
        // Mask 15 returns a set equal to self, and mask 0 uses only the arguments; in both cases
        // sections are shared by reference, not copied.
        if ((mask & 1) != 0) controller = self.controller;
        if ((mask & 2) != 0) bridge = self.bridge;
        if ((mask & 4) != 0) pong = self.pong;
        if ((mask & 8) != 0) recording = self.recording;
        return new ConfigSet(controller, bridge, pong, recording);
    }

    /**
     * Validate all sections. Returns a flat list of error strings
     * prefixed with the section name. Empty list means valid.
     */
    public List<String> validate() {
        // Output order is controller, bridge, pong, recording, and within a section it follows
        // that section's own list. For example, a bridge with paddleMaxSpeed 0 and positionGain 5
        // yields "bridge: paddleMaxSpeed must be positive" followed by "bridge: positionGain must
        // be in [0.25, 4]".
        var controllerErrors = this.controller.validate();
        // collectionSizeOrDefault presizes the list to the section's error count, and each element
        // is cast to String before the prefix is added.
        var ct = new ArrayList<String>(CollectionsKt.collectionSizeOrDefault(controllerErrors, 10));
        ListIterator controllerIt = controllerErrors.listIterator(0);
        while (controllerIt.hasNext()) {
            ct.add("controller: " + (String) controllerIt.next());
        }
        var bridgeErrors = this.bridge.validate();
        var bt = new ArrayList<String>(CollectionsKt.collectionSizeOrDefault(bridgeErrors, 10));
        ListIterator bridgeIt = bridgeErrors.listIterator(0);
        while (bridgeIt.hasNext()) {
            bt.add("bridge: " + (String) bridgeIt.next());
        }
        // plus returns a new list each time and leaves the per-section lists untouched.
        var cb = CollectionsKt.plus(ct, bt);
        var pongErrors = this.pong.validate();
        var pt = new ArrayList<String>(CollectionsKt.collectionSizeOrDefault(pongErrors, 10));
        ListIterator pongIt = pongErrors.listIterator(0);
        while (pongIt.hasNext()) {
            pt.add("pong: " + (String) pongIt.next());
        }
        var cbp = CollectionsKt.plus(cb, pt);
        var recordingErrors = this.recording.validate();
        var rt = new ArrayList<String>(CollectionsKt.collectionSizeOrDefault(recordingErrors, 10));
        ListIterator recordingIt = recordingErrors.listIterator(0);
        while (recordingIt.hasNext()) {
            rt.add("recording: " + (String) recordingIt.next());
        }
        var allErrors = CollectionsKt.plus(cbp, rt);
        return allErrors;
    }

    /**
     * Sections are compared through their own equals via Intrinsics.areEqual, which also treats
     * two nulls as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ConfigSet)) return false;
        var other = (ConfigSet)obj;
        if (!Intrinsics.areEqual(this.controller, other.controller)) return false;
        if (!Intrinsics.areEqual(this.bridge, other.bridge)) return false;
        if (!Intrinsics.areEqual(this.pong, other.pong)) return false;
        if (!Intrinsics.areEqual(this.recording, other.recording)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the four section hashes with multiplier 31 in the same order that equals compares
        // them, so equal sets hash alike.
        int result = controller.hashCode();
        result = 31 * result + bridge.hashCode();
        result = 31 * result + pong.hashCode();
        result = 31 * result + recording.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ConfigSet(controller=" + controller + ", bridge=" + bridge + ", pong=" + pong + ", recording=" + recording + ")";
    }

    public static final class Companion {
        public KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /** Serializer for the config object. */
    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        /**
         * Declared before the static block, so the descriptor can refer to an existing instance.
         */
        public static final $serializer INSTANCE = new $serializer();
        private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

        static {
            // Four optional elements whose order fixes the switch indices in deserialize, the flag
            // bits and childSerializers.
            var serialDesc = new PluginGeneratedSerialDescriptor("com.torledex.model.config.ConfigSet", $serializer.INSTANCE, 4);
            serialDesc.addElement("controller", true);
            serialDesc.addElement("bridge", true);
            serialDesc.addElement("pong", true);
            serialDesc.addElement("recording", true);
            descriptor = serialDesc;
        }

        private $serializer() {}

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public KSerializer[] childSerializers() {
            // Each section is handed to its own $serializer, so a nested section keeps its own
            // per-field defaults; for instance, a bridge that gives only mode still gets
            // paddleMaxSpeed 2.5.
            return new KSerializer[]{
                ControllerConfig.$serializer.INSTANCE,
                BridgeConfig.$serializer.INSTANCE,
                PongConfig.$serializer.INSTANCE,
                RecordingConfig.$serializer.INSTANCE,
            };
        }

        @Override
        public ConfigSet deserialize(Decoder decoder) {
            var desc = descriptor;
            var beginStructure = decoder.beginStructure(desc);
            // flags uses the mask constructor's bit layout, and each local stays null until its
            // section is read.
            int flags = 0;
            ControllerConfig local0 = null;
            BridgeConfig local1 = null;
            PongConfig local2 = null;
            RecordingConfig local3 = null;

            boolean decoding = true;
            while (decoding) {
                int decodeElementIndex = beginStructure.decodeElementIndex(desc);
                switch (decodeElementIndex) {
                    case -1 -> decoding = false;
                    case 0 -> {
                        // Passes the section read so far, if any, as the previous value for the
                        // decoder.
                        local0 = (ControllerConfig) beginStructure.decodeSerializableElement(desc, 0, ControllerConfig.$serializer.INSTANCE, local0);
                        flags |= 1;
                    }
                    case 1 -> {
                        local1 = (BridgeConfig) beginStructure.decodeSerializableElement(desc, 1, BridgeConfig.$serializer.INSTANCE, local1);
                        flags |= 2;
                    }
                    case 2 -> {
                        local2 = (PongConfig) beginStructure.decodeSerializableElement(desc, 2, PongConfig.$serializer.INSTANCE, local2);
                        flags |= 4;
                    }
                    case 3 -> {
                        local3 = (RecordingConfig) beginStructure.decodeSerializableElement(desc, 3, RecordingConfig.$serializer.INSTANCE, local3);
                        flags |= 8;
                    }
                    // An index other than -1 to 3 goes to Checks.throwUnknownField, and the method
                    // then returns null.
                    default -> {
                        Checks.throwUnknownField(decodeElementIndex);
                        return null;
                    }
                }
            }
            beginStructure.endStructure(desc);
            // Null locals for sections that never appeared are replaced by defaults through their
            // cleared flag bits.
            return new ConfigSet(flags, local0, local1, local2, local3);
        }

        public void serialize(Encoder encoder, ConfigSet value) {
            var desc = descriptor;
            var beginStructure = encoder.beginStructure(desc);
            // Builds a fresh default section for each comparison, so a section is written only if
            // it differs from that default or the format asks for defaults. An all-default set
            // therefore encodes as an empty structure.
            if (beginStructure.shouldEncodeElementDefault(desc, 0) || !Intrinsics.areEqual(value.controller, new ControllerConfig())) {
                beginStructure.encodeSerializableElement(desc, 0, ControllerConfig.$serializer.INSTANCE, value.controller);
            }
            if (beginStructure.shouldEncodeElementDefault(desc, 1) || !Intrinsics.areEqual(value.bridge, new BridgeConfig())) {
                beginStructure.encodeSerializableElement(desc, 1, BridgeConfig.$serializer.INSTANCE, value.bridge);
            }
            if (beginStructure.shouldEncodeElementDefault(desc, 2) || !Intrinsics.areEqual(value.pong, new PongConfig())) {
                beginStructure.encodeSerializableElement(desc, 2, PongConfig.$serializer.INSTANCE, value.pong);
            }
            if (beginStructure.shouldEncodeElementDefault(desc, 3) || !Intrinsics.areEqual(value.recording, new RecordingConfig())) {
                beginStructure.encodeSerializableElement(desc, 3, RecordingConfig.$serializer.INSTANCE, value.recording);
            }
            beginStructure.endStructure(desc);
        }

        @Override
        public kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Untyped entry for the serializer interface, which casts to ConfigSet and forwards.
         */
        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (ConfigSet) value);
        }
    }
}
