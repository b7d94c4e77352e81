/*
 * Pairs a config change with the journal sequence at which it applies. A kotlinx.serialization
 * serializer maps it to a two-element structure with the serial name "config". Decoding reads the
 * elements in any order and records each one in a bit mask. It hands the mask to a checking
 * constructor that fails unless both elements were present, while encoding always writes both. The
 * change's serializer is referenced directly as ConfigChange.$serializer.INSTANCE, so no lazy
 * lookup is involved.
 */
package com.torledex.bridge.record;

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

import com.torledex.model.input.ConfigChange;
import unnamed.GameInputRecord;

/**
 * A config change applied to the game at a journal sequence.
 */
public final class ConfigInputRecord implements GameInputRecord {
    public static final Companion Companion = new Companion();
    public final long sequence;
    public final ConfigChange change;

    public ConfigInputRecord(long sequence, ConfigChange change) {
        this.sequence = sequence;
        this.change = change;
    }

    // Used by the serializer; each bit of seen marks a decoded field.
    public ConfigInputRecord(int seen, long sequence, ConfigChange change) {
        // Mask 3 covers bit 0 (sequence) and bit 1 (change). A structure holding only change gives
        // seen 2, and 2 & 3 is 2, so the missing-field exception fires for sequence.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.sequence = sequence;
        this.change = change;
    }

    @Override
    public final long getSequence() {
        return this.sequence;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ConfigInputRecord)) return false;
        ConfigInputRecord that = (ConfigInputRecord) other;
        if (this.sequence != that.sequence) return false;
        if (!Intrinsics.areEqual(this.change, that.change)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Computed as hash(sequence) * 31 + hash(change), so it agrees with equals. Any new field
        // must be added to both.
        int result = Long.hashCode(this.sequence);
        result = result * 31 + this.change.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "ConfigInputRecord(sequence=" + this.sequence + ", change=" + this.change + ")";
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            INSTANCE = new $serializer();
            // The serial name is "config" and the element count is 2. These must stay in line with
            // the indices 0 and 1 used for reading and writing.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("config", INSTANCE, 2);
            pluginDescriptor.addElement("sequence", false);
            pluginDescriptor.addElement("change", false);
            descriptor = pluginDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Entries are in index order: LongSerializer for sequence, then ConfigChange's own
            // serializer for change.
            return new KSerializer[]{LongSerializer.INSTANCE, ConfigChange.$serializer.INSTANCE};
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
        public final ConfigInputRecord deserialize(Decoder decoder) {
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            int seen = 0;
            long sequence = 0L;
            ConfigChange change = null;
            boolean reading = true;
            while (reading) {
                // Elements may arrive in any order, and -1 ends the loop. Any index other than 0
                // or 1 raises UnknownFieldException, and a second occurrence of an element
                // replaces the first.
                int index = input.decodeElementIndex(desc);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        sequence = input.decodeLongElement(desc, 0);
                        seen |= 1;
                        break;
                    case 1:
                        // The change decoded so far, or null, is passed in as the old value.
                        change = (ConfigChange) input.decodeSerializableElement(desc, 1, ConfigChange.$serializer.INSTANCE, change);
                        seen |= 2;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            // endStructure must follow the loop, before the record is checked and built.
            input.endStructure(desc);
            return new ConfigInputRecord(seen, sequence, change);
        }

        public final void serialize(Encoder encoder, ConfigInputRecord value) {
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            // The sequence is always written first and the change second.
            output.encodeLongElement(desc, 0, value.sequence);
            output.encodeSerializableElement(desc, 1, ConfigChange.$serializer.INSTANCE, value.change);
            output.endStructure(desc);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Anything other than a ConfigInputRecord fails this cast with ClassCastException.
            serialize(encoder, (ConfigInputRecord) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
