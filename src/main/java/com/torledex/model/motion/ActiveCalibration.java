/*
 * Holds an immutable calibration snapshot of ten values and converts it to and from
 * kotlinx.serialization formats. The values are two ints, four Vec3 points, two doubles, a
 * TrackingSource and a long sequence. The nested $serializer builds one descriptor whose element
 * order, epoch through endpointHeightDeltaMeters, fixes indices 0 to 9, and childSerializers,
 * serialize and deserialize all use those indices. Decoding collects elements into locals and a
 * bit mask, then passes the mask to the mask-checking constructor, which rejects any record
 * missing an element. The static serializers array lazily supplies the serializer for source at
 * index 7; every other index names a fixed built-in or Vec3 serializer directly.
 */
package com.torledex.model.motion;

import unnamed.Checks;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.LazyThreadSafetyMode;
import com.torledex.model.math.Vec3;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import unnamed.FactorySupplier;
import unnamed.TrackingSource;

public final class ActiveCalibration {
    public static final Companion Companion = new Companion();
    /**
     * One slot per descriptor element, ten in all. Only index 7 (source) holds a Lazy, created in
     * PUBLICATION mode: concurrent first reads may each run the FactorySupplier, but all see the
     * one stored result. The null slots are not read anywhere in this class, because every other
     * element names its serializer directly.
     */
    public static final Lazy[] serializers = {null, null, null, null, null, null, null,
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new FactorySupplier(0)), null, null};
    public final Vec3 back;
    public final long calibrationEventSequence;
    public final Vec3 center;
    public final int epoch;
    public final Vec3 forward;
    public final Vec3 axis;
    public final double endpointHeightDeltaMeters;
    public final int originId;
    public final double rangeMeters;
    public final TrackingSource source;

    /**
     * Used by deserialize. The seen argument carries bit 1<<i for each element index i that was
     * decoded, so a complete record gives 0x3FF. For example, a payload without source leaves bit
     * 128 clear, giving 0x37F, and the missing-field exception reports the absent element using
     * the descriptor.
     */
    public ActiveCalibration(int seen, int epoch, int originId, Vec3 forward, Vec3 back, Vec3 center, Vec3 axis, double rangeMeters, TrackingSource source, long calibrationEventSequence, double endpointHeightDeltaMeters) {
        // All ten elements are required; the mask must have every bit set.
        if ((seen & 0x3FF) != 0x3FF) {
            PluginExceptionsKt.throwMissingFieldException(seen, 0x3FF, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // Values are stored as given, with no null or range checks, and the seen mask is checked
        // but not kept.
        this.epoch = epoch;
        this.originId = originId;
        this.forward = forward;
        this.back = back;
        this.center = center;
        this.axis = axis;
        this.rangeMeters = rangeMeters;
        this.source = source;
        this.calibrationEventSequence = calibrationEventSequence;
        this.endpointHeightDeltaMeters = endpointHeightDeltaMeters;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActiveCalibration)) {
            return false;
        }

        ActiveCalibration that = (ActiveCalibration) other;
        // Fields are compared in descriptor order, and the first difference returns false.
        if (epoch != that.epoch) {
            return false;
        }
        if (originId != that.originId) {
            return false;
        }
        if (!Intrinsics.areEqual(forward, that.forward)) {
            return false;
        }
        if (!Intrinsics.areEqual(back, that.back)) {
            return false;
        }
        if (!Intrinsics.areEqual(center, that.center)) {
            return false;
        }

        if (!Intrinsics.areEqual(axis, that.axis)) {
            return false;
        }
        // Double.compare is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0. This
        // matches how Double.hashCode treats the same values in hashCode, and the same rule
        // applies to endpointHeightDeltaMeters below.
        if (Double.compare(rangeMeters, that.rangeMeters) != 0) {
            return false;
        }
        // source is compared by reference, not with equals.
        if (source != that.source) {
            return false;
        }
        if (calibrationEventSequence != that.calibrationEventSequence) {
            return false;
        }
        return Double.compare(endpointHeightDeltaMeters, that.endpointHeightDeltaMeters) == 0;
    }

    @Override
    public final int hashCode() {
        // Combines all ten fields in the same order as equals with the 31 multiplier, so equal
        // instances hash alike. For example, epoch 1 and originId 2 give 31*1+2 = 33 after the
        // first two steps. Int overflow wraps silently.
        var result = Integer.hashCode(epoch);
        result = (31 * result) + originId;
        result = (31 * result) + forward.hashCode();
        result = (31 * result) + back.hashCode();
        result = (31 * result) + center.hashCode();
        result = (31 * result) + axis.hashCode();
        result = (31 * result) + Double.hashCode(rangeMeters);
        result = (31 * result) + source.hashCode();
        result = (31 * result) + Long.hashCode(calibrationEventSequence);
        return (31 * result) + Double.hashCode(endpointHeightDeltaMeters);
    }

    @Override
    public final String toString() {
        // Lists all ten values by name in descriptor order; the seen mask is not part of the
        // object and does not appear.
        return "ActiveCalibration(epoch=" + epoch + ", originId=" + originId + ", forward=" + forward
                + ", back=" + back + ", center=" + center + ", axis=" + axis + ", rangeMeters="
                + rangeMeters + ", source=" + source + ", calibrationEventSequence="
                + calibrationEventSequence + ", endpointHeightDeltaMeters="
                + endpointHeightDeltaMeters + ")";
    }

    /**
     * Direct constructor for program code. It takes the ten values in descriptor order and
     * performs no presence check, unlike the seen-mask constructor.
     */
    public ActiveCalibration(int epoch, int originId, Vec3 forward, Vec3 back, Vec3 center, Vec3 axis, double rangeMeters, TrackingSource source, long calibrationEventSequence, double endpointHeightDeltaMeters) {
        this.epoch = epoch;
        this.originId = originId;
        this.forward = forward;
        this.back = back;
        this.center = center;
        this.axis = axis;
        this.rangeMeters = rangeMeters;
        this.source = source;
        this.calibrationEventSequence = calibrationEventSequence;
        this.endpointHeightDeltaMeters = endpointHeightDeltaMeters;
    }

    /**
     * Entry point for looking up the serializer; serializer() always returns the $serializer
     * singleton.
     */
    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        /**
         * Built once in the static block below. Its element names and order define the indices
         * every method here encodes and decodes with.
         */
        private static final SerialDescriptor descriptor;
        public static final $serializer INSTANCE = new $serializer();

        static {
            // Registered under the fully qualified class name with 10 elements. Each addElement
            // passes false for optional, which is why the mask constructor requires all ten and
            // serialize never skips one.
            var pluginDescriptor = new PluginGeneratedSerialDescriptor("com.torledex.model.motion.ActiveCalibration",
                    INSTANCE, 10);
            pluginDescriptor.addElement("epoch", false);
            pluginDescriptor.addElement("originId", false);
            pluginDescriptor.addElement("forward", false);
            pluginDescriptor.addElement("back", false);
            pluginDescriptor.addElement("center", false);
            pluginDescriptor.addElement("axis", false);
            pluginDescriptor.addElement("rangeMeters", false);
            pluginDescriptor.addElement("source", false);
            pluginDescriptor.addElement("calibrationEventSequence", false);
            pluginDescriptor.addElement("endpointHeightDeltaMeters", false);
            descriptor = pluginDescriptor;
        }

        private $serializer() {
        }

        @Override // unnamed.qc0
        public final KSerializer[] childSerializers() {
            var array = ActiveCalibration.serializers;
            Object[] elements = new KSerializer[10];
            elements[0] = IntSerializer.INSTANCE;
            elements[1] = IntSerializer.INSTANCE;
            elements[2] = Vec3.$serializer.INSTANCE;
            elements[3] = Vec3.$serializer.INSTANCE;
            elements[4] = Vec3.$serializer.INSTANCE;
            elements[5] = Vec3.$serializer.INSTANCE;
            elements[6] = DoubleSerializer.INSTANCE;
            elements[7] = array[7].getValue();
            elements[8] = LongSerializer.INSTANCE;
            elements[9] = DoubleSerializer.INSTANCE;
            return (KSerializer[]) elements;
        }

        @Override // unnamed.qc0
        public final ActiveCalibration deserialize(Decoder decoder) {
            // Element values start at zero or null and change only when their index arrives. The
            // seen mask, not these defaults, decides whether the record is complete.
            var descriptor = $serializer.descriptor;
            var composite = decoder.beginStructure(descriptor);
            var array = ActiveCalibration.serializers;
            double rangeMeters = 0.0;
            var calibrationEventSequence = 0L;
            double endpointHeightDeltaMeters = 0;
            int seen = 0;
            int epoch = 0;
            int originId = 0;
            Vec3 forward = null;
            Vec3 back = null;
            Vec3 center = null;
            Vec3 axis = null;
            TrackingSource source = null;
            int reading = 1;
            while (reading != 0) {
                int index = composite.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = 0;
                        break;
                    case 0:
                        epoch = composite.decodeIntElement(descriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        originId = composite.decodeIntElement(descriptor, 1);
                        seen |= 2;
                        break;
                    case 2:
                        // The current value is passed as the previous one, so a repeated index 2
                        // decodes again and replaces the earlier result.
                        forward = (Vec3) (composite.decodeSerializableElement(descriptor, 2,
                                Vec3.$serializer.INSTANCE, forward));
                        seen |= 4;
                        break;
                    case 3:
                        back = (Vec3) (composite.decodeSerializableElement(descriptor, 3, Vec3.$serializer.INSTANCE,
                                back));
                        seen |= 8;
                        break;
                    case 4:
                        center = (Vec3) (composite.decodeSerializableElement(descriptor, 4,
                                Vec3.$serializer.INSTANCE, center));
                        seen |= 16;
                        break;
                    case 5:
                        axis = (Vec3) (composite.decodeSerializableElement(descriptor, 5,
                                Vec3.$serializer.INSTANCE, axis));
                        seen |= 32;
                        break;
                    case 6:
                        rangeMeters = composite.decodeDoubleElement(descriptor, 6);
                        seen |= 64;
                        break;
                    case 7:
                        // source uses the same lazily resolved slot-7 serializer that
                        // childSerializers and serialize read, so all three agree on its format.
                        source = (TrackingSource) (composite.decodeSerializableElement(descriptor, 7,
                                (KSerializer) array[7].getValue(), source));
                        seen |= 128;
                        break;
                    case 8:
                        calibrationEventSequence = composite.decodeLongElement(descriptor, 8);
                        seen |= 256;
                        break;
                    case 9:
                        endpointHeightDeltaMeters = composite.decodeDoubleElement(descriptor, 9);
                        seen |= 512;
                        break;
                    default:
                        // An index outside 0 to 9 goes to Checks.throwUnknownField. The null return is
                        // only reached if that call returns normally.
                        Checks.throwUnknownField(index);
                        return null;
                }
            }

            // endStructure runs before construction, so the decoder finishes the structure even
            // when the constructor then rejects an incomplete mask.
            composite.endStructure(descriptor);
            return new ActiveCalibration(seen, epoch, originId, forward, back, center, axis, rangeMeters,
                    source, calibrationEventSequence, endpointHeightDeltaMeters);
        }

        @Override // unnamed.qc0
        public final SerialDescriptor getDescriptor() {
            return $serializer.descriptor;
        }

        /**
         * Writes all ten elements in index order with no default skipping, because none is
         * optional. Values are read straight from the fields with no null checks.
         */
        public final void serialize(Encoder encoder, ActiveCalibration instance) {
            var descriptor = $serializer.descriptor;
            var composite = encoder.beginStructure(descriptor);
            var array = ActiveCalibration.serializers;
            composite.encodeIntElement(descriptor, 0, instance.epoch);
            composite.encodeIntElement(descriptor, 1, instance.originId);
            composite.encodeSerializableElement(descriptor, 2, Vec3.$serializer.INSTANCE, instance.forward);
            composite.encodeSerializableElement(descriptor, 3, Vec3.$serializer.INSTANCE, instance.back);
            composite.encodeSerializableElement(descriptor, 4, Vec3.$serializer.INSTANCE, instance.center);
            composite.encodeSerializableElement(descriptor, 5, Vec3.$serializer.INSTANCE, instance.axis);
            composite.encodeDoubleElement(descriptor, 6, instance.rangeMeters);
            composite.encodeSerializableElement(descriptor, 7, (KSerializer) array[7].getValue(),
                    instance.source);
            composite.encodeLongElement(descriptor, 8, instance.calibrationEventSequence);
            composite.encodeDoubleElement(descriptor, 9, instance.endpointHeightDeltaMeters);
            composite.endStructure(descriptor);
        }

        @Override // unnamed.qc0
        public KSerializer[] typeParametersSerializers() {
            // ActiveCalibration declares no type parameters, so there are no type-argument
            // serializers to report.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override // unnamed.qc0
        public void serialize(Encoder encoder, Object value) {
            // Untyped bridge for callers holding an Object. A value of another type fails the cast
            // with ClassCastException before anything is written.
            serialize(encoder, (ActiveCalibration) value);
        }
    }
}
