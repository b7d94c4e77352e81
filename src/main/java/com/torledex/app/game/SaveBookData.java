/*
 * Holds two save lists, auto and manual, plus a version, and converts them with
 * kotlinx.serialization. The defaults are an empty auto list, a manual list of five null slots and
 * version 1. The no-argument constructor, the mask constructor used when decoding and serialize
 * all rebuild these same defaults. As a result, a field equal to its default is left out of the
 * output unless the encoder asks for defaults, and it is restored on reading. The list serializers
 * come from a lazily filled array that the nested serializer shares.
 */
package com.torledex.app.game;

import unnamed.Checks;
import unnamed.SeededRandom;
import unnamed.StringUtils;

import kotlin.LazyKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.IntSerializer;
import kotlin.Lazy;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlin.collections.EmptyList;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlin.LazyThreadSafetyMode;

public final class SaveBookData {

    /**
     * Gives callers the generated serializer singleton as this type's serializer.
     */
    public static final Companion Companion = new Companion();

    // Lazily created serializers for the auto and manual lists
    public static final Lazy[] lazySerializers;

    public final List auto;

    public final List manual;

    public final int version;

    static {
        // Slots 0 and 1 lazily build the auto and manual list serializers; slot 2 stays null
        // because version uses IntSerializer directly.
        SeededRandom autoProvider = new SeededRandom(1);
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.PUBLICATION;
        lazySerializers = new Lazy[]{LazyKt.lazy(lazyThreadSafetyMode, autoProvider), LazyKt.lazy(lazyThreadSafetyMode, new SeededRandom(2)), null};
    }

    // Used by the serializer; each bit of mask marks the matching field as present
    public SaveBookData(int mask, List auto, List manual, int version) {
        // All three elements are optional, so no bit is required. For example, mask 4 keeps the
        // decoded version and gives both lists their defaults.
        if ((mask & 1) == 0) {
            this.auto = EmptyList.INSTANCE;
        } else {
            this.auto = auto;
        }
        if ((mask & 2) == 0) {
            // Builds five null slots, matching defaultManual and the comparison in serialize; each
            // instance gets its own new ArrayList.
            ArrayList arrayList = new ArrayList(5);
            for (int i = 0; i < 5; i++) {
                arrayList.add(null);
            }
            this.manual = arrayList;
        } else {
            this.manual = manual;
        }
        if ((mask & 4) == 0) {
            this.version = 1;
        } else {
            this.version = version;
        }
    }

