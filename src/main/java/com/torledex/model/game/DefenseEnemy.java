/*
 * Describes one enemy as an immutable value: id, EnemyType kind, x and y position, hp and maxHp, a
 * slowed flag, capturedTicks, the current Cell and an optional next Cell. It also carries glued
 * and healBlocked flags, which default to false. Values compare field by field and serialize with
 * kotlinx.serialization under the fully qualified class name. The nested $serializer reads
 * elements in any order and records each in a 12-bit mask. The checking constructor demands the
 * first ten elements and falls back to false for the two flags. serialize omits a false flag
 * unless the format asks for defaults.
 */
package com.torledex.model.game;

import unnamed.Checks;
import unnamed.SlotConfig;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.DoubleSerializer;
import unnamed.EnemyType;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class DefenseEnemy {
    public final int id;
    public final EnemyType kind;
    public final double x;
    public final double y;
    public final double hp;
    public final double maxHp;
    public final boolean slowed;
    public final int capturedTicks;
    public final Cell cell;
    public final Cell nextCell;
    public final boolean glued;
    public final boolean healBlocked;
    public static final Companion Companion = new Companion();
    /**
     * There are twelve slots, matching the descriptor's element count. Only index 1 (kind) holds a
     * lazy serializer built from SlotConfig. The other elements use the fixed serializers listed
     * in childSerializers, so their slots stay null.
     */
    public static final Lazy[] serializers;

    static {
        SlotConfig kindSerializer = new SlotConfig(21);
        serializers = new Lazy[]{null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, kindSerializer), null, null, null, null, null, null, null, null, null, null};
    }

    // Used by the serializer; bitMask0 flags which properties were decoded, glued and healBlocked are optional.
    public DefenseEnemy(int bitMask0, int id, EnemyType kind, double x, double y, double hp, double maxHp, boolean slowed, int capturedTicks, Cell cell, Cell nextCell, boolean glued, boolean healBlocked) {
        // 0x3ff (1023) covers bits 0 to 9, the ten required elements from id through nextCell.
        // Bits 0x400 and 0x800 belong to glued and healBlocked and are not required. For example,
        // mask 2047 (all required plus glued) passes, keeps the decoded glued value and sets
        // healBlocked to false.
        if (1023 != (bitMask0 & 0x3ff)) {
            PluginExceptionsKt.throwMissingFieldException(bitMask0, 1023, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.kind = kind;
        this.x = x;
        this.y = y;
        this.hp = hp;
        this.maxHp = maxHp;
        this.slowed = slowed;
        this.capturedTicks = capturedTicks;
        this.cell = cell;
        this.nextCell = nextCell;
        // When an optional element is absent, its argument is only the deserializer's initial
        // value, so the field takes the default false instead.
        if ((bitMask0 & 0x400) == 0) {
            this.glued = false;
        } else {
            this.glued = glued;
        }
        if ((bitMask0 & 0x800) == 0) {
            this.healBlocked = false;
        } else {
            this.healBlocked = healBlocked;
        }
    }

    /**
     * Compares all twelve fields, with kind compared by reference. Doubles use Double.compare, so
     * NaN equals NaN and 0.0 differs from -0.0, which stays consistent with Double.hashCode. Both
     * Cell fields go through Intrinsics.areEqual, which accepts null on either side.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DefenseEnemy)) {
            return false;
        } else {
            DefenseEnemy enemy = (DefenseEnemy)other;
            if (this.id != enemy.id) {
                return false;
            } else if (this.kind != enemy.kind) {
                return false;
            } else if (Double.compare(this.x, enemy.x) != 0) {
                return false;
            } else if (Double.compare(this.y, enemy.y) != 0) {
                return false;
            } else if (Double.compare(this.hp, enemy.hp) != 0) {
                return false;
            } else if (Double.compare(this.maxHp, enemy.maxHp) != 0) {
                return false;
            } else if (this.slowed != enemy.slowed) {
                return false;
            } else if (this.capturedTicks != enemy.capturedTicks) {
                return false;
            } else if (!Intrinsics.areEqual(this.cell, enemy.cell)) {
                return false;
            } else if (!Intrinsics.areEqual(this.nextCell, enemy.nextCell)) {
                return false;
            } else if (this.glued != enemy.glued) {
                return false;
            } else {
                return this.healBlocked == enemy.healBlocked;
            }
        }
    }

    /**
     * Folds every field in equals order with the multiply-by-31 scheme. The boolean ternaries add
     * 1231 for true and 1237 for false, the same values Boolean.hashCode gives healBlocked. kind
     * and cell must be non-null here, while a null nextCell contributes 0.
     */
    @Override
    public final int hashCode() {
        int code = Integer.hashCode(this.id);
        code = code * 31 + this.kind.hashCode();
        code = code * 31 + Double.hashCode(this.x);
        code = code * 31 + Double.hashCode(this.y);
        code = code * 31 + Double.hashCode(this.hp);
        code = code * 31 + Double.hashCode(this.maxHp);
        code = code * 31 + (this.slowed ? 1231 : 1237);
        code = code * 31 + this.capturedTicks;
        code = code * 31 + this.cell.hashCode();
        int nextCellHash = this.nextCell == null ? 0 : this.nextCell.hashCode();
        code = code * 31 + nextCellHash;
        code = code * 31 + (this.glued ? 1231 : 1237);
        code = code * 31 + (Boolean.hashCode(this.healBlocked));
        return code;
    }

    @Override
    public final String toString() {
        return "DefenseEnemy(id=" + this.id + ", kind=" + this.kind + ", x=" + this.x + ", y=" + this.y + ", hp=" + this.hp + ", maxHp=" + this.maxHp + ", slowed=" + this.slowed + ", capturedTicks=" + this.capturedTicks + ", cell=" + this.cell + ", nextCell=" + this.nextCell + ", glued=" + this.glued + ", healBlocked=" + this.healBlocked + ")";
    }

    /**
     * This plain constructor applies no presence check and no defaults. Callers pass glued and
     * healBlocked explicitly, and nextCell may be null.
     */
    public DefenseEnemy(int id, EnemyType kind, double x, double y, double hp, double maxHp, boolean slowed, int capturedTicks, Cell cell, Cell nextCell, boolean glued, boolean healBlocked) {
        super();
        this.id = id;
        this.kind = kind;
        this.x = x;
        this.y = y;
        this.hp = hp;
        this.maxHp = maxHp;
        this.slowed = slowed;
        this.capturedTicks = capturedTicks;
        this.cell = cell;
        this.nextCell = nextCell;
        this.glued = glued;
        this.healBlocked = healBlocked;
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        private static final SerialDescriptor descriptor;
        public static final $serializer INSTANCE;

        private $serializer() {
        }

        /**
         * Order matches descriptor indexes 0 to 11. Only nextCell is wrapped with getNullable, so
         * it is the one element that may carry a null Cell.
         */
        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{IntSerializer.INSTANCE, (KSerializer)com.torledex.model.game.DefenseEnemy.serializers[1].getValue(), DoubleSerializer.INSTANCE, DoubleSerializer.INSTANCE, DoubleSerializer.INSTANCE, DoubleSerializer.INSTANCE, BooleanSerializer.INSTANCE, IntSerializer.INSTANCE, Cell.$serializer.INSTANCE, BuiltinSerializersKt.getNullable(Cell.$serializer.INSTANCE), BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Locals start at zero, null or false so that any omitted element still has a defined
         * value for the constructor. Element index i sets bit 1 << i; capturedTicks at index 7,
         * for example, sets 128. Reading stops at -1, the library's DECODE_DONE, and any index
         * above 11 goes to Checks.throwUnknownField.
         */
        @Override
        public final DefenseEnemy deserialize(Decoder decoder) {
            int id = 0;
            Cell cell = null;
            EnemyType kind = null;
            double x = 0.0;
            double y = 0.0;
            double hp = 0.0;
            double maxHp = 0.0;
            boolean slowed = false;
            boolean reading = true;
            int capturedTicks = 0;
            boolean glued = false;
            boolean healBlocked = false;
            Cell nextCell = null;
            int bitMask0 = 0;
            CompositeDecoder inp = decoder.beginStructure(descriptor);
            Lazy[] lazySerializers = com.torledex.model.game.DefenseEnemy.serializers;
            while(reading) {
                int index = inp.decodeElementIndex(descriptor);
                switch(index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        id = inp.decodeIntElement(descriptor, 0);
                        bitMask0 |= 1;
                        break;
                    case 1:
                        kind = (EnemyType)inp.decodeSerializableElement(descriptor, 1, (KSerializer)lazySerializers[1].getValue(), kind);
                        bitMask0 |= 2;
                        break;
                    case 2:
                        x = inp.decodeDoubleElement(descriptor, 2);
                        bitMask0 |= 4;
                        break;
                    case 3:
                        y = inp.decodeDoubleElement(descriptor, 3);
                        bitMask0 |= 8;
                        break;
                    case 4:
                        hp = inp.decodeDoubleElement(descriptor, 4);
                        bitMask0 |= 16;
                        break;
                    case 5:
                        maxHp = inp.decodeDoubleElement(descriptor, 5);
                        bitMask0 |= 32;
                        break;
                    case 6:
                        slowed = inp.decodeBooleanElement(descriptor, 6);
                        bitMask0 |= 64;
                        break;
                    case 7:
                        capturedTicks = inp.decodeIntElement(descriptor, 7);
                        bitMask0 |= 128;
                        break;
                    case 8:
                        cell = (Cell)inp.decodeSerializableElement(descriptor, 8, Cell.$serializer.INSTANCE, cell);
                        bitMask0 |= 256;
                        break;
                    case 9:
                        // nextCell is read with the nullable variant, while cell above uses the
                        // non-null one, matching the serializers listed for indexes 8 and 9.
                        nextCell = (Cell)inp.decodeNullableSerializableElement(descriptor, 9, Cell.$serializer.INSTANCE, nextCell);
                        bitMask0 |= 512;
                        break;
                    case 10:
                        glued = inp.decodeBooleanElement(descriptor, 10);
                        bitMask0 |= 1024;
                        break;
                    case 11:
                        healBlocked = inp.decodeBooleanElement(descriptor, 11);
                        bitMask0 |= 2048;
                        break;
                    default:
                        Checks.throwUnknownField(index);
                        return null;
                }
            }

            inp.endStructure(descriptor);
            // The finished mask goes to the checking constructor, which throws if any of the ten
            // required bits is missing.
            return new DefenseEnemy(bitMask0, id, kind, x, y, hp, maxHp, slowed, capturedTicks, cell, nextCell, glued, healBlocked);
        }

        /**
         * The ten required elements are always written in index order, and kind uses the same lazy
         * slot as the reader.
         */
        public final void serialize(Encoder encoder, DefenseEnemy value) {
            CompositeEncoder outp = encoder.beginStructure(descriptor);
            Lazy[] lazySerializers = com.torledex.model.game.DefenseEnemy.serializers;
            outp.encodeIntElement(descriptor, 0, value.id);
            outp.encodeSerializableElement(descriptor, 1, (KSerializer)lazySerializers[1].getValue(), value.kind);
            outp.encodeDoubleElement(descriptor, 2, value.x);
            outp.encodeDoubleElement(descriptor, 3, value.y);
            outp.encodeDoubleElement(descriptor, 4, value.hp);
            outp.encodeDoubleElement(descriptor, 5, value.maxHp);
            outp.encodeBooleanElement(descriptor, 6, value.slowed);
            outp.encodeIntElement(descriptor, 7, value.capturedTicks);
            outp.encodeSerializableElement(descriptor, 8, Cell.$serializer.INSTANCE, value.cell);
            outp.encodeNullableSerializableElement(descriptor, 9, Cell.$serializer.INSTANCE, value.nextCell);
            // glued is written when the format asks for default values or when it is true.
            // Otherwise a false value is left out, and on reading the missing 0x400 bit restores
            // false. healBlocked below follows the same rule with bit 0x800.
            if (outp.shouldEncodeElementDefault(descriptor, 10) || value.glued) {
                outp.encodeBooleanElement(descriptor, 10, value.glued);
            }

            if (outp.shouldEncodeElementDefault(descriptor, 11) || value.healBlocked) {
                outp.encodeBooleanElement(descriptor, 11, value.healBlocked);
            }

            outp.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        /**
         * This is the untyped entry point; the cast throws ClassCastException for anything that is
         * not a DefenseEnemy.
         */
        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (DefenseEnemy)value);
        }

        static {
            // The descriptor is built with a reference to this serializer instance, so the
            // instance is created and published first.
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // The serial name here is the fully qualified class name, unlike the short serial
            // names of the other classes in this package. The true flag on glued and healBlocked
            // marks them optional, which is why they lie outside the 0x3ff required mask.
            PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.torledex.model.game.DefenseEnemy", serializer, 12);
            generated.addElement("id", false);
            generated.addElement("kind", false);
            generated.addElement("x", false);
            generated.addElement("y", false);
            generated.addElement("hp", false);
            generated.addElement("maxHp", false);
            generated.addElement("slowed", false);
            generated.addElement("capturedTicks", false);
            generated.addElement("cell", false);
            generated.addElement("nextCell", false);
            generated.addElement("glued", true);
            generated.addElement("healBlocked", true);
            descriptor = generated;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return DefenseEnemy.$serializer.INSTANCE;
        }
    }
}
