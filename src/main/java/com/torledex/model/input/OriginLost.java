/*
 * OriginLost carries a required originId and a reason that defaults to "anchor lost", and it
 * compares by both. It implements InputPayload. Its nested $serializer maps it to and from formats
 * under the serial name "originLost". deserialize records decoded elements in a bit mask, and the
 * checking constructor requires originId and substitutes the default reason when none was read.
 * serialize writes the reason only when it differs from that default or the format asks for
 * defaults, so the default literal must stay the same in all three places.
 */
package com.torledex.model.input;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import unnamed.InputPayload;

/**
 * The tracking origin with this id was lost.
 */
public final class OriginLost implements InputPayload {
    public static final Companion Companion = new Companion();
    public final int originId;
    public final String reason;

    /**
     * The default reason here matches the literal used by the deserializing constructor and by
     * serialize; if only one changes, decoded objects stop equalling constructed ones.
     */
    public OriginLost(int originId) {
        this.originId = originId;
        this.reason = "anchor lost";
    }

    // Used by the serializer; each bit of seen marks a decoded field.
    public OriginLost(int seen, int originId, String reason) {
        // Only originId is required; e.g. seen 1 yields reason "anchor lost", while seen 2 gives 2
        // & 1 = 0 and throws MissingFieldException.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.originId = originId;
        this.reason = (seen & 2) == 0 ? "anchor lost" : reason;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OriginLost)) return false;
        OriginLost that = (OriginLost) other;
        if (this.originId != that.originId) return false;
        if (!Intrinsics.areEqual(this.reason, that.reason)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.originId);
        // reason is never null on either construction path through deserialize, since an absent
        // reason is replaced by the default before hashing.
        result = result * 31 + this.reason.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "OriginLost(originId=" + this.originId + ", reason=" + this.reason + ")";
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            INSTANCE = new $serializer();
            // Element order sets indices 0 and 1 used by childSerializers, deserialize and
            // serialize; reason's true flag lets inputs omit it.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("originLost", INSTANCE, 2);
            pluginDescriptor.addElement("originId", false);
            pluginDescriptor.addElement("reason", true);
            descriptor = pluginDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE};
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
        public final OriginLost deserialize(Decoder decoder) {
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            int seen = 0;
            int originId = 0;
            String reason = null;
            boolean reading = true;
            // Each case stores its value and sets its bit, with bit 2 for reason; -1 ends the loop
            // and any other index throws UnknownFieldException.
            while (reading) {
                int index = input.decodeElementIndex(desc);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        originId = input.decodeIntElement(desc, 0);
                        seen |= 1;
                        break;
                    case 1:
                        reason = input.decodeStringElement(desc, 1);
                        seen |= 2;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(desc);
            return new OriginLost(seen, originId, reason);
        }

        public final void serialize(Encoder encoder, OriginLost value) {
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            output.encodeIntElement(desc, 0, value.originId);
            // A reason equal to "anchor lost" is omitted unless the format writes defaults; any
            // other reason is always written.
            if (output.shouldEncodeElementDefault(desc, 1) || !Intrinsics.areEqual(value.reason, "anchor lost")) {
                output.encodeStringElement(desc, 1, value.reason);
            }
            output.endStructure(desc);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Untyped entry point; a value that is not an OriginLost fails the cast with
            // ClassCastException.
            serialize(encoder, (OriginLost) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            // Every call returns the same shared serializer instance.
            return $serializer.INSTANCE;
        }
    }
}
