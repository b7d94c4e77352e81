/*
 * Holds an immutable set of app preferences (theme, selected player and map IDs, visual effects,
 * input mode, mod permission, game speed, tower drag options, pause hint and a version number) and
 * maps it to and from kotlinx.serialization formats. When writing, the nested $serializer skips
 * any field that equals its default, unless the format asks for defaults. When reading, it records
 * which of the twelve elements appeared in a bit mask, and the mask constructor fills each absent
 * field with its default. Enum serializers for elements 0 and 5 come from the shared lazy
 * serializers array. copy, equals, hashCode and toString give value-style behaviour, and copy
 * always keeps the two IDs and the version from its source.
 */
package com.torledex.app.session;

import unnamed.Checks;
import unnamed.FactorySupplier;
import unnamed.Hashing;

import kotlin.LazyKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.BooleanSerializer;
import unnamed.ColorTheme;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.DoubleSerializer;
import unnamed.InputMode;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.StringSerializer;

public final class AppPrefs {
    /**
     * Entry point for callers that need the serializer; its serializer() returns the $serializer
     * singleton.
     */
    public static final Companion Companion = new Companion();

    public final ColorTheme graphicsStyle;
    /**
     * Both IDs default to null and are encoded through nullable string serializers, so null is a
     * legal stored value.
     */
    public final String activePlayerId;
    public final String activeMapId;
    public final boolean scanlines;
    public final boolean glow;
    public final InputMode control;
    public final boolean modsAllowed;
    /**
     * Default 1.0. equals and serialize compare it with Double.compare, so 0.0 and -0.0 count as
     * different (a -0.0 speed is written out) and NaN equals NaN.
     */
    public final double gameSpeed;
    public final boolean dragSelectTowers;
    public final boolean dragBuildTowers;
    public final boolean pauseHint;
    /**
     * Default 1; copy never changes it.
     */
    public final int version;

    /**
     * Each argument matches the value the mask constructor substitutes for a clear bit and the
     * value serialize treats as omittable, so new AppPrefs() encodes to an empty structure when
     * the format does not request defaults.
     */
    public AppPrefs() {
        this(ColorTheme.RETRO, null, null, true, true, InputMode.WALK, false, 1.0,
                true, true, true, 1);
    }

    /**
     * Stores the arguments as given with no null checks; hashCode dereferences graphicsStyle and
     * control, so both must be non-null.
     */
    public AppPrefs(ColorTheme graphicsStyle, String activePlayerId, String activeMapId,
                    boolean scanlines, boolean glow, InputMode control, boolean modsAllowed,
                    double gameSpeed, boolean dragSelectTowers, boolean dragBuildTowers,
                    boolean pauseHint, int version) {
        this.graphicsStyle = graphicsStyle;
        this.activePlayerId = activePlayerId;
        this.activeMapId = activeMapId;
        this.scanlines = scanlines;
        this.glow = glow;
        this.control = control;
        this.modsAllowed = modsAllowed;
        this.gameSpeed = gameSpeed;
        this.dragSelectTowers = dragSelectTowers;
        this.dragBuildTowers = dragBuildTowers;
        this.pauseHint = pauseHint;
        this.version = version;
    }

