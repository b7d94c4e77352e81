package com.torledex.model.game;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import unnamed.CandidateFilter;
import unnamed.ConfigValidationErrors;
import unnamed.DefaultProvider;
import unnamed.BuiltinSerializersKt;
import unnamed.BundleUtils;
import unnamed.CompositeDecoder;
import unnamed.CompositeEncoder;
import unnamed.Checks;
import unnamed.EmptyList;
import unnamed.GenericKSerializer;
import unnamed.Ints;
import unnamed.IntSerializer;
import unnamed.Interpolator2;
import unnamed.Lazy;
import unnamed.LazyThreadSafetyMode;
import unnamed.ListUtil;
import unnamed.LongSerializer;
import unnamed.PluginDescriptor;
import unnamed.Serializable2;
import unnamed.StringHelper;
import unnamed.StringSerializer;
import unnamed.StringUtils;

/**
 * A saved map layout. Only id and name are required when decoding. Every other field has a
 * default: serialize leaves it out when it holds that default, and the seen constructor restores
 * it on input.
 */
public final class MapDesign {

    public static final Companion Companion = new Companion();

    // Lazily created serializers for the obstacle, item and tower lists (indices 2 to 4).
    public static final Lazy[] fieldSerializers;

    public final String id;
    public final String name;
    public final List obstacles;
    public final List items;
    public final List towers;
    public final String notes;
    public final long createdAtWallMs;
    public final int version;
    public final DefenseLayout defenseLayout;

    /**
     * Only obstacles, items and notes are checked for null here, and a null one throws
     * NullPointerException. id, name and towers are stored as given.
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
        // Bits used: 4 obstacles, 8 items, 32 notes, 64 createdAtWallMs, 256 defenseLayout. Bits
        // 1, 2, 16 and 128 have no effect, and version is always 1. For example, mask 36 gives
        // empty obstacles and empty notes.
        this(id, name, (mask & 4) != 0 ? EmptyList.INSTANCE : obstacles, (mask & 8) != 0 ? EmptyList.INSTANCE : items, EmptyList.INSTANCE, (mask & 32) != 0 ? "" : notes, (mask & 64) != 0 ? 0L : createdAtWallMs, 1, (mask & 256) != 0 ? null : defenseLayout);
    }

    /**
     * Collects one message per problem and does not stop at the first. Positions must lie in [0,
     * fieldWidthUnits] across and [0, 1] down. Empty lists add nothing, and messages use
     * zero-based list indices.
     */
    public final ConfigValidationErrors validate(double fieldWidthUnits) {
        ConfigValidationErrors configValidationErrors = ListUtil.createBuffer();
        if (StringHelper.isBlank(this.id)) {
            configValidationErrors.add("map id must not be blank");
        }
        if (StringHelper.isBlank(this.name)) {
            configValidationErrors.add("map name must not be blank");
        }
        Iterator it = this.obstacles.iterator();
        int obstacleIndex = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int nextObstacleIndex = obstacleIndex + 1;
            // The index turns negative only after wrapping past Integer.MAX_VALUE elements. This
            // branch always ends in an exception, since throw null raises NullPointerException if
            // the call returns.
            if (obstacleIndex < 0) {
                ListUtil.throwIndexOverflow();
                throw null;
            }
            ObstacleSpec obstacleSpec = (ObstacleSpec) next;
            // Only the centre is range-checked; the half extents need only be positive. An
            // obstacle at x = fieldWidthUnits with halfWidth 0.03 passes, though half of it
            // reaches past fieldWidthUnits. A NaN coordinate fails every comparison and is
            // reported.
            if (!(0.0d <= obstacleSpec.x && obstacleSpec.x <= fieldWidthUnits && 0.0d <= obstacleSpec.y && obstacleSpec.y <= 1.0d && obstacleSpec.halfWidth > 0.0d && obstacleSpec.halfHeight > 0.0d)) {
                configValidationErrors.add("obstacle " + obstacleIndex + " outside the field");
            }
            obstacleIndex = nextObstacleIndex;
        }

        // Items get only the position check, with the same bounds as obstacle centres.
        Iterator itemIterator = this.items.iterator();
        int itemIndex = 0;
        while (itemIterator.hasNext()) {
            int nextItemIndex = itemIndex + 1;
            Object next = itemIterator.next();
            if (itemIndex < 0) {
                ListUtil.throwIndexOverflow();
                throw null;
            }

            ItemSpec itemSpec = (ItemSpec) next;
            if (!(0.0d <= itemSpec.x && itemSpec.x <= fieldWidthUnits && 0.0d <= itemSpec.y && itemSpec.y <= 1.0d)) {
                configValidationErrors.add("item " + itemIndex + " outside the field");
            }
            itemIndex = nextItemIndex;
        }

