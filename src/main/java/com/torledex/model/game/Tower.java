/*
 * Holds a snapshot of seven fields as an immutable value with field-by-field equality and hashing:
 * an id, x and y coordinates, a range, cooldownTicks, cooldownRemaining and kills. Its only
 * constructor takes a presence mask first, so code that builds a Tower directly must pass a mask
 * with the low seven bits set, such as 127. The nested $serializer maps the fields to element
 * indices 0 to 6 and encodes them in index order. It decodes them in any order through a switch
 * that sets one mask bit per index. The descriptor uses the fully qualified class name.
 */
package com.torledex.model.game;

import unnamed.Checks;
import unnamed.Hashing;
import unnamed.MathUtil;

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
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.IntSerializer;

public final class Tower {
    public static final Companion Companion = new Companion();
    public final int id;
    public final double x;
    public final double y;
    public final double range;
    public final int cooldownTicks;
    public final int cooldownRemaining;
    public final int kills;

    // Used by deserialization; fails when a required field was not read.
    public Tower(int seenFields, int id, double x, double y, double range, int cooldownTicks, int cooldownRemaining, int kills) {
        // 0x7f is 127, which covers bits 0 to 6, one per field in element order. For example, a
        // decode missing only kills yields seenFields 63, 63 & 127 is 63, and the missing-field
        // exception is raised. Bits above 6 are ignored by the mask.
        if (127 != (seenFields & 0x7f)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 127, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.x = x;
        this.y = y;
        this.range = range;
        this.cooldownTicks = cooldownTicks;
        this.cooldownRemaining = cooldownRemaining;
        this.kills = kills;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("Tower(id=");
        builder.append(this.id);
        builder.append(", x=");
        builder.append(this.x);
        builder.append(", y=");
        builder.append(this.y);
        builder.append(", range=");
        builder.append(this.range);
        builder.append(", cooldownTicks=");
        builder.append(this.cooldownTicks);
        builder.append(", cooldownRemaining=");
        builder.append(this.cooldownRemaining);
        builder.append(", kills=");
        // Doubles are appended with StringBuilder's double formatting, so an x of 1 prints as 1.0.
        return builder.append(this.kills).append(")").toString();
    }

    public int hashCode() {
        // Each step folds one more field into the running hash.
        int idHash = Integer.hashCode(this.id) * 31;
        // id's hash times 31 seeds this chain; for example, id 2 starts it at 62.
        int xHash = Hashing.hashCombineDouble(this.x, idHash, 31);
        int yHash = Hashing.hashCombineDouble(this.y, xHash, 31);
        int rangeHash = Hashing.hashCombineDouble(this.range, yHash, 31);
        int cooldownTicksHash = MathUtil.hashCombineInt(this.cooldownTicks, rangeHash, 31);
        int cooldownRemainingHash = MathUtil.hashCombineInt(this.cooldownRemaining, cooldownTicksHash, 31);
        // kills is added without a further 31 factor, which closes the chain; equals checks the
        // same seven fields.
        return Integer.hashCode(this.kills) + cooldownRemainingHash;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof Tower)) {
                return false;
            }
            Tower tower = (Tower) other;
            // Fields are checked in element order, and the first mismatch returns false.
            if (this.id != tower.id) {
                return false;
            }
            // Unlike ==, Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0.
            if (Double.compare(this.x, tower.x) != 0) {
                return false;
            }
            if (Double.compare(this.y, tower.y) != 0) {
                return false;
            }
            if (Double.compare(this.range, tower.range) != 0) {
                return false;
            }
            if (this.cooldownTicks != tower.cooldownTicks) {
                return false;
            }
            if (this.cooldownRemaining != tower.cooldownRemaining) {
                return false;
            }
            return this.kills == tower.kills;
        }
        return true;
    }

    public static final class Companion {
        public final KSerializer<Tower> serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer<Tower> {

        public static final $serializer INSTANCE = new $serializer();

        /**
         * Declared after INSTANCE, so the serializer passed in is already set; 7 matches the seven
         * addElement calls below.
         */
        private static final SerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("com.torledex.model.game.Tower", INSTANCE, 7);

        private $serializer() {
        }

        static {
            PluginGeneratedSerialDescriptor pluginDescriptor = (PluginGeneratedSerialDescriptor) descriptor;
            // Each addElement fixes the next index, from 0 for id through 6 for kills, and false
            // marks the element as required. This order must match childSerializers, the switch in
            // deserialize, and serialize.
            pluginDescriptor.addElement("id", false);
            pluginDescriptor.addElement("x", false);
            pluginDescriptor.addElement("y", false);
            pluginDescriptor.addElement("range", false);
            pluginDescriptor.addElement("cooldownTicks", false);
            pluginDescriptor.addElement("cooldownRemaining", false);
            pluginDescriptor.addElement("kills", false);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
            // One Int, then three Doubles, then three Ints, index for index with the descriptor.
            return new KSerializer[]{intSerializer, doubleSerializer, doubleSerializer, doubleSerializer, intSerializer, intSerializer, intSerializer};
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public Tower deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            // Named output, but this is the decoding side: beginStructure returns the
            // CompositeDecoder that yields element indices.
            CompositeDecoder output = decoder.beginStructure(serialDescriptor);
            boolean running = true;
            double x = 0.0d;
            double y = 0.0d;
            double range = 0.0d;
            int cooldownTicks = 0;
            int cooldownRemaining = 0;
            int kills = 0;
            int id = 0;
            int seenFields = 0;
            while (running) {
                // The decoder chooses the order, so fields may arrive shuffled. Each case stores
                // the value and ORs in its bit (1, 2, 4 up to 64), so earlier bits survive. A
                // repeated index overwrites the value.
                int index = output.decodeElementIndex(serialDescriptor);
                switch (index) {
                    // -1 signals the end of the structure.
                    case -1:
                        running = false;
                        break;
                    case 0:
                        id = output.decodeIntElement(serialDescriptor, 0);
                        seenFields |= 1;
                        break;
                    case 1:
                        x = output.decodeDoubleElement(serialDescriptor, 1);
                        seenFields |= 2;
                        break;
                    case 2:
                        y = output.decodeDoubleElement(serialDescriptor, 2);
                        seenFields |= 4;
                        break;
                    case 3:
                        range = output.decodeDoubleElement(serialDescriptor, 3);
                        seenFields |= 8;
                        break;
                    case 4:
                        cooldownTicks = output.decodeIntElement(serialDescriptor, 4);
                        seenFields |= 16;
                        break;
                    case 5:
                        cooldownRemaining = output.decodeIntElement(serialDescriptor, 5);
                        seenFields |= 32;
                        break;
                    case 6:
                        kills = output.decodeIntElement(serialDescriptor, 6);
                        seenFields |= 64;
                        break;
                    // Indices outside 0 to 6 go to Checks.throwUnknownField, and this path returns
                    // null.
                    default:
                        Checks.throwUnknownField(index);
                        return null;
                }
            }
            output.endStructure(serialDescriptor);
            // The mask goes first, matching the constructor, which checks it before assigning any
            // field.
            return new Tower(seenFields, id, x, y, range, cooldownTicks, cooldownRemaining, kills);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // Tower has no type parameters, so there are no serializers to supply for them.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public void serialize(Encoder encoder, Tower self) {
            encoder.getClass();
            // getClass() on encoder and self throws NullPointerException for null arguments before
            // the structure is opened.
            self.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            output.encodeIntElement(serialDescriptor, 0, self.id);
            output.encodeDoubleElement(serialDescriptor, 1, self.x);
            output.encodeDoubleElement(serialDescriptor, 2, self.y);
            output.encodeDoubleElement(serialDescriptor, 3, self.range);
            output.encodeIntElement(serialDescriptor, 4, self.cooldownTicks);
            output.encodeIntElement(serialDescriptor, 5, self.cooldownRemaining);
            output.encodeIntElement(serialDescriptor, 6, self.kills);
            output.endStructure(serialDescriptor);
        }
    }
}
