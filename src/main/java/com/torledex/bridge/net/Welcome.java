/*
 * Holds the host's session parameters as eight immutable fields and serializes them as the
 * structure "welcome". The elements sit at indices 0 to 7 in declaration order. Each field has a
 * fixed index and bit: protocolVersion is index 0 and bit 1, and so on up to hostPaddleStyle at
 * index 7 and bit 128. deserialize collects the bits, and the masked constructor requires all
 * eight, giving mask 255. mapName is the only nullable element; it is written and read through a
 * nullable string serializer, and hashCode guards it against null. The other string fields go
 * through the plain string element calls.
 */
package com.torledex.bridge.net;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import unnamed.NetMessage;

/**
 * The host's answer to Hello: host name, mode, map, points to win and host colours.
 */
public final class Welcome implements NetMessage {
    public static final Companion Companion = new Companion();
    /**
     * Sent on the wire under the key "protocol", not "protocolVersion".
     */
    public final int protocolVersion;
    public final String hostName;
    public final String mode;
    /**
     * May be null; it is encoded through getNullable(StringSerializer) at index 3.
     */
    public final String mapName;
    public final int pointsToWin;
    /**
     * Colours are carried as long values and compared and hashed numerically.
     */
    public final long hostPrimaryColor;
    public final long hostAccentColor;
    public final String hostPaddleStyle;

    public Welcome(int protocolVersion, String hostName, String mode, String mapName, int pointsToWin, long hostPrimaryColor, long hostAccentColor, String hostPaddleStyle) {
        this.protocolVersion = protocolVersion;
        this.hostName = hostName;
        this.mode = mode;
        this.mapName = mapName;
        this.pointsToWin = pointsToWin;
        this.hostPrimaryColor = hostPrimaryColor;
        this.hostAccentColor = hostAccentColor;
        this.hostPaddleStyle = hostPaddleStyle;
    }

