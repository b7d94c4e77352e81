/*
 * DefenseTower is an immutable record of one placed tower: identity, kind, level, grid cell,
 * cooldown, kill and spend counters, plus shape, charges and an armed flag. Its nested $serializer
 * decodes elements into locals while recording which ones appeared in a bit mask. The mask
 * constructor then rejects input missing any of the first seven properties and fills shape,
 * charges and armed with defaults. Encoding always writes the seven required properties and writes
 * the last three only when they differ from those defaults or the format asks for defaults.
 */
package com.torledex.model.game;

import unnamed.Checks;
import unnamed.Interpolator2;

import kotlin.LazyKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.IntSerializer;
import kotlin.Lazy;
import unnamed.LazyInit;
import unnamed.TowerType;
import unnamed.TowerShape;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlin.LazyThreadSafetyMode;

public final class DefenseTower {
    public final int id;
    /**
     * Compared by reference in equals and hashed through its own hashCode, so it must be non-null
     * for hashCode to work.
     */
    public final TowerType kind;
    public final int level;
    public final Cell cell;
    public final int cooldownTicks;
    public final int kills;
    public final int spent;
    /**
     * Defaults to TowerShape.SINGLE when absent from decoded input; serialize relies on that same
     * value when deciding to skip it.
     */
    public final TowerShape shape;
    public final int charges;
    public final boolean armed;
    public static final Companion Companion = new Companion();
    /**
     * Indexed by descriptor element. Only slot 1 (kind) and slot 7 (shape) hold lazily built
     * serializers; the rest are referenced directly in childSerializers.
     */
    public static final Lazy[] $childSerializers = {null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyInit(6)), null, null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyInit(7)), null, null};

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Checks every property in declaration order; kind and shape use reference comparison,
        // cell uses Intrinsics.areEqual.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DefenseTower)) {
            return false;
        }
        DefenseTower defenseTower = (DefenseTower) obj;
        if (this.id != defenseTower.id) {
            return false;
        }
        if (this.kind != defenseTower.kind) {
            return false;
        }
        if (this.level != defenseTower.level) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cell, defenseTower.cell)) {
            return false;
        }
        if (this.cooldownTicks != defenseTower.cooldownTicks) {
            return false;
        }
        if (this.kills != defenseTower.kills) {
            return false;
        }
        if (this.spent != defenseTower.spent) {
            return false;
        }
        if (this.shape != defenseTower.shape) {
            return false;
        }
        if (this.charges != defenseTower.charges) {
            return false;
        }
        return this.armed == defenseTower.armed;
    }

    @Override
    public final int hashCode() {
        // Nests the fields innermost-first from id to armed. It calls hashCode directly on kind,
        // cell and shape, so it requires all three to be non-null.
        return Boolean.hashCode(this.armed) + Interpolator2.hashInt(this.charges, (this.shape.hashCode() + Interpolator2.hashInt(this.spent, Interpolator2.hashInt(this.kills, Interpolator2.hashInt(this.cooldownTicks, (this.cell.hashCode() + Interpolator2.hashInt(this.level, (this.kind.hashCode() + (Integer.hashCode(this.id) * 31)) * 31, 31)) * 31, 31), 31), 31)) * 31, 31);
    }

    @Override
    public final String toString() {
        // Builds "DefenseTower(id=..., ..., armed=...)" with labels in declaration order; the
        // cooldown, kills and spent section goes through Interpolator2.appendInts.
        StringBuilder sb = new StringBuilder("DefenseTower(id=");
        sb.append(this.id);
        sb.append(", kind=");
        sb.append(this.kind);
        sb.append(", level=");
        sb.append(this.level);
        sb.append(", cell=");
        sb.append(this.cell);
        sb.append(", cooldownTicks=");
        Interpolator2.appendInts(sb, this.cooldownTicks, ", kills=", this.kills, ", spent=");
        sb.append(this.spent);
        sb.append(", shape=");
        sb.append(this.shape);
        sb.append(", charges=");
        sb.append(this.charges);
        sb.append(", armed=");
        sb.append(this.armed);
        sb.append(")");
        return sb.toString();
    }

    // Each bit of seenFields marks a property that was present in the decoded input; the first seven are required.
    public DefenseTower(int seenFields, int id, TowerType kind, int level, Cell cell, int cooldownTicks, int kills, int spent, TowerShape shape, int charges, boolean armed) {
        // 127 covers bits 0 to 6, the seven required properties id through spent. Example: input
        // lacking cell (bit 3, value 8) yields at most 127 - 8 = 119, and 119 & 127 is not 127, so
        // a missing-field exception built from the descriptor is thrown.
        if (127 != (seenFields & 127)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 127, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // Required values are stored directly because the mask check above has already guaranteed
        // they were present.
        this.id = id;
        this.kind = kind;
        this.level = level;
        this.cell = cell;
        this.cooldownTicks = cooldownTicks;
        this.kills = kills;
        this.spent = spent;
        // Each optional property falls back independently: shape to SINGLE, charges to 0 and armed
        // to true. Example: seenFields 127 gives a SINGLE, uncharged, armed tower.
        if ((seenFields & 128) == 0) {
            this.shape = TowerShape.SINGLE;
        } else {
            this.shape = shape;
        }
        if ((seenFields & 256) == 0) {
            this.charges = 0;
        } else {
            this.charges = charges;
        }
        if ((seenFields & 512) == 0) {
            this.armed = true;
        } else {
            this.armed = armed;
        }
    }

    /**
     * Stores arguments unchanged and applies none of the decoding defaults, so callers must supply
     * shape, charges and armed themselves.
     */
    public DefenseTower(int id, TowerType kind, int level, Cell cell, int cooldownTicks, int kills, int spent, TowerShape shape, int charges, boolean armed) {
        this.id = id;
        this.kind = kind;
        this.level = level;
        this.cell = cell;
        this.cooldownTicks = cooldownTicks;
        this.kills = kills;
        this.spent = spent;
        this.shape = shape;
        this.charges = charges;
        this.armed = armed;
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        static {
            $serializer instance = new $serializer();
            INSTANCE = instance;
            // Ten elements: the false flags on the first seven make them required, matching the
            // mask check, while shape, charges and armed are marked optional.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.torledex.model.game.DefenseTower", instance, 10);
            pluginDescriptor.addElement("id", false);
            pluginDescriptor.addElement("kind", false);
            pluginDescriptor.addElement("level", false);
            pluginDescriptor.addElement("cell", false);
            pluginDescriptor.addElement("cooldownTicks", false);
            pluginDescriptor.addElement("kills", false);
            pluginDescriptor.addElement("spent", false);
            pluginDescriptor.addElement("shape", true);
            pluginDescriptor.addElement("charges", true);
            pluginDescriptor.addElement("armed", true);
            descriptor = pluginDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Order must match the descriptor: index 1 and index 7 come from the lazy array, which
            // forces those lazies here, and cell uses its own generated serializer.
            Lazy[] serializers = DefenseTower.$childSerializers;
            return new KSerializer[]{IntSerializer.INSTANCE, (KSerializer) serializers[1].getValue(), IntSerializer.INSTANCE, Cell.$serializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE, (KSerializer) serializers[7].getValue(), IntSerializer.INSTANCE, BooleanSerializer.INSTANCE};
        }

        @Override
        public final DefenseTower deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            Lazy[] serializers = DefenseTower.$childSerializers;
            // Locals hold only provisional values; for optional properties the constructor ignores
            // them whenever the matching bit is unset.
            Cell cell = null;
            boolean armed = false;
            TowerShape towerShape = null;
            TowerType towerType = null;
            boolean decoding = true;
            int seenFields = 0;
            int id = 0;
            int level = 0;
            int cooldownTicks = 0;
            int kills = 0;
            int spent = 0;
            int charges = 0;
            // Consumes elements until decodeElementIndex reports -1, accepting them in any order;
            // a repeated element overwrites the earlier value.
            while (decoding) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1:
                        decoding = false;
                        break;
                    case 0:
                        id = compositeDecoder.decodeIntElement(serialDescriptor, 0);
                        seenFields |= 1;
                        break;
                    case 1:
                        // The kind serializer comes from slot 1 of the lazy array, the same one
                        // childSerializers returns, and the previously decoded value is passed
                        // along.
                        towerType = (TowerType) compositeDecoder.decodeSerializableElement(serialDescriptor, 1, (KSerializer) serializers[1].getValue(), towerType);
                        seenFields |= 2;
                        break;
                    case 2:
                        level = compositeDecoder.decodeIntElement(serialDescriptor, 2);
                        seenFields |= 4;
                        break;
                    case 3:
                        // cell is decoded with Cell's own serializer and stays null if absent, but
                        // the required-field check in the constructor then rejects the input.
                        cell = (Cell) compositeDecoder.decodeSerializableElement(serialDescriptor, 3, Cell.$serializer.INSTANCE, cell);
                        seenFields |= 8;
                        break;
                    case 4:
                        cooldownTicks = compositeDecoder.decodeIntElement(serialDescriptor, 4);
                        seenFields |= 16;
                        break;
                    case 5:
                        kills = compositeDecoder.decodeIntElement(serialDescriptor, 5);
                        seenFields |= 32;
                        break;
                    case 6:
                        spent = compositeDecoder.decodeIntElement(serialDescriptor, 6);
                        seenFields |= 64;
                        break;
                    case 7:
                        towerShape = (TowerShape) compositeDecoder.decodeSerializableElement(serialDescriptor, 7, (KSerializer) serializers[7].getValue(), towerShape);
                        seenFields |= 128;
                        break;
                    case 8:
                        charges = compositeDecoder.decodeIntElement(serialDescriptor, 8);
                        seenFields |= 256;
                        break;
                    case 9:
                        armed = compositeDecoder.decodeBooleanElement(serialDescriptor, 9);
                        seenFields |= 512;
                        break;
                    // Indices other than 0 to 9 are passed to Checks.throwUnknownField.
                    default:
                        Checks.throwUnknownField(index);
                        return null;
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            // Missing required properties are detected inside this constructor call, after the
            // structure has already been closed.
            return new DefenseTower(seenFields, id, towerType, level, cell, cooldownTicks, kills, spent, towerShape, charges, armed);
        }

        public final void serialize(Encoder encoder, DefenseTower value) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            Lazy[] serializers = DefenseTower.$childSerializers;
            // The seven required elements are written unconditionally and in index order, so the
            // decoder's required-mask check always passes on data produced here.
            compositeEncoder.encodeIntElement(serialDescriptor, 0, value.id);
            compositeEncoder.encodeSerializableElement(serialDescriptor, 1, (KSerializer) serializers[1].getValue(), value.kind);
            compositeEncoder.encodeIntElement(serialDescriptor, 2, value.level);
            compositeEncoder.encodeSerializableElement(serialDescriptor, 3, Cell.$serializer.INSTANCE, value.cell);
            compositeEncoder.encodeIntElement(serialDescriptor, 4, value.cooldownTicks);
            compositeEncoder.encodeIntElement(serialDescriptor, 5, value.kills);
            compositeEncoder.encodeIntElement(serialDescriptor, 6, value.spent);
            // Skipped only when the shape is SINGLE and the format does not request defaults.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 7) || value.shape != TowerShape.SINGLE) {
                compositeEncoder.encodeSerializableElement(serialDescriptor, 7, (KSerializer) serializers[7].getValue(), value.shape);
            }
            // A zero charge count is omitted under the same rule, since 0 is the decoding default.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 8) || value.charges != 0) {
                compositeEncoder.encodeIntElement(serialDescriptor, 8, value.charges);
            }
            // Inverted test because the default is true: an armed tower omits the element, and
            // only armed == false forces it out. Example: armed false is written as element 9 with
            // value false.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 9) || !value.armed) {
                compositeEncoder.encodeBooleanElement(serialDescriptor, 9, value.armed);
            }
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (DefenseTower) value);
        }
    }
}