        // Towers are read through posX and posY rather than x and y, but keep the same bounds.
        Iterator towerIterator = this.towers.iterator();
        int towerIndex = 0;
        while (towerIterator.hasNext()) {
            int nextTowerIndex = towerIndex + 1;
            Object next = towerIterator.next();
            if (towerIndex < 0) {
                ListUtil.throwIndexOverflow();
                throw null;
            }

            TowerSpec towerSpec = (TowerSpec) next;
            if (!(0.0d <= towerSpec.posX && towerSpec.posX <= fieldWidthUnits && 0.0d <= towerSpec.posY && towerSpec.posY <= 1.0d)) {
                configValidationErrors.add("tower " + towerIndex + " outside the field");
            }
            towerIndex = nextTowerIndex;
        }

        DefenseLayout defenseLayout = this.defenseLayout;

        // A null layout adds nothing, and so does a null error list from it. Its messages come
        // after the map's own, each prefixed with "defenseLayout: ".
        if (defenseLayout != null) {
            ConfigValidationErrors layoutErrors = defenseLayout.validate();
            if (layoutErrors != null) {
                ListIterator layoutIterator = layoutErrors.listIterator(0);
                while (layoutIterator.hasNext()) {
                    configValidationErrors.add("defenseLayout: " + (String) layoutIterator.next());
                }
            }
        }
        return ListUtil.finishBuilder(configValidationErrors);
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
        // Every field takes part, including createdAtWallMs and version, so two designs with the
        // same layout but different creation times are not equal.
        if (!ListUtil.nullSafeEquals(this.id, mapDesign.id) || !ListUtil.nullSafeEquals(this.name, mapDesign.name) || !ListUtil.nullSafeEquals(this.obstacles, mapDesign.obstacles) || !ListUtil.nullSafeEquals(this.items, mapDesign.items) || !ListUtil.nullSafeEquals(this.towers, mapDesign.towers) || !ListUtil.nullSafeEquals(this.notes, mapDesign.notes) || this.createdAtWallMs != mapDesign.createdAtWallMs || this.version != mapDesign.version || !ListUtil.nullSafeEquals(this.defenseLayout, mapDesign.defenseLayout)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same nine fields as equals. id.hashCode() is called directly, so hashing needs
        // a non-null id.
        int hash = StringUtils.hashString(this.notes, StringUtils.hashList(this.towers, StringUtils.hashList(this.items, StringUtils.hashList(this.obstacles, StringUtils.hashString(this.name, this.id.hashCode() * 31, 31), 31), 31), 31), 31);
        return Interpolator2.hashInt(this.version, Interpolator2.hashLong(this.createdAtWallMs, hash, 31), 31) + (this.defenseLayout == null ? 0 : this.defenseLayout.hashCode());
    }

    @Override
    public final String toString() {
        return Interpolator2.builderOf("MapDesign(id=", this.id, ", name=", this.name, ", obstacles=").append(this.obstacles).append(", items=").append(this.items).append(", towers=").append(this.towers).append(", notes=").append(this.notes).append(", createdAtWallMs=").append(this.createdAtWallMs).append(", version=").append(this.version).append(", defenseLayout=").append(this.defenseLayout).append(")").toString();
    }

