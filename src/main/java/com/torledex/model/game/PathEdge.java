/*
 * Pairs two Cell values, from and to, as an immutable ordered pair with value equality and a
 * kotlinx.serialization serializer. Both elements are required and go through Cell's own nested
 * $serializer, so the serialized edge nests two Cell structures. Decoding records each element in
 * a two-bit mask, and the three-argument constructor throws unless both were read. Equality and
 * hashing rely on Cell's equals and hashCode. An edge from a to b is not equal to one from b to a.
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

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;

public final class PathEdge {
    public static final Companion Companion = new Companion();
    public final Cell from;
    public final Cell to;

    public PathEdge(Cell from, Cell to) {
        this.from = from;
        this.to = to;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PathEdge)) {
            return false;
        }
        PathEdge pathEdge = (PathEdge) obj;
        // Both ends are compared with Intrinsics.areEqual, which is null-safe and otherwise uses
        // Cell.equals. Swapping from and to gives a different edge.
        if (Intrinsics.areEqual(this.from, pathEdge.from) && Intrinsics.areEqual(this.to, pathEdge.to)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // from is multiplied by 31 before to is added, so swapped edges usually hash differently,
        // in line with equals treating order as significant.
        return this.to.hashCode() + (this.from.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "PathEdge(from=" + this.from + ", to=" + this.to + ")";
    }

    // Used by the serializer; the first argument marks which fields were read.
    public PathEdge(int seen, Cell from, Cell to) {
        // Mask 3 is bit 1 for from and bit 2 for to. Input with only from gives seen = 1, and 1 &
        // 3 = 1, which is not 3, so MissingFieldException is thrown for to.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.from = from;
        this.to = to;
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer instance = new $serializer();
            INSTANCE = instance;
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.torledex.model.game.PathEdge", instance, 2);
            pluginDescriptor.addElement("from", false);
            pluginDescriptor.addElement("to", false);
            descriptor = pluginDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Both elements use Cell's nested serializer.
            Cell.$serializer cellSerializer = Cell.$serializer.INSTANCE;
            return new KSerializer[]{cellSerializer, cellSerializer};
        }

        @Override
        public final PathEdge deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            boolean reading = true;
            int seen = 0;
            // A missing element cannot leave a null in a built edge, because the constructor's
            // mask check throws first.
            Cell from = null;
            Cell to = null;
            while (reading) {
                int index = input.decodeElementIndex(serialDescriptor);
                // -1 (DECODE_DONE) ends the loop. Indexes 0 and 1 may arrive in either order, and
                // each passes the Cell read so far as the previous value.
                if (index != -1) {
                    if (index == 0) {
                        from = (Cell) input.decodeSerializableElement(serialDescriptor, 0, Cell.$serializer.INSTANCE, from);
                        seen |= 1;
                    } else if (index == 1) {
                        to = (Cell) input.decodeSerializableElement(serialDescriptor, 1, Cell.$serializer.INSTANCE, to);
                        seen |= 2;
                    } else {
                        Checks.throwUnknownField(index);
                        return null;
                    }
                } else {
                    reading = false;
                }
            }
            input.endStructure(serialDescriptor);
            return new PathEdge(seen, from, to);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        public final void serialize(Encoder encoder, PathEdge pathEdge) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            // Both ends are always written, from first, matching the descriptor's index order.
            output.encodeSerializableElement(serialDescriptor, 0, Cell.$serializer.INSTANCE, pathEdge.from);
            output.encodeSerializableElement(serialDescriptor, 1, Cell.$serializer.INSTANCE, pathEdge.to);
            output.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (PathEdge) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