    // Used by the serializer; each bit of seen marks a decoded field.
    public Welcome(int seen, int protocolVersion, String hostName, String mode, String mapName, int pointsToWin, long hostPrimaryColor, long hostAccentColor, String hostPaddleStyle) {
        // Each of the eight elements sets one bit, 1 through 128, and together they sum to 255.
        // For example, if mapName is left out entirely, seen is 255 − 8 = 247, 247 & 255 ≠ 255,
        // and this throws. An explicit null mapName still sets bit 8 and passes.
        if (255 != (seen & 255)) {
            // The helper throws, listing the element names whose bits are clear in seen.
            PluginExceptionsKt.throwMissingFieldException(seen, 255, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.protocolVersion = protocolVersion;
        this.hostName = hostName;
        this.mode = mode;
        this.mapName = mapName;
        this.pointsToWin = pointsToWin;
        this.hostPrimaryColor = hostPrimaryColor;
        this.hostAccentColor = hostAccentColor;
        this.hostPaddleStyle = hostPaddleStyle;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Welcome)) return false;
        Welcome that = (Welcome) other;
        if (this.protocolVersion != that.protocolVersion) return false;
        // Every reference field is compared with areEqual, which also handles a null mapName.
        if (!Intrinsics.areEqual(this.hostName, that.hostName)) return false;
        if (!Intrinsics.areEqual(this.mode, that.mode)) return false;
        if (!Intrinsics.areEqual(this.mapName, that.mapName)) return false;
        if (this.pointsToWin != that.pointsToWin) return false;
        if (this.hostPrimaryColor != that.hostPrimaryColor) return false;
        if (this.hostAccentColor != that.hostAccentColor) return false;
        if (!Intrinsics.areEqual(this.hostPaddleStyle, that.hostPaddleStyle)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.protocolVersion);
        result = result * 31 + this.hostName.hashCode();
        result = result * 31 + this.mode.hashCode();
        // mapName gets a null guard, so a Welcome with no map hashes as 0 in this position. Each
        // step multiplies the running result by 31 before adding the next field's hash.
        result = result * 31 + (this.mapName == null ? 0 : this.mapName.hashCode());
        result = result * 31 + Integer.hashCode(this.pointsToWin);
        result = result * 31 + Long.hashCode(this.hostPrimaryColor);
        result = result * 31 + Long.hashCode(this.hostAccentColor);
        result = result * 31 + this.hostPaddleStyle.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "Welcome(protocolVersion=" + this.protocolVersion + ", hostName=" + this.hostName + ", mode=" + this.mode + ", mapName=" + this.mapName + ", pointsToWin=" + this.pointsToWin + ", hostPrimaryColor=" + this.hostPrimaryColor + ", hostAccentColor=" + this.hostAccentColor + ", hostPaddleStyle=" + this.hostPaddleStyle + ")";
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            INSTANCE = new $serializer();
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("welcome", INSTANCE, 8);
            // The element order here defines the indices that deserialize, serialize and
            // childSerializers must follow.
            pluginDescriptor.addElement("protocol", false);
            pluginDescriptor.addElement("hostName", false);
            pluginDescriptor.addElement("mode", false);
            // Registered as required even though its value may be null, so the key has to be
            // present on the wire.
            pluginDescriptor.addElement("mapName", false);
            pluginDescriptor.addElement("pointsToWin", false);
            pluginDescriptor.addElement("hostPrimaryColor", false);
            pluginDescriptor.addElement("hostAccentColor", false);
            pluginDescriptor.addElement("hostPaddleStyle", false);
            descriptor = pluginDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // One serializer per index, 0 to 7; slot 3 is the nullable wrapper, and the rest are
            // plain int, string and long serializers.
            return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), IntSerializer.INSTANCE, LongSerializer.INSTANCE, LongSerializer.INSTANCE, StringSerializer.INSTANCE};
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
        public final Welcome deserialize(Decoder decoder) {
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            int seen = 0;
            // These defaults are placeholders only; any element left unread keeps its bit clear
            // and makes the constructor throw.
            int protocolVersion = 0;
            String hostName = null;
            String mode = null;
            String mapName = null;
            int pointsToWin = 0;
            long hostPrimaryColor = 0L;
            long hostAccentColor = 0L;
            String hostPaddleStyle = null;
            boolean reading = true;
            while (reading) {
                // -1 ends the structure; indices 0–7 map to fields, and anything else throws
                // UnknownFieldException.
                int index = input.decodeElementIndex(desc);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        protocolVersion = input.decodeIntElement(desc, 0);
                        seen |= 1;
                        break;
                    case 1:
                        hostName = input.decodeStringElement(desc, 1);
                        seen |= 2;
                        break;
                    case 2:
                        mode = input.decodeStringElement(desc, 2);
                        seen |= 4;
                        break;
                    case 3:
                        // Nullable read: an explicit null yields null and still counts as present
                        // via bit 8. The old value is passed along for duplicate keys.
                        mapName = (String) input.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, mapName);
                        seen |= 8;
                        break;
                    case 4:
                        pointsToWin = input.decodeIntElement(desc, 4);
                        seen |= 16;
                        break;
                    case 5:
                        hostPrimaryColor = input.decodeLongElement(desc, 5);
                        seen |= 32;
                        break;
                    case 6:
                        hostAccentColor = input.decodeLongElement(desc, 6);
                        seen |= 64;
                        break;
                    case 7:
                        hostPaddleStyle = input.decodeStringElement(desc, 7);
                        seen |= 128;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(desc);
            // The mask decides validity; the placeholder values are used only when the constructor
            // accepts the mask.
            return new Welcome(seen, protocolVersion, hostName, mode, mapName, pointsToWin, hostPrimaryColor, hostAccentColor, hostPaddleStyle);
        }

        public final void serialize(Encoder encoder, Welcome value) {
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            output.encodeIntElement(desc, 0, value.protocolVersion);
            output.encodeStringElement(desc, 1, value.hostName);
            output.encodeStringElement(desc, 2, value.mode);
            // Writes mapName with the nullable serializer, so null is encoded as the format's null
            // rather than being skipped.
            output.encodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, value.mapName);
            output.encodeIntElement(desc, 4, value.pointsToWin);
            output.encodeLongElement(desc, 5, value.hostPrimaryColor);
            output.encodeLongElement(desc, 6, value.hostAccentColor);
            // The last element, at index 7; writes follow index order before the structure is
            // closed.
            output.encodeStringElement(desc, 7, value.hostPaddleStyle);
            output.endStructure(desc);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Untyped bridge; non-Welcome values fail the cast.
            serialize(encoder, (Welcome) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            // Returns the singleton serializer; it has no mutable state, so sharing it is
            // harmless.
            return $serializer.INSTANCE;
        }
    }
}