    /**
     * Field mask: bit 0 = graphicsStyle, bit 1 = activePlayerId, bit 2 = activeMapId,
     * bit 3 = scanlines, bit 4 = glow, bit 5 = control, bit 6 = modsAllowed, bit 7 = gameSpeed,
     * bit 8 = dragSelectTowers, bit 9 = dragBuildTowers, bit 10 = pauseHint, bit 11 = version.
     * A set bit means the field is present in the blob; otherwise it holds the class default.
     */
    public AppPrefs(int mask, ColorTheme graphicsStyle, String activePlayerId, String activeMapId,
                    boolean scanlines, boolean glow, InputMode control, boolean modsAllowed,
                    double gameSpeed, boolean dragSelectTowers, boolean dragBuildTowers,
                    boolean pauseHint, int version) {
        // Worked example: a blob holding only glow=false and version=3 gives mask 0x10|0x800 =
        // 2064, so glow is false, version is 3, and every other field falls back to its default
        // (for instance gameSpeed becomes 1.0, not the 0.0 placeholder the decoder passed).
        this.graphicsStyle = (mask & 1) == 0 ? ColorTheme.RETRO : graphicsStyle;
        this.activePlayerId = (mask & 2) == 0 ? null : activePlayerId;
        this.activeMapId = (mask & 4) == 0 ? null : activeMapId;
        this.scanlines = (mask & 8) == 0 ? true : scanlines;
        this.glow = (mask & 16) == 0 ? true : glow;
        this.control = (mask & 32) == 0 ? InputMode.WALK : control;
        this.modsAllowed = (mask & 64) == 0 ? false : modsAllowed;
        this.gameSpeed = (mask & 128) == 0 ? 1.0 : gameSpeed;
        this.dragSelectTowers = (mask & 256) == 0 ? true : dragSelectTowers;
        this.dragBuildTowers = (mask & 512) == 0 ? true : dragBuildTowers;
        this.pauseHint = (mask & 1024) == 0 ? true : pauseHint;
        this.version = (mask & 2048) == 0 ? 1 : version;
    }

    /**
     * Stateless singleton. The descriptor's element order fixes the indices 0–11 that
     * childSerializers, the decode switch, the serialize branches and the serializers array all
     * rely on, so reordering any one of these breaks the others.
     */
    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();

        private static final SerialDescriptor descriptor;

