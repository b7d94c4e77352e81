/*
 * Defines a serializable report record with twelve fields and a hand-written kotlinx.serialization
 * serializer for it. The nested $serializer encodes and decodes fields by position 0 to 11. The
 * descriptor built in its static block, the childSerializers array, the switch in deserialize and
 * the order of calls in serialize must all agree on those positions. Decoding collects the values
 * and a bit mask of the fields seen, then passes both to the constructor, which rejects the result
 * unless all twelve bits are set. Two fields hold nested PooledStats values, and the list-typed
 * fields share the lazily created serializers in the static array.
 */
package com.torledex.bridge.replay;

import unnamed.Checks;
import unnamed.DefaultProvider;
import unnamed.Interpolator2;
import unnamed.StringUtils;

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

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlin.Lazy;
import kotlinx.serialization.internal.LongSerializer;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Instances are immutable. The fields pooledRaw, pooledClamped and totalSpanNs may hold null;
 * every other reference field is expected to be non-null once decoded.
 */
public final class MetricsReport {
    public static final Companion Companion = new Companion();
    // Serializers of the list fields, indexed by field position and created on first use.
    public static final Lazy[] serializers;
    public final String session;
    public final String sessionHash;
    public final String code;
    public final long windowNs;
    public final List markers;
    public final PooledStats pooledRaw;
    public final PooledStats pooledClamped;
    public final List holds;
    public final List lossIntervals;
    public final long totalLostNs;
    /**
     * This is a boxed Long so it can be null, unlike totalLostNs, which is a primitive and
     * defaults to 0.
     */
    public final Long totalSpanNs;
    public final List verdicts;

    static {
        DefaultProvider markersProvider = new DefaultProvider(21);
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        // PUBLICATION mode lets several threads run an initializer at the same moment, but every
        // caller then sees the first value that was stored. The array positions must match the
        // element indices passed to the encoder and decoder below.
        serializers = new Lazy[] { null, null, null, null, LazyKt.lazy(mode, markersProvider), null, null, LazyKt.lazy(mode, new DefaultProvider(22)), LazyKt.lazy(mode, new DefaultProvider(23)), null, null, LazyKt.lazy(mode, new DefaultProvider(24)) };
    }

