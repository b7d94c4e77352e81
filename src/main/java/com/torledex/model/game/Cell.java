/*
 * Holds an immutable grid coordinate, a column and a row, with value equality and a
 * kotlinx.serialization serializer that writes both as int elements 0 and 1 of a structure
 * serially named com.torledex.model.game.Cell. Decoding goes through $serializer.deserialize,
 * which collects the elements into locals plus a presence bit mask and hands them to the
 * mask-checking constructor. Encoding writes the two fields in descriptor order.
 * Companion.serializer exposes the single $serializer instance, and the descriptor built in its
 * static block is the schema both directions read.
 */
package com.torledex.model.game;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/**
 * One cell of the tower-defence grid.
 */
public final class Cell {
    public static final Companion Companion = new Companion();
    public final int column;
    public final int row;

    // Used by the serializer; a field whose bit is unset in the seen mask was absent from the input.
    public Cell(int seen0, int column, int row) {
        // Both bit 1 (column) and bit 2 (row) must be set. Input carrying only column gives seen0
        // = 1, and 1 & 3 = 1, so the library's missing-field exception is raised naming this
        // descriptor.
        if (3 != (seen0 & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.column = column;
        this.row = row;
    }

    /**
     * Direct constructor for code, with no mask check; any int values are accepted, negatives
     * included.
     */
    public Cell(int column, int row) {
        this.column = column;
        this.row = row;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Cell)) {
            return false;
        }
        Cell that = (Cell) other;
        if (this.column != that.column) {
            return false;
        }
        return this.row == that.row;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so Cell(2, 5) hashes to 2 * 31 + 5 = 67. Equal
        // cells give equal hashes because both methods use the same two fields.
        int result = Integer.hashCode(this.column);
        result = result * 31 + Integer.hashCode(this.row);
        return result;
    }

    @Override
    public final String toString() {
        return "Cell(column=" + this.column + ", row=" + this.row + ")";
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor generated =
                    new PluginGeneratedSerialDescriptor("com.torledex.model.game.Cell", serializer, 2);
            // The order of addElement calls fixes the indices used by deserialize and serialize
            // (column 0, row 1). The false argument marks each element as required in the
            // descriptor.
            generated.addElement("column", false);
            generated.addElement("row", false);
            descriptor = generated;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // One entry per element, in descriptor index order.
            return new KSerializer[]{
                    IntSerializer.INSTANCE,
                    IntSerializer.INSTANCE
            };
        }

        @Override
        public final KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final Cell deserialize(Decoder decoder) {
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            int seen0 = 0;
            int column = 0;
            int row = 0;
            boolean reading = true;
            // Elements may arrive in any order, and decodeElementIndex returns -1 when the
            // structure has no more, which ends the loop. A repeated element overwrites the
            // earlier value and sets its bit again.
            while (reading) {
                int index = input.decodeElementIndex(desc);
                switch (index) {
                    case -1 -> reading = false;
                    case 0 -> {
                        column = input.decodeIntElement(desc, 0);
                        seen0 |= 1;
                    }
                    case 1 -> {
                        row = input.decodeIntElement(desc, 1);
                        seen0 |= 2;
                    }
                    // Any index outside 0..1 aborts decoding.
                    default -> throw new UnknownFieldException(index);
                }
            }
            input.endStructure(desc);
            // Absent fields still hold 0 here, but the constructor throws before such values are
            // stored.
            return new Cell(seen0, column, row);
        }

        public final void serialize(Encoder encoder, Cell value) {
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            output.encodeIntElement(desc, 0, value.column);
            output.encodeIntElement(desc, 1, value.row);
            output.endStructure(desc);
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            serialize(encoder, (Cell) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