        static {
            // Each element is added with the optional flag true, so a format accepts input that
            // omits any of them; the mask constructor then supplies the missing values.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor(
                    "com.torledex.app.session.AppPrefs", INSTANCE, 12);
            serialDesc.addElement("graphicsStyle", true);
            serialDesc.addElement("activePlayerId", true);
            serialDesc.addElement("activeMapId", true);
            serialDesc.addElement("scanlines", true);
            serialDesc.addElement("glow", true);
            serialDesc.addElement("control", true);
            serialDesc.addElement("modsAllowed", true);
            serialDesc.addElement("gameSpeed", true);
            serialDesc.addElement("dragSelectTowers", true);
            serialDesc.addElement("dragBuildTowers", true);
            serialDesc.addElement("pauseHint", true);
            serialDesc.addElement("version", true);
            descriptor = serialDesc;
        }

        private $serializer() {}

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] childSerializers() {
            // Entries must stay in descriptor order. Slots 0 and 5 resolve the lazy enum
            // serializers, and slots 1 and 2 wrap the string serializer as nullable so a null ID
            // is accepted.
            return new KSerializer[]{
                    (KSerializer) serializers[0].getValue(),
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                    BooleanSerializer.INSTANCE,
                    BooleanSerializer.INSTANCE,
                    (KSerializer) serializers[5].getValue(),
                    BooleanSerializer.INSTANCE,
                    DoubleSerializer.INSTANCE,
                    BooleanSerializer.INSTANCE,
                    BooleanSerializer.INSTANCE,
                    BooleanSerializer.INSTANCE,
                    IntSerializer.INSTANCE
            };
        }

        @Override
        public AppPrefs deserialize(Decoder decoder) {
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            // Starts empty; each decoded index sets its own bit, which later tells the mask
            // constructor which arguments are real.
            int mask = 0;
            // These locals are only placeholders. A field whose bit stays clear is replaced by its
            // class default, so scanlines=false here still becomes true when the element is
            // absent.
            boolean scanlines = false;
            boolean glow = false;
            boolean modsAllowed = false;
            boolean dragSelectTowers = false;
            boolean dragBuildTowers = false;
            boolean pauseHint = false;
            int version = 0;
            boolean reading = true;
            ColorTheme graphicsStyle = null;
            String activePlayerId = null;
            String activeMapId = null;
            InputMode control = null;
            double gameSpeed = 0.0d;
            while (reading) {
                int index = composite.decodeElementIndex(descriptor);
                switch (index) {
                    // -1 is the decoder's end-of-structure signal; it ends the loop so the
                    // instance can be built.
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        // The previous value is passed back in, so if the same index appears
                        // twice, the later read replaces the earlier one and the bit is simply set
                        // again.
                        mask |= 1;
                        graphicsStyle = (ColorTheme) composite.decodeSerializableElement(
                                descriptor, 0, (KSerializer) serializers[0].getValue(), graphicsStyle);
                        break;
                    case 1:
                        mask |= 2;
                        activePlayerId = (String) composite.decodeNullableSerializableElement(
                                descriptor, 1, StringSerializer.INSTANCE, activePlayerId);
                        break;
                    case 2:
                        mask |= 4;
                        activeMapId = (String) composite.decodeNullableSerializableElement(
                                descriptor, 2, StringSerializer.INSTANCE, activeMapId);
                        break;
                    case 3:
                        scanlines = composite.decodeBooleanElement(descriptor, 3);
                        mask |= 8;
                        break;
                    case 4:
                        glow = composite.decodeBooleanElement(descriptor, 4);
                        mask |= 0x10;
                        break;
                    case 5:
                        mask |= 0x20;
                        control = (InputMode) composite.decodeSerializableElement(
                                descriptor, 5, (KSerializer) serializers[5].getValue(), control);
                        break;
                    case 6:
                        modsAllowed = composite.decodeBooleanElement(descriptor, 6);
                        mask |= 0x40;
                        break;
                    case 7:
                        gameSpeed = composite.decodeDoubleElement(descriptor, 7);
                        mask |= 0x80;
                        break;
                    case 8:
                        dragSelectTowers = composite.decodeBooleanElement(descriptor, 8);
                        mask |= 0x100;
                        break;
                    case 9:
                        dragBuildTowers = composite.decodeBooleanElement(descriptor, 9);
                        mask |= 0x200;
                        break;
                    case 10:
                        pauseHint = composite.decodeBooleanElement(descriptor, 10);
                        mask |= 0x400;
                        break;
                    case 11:
                        version = composite.decodeIntElement(descriptor, 11);
                        mask |= 0x800;
                        break;
                    // An index outside 0–11 is handed to Checks.throwUnknownField and no instance
                    // is built.
                    default:
                        Checks.throwUnknownField(index);
                        return null;
                }
            }
            // Closes the structure only after the end signal, letting the decoder consume its
            // closing marker before the object is returned.
            composite.endStructure(descriptor);
            // The mask decides, per field, whether the decoded value or the default is kept.
            return new AppPrefs(mask, graphicsStyle, activePlayerId, activeMapId,
                    scanlines, glow, control, modsAllowed, gameSpeed,
                    dragSelectTowers, dragBuildTowers, pauseHint, version);
        }

        /**
         * Each element is written when the format asks for defaults or the value differs from the
         * default that the mask constructor restores, so a round trip keeps every value either
         * way.
         */
        public final void serialize(Encoder encoder, AppPrefs value) {
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            // Example: theme RETRO with defaults not requested is skipped; any other theme is
            // written at index 0.
            if (composite.shouldEncodeElementDefault(descriptor, 0) || value.graphicsStyle != ColorTheme.RETRO) {
                composite.encodeSerializableElement(descriptor, 0, (KSerializer) serializers[0].getValue(), value.graphicsStyle);
            }
            // A non-null ID is always written. A null ID is written only when defaults are
            // requested, and the nullable serializer handles it then.
            if (composite.shouldEncodeElementDefault(descriptor, 1) || value.activePlayerId != null) {
                composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, value.activePlayerId);
            }
            if (composite.shouldEncodeElementDefault(descriptor, 2) || value.activeMapId != null) {
                composite.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, value.activeMapId);
            }
            if (composite.shouldEncodeElementDefault(descriptor, 3) || !value.scanlines) {
                composite.encodeBooleanElement(descriptor, 3, value.scanlines);
            }
            if (composite.shouldEncodeElementDefault(descriptor, 4) || !value.glow) {
                composite.encodeBooleanElement(descriptor, 4, value.glow);
            }
            if (composite.shouldEncodeElementDefault(descriptor, 5) || value.control != InputMode.WALK) {
                composite.encodeSerializableElement(descriptor, 5, (KSerializer) serializers[5].getValue(), value.control);
            }
            if (composite.shouldEncodeElementDefault(descriptor, 6) || value.modsAllowed) {
                composite.encodeBooleanElement(descriptor, 6, value.modsAllowed);
            }
            // Double.compare is used so that 1.0 is skipped, while any other speed is written,
            // including -0.0 and NaN.
            if (composite.shouldEncodeElementDefault(descriptor, 7) || Double.compare(value.gameSpeed, 1.0d) != 0) {
                composite.encodeDoubleElement(descriptor, 7, value.gameSpeed);
            }
            if (composite.shouldEncodeElementDefault(descriptor, 8) || !value.dragSelectTowers) {
                composite.encodeBooleanElement(descriptor, 8, value.dragSelectTowers);
            }
            if (composite.shouldEncodeElementDefault(descriptor, 9) || !value.dragBuildTowers) {
                composite.encodeBooleanElement(descriptor, 9, value.dragBuildTowers);
            }
            if (composite.shouldEncodeElementDefault(descriptor, 10) || !value.pauseHint) {
                composite.encodeBooleanElement(descriptor, 10, value.pauseHint);
            }
            // A version of 1 is omitted unless defaults are requested; decoding an absent version
            // yields 1 again.
            if (composite.shouldEncodeElementDefault(descriptor, 11) || value.version != 1) {
                composite.encodeIntElement(descriptor, 11, value.version);
            }
            // Must follow every element write so the encoder can emit the structure's end.
            composite.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // AppPrefs takes no type parameters, so there are no serializers to report.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Untyped entry point that casts and delegates; passing anything other than AppPrefs
            // throws ClassCastException.
            serialize(encoder, (AppPrefs) value);
        }
    }

    /**
     * Bits set in the mask take the value from the source instance instead of the argument.
     */
    public static AppPrefs copy(AppPrefs $this, ColorTheme graphicsStyle, boolean scanlines,
                                boolean glow, InputMode control, boolean modsAllowed,
                                double gameSpeed, boolean dragSelectTowers, boolean dragBuildTowers,
                                boolean pauseHint, int i) {
        // A set bit keeps the source's value and ignores the argument. Example: with i = 24 (bits
        // 3 and 4), scanlines and glow come from $this, and every other listed argument is used as
        // given.
        ColorTheme graphicsStyle2 = (i & 1) != 0 ? $this.graphicsStyle : graphicsStyle;
        boolean scanlines2 = (i & 8) != 0 ? $this.scanlines : scanlines;
        boolean glow2 = (i & 16) != 0 ? $this.glow : glow;
        InputMode control2 = (i & 32) != 0 ? $this.control : control;
        boolean modsAllowed2 = (i & 64) != 0 ? $this.modsAllowed : modsAllowed;
        double gameSpeed2 = (i & 128) != 0 ? $this.gameSpeed : gameSpeed;
        boolean dragSelectTowers2 = (i & 256) != 0 ? $this.dragSelectTowers : dragSelectTowers;
        boolean dragBuildTowers2 = (i & 512) != 0 ? $this.dragBuildTowers : dragBuildTowers;
        boolean pauseHint2 = (i & 1024) != 0 ? $this.pauseHint : pauseHint;
        // activePlayerId, activeMapId and version have no arguments here, so they are always
        // carried over unchanged.
        int version = $this.version;
        // Checked after selection, so a null argument is fine when its bit makes the source value
        // win; the source value itself must be non-null.
        if (graphicsStyle2 == null) {
            throw new NullPointerException("graphicsStyle");
        }
        if (control2 == null) {
            throw new NullPointerException("control");
        }
        return new AppPrefs(
                graphicsStyle2, $this.activePlayerId, $this.activeMapId, scanlines2, glow2,
                control2, modsAllowed2, gameSpeed2, dragSelectTowers2, dragBuildTowers2,
                pauseHint2, version);
    }

    /**
     * Compares every field in declaration order and stops at the first difference. Enums are
     * compared by identity and the IDs with a null-safe equality check.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppPrefs)) {
            return false;
        }
        AppPrefs appPrefs = (AppPrefs) obj;
        if (this.graphicsStyle != appPrefs.graphicsStyle) {
            return false;
        }
        if (!Intrinsics.areEqual(this.activePlayerId, appPrefs.activePlayerId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.activeMapId, appPrefs.activeMapId)) {
            return false;
        }
        if (this.scanlines != appPrefs.scanlines) {
            return false;
        }
        if (this.glow != appPrefs.glow) {
            return false;
        }
        if (this.control != appPrefs.control) {
            return false;
        }
        if (this.modsAllowed != appPrefs.modsAllowed) {
            return false;
        }
        // Uses Double.compare to match serialize and hashCode, keeping equal objects equal on
        // every path.
        if (Double.compare(this.gameSpeed, appPrefs.gameSpeed) != 0) {
            return false;
        }
        if (this.dragSelectTowers != appPrefs.dragSelectTowers) {
            return false;
        }
        if (this.dragBuildTowers != appPrefs.dragBuildTowers) {
            return false;
        }
        if (this.pauseHint != appPrefs.pauseHint) {
            return false;
        }
        return this.version == appPrefs.version;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31, threading the running value
        // through each Hashing helper. A null ID contributes 0, consistent with equals treating
        // two nulls as equal.
        int result = graphicsStyle.hashCode() * 31;
        String activePlayerId = this.activePlayerId;
        int i = (result + (activePlayerId == null ? 0 : activePlayerId.hashCode())) * 31;
        String activeMapId = this.activeMapId;
        int i2 = Hashing.mixBoolean(Hashing.mixBoolean(
                (i + (activeMapId != null ? activeMapId.hashCode() : 0)) * 31, 31, this.scanlines), 31, this.glow);
        int i3 = Hashing.mixBoolean((this.control.hashCode() + i2) * 31, 31, this.modsAllowed);
        int i4 = Hashing.mixBoolean(Hashing.mixBoolean(Hashing.mixBoolean(
                Hashing.mixDouble(this.gameSpeed, i3, 31), 31, this.dragSelectTowers),
                31, this.dragBuildTowers), 31, this.pauseHint);
        // The version is added last without a further multiply.
        return Integer.hashCode(this.version) + i4;
    }

    @Override
    public final String toString() {
        // Lists all twelve fields by name; null IDs print as "null".
        return ("AppPrefs(graphicsStyle=" + graphicsStyle + ", activePlayerId=" + activePlayerId
                + ", activeMapId=" + activeMapId + ", scanlines=" + scanlines
                + ", glow=" + glow + ", control=" + control + ", modsAllowed=" + modsAllowed
                + ", gameSpeed=" + gameSpeed + ", dragSelectTowers=" + dragSelectTowers
                + ", dragBuildTowers=" + dragBuildTowers + ", pauseHint=" + pauseHint
                + ", version=" + version + ")");
    }

    /**
     * PUBLICATION mode lets concurrent first calls each run a factory while every caller sees the
     * single published serializer. Only indices 0 and 5 are ever read, so the null slots stay
     * unused.
     */
    public static final Lazy[] serializers;

    static {
        // Lazily created serializers for the enum fields graphicsStyle (0) and control (5)
        serializers = new Lazy[]{
                LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new FactorySupplier(18)),
                null, null, null, null,
                LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new FactorySupplier(19)),
                null, null, null, null, null, null
        };
    }

    public static final class Companion {
        /**
         * Returns the same singleton on every call; it holds no state, so sharing it across
         * callers needs no coordination.
         */
        public KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
