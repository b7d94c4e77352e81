/*
 * Represents one line of the events file: a journal sequence, an optional tick and an event
 * payload. A kotlinx.serialization serializer maps it to a three-element structure.
 * Deserialization collects the elements in any order and marks each one seen in a bit mask. The
 * checking constructor then demands all three, so the tick key must be present even though its
 * value may be null. The payload serializer is resolved lazily through a shared array. Equality
 * and hashing treat a null tick as a distinct value.
 */
package com.torledex.bridge.record;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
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
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import unnamed.EventPayload;

/**
 * One line of events.jsonl: journal sequence, optional tick and the event.
 */
public final class EventRecord {
    public static final Companion Companion = new Companion();
    /**
     * Slots follow element indices. Slots 0 and 1 are null because sequence and tick use
     * LongSerializer directly. Slot 2 resolves the EventPayload serializer lazily in PUBLICATION
     * mode.
     */
    public static final Lazy[] $childSerializers = new Lazy[]{null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> EventPayload.Companion.serializer())};
    public final long sequence;
    /**
     * The tick is boxed so that an absent tick can be held as null.
     */
    public final Long tick;
    public final EventPayload payload;

    public EventRecord(long sequence, Long tick, EventPayload payload) {
        this.sequence = sequence;
        this.tick = tick;
        this.payload = payload;
    }

    // Used by the serializer; each bit of seen marks a decoded field.
    public EventRecord(int seen, long sequence, Long tick, EventPayload payload) {
        // Mask 7 requires the bits for sequence (1), tick (2) and payload (4). A line that omits
        // tick entirely gives seen 5, and 5 & 7 is 5, so it is rejected. A line with an explicit
        // null tick still sets bit 2 and passes.
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.sequence = sequence;
        this.tick = tick;
        this.payload = payload;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EventRecord)) return false;
        EventRecord that = (EventRecord) other;
        if (this.sequence != that.sequence) return false;
        // areEqual treats two null ticks as equal and a null tick as different from any number.
        if (!Intrinsics.areEqual(this.tick, that.tick)) return false;
        if (!Intrinsics.areEqual(this.payload, that.payload)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = Long.hashCode(this.sequence);
        // A null tick contributes 0 before the multiply by 31, and so does tick 0L, since
        // Long.hashCode(0) is 0. Records that differ only by null versus 0 therefore share a hash,
        // but equals still tells them apart.
        result = result * 31 + (this.tick == null ? 0 : this.tick.hashCode());
        result = result * 31 + this.payload.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "EventRecord(sequence=" + this.sequence + ", tick=" + this.tick + ", payload=" + this.payload + ")";
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            INSTANCE = new $serializer();
            // The serial name here is the full class name. The three non-optional addElement calls
            // fix the indices 0, 1 and 2 used below.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.torledex.bridge.record.EventRecord", INSTANCE, 3);
            pluginDescriptor.addElement("sequence", false);
            pluginDescriptor.addElement("tick", false);
            pluginDescriptor.addElement("payload", false);
            descriptor = pluginDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Index 1 wraps LongSerializer as nullable so that a null tick can be written and
            // read.
            return new KSerializer[]{LongSerializer.INSTANCE, BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), (KSerializer) $childSerializers[2].getValue()};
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
        public final EventRecord deserialize(Decoder decoder) {
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            int seen = 0;
            long sequence = 0L;
            Long tick = null;
            EventPayload payload = null;
            boolean reading = true;
            while (reading) {
                // -1 ends the loop, and indices 0 to 2 fill the matching local. Any other index
                // throws UnknownFieldException, and a repeated element overwrites the earlier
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
                        // With the nullable decode, a null in the input leaves tick null but still
                        // sets bit 2, which the mask check needs.
                        tick = (Long) input.decodeNullableSerializableElement(desc, 1, LongSerializer.INSTANCE, tick);
                        seen |= 2;
                        break;
                    case 2:
                        payload = (EventPayload) input.decodeSerializableElement(desc, 2, (KSerializer) $childSerializers[2].getValue(), payload);
                        seen |= 4;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(desc);
            // The checking constructor turns any missing element into a missing-field exception at
            // this point.
            return new EventRecord(seen, sequence, tick, payload);
        }

        public final void serialize(Encoder encoder, EventRecord value) {
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            output.encodeLongElement(desc, 0, value.sequence);
            // The tick goes through the nullable path whether or not it is null, so it is always
            // handed to the encoder.
            output.encodeNullableSerializableElement(desc, 1, LongSerializer.INSTANCE, value.tick);
            output.encodeSerializableElement(desc, 2, (KSerializer) $childSerializers[2].getValue(), value.payload);
            output.endStructure(desc);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (EventRecord) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
