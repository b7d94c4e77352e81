/*
 * Hello is an immutable network message that carries a protocol number, a player name, two long
 * color values and a paddle style string. Its nested $serializer moves it in and out of
 * kotlinx.serialization structures under the serial name hello. Encoding writes the five elements
 * in index order. Decoding reads them in whatever order the decoder reports, ORs one bit per
 * element into a mask, and passes that mask to the checking constructor, which throws if any of
 * the five was absent. Companion.serializer() hands out the single shared $serializer instance.
 */
package com.torledex.bridge.net;

import unnamed.Checks;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.IntSerializer;
import unnamed.NetMessage;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;

public final class Hello implements NetMessage {
    public static final Companion Companion = new Companion();
    /**
     * Written and read under the key protocol, not protocolVersion; toString uses the same shorter
     * name.
     */
    public final int protocolVersion;
    public final String playerName;
    public final long primaryColor;
    public final long accentColor;
    public final String paddleStyle;

    // Used by the serializer; each bit of seen marks a decoded field
    public Hello(int seen, int protocolVersion, String playerName, long primaryColor, long accentColor, String paddleStyle) {
        // 0x1f is 31, bits 0 to 4, one bit per element in descriptor order. Example: input without
        // paddleStyle decodes to seen 1|2|4|8 = 15, and 15 & 31 = 15, which is not 31, so the
        // missing-field exception is raised and the library uses the descriptor to report which
        // element was absent.
        if (31 != (seen & 0x1f)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 31, $serializer.INSTANCE.getDescriptor());
            // Keeps the constructor from going on to assign fields if the call above ever
            // returned.
            throw null;
        }
        this.protocolVersion = protocolVersion;
        this.playerName = playerName;
        this.primaryColor = primaryColor;
        this.accentColor = accentColor;
        this.paddleStyle = paddleStyle;
    }

    /**
     * Constructor for building outgoing messages; it checks nothing, so keeping both strings
     * non-null is up to the caller, and hashCode relies on that.
     */
    public Hello(int protocolVersion, String playerName, long primaryColor, long accentColor, String paddleStyle) {
        this.protocolVersion = protocolVersion;
        this.playerName = playerName;
        this.primaryColor = primaryColor;
        this.accentColor = accentColor;
        this.paddleStyle = paddleStyle;
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return Hello.$serializer.INSTANCE;
        }
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        /**
         * The one instance; the private constructor below keeps it single, and both
         * Companion.serializer() and NetMessage's sealed serializer hand out this object.
         */
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            INSTANCE = new Hello.$serializer();
            // The 5 must equal the number of addElement calls; an element's index is its order of
            // addition, which childSerializers, the switch in deserialize and the encode calls in
            // serialize all depend on.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("hello", INSTANCE, 5);
            // false marks the element as required; every element here is required, which is why
            // the constructor demands all five bits.
            pluginDescriptor.addElement("protocol", false);
            pluginDescriptor.addElement("playerName", false);
            pluginDescriptor.addElement("primaryColor", false);
            pluginDescriptor.addElement("accentColor", false);
            pluginDescriptor.addElement("paddleStyle", false);
            descriptor = pluginDescriptor;
        }

        private $serializer() {}

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Positions must line up with descriptor indices: int, string, long, long, string.
            KSerializer[] serialArray = new KSerializer[5];
            serialArray[0] = IntSerializer.INSTANCE;
            serialArray[1] = StringSerializer.INSTANCE;
            serialArray[2] = LongSerializer.INSTANCE;
            serialArray[3] = LongSerializer.INSTANCE;
            serialArray[4] = StringSerializer.INSTANCE;
            return serialArray;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final Hello deserialize(Decoder decoder) {
            // getClass() serves only to throw NullPointerException at once on a null decoder.
            decoder.getClass();
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(serialDesc);
            // i collects one bit per element read: index 0 sets 1, index 1 sets 2, and so on up to
            // index 4, which sets 16.
            int i = 0;
            int protocol = 0;
            String paddleStyle = null;
            String playerName = null;
            long primaryColor = 0;
            long accentColor = 0;
            boolean decoding = true;
            while (decoding) {
                // Elements may arrive in any order, and -1 is the library's signal that the
                // structure has no more elements; a repeated element overwrites the earlier value
                // and sets the same bit again.
                int index = composite.decodeElementIndex(serialDesc);
                switch (index) {
                    case -1: {
                        decoding = false;
                        break;
                    }
                    case 0: {
                        protocol = composite.decodeIntElement(serialDesc, 0);
                        i |= 1;
                        break;
                    }
                    case 1: {
                        playerName = composite.decodeStringElement(serialDesc, 1);
                        i |= 2;
                        break;
                    }
                    case 2: {
                        primaryColor = composite.decodeLongElement(serialDesc, 2);
                        i |= 4;
                        break;
                    }
                    case 3: {
                        accentColor = composite.decodeLongElement(serialDesc, 3);
                        i |= 8;
                        break;
                    }
                    case 4: {
                        paddleStyle = composite.decodeStringElement(serialDesc, 4);
                        i |= 16;
                        break;
                    }
                    default: {
                        // Any index outside 0 to 4 goes to Checks.throwUnknownField, and no Hello
                        // is built.
                        Checks.throwUnknownField(index);
                        return null;
                    }
                }
            }
            composite.endStructure(serialDesc);
            // The mask check happens in the constructor, after the structure has been closed.
            return new Hello(i, protocol, playerName, primaryColor, accentColor, paddleStyle);
        }

        public final void serialize(Encoder encoder, Hello hello) {
            // Both getClass() calls reject a null encoder or message with NullPointerException
            // before anything is written.
            encoder.getClass();
            hello.getClass();
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(serialDesc);
            // Elements are always written in index order 0 to 4, each under the key from the
            // descriptor.
            composite.encodeIntElement(serialDesc, 0, hello.protocolVersion);
            composite.encodeStringElement(serialDesc, 1, hello.playerName);
            composite.encodeLongElement(serialDesc, 2, hello.primaryColor);
            composite.encodeLongElement(serialDesc, 3, hello.accentColor);
            composite.encodeStringElement(serialDesc, 4, hello.paddleStyle);
            composite.endStructure(serialDesc);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            // Bridge for the untyped interface method; a non-Hello argument fails the cast with
            // ClassCastException.
            serialize(encoder, (Hello) o);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Hello)) return false;
        Hello that = (Hello) other;
        // Fields are compared in declaration order, and colors are compared as exact long values.
        if (!(this.protocolVersion == that.protocolVersion)) return false;
        if (!Intrinsics.areEqual(this.playerName, that.playerName)) return false;
        if (!(this.primaryColor == that.primaryColor)) return false;
        if (!(this.accentColor == that.accentColor)) return false;
        if (!Intrinsics.areEqual(this.paddleStyle, that.paddleStyle)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier combination over the same five fields that equals checks,
        // so equal messages hash alike; both strings are dereferenced directly.
        int result = Integer.hashCode(this.protocolVersion);
        result = result * 31 + this.playerName.hashCode();
        result = result * 31 + Long.hashCode(this.primaryColor);
        result = result * 31 + Long.hashCode(this.accentColor);
        result = result * 31 + this.paddleStyle.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "Hello(" + "protocol=" + this.protocolVersion + ", " + "playerName=" + this.playerName + ", " + "primaryColor=" + this.primaryColor + ", " + "accentColor=" + this.accentColor + ", " + "paddleStyle=" + this.paddleStyle + ")";
    }
}