    // Used by the serializer; each bit in seen marks a field that was present in the input.
    public MapDesign(int seen, String id, String name, List obstacles, List items, List towers, String notes, long createdAtWallMs, int version, DefenseLayout defenseLayout) {
        // Bits 1 and 2 (id and name) are required. For example, seen = 5 holds id and obstacles
        // but lacks name, and throws.
        if ((seen & 3) != 3) {
            Ints.throwMissingFields(seen, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.name = name;
        // Each default below matches the value serialize leaves out, so an omitted field decodes
        // back to what was encoded. For example, version 1 is not written and is restored as 1.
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
        // Bits: 1 id, 2 name, 4 obstacles, 8 items, 16 towers, 64 createdAtWallMs. Notes, version
        // and defenseLayout always come from mapDesign, so bits 32 and 128 have no effect.
        String newId;
        List newObstacles;
        List newItems;
        List newTowers;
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
        String notes = mapDesign.notes;
        if ((mask & 64) != 0) {
            createdAtWallMs = mapDesign.createdAtWallMs;
        }
        int version = mapDesign.version;
        DefenseLayout defenseLayout = mapDesign.defenseLayout;
        mapDesign.getClass();
        // The null checks run after the choice, so a null argument is accepted when its mask bit
        // selects the current value instead.
        newId.getClass();
        newName.getClass();
        newObstacles.getClass();
        newItems.getClass();
        newTowers.getClass();
        notes.getClass();
        return new MapDesign(newId, newName, newObstacles, newItems, newTowers, notes, createdAtWallMs, version, defenseLayout);
    }

    @Serializable2
    public static final class $serializer implements GenericKSerializer {

        public static final $serializer INSTANCE = new $serializer();

        private static final SerialDescriptor descriptor;

        static {
            // id and name are added with false and are the only fields the seen constructor
            // requires.
            PluginDescriptor pluginDescriptor = new PluginDescriptor("com.torledex.model.game.MapDesign", INSTANCE, 9);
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
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, (KSerializer) fieldSerializers[2].getValue(), (KSerializer) fieldSerializers[3].getValue(), (KSerializer) fieldSerializers[4].getValue(), StringSerializer.INSTANCE, LongSerializer.INSTANCE, IntSerializer.INSTANCE, BuiltinSerializersKt.H(DefenseLayout.$serializer.INSTANCE)};
        }

        @Override
        public final MapDesign deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.a(serialDescriptor);
            Lazy[] fieldSerializers = MapDesign.fieldSerializers;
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
            // Reads elements in any order until index -1, and each one sets bit 1 << index in i.
            // An index outside 0 to 8 goes to Checks.throwUnknownField.
            while (decoding) {
                int index = compositeDecoder.l(serialDescriptor);
                switch (index) {
                    case -1:
                        decoding = false;
                        break;
                    case 0:
                        id = compositeDecoder.h(serialDescriptor, 0);
                        i |= 1;
                        break;
                    case 1:
                        name = compositeDecoder.h(serialDescriptor, 1);
                        i |= 2;
                        break;
                    case 2:
                        obstacles = (List) compositeDecoder.v(serialDescriptor, 2, (KSerializer) fieldSerializers[2].getValue(), obstacles);
                        i |= 4;
                        break;
                    case 3:
                        items = (List) compositeDecoder.v(serialDescriptor, 3, (KSerializer) fieldSerializers[3].getValue(), items);
                        i |= 8;
                        break;
                    case 4:
                        towers = (List) compositeDecoder.v(serialDescriptor, 4, (KSerializer) fieldSerializers[4].getValue(), towers);
                        i |= 16;
                        break;
                    case 5:
                        notes = compositeDecoder.h(serialDescriptor, 5);
                        i |= 32;
                        break;
                    case 6:
                        createdAtWallMs = compositeDecoder.m(serialDescriptor, 6);
                        i |= 64;
                        break;
                    case 7:
                        // Element 7 is version; elementIndex carries it to the version argument
                        // below.
                        elementIndex = compositeDecoder.z(serialDescriptor, 7);
                        i |= 128;
                        break;
                    case 8:
                        defenseLayout = (DefenseLayout) compositeDecoder.q(serialDescriptor, 8, DefenseLayout.$serializer.INSTANCE, defenseLayout);
                        i |= 256;
                        break;
                    default:
                        Checks.throwUnknownField(index);
                        return null;
                }
            }
            compositeDecoder.n(serialDescriptor);
            // For unset bits the seen constructor replaces these local values with defaults, so
            // the nulls and zeros here never reach the result.
            return new MapDesign(i, id, name, obstacles, items, towers, notes, createdAtWallMs, elementIndex, defenseLayout);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * id and name are always written. Each other field is written only when it differs from
         * its default or enumPair.A returns true. The defaults here must stay the same as in the
         * seen constructor, or an omitted value would decode differently.
         */
        public final void serialize(Encoder encoder, MapDesign value) {
            encoder.getClass();
            value.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder enumPair = encoder.a(serialDescriptor);
            Lazy[] fieldSerializers = MapDesign.fieldSerializers;
            enumPair.y(serialDescriptor, 0, value.id);
            enumPair.y(serialDescriptor, 1, value.name);
            if (enumPair.A(serialDescriptor) || !ListUtil.nullSafeEquals(value.obstacles, EmptyList.INSTANCE)) {
                enumPair.x(serialDescriptor, 2, (KSerializer) fieldSerializers[2].getValue(), value.obstacles);
            }
            if (enumPair.A(serialDescriptor) || !ListUtil.nullSafeEquals(value.items, EmptyList.INSTANCE)) {
                enumPair.x(serialDescriptor, 3, (KSerializer) fieldSerializers[3].getValue(), value.items);
            }
            if (enumPair.A(serialDescriptor) || !ListUtil.nullSafeEquals(value.towers, EmptyList.INSTANCE)) {
                enumPair.x(serialDescriptor, 4, (KSerializer) fieldSerializers[4].getValue(), value.towers);
            }
            if (enumPair.A(serialDescriptor) || !ListUtil.nullSafeEquals(value.notes, "")) {
                enumPair.y(serialDescriptor, 5, value.notes);
            }
            if (enumPair.A(serialDescriptor) || value.createdAtWallMs != 0) {
                enumPair.v(serialDescriptor, 6, value.createdAtWallMs);
            }
            if (enumPair.A(serialDescriptor) || value.version != 1) {
                enumPair.u(7, value.version, serialDescriptor);
            }
            if (enumPair.A(serialDescriptor) || value.defenseLayout != null) {
                enumPair.w(serialDescriptor, 8, DefenseLayout.$serializer.INSTANCE, value.defenseLayout);
            }
            enumPair.z(serialDescriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return BundleUtils.EMPTY_SERIALIZERS;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (MapDesign) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    static {
        DefaultProvider defaultProvider = new DefaultProvider(17);
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.PUBLICATION;
        // Slot positions equal the element indices used in childSerializers, deserialize and
        // serialize. Only slots 2 to 4 are ever read.
        fieldSerializers = new Lazy[]{null, null, CandidateFilter.lazy(lazyThreadSafetyMode, defaultProvider), CandidateFilter.lazy(lazyThreadSafetyMode, new DefaultProvider(18)), CandidateFilter.lazy(lazyThreadSafetyMode, new DefaultProvider(19)), null, null, null, null};
    }
}
