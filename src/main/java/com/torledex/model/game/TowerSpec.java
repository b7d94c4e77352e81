/*
 * Holds an x and y position as two doubles in an immutable value, and supplies the
 * kotlinx.serialization serializer that maps them to elements named x and y.
 * $serializer.deserialize collects the elements in any order, sets one mask bit per element read,
 * and passes the mask to the checking constructor, which rejects incomplete input. serialize
 * writes posX and then posY under indices 0 and 1. The public two-argument constructor builds
 * values directly, without the presence check.
 */
package com.torledex.model.game;

import unnamed.Checks;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;

public final class TowerSpec {

    public static final Companion Companion = new Companion();

    public final double posX;
    public final double posY;

    public TowerSpec(double x, double y) {
        this.posX = x;
        this.posY = y;
    }

    // Used by the serializer; "seen" holds one bit per field that was read.
    public TowerSpec(int seen, double posX, double posY) {
        // Both bits are required. For example, input holding only y gives seen 2, and 2 & 3 is not
        // 3, so the missing-field exception is raised.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
            // The call above always throws; this line only closes the path without assigning the
            // final fields.
            throw null;
        }
        this.posX = posX;
        this.posY = posY;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TowerSpec)) {
            return false;
        }
        TowerSpec spec = (TowerSpec) other;
        // Unlike ==, Double.compare treats NaN as equal to itself and treats 0.0 and -0.0 as
        // different. This matches Double.hashCode, so equal specs also hash equally.
        if (Double.compare(posX, spec.posX) != 0) {
            return false;
        }
        return Double.compare(posY, spec.posY) == 0;
    }

    @Override
    public final int hashCode() {
        // The result is 31 * hash(posX) + hash(posY), using the same combination as the other
        // event values.
        int result = Double.hashCode(posX) * 31;
        return Double.hashCode(posY) + result;
    }

    @Override
    public final String toString() {
        // The labels are x and y, matching the serial element names rather than the field names.
        return "TowerSpec(x=" + posX + ", y=" + posY + ")";
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // The serial name here is the fully qualified class name, and the elements are named x
            // and y, not posX and posY, so encoded data carries the short names.
            PluginGeneratedSerialDescriptor it = new PluginGeneratedSerialDescriptor("com.torledex.model.game.TowerSpec", INSTANCE, 2);
            it.addElement("x", false);
            it.addElement("y", false);
            descriptor = it;
        }

        private $serializer() {}

        @Override
        public final TowerSpec deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor desc = $serializer.descriptor;
            CompositeDecoder composite = decoder.beginStructure(desc);
            boolean reading = true;
            int seen = 0;
            double x = 0.0;
            double y = 0.0;
            while (reading) {
                // Elements may come in any order; -1 ends the loop, and a repeated element
                // overwrites the earlier value.
                int index = composite.decodeElementIndex(desc);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            // Any index outside -1, 0 and 1 goes here, and the method returns
                            // null.
                            Checks.throwUnknownField(index);
                            return null;
                        }
                        y = composite.decodeDoubleElement(desc, 1);
                        seen |= 2;
                        continue;
                    }
                    x = composite.decodeDoubleElement(desc, 0);
                    seen |= 1;
                    continue;
                }
                reading = false;
            }
            composite.endStructure(desc);
            // An unread coordinate still holds 0.0 at this point, but the constructor refuses it
            // because its bit is clear.
            return new TowerSpec(seen, x, y);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, TowerSpec towerSpec) {
            // A null encoder or spec fails here with NullPointerException before any output
            // begins.
            encoder.getClass();
            towerSpec.getClass();
            SerialDescriptor desc = $serializer.descriptor;
            CompositeEncoder composite = encoder.beginStructure(desc);
            composite.encodeDoubleElement(desc, 0, towerSpec.posX);
            composite.encodeDoubleElement(desc, 1, towerSpec.posY);
            composite.endStructure(desc);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // The untyped entry point casts and delegates; a non-TowerSpec argument throws
            // ClassCastException.
            this.serialize(encoder, (TowerSpec) value);
        }

        @Override
        public KSerializer[] childSerializers() {
            DoubleSerializer kSerializer = DoubleSerializer.INSTANCE;
            // One double serializer per element, in index order.
            return new KSerializer[]{kSerializer, kSerializer};
        }
    }

}
