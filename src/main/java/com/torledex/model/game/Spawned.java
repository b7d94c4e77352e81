/*
 * Holds a string what and an int id as an immutable value, with equality and hashing over both
 * fields and a kotlinx.serialization serializer under the serial name spawn. Deserialization reads
 * elements in whatever order the decoder yields them and records each one in a two-bit mask. The
 * mask-checking constructor rejects the result unless both bits are set. Serialization writes what
 * at index 0 and then id at index 1, matching the descriptor's element order.
 */
package com.torledex.model.game;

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

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.GameEventConstants;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class Spawned implements GameEventConstants {

    public static final Companion Companion = new Companion();
    public final String what;
    public final int id;

    // Used by deserialization; fails when a required field was not read.
    public Spawned(String what, int seenFields, int id) {
        // Mask 3 needs bit 0 (what) and bit 1 (id). For example, input with only id gives
        // seenFields 2, 2 & 3 is 2, not 3, so the missing-field exception is raised.
        if (3 != (seenFields & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.what = what;
        this.id = id;
    }

    public Spawned(String what, int id) {
        this.what = what;
        this.id = id;
    }

    public static final class Companion {
        public final KSerializer<Spawned> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public String toString() {
        return "Spawned(what=" + this.what + ", id=" + this.id + ")";
    }

    public int hashCode() {
        // Combines the fields as 31 * what.hashCode() + id; for example, what hashing to 1 and id
        // 2 gives 33.
        int whatHash = this.what.hashCode();
        return Integer.hashCode(this.id) + whatHash * 31;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Spawned)) {
            return false;
        }
        Spawned spawned = (Spawned) obj;
        // Intrinsics.areEqual compares the strings with equals and treats two nulls as equal.
        return Intrinsics.areEqual(this.what, spawned.what) && this.id == spawned.id;
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer<Spawned> {

        public static final $serializer INSTANCE = new $serializer();
        /**
         * INSTANCE must be declared before this field so the descriptor receives a non-null
         * serializer; 2 is the number of elements added below.
         */
        private static final SerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("spawn", INSTANCE, 2);

        private $serializer() {
        }

        static {
            PluginGeneratedSerialDescriptor pluginDescriptor = (PluginGeneratedSerialDescriptor) descriptor;
            pluginDescriptor.addElement("what", false);
            pluginDescriptor.addElement("id", false);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // The order here must match the element indices: String for what at 0, Int for id at
            // 1.
            return new KSerializer[]{StringSerializer.INSTANCE, IntSerializer.INSTANCE};
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public Spawned deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            boolean running = true;
            // what starts null and stays null only when it is never read, and in that case the
            // constructor's mask check fails before it is stored.
            String what = null;
            int id = 0;
            int seenFields = 0;
            while (running) {
                int index = input.decodeElementIndex(serialDescriptor);
                // Index -1 means no more elements; 0 and 1 are the known fields, and anything else
                // goes to Checks.throwUnknownField.
                if (index == -1) {
                    running = false;
                } else if (index != 0) {
                    if (index != 1) {
                        Checks.throwUnknownField(index);
                        return null;
                    }
                    id = input.decodeIntElement(serialDescriptor, 1);
                    // OR-ing the bit keeps earlier bits, so the fields may arrive in either order;
                    // a repeated element overwrites the value.
                    seenFields |= 2;
                } else {
                    what = input.decodeStringElement(serialDescriptor, 0);
                    seenFields |= 1;
                }
            }
            input.endStructure(serialDescriptor);
            return new Spawned(what, seenFields, id);
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public void serialize(Encoder encoder, Spawned spawned) {
            encoder.getClass();
            spawned.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            output.encodeStringElement(serialDescriptor, 0, spawned.what);
            output.encodeIntElement(serialDescriptor, 1, spawned.id);
            output.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
