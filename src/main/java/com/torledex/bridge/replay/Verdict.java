/*
 * Holds one test's outcome as four strings and converts it to and from kotlinx.serialization
 * formats. Decoding goes through $serializer.deserialize, which reads elements in whatever order
 * the decoder reports them and records each index it sees as a bit. It passes that bitmask to the
 * four-string constructor, which rejects input that lacks any field. Encoding writes all four
 * elements in index order 0 to 3. Companion.serializer hands out the single shared $serializer,
 * and the descriptor built in its static block is used by both directions and by the missing-field
 * error.
 */
package com.torledex.bridge.replay;

import unnamed.Checks;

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

/** Result of a single test: its status, a detail text and a follow-up. */
public final class Verdict {

    /**
     * Lets Java callers reach the serializer as Verdict.Companion.serializer().
     */
    public static final Companion Companion = new Companion();

    public final String testId;
    public final String status;
    public final String detail;
    public final String followUp;

    /**
     * Constructor used by deserialize: bit 0 of seenFields stands for testId and bit 3 for
     * followUp, so all four bits must be set. For example, a mask of 7 lacks followUp, and because
     * 7 & 0xf is not 15 the check fails.
     */
    public Verdict(int seenFields, String testId, String status, String detail, String followUp) {
        // All four fields are required.
        if (15 != (seenFields & 0xf)) {
            // The helper compares the mask with the required 15, names the absent fields from the
            // descriptor and throws, so construction never continues with missing fields.
            PluginExceptionsKt.throwMissingFieldException(seenFields, 15, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.testId = testId;
        this.status = status;
        this.detail = detail;
        this.followUp = followUp;
    }

    @Override
    public int hashCode() {
        // Combines the four string hashes with the usual 31 multiplier, in the same field order
        // that equals compares them.
        int result = testId.hashCode();
        result = 31 * result + status.hashCode();
        result = 31 * result + detail.hashCode();
        result = 31 * result + followUp.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Verdict)) {
            return false;
        }
        Verdict other = (Verdict) o;
        // Each field is compared null-safely by content, so two verdicts are equal only when all
        // four strings match.
        if (!(testId == null ? other.testId == null : testId.equals(other.testId))) {
            return false;
        }
        if (!(status == null ? other.status == null : status.equals(other.status))) {
            return false;
        }
        if (!(detail == null ? other.detail == null : detail.equals(other.detail))) {
            return false;
        }
        if (!(followUp == null ? other.followUp == null : followUp.equals(other.followUp))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Produces text such as Verdict(testId=a, status=b, detail=c, followUp=d), and a null
        // field prints as null.
        sb.append("Verdict(testId=").append(testId)
          .append(", status=").append(status)
          .append(", detail=").append(detail)
          .append(", followUp=").append(followUp)
          .append(')');
        return sb.toString();
    }

    /**
     * Serializer for {@link Verdict}; all four fields are written as strings
     * in declaration order.
     */
    @Deprecated
    public static final class $serializer implements GeneratedSerializer {

        public static final $serializer INSTANCE = new $serializer();

        private $serializer() {}

        /**
         * Describes four non-optional string elements. The order of the addElement calls fixes
         * indices 0 to 3, which deserialize, serialize and childSerializers all rely on, so
         * reordering here would shift every index.
         */
        private static final SerialDescriptor descriptor;
        static {
            PluginGeneratedSerialDescriptor pluginClass =
                new PluginGeneratedSerialDescriptor("com.torledex.bridge.replay.Verdict", INSTANCE, 4);
            pluginClass.addElement("testId", false);
            pluginClass.addElement("status", false);
            pluginClass.addElement("detail", false);
            pluginClass.addElement("followUp", false);
            descriptor = pluginClass;
        }

        @Override
        public Verdict deserialize(Decoder decoder) {
            // mutable gathers one bit per element read, 1, 2, 4 and 8 for indices 0 to 3, and the
            // constructor later requires the total to be 15.
            int mutable = 0;
            String field0 = null;
            String field1 = null;
            String field2 = null;
            String field3 = null;
            CompositeDecoder decoder2 = decoder.beginStructure(descriptor);
            boolean continueLoop = true;
            while (continueLoop) {
                // The decoder returns -1 when the structure has no more elements. Indices may
                // arrive in any order, and a repeated index overwrites the earlier value while its
                // bit stays set.
                int index = decoder2.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        continueLoop = false;
                        break;
                    case 0:
                        field0 = decoder2.decodeStringElement(descriptor, 0);
                        mutable |= 1;
                        break;
                    case 1:
                        field1 = decoder2.decodeStringElement(descriptor, 1);
                        mutable |= 2;
                        break;
                    case 2:
                        field2 = decoder2.decodeStringElement(descriptor, 2);
                        mutable |= 4;
                        break;
                    case 3:
                        field3 = decoder2.decodeStringElement(descriptor, 3);
                        mutable |= 8;
                        break;
                    default:
                        // An index outside 0 to 3 is passed to Checks.throwUnknownField, and
                        // deserialize returns null after that call.
                        Checks.throwUnknownField(index);
                        return null;
                }
            }
            // The structure is closed before the constructor checks the mask, so a missing field
            // is reported only after the whole input has been consumed.
            decoder2.endStructure(descriptor);
            return new Verdict(mutable, field0, field1, field2, field3);
        }

        public final void serialize(Encoder encoder, Verdict value) {
            String testId = value.testId;
            String status = value.status;
            String detail = value.detail;
            String followUp = value.followUp;
            CompositeEncoder encoder2 = encoder.beginStructure(descriptor);
            // All four elements are written unconditionally because none is optional in the
            // descriptor.
            encoder2.encodeStringElement(descriptor, 0, testId);
            encoder2.encodeStringElement(descriptor, 1, status);
            encoder2.encodeStringElement(descriptor, 2, detail);
            encoder2.encodeStringElement(descriptor, 3, followUp);
            encoder2.endStructure(descriptor);
        }

        /**
         * Untyped overload for the serializer interface; it casts and delegates, so a value that
         * is not a Verdict raises ClassCastException.
         */
        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (Verdict) value);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // One string serializer for each element, in descriptor order.
            KSerializer<String> stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[] {
                stringSerializer,
                stringSerializer,
                stringSerializer,
                stringSerializer
            };
        }
    }

    public static final class Companion {
        /**
         * Returns the shared singleton as a raw KSerializer.
         */
        public KSerializer serializer() {
            return Verdict.$serializer.INSTANCE;
        }
    }
}
