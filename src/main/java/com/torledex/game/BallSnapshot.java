/*
 * Records one ball's id, position, velocity, contact mask, last hitter and wave at a point in
 * time, and converts the record to and from kotlinx.serialization formats. Code can build an
 * instance directly with the eight-argument constructor. Decoding instead goes through
 * $serializer.deserialize, which collects elements into locals plus a seen-field bitmask and calls
 * the nine-argument constructor; that constructor requires the first seven elements and sets wave
 * to 0 when it is absent. Serializing writes the seven required elements each time and skips wave
 * when it is 0, unless the encoder asks for defaults. The lastHitter element uses a serializer
 * held lazily at index 6 of the static serializers array, and deserialize, serialize and
 * childSerializers all read it from there.
 */
package com.torledex.game;

import unnamed.Checks;
import unnamed.FactorySupplier;

import kotlin.LazyKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import unnamed.Side;

/**
 * Per-ball point-in-time snapshot.
 */
public final class BallSnapshot {

    /**
     * Lets Java callers reach the serializer as BallSnapshot.Companion.serializer().
     */
    public static final Companion Companion = new Companion();

    public final int id;
    public final double x;
    public final double y;
    public final double vx;
    public final double vy;
    public final int contactMask;
    /**
     * May be null, because it is decoded and encoded as a nullable element.
     */
    public final Side lastHitter;
    public final int wave;

