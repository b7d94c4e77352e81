/*
 * Holds one reported problem as an immutable value: a severity, a code, a message, and an optional
 * file and line. It supports field-by-field equality, a one-line text form and a
 * kotlinx.serialization serializer. Reading goes through $serializer.deserialize, which collects
 * elements in any order, marks each one in a bit mask and hands that mask to the mask-taking
 * constructor. That constructor rejects input lacking severity, code or message. Writing emits
 * those three always, while a null file or line may be skipped, depending on the format's
 * default-encoding setting.
 */
package com.torledex.bridge.replay;

import unnamed.Checks;

import kotlin.LazyKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import unnamed.SerializerSelector;
import unnamed.Severity;
import kotlinx.serialization.internal.StringSerializer;

public final class Problem {
    public static final Companion Companion = new Companion();
    /**
     * Slots line up with descriptor element indexes, and only index 0 (severity) gets a serializer
     * built on first use. The other elements use built-in serializers directly, so their slots
     * stay null. PUBLICATION mode lets racing first calls each run the initializer but publishes a
     * single value.
     */
    public static final Lazy[] serializers;

    public final Severity severity;
    public final String code;
    public final String message;
    public final String file;
    public final Integer line;

    static {
        SerializerSelector selector = new SerializerSelector(18);
        serializers = new Lazy[]{LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, selector), null, null, null, null};
    }

    /** Used by the generated serializer; each bit of {@code seen} marks a field that was read. */
    public Problem(int seen, Severity severity, String code, String message, String file, Integer line) {
        // Bits 1, 2 and 4 (mask 7) stand for severity, code and message, which must all be
        // present. For example, seen = 27 (binary 11011) lacks message: 27 & 7 = 3, so the
        // missing-field exception is raised.
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.severity = severity;
        this.code = code;
        this.message = message;
        // Optional elements fall back to null when their bit is clear, so a null file or line that
        // the writer omitted reads back as null. With seen = 15, the file argument is kept and
        // line becomes null whatever was passed.
        if ((seen & 8) == 0) {
            this.file = null;
        } else {
            this.file = file;
        }
        if ((seen & 0x10) == 0) {
            this.line = null;
            return;
        }
        this.line = line;
    }

    public Problem(Severity severity, String code, String message, String file, Integer line) {
        // getClass() on a null message throws NullPointerException, so construction fails early;
        // severity, code, file and line are stored without any check.
        message.getClass();
        this.severity = severity;
        this.code = code;
        this.message = message;
        this.file = file;
        this.line = line;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (
                !(other instanceof Problem)) {
            return false;
        }
        Problem that = (Problem) other;
        if (severity != that.severity) {
            return false;
        }
        if (!Intrinsics.areEqual(code, that.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(message, that.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(file, that.file)) {
            return false;
        }
        if (!Intrinsics.areEqual(line, that.line)) {
            return false;
        }
        return true;
    }
    @Override
    public final int hashCode() {
        // Multiply-by-31 fold in declaration order, with a null file or line adding 0. When both
        // are null, the value is ((severity*31 + code)*31 + message)*31*31 in terms of the
        // component hashes.
        int result = ((((severity.hashCode() * 31) + code.hashCode()) * 31 + message.hashCode()) * 31) + (file == null ? 0 : file.hashCode());
        return (result * 31) + (line == null ? 0 : line.hashCode());
    }
    @Override
    public final String toString() {
        // %-7s left-justifies the severity name to at least seven characters, so a four-letter
        // name gains three spaces and codes line up; longer names are not cut.
        StringBuilder append = new StringBuilder().append(String.format("%-7s", severity.name())).append(' ').append(code);
        // The bracketed location appears only when file is set, and the line only inside it, as in
        // [a.kt:12]. A line without a file is not printed.
        if (file != null) {
            append.append(" [").append(file);
            if (line != null) {
                append.append(':').append(line.intValue());
            }
            append.append(']');
        }
        return append.append(": ").append(message).toString();
    }
    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        /**
         * INSTANCE precedes the static block that passes it into the descriptor, and Java runs
         * static initializers in textual order. Moving that block above this field would hand the
         * descriptor a null.
         */
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        private $serializer() {}

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }
        @Override
        public final Problem deserialize(Decoder decoder) {
            decoder.getClass();
            CompositeDecoder b = decoder.beginStructure(descriptor);
            Lazy[] lazyArray = Problem.serializers;
            int seen = 0;
            Severity severity = null;
            String code = null;
            String message = null;
            String file = null;
            Integer line = null;
            boolean reading = true;
            while (reading) {
                // decodeElementIndex yields the next element in whatever order the input holds, or
                // -1 once the structure is finished. Each case decodes one element and sets its
                // bit in seen.
                int index = b.decodeElementIndex(descriptor);
                switch (index) {
                    case -1: {
                        reading = false;
                        break;
                    }
                    case 0: {
                        severity = (Severity) b.decodeSerializableElement(descriptor, 0, (KSerializer)lazyArray[0].getValue(), severity);
                        seen |= 1;
                        break;
                    }
                    case 1: {
                        code = b.decodeStringElement(descriptor, 1);
                        seen |= 2;
                        break;
                    }
                    case 2: {
                        message = b.decodeStringElement(descriptor, 2);
                        seen |= 4;
                        break;
                    }
                    case 3: {
                        // file and line are decoded as nullable, so an explicit null in the input
                        // still sets the bit and yields null.
                        file = (String) b.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, file);
                        seen |= 8;
                        break;
                    }
                    case 4: {
                        line = (Integer) b.decodeNullableSerializableElement(descriptor, 4, IntSerializer.INSTANCE, line);
                        seen |= 16;
                        break;
                    }
                    default: {
                        Checks.throwUnknownField(index);
                        return null;
                    }
                }
            }
            b.endStructure(descriptor);
            return new Problem(seen, severity, code, message, file, line);
        }
        public final void serialize(Encoder encoder, Problem value) {
            encoder.getClass();
            value.getClass();
            SerialDescriptor desc = descriptor;
            CompositeEncoder encoder2 = encoder.beginStructure(desc);
            KSerializer severitySerializer = (KSerializer)Problem.serializers[0].getValue();
            Severity severity = value.severity;
            Integer line = value.line;
            String file = value.file;
            encoder2.encodeSerializableElement(desc, 0, severitySerializer, severity);
            encoder2.encodeStringElement(desc, 1, value.code);
            encoder2.encodeStringElement(desc, 2, value.message);
            // A null file or line is written only when the format asks for defaults. Otherwise the
            // element is dropped, and the reader's clear bit restores null; non-null values are
            // always written.
            if (encoder2.shouldEncodeElementDefault(desc, 3) || file != null) {
                encoder2.encodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, file);
            }
            if (encoder2.shouldEncodeElementDefault(desc, 4) || line != null) {
                encoder2.encodeNullableSerializableElement(desc, 4, IntSerializer.INSTANCE, line);
            }
            encoder2.endStructure(desc);
        }
        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (Problem) o);
        }
        static {
            // Element names are the serialized keys, and their order fixes the indexes shared by
            // both switch paths, the seen bits and the serializers slots. The true flag marks file
            // and line optional, matching the mask-7 check.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.torledex.bridge.replay.Problem", INSTANCE, 5);
            pluginDescriptor.addElement("severity", false);
            pluginDescriptor.addElement("code", false);
            pluginDescriptor.addElement("message", false);
            pluginDescriptor.addElement("file", true);
            pluginDescriptor.addElement("line", true);
            descriptor = pluginDescriptor;
        }
        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] array = Problem.serializers;
            KSerializer[] kSerializerArray = new KSerializer[5];
            // One serializer per element in descriptor order, with getNullable wrapping the string
            // and int serializers for file and line; it must agree with what deserialize reads.
            kSerializerArray[0] = (KSerializer)array[0].getValue();
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            kSerializerArray[1] = stringSerializer;
            kSerializerArray[2] = stringSerializer;
            kSerializerArray[3] = BuiltinSerializersKt.getNullable(stringSerializer);
            kSerializerArray[4] = BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE);
            return kSerializerArray;
        }
    }
}
