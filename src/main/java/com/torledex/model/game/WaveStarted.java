/*
 * Holds a wave number and a ball count as an immutable value compared by both fields, and supplies
 * its kotlinx.serialization serializer. $serializer.deserialize reads the two int elements in any
 * order, tracks which ones arrived in a bit mask, and passes it to the checking constructor.
 * serialize writes wave and then balls under indices 0 and 1 of the single static descriptor.
 * Companion.serializer returns that serializer singleton.
 */
package com.torledex.model.game;

import unnamed.Checks;
import unnamed.MathUtil;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.GameEventConstants;
import kotlinx.serialization.encoding.CompositeDecoder;

public final class WaveStarted implements GameEventConstants {

    public static final Companion Companion = new Companion();

    public final int wave;
    public final int balls;

    // Used by the serializer; "seen" holds one bit per field that was read.
    public WaveStarted(int seen, int wave, int balls) {
        // Bit 0 marks wave and bit 1 marks balls. With only wave read, seen is 1, 1 & 3 is 1, and
        // the missing-field exception is thrown.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
            // Never reached because the call above throws; it only ends this path for the
            // compiler.
            throw null;
        }
        this.wave = wave;
        this.balls = balls;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WaveStarted)) {
            return false;
        }
        WaveStarted started = (WaveStarted) other;
        if (wave != started.wave) {
            return false;
        }
        return balls == started.balls;
    }

    @Override
    public final int hashCode() {
        // Gives 31 * wave + balls, since Integer.hashCode returns its argument; for wave 3 and
        // balls 10 the hash is 103.
        int result = Integer.hashCode(wave) * 31;
        return Integer.hashCode(balls) + result;
    }

    @Override
    public final String toString() {
        return MathUtil.concat("WaveStarted(wave=", wave, ", balls=", balls, ")");
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // The serial name wave, the element names and their index order fix the encoded form,
            // and the two serialization methods rely on indices 0 and 1 as defined here.
            PluginGeneratedSerialDescriptor it = new PluginGeneratedSerialDescriptor("wave", INSTANCE, 2);
            it.addElement("wave", false);
            it.addElement("balls", false);
            descriptor = it;
        }

        private $serializer() {}

        @Override
        public final WaveStarted deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor desc = $serializer.descriptor;
            CompositeDecoder composite = decoder.beginStructure(desc);
            boolean reading = true;
            int wave = 0;
            int seen = 0;
            int balls = 0;
            while (reading) {
                // The decoder can return elements in any order; -1 signals the end, and a repeated
                // element simply replaces the earlier value.
                int index = composite.decodeElementIndex(desc);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            // Indices other than -1, 0 and 1 are passed to this check, and
                            // decoding then returns null.
                            Checks.throwUnknownField(index);
                            return null;
                        }
                        balls = composite.decodeIntElement(desc, 1);
                        seen |= 2;
                        continue;
                    }
                    wave = composite.decodeIntElement(desc, 0);
                    seen |= 1;
                    continue;
                }
                reading = false;
            }
            composite.endStructure(desc);
            // A field absent from input is still 0 here, but its clear bit makes the constructor
            // reject the value.
            return new WaveStarted(seen, wave, balls);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, WaveStarted waveStarted) {
            encoder.getClass();
            // A null encoder or value throws NullPointerException here, before any element is
            // written.
            waveStarted.getClass();
            SerialDescriptor desc = $serializer.descriptor;
            CompositeEncoder composite = encoder.beginStructure(desc);
            composite.encodeIntElement(desc, 0, waveStarted.wave);
            composite.encodeIntElement(desc, 1, waveStarted.balls);
            composite.endStructure(desc);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // The untyped interface method casts and forwards; a value of another type throws
            // ClassCastException.
            this.serialize(encoder, (WaveStarted) value);
        }

        @Override
        public KSerializer[] childSerializers() {
            IntSerializer kSerializer = IntSerializer.INSTANCE;
            // One int serializer per element, listed in index order.
            return new KSerializer[]{kSerializer, kSerializer};
        }
    }

}