    /**
     * The seen argument comes from deserialize's bit mask. The remaining arguments follow
     * descriptor order, not the order of local variables in deserialize.
     */
    public MetricsReport(int seen, String session, String sessionHash, String code, long windowNs, List markers, PooledStats pooledRaw, PooledStats pooledClamped, List holds, List lossIntervals, long totalLostNs, Long totalSpanNs, List verdicts) {
        // Every field is required; bit n of seen marks field n as decoded.
        if (4095 != (seen & 0xfff)) {
            // throwMissingFieldException compares seen with the expected mask 4095 to name the
            // absent fields. Because it always throws, the throw null after it is never reached.
            PluginExceptionsKt.throwMissingFieldException(seen, 4095, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.session = session;
        this.sessionHash = sessionHash;
        this.code = code;
        this.windowNs = windowNs;
        this.markers = markers;
        this.pooledRaw = pooledRaw;
        this.pooledClamped = pooledClamped;
        this.holds = holds;
        this.lossIntervals = lossIntervals;
        this.totalLostNs = totalLostNs;
        this.totalSpanNs = totalSpanNs;
        this.verdicts = verdicts;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof MetricsReport)) return false;
        MetricsReport that = (MetricsReport) object;
        if (!Intrinsics.areEqual(this.session, that.session)) return false;
        if (!Intrinsics.areEqual(this.sessionHash, that.sessionHash)) return false;
        if (!Intrinsics.areEqual(this.code, that.code)) return false;
        if (this.windowNs != that.windowNs) return false;
        if (!Intrinsics.areEqual(this.markers, that.markers)) return false;
        if (!Intrinsics.areEqual(this.pooledRaw, that.pooledRaw)) return false;
        if (!Intrinsics.areEqual(this.pooledClamped, that.pooledClamped)) return false;
        if (!Intrinsics.areEqual(this.holds, that.holds)) return false;
        if (!Intrinsics.areEqual(this.lossIntervals, that.lossIntervals)) return false;
        if (this.totalLostNs != that.totalLostNs) return false;
        if (!Intrinsics.areEqual(this.totalSpanNs, that.totalSpanNs)) return false;
        if (!Intrinsics.areEqual(this.verdicts, that.verdicts)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the usual multiply-by-31 chain in field order, so it stays consistent with equals.
        // session is dereferenced directly because it is expected to be non-null.
        int result = this.session.hashCode() * 31;
        result = StringUtils.combineStringHash(this.sessionHash, result, 31);
        result = StringUtils.combineStringHash(this.code, result, 31);
        result = Interpolator2.combineLongHash(this.windowNs, result, 31);
        result = StringUtils.combineListHash(this.markers, result, 31);
        // A null PooledStats contributes 0 before the next multiplication by 31.
        int fieldHash = this.pooledRaw == null ? 0 : this.pooledRaw.hashCode();
        result = (result + fieldHash) * 31;
        fieldHash = this.pooledClamped == null ? 0 : this.pooledClamped.hashCode();
        result = (result + fieldHash) * 31;
        result = StringUtils.combineListHash(this.holds, result, 31);
        result = StringUtils.combineListHash(this.lossIntervals, result, 31);
        result = Interpolator2.combineLongHash(this.totalLostNs, result, 31);
        result = (result + (this.totalSpanNs == null ? 0 : this.totalSpanNs.hashCode())) * 31;
        // The last field is added without a trailing multiplication, which ends the chain.
        result = result + this.verdicts.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        // The text lists the fields in declaration order as name=value pairs, and null fields
        // print as "null".
        StringBuilder builder = Interpolator2.newBuilder("MetricsReport(session=", this.session, ", sessionHash=", this.sessionHash, ", code=");
        builder.append(this.code);
        builder.append(", windowNs=");
        builder.append(this.windowNs);
        builder.append(", markers=");
        builder.append(this.markers);
        builder.append(", pooledRaw=");
        builder.append(this.pooledRaw);
        builder.append(", pooledClamped=");
        builder.append(this.pooledClamped);
        builder.append(", holds=");
        builder.append(this.holds);
        builder.append(", lossIntervals=");
        builder.append(this.lossIntervals);
        builder.append(", totalLostNs=");
        builder.append(this.totalLostNs);
        builder.append(", totalSpanNs=");
        builder.append(this.totalSpanNs);
        builder.append(", verdicts=");
        builder.append(this.verdicts);
        builder.append(")");
        return builder.toString();
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // The count of 12 must equal the number of addElement calls below. Adding a field
            // means updating the descriptor, the lazy array, childSerializers, both switch cases
            // and the constructor mask together.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.torledex.bridge.replay.MetricsReport", INSTANCE, 12);
            // Passing false marks each element as non-optional, so a format must supply it. A
            // nullable field still counts as supplied when its value is an explicit null.
            pluginDescriptor.addElement("session", false);
            pluginDescriptor.addElement("sessionHash", false);
            pluginDescriptor.addElement("code", false);
            pluginDescriptor.addElement("windowNs", false);
            pluginDescriptor.addElement("markers", false);
            pluginDescriptor.addElement("pooledRaw", false);
            pluginDescriptor.addElement("pooledClamped", false);
            pluginDescriptor.addElement("holds", false);
            pluginDescriptor.addElement("lossIntervals", false);
            pluginDescriptor.addElement("totalLostNs", false);
            pluginDescriptor.addElement("totalSpanNs", false);
            pluginDescriptor.addElement("verdicts", false);
            descriptor = pluginDescriptor;
        }

        private $serializer() {

        }

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] lazySerializers = MetricsReport.serializers;
            // Positions here mirror the descriptor. Nullable wrappers appear only at indices 5, 6
            // and 10, the fields declared as possibly null.
            return new KSerializer[] { StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, LongSerializer.INSTANCE, (KSerializer) lazySerializers[4].getValue(), BuiltinSerializersKt.getNullable(PooledStats.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(PooledStats.$serializer.INSTANCE), (KSerializer) lazySerializers[7].getValue(), (KSerializer) lazySerializers[8].getValue(), LongSerializer.INSTANCE, BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), (KSerializer) lazySerializers[11].getValue() };
        }

        @Override
        public final MetricsReport deserialize(Decoder decoder) {
            // Calling getClass() acts as a null check: a null decoder throws NullPointerException
            // right away.
            decoder.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            Lazy[] lazySerializers = MetricsReport.serializers;
            // The loop runs until the decoder returns -1 for end of structure. Fields may arrive
            // in any order because each one is dispatched by index.
            int reading = 1;
            String session = null;
            long windowNs = 0;
            Long totalSpanNs = null;
            List markers = null;
            String sessionHash = null;
            String code = null;
            List verdicts = null;
            PooledStats pooledRaw = null;
            PooledStats pooledClamped = null;
            List holds = null;
            List lossIntervals = null;
            long totalLostNs = 0;
            // Each case ORs in bit 1 << index. A field that appears twice sets the same bit again,
            // and the later value replaces the earlier one.
            int bitMask = 0;
            while (reading != 0) {
                int index = composite.decodeElementIndex(descriptor);
                switch (index) {
                    case -1: {
                        reading = 0;
                        break;
                    }
                    case 0: {
                        session = composite.decodeStringElement(descriptor, 0);
                        bitMask |= 1;
                        break;
                    }
                    case 1: {
                        sessionHash = composite.decodeStringElement(descriptor, 1);
                        bitMask |= 2;
                        break;
                    }
                    case 2: {
                        code = composite.decodeStringElement(descriptor, 2);
                        bitMask |= 4;
                        break;
                    }
                    case 3: {
                        windowNs = composite.decodeLongElement(descriptor, 3);
                        bitMask |= 8;
                        break;
                    }
                    case 4: {
                        // The value decoded so far is passed as the previous value, so a repeated
                        // markers entry is decoded with the earlier list available to the
                        // serializer.
                        markers = (List) composite.decodeSerializableElement(descriptor, 4, (KSerializer) lazySerializers[4].getValue(), markers);
                        bitMask |= 16;
                        break;
                    }
                    case 5: {
                        // A null read here still sets bit 32, because being present as null
                        // satisfies the required-field check.
                        pooledRaw = (PooledStats) composite.decodeNullableSerializableElement(descriptor, 5, PooledStats.$serializer.INSTANCE, pooledRaw);
                        bitMask |= 32;
                        break;
                    }
                    case 6: {
                        pooledClamped = (PooledStats) composite.decodeNullableSerializableElement(descriptor, 6, PooledStats.$serializer.INSTANCE, pooledClamped);
                        bitMask |= 64;
                        break;
                    }
                    case 7: {
                        holds = (List) composite.decodeSerializableElement(descriptor, 7, (KSerializer) lazySerializers[7].getValue(), holds);
                        bitMask |= 128;
                        break;
                    }
                    case 8: {
                        lossIntervals = (List) composite.decodeSerializableElement(descriptor, 8, (KSerializer) lazySerializers[8].getValue(), lossIntervals);
                        bitMask |= 256;
                        break;
                    }
                    case 9: {
                        totalLostNs = composite.decodeLongElement(descriptor, 9);
                        bitMask |= 512;
                        break;
                    }
                    case 10: {
                        totalSpanNs = (Long) composite.decodeNullableSerializableElement(descriptor, 10, LongSerializer.INSTANCE, totalSpanNs);
                        bitMask |= 1024;
                        break;
                    }
                    case 11: {
                        verdicts = (List) composite.decodeSerializableElement(descriptor, 11, (KSerializer) lazySerializers[11].getValue(), verdicts);
                        bitMask |= 2048;
                        break;
                    }
                    default: {
                        // Indices above 11 are handed to Checks.throwUnknownField, and null is
                        // returned only if that call comes back.
                        Checks.throwUnknownField(index);
                        return null;
                    }
                }
            }
            // The structure is closed before the constructor validates the mask, so a missing
            // field is reported after the decoder has consumed the whole object.
            composite.endStructure(descriptor);
            // Example: if verdicts never arrives, bitMask is 2047. Since 2047 & 0xfff does not
            // equal 4095, the constructor throws. A full read gives 4095.
            return new MetricsReport(bitMask, session, sessionHash, code, windowNs, markers, pooledRaw, pooledClamped, holds, lossIntervals, totalLostNs, totalSpanNs, verdicts);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * All twelve elements are written in index order on every call, including nullable ones
         * whose value is null, so the output always carries every field that decode requires.
         */
        public final void serialize(Encoder encoder, MetricsReport report) {
            encoder.getClass();
            report.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            Lazy[] lazySerializers = MetricsReport.serializers;
            composite.encodeStringElement(descriptor, 0, report.session);
            composite.encodeStringElement(descriptor, 1, report.sessionHash);
            composite.encodeStringElement(descriptor, 2, report.code);
            composite.encodeLongElement(descriptor, 3, report.windowNs);
            composite.encodeSerializableElement(descriptor, 4, (KSerializer) lazySerializers[4].getValue(), report.markers);
            // Uses the nullable encode call so that a null pooledRaw is written as an explicit
            // null instead of being skipped.
            composite.encodeNullableSerializableElement(descriptor, 5, PooledStats.$serializer.INSTANCE, report.pooledRaw);
            composite.encodeNullableSerializableElement(descriptor, 6, PooledStats.$serializer.INSTANCE, report.pooledClamped);
            composite.encodeSerializableElement(descriptor, 7, (KSerializer) lazySerializers[7].getValue(), report.holds);
            composite.encodeSerializableElement(descriptor, 8, (KSerializer) lazySerializers[8].getValue(), report.lossIntervals);
            composite.encodeLongElement(descriptor, 9, report.totalLostNs);
            composite.encodeNullableSerializableElement(descriptor, 10, LongSerializer.INSTANCE, report.totalSpanNs);
            composite.encodeSerializableElement(descriptor, 11, (KSerializer) lazySerializers[11].getValue(), report.verdicts);
            composite.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (MetricsReport) value);
        }
    }

    /**
     * Returns the same $serializer.INSTANCE that the constructor uses for its missing-field
     * report.
     */
    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
