package com.torledex.model.motion;

import com.torledex.model.math.Vec3;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import unnamed.Checks;
import unnamed.FactorySupplier;
import unnamed.TrackingSource;
import unnamed.az;
import unnamed.bu;
import unnamed.fi0;
import unnamed.fo0;
import unnamed.jt0;
import unnamed.jx;
import unnamed.p91;
import unnamed.qc0;
import unnamed.qw;
import unnamed.vl;
import unnamed.wz1;
import unnamed.yp0;

/**
 * Immutable value of ten fields. equals, hashCode, toString and the serialized form all list them
 * in the same order: epoch, originId, forward, back, center, axis, rangeMeters, source,
 * calibrationEventSequence, endpointHeightDeltaMeters.
 */
public final class ActiveCalibration {
    public static final Companion Companion = new Companion();
    /**
     * Indexed by descriptor position. Only slot 7 (source) holds an entry, which childSerializers,
     * deserialize and serialize read through getValue(). If the elements are reordered, this slot
     * must move with source.
     */
    public static final fo0[] serializers = {null, null, null, null, null, null, null,
            bu.C(yp0.PUBLICATION, new FactorySupplier(0)), null, null};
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
     * Constructor used by deserialize. Bit i of seen is set when descriptor index i was read, so
     * 0x3FF means indices 0 to 9 all arrived. The Vec3 and source arguments are stored as passed,
     * with no null checks.
     */
    public ActiveCalibration(int seen, int epoch, int originId, Vec3 forward, Vec3 back, Vec3 center, Vec3 axis, double rangeMeters, TrackingSource source, long calibrationEventSequence, double endpointHeightDeltaMeters) {
        // All ten elements are required; the mask must have every bit set.
        if ((seen & 0x3FF) != 0x3FF) {
            qw.X(seen, 0x3FF, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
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
        if (epoch != that.epoch) {
            return false;
        }
        if (originId != that.originId) {
            return false;
        }
        if (!vl.g(forward, that.forward)) {
            return false;
        }
        if (!vl.g(back, that.back)) {
            return false;
        }
        if (!vl.g(center, that.center)) {
            return false;
        }

        if (!vl.g(axis, that.axis)) {
            return false;
        }
        // Double.compare instead of == means a NaN range equals itself and 0.0 differs from -0.0.
        // This keeps equals consistent with Double.hashCode in hashCode.
        if (Double.compare(rangeMeters, that.rangeMeters) != 0) {
            return false;
        }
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
        // Mixes the same fields in the same order as equals. forward, back, center, axis and
        // source are dereferenced directly, so hashing needs all of them non-null.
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
        return "ActiveCalibration(epoch=" + epoch + ", originId=" + originId + ", forward=" + forward
                + ", back=" + back + ", center=" + center + ", axis=" + axis + ", rangeMeters="
                + rangeMeters + ", source=" + source + ", calibrationEventSequence="
                + calibrationEventSequence + ", endpointHeightDeltaMeters="
                + endpointHeightDeltaMeters + ")";
    }

    /**
     * Direct constructor. It takes no presence mask, and every field is assigned exactly as given.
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

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Element indices 0 to 9 must mean the same field in the descriptor, childSerializers,
     * deserialize and serialize. Changing one without the others breaks round-tripping.
     */
    @jx
    public static final class $serializer implements qc0 {
        private static final SerialDescriptor descriptor;
        public static final $serializer INSTANCE = new $serializer();

        static {
            // The 10 is the element count and must match the ten names registered below. Every
            // element passes false, consistent with the constructor requiring all ten bits.
            var pluginDescriptor = new p91("com.torledex.model.motion.ActiveCalibration",
                    INSTANCE, 10);
            pluginDescriptor.l("epoch", false);
            pluginDescriptor.l("originId", false);
            pluginDescriptor.l("forward", false);
            pluginDescriptor.l("back", false);
            pluginDescriptor.l("center", false);
            pluginDescriptor.l("axis", false);
            pluginDescriptor.l("rangeMeters", false);
            pluginDescriptor.l("source", false);
            pluginDescriptor.l("calibrationEventSequence", false);
            pluginDescriptor.l("endpointHeightDeltaMeters", false);
            descriptor = pluginDescriptor;
        }

        private $serializer() {
        }

        @Override // unnamed.qc0
        public final KSerializer[] childSerializers() {
            var array = ActiveCalibration.serializers;
            // Slots follow descriptor order. Indices 0 and 1 are the ints, 2 to 5 the Vec3 fields,
            // 6 and 9 the doubles, 7 source from the shared serializers array, and 8 the long
            // sequence.
            Object[] elements = new KSerializer[10];
            elements[0] = fi0.a;
            elements[1] = fi0.a;
            elements[2] = Vec3.$serializer.INSTANCE;
            elements[3] = Vec3.$serializer.INSTANCE;
            elements[4] = Vec3.$serializer.INSTANCE;
            elements[5] = Vec3.$serializer.INSTANCE;
            elements[6] = az.a;
            elements[7] = array[7].getValue();
            elements[8] = jt0.a;
            elements[9] = az.a;
            return (KSerializer[]) elements;
        }

        @Override // unnamed.qc0
        public final ActiveCalibration deserialize(Decoder decoder) {
            var descriptor = $serializer.descriptor;
            var composite = decoder.a(descriptor);
            var array = ActiveCalibration.serializers;
            // Locals start at defaults. An element absent from the input leaves its bit clear in
            // seen, and the constructor then refuses the object instead of using these defaults.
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
            // Elements are taken in whatever order the decoder yields them until it returns -1. A
            // repeated index overwrites the earlier value, and for the Vec3 and source elements
            // the previous value is handed back to the decoder.
            while (reading != 0) {
                int index = composite.l(descriptor);
                switch (index) {
                    case -1:
                        reading = 0;
                        break;
                    case 0:
                        epoch = composite.z(descriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        originId = composite.z(descriptor, 1);
                        seen |= 2;
                        break;
                    case 2:
                        forward = (Vec3) (composite.v(descriptor, 2,
                                Vec3.$serializer.INSTANCE, forward));
                        seen |= 4;
                        break;
                    case 3:
                        back = (Vec3) (composite.v(descriptor, 3, Vec3.$serializer.INSTANCE,
                                back));
                        seen |= 8;
                        break;
                    case 4:
                        center = (Vec3) (composite.v(descriptor, 4,
                                Vec3.$serializer.INSTANCE, center));
                        seen |= 16;
                        break;
                    case 5:
                        axis = (Vec3) (composite.v(descriptor, 5,
                                Vec3.$serializer.INSTANCE, axis));
                        seen |= 32;
                        break;
                    case 6:
                        rangeMeters = composite.t(descriptor, 6);
                        seen |= 64;
                        break;
                    case 7:
                        source = (TrackingSource) (composite.v(descriptor, 7,
                                (KSerializer) array[7].getValue(), source));
                        seen |= 128;
                        break;
                    case 8:
                        calibrationEventSequence = composite.m(descriptor, 8);
                        seen |= 256;
                        break;
                    case 9:
                        endpointHeightDeltaMeters = composite.t(descriptor, 9);
                        seen |= 512;
                        break;
                    default:
                        // An index outside 0 to 9 goes to Checks.unknownIndex. The null return is
                        // only reached if that call returns normally.
                        Checks.unknownIndex(index);
                        return null;
                }
            }

            // The structure is closed before the object is built. A missing element is therefore
            // reported only after the whole input has been consumed.
            composite.n(descriptor);
            return new ActiveCalibration(seen, epoch, originId, forward, back, center, axis, rangeMeters,
                    source, calibrationEventSequence, endpointHeightDeltaMeters);
        }

        @Override // unnamed.qc0
        public final SerialDescriptor getDescriptor() {
            return $serializer.descriptor;
        }

        public final void serialize(Encoder encoder, ActiveCalibration instance) {
            var descriptor = $serializer.descriptor;
            var composite = encoder.a(descriptor);
            var array = ActiveCalibration.serializers;
            // All ten elements are written unconditionally in index order. None is optional, so
            // none is skipped as a default.
            composite.u(0, instance.epoch, descriptor);
            composite.u(1, instance.originId, descriptor);
            composite.x(descriptor, 2, Vec3.$serializer.INSTANCE, instance.forward);
            composite.x(descriptor, 3, Vec3.$serializer.INSTANCE, instance.back);
            composite.x(descriptor, 4, Vec3.$serializer.INSTANCE, instance.center);
            composite.x(descriptor, 5, Vec3.$serializer.INSTANCE, instance.axis);
            composite.r(descriptor, 6, instance.rangeMeters);
            composite.x(descriptor, 7, (KSerializer) array[7].getValue(),
                    instance.source);
            composite.v(descriptor, 8, instance.calibrationEventSequence);
            composite.r(descriptor, 9, instance.endpointHeightDeltaMeters);
            composite.z(descriptor);
        }

        @Override // unnamed.qc0
        public KSerializer[] typeParametersSerializers() {
            return wz1.r;
        }

        @Override // unnamed.qc0
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (ActiveCalibration) value);
        }
    }
}