    /**
     * A set bit means the caller left that argument out, so the value from saveBookData is kept.
     * version is always copied, and getClass rejects a null list.
     */
    public static SaveBookData copy(SaveBookData saveBookData, List auto, List manual, int mask) {
        if ((mask & 1) != 0) {
            auto = saveBookData.auto;
        }
        List newAuto = auto;
        if ((mask & 2) != 0) {
            manual = saveBookData.manual;
        }
        List newManual = manual;
        int version = saveBookData.version;
        newAuto.getClass();
        newManual.getClass();
        return new SaveBookData(newAuto, newManual, version);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SaveBookData)) {
            return false;
        }
        SaveBookData saveBookData = (SaveBookData) obj;
        if (!Intrinsics.areEqual(this.auto, saveBookData.auto)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.manual, saveBookData.manual)) {
            return false;
        }
        return this.version == saveBookData.version;
    }

    @Override
    public final int hashCode() {
        // auto's hash times 31 is folded together with manual by combineHash, and version's hash
        // is added last.
        int autoHash = this.auto.hashCode() * 31;
        int combined = StringUtils.combineHash(this.manual, autoHash, 31);
        return Integer.hashCode(this.version) + combined;
    }

    @Override
    public final String toString() {
        return StringUtils.appendTail(new StringBuilder("SaveBookData(auto=").append(this.auto).append(", manual=").append(this.manual).append(", version="), this.version, ")");
    }

    public SaveBookData(List auto, List manual, int version) {
        this.auto = auto;
        this.manual = manual;
        this.version = version;
    }

    public SaveBookData() {
        // Default state: an empty auto list, five empty manual slots and version 1.
        this(EmptyList.INSTANCE, defaultManual(), 1);

    }

    // Five empty manual entries
    private static List defaultManual() {
        ArrayList arrayList = new ArrayList(5);
        for (int i = 0; i < 5; i++) {
            arrayList.add(null);
        }
        return arrayList;
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {

        public static final int $stable = 0;

        public static final $serializer INSTANCE;

        private static final SerialDescriptor descriptor;

        static {
            INSTANCE = new $serializer();
            // Three elements, all optional; each element's index equals its bit position in the
            // deserialize mask.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.torledex.app.game.SaveBookData", INSTANCE, 3);
            pluginDescriptor.addElement("auto", true);
            pluginDescriptor.addElement("manual", true);
            pluginDescriptor.addElement("version", true);
            descriptor = pluginDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] serializers = SaveBookData.lazySerializers;
            return new KSerializer[]{(KSerializer) serializers[0].getValue(), (KSerializer) serializers[1].getValue(), IntSerializer.INSTANCE};
        }

        @Override
        public final SaveBookData deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);

            Lazy[] serializers = SaveBookData.lazySerializers;
            boolean reading = true;
            int mask = 0;
            // version counts only when bit 4 is set; otherwise the mask constructor substitutes 1.
            int version = 0;
            List auto = null;
            List manual = null;
            // Reads element indexes in any order until -1; a repeated element is decoded again,
            // with the earlier list passed in as the old value.
            while (reading) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else {
                    switch (index) {
                        case 0:
                            auto = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 0, (KSerializer) serializers[0].getValue(), auto);
                            mask |= 1;
                            break;
                        case 1:
                            manual = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 1, (KSerializer) serializers[1].getValue(), manual);
                            mask |= 2;
                            break;
                        case 2:
                            version = compositeDecoder.decodeIntElement(serialDescriptor, 2);
                            mask |= 4;
                            break;
                        default:
                            // Indexes other than 0, 1 and 2 do not belong to this descriptor and
                            // are reported as an unknown field.
                            Checks.throwUnknownField(index);
                            return null;
                    }
                }
            }

            compositeDecoder.endStructure(serialDescriptor);
            return new SaveBookData(mask, auto, manual, version);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, SaveBookData saveBookData) {
            encoder.getClass();

            saveBookData.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);

            Lazy[] serializers = SaveBookData.lazySerializers;
            // Under List equality, any empty auto list equals EmptyList and is skipped unless
            // defaults are requested; a non-empty list is always written.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(saveBookData.auto, EmptyList.INSTANCE)) {
                compositeEncoder.encodeSerializableElement(serialDescriptor, 0, (KSerializer) serializers[0].getValue(), saveBookData.auto);

            }
            // Without a request for defaults, manual is compared with a freshly built list of five
            // nulls. Five null slots are skipped, while any other length or a non-null slot is
            // written.
            if (!compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1)) {
                ArrayList arrayList = new ArrayList(5);
                for (int i = 0; i < 5; i++) {
                    arrayList.add(null);
                }
                if (!Intrinsics.areEqual(saveBookData.manual, arrayList)) {
                    compositeEncoder.encodeSerializableElement(serialDescriptor, 1, (KSerializer) serializers[1].getValue(), saveBookData.manual);
                }
            } else {
                compositeEncoder.encodeSerializableElement(serialDescriptor, 1, (KSerializer) serializers[1].getValue(), saveBookData.manual);
            }
            // A version of 1 is omitted because decoding restores 1 when the element is absent.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || saveBookData.version != 1) {
                compositeEncoder.encodeIntElement(serialDescriptor, 2, saveBookData.version);
            }

            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // SaveBookData has no type parameters, so there are no parameter serializers.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            // Untyped entry point from the serializer interface; an argument that is not a
            // SaveBookData fails the cast.
            serialize(encoder, (SaveBookData) obj);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
