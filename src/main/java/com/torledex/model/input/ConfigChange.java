/*
 * Carries one revision of a config scope: the scope kind, an integer revision and the config body
 * as a JSON string. The nested $serializer maps it to a structure named config with three required
 * elements in that order. kind goes through an enum serializer that is created lazily and shared
 * through $childSerializers; revision and json use the built-in int and string serializers.
 * Decoding gathers fields and a bit mask, then the constructor that checks the mask rejects any
 * payload missing one of the three.
 */
package com.torledex.model.input;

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
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import unnamed.ConfigKind;
import unnamed.InputPayload;

/**
 * A new revision of one config scope, carried as JSON.
 */
public final class ConfigChange implements InputPayload {
    public static final Companion Companion = new Companion();
    /**
     * Slot 0 holds the enum serializer for ConfigKind, built lazily. Slots 1 and 2 stay null
     * because their serializers are referenced directly. childSerializers, deserialize and
     * serialize all read slot 0, so they share one instance.
     */
    public static final Lazy[] $childSerializers = new Lazy[]{LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> EnumsKt.createSimpleEnumSerializer("com.torledex.model.input.ConfigKind", ConfigKind.values())), null, null};
    public final ConfigKind kind;
    public final int revision;
    public final String json;

    public ConfigChange(ConfigKind kind, int revision, String json) {
        this.kind = kind;
        this.revision = revision;
        this.json = json;
    }

    // Used by the serializer; each bit of seen marks a decoded field.
    public ConfigChange(int seen, ConfigKind kind, int revision, String json) {
        // Mask 7 covers bits 0, 1 and 2, for kind, revision and json. Example: kind and json
        // without revision gives seen 5; 5 & 7 is 5, not 7, so MissingFieldException is thrown
        // instead of silently taking revision 0.
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.kind = kind;
        this.revision = revision;
        this.json = json;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ConfigChange)) return false;
        ConfigChange that = (ConfigChange) other;
        if (!Intrinsics.areEqual(this.kind, that.kind)) return false;
        // revision is a primitive compared with !=, while the object fields go through areEqual.
        if (this.revision != that.revision) return false;
        if (!Intrinsics.areEqual(this.json, that.json)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.kind.hashCode();
        result = result * 31 + Integer.hashCode(this.revision);
        result = result * 31 + this.json.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "ConfigChange(kind=" + this.kind + ", revision=" + this.revision + ", json=" + this.json + ")";
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            INSTANCE = new $serializer();
            // In name-based formats such as JSON, the serial name and the element names kind,
            // revision and json appear in the encoded form, so renaming any of them changes what
            // is read and written.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("config", INSTANCE, 3);
            pluginDescriptor.addElement("kind", false);
            pluginDescriptor.addElement("revision", false);
            pluginDescriptor.addElement("json", false);
            descriptor = pluginDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{(KSerializer) $childSerializers[0].getValue(), IntSerializer.INSTANCE, StringSerializer.INSTANCE};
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
        public final ConfigChange deserialize(Decoder decoder) {
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            int seen = 0;
            ConfigKind kind = null;
            // Zero is only a placeholder; whether revision was really read is tracked by bit 1 of
            // seen, not by this value.
            int revision = 0;
            String json = null;
            boolean reading = true;
            while (reading) {
                int index = input.decodeElementIndex(desc);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        // The current kind is passed as the previous value. It is null unless kind
                        // already appeared earlier in the same structure.
                        kind = (ConfigKind) input.decodeSerializableElement(desc, 0, (KSerializer) $childSerializers[0].getValue(), kind);
                        seen |= 1;
                        break;
                    case 1:
                        revision = input.decodeIntElement(desc, 1);
                        seen |= 2;
                        break;
                    case 2:
                        json = input.decodeStringElement(desc, 2);
                        seen |= 4;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(desc);
            return new ConfigChange(seen, kind, revision, json);
        }

        public final void serialize(Encoder encoder, ConfigChange value) {
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            // Must use the same enum serializer as decoding, so that the value written here can be
            // read back into ConfigKind.
            output.encodeSerializableElement(desc, 0, (KSerializer) $childSerializers[0].getValue(), value.kind);
            output.encodeIntElement(desc, 1, value.revision);
            output.encodeStringElement(desc, 2, value.json);
            output.endStructure(desc);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (ConfigChange) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
