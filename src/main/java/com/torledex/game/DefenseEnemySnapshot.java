/*
 * An immutable record of seventeen values for one enemy, with value equality and
 * kotlinx.serialization support. The public constructor stores the values as given, and equals,
 * hashCode and toString each cover every field. The nested $serializer writes the fields as
 * elements 0 to 16 in declaration order. Reading loops over whatever element indices the decoder
 * reports, sets one bit per index in a mask, then hands the mask to the second constructor; that
 * constructor rejects input missing any of the first fourteen elements and zeroes any of the last
 * three that were absent. Both directions share the lazy $childSerializers array for the kind
 * element.
 */
package com.torledex.game;

import unnamed.Checks;
import unnamed.DataClassSupport;
import unnamed.EnemyType;
import unnamed.IntSupport;
import unnamed.SlotConfig;

import kotlin.LazyKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import com.torledex.model.game.Cell;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

public final class DefenseEnemySnapshot {
    public static final class Companion {
        /**
         * Returns the single $serializer instance, so every caller gets the same serializer and
         * descriptor.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final Companion Companion = new Companion();
    // Lazily created serializers of the fields; only "kind" needs one
    public static final Lazy[] $childSerializers;
    public final int id;
    /**
     * hashCode calls kind.hashCode() and cell.hashCode() with no null check, so both must be
     * non-null for a snapshot to be hashed; the constructors do not enforce this.
     */
    public final EnemyType kind;
    public final Cell cell;
    /**
     * The only field that is allowed to be null: hashCode maps null to 0, and the serializer wraps
     * the Cell serializer as nullable for this element.
     */
    public final Cell nextCell;
    public final double progress;
    public final double hp;
    public final double maxHp;
    public final double speed;
    public final double regen;
    public final double slowFactor;
    public final int capturedTicks;
    public final int captureTowerId;
    public final boolean captureExecute;
    public final int guardCooldownTicks;
    /**
     * burnTicks, burnPerSecond and spikedBy are the optional serial elements; when absent from
     * input they become 0, and when 0 they are left out of output unless defaults are forced.
     */
    public final int burnTicks;
    public final double burnPerSecond;
    public final int spikedBy;

    static {
        // The SlotConfig instance is the initializer handed to LazyKt.lazy, so its result is built
        // on the first getValue call. PUBLICATION mode lets racing threads each run the
        // initializer, but all of them then see the first value published.
        SlotConfig kindSerializer = new SlotConfig(23);
        $childSerializers = new Lazy[]{null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, kindSerializer), null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null};
    }

