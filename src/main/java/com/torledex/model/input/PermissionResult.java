/*
 * PermissionResult records a permission string and whether it was granted, and it compares by both
 * fields. It implements InputPayload. Its nested $serializer reads and writes it under the serial
 * name "permissionResult". deserialize gathers both elements into locals with a bit mask, and the
 * checking constructor throws unless both were present. serialize always writes both fields.
 * Companion.serializer returns the single serializer instance.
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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import unnamed.InputPayload;

/**
 * The result of a runtime permission request.
 */
public final class PermissionResult implements InputPayload {
    public static final Companion Companion = new Companion();
    public final String permission;
    public final boolean granted;

    public PermissionResult(String permission, boolean granted) {
        this.permission = permission;
        this.granted = granted;
    }

    // Used by the serializer; each bit of seen marks a decoded field.
    public PermissionResult(int seen, String permission, boolean granted) {
        // Both bits are required, so an input lacking granted gives seen 1, 1 & 3 is 1, and it
        // throws MissingFieldException; the local's starting false never stands in for a missing
        // answer.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.permission = permission;
        this.granted = granted;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PermissionResult)) return false;
        PermissionResult that = (PermissionResult) other;
        if (!Intrinsics.areEqual(this.permission, that.permission)) return false;
        if (this.granted != that.granted) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.permission.hashCode();
        // Boolean.hashCode yields 1231 for true and 1237 for false, so two results for the same
        // permission hash differently by 6.
        result = result * 31 + Boolean.hashCode(this.granted);
        return result;
    }

    @Override
    public final String toString() {
        return "PermissionResult(permission=" + this.permission + ", granted=" + this.granted + ")";
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            INSTANCE = new $serializer();
            // The serial name and element names define the wire shape, and element order sets
            // indices 0 and 1 shared with childSerializers, deserialize and serialize; both flags
            // are false, so neither may be omitted.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("permissionResult", INSTANCE, 2);
            pluginDescriptor.addElement("permission", false);
            pluginDescriptor.addElement("granted", false);
            descriptor = pluginDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE, BooleanSerializer.INSTANCE};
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
        public final PermissionResult deserialize(Decoder decoder) {
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            int seen = 0;
            String permission = null;
            boolean granted = false;
            boolean reading = true;
            // Each case stores its value and sets its bit, a repeated element overwrites the
            // earlier value, -1 ends the loop and any other index throws UnknownFieldException.
            while (reading) {
                int index = input.decodeElementIndex(desc);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        permission = input.decodeStringElement(desc, 0);
                        seen |= 1;
                        break;
                    case 1:
                        granted = input.decodeBooleanElement(desc, 1);
                        seen |= 2;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(desc);
            return new PermissionResult(seen, permission, granted);
        }

        public final void serialize(Encoder encoder, PermissionResult value) {
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            // Neither field has a default, so both are written on every call whatever the format's
            // default setting is.
            output.encodeStringElement(desc, 0, value.permission);
            output.encodeBooleanElement(desc, 1, value.granted);
            output.endStructure(desc);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Untyped entry point; a value that is not a PermissionResult fails the cast with
            // ClassCastException.
            serialize(encoder, (PermissionResult) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            // Every call returns the same shared serializer instance.
            return $serializer.INSTANCE;
        }
    }
}
