/*
 * Holds one player's profile as an immutable value and converts it to and from
 * kotlinx.serialization formats. The nested serializer reads elements in any order and records
 * each one it reads as a bit in an int. It passes that mask to the mask constructor, which rejects
 * input lacking id or name and fills every unread optional field with a fixed default. Writing
 * goes the other way: id and name are always written, and each optional field is skipped when it
 * equals that same default, unless the encoder asks for defaults. A skipped field therefore
 * decodes back to an equal value.
 */
package com.torledex.model.game;

import unnamed.Checks;
import unnamed.Interpolator2;
import unnamed.StringUtils;

import kotlin.collections.CollectionsKt;
import kotlin.LazyKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.LongSerializer;
import unnamed.PaddleStyle;
import unnamed.SerializerSelector;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;

/** A player's profile: identity, appearance and stats. */
public final class PlayerProfile {

    /**
     * Element serializers indexed by element position, built on first use. Only slots 4
     * (paddleStyle), 6 (palette) and 7 (avatar) are filled; the other slots stay null because
     * those elements use fixed serializer instances directly. childSerializers, deserialize and
     * serialize all read these same slots, so moving an element means moving its entry here too.
     */
    public static final Lazy[] serializers;

    static {
        // PUBLICATION mode lets several threads run a selector on a concurrent first read, but
        // every caller then gets the one value that was stored first.
        serializers = new Lazy[]{
        null,
        null,
        null,
        null,
        LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerSelector(5)),
        null,
        LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerSelector(6)),
        LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerSelector(7)),
        null,
        null,
        null
        };
    }

    public final String id;

    public final String name;

    /**
     * When this field is absent from input it takes the same constant that serialize compares
     * against to decide whether to write it; the same holds for each optional field below.
     */
    public final long primaryColor;

    public final long accentColor;

    public final PaddleStyle paddleStyle;

    public final String emblem;

    /**
     * The default is an eight-entry list whose second and third entries equal the primaryColor and
     * accentColor defaults.
     */
    public final List<Long> palette;

    /**
     * The default is a fresh list of 64 zero entries, built separately for each profile that has
     * no decoded avatar.
     */
    public final List<Integer> avatar;

    public final PlayerStats stats;

    public final long createdAtWallMs;

    /**
     * Defaults to 1 when it is not read, and serialize omits it when it equals 1.
     */
    public final int version;

    /**
     * Used by the serializer: {@code seen} marks the fields that were read; id and name are required,
     * the others fall back to their defaults.
     */
    public PlayerProfile(
            int seen,
            String id,
            String name,
            long primaryColor,
            long accentColor,
            PaddleStyle paddleStyle,
            String emblem,
            List<Long> palette,
            List<Integer> avatar,
            PlayerStats stats,
            long createdAtWallMs,
            int version) {
        // Bits 1 and 2 stand for id and name, and both must be set. Example: seen = 0x101 (id and
        // stats read) gives seen & 3 = 1, so the missing-field exception is raised against this
        // class's descriptor and no field is assigned.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.name = name;
        // Each optional field tests only its own bit. A clear bit means the default and a set bit
        // means the argument, even when the argument equals the default. Example: seen = 0x07
        // keeps the given primaryColor but replaces accentColor with its default.
        this.primaryColor = (seen & 4) == 0 ? 4283421125L : primaryColor;
        this.accentColor = (seen & 8) == 0 ? 4294953047L : accentColor;
        this.paddleStyle = (seen & 0x10) == 0 ? PaddleStyle.CLASSIC : paddleStyle;
        this.emblem = (seen & 0x20) == 0 ? "P" : emblem;
        // listOf builds a new default list for each instance; its values must stay in step with
        // the list that serialize compares palette against.
        this.palette = (seen & 0x40) == 0
                ? CollectionsKt.listOf(new Long[]{0L, 4283421125L, 4294953047L, 4294922834L, 4294967295L, 4286336511L, 4278248959L, 4278918442L})
                : palette;
        // The avatar default is a mutable ArrayList of 64 boxed zeros, sized up front, and it must
        // match the list serialize builds for its comparison.
        if ((seen & 0x80) == 0) {
            List<Integer> blankAvatar = new ArrayList<>(64);
            for (int index = 0; index < 64; index++) {
                blankAvatar.add(Integer.valueOf(0));
            }
            this.avatar = blankAvatar;
        } else {
            this.avatar = avatar;
        }
        // The default stats come from the no-argument PlayerStats constructor, which sets every
        // counter to 0.
        this.stats = (seen & 0x100) == 0 ? new PlayerStats() : stats;
        this.createdAtWallMs = (seen & 0x200) == 0 ? 0L : createdAtWallMs;
        this.version = (seen & 0x400) == 0 ? 1 : version;
    }

    /**
     * Assigns every field as given, with no defaults and no required-field check, so callers must
     * supply all eleven values; copy builds its result through here.
     */
    public PlayerProfile(
            String id,
            String name,
            long primaryColor,
            long accentColor,
            PaddleStyle paddleStyle,
            String emblem,
            List<Long> palette,
            List<Integer> avatar,
            PlayerStats stats,
            long createdAtWallMs,
            int version) {
        this.id = id;
        this.name = name;
        this.primaryColor = primaryColor;
        this.accentColor = accentColor;
        this.paddleStyle = paddleStyle;
        this.emblem = emblem;
        this.palette = palette;
        this.avatar = avatar;
        this.stats = stats;
        this.createdAtWallMs = createdAtWallMs;
        this.version = version;
    }

    /**
     * Copies {@code profile}: each field whose bit is set in {@code mask} is taken from the profile,
     * the others from the arguments. Id, creation time and version always come from the profile.
     */
    public static PlayerProfile copy(
            PlayerProfile profile,
            String name,
            long primaryColor,
            long accentColor,
            PaddleStyle paddleStyle,
            String emblem,
            ArrayList<Long> palette,
            List<Integer> avatar,
            PlayerStats stats,
            int mask) {
        // Each of bits 2 to 0x100 selects one of the eight overridable fields, in field order, and
        // bit 1 is never read. Example: mask 0x1FC sets every bit from 4 to 0x100 but not 2, so
        // only name comes from the argument and the rest are copied from profile. With mask 0, all
        // eight come from the arguments.
        return new PlayerProfile(
                profile.id,
                (mask & 2) != 0 ? profile.name : name,
                (mask & 4) != 0 ? profile.primaryColor : primaryColor,
                (mask & 8) != 0 ? profile.accentColor : accentColor,
                (mask & 0x10) != 0 ? profile.paddleStyle : paddleStyle,
                (mask & 0x20) != 0 ? profile.emblem : emblem,
                (mask & 0x40) != 0 ? profile.palette : palette,
                (mask & 0x80) != 0 ? profile.avatar : avatar,
                (mask & 0x100) != 0 ? profile.stats : stats,
                profile.createdAtWallMs,
                profile.version);
    }

    /**
     * Reads and writes PlayerProfile element by element against an eleven-element descriptor.
     * INSTANCE is the single shared instance, returned by Companion and also used by the mask
     * constructor when it reports missing fields.
     */
    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;
        static {
            // The order of addElement calls fixes indexes 0 to 10 used by deserialize, serialize,
            // childSerializers and the serializers array. The boolean marks an element optional,
            // so only id and name are required.
            PluginGeneratedSerialDescriptor tmpSerialDesc = new PluginGeneratedSerialDescriptor("com.torledex.model.game.PlayerProfile", INSTANCE, 11);
            tmpSerialDesc.addElement("id", false);
            tmpSerialDesc.addElement("name", false);
            tmpSerialDesc.addElement("primaryColor", true);
            tmpSerialDesc.addElement("accentColor", true);
            tmpSerialDesc.addElement("paddleStyle", true);
            tmpSerialDesc.addElement("emblem", true);
            tmpSerialDesc.addElement("palette", true);
            tmpSerialDesc.addElement("avatar", true);
            tmpSerialDesc.addElement("stats", true);
            tmpSerialDesc.addElement("createdAtWallMs", true);
            tmpSerialDesc.addElement("version", true);
            descriptor = tmpSerialDesc;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public KSerializer[] childSerializers() {
            // Entry i is the serializer for element i. Slots 4, 6 and 7 force the lazy
            // serializers; the rest are fixed instances.
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, LongSerializer.INSTANCE, LongSerializer.INSTANCE, (KSerializer) serializers[4].getValue(), StringSerializer.INSTANCE, (KSerializer) serializers[6].getValue(), (KSerializer) serializers[7].getValue(), PlayerStats.$serializer.INSTANCE, LongSerializer.INSTANCE, IntSerializer.INSTANCE};
        }

        /**
         * Loops over element indexes in whatever order the decoder reports them until it returns
         * -1, ORing bit 1 << index into flags for each element read. The mask constructor then
         * applies defaults and checks for id and name. Example: input holding only id, name and
         * version yields flags 0x403.
         */
        @Override
        public PlayerProfile deserialize(Decoder decoder) {
            
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            Lazy[] typeHints = serializers;
            
            String id = null;
            String name = null;
            // These zero and null starting values are only placeholders; the constructor ignores
            // every one whose bit stays clear.
            long primaryColor = 0L;
            long accentColor = 0L;
            PaddleStyle paddleStyle = null;
            String emblem = null;
            List avatar = null;
            int flags = 0;
            List palette = null;
            PlayerStats stats = null;
            long createdAtWallMs = 0L;
            int version = 0;
            boolean complete = true;
            while (complete) {
            final int index = input.decodeElementIndex(descriptor);
            switch (index) {
                    case -1:
                        complete = false;
                        break;
                    case 0:
                        // If an element appears twice, the later value overwrites the local and
                        // the same bit is set again.
                        id = input.decodeStringElement(descriptor, 0);
                        flags |= 1;
                        break;
                    case 1:
                        name = input.decodeStringElement(descriptor, 1);
                        flags |= 2;
                        break;
                    case 2:
                        primaryColor = input.decodeLongElement(descriptor, 2);
                        flags |= 4;
                        break;
                    case 3:
                        accentColor = input.decodeLongElement(descriptor, 3);
                        flags |= 8;
                        break;
                    case 4:
                        // The current local is passed as the previous value, as the decoder API
                        // takes one for serializable elements.
                        paddleStyle = (PaddleStyle) input.decodeSerializableElement(descriptor, 4, (KSerializer) typeHints[4].getValue(), paddleStyle);
                        flags |= 16;
                        break;
                    case 5:
                        emblem = input.decodeStringElement(descriptor, 5);
                        flags |= 32;
                        break;
                    case 6:
                        palette = (List) input.decodeSerializableElement(descriptor, 6, (KSerializer) typeHints[6].getValue(), palette);
                        flags |= 64;
                        break;
                    case 7:
                        avatar = (List) input.decodeSerializableElement(descriptor, 7, (KSerializer) typeHints[7].getValue(), avatar);
                        flags |= 128;
                        break;
                    case 8:
                        stats = (PlayerStats) input.decodeSerializableElement(descriptor, 8, PlayerStats.$serializer.INSTANCE, stats);
                        flags |= 256;
                        break;
                    case 9:
                        createdAtWallMs = input.decodeLongElement(descriptor, 9);
                        flags |= 512;
                        break;
                    case 10:
                        version = input.decodeIntElement(descriptor, 10);
                        flags |= 1024;
                        break;
                    // Indexes other than -1 and 0 to 10 are passed to Checks.throwUnknownField,
                    // and the method returns null without calling endStructure.
                    default:
                        Checks.throwUnknownField(index);
                        return null;
            }
            }
            // endStructure runs only after the loop has seen -1, and before the object is built.
            input.endStructure(descriptor);
            return new PlayerProfile(flags, id, name, primaryColor, accentColor, paddleStyle, emblem, palette, avatar, stats, createdAtWallMs, version);
        }

        /**
         * Writes id and name unconditionally. Each optional element is written only when
         * shouldEncodeElementDefault requires defaults or the value differs from the default the
         * mask constructor fills in. Those two sets of defaults must stay identical, or an omitted
         * field would decode to a different value.
         */
        public void serialize(Encoder encoder, PlayerProfile value) {
            
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            Lazy[] typeHints = serializers;
            String id = value.id;
            long createdAtWallMs = value.createdAtWallMs;
            PlayerStats stats = value.stats;
            List avatar = value.avatar;
            List palette = value.palette;
            String emblem = value.emblem;
            PaddleStyle paddleStyle = value.paddleStyle;
            long accentColor = value.accentColor;
            long primaryColor = value.primaryColor;
            output.encodeStringElement(descriptor, 0, id);
            output.encodeStringElement(descriptor, 1, value.name);
            // Example: when defaults are not forced, a primaryColor of 4283421125 is skipped and
            // any other value is written.
            if (output.shouldEncodeElementDefault(descriptor, 2) || primaryColor != 4283421125L) {
                output.encodeLongElement(descriptor, 2, primaryColor);
            }
            if (output.shouldEncodeElementDefault(descriptor, 3) || accentColor != 4294953047L) {
                output.encodeLongElement(descriptor, 3, accentColor);
            }
            if (output.shouldEncodeElementDefault(descriptor, 4) || paddleStyle != PaddleStyle.CLASSIC) {
                output.encodeSerializableElement(descriptor, 4, (KSerializer) typeHints[4].getValue(), paddleStyle);
            }
            if (output.shouldEncodeElementDefault(descriptor, 5) || !Intrinsics.areEqual(emblem, "P")) {
                output.encodeStringElement(descriptor, 5, emblem);
            }
            // The palette is compared with equals against a freshly built default list, so any
            // list holding the same eight values in the same order is skipped, even a different
            // list object.
            if (output.shouldEncodeElementDefault(descriptor, 6) || !Intrinsics.areEqual(palette, CollectionsKt.listOf(new Long[]{0L, 4283421125L, 4294953047L, 4294922834L, 4294967295L, 4286336511L, 4278248959L, 4278918442L}))) {
                output.encodeSerializableElement(descriptor, 6, (KSerializer) typeHints[6].getValue(), palette);
            }
            // Avatar reverses the usual test order: the 64-zero comparison list is built only when
            // defaults are not forced, and an avatar equal to it is skipped.
            if (!output.shouldEncodeElementDefault(descriptor, 7)) {
                ArrayList defaultAvatar = new ArrayList(64);
                for (int index = 0; index < 64; index++) {
                    defaultAvatar.add(Integer.valueOf(0));
                }
                if (!Intrinsics.areEqual(avatar, defaultAvatar)) {
                    output.encodeSerializableElement(descriptor, 7, (KSerializer) typeHints[7].getValue(), avatar);
                }
            } else {
                output.encodeSerializableElement(descriptor, 7, (KSerializer) typeHints[7].getValue(), avatar);
            }
            // The comparison uses PlayerStats.equals, so stats whose six counters are all zero are
            // skipped.
            if (output.shouldEncodeElementDefault(descriptor, 8) || !Intrinsics.areEqual(stats, new PlayerStats())) {
                output.encodeSerializableElement(descriptor, 8, PlayerStats.$serializer.INSTANCE, stats);
            }
            if (output.shouldEncodeElementDefault(descriptor, 9) || createdAtWallMs != 0L) {
                output.encodeLongElement(descriptor, 9, createdAtWallMs);
            }
            if (output.shouldEncodeElementDefault(descriptor, 10) || value.version != 1) {
                output.encodeIntElement(descriptor, 10, value.version);
            }
            output.endStructure(descriptor);
        }

        /**
         * Untyped entry point from the serializer interface; it casts and delegates, so a value
         * that is not a PlayerProfile fails with ClassCastException.
         */
        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (PlayerProfile) value);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }

    /**
     * Gives callers the single $serializer instance without naming the nested class.
     */
    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final Companion Companion = new Companion();

    /**
     * Compares all eleven fields. Lists, strings and stats are compared by their own equals, and
     * paddleStyle by reference.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PlayerProfile)) return false;
        PlayerProfile that = (PlayerProfile) other;
        if (!Intrinsics.areEqual(id, that.id)) return false;
        if (!Intrinsics.areEqual(name, that.name)) return false;
        if (primaryColor != that.primaryColor) return false;
        if (accentColor != that.accentColor) return false;
        if (paddleStyle != that.paddleStyle) return false;
        if (!Intrinsics.areEqual(emblem, that.emblem)) return false;
        if (!Intrinsics.areEqual(palette, that.palette)) return false;
        if (!Intrinsics.areEqual(avatar, that.avatar)) return false;
        if (!Intrinsics.areEqual(stats, that.stats)) return false;
        if (createdAtWallMs != that.createdAtWallMs) return false;
        if (version != that.version) return false;
        return true;
    }

    /**
     * Folds the eleven fields in field order, with multiplier 31, through the StringUtils and
     * Interpolator2 helpers. id, paddleStyle and stats are dereferenced directly.
     */
    @Override
    public int hashCode() {
        int h = id.hashCode() * 31;
        h = StringUtils.hashString(name, h, 31);
        h = Interpolator2.hashLong(primaryColor, h, 31);
        h = Interpolator2.hashLong(accentColor, h, 31);
        h = (paddleStyle.hashCode() + h) * 31;
        h = StringUtils.hashString(emblem, h, 31);
        h = StringUtils.hashList(palette, h, 31);
        h = StringUtils.hashList(avatar, h, 31);
        h = (stats.hashCode() + h) * 31;
        h = Interpolator2.hashLong(createdAtWallMs, h, 31);
        return Integer.hashCode(version) + h;
    }

    @Override
    public String toString() {
        // The text lists all eleven fields in field order, with the colors shown as plain long
        // values.
        StringBuilder sb = Interpolator2.builderOf("PlayerProfile(id=", this.id, ", name=", this.name, ", primaryColor=");
        sb.append(this.primaryColor);
        StringUtils.appendLong(sb, ", accentColor=", this.accentColor, ", paddleStyle=");
        sb.append(this.paddleStyle);
        sb.append(", emblem=");
        sb.append(this.emblem);
        sb.append(", palette=");
        sb.append(this.palette);
        sb.append(", avatar=");
        sb.append(this.avatar);
        sb.append(", stats=");
        sb.append(this.stats);
        sb.append(", createdAtWallMs=");
        sb.append(this.createdAtWallMs);
        sb.append(", version=");
        sb.append(this.version);
        sb.append(')');
        return sb.toString();
    }
}
