/*
 * Carries two counts, wavesSurvived and kills, in final fields, together with a
 * kotlinx.serialization serializer for them. Its only constructor takes the seen mask, which
 * deserialize passes after reading both fields; serialize writes both fields every time.
 */
package com.torledex.model.game;

import unnamed.Checks;

import unnamed.GameEventConstants;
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
import kotlinx.serialization.internal.IntSerializer;

public final class DefenseOver implements GameEventConstants {

    public static final Companion Companion = new Companion();

    public final int wavesSurvived;
    public final int kills;

    // seen0 holds one bit per property present in the serialized form
    public DefenseOver(int seen0, int wavesSurvived, int kills) {
        // 3 covers bit 1 (wavesSurvived) and bit 2 (kills), so both are required; seen0 = 1 or 2
        // fails and 3 passes.
        if (3 != (seen0 & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.wavesSurvived = wavesSurvived;
        this.kills = kills;
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DefenseOver)) {
            return false;
        }
        DefenseOver defenseOver = (DefenseOver) other;
        return this.wavesSurvived == defenseOver.wavesSurvived && this.kills == defenseOver.kills;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Combines the two fields with multiplier 31 in declaration order: wavesSurvived 2 and
        // kills 5 give 2 * 31 + 5 = 67.
        return Integer.hashCode(this.kills) + (Integer.hashCode(this.wavesSurvived) * 31);
    }

    @Override // java.lang.Object
    public String toString() {
        return "DefenseOver(wavesSurvived=" + this.wavesSurvived + ", kills=" + this.kills + ")";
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
            // Encoded data refers to this type by the serial name given here, not by the class
            // name; the element order fixes indexes 0 and 1.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("defenseOver", INSTANCE, 2);
            pluginDescriptor.addElement("wavesSurvived", false);
            pluginDescriptor.addElement("kills", false);
            descriptor = pluginDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            KSerializer[] serializers = new KSerializer[2];
            // Both elements are ints and share the single IntSerializer.
            serializers[1] = serializers[0] = IntSerializer.INSTANCE;
            return serializers;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public DefenseOver deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            boolean reading = true;
            // Reading wavesSurvived sets bit 1 of seen and reading kills sets bit 2.
            int seen = 0;
            int wavesSurvived = 0;
            int kills = 0;
            while (reading) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                // -1 ends the loop; indexes 0 and 1 are read in whatever order the decoder gives
                // them, and any other index goes to Checks.throwUnknownField with no result built.
                if (index != -1) {
                    if (index == 0) {
                        wavesSurvived = compositeDecoder.decodeIntElement(serialDescriptor, 0);
                        seen |= 1;
                    } else {
                        if (index != 1) {
                            Checks.throwUnknownField(index);
                            return null;
                        }
                        kills = compositeDecoder.decodeIntElement(serialDescriptor, 1);
                        seen |= 2;
                    }
                } else {
                    reading = false;
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            // A field that was never read leaves its bit clear, so the constructor rejects it
            // instead of keeping the 0 placeholder.
            return new DefenseOver(seen, wavesSurvived, kills);
        }

        public void serialize(Encoder encoder, DefenseOver call) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            // Neither field has a default, so both are always written.
            compositeEncoder.encodeIntElement(serialDescriptor, 0, call.wavesSurvived);
            compositeEncoder.encodeIntElement(serialDescriptor, 1, call.kills);
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            // Casts the untyped value and passes it to the typed serialize overload.
            serialize(encoder, (DefenseOver) o);
        }
    }
}
