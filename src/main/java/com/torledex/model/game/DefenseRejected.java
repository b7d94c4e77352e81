/*
 * Immutable event value carrying two strings, action and reason, with value equality and a
 * kotlinx.serialization codec under the serial name "tdRejected". Callers build it with the
 * two-argument constructor. The nested $serializer writes both strings as elements 0 and 1. On
 * decode it gathers them in any order, records each in a bit mask and passes the mask to a
 * constructor that fails unless both were present. Companion.serializer() exposes the same
 * singleton codec.
 */
package com.torledex.model.game;

import unnamed.Checks;
import unnamed.StringHelpers;

import unnamed.GameEventConstants;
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
import kotlinx.serialization.internal.StringSerializer;

public final class DefenseRejected implements GameEventConstants {
    public static final Companion Companion = new Companion();

    public final String action;

    public final String reason;

    /**
     * Used by the serializer; {@code seen} holds one bit per decoded field.
     */
    public DefenseRejected(int seen, String action, String reason) {
        // Bit 0 marks action and bit 1 marks reason, so both present gives 3; with only action
        // decoded, seen is 1, 1 & 3 = 1, and the missing-field exception is raised against the
        // descriptor.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.action = action;
        this.reason = reason;
    }

    public DefenseRejected(String action, String reason) {
        super();
        this.action = action;
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DefenseRejected)) {
            return false;
        }
        DefenseRejected rejected = (DefenseRejected) o;
        // Intrinsics.areEqual tolerates nulls on either side, so the comparison itself does not
        // fail on a null field.
        if (!Intrinsics.areEqual(action, rejected.action)) {
            return false;
        }
        if (!Intrinsics.areEqual(reason, rejected.reason)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Both fields are dereferenced here, so hashCode needs non-null action and reason; it
        // yields 31 * action.hashCode() + reason.hashCode(), built from the same two fields equals
        // compares.
        int hash = action.hashCode() * 31;
        return reason.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return StringHelpers.concat("DefenseRejected(action=", action, ", reason=", reason, ")");
    }

    public static final class Companion {

        /**
         * Returns the serializer, which writes [DefenseRejected]
         * as `{action, reason}`.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer<DefenseRejected> {

        /**
         * Serializes [DefenseRejected] as `{action, reason}`.
         */
        public static final $serializer INSTANCE = new $serializer();

        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Order must match the descriptor's element indices: index 0 is action, index 1 is
            // reason.
            return new KSerializer<?>[] { StringSerializer.INSTANCE, StringSerializer.INSTANCE };
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void     serialize(Encoder encoder, DefenseRejected value) {
            // Throws NullPointerException for a null value before beginStructure is called, so no
            // structure is opened.
            value.getClass();
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            output.encodeStringElement(desc, 0, value.action);
            output.encodeStringElement(desc, 1, value.reason);
            output.endStructure(desc);
        }

        @Override
        public final DefenseRejected deserialize(Decoder decoder) {
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            String action = null;
            String reason = null;
            int seen = 0;
            boolean endOfInput = false;
            while (!endOfInput) {
                // Returns the next present element index, or -1 when the structure ends; elements
                // may arrive in any order, and a repeated index overwrites the earlier value
                // without changing seen.
                int index = input.decodeElementIndex(desc);
                switch (index) {
                case -1:
                    endOfInput = true;
                    break;
                case 0:
                    action = input.decodeStringElement(desc, 0);
                    seen |= (1 << 0);
                    break;
                case 1:
                    reason = input.decodeStringElement(desc, 1);
                    seen |= (1 << 1);
                    break;
                // Any other index goes to Checks.throwUnknownField, and no object is returned.
                default:
                    Checks.throwUnknownField(index);
                    return null;
                }
            }
            input.endStructure(desc);
            // A field left null because it never arrived is rejected by the seen check in the
            // constructor, not here.
            return new DefenseRejected(seen, action, reason);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        static {
            // INSTANCE is assigned by its earlier declaration, so it is non-null here; 2 is the
            // element count, and false marks each element as required, which is why seen must hold
            // both bits.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("tdRejected", INSTANCE, 2);
            serialDesc.addElement("action", false);
            serialDesc.addElement("reason", false);
            descriptor = serialDesc;
        }
    }
}
