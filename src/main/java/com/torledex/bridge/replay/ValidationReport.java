/*
 * Holds the outcome of validating one session as an immutable value with equality, hashing, a text
 * form and a kotlinx.serialization serializer. It records the problems found, whether replay may
 * proceed, the reasons when it may not, and a statistics map. One constructor takes concrete
 * ArrayList and LinkedHashMap values from callers. The other takes a presence mask and is the
 * target of $serializer.deserialize, which reads the five elements in any order and sets one bit
 * per element. Serialization writes all five in index order, using the lazily built serializers in
 * serializers for the two lists and the map.
 */
package com.torledex.bridge.replay;

import unnamed.Checks;
import unnamed.HashUtils;

import unnamed.SerializerInitializer;

import kotlin.LazyKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import unnamed.SeededRandom;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Outcome of a validation run: the problems found, whether replay is eligible, and statistics.
 */
public final class ValidationReport {
    public static final Companion Companion = new Companion();
    /**
     * Slots 1, 3 and 4 hold lazily built serializers for problems, eligibilityReasons and stats,
     * matching their element indexes. Slots 0 and 2 stay null because session and replayEligible
     * use built-in string and boolean serializers.
     */
    public static final Lazy[] serializers;

    public final String session;
    public final List problems;
    /** Whether the session is eligible for replay. */
    public final boolean replayEligible;
    /** Why [replayEligible] is false, when it is. */
    public final List eligibilityReasons;
    /** Statistics collected during validation. */
    public final Map stats;

    static {
        SeededRandom instance = new SeededRandom(29);
        LazyThreadSafetyMode publication = LazyThreadSafetyMode.PUBLICATION;
        serializers = new Lazy[]{null, LazyKt.lazy(publication, instance), null, LazyKt.lazy(publication, new SerializerInitializer(0)), LazyKt.lazy(publication, new SerializerInitializer(1))};
    }