    /**
     * Deserialization constructor: bit i of seenFields is set when element i was read. Bits 0 to 6
     * (mask 0x7f, 127) are the required fields, and bit 7 (0x80) marks wave. For example, a mask
     * of 255 keeps the decoded wave and 127 sets wave to 0. A mask of 191 fails, because 191 &
     * 0x7f is 63 and lastHitter's bit 64 is missing.
     */
    public BallSnapshot(int seenFields, int id, double x, double y, double vx, double vy, int contactMask,
                        Side lastHitter, int wave) {
        // The first seven fields are required.
        if (127 != (seenFields & 0x7f)) {
            // The helper throws, so a missing required element stops construction with an error
            // that names the absent elements from the descriptor.
            PluginExceptionsKt.throwMissingFieldException(seenFields, 127, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.x = x;
        this.y = y;
        this.vx = vx;
        this.vy = vy;
        this.contactMask = contactMask;
        this.lastHitter = lastHitter;
        // wave is optional and defaults to 0
        if ((seenFields & 0x80) == 0) {
            this.wave = 0;
            return;
        }
        // Reached only when bit 7 is set, so an explicitly encoded 0 and an absent wave both end
        // up as 0.
        this.wave = wave;
    }

    /**
     * Direct constructor for callers that already hold every value. It makes no checks, so
     * lastHitter may be null and each value is stored as given.
     */
    public BallSnapshot(int id, double x, double y, double vx, double vy, int contactMask, Side lastHitter, int wave) {
        this.id = id;
        this.x = x;
        this.y = y;
        this.vx = vx;
        this.vy = vy;
        this.contactMask = contactMask;
        this.lastHitter = lastHitter;
        this.wave = wave;
    }

    @Override
    public int hashCode() {
        // Double.hashCode agrees with the Double.compare tests in equals, and a null lastHitter
        // contributes 0.
        int result = Integer.hashCode(id);
        result = 31 * result + Double.hashCode(x);
        result = 31 * result + Double.hashCode(y);
        result = 31 * result + Double.hashCode(vx);
        result = 31 * result + Double.hashCode(vy);
        result = 31 * result + Integer.hashCode(contactMask);
        result = 31 * result + (lastHitter == null ? 0 : lastHitter.hashCode());
        result = 31 * result + Integer.hashCode(wave);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BallSnapshot)) {
            return false;
        }
        BallSnapshot other = (BallSnapshot) o;
        if (!(id == other.id)) {
            return false;
        }
        // Double.compare, unlike ==, treats NaN as equal to NaN and 0.0 as different from -0.0,
        // which matches how Double.hashCode treats those values.
        if (!(Double.compare(x, other.x) == 0)) {
            return false;
        }
        if (!(Double.compare(y, other.y) == 0)) {
            return false;
        }
        if (!(Double.compare(vx, other.vx) == 0)) {
            return false;
        }
        if (!(Double.compare(vy, other.vy) == 0)) {
            return false;
        }
        if (!(contactMask == other.contactMask)) {
            return false;
        }
        // lastHitter is compared by reference, so two snapshots are equal here only when they hold
        // the same Side instance or both hold null.
        if (!(lastHitter == other.lastHitter)) {
            return false;
        }
        if (!(wave == other.wave)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Lists all eight fields in declaration order, ending with wave and a closing parenthesis.
        sb.append("BallSnapshot(id=").append(id)
          .append(", x=").append(x)
          .append(", y=").append(y)
          .append(", vx=").append(vx)
          .append(", vy=").append(vy)
          .append(", contactMask=").append(contactMask)
          .append(", lastHitter=").append(lastHitter)
          .append(", wave=").append(wave)
          .append(')');
        return sb.toString();
    }

    /**
     * Serializer for {@link BallSnapshot}; {@code wave} is optional and is
     * only written when it differs from 0 or defaults are encoded.
     */
    @Deprecated
    public static final class $serializer implements GeneratedSerializer {

        public static final $serializer INSTANCE = new $serializer();

        private $serializer() {}

        private static final SerialDescriptor descriptor;
        static {
            // Declares eight elements, and only wave at index 7 is marked optional, which lets
            // decoding leave bit 128 unset and lets serialize omit it. Indices follow the
            // addElement order and must stay aligned with the switch cases, the serializers array
            // and childSerializers.
            PluginGeneratedSerialDescriptor pluginClass =
                new PluginGeneratedSerialDescriptor("com.torledex.game.BallSnapshot", INSTANCE, 8);
            pluginClass.addElement("id", false);
            pluginClass.addElement("x", false);
            pluginClass.addElement("y", false);
            pluginClass.addElement("vx", false);
            pluginClass.addElement("vy", false);
            pluginClass.addElement("contactMask", false);
            pluginClass.addElement("lastHitter", false);
            pluginClass.addElement("wave", true);
            descriptor = pluginClass;
        }

        @Override
        public BallSnapshot deserialize(Decoder decoder) {
            // mutable gathers bits 1, 2, 4 and so on up to 128 for indices 0 to 7. Locals start at
            // 0, 0.0 or null and keep those values for any element that is never read.
            int mutable = 0;
            int field0 = 0;
            double field1 = 0.0;
            double field2 = 0.0;
            double field3 = 0.0;
            double field4 = 0.0;
            int field5 = 0;
            Side field6 = null;
            int field7 = 0;
            CompositeDecoder decoder2 = decoder.beginStructure(descriptor);
            // The array is read once so that case 6 can use the lazily built lastHitter
            // serializer; the other slots are null and are never read.
            Lazy[] lazyArr = BallSnapshot.serializers;
            boolean continueLoop = true;
            while (continueLoop) {
                int index = decoder2.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        continueLoop = false;
                        break;
                    case 0:
                        field0 = decoder2.decodeIntElement(descriptor, 0);
                        mutable |= 1;
                        break;
                    case 1:
                        field1 = decoder2.decodeDoubleElement(descriptor, 1);
                        mutable |= 2;
                        break;
                    case 2:
                        field2 = decoder2.decodeDoubleElement(descriptor, 2);
                        mutable |= 4;
                        break;
                    case 3:
                        field3 = decoder2.decodeDoubleElement(descriptor, 3);
                        mutable |= 8;
                        break;
                    case 4:
                        field4 = decoder2.decodeDoubleElement(descriptor, 4);
                        mutable |= 16;
                        break;
                    case 5:
                        field5 = decoder2.decodeIntElement(descriptor, 5);
                        mutable |= 32;
                        break;
                    case 6:
                        // Decoding takes the nullable path, so a null lastHitter is accepted, and
                        // it uses the serializer from slot 6.
                        field6 = (Side) decoder2.decodeNullableSerializableElement(descriptor, 6, (KSerializer<Side>) lazyArr[6].getValue(), field6);
                        mutable |= 64;
                        break;
                    case 7:
                        field7 = decoder2.decodeIntElement(descriptor, 7);
                        mutable |= 128;
                        break;
                    default:
                        // An index outside 0 to 7 is passed to Checks.throwUnknownField, and
                        // deserialize returns null after that call.
                        Checks.throwUnknownField(index);
                        return null;
                }
            }
            decoder2.endStructure(descriptor);
            // The constructor applies the required-field check and the wave default.
            return new BallSnapshot(mutable, field0, field1, field2, field3, field4, field5, field6, field7);
        }

        public final void serialize(Encoder encoder, BallSnapshot value) {
            int id = value.id;
            double x = value.x;
            double y = value.y;
            double vx = value.vx;
            double vy = value.vy;
            int contactMask = value.contactMask;
            Side lastHitter = value.lastHitter;
            int wave = value.wave;
            CompositeEncoder encoder2 = encoder.beginStructure(descriptor);
            Lazy[] lazyArr = BallSnapshot.serializers;
            encoder2.encodeIntElement(descriptor, 0, id);
            encoder2.encodeDoubleElement(descriptor, 1, x);
            encoder2.encodeDoubleElement(descriptor, 2, y);
            encoder2.encodeDoubleElement(descriptor, 3, vx);
            encoder2.encodeDoubleElement(descriptor, 4, vy);
            encoder2.encodeIntElement(descriptor, 5, contactMask);
            // lastHitter is always written, even when null, through the nullable element path.
            encoder2.encodeNullableSerializableElement(descriptor, 6, (KSerializer<Side>) lazyArr[6].getValue(), lastHitter);
            // wave is skipped when it equals its default 0, unless the encoder's configuration
            // asks for defaults. Decoding that output rebuilds wave as 0 through the constructor,
            // so the value round-trips.
            if (encoder2.shouldEncodeElementDefault(descriptor, 7) || wave != 0) {
                encoder2.encodeIntElement(descriptor, 7, wave);
            }
            encoder2.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Untyped overload for the serializer interface; it casts and delegates, so a value
            // that is not a BallSnapshot raises ClassCastException.
            serialize(encoder, (BallSnapshot) value);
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
            // Returns the element serializers in descriptor order. The lastHitter serializer is
            // wrapped with getNullable to match its nullable encoding, and each int and double
            // slot reuses a single shared instance.
            Lazy[] lazyArr = BallSnapshot.serializers;
            KSerializer<Side> nullableSide = BuiltinSerializersKt.getNullable(
                (KSerializer<Side>) lazyArr[6].getValue());
            KSerializer<Integer> intSerializer = IntSerializer.INSTANCE;
            KSerializer<Double> doubleSerializer = DoubleSerializer.INSTANCE;
            return new KSerializer[] {
                intSerializer,
                doubleSerializer,
                doubleSerializer,
                doubleSerializer,
                doubleSerializer,
                intSerializer,
                nullableSide,
                intSerializer
            };
        }
    }

    // Lazily created serializers per field; only lastHitter needs one.
    public static final Lazy[] serializers;

    public static final class Companion {
        /**
         * Returns the shared singleton as a raw KSerializer.
         */
        public KSerializer serializer() {
            return BallSnapshot.$serializer.INSTANCE;
        }
    }

    static {
        // Only slot 6 holds a Lazy. PUBLICATION mode may run the factory on several threads at
        // once, but every caller then sees the first value published. The slot order must match
        // the element indices, because the serializer code reads lazyArr[6].
        serializers = new Lazy[] {
            null,
            null,
            null,
            null,
            null,
            null,
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new FactorySupplier(24)),
            null
        };
    }
}
