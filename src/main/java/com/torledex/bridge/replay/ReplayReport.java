/*
 * Holds the result of one replay as an immutable value with equality, hashing, a debug text form
 * and a kotlinx.serialization serializer. It records the mode and session, whether replay was
 * allowed and why not, an optional abort reason, seven counters and the divergence list. The
 * nested $serializer reads elements in any order into locals and marks each in a thirteen-bit
 * mask. It then passes everything to the mask-taking constructor, which refuses the result unless
 * every bit is set. Writing emits all thirteen elements in index order, including a null aborted.
 * Both directions share the two lazily built list serializers held in serializers.
 */
package com.torledex.bridge.replay;

import unnamed.Checks;
import unnamed.HashUtils;
import unnamed.Interpolator2;

import kotlin.LazyKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.LongSerializer;
import unnamed.SerializerSelector;
import kotlinx.serialization.internal.StringSerializer;

public final class ReplayReport {
    public static final Companion Companion = new Companion();
    /**
     * Indexes match descriptor elements: slot 3 serves eligibilityReasons and slot 12 serves
     * divergences, both built on first use. Every other slot is null because those elements are
     * strings, booleans or longs with built-in serializers.
     */
    public static final Lazy[] serializers;

    /** The mode that was replayed, stored as text. */
    public final String mode;
    public final String session;
    /** Whether the session was eligible for replay. */
    public final boolean eligible;
    /** The reasons that were blocking replay when [eligible] is `false`. */
    public final List eligibilityReasons;
    /** Human-readable reason the replay aborted early, if any. */
    public final String aborted;
    /**
     * The counters are stored as given; this class enforces no range or ordering between them, and
     * divergenceCount is kept apart from the size of divergences.
     */
    public final long inputsProcessed;
    public final long outputsRecorded;
    public final long outputsReplayed;
    public final long outputsCompared;
    public final long eventsRecorded;
    public final long eventsReplayed;
    public final long divergenceCount;
    public final List divergences;

    static {
        SerializerSelector selector = new SerializerSelector(24);
        LazyThreadSafetyMode publication = LazyThreadSafetyMode.PUBLICATION;
        serializers = new Lazy[]{null, null, null, LazyKt.lazy(publication, selector), null, null, null, null, null, null, null, null,
                LazyKt.lazy(publication, new SerializerSelector(25))};
    }

