/*
 * Wraps a single ControlCommand enum value as a message and serializes it with
 * kotlinx.serialization under the structure name "control". The enum serializer is created lazily
 * in $childSerializers and shared by childSerializers, deserialize and serialize, so every path
 * uses the same instance. Decoding collects the one element into a bit mask, and the checking
 * constructor rejects input that lacks "command". Equality, hashing and toString use only command.
 */
package com.torledex.bridge.net;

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
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import unnamed.ControlCommand;
import unnamed.NetMessage;

/**
 * A game control command sent by the client.
 */
public final class Control implements NetMessage {
    public static final Companion Companion = new Companion();
    /**
     * The enum serializer is built from ControlCommand.values() under the listed serial name on
     * first access. PUBLICATION mode lets concurrent first callers each run the initializer, but
     * all of them then see the single value that was published.
     */
    public static final Lazy[] $childSerializers = new Lazy[]{LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> EnumsKt.createSimpleEnumSerializer("com.torledex.bridge.net.ControlCommand", ControlCommand.values()))};
    public final ControlCommand command;

    public Control(ControlCommand command) {
        this.command = command;
    }

    // Used by the serializer; each bit of seen marks a decoded field.
    public Control(int seen, ControlCommand command) {
        // Only bit 0 is required: seen = 1 passes, while seen = 0 (no "command" key) throws with
        // the descriptor's element names.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.command = command;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Control)) return false;
        Control that = (Control) other;
        // Enum constants are singletons, so this comparison amounts to a reference check on the
        // constant.
        if (!Intrinsics.areEqual(this.command, that.command)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.command.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "Control(command=" + this.command + ")";
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            INSTANCE = new $serializer();
            // Descriptor named "control" with one required element; the index of "command" is 0,
            // matching slot 0 of $childSerializers.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("control", INSTANCE, 1);
            pluginDescriptor.addElement("command", false);
            descriptor = pluginDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Returns the same lazily created enum serializer that deserialize and serialize use,
            // keeping the descriptor's element types consistent with real encoding.
            return new KSerializer[]{(KSerializer) $childSerializers[0].getValue()};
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
        public final Control deserialize(Decoder decoder) {
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            int seen = 0;
            ControlCommand command = null;
            boolean reading = true;
            while (reading) {
                // -1 ends the loop; 0 is the only valid element index, and any other value throws
                // UnknownFieldException.
                int index = input.decodeElementIndex(desc);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        // The previous value of command is passed as the old value, so a repeated
                        // key is decoded again with the earlier result available to the
                        // serializer; the bit is just set again.
                        command = (ControlCommand) input.decodeSerializableElement(desc, 0, (KSerializer) $childSerializers[0].getValue(), command);
                        seen |= 1;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(desc);
            // The constructor performs the missing-field check with the collected mask.
            return new Control(seen, command);
        }

        public final void serialize(Encoder encoder, Control value) {
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            // Encodes through the same lazy enum serializer, so the wire form of command is
            // whatever that serializer produces for the constant.
            output.encodeSerializableElement(desc, 0, (KSerializer) $childSerializers[0].getValue(), value.command);
            output.endStructure(desc);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Untyped bridge; anything but a Control fails the cast.
            serialize(encoder, (Control) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            // Hands out the shared singleton; there is no per-call state.
            return $serializer.INSTANCE;
        }
    }
}