    /**
     * Stores each argument unchanged, without validation, in declaration order.
     */
    public DefenseEnemySnapshot(int id, EnemyType kind, Cell cell, Cell nextCell, double progress, double hp,
            double maxHp, double speed, double regen, double slowFactor, int capturedTicks, int captureTowerId,
            boolean captureExecute, int guardCooldownTicks, int burnTicks, double burnPerSecond, int spikedBy) {
        this.id = id;
        this.kind = kind;
        this.cell = cell;
        this.nextCell = nextCell;
        this.progress = progress;
        this.hp = hp;
        this.maxHp = maxHp;
        this.speed = speed;
        this.regen = regen;
        this.slowFactor = slowFactor;
        this.capturedTicks = capturedTicks;
        this.captureTowerId = captureTowerId;
        this.captureExecute = captureExecute;
        this.guardCooldownTicks = guardCooldownTicks;
        this.burnTicks = burnTicks;
        this.burnPerSecond = burnPerSecond;
        this.spikedBy = spikedBy;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("DefenseEnemySnapshot(id=");
        builder.append(this.id);
        builder.append(", kind=");
        builder.append(this.kind);
        builder.append(", cell=");
        builder.append(this.cell);
        builder.append(", nextCell=");
        builder.append(this.nextCell);
        builder.append(", progress=");
        builder.append(this.progress);
        // Each helper call receives the label before its value and the label of the next field, so
        // the labels still come out in field order; the value after each trailing label is
        // appended by the next statement.
        DataClassSupport.appendDouble(builder, ", hp=", this.hp, ", maxHp=");
        builder.append(this.maxHp);
        DataClassSupport.appendDouble(builder, ", speed=", this.speed, ", regen=");
        builder.append(this.regen);
        DataClassSupport.appendDouble(builder, ", slowFactor=", this.slowFactor, ", capturedTicks=");
        IntSupport.appendInts(builder, this.capturedTicks, ", captureTowerId=", this.captureTowerId, ", captureExecute=");
        return builder.append(this.captureExecute).append(", guardCooldownTicks=").append(this.guardCooldownTicks)
                .append(", burnTicks=").append(this.burnTicks).append(", burnPerSecond=").append(this.burnPerSecond)
                .append(", spikedBy=").append(this.spikedBy).append(")").toString();
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31: the running hash is added to
        // each field's hash and multiplied by 31, except the last field, which is added without a
        // final multiply.
        int hash = Integer.hashCode(this.id) * 31;
        hash = (this.kind.hashCode() + hash) * 31;
        hash = (this.cell.hashCode() + hash) * 31;
        Cell nextCell = this.nextCell;
        // A null nextCell contributes 0, so snapshots that differ only in nextCell being null
        // versus a Cell with hash 0 collide but stay unequal in equals.
        hash = (hash + (nextCell == null ? 0 : nextCell.hashCode())) * 31;
        hash = DataClassSupport.mixDouble(this.progress, hash, 31);
        hash = DataClassSupport.mixDouble(this.hp, hash, 31);
        hash = DataClassSupport.mixDouble(this.maxHp, hash, 31);
        hash = DataClassSupport.mixDouble(this.speed, hash, 31);
        hash = DataClassSupport.mixDouble(this.regen, hash, 31);
        hash = DataClassSupport.mixDouble(this.slowFactor, hash, 31);
        hash = IntSupport.mixInt(this.capturedTicks, hash, 31);
        // The inner call mixes captureTowerId; its result becomes the running hash that
        // captureExecute is then mixed into.
        hash = DataClassSupport.mixBoolean(IntSupport.mixInt(this.captureTowerId, hash, 31), 31, this.captureExecute);
        hash = IntSupport.mixInt(this.guardCooldownTicks, hash, 31);
        hash = IntSupport.mixInt(this.burnTicks, hash, 31);
        hash = DataClassSupport.mixDouble(this.burnPerSecond, hash, 31);
        return Integer.hashCode(this.spikedBy) + hash;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DefenseEnemySnapshot)) {
            return false;
        }
        DefenseEnemySnapshot defenseEnemySnapshot = (DefenseEnemySnapshot) obj;
        if (this.id != defenseEnemySnapshot.id) {
            return false;
        }
        // kind is compared by reference, and the Cell fields through Intrinsics.areEqual, which
        // treats two nulls as equal. The doubles use Double.compare, so NaN equals NaN while 0.0
        // and -0.0 are unequal; a snapshot with hp NaN therefore still equals itself field by
        // field.
        return this.kind == defenseEnemySnapshot.kind && Intrinsics.areEqual(this.cell, defenseEnemySnapshot.cell) && Intrinsics.areEqual(this.nextCell, defenseEnemySnapshot.nextCell) && Double.compare(this.progress, defenseEnemySnapshot.progress) == 0 && Double.compare(this.hp, defenseEnemySnapshot.hp) == 0 && Double.compare(this.maxHp, defenseEnemySnapshot.maxHp) == 0 && Double.compare(this.speed, defenseEnemySnapshot.speed) == 0 && Double.compare(this.regen, defenseEnemySnapshot.regen) == 0 && Double.compare(this.slowFactor, defenseEnemySnapshot.slowFactor) == 0 && this.capturedTicks == defenseEnemySnapshot.capturedTicks && this.captureTowerId == defenseEnemySnapshot.captureTowerId && this.captureExecute == defenseEnemySnapshot.captureExecute && this.guardCooldownTicks == defenseEnemySnapshot.guardCooldownTicks && this.burnTicks == defenseEnemySnapshot.burnTicks && Double.compare(this.burnPerSecond, defenseEnemySnapshot.burnPerSecond) == 0 && this.spikedBy == defenseEnemySnapshot.spikedBy;
    }

    // Used by the deserializer; seenMask has one bit per field that was read, the first 14 are required
    public DefenseEnemySnapshot(int seenMask, int id, EnemyType kind, Cell cell, Cell nextCell, double progress,
            double hp, double maxHp, double speed, double regen, double slowFactor, int capturedTicks,
            int captureTowerId, boolean captureExecute, int guardCooldownTicks, int burnTicks, double burnPerSecond,
            int spikedBy) {
        // 16383 is 0x3FFF, bits 0 to 13, the fourteen required elements. For example, input
        // lacking nextCell gives a mask with bit 3 clear, so 0x3FFF & mask differs from 0x3FFF and
        // MissingFieldException is thrown. An explicit null nextCell still sets bit 3 and passes.
        if (16383 != (seenMask & 16383)) {
            // The library builds its message from the mask, the required bits and the descriptor,
            // so it can name the absent elements.
            PluginExceptionsKt.throwMissingFieldException(seenMask, 16383, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // Required values are stored as read; the mask check above guarantees each was present in
        // the input.
        this.id = id;
        this.kind = kind;
        this.cell = cell;
        this.nextCell = nextCell;
        this.progress = progress;
        this.hp = hp;
        this.maxHp = maxHp;
        this.speed = speed;
        this.regen = regen;
        this.slowFactor = slowFactor;
        this.capturedTicks = capturedTicks;
        this.captureTowerId = captureTowerId;
        this.captureExecute = captureExecute;
        this.guardCooldownTicks = guardCooldownTicks;
        // Bit 16384 is 1 << 14, element index 14. Without it the parameter holds only the reader's
        // starting value, so 0 is stored explicitly.
        if ((seenMask & 16384) == 0) {
            this.burnTicks = 0;
        } else {
            this.burnTicks = burnTicks;
        }
        // Bit 32768 is 1 << 15, index 15, so an absent burnPerSecond is stored as 0.0.
        this.burnPerSecond = (32768 & seenMask) == 0 ? 0.0d : burnPerSecond;
        // Bit 65536 is 1 << 16, index 16, the last element.
        if ((seenMask & 65536) == 0) {
            this.spikedBy = 0;
        } else {
            this.spikedBy = spikedBy;
        }
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // The serial name plus seventeen elements; the index of each addElement call is the
            // index used by encode and decode.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.torledex.game.DefenseEnemySnapshot", INSTANCE, 17);
            // The boolean passed to addElement marks an element optional. Only the last three pass
            // true, which is why the constructor's required mask stops at bit 13.
            pluginDescriptor.addElement("id", false);
            pluginDescriptor.addElement("kind", false);
            pluginDescriptor.addElement("cell", false);
            pluginDescriptor.addElement("nextCell", false);
            pluginDescriptor.addElement("progress", false);
            pluginDescriptor.addElement("hp", false);
            pluginDescriptor.addElement("maxHp", false);
            pluginDescriptor.addElement("speed", false);
            pluginDescriptor.addElement("regen", false);
            pluginDescriptor.addElement("slowFactor", false);
            pluginDescriptor.addElement("capturedTicks", false);
            pluginDescriptor.addElement("captureTowerId", false);
            pluginDescriptor.addElement("captureExecute", false);
            pluginDescriptor.addElement("guardCooldownTicks", false);
            pluginDescriptor.addElement("burnTicks", true);
            pluginDescriptor.addElement("burnPerSecond", true);
            pluginDescriptor.addElement("spikedBy", true);
            descriptor = pluginDescriptor;
        }

        private $serializer() {}

        /**
         * Array positions must line up with the descriptor's element indices: 0 is id, 1 is kind,
         * and so on to 16 for spikedBy.
         */
        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] childSerializers = DefenseEnemySnapshot.$childSerializers;
            Object[] serializers = new KSerializer[17];
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            serializers[0] = intSerializer;
            // The EnemyType serializer is taken from the shared lazy array rather than a
            // singleton, so childSerializers, deserialize and serialize all use the same instance.
            serializers[1] = childSerializers[1].getValue();
            Cell.$serializer cellSerializer = Cell.$serializer.INSTANCE;
            serializers[2] = cellSerializer;
            // Only element 3 is wrapped as nullable, matching the nullable encode and decode calls
            // for nextCell.
            serializers[3] = BuiltinSerializersKt.getNullable(cellSerializer);
            DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
            serializers[4] = doubleSerializer;
            serializers[5] = doubleSerializer;
            serializers[6] = doubleSerializer;
            serializers[7] = doubleSerializer;
            serializers[8] = doubleSerializer;
            serializers[9] = doubleSerializer;
            serializers[10] = intSerializer;
            serializers[11] = intSerializer;
            serializers[12] = BooleanSerializer.INSTANCE;
            serializers[13] = intSerializer;
            serializers[14] = intSerializer;
            serializers[15] = doubleSerializer;
            serializers[16] = intSerializer;
            return (KSerializer[]) serializers;
        }

        /**
         * Required values start at zero or null and optional ones at their defaults; the mask, not
         * these starting values, decides what the constructor accepts.
         */
        @Override
        public final DefenseEnemySnapshot deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            // Must be paired with endStructure after the loop.
            CompositeDecoder input = decoder.beginStructure(descriptor);
            Lazy[] childSerializers = DefenseEnemySnapshot.$childSerializers;
            int seenMask = 0;
            int id = 0;
            int capturedTicks = 0;
            int captureTowerId = 0;
            boolean captureExecute = false;
            int guardCooldownTicks = 0;
            int burnTicks = 0;
            int spikedBy = 0;
            EnemyType kind = null;
            Cell cell = null;
            Cell nextCell = null;
            double progress = 0.0;
            double hp = 0.0;
            double maxHp = 0.0;
            double speed = 0.0;
            double regen = 0.0;
            double slowFactor = 0.0;
            double burnPerSecond = 0.0;
            // Loop flag kept as an int; cleared only when the decoder reports the end of the
            // structure.
            int reading = 1;
            while (reading != 0) {
                // Elements may arrive in any order and may repeat. A repeated element overwrites
                // the earlier value and sets the same bit again, so the last value wins.
                int index = input.decodeElementIndex(descriptor);
                int bit;
                switch (index) {
                    // -1 is CompositeDecoder.DECODE_DONE, meaning no more elements.
                    case -1:
                        reading = 0;
                        continue;
                    case 0:
                        id = input.decodeIntElement(descriptor, 0);
                        seenMask |= 1;
                        continue;
                    case 1:
                        // The current kind is passed as the previous value; it is null unless kind
                        // already appeared earlier in the same input.
                        kind = (EnemyType) input.decodeSerializableElement(descriptor, 1, (KSerializer) childSerializers[1].getValue(), kind);
                        seenMask |= 2;
                        continue;
                    case 2:
                        cell = (Cell) input.decodeSerializableElement(descriptor, 2, Cell.$serializer.INSTANCE, cell);
                        seenMask |= 4;
                        continue;
                    case 3:
                        // Accepts an explicit null and still counts the element as present.
                        nextCell = (Cell) input.decodeNullableSerializableElement(descriptor, 3, Cell.$serializer.INSTANCE, nextCell);
                        seenMask |= 8;
                        continue;
                    case 4:
                        progress = input.decodeDoubleElement(descriptor, 4);
                        seenMask |= 0x10;
                        continue;
                    case 5:
                        hp = input.decodeDoubleElement(descriptor, 5);
                        seenMask |= 0x20;
                        continue;
                    case 6:
                        maxHp = input.decodeDoubleElement(descriptor, 6);
                        seenMask |= 0x40;
                        continue;
                    case 7:
                        speed = input.decodeDoubleElement(descriptor, 7);
                        seenMask |= 0x80;
                        continue;
                    case 8:
                        regen = input.decodeDoubleElement(descriptor, 8);
                        seenMask |= 0x100;
                        continue;
                    case 9:
                        slowFactor = input.decodeDoubleElement(descriptor, 9);
                        seenMask |= 0x200;
                        continue;
                    case 10:
                        capturedTicks = input.decodeIntElement(descriptor, 10);
                        seenMask |= 0x400;
                        continue;
                    case 11:
                        captureTowerId = input.decodeIntElement(descriptor, 11);
                        seenMask |= 0x800;
                        continue;
                    case 12:
                        captureExecute = input.decodeBooleanElement(descriptor, 12);
                        seenMask |= 0x1000;
                        continue;
                    case 13:
                        guardCooldownTicks = input.decodeIntElement(descriptor, 13);
                        seenMask |= 0x2000;
                        continue;
                    case 14:
                        burnTicks = input.decodeIntElement(descriptor, 14);
                        seenMask |= 0x4000;
                        continue;
                    case 15:
                        // Cases 15 and 16 set the local bit and break out of the switch to the
                        // shared OR below, while the cases above apply their bit inline and
                        // continue, so they never reach that line.
                        burnPerSecond = input.decodeDoubleElement(descriptor, 15);
                        bit = 32768;
                        break;
                    case 16:
                        spikedBy = input.decodeIntElement(descriptor, 16);
                        bit = 65536;
                        break;
                    default:
                        // Any index outside 0 to 16 goes to Checks.throwUnknownField.
                        Checks.throwUnknownField(index);
                        return null;
                }
                seenMask |= bit;
            }
            input.endStructure(descriptor);
            // The full mask goes to the checking constructor, which does the required-field test
            // after reading ends, so the error surfaces only once the whole structure has been
            // consumed.
            return new DefenseEnemySnapshot(seenMask, id, kind, cell, nextCell, progress, hp, maxHp, speed, regen,
                    slowFactor, capturedTicks, captureTowerId, captureExecute, guardCooldownTicks, burnTicks,
                    burnPerSecond, spikedBy);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Writes the elements in index order between beginStructure and endStructure, reusing one
         * Cell serializer for both cell elements.
         */
        public final void serialize(Encoder encoder, DefenseEnemySnapshot snapshot) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            Lazy[] childSerializers = DefenseEnemySnapshot.$childSerializers;
            // The three optional values are read once into locals, which the default checks and
            // the writes below both use.
            int id = snapshot.id;
            int spikedBy = snapshot.spikedBy;
            double burnPerSecond = snapshot.burnPerSecond;
            int burnTicks = snapshot.burnTicks;
            output.encodeIntElement(descriptor, 0, id);
            // The same lazy instance that deserialize reads with, so kind is written and read by
            // one serializer.
            output.encodeSerializableElement(descriptor, 1, (KSerializer) childSerializers[1].getValue(), snapshot.kind);
            Cell.$serializer cellSerializer = Cell.$serializer.INSTANCE;
            output.encodeSerializableElement(descriptor, 2, cellSerializer, snapshot.cell);
            // The nullable variant writes a null nextCell rather than skipping it, so the element
            // is always present and the reader's required bit 3 is set.
            output.encodeNullableSerializableElement(descriptor, 3, cellSerializer, snapshot.nextCell);
            output.encodeDoubleElement(descriptor, 4, snapshot.progress);
            output.encodeDoubleElement(descriptor, 5, snapshot.hp);
            output.encodeDoubleElement(descriptor, 6, snapshot.maxHp);
            output.encodeDoubleElement(descriptor, 7, snapshot.speed);
            output.encodeDoubleElement(descriptor, 8, snapshot.regen);
            output.encodeDoubleElement(descriptor, 9, snapshot.slowFactor);
            output.encodeIntElement(descriptor, 10, snapshot.capturedTicks);
            output.encodeIntElement(descriptor, 11, snapshot.captureTowerId);
            output.encodeBooleanElement(descriptor, 12, snapshot.captureExecute);
            output.encodeIntElement(descriptor, 13, snapshot.guardCooldownTicks);
            // Optional fields are written only when they differ from their defaults, unless defaults are forced
            if (output.shouldEncodeElementDefault(descriptor, 14) || burnTicks != 0) {
                output.encodeIntElement(descriptor, 14, burnTicks);
            }
            // Double.compare treats -0.0 as different from 0.0 and NaN as different from any
            // number, so a burnPerSecond of -0.0 or NaN is always written and read back exactly,
            // while 0.0 may be left out.
            if (output.shouldEncodeElementDefault(descriptor, 15) || Double.compare(burnPerSecond, 0.0) != 0) {
                output.encodeDoubleElement(descriptor, 15, burnPerSecond);
            }
            if (output.shouldEncodeElementDefault(descriptor, 16) || spikedBy != 0) {
                output.encodeIntElement(descriptor, 16, spikedBy);
            }
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // The record has no type parameters, so there are no serializers to supply.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridge for callers holding the untyped KSerializer interface; a value of any other
            // class fails the cast with ClassCastException before anything is encoded.
            serialize(encoder, (DefenseEnemySnapshot) value);
        }
    }
}