    /** Used by the generated serializer; each bit of {@code seen} marks a field that was read. */
    public ReplayReport(int seen, String mode, String session, boolean eligible, List eligibilityReasons, String aborted,
            long inputsProcessed, long outputsRecorded, long outputsReplayed, long outputsCompared, long eventsRecorded,
            long eventsReplayed, long divergenceCount, List divergences) {
        // 0x1fff is 8191, one bit for each of the thirteen elements, and every element is
        // required, including the nullable aborted. If divergences alone is missing, seen is 4095;
        // 4095 & 8191 = 4095, so the missing-field exception names the absent key.
        if (8191 != (seen & 0x1fff)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 8191, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.mode = mode;
        this.session = session;
        this.eligible = eligible;
        this.eligibilityReasons = eligibilityReasons;
        this.aborted = aborted;
        this.inputsProcessed = inputsProcessed;
        this.outputsRecorded = outputsRecorded;
        this.outputsReplayed = outputsReplayed;
        this.outputsCompared = outputsCompared;
        this.eventsRecorded = eventsRecorded;
        this.eventsReplayed = eventsReplayed;
        this.divergenceCount = divergenceCount;
        this.divergences = divergences;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (
                !(other instanceof ReplayReport)) {
            return false;
        }
        ReplayReport that = (ReplayReport) other;
        // Fields are compared in declaration order, so two reports are equal only when every field
        // matches. Lists and nullable strings go through Intrinsics.areEqual, which treats two
        // nulls as equal, and the boolean and counters use !=.
        if (!Intrinsics.areEqual(mode, that.mode)) {
            return false;
        }
        if (!Intrinsics.areEqual(session, that.session)) {
            return false;
        }
        if (eligible != that.eligible) {
            return false;
        }
        if (!Intrinsics.areEqual(eligibilityReasons, that.eligibilityReasons)) {
            return false;
        }
        if (!Intrinsics.areEqual(aborted, that.aborted)) {
            return false;
        }
        if (inputsProcessed != that.inputsProcessed) {
            return false;
        }
        if (outputsRecorded != that.outputsRecorded) {
            return false;
        }
        if (outputsReplayed != that.outputsReplayed) {
            return false;
        }
        if (outputsCompared != that.outputsCompared) {
            return false;
        }
        if (eventsRecorded != that.eventsRecorded) {
            return false;
        }
        if (eventsReplayed != that.eventsReplayed) {
            return false;
        }
        if (divergenceCount != that.divergenceCount) {
            return false;
        }
        if (!Intrinsics.areEqual(divergences, that.divergences)) {
            return false;
        }
        return true;
    }
    @Override
    public final int hashCode() {
        // Folds fields in declaration order with multiplier 31 through the HashUtils and
        // Interpolator2 helpers, starting from mode's hash times 31. mode and divergences are
        // dereferenced directly here.
        int result = mode.hashCode() * 31;
        int withEligible = HashUtils.mixBooleanHash(HashUtils.mixStringHash(session, result, 31), 31, eligible);
        int withReasons = HashUtils.mixHash(eligibilityReasons, withEligible, 31);
        // aborted is folded inline: a null adds 0, and the sum is multiplied by 31 before the
        // counters follow.
        int withAborted = (withReasons + (aborted == null ? 0 : aborted.hashCode())) * 31;
        int withInputs = Interpolator2.mixLongHash(inputsProcessed, withAborted, 31);
        int withRecorded = Interpolator2.mixLongHash(outputsRecorded, withInputs, 31);
        int withReplayed = Interpolator2.mixLongHash(outputsReplayed, withRecorded, 31);
        int withCompared = Interpolator2.mixLongHash(outputsCompared, withReplayed, 31);
        int withEventsRecorded = Interpolator2.mixLongHash(eventsRecorded, withCompared, 31);
        int withEventsReplayed = Interpolator2.mixLongHash(eventsReplayed, withEventsRecorded, 31);
        int withDivergenceCount = Interpolator2.mixLongHash(divergenceCount, withEventsReplayed, 31);
        // The divergence list's hash is added without a further multiply, closing the fold.
        return divergences.hashCode() + withDivergenceCount;
    }
    @Override
    public final String toString() {
        // Prints every field as name=value pairs in declaration order; the lists use their own
        // toString, and a null aborted prints as null.
        return new StringBuilder().append("ReplayReport(mode=").append(mode).append(", session=").append(session).append(", eligible=").append(eligible).append(", eligibilityReasons=").append(eligibilityReasons).append(", aborted=").append(aborted).append(", inputsProcessed=").append(inputsProcessed).append(", outputsRecorded=").append(outputsRecorded).append(", outputsReplayed=").append(outputsReplayed).append(", outputsCompared=").append(outputsCompared).append(", eventsRecorded=").append(eventsRecorded).append(", eventsReplayed=").append(eventsReplayed).append(", divergenceCount=").append(divergenceCount).append(", divergences=").append(divergences).append(")").toString();
    }
    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        /**
         * INSTANCE precedes the static block that passes it into the descriptor, and static
         * initializers run in textual order. Reordering them would hand the descriptor a null.
         */
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        private $serializer() {}

        @Override
        public KSerializer[] typeParametersSerializers() {
            // ReplayReport has no type parameters, so no argument serializers are needed.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }
        @Override
        public final ReplayReport deserialize(Decoder decoder) {
            decoder.getClass();
            CompositeDecoder b = decoder.beginStructure(descriptor);
            Lazy[] lazyArray = ReplayReport.serializers;
            int seen = 0;
            // Locals start at false, null or 0 and count only once their bit is set; the
            // constructor's mask check keeps a defaulted value from escaping.
            boolean eligible = false;
            String mode = null;
            String session = null;
            List eligibilityReasons = null;
            String aborted = null;
            long inputsProcessed = 0L;
            long outputsRecorded = 0L;
            long outputsReplayed = 0L;
            long outputsCompared = 0L;
            long eventsRecorded = 0L;
            long eventsReplayed = 0L;
            long divergenceCount = 0L;
            boolean reading = true;
            List divergences = null;
            // Each pass asks the decoder for the next element index, which may come in any order,
            // and -1 ends the loop. Here continue only returns to the loop test, with the same
            // effect as break.
            while (reading) {
                int index = b.decodeElementIndex(descriptor);
                switch (index) {
                    case -1: {
                        reading = false;
                        continue;
                    }
                    case 0: {
                        mode = b.decodeStringElement(descriptor, 0);
                        seen |= 1;
                        continue;
                    }
                    case 1: {
                        session = b.decodeStringElement(descriptor, 1);
                        seen |= 2;
                        continue;
                    }
                    case 2: {
                        eligible = b.decodeBooleanElement(descriptor, 2);
                        seen |= 4;
                        continue;
                    }
                    case 3: {
                        // List elements use the lazily built serializer from the slot matching
                        // their index. They are passed the value read so far, so a repeated
                        // element receives its earlier value.
                        eligibilityReasons = (List) b.decodeSerializableElement(descriptor, 3, (KSerializer)lazyArray[3].getValue(), eligibilityReasons);
                        seen |= 8;
                        continue;
                    }
                    case 4: {
                        // aborted is read as nullable, so an explicit null still counts as present
                        // and sets bit 16.
                        aborted = (String) b.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, aborted);
                        seen |= 16;
                        continue;
                    }
                    case 5: {
                        inputsProcessed = b.decodeLongElement(descriptor, 5);
                        seen |= 32;
                        continue;
                    }
                    case 6: {
                        outputsRecorded = b.decodeLongElement(descriptor, 6);
                        seen |= 64;
                        continue;
                    }
                    case 7: {
                        outputsReplayed = b.decodeLongElement(descriptor, 7);
                        seen |= 128;
                        continue;
                    }
                    case 8: {
                        outputsCompared = b.decodeLongElement(descriptor, 8);
                        seen |= 256;
                        continue;
                    }
                    case 9: {
                        eventsRecorded = b.decodeLongElement(descriptor, 9);
                        seen |= 512;
                        continue;
                    }
                    case 10: {
                        eventsReplayed = b.decodeLongElement(descriptor, 10);
                        seen |= 1024;
                        continue;
                    }
                    case 11: {
                        divergenceCount = b.decodeLongElement(descriptor, 11);
                        seen |= 2048;
                        continue;
                    }
                    case 12: {
                        divergences = (List) b.decodeSerializableElement(descriptor, 12, (KSerializer)lazyArray[12].getValue(), divergences);
                        seen |= 4096;
                        continue;
                    }
                    default: {
                        // Any index outside 0 to 12 goes to Checks.throwUnknownField, and no
                        // report is built.
                        Checks.throwUnknownField(index);
                        return null;
                    }
                }
            }
            b.endStructure(descriptor);
            // Presence is checked by the constructor only after endStructure, so the whole
            // structure is consumed before a missing element is reported.
            return new ReplayReport(seen, mode, session, eligible, eligibilityReasons, aborted, inputsProcessed, outputsRecorded, outputsReplayed, outputsCompared, eventsRecorded, eventsReplayed, divergenceCount, divergences);
        }
        public final void serialize(Encoder encoder, ReplayReport value) {
            encoder.getClass();
            value.getClass();
            SerialDescriptor replayReport = descriptor;
            CompositeEncoder encoder2 = encoder.beginStructure(replayReport);
            // Serializers come from the same lazy slots as in deserialize, so both directions use
            // identical list serializers.
            Lazy[] replayReport2 = ReplayReport.serializers;
            encoder2.encodeStringElement(replayReport, 0, value.mode);
            encoder2.encodeStringElement(replayReport, 1, value.session);
            encoder2.encodeBooleanElement(replayReport, 2, value.eligible);
            encoder2.encodeSerializableElement(replayReport, 3, (KSerializer)replayReport2[3].getValue(), value.eligibilityReasons);
            // aborted is written even when null, because its element is not optional and the
            // reader demands bit 16.
            encoder2.encodeNullableSerializableElement(replayReport, 4, StringSerializer.INSTANCE, value.aborted);
            encoder2.encodeLongElement(replayReport, 5, value.inputsProcessed);
            encoder2.encodeLongElement(replayReport, 6, value.outputsRecorded);
            encoder2.encodeLongElement(replayReport, 7, value.outputsReplayed);
            encoder2.encodeLongElement(replayReport, 8, value.outputsCompared);
            encoder2.encodeLongElement(replayReport, 9, value.eventsRecorded);
            encoder2.encodeLongElement(replayReport, 10, value.eventsReplayed);
            encoder2.encodeLongElement(replayReport, 11, value.divergenceCount);
            encoder2.encodeSerializableElement(replayReport, 12, (KSerializer)replayReport2[12].getValue(), value.divergences);
            encoder2.endStructure(replayReport);
        }
        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (ReplayReport) o);
        }
        static {
            // Thirteen elements, all with optional set to false, and their names become the
            // serialized keys. Their order defines indexes 0 to 12, which the seen bits, the
            // serializers slots and both switch paths rely on. Adding or moving a field therefore
            // means updating all of these together, including the 0x1fff mask.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.torledex.bridge.replay.ReplayReport", INSTANCE, 13);
            pluginDescriptor.addElement("mode", false);
            pluginDescriptor.addElement("session", false);
            pluginDescriptor.addElement("eligible", false);
            pluginDescriptor.addElement("eligibilityReasons", false);
            pluginDescriptor.addElement("aborted", false);
            pluginDescriptor.addElement("inputsProcessed", false);
            pluginDescriptor.addElement("outputsRecorded", false);
            pluginDescriptor.addElement("outputsReplayed", false);
            pluginDescriptor.addElement("outputsCompared", false);
            pluginDescriptor.addElement("eventsRecorded", false);
            pluginDescriptor.addElement("eventsReplayed", false);
            pluginDescriptor.addElement("divergenceCount", false);
            pluginDescriptor.addElement("divergences", false);
            descriptor = pluginDescriptor;
        }
        @Override
        public final KSerializer[] childSerializers() {
            // One serializer per element in index order: the two lazy list serializers, a nullable
            // string for aborted and the shared long serializer for the seven counters. The
            // entries must match what deserialize reads.
            Lazy[] array = ReplayReport.serializers;
            KSerializer[] kSerializerArray = new KSerializer[13];
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            kSerializerArray[0] = stringSerializer;
            kSerializerArray[1] = stringSerializer;
            kSerializerArray[2] = BooleanSerializer.INSTANCE;
            kSerializerArray[3] = (KSerializer)array[3].getValue();
            kSerializerArray[4] = BuiltinSerializersKt.getNullable(stringSerializer);
            LongSerializer longSerializer = LongSerializer.INSTANCE;
            kSerializerArray[5] = longSerializer;
            kSerializerArray[6] = longSerializer;
            kSerializerArray[7] = longSerializer;
            kSerializerArray[8] = longSerializer;
            kSerializerArray[9] = longSerializer;
            kSerializerArray[10] = longSerializer;
            kSerializerArray[11] = longSerializer;
            kSerializerArray[12] = (KSerializer)array[12].getValue();
            return kSerializerArray;
        }
    }
}