    /** Used by the generated serializer; each bit of {@code seen} marks a field that was read. */
    public ValidationReport(int seen, String session, List problems, boolean replayEligible, List eligibilityReasons, Map stats) {
        // 0x1f is 31, one bit per element, and all five elements are required. A report missing
        // only stats arrives with seen = 15; 15 & 31 = 15, so throwMissingFieldException names the
        // absent key from the descriptor.
        if (31 != (seen & 0x1f)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 31, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.session = session;
        this.problems = problems;
        this.replayEligible = replayEligible;
        this.eligibilityReasons = eligibilityReasons;
        this.stats = stats;
    }

    /**
     * Stores the given list and map by reference without checks, so later changes made through the
     * caller's ArrayList or LinkedHashMap show in this report.
     */
    public ValidationReport(String session, ArrayList problems, boolean replayEligible, List eligibilityReasons, LinkedHashMap stats) {
        this.session = session;
        this.problems = problems;
        this.replayEligible = replayEligible;
        this.eligibilityReasons = eligibilityReasons;
        this.stats = stats;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (
                !(other instanceof ValidationReport)) {
            return false;
        }
        ValidationReport that = (ValidationReport) other;
        // Every field must match; the lists and the map use Intrinsics.areEqual, which treats two
        // nulls as equal, and the boolean uses !=.
        if (!Intrinsics.areEqual(session, that.session)) {
            return false;
        }
        if (!Intrinsics.areEqual(problems, that.problems)) {
            return false;
        }
        if (replayEligible != that.replayEligible) {
            return false;
        }
        if (!Intrinsics.areEqual(eligibilityReasons, that.eligibilityReasons)) {
            return false;
        }
        if (!Intrinsics.areEqual(stats, that.stats)) {
            return false;
        }
        return true;
    }
    @Override
    public final int hashCode() {
        // Folds session, problems, replayEligible and eligibilityReasons with multiplier 31
        // through HashUtils, then adds the stats hash unmultiplied. session and stats are
        // dereferenced directly.
        int result = session.hashCode() * 31;
        int withEligible = HashUtils.mixBooleanHash(HashUtils.mixHash(problems, result, 31), 31, replayEligible);
        int withReasons = HashUtils.mixHash(eligibilityReasons, withEligible, 31);
        return this.stats.hashCode() + withReasons;
    }
    @Override
    public final String toString() {
        return "ValidationReport(session=" + session + ", problems=" + problems + ", replayEligible=" + replayEligible + ", eligibilityReasons=" + eligibilityReasons + ", stats=" + stats + ")";
    }
    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        /**
         * INSTANCE must stay above the static block that builds the descriptor from it, since
         * static initializers run in textual order.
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
        public final ValidationReport deserialize(Decoder decoder) {
            decoder.getClass();
            CompositeDecoder b = decoder.beginStructure(descriptor);
            Lazy[] lazyArray = ValidationReport.serializers;
            int seen = 0;
            boolean replayEligible = false;
            String session = null;
            List problems = null;
            List eligibilityReasons = null;
            Map stats = null;
            boolean loop = true;
            // Elements may arrive in any order; each case stores one element and sets its bit, and
            // -1 ends the loop.
            while (loop) {
                int index = b.decodeElementIndex(descriptor);
                switch (index) {
                    case -1: {
                        loop = false;
                        break;
                    }
                    case 0: {
                        session = b.decodeStringElement(descriptor, 0);
                        seen |= 1;
                        break;
                    }
                    case 1: {
                        // Collection elements use the lazy serializer from the slot matching their
                        // index and are given the value read so far, so a repeated element
                        // receives the earlier one.
                        problems = (List) b.decodeSerializableElement(descriptor, 1, (KSerializer)lazyArray[1].getValue(), problems);
                        seen |= 2;
                        break;
                    }
                    case 2: {
                        replayEligible = b.decodeBooleanElement(descriptor, 2);
                        seen |= 4;
                        break;
                    }
                    case 3: {
                        eligibilityReasons = (List) b.decodeSerializableElement(descriptor, 3, (KSerializer)lazyArray[3].getValue(), eligibilityReasons);
                        seen |= 8;
                        break;
                    }
                    case 4: {
                        stats = (Map) b.decodeSerializableElement(descriptor, 4, (KSerializer)lazyArray[4].getValue(), stats);
                        seen |= 16;
                        break;
                    }
                    default: {
                        // An index outside 0 to 4 goes to Checks.throwUnknownField, and no report
                        // is built.
                        Checks.throwUnknownField(index);
                        return null;
                    }
                }
            }
            b.endStructure(descriptor);
            // Goes through the mask-taking constructor, so a missing element is reported only
            // after endStructure has consumed the whole structure.
            return new ValidationReport(seen, session, problems, replayEligible, eligibilityReasons, stats);
        }
        public final void serialize(Encoder encoder, ValidationReport value) {
            encoder.getClass();
            value.getClass();
            SerialDescriptor validationReport = descriptor;
            CompositeEncoder encoder2 = encoder.beginStructure(validationReport);
            Lazy[] validationReport2 = ValidationReport.serializers;
            // All five elements are written unconditionally in index order, matching the reader's
            // requirement that every bit be set.
            encoder2.encodeStringElement(validationReport, 0, value.session);
            encoder2.encodeSerializableElement(validationReport, 1, (KSerializer)validationReport2[1].getValue(), value.problems);
            encoder2.encodeBooleanElement(validationReport, 2, value.replayEligible);
            encoder2.encodeSerializableElement(validationReport, 3, (KSerializer)validationReport2[3].getValue(), value.eligibilityReasons);
            encoder2.encodeSerializableElement(validationReport, 4, (KSerializer)validationReport2[4].getValue(), value.stats);
            encoder2.endStructure(validationReport);
        }
        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (ValidationReport) o);
        }
        static {
            // None of the five elements is optional, and their names are the serialized keys.
            // Their order fixes indexes 0 to 4, which both switch paths, the seen bits and the
            // serializers slots use.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.torledex.bridge.replay.ValidationReport", INSTANCE, 5);
            pluginDescriptor.addElement("session", false);
            pluginDescriptor.addElement("problems", false);
            pluginDescriptor.addElement("replayEligible", false);
            pluginDescriptor.addElement("eligibilityReasons", false);
            pluginDescriptor.addElement("stats", false);
            descriptor = pluginDescriptor;
        }
        @Override
        public final KSerializer[] childSerializers() {
            // Per-element serializers in index order, taking the three collection serializers from
            // the same lazy slots that deserialize and serialize use.
            Lazy[] array = ValidationReport.serializers;
            KSerializer[] kSerializerArray = new KSerializer[5];
            kSerializerArray[0] = StringSerializer.INSTANCE;
            kSerializerArray[1] = (KSerializer)array[1].getValue();
            kSerializerArray[2] = BooleanSerializer.INSTANCE;
            kSerializerArray[3] = (KSerializer)array[3].getValue();
            kSerializerArray[4] = (KSerializer)array[4].getValue();
            return kSerializerArray;
        }
    }
}
