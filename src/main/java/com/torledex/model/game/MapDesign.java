/*
 * Holds one editable map layout and checks it against a field width. The layout is its id and
 * name, obstacle, item and tower placements, notes, a timestamp, a version and an optional defense
 * layout. Instances never change: the masked constructor and copy build new ones from defaults or
 * from an existing design, and validate turns out-of-range placements into readable error strings.
 * The nested serializer writes and reads the nine fields by fixed indices 0 to 8 and skips fields
 * that still equal their defaults; the bit-tracking constructor restores those defaults on read.
 * fieldSerializers must be indexed with the same numbers the descriptor uses.
 */
package com.torledex.model.game;

import unnamed.Checks;
import unnamed.DefaultProvider;
import unnamed.Interpolator2;
import unnamed.StringUtils;

import kotlin.collections.CollectionsKt;
import kotlin.LazyKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlin.collections.EmptyList;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class MapDesign {

    /**
     * Entry point for getting the serializer; Companion.serializer() returns the same object as
     * $serializer.INSTANCE.
     */
    public static final Companion Companion = new Companion();

    // Lazily created serializers for the obstacle, item and tower lists (indices 2 to 4).
    public static final Lazy[] fieldSerializers;

    public final String id;
    public final String name;
    public final List obstacles;
    public final List items;
    public final List towers;
    public final String notes;
    /**
     * Set to 0 when the field is absent from serialized input or its bit is set in the masked
     * constructor.
     */
    public final long createdAtWallMs;
    public final int version;
    public final DefenseLayout defenseLayout;

    /**
     * Primary constructor. obstacles, items and notes are null-checked through getClass, which
     * throws NullPointerException for null; id, name, towers and defenseLayout are stored without
     * a check.
     */
    public MapDesign(String id, String name, List obstacles, List items, List towers, String notes, long createdAtWallMs, int version, DefenseLayout defenseLayout) {
        obstacles.getClass();
        items.getClass();
        notes.getClass();
        this.id = id;
        this.name = name;
        this.obstacles = obstacles;
        this.items = items;
        this.towers = towers;
        this.notes = notes;
        this.createdAtWallMs = createdAtWallMs;
        this.version = version;
        this.defenseLayout = defenseLayout;
    }

    // A set bit in mask replaces the matching argument with its default; towers always start empty.
    public MapDesign(String id, String name, List obstacles, List items, String notes, long createdAtWallMs, DefenseLayout defenseLayout, int mask) {
        // Example: mask 36 (4 | 32) gives an empty obstacle list and empty notes, and keeps items,
        // timestamp and defenseLayout as passed. Bits 1, 2, 16 and 128 have no effect here,
        // because id and name are always used and towers and version are fixed.
        this(id, name, (mask & 4) != 0 ? EmptyList.INSTANCE : obstacles, (mask & 8) != 0 ? EmptyList.INSTANCE : items, EmptyList.INSTANCE, (mask & 32) != 0 ? "" : notes, (mask & 64) != 0 ? 0L : createdAtWallMs, 1, (mask & 256) != 0 ? null : defenseLayout);
    }

    /**
     * Returns an empty list when the design passes, otherwise one message per problem in a fixed
     * order: blank id, blank name, each obstacle, each item, each tower, then the defense layout's
     * own errors. X coordinates are checked against fieldWidthUnits, while y is always checked
     * against 0 to 1, both bounds inclusive.
     */
    public final List validate(double fieldWidthUnits) {
        // A builder lets messages be appended in order; CollectionsKt.build then returns them as a
        // read-only list.
        List configValidationErrors = CollectionsKt.createListBuilder();
        if (StringsKt.isBlank(this.id)) {
            configValidationErrors.add("map id must not be blank");
        }
        if (StringsKt.isBlank(this.name)) {
            configValidationErrors.add("map name must not be blank");
        }
        Iterator it = this.obstacles.iterator();
        int obstacleIndex = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int nextObstacleIndex = obstacleIndex + 1;
            // The counter only goes negative if it wrapped past Integer.MAX_VALUE;
            // throwIndexOverflow then raises an exception, so the throw null after it is not
            // reached.
            if (obstacleIndex < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            ObstacleSpec obstacleSpec = (ObstacleSpec) next;
            // An obstacle passes only when its centre lies inside the field and both half sizes
            // are strictly positive; the extents are not tested against the edges. Example with
            // width 2.0: x 2.0, y 0.5 and half sizes 0.03 and 0.06 pass, while x 2.1 or a
            // halfHeight of 0 on the first entry adds "obstacle 0 outside the field".
            if (!(0.0d <= obstacleSpec.x && obstacleSpec.x <= fieldWidthUnits && 0.0d <= obstacleSpec.y && obstacleSpec.y <= 1.0d && obstacleSpec.halfWidth > 0.0d && obstacleSpec.halfHeight > 0.0d)) {
                configValidationErrors.add("obstacle " + obstacleIndex + " outside the field");
            }
            obstacleIndex = nextObstacleIndex;
        }

        Iterator itemIterator = this.items.iterator();
        int itemIndex = 0;
        while (itemIterator.hasNext()) {
            int nextItemIndex = itemIndex + 1;
            Object next = itemIterator.next();
            if (itemIndex < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }

            ItemSpec itemSpec = (ItemSpec) next;
            // Items are checked as points, so only x and y are bounded, with the same inclusive
            // ranges as obstacles.
            if (!(0.0d <= itemSpec.x && itemSpec.x <= fieldWidthUnits && 0.0d <= itemSpec.y && itemSpec.y <= 1.0d)) {
                configValidationErrors.add("item " + itemIndex + " outside the field");
            }
            itemIndex = nextItemIndex;
        }

        Iterator towerIterator = this.towers.iterator();
        int towerIndex = 0;
        while (towerIterator.hasNext()) {
            int nextTowerIndex = towerIndex + 1;
            Object next = towerIterator.next();
            if (towerIndex < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }

            TowerSpec towerSpec = (TowerSpec) next;
            // Towers are read through posX and posY rather than x and y, with the same inclusive
            // bounds.
            if (!(0.0d <= towerSpec.posX && towerSpec.posX <= fieldWidthUnits && 0.0d <= towerSpec.posY && towerSpec.posY <= 1.0d)) {
                configValidationErrors.add("tower " + towerIndex + " outside the field");
            }
            towerIndex = nextTowerIndex;
        }

        DefenseLayout defenseLayout = this.defenseLayout;

        // A missing layout adds no errors, and a null result from the layout's validate counts the
        // same as an empty one.
        if (defenseLayout != null) {
            List layoutErrors = defenseLayout.validate();
            if (layoutErrors != null) {
                ListIterator layoutIterator = layoutErrors.listIterator(0);
                while (layoutIterator.hasNext()) {
                    configValidationErrors.add("defenseLayout: " + (String) layoutIterator.next());
                }
            }
        }
        return CollectionsKt.build(configValidationErrors);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MapDesign)) {
            return false;
        }
        MapDesign mapDesign = (MapDesign) obj;
        // Compares all nine fields. Lists use their own equals, so two designs whose lists hold
        // equal elements in the same order are equal whatever the list classes are.
        if (!Intrinsics.areEqual(this.id, mapDesign.id) || !Intrinsics.areEqual(this.name, mapDesign.name) || !Intrinsics.areEqual(this.obstacles, mapDesign.obstacles) || !Intrinsics.areEqual(this.items, mapDesign.items) || !Intrinsics.areEqual(this.towers, mapDesign.towers) || !Intrinsics.areEqual(this.notes, mapDesign.notes) || this.createdAtWallMs != mapDesign.createdAtWallMs || this.version != mapDesign.version || !Intrinsics.areEqual(this.defenseLayout, mapDesign.defenseLayout)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds id, name, the three lists and notes into a running hash; each step is given the
        // previous result and 31, so field order matters.
        int hash = StringUtils.hashString(this.notes, StringUtils.hashList(this.towers, StringUtils.hashList(this.items, StringUtils.hashList(this.obstacles, StringUtils.hashString(this.name, this.id.hashCode() * 31, 31), 31), 31), 31), 31);
        // The timestamp and version are folded in the same way, then the layout's hash is added
        // last, counting as 0 when the layout is null, which matches equals treating two null
        // layouts as equal.
        return Interpolator2.hashInt(this.version, Interpolator2.hashLong(this.createdAtWallMs, hash, 31), 31) + (this.defenseLayout == null ? 0 : this.defenseLayout.hashCode());
    }

    @Override
    public final String toString() {
        return Interpolator2.builderOf("MapDesign(id=", this.id, ", name=", this.name, ", obstacles=").append(this.obstacles).append(", items=").append(this.items).append(", towers=").append(this.towers).append(", notes=").append(this.notes).append(", createdAtWallMs=").append(this.createdAtWallMs).append(", version=").append(this.version).append(", defenseLayout=").append(this.defenseLayout).append(")").toString();
    }

    // Used by the serializer; each bit in seen marks a field that was present in the input.
    public MapDesign(int seen, String id, String name, List obstacles, List items, List towers, String notes, long createdAtWallMs, int version, DefenseLayout defenseLayout) {
        // Bits 1 and 2 stand for id and name, the only required fields; if either is missing, the
        // descriptor is used to report the missing ones. Example: seen 3 passes, and every other
        // field takes its default: empty lists, empty notes, timestamp 0, version 1 and no layout.
        if ((seen & 3) != 3) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.name = name;
        // A field whose bit is clear takes its default and its argument is ignored, so the
        // serializer may pass placeholders for fields it never read.
        EmptyList emptyList = EmptyList.INSTANCE;
        if ((seen & 4) == 0) {
            this.obstacles = emptyList;
        } else {
            this.obstacles = obstacles;
        }
        if ((seen & 8) == 0) {
            this.items = emptyList;
        } else {
            this.items = items;
        }
        if ((seen & 16) == 0) {
            this.towers = emptyList;
        } else {
            this.towers = towers;
        }
        if ((seen & 32) == 0) {
            this.notes = "";
        } else {
            this.notes = notes;
        }
        if ((seen & 64) == 0) {
            this.createdAtWallMs = 0L;
        } else {
            this.createdAtWallMs = createdAtWallMs;
        }
        if ((seen & 128) == 0) {
            this.version = 1;
        } else {
            this.version = version;
        }
        if ((seen & 256) == 0) {
            this.defenseLayout = null;
        } else {
            this.defenseLayout = defenseLayout;
        }
    }

    // A set bit in mask keeps the design's current value for the matching argument.
    public static MapDesign copy(MapDesign mapDesign, String id, String name, List obstacles, List items, List towers, long createdAtWallMs, int mask) {
        String newId;
        List newObstacles;
        List newItems;
        List newTowers;
        // Bits 1, 2, 4, 8, 16 and 64 map to id, name, obstacles, items, towers and
        // createdAtWallMs. Example: mask 3 keeps id and name and takes the three lists and the
        // timestamp from the arguments.
        if ((mask & 1) != 0) {
            newId = mapDesign.id;
        } else {
            newId = id;
        }
        String newName = (mask & 2) != 0 ? mapDesign.name : name;
        if ((mask & 4) != 0) {
            newObstacles = mapDesign.obstacles;
        } else {
            newObstacles = obstacles;
        }
        if ((mask & 8) != 0) {
            newItems = mapDesign.items;
        } else {
            newItems = items;
        }
        if ((mask & 16) != 0) {
            newTowers = mapDesign.towers;
        } else {
            newTowers = towers;
        }
        // Notes, version and defense layout are always carried over from the source, since no
        // argument exists for them.
        String notes = mapDesign.notes;
        if ((mask & 64) != 0) {
            createdAtWallMs = mapDesign.createdAtWallMs;
        }
        int version = mapDesign.version;
        DefenseLayout defenseLayout = mapDesign.defenseLayout;
        // Each getClass call throws NullPointerException if the source or a chosen reference is
        // null, so the failure comes before the new instance is built.
        mapDesign.getClass();
        newId.getClass();
        newName.getClass();
        newObstacles.getClass();
        newItems.getClass();
        newTowers.getClass();
        notes.getClass();
        return new MapDesign(newId, newName, newObstacles, newItems, newTowers, notes, createdAtWallMs, version, defenseLayout);
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {

        public static final $serializer INSTANCE = new $serializer();

        private static final SerialDescriptor descriptor;

        static {
            // The serial name plus nine elements; the boolean after each name marks it optional,
            // so only id and name must appear in input.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.torledex.model.game.MapDesign", INSTANCE, 9);
            pluginDescriptor.addElement("id", false);
            pluginDescriptor.addElement("name", false);
            pluginDescriptor.addElement("obstacles", true);
            pluginDescriptor.addElement("items", true);
            pluginDescriptor.addElement("towers", true);
            pluginDescriptor.addElement("notes", true);
            pluginDescriptor.addElement("createdAtWallMs", true);
            pluginDescriptor.addElement("version", true);
            pluginDescriptor.addElement("defenseLayout", true);
            descriptor = pluginDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            Lazy[] fieldSerializers = MapDesign.fieldSerializers;
            // One serializer per element in descriptor order. The list serializers come from the
            // lazy slots 2 to 4, and the layout's serializer is wrapped so it accepts null.
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, (KSerializer) fieldSerializers[2].getValue(), (KSerializer) fieldSerializers[3].getValue(), (KSerializer) fieldSerializers[4].getValue(), StringSerializer.INSTANCE, LongSerializer.INSTANCE, IntSerializer.INSTANCE, BuiltinSerializersKt.getNullable(DefenseLayout.$serializer.INSTANCE)};
        }

        @Override
        public final MapDesign deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            Lazy[] fieldSerializers = MapDesign.fieldSerializers;
            // Each local starts as a placeholder; if its element never appears, the bit-tracking
            // constructor replaces it with the default. elementIndex carries the decoded version.
            List towers = null;
            boolean decoding = true;
            int i = 0;
            int elementIndex = 0;
            String id = null;
            String name = null;
            String notes = null;
            List items = null;
            List obstacles = null;
            long createdAtWallMs = 0;
            DefenseLayout defenseLayout = null;
            // Elements may arrive in any order; decodeElementIndex returns -1 once the structure
            // is finished.
            while (decoding) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1:
                        decoding = false;
                        break;
                    case 0:
                        id = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                        i |= 1;
                        break;
                    case 1:
                        name = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                        i |= 2;
                        break;
                    case 2:
                        // The current value is handed back to the decoder as the previous value
                        // for this element, and is null the first time the element is seen.
                        obstacles = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 2, (KSerializer) fieldSerializers[2].getValue(), obstacles);
                        i |= 4;
                        break;
                    case 3:
                        items = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 3, (KSerializer) fieldSerializers[3].getValue(), items);
                        i |= 8;
                        break;
                    case 4:
                        towers = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 4, (KSerializer) fieldSerializers[4].getValue(), towers);
                        i |= 16;
                        break;
                    case 5:
                        notes = compositeDecoder.decodeStringElement(serialDescriptor, 5);
                        i |= 32;
                        break;
                    case 6:
                        createdAtWallMs = compositeDecoder.decodeLongElement(serialDescriptor, 6);
                        i |= 64;
                        break;
                    case 7:
                        // The decoded version is stored in elementIndex; bit 128 records that it
                        // was read.
                        elementIndex = compositeDecoder.decodeIntElement(serialDescriptor, 7);
                        i |= 128;
                        break;
                    case 8:
                        defenseLayout = (DefenseLayout) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 8, DefenseLayout.$serializer.INSTANCE, defenseLayout);
                        i |= 256;
                        break;
                    default:
                        // Any index outside 0 to 8 goes to Checks.throwUnknownField, and null is
                        // returned on that path.
                        Checks.throwUnknownField(index);
                        return null;
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            // i holds bit 1 << index for each element read, and the constructor uses it to pick
            // defaults. Example: input with only id, name and notes gives i = 1 | 2 | 32 = 35.
            return new MapDesign(i, id, name, obstacles, items, towers, notes, createdAtWallMs, elementIndex, defenseLayout);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, MapDesign value) {
            encoder.getClass();
            value.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            // id and name are always written. Each later field is skipped when it equals its
            // default, unless the encoder asks for defaults; the decoder's defaults then bring the
            // value back.
            CompositeEncoder enumPair = encoder.beginStructure(serialDescriptor);
            Lazy[] fieldSerializers = MapDesign.fieldSerializers;
            enumPair.encodeStringElement(serialDescriptor, 0, value.id);
            enumPair.encodeStringElement(serialDescriptor, 1, value.name);
            // The check uses list equals against EmptyList, so any empty list counts as the
            // default and is left out.
            if (enumPair.shouldEncodeElementDefault(serialDescriptor, 2) || !Intrinsics.areEqual(value.obstacles, EmptyList.INSTANCE)) {
                enumPair.encodeSerializableElement(serialDescriptor, 2, (KSerializer) fieldSerializers[2].getValue(), value.obstacles);
            }
            if (enumPair.shouldEncodeElementDefault(serialDescriptor, 3) || !Intrinsics.areEqual(value.items, EmptyList.INSTANCE)) {
                enumPair.encodeSerializableElement(serialDescriptor, 3, (KSerializer) fieldSerializers[3].getValue(), value.items);
            }
            if (enumPair.shouldEncodeElementDefault(serialDescriptor, 4) || !Intrinsics.areEqual(value.towers, EmptyList.INSTANCE)) {
                enumPair.encodeSerializableElement(serialDescriptor, 4, (KSerializer) fieldSerializers[4].getValue(), value.towers);
            }
            if (enumPair.shouldEncodeElementDefault(serialDescriptor, 5) || !Intrinsics.areEqual(value.notes, "")) {
                enumPair.encodeStringElement(serialDescriptor, 5, value.notes);
            }
            if (enumPair.shouldEncodeElementDefault(serialDescriptor, 6) || value.createdAtWallMs != 0) {
                enumPair.encodeLongElement(serialDescriptor, 6, value.createdAtWallMs);
            }
            // A version of 1 is left out; any other value, including 0, is written.
            if (enumPair.shouldEncodeElementDefault(serialDescriptor, 7) || value.version != 1) {
                enumPair.encodeIntElement(serialDescriptor, 7, value.version);
            }
            // A null layout is left out, and is written as an explicit null when the encoder asks
            // for defaults.
            if (enumPair.shouldEncodeElementDefault(serialDescriptor, 8) || value.defenseLayout != null) {
                enumPair.encodeNullableSerializableElement(serialDescriptor, 8, DefenseLayout.$serializer.INSTANCE, value.defenseLayout);
            }
            enumPair.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridge for the untyped interface method; a value of another type fails the cast with
            // ClassCastException.
            serialize(encoder, (MapDesign) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    static {
        // Each list serializer is built on first use. PUBLICATION mode lets several threads
        // compute it at once, but only one result is kept for all callers.
        DefaultProvider defaultProvider = new DefaultProvider(17);
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.PUBLICATION;
        // Slots 0, 1 and 5 to 8 stay null because those elements use fixed serializers directly,
        // so only indices 2 to 4 may be read.
        fieldSerializers = new Lazy[]{null, null, LazyKt.lazy(lazyThreadSafetyMode, defaultProvider), LazyKt.lazy(lazyThreadSafetyMode, new DefaultProvider(18)), LazyKt.lazy(lazyThreadSafetyMode, new DefaultProvider(19)), null, null, null, null};
    }
}
