/*
 * Holds a game command together with the journal sequence at which it applies. A
 * kotlinx.serialization serializer reads and writes it as a two-element structure with the serial
 * name "command". Decoding collects the elements in any order and marks each one seen in a bit
 * mask. It passes that mask to the checking constructor, which rejects a record that lacks either
 * element. The GameCommands serializer is resolved lazily through a shared array on first use.
 * Equality, hashing and the string form all cover both fields.
 */
package com.torledex.bridge.record;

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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import unnamed.GameCommands;
import unnamed.GameInputRecord;

/**
 * A game command applied at a journal sequence.
 */
public final class CommandInputRecord implements GameInputRecord {
    public static final Companion Companion = new Companion();
    /**
     * Slots follow element indices. Slot 0 is null because the sequence uses LongSerializer
     * directly. In PUBLICATION mode, threads that race on first access may each build the
     * GameCommands serializer, but all of them then use the first value published.
     */
    public static final Lazy[] $childSerializers = new Lazy[]{null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> GameCommands.Companion.serializer())};
    public final long sequence;
    public final GameCommands command;

    public CommandInputRecord(long sequence, GameCommands command) {
        this.sequence = sequence;
        this.command = command;
    }

    // Used by the serializer; each bit of seen marks a decoded field.
    public CommandInputRecord(int seen, long sequence, GameCommands command) {
        // Bit 0 stands for sequence and bit 1 for command. If only sequence was decoded, seen is 1
        // and 1 & 3 is 1, not 3, so the missing-field exception reports the absent command against
        // this descriptor.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.sequence = sequence;
        this.command = command;
    }

    @Override
    public final long getSequence() {
        return this.sequence;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CommandInputRecord)) return false;
        CommandInputRecord that = (CommandInputRecord) other;
        if (this.sequence != that.sequence) return false;
        if (!Intrinsics.areEqual(this.command, that.command)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Computed as hash(sequence) * 31 + hash(command), which stays consistent with equals
        // because equals compares the same two fields.
        int result = Long.hashCode(this.sequence);
        result = result * 31 + this.command.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "CommandInputRecord(sequence=" + this.sequence + ", command=" + this.command + ")";
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            INSTANCE = new $serializer();
            // The serial name is the short string "command", not the class name. The count of 2
            // must match the two addElement calls and the indices 0 and 1 used below. Both
            // elements are non-optional, which is why the mask check demands both bits.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("command", INSTANCE, 2);
            pluginDescriptor.addElement("sequence", false);
            pluginDescriptor.addElement("command", false);
            descriptor = pluginDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Entries are in index order, and index 1 is the same lazily resolved instance that
            // deserialize and serialize use.
            return new KSerializer[]{LongSerializer.INSTANCE, (KSerializer) $childSerializers[1].getValue()};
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
        public final CommandInputRecord deserialize(Decoder decoder) {
            SerialDescriptor desc = descriptor;
            // beginStructure has to come before any element is read, and endStructure after the
            // loop, so the decoder can handle the structure's framing.
            CompositeDecoder input = decoder.beginStructure(desc);
            int seen = 0;
            long sequence = 0L;
            GameCommands command = null;
            boolean reading = true;
            while (reading) {
                // Elements arrive in whatever order the input holds them, and -1 ends the loop. An
                // index outside 0..1 throws UnknownFieldException. A repeated element overwrites
                // the earlier value, and for command the earlier value is passed in as the old
                // value.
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
                        command = (GameCommands) input.decodeSerializableElement(desc, 1, (KSerializer) $childSerializers[1].getValue(), command);
                        seen |= 2;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(desc);
            // Building through the mask-checking constructor makes an incomplete structure fail
            // here instead of producing a half-filled record.
            return new CommandInputRecord(seen, sequence, command);
        }

        public final void serialize(Encoder encoder, CommandInputRecord value) {
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            // Both elements are always written, in index order, with no skipping of default
            // values.
            output.encodeLongElement(desc, 0, value.sequence);
            output.encodeSerializableElement(desc, 1, (KSerializer) $childSerializers[1].getValue(), value.command);
            output.endStructure(desc);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // This is the bridge for the untyped interface; any value that is not a
            // CommandInputRecord fails the cast with ClassCastException.
            serialize(encoder, (CommandInputRecord) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
