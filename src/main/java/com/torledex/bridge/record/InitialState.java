/*
 * Describes where a replay starts: a schema version, a fresh-reset flag and a snapshots list, with
 * kotlinx.serialization support through the nested $serializer. The snapshots serializer is
 * created lazily in the shared $childSerializers array and reused by childSerializers, deserialize
 * and serialize. schemaVersion and freshReset are optional elements with defaults 1 and false.
 * Encoding leaves them out when they hold those defaults (unless the format asks for defaults),
 * and decoding restores them when absent, so such records round-trip to equal values. snapshots is
 * the only required element.
 */
package com.torledex.bridge.record;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import unnamed.SerializerProvider;

/**
 * initial-state.json: the snapshots a replay starts from, or a fresh reset.
 */
public final class InitialState {
    public static final Companion Companion = new Companion();
    /**
     * Indexed like the descriptor's elements. The null entries (schemaVersion, freshReset) use
     * fixed serializers instead. In PUBLICATION mode, concurrent first reads may each build a
     * serializer, but the first one stored is kept for all later reads.
     */
    public static final Lazy[] $childSerializers = new Lazy[]{null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(19))};
    public final int schemaVersion;
    public final boolean freshReset;
    public final List snapshots;

    /**
     * Always gives schemaVersion 1 and freshReset false. A record with other values needs the
     * four-argument constructor, which decoding uses.
     */
    public InitialState(List snapshots) {
        this.schemaVersion = 1;
        this.freshReset = false;
        this.snapshots = snapshots;
    }

    // Used by the serializer; each bit of seen marks a decoded field.
    public InitialState(int seen, int schemaVersion, boolean freshReset, List snapshots) {
        // Only bit 4 (snapshots) is required. seen = 4 passes, while seen = 3 fails because 3 & 4
        // = 0.
        if (4 != (seen & 4)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 4, $serializer.INSTANCE.getDescriptor());
            // The helper throws, so this line is never reached.
            throw null;
        }
        // An absent element takes its default and ignores the zero placeholder from the decoder.
        // For example, seen = 4 gives schemaVersion 1 and freshReset false, while seen = 7 keeps
        // the decoded values.
        this.schemaVersion = (seen & 1) == 0 ? 1 : schemaVersion;
        this.freshReset = (seen & 2) == 0 ? false : freshReset;
        this.snapshots = snapshots;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof InitialState)) return false;
        InitialState that = (InitialState) other;
        if (this.schemaVersion != that.schemaVersion) return false;
        if (this.freshReset != that.freshReset) return false;
        if (!Intrinsics.areEqual(this.snapshots, that.snapshots)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Combined in declaration order with multiplier 31.
        int result = Integer.hashCode(this.schemaVersion);
        result = result * 31 + Boolean.hashCode(this.freshReset);
        result = result * 31 + this.snapshots.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "InitialState(schemaVersion=" + this.schemaVersion + ", freshReset=" + this.freshReset + ", snapshots=" + this.snapshots + ")";
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            INSTANCE = new $serializer();
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.torledex.bridge.record.InitialState", INSTANCE, 3);
            // true marks the element optional: decoding accepts its absence, and the constructor
            // fills in the default.
            pluginDescriptor.addElement("schemaVersion", true);
            pluginDescriptor.addElement("freshReset", true);
            pluginDescriptor.addElement("snapshots", false);
            descriptor = pluginDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // getValue() builds the snapshots serializer on first use and returns that same one
            // afterwards.
            return new KSerializer[]{IntSerializer.INSTANCE, BooleanSerializer.INSTANCE, (KSerializer) $childSerializers[2].getValue()};
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final InitialState deserialize(Decoder decoder) {
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            int seen = 0;
            // Placeholder only; the constructor replaces it with 1 if bit 1 never gets set.
            int schemaVersion = 0;
            boolean freshReset = false;
            List snapshots = null;
            boolean reading = true;
            while (reading) {
                // Runs until -1 is returned. Elements may arrive in any order, and each one sets
                // bit 1 << index.
                int index = input.decodeElementIndex(desc);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        schemaVersion = input.decodeIntElement(desc, 0);
                        seen |= 1;
                        break;
                    case 1:
                        freshReset = input.decodeBooleanElement(desc, 1);
                        seen |= 2;
                        break;
                    case 2:
                        // The current local value is passed as the previous value; on a first
                        // occurrence it is null.
                        snapshots = (List) input.decodeSerializableElement(desc, 2, (KSerializer) $childSerializers[2].getValue(), snapshots);
                        seen |= 4;
                        break;
                    default:
                        // Indexes other than 0..2 fail instead of being skipped.
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(desc);
            // Defaults and the required-field check are applied in the constructor, after the
            // whole structure has been read.
            return new InitialState(seen, schemaVersion, freshReset, snapshots);
        }

        public final void serialize(Encoder encoder, InitialState value) {
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            // Written when the format asks for defaults or the value differs from 1. With a format
            // that leaves defaults out and schemaVersion 1, the element is skipped, and decoding
            // later restores 1.
            if (output.shouldEncodeElementDefault(desc, 0) || value.schemaVersion != 1) {
                output.encodeIntElement(desc, 0, value.schemaVersion);
            }
            // Same rule for freshReset: false is omitted unless the format asks for defaults.
            if (output.shouldEncodeElementDefault(desc, 1) || value.freshReset != false) {
                output.encodeBooleanElement(desc, 1, value.freshReset);
            }
            // snapshots has no default and is always written.
            output.encodeSerializableElement(desc, 2, (KSerializer) $childSerializers[2].getValue(), value.snapshots);
            output.endStructure(desc);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Untyped entry point; a value of another class fails the cast.
            serialize(encoder, (InitialState) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
