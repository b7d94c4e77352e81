/*
 * A command value that pairs a TowerType with a column and a row, held in final fields, with a
 * kotlinx.serialization serializer. The kind element uses a serializer created lazily in the
 * shared slot array, while col and row use IntSerializer. The public constructor takes col, row,
 * kind, which is not the order of the fields or the serialized elements, and it does no bounds
 * checking. deserialize requires all three elements through the mask constructor.
 */
package com.torledex.model.game;

import unnamed.Checks;
import unnamed.Hashing;
import unnamed.MathUtil;
import unnamed.SlotConfig;
import unnamed.TowerType;

import kotlin.LazyKt;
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
import unnamed.GameCommands;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

public final class DefensePlace implements GameCommands {

    public static final Companion Companion = new Companion();
    // Lazily created serializers of the properties, by element index; the int properties have none.
    public static final Lazy[] $cachedSerializer$delegate;

    public final TowerType kind;
    public final int col;
    public final int row;

    static {
        // Slot 0 serves kind; slots 1 and 2 are null because col and row are ints.
        $cachedSerializer$delegate = new Lazy[]{
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SlotConfig(28)),
            null,
            null
        };
    }

    /**
     * Parameters come in the order col, row, kind, unlike the field and element order kind, col,
     * row, so two int arguments swapped by mistake still compile.
     */
    public DefensePlace(int col, int row, TowerType kind) {
        this.kind = kind;
        this.col = col;
        this.row = row;
    }

    // seen0 holds one bit per property present in the serialized form
    public DefensePlace(int seen0, int col, int row, TowerType kind) {
        // 7 covers bits 1, 2 and 4 (kind, col, row), so every element is required; seen0 = 3 fails
        // because row is missing.
        if (7 != (seen0 & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.kind = kind;
        this.col = col;
        this.row = row;
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DefensePlace)) {
            return false;
        }
        DefensePlace defensePlace = (DefensePlace) other;
        // kind is compared with ==, so equal places need the same TowerType instance.
        return this.kind == defensePlace.kind
                && this.col == defensePlace.col
                && this.row == defensePlace.row;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Combines kind, col and row, the same properties equals compares, so equal places get
        // equal hashes.
        return Integer.hashCode(this.row) + MathUtil.addIntHash(this.col, this.kind.hashCode() * 31, 31);
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder sb = new StringBuilder("DefensePlace(kind=");
        sb.append(this.kind);
        sb.append(", col=");
        sb.append(this.col);
        sb.append(", row=");
        return Hashing.appendToString(sb, this.row, ")");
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
            // The order kind, col, row fixes indexes 0 to 2 for every method below, and none of
            // the elements is optional.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("tdPlace", INSTANCE, 3);
            pluginDescriptor.addElement("kind", false);
            pluginDescriptor.addElement("col", false);
            pluginDescriptor.addElement("row", false);
            descriptor = pluginDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] serializers = DefensePlace.$cachedSerializer$delegate;
            Object[] children = new KSerializer[3];
            // The kind serializer is created on the first request and reused after that.
            children[0] = serializers[0].getValue();
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            children[1] = intSerializer;
            children[2] = intSerializer;
            return (KSerializer[]) children;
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
        public DefensePlace deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            Lazy[] serializers = DefensePlace.$cachedSerializer$delegate;
            TowerType defenseTowerType = null;
            boolean reading = true;
            // Reading kind sets bit 1 of seen, col sets bit 2 and row sets bit 4.
            int seen = 0;
            int col = 0;
            int row = 0;
            while (reading) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    // The kind read so far is passed as the previous value.
                    defenseTowerType = (TowerType) compositeDecoder.decodeSerializableElement(
                            serialDescriptor,
                            0,
                            (KSerializer) serializers[0].getValue(),
                            defenseTowerType);
                    seen |= 1;
                } else if (index == 1) {
                    col = compositeDecoder.decodeIntElement(serialDescriptor, 1);
                    seen |= 2;
                } else {
                    // Any index above 2 goes to Checks.throwUnknownField, and nothing is returned.
                    if (index != 2) {
                        Checks.throwUnknownField(index);
                        return null;
                    }
                    row = compositeDecoder.decodeIntElement(serialDescriptor, 2);
                    seen |= 4;
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            // The arguments follow the mask constructor's order col, row, kind; a missing element
            // leaves its bit clear, and the constructor rejects it.
            return new DefensePlace(seen, col, row, defenseTowerType);
        }

        public void serialize(Encoder encoder, DefensePlace call) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            // All three elements are always written, in index order.
            compositeEncoder.encodeSerializableElement(
                    serialDescriptor,
                    0,
                    (KSerializer) DefensePlace.$cachedSerializer$delegate[0].getValue(),
                    call.kind);
            compositeEncoder.encodeIntElement(serialDescriptor, 1, call.col);
            compositeEncoder.encodeIntElement(serialDescriptor, 2, call.row);
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            // Casts the untyped value and passes it to the typed serialize overload.
            serialize(encoder, (DefensePlace) o);
        }
    }
}
