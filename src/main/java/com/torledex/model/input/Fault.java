/*
 * Describes a coordinator fault as a kind, a message and a count of dropped inputs. The
 * one-argument constructor fills kind and message with the input-queue-full literals. Its
 * $serializer maps the fault to a structure named fault, where kind and message are optional and
 * dropped is required. On reading, the constructor that checks the mask substitutes those literals
 * for any optional field that did not arrive. On writing, fields equal to the literals are left
 * out unless the encoder asks for defaults.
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
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import unnamed.InputPayload;

/**
 * A coordinator fault; inputs dropped because the input queue was full.
 */
public final class Fault implements InputPayload {
    public static final Companion Companion = new Companion();
    public final String kind;
    public final String message;
    public final long dropped;

    /**
     * Only dropped varies here. kind and message are fixed to the same literals the serializer
     * treats as defaults, so such a fault encodes with only dropped unless defaults are requested.
     */
    public Fault(long dropped) {
        this.kind = "INPUT_QUEUE_FULL";
        this.message = "input queue full";
        this.dropped = dropped;
    }

    // Used by the serializer; each bit of seen marks a decoded field.
    public Fault(int seen, String kind, String message, long dropped) {
        // Only bit 2, for dropped, is required. Example: input with just dropped gives seen 4,
        // which passes, and both optional fields take their defaults. Input with kind and message
        // but no dropped gives seen 3; 3 & 4 is 0, so construction throws.
        if (4 != (seen & 4)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 4, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // Whether a field is absent is decided by its bit, not its value, so a kind sent
        // explicitly is kept as decoded.
        this.kind = (seen & 1) == 0 ? "INPUT_QUEUE_FULL" : kind;
        this.message = (seen & 2) == 0 ? "input queue full" : message;
        this.dropped = dropped;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Fault)) return false;
        Fault that = (Fault) other;
        if (!Intrinsics.areEqual(this.kind, that.kind)) return false;
        if (!Intrinsics.areEqual(this.message, that.message)) return false;
        // dropped is a long compared by value; the two strings go through areEqual.
        if (this.dropped != that.dropped) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.kind.hashCode();
        result = result * 31 + this.message.hashCode();
        // Long.hashCode XORs the upper and lower 32 bits before the result joins the sum built
        // with the multiplier 31.
        result = result * 31 + Long.hashCode(this.dropped);
        return result;
    }

    @Override
    public final String toString() {
        return "Fault(kind=" + this.kind + ", message=" + this.message + ", dropped=" + this.dropped + ")";
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            INSTANCE = new $serializer();
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("fault", INSTANCE, 3);
            // The true flags make kind and message optional, which matches the defaults restored
            // in the constructor; dropped stays required.
            pluginDescriptor.addElement("kind", true);
            pluginDescriptor.addElement("message", true);
            pluginDescriptor.addElement("dropped", false);
            descriptor = pluginDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, LongSerializer.INSTANCE};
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
        public final Fault deserialize(Decoder decoder) {
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            int seen = 0;
            String kind = null;
            String message = null;
            // Zero is a placeholder; bit 2 of seen decides whether dropped really arrived.
            long dropped = 0L;
            boolean reading = true;
            while (reading) {
                int index = input.decodeElementIndex(desc);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        kind = input.decodeStringElement(desc, 0);
                        seen |= 1;
                        break;
                    case 1:
                        message = input.decodeStringElement(desc, 1);
                        seen |= 2;
                        break;
                    case 2:
                        dropped = input.decodeLongElement(desc, 2);
                        seen |= 4;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(desc);
            return new Fault(seen, kind, message, dropped);
        }

        public final void serialize(Encoder encoder, Fault value) {
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            // kind is skipped when it equals INPUT_QUEUE_FULL, unless shouldEncodeElementDefault
            // says the format wants defaults written. Either way a reader gets the same kind back,
            // through the default in the constructor.
            if (output.shouldEncodeElementDefault(desc, 0) || !Intrinsics.areEqual(value.kind, "INPUT_QUEUE_FULL")) {
                output.encodeStringElement(desc, 0, value.kind);
            }
            // Same rule for message: it is omitted only when it equals the default literal and the
            // format does not ask for defaults.
            if (output.shouldEncodeElementDefault(desc, 1) || !Intrinsics.areEqual(value.message, "input queue full")) {
                output.encodeStringElement(desc, 1, value.message);
            }
            // dropped has no default, so it is always written.
            output.encodeLongElement(desc, 2, value.dropped);
            output.endStructure(desc);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (Fault) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
