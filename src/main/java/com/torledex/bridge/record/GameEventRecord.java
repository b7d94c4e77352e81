/*
 * Wraps a single game event value as one kind of event payload. A kotlinx.serialization serializer
 * maps it to a one-element structure with the serial name "game". The event's serializer is
 * obtained lazily from a SerializerProvider held in a shared array, and that one lazy instance
 * serves childSerializers, deserialize and serialize. Decoding marks the event in a one-bit mask,
 * and the checking constructor fails when the structure has no event element. Equality and hashing
 * depend on the event alone.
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
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import unnamed.EventPayload;
import unnamed.GameEventConstants;
import unnamed.SerializerProvider;

/**
 * A game event emitted by the engine.
 */
public final class GameEventRecord implements EventPayload {
    public static final Companion Companion = new Companion();
    /**
     * This is the single slot for element 0. In PUBLICATION mode, concurrent first callers may
     * each run the provider, but all of them end up using the first serializer published.
     */
    public static final Lazy[] $childSerializers = new Lazy[]{LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(2))};
    public final GameEventConstants event;

    public GameEventRecord(GameEventConstants event) {
        this.event = event;
    }

    // Used by the serializer; each bit of seen marks a decoded field.
    public GameEventRecord(int seen, GameEventConstants event) {
        // With one element the mask is 1. An empty structure leaves seen at 0, and 0 & 1 is 0, so
        // the missing-field exception reports the absent event.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.event = event;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GameEventRecord)) return false;
        GameEventRecord that = (GameEventRecord) other;
        if (!Intrinsics.areEqual(this.event, that.event)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is just the event's hash, matching equals, which compares only the event.
        int result = this.event.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "GameEventRecord(event=" + this.event + ")";
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            INSTANCE = new $serializer();
            // An element count of 1 with the single non-optional "event" element makes index 0 the
            // only valid index.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("game", INSTANCE, 1);
            pluginDescriptor.addElement("event", false);
            descriptor = pluginDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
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
        public final GameEventRecord deserialize(Decoder decoder) {
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            int seen = 0;
            GameEventConstants event = null;
            boolean reading = true;
            while (reading) {
                // -1 ends the loop, 0 reads the event, and any other index throws
                // UnknownFieldException. A repeated event element replaces the first, with the
                // earlier value passed in as the old value.
                int index = input.decodeElementIndex(desc);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        event = (GameEventConstants) input.decodeSerializableElement(desc, 0, (KSerializer) $childSerializers[0].getValue(), event);
                        seen |= 1;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(desc);
            // Going through the checking constructor makes a structure without an event element
            // fail here.
            return new GameEventRecord(seen, event);
        }

        public final void serialize(Encoder encoder, GameEventRecord value) {
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            // The event is always written, using the same lazily resolved serializer that reading
            // uses.
            output.encodeSerializableElement(desc, 0, (KSerializer) $childSerializers[0].getValue(), value.event);
            output.endStructure(desc);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Anything other than a GameEventRecord fails this cast with ClassCastException.
            serialize(encoder, (GameEventRecord) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
