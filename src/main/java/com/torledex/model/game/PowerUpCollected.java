/*
 * Stores a power-up pickup as three final fields and converts it to and from a
 * kotlinx.serialization structure named "powerUp". Companion.serializer returns the single
 * $serializer instance. Its descriptor fixes kind, by and itemId at indexes 0, 1 and 2. kind and
 * by go through lazily built serializers held in the static serializers array, while itemId is
 * written as a plain int. Decoding accepts the elements in whatever order the decoder yields them
 * and then passes a bitmask of the ones it saw to the four-argument constructor, which rejects
 * incomplete input.
 */
package com.torledex.model.game;

import unnamed.Checks;
import unnamed.StringUtils;

import kotlin.LazyKt;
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
import kotlin.Lazy;
import unnamed.Side;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.SerializerSelector;
import unnamed.PowerUpType;
import unnamed.GameEventConstants;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlin.LazyThreadSafetyMode;

/**
 * Event recording a power-up pickup: its kind, the side that took it and the item id. Intrinsics and
 * hash cover all three fields.
 */
public final class PowerUpCollected implements GameEventConstants {
    public static final Companion Companion = new Companion();
    /**
     * Slot 0 supplies the serializer for kind and slot 1 the one for by. Slot 2 stays null because
     * itemId uses IntSerializer directly. In PUBLICATION mode a selector may run more than once
     * under contention, but only one result is kept and returned afterwards.
     */
    public static final Lazy[] serializers = new Lazy[]{LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerSelector(16)), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerSelector(17)), null};
    public final PowerUpType kind;
    public final Side by;
    public final int itemId;

    // Used by the serializer; seenFields is the bitmask of decoded properties.
    public PowerUpCollected(int seenFields, PowerUpType kind, Side by, int itemId) {
        // Bits 1, 2 and 4 mark kind, by and itemId, and all three must be set. For example, input
        // without by yields seenFields 5. Since 5 & 7 is 5, not 7, the library throws a
        // missing-field error naming this descriptor, and no object is built.
        if (7 != (seenFields & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.kind = kind;
        this.by = by;
        this.itemId = itemId;
    }

    /**
     * Parameters run itemId, by, kind, which is the reverse of both field order and serial order,
     * so arguments must be passed in exactly this order.
     */
    public PowerUpCollected(int itemId, Side by, PowerUpType kind) {
        this.kind = kind;
        this.by = by;
        this.itemId = itemId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PowerUpCollected)) {
            return false;
        }
        PowerUpCollected powerUpCollected = (PowerUpCollected) obj;
        // Fields are checked in serial order and the method stops at the first mismatch: kind and
        // by are compared by reference, itemId by value.
        if (this.kind != powerUpCollected.kind) {
            return false;
        }
        if (this.by != powerUpCollected.by) {
            return false;
        }
        return this.itemId == powerUpCollected.itemId;
    }

    @Override
    public final int hashCode() {
        // This expands to (kind.hashCode() * 31 + by.hashCode()) * 31 + itemId. With kind hash k,
        // by hash b and itemId 7, the result is 961k + 31b + 7, so all three fields that equals
        // compares feed into it.
        return Integer.hashCode(this.itemId) + ((this.by.hashCode() + (this.kind.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return StringUtils.appendAndClose(new StringBuilder("PowerUpCollected(kind=").append(this.kind).append(", by=").append(this.by).append(", itemId="), this.itemId, ")");
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // addElement order fixes the indexes that serialize, deserialize and childSerializers
            // all rely on: kind is 0, by is 1 and itemId is 2. None of the three is optional.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("powerUp", INSTANCE, 3);
            pluginDescriptor.addElement("kind", false);
            pluginDescriptor.addElement("by", false);
            pluginDescriptor.addElement("itemId", false);
            descriptor = pluginDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Entries must line up with the descriptor indexes: the lazy serializer for kind, the
            // one for by, then IntSerializer for itemId.
            return new KSerializer[]{(KSerializer) serializers[0].getValue(), (KSerializer) serializers[1].getValue(), IntSerializer.INSTANCE};
        }

        @Override
        public final PowerUpCollected deserialize(Decoder decoder) {
            int current;
            PowerUpType kind;
            Side by;
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            Lazy[] lazies = serializers;
            // These defaults only hold until the matching element arrives. The constructor's
            // bitmask check ensures an unseen default never ends up in an object.
            int itemId = 0;
            int reading = 1;
            int seenFields = 0;
            PowerUpType kindValue = null;
            Side bySide = null;
            while (reading != 0) {
                // The decoder may return indexes in any order or repeat one. A return value of -1
                // means the structure has no more elements.
                int index = input.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    kind = kindValue;
                    by = bySide;
                    current = itemId;
                    reading = 0;
                } else if (index == 0) {
                    // The previous kindValue is passed as the old value, so when index 0 repeats,
                    // the element serializer receives what was read before.
                    kind = (PowerUpType) input.decodeSerializableElement(serialDescriptor, 0, (KSerializer) lazies[0].getValue(), kindValue);
                    seenFields |= 1;
                    by = bySide;
                    current = itemId;
                } else if (index != 1) {
                    // Any index other than -1, 0, 1 or 2 is handed to Checks.throwUnknownField,
                    // and no object is returned for that input.
                    if (index != 2) {
                        Checks.throwUnknownField(index);
                        return null;
                    }
                    itemId = input.decodeIntElement(serialDescriptor, 2);
                    seenFields |= 4;
                    kind = kindValue;
                    by = bySide;
                    current = itemId;
                } else {
                    by = (Side) input.decodeSerializableElement(serialDescriptor, 1, (KSerializer) lazies[1].getValue(), bySide);
                    seenFields |= 2;
                    kind = kindValue;
                    current = itemId;
                }
                // Every branch assigns kind, by and current, so copying them back keeps the values
                // untouched this round and records the one just read.
                itemId = current;
                kindValue = kind;
                bySide = by;
            }
            // This runs only after -1 ends the loop, closing the structure that beginStructure
            // opened.
            input.endStructure(serialDescriptor);
            return new PowerUpCollected(seenFields, kindValue, bySide, itemId);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, PowerUpCollected value) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            Lazy[] lazies = serializers;
            // Every element is written in index order 0 to 2, using the same serializers that
            // childSerializers reports.
            output.encodeSerializableElement(serialDescriptor, 0, (KSerializer) lazies[0].getValue(), value.kind);
            output.encodeSerializableElement(serialDescriptor, 1, (KSerializer) lazies[1].getValue(), value.by);
            output.encodeIntElement(serialDescriptor, 2, value.itemId);
            output.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            // Bridges the untyped interface method; a value that is not a PowerUpCollected fails
            // the cast with ClassCastException.
            serialize(encoder, (PowerUpCollected) obj);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
