/*
 * Static helpers and shared constants, grouped loosely by topic. The colour helpers turn CIE L*
 * into grey ARGB, linearise sRGB channels and remap packed colour-space ids. The snapshot-list
 * helpers read records and run an optimistic compare-and-set on a modification counter, guarded by
 * LOCK. Composition helpers keep values in the composer's slots across recompositions. Other
 * helpers fit layout constraints, validate text offset mappings, pick a channel for a capacity,
 * and build exceptions with trimmed stack traces.
 */
package unnamed;

// The rest of class ListUtil from the first commit, out of the build (excluded in pom.xml): its library
// statics, which the build takes from the served libraries. They name renamed library classes that have no file.

import android.graphics.Paint;
import android.os.Build;

import com.torledex.model.game.PlayerProfile;
import com.torledex.model.game.PlayerStats;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public abstract class ListUtil {

    public static final int[] VECTOR_DRAWABLE_ATTRS = {android.R.attr.name, android.R.attr.tint, android.R.attr.height,
            android.R.attr.width, android.R.attr.alpha, android.R.attr.autoMirrored, android.R.attr.tintMode,
            android.R.attr.viewportWidth, android.R.attr.viewportHeight};

    public static final int[] VECTOR_GROUP_ATTRS = {android.R.attr.name, android.R.attr.pivotX, android.R.attr.pivotY,
            android.R.attr.scaleX, android.R.attr.scaleY, android.R.attr.rotation, android.R.attr.translateX,
            android.R.attr.translateY};

    public static final int[] VECTOR_PATH_ATTRS = {android.R.attr.name, android.R.attr.fillColor, android.R.attr.pathData,
            android.R.attr.strokeColor, android.R.attr.strokeWidth, android.R.attr.trimPathStart,
            android.R.attr.trimPathEnd, android.R.attr.trimPathOffset, android.R.attr.strokeLineCap,
            android.R.attr.strokeLineJoin, android.R.attr.strokeMiterLimit, android.R.attr.strokeAlpha,
            android.R.attr.fillAlpha, android.R.attr.fillType};

    public static final int[] VECTOR_CLIP_PATH_ATTRS = {android.R.attr.name, android.R.attr.pathData};

    public static final ArrangementSpec ARRANGEMENT_START = new ArrangementSpec(0);

    public static final ArrangementSpec ARRANGEMENT_END = new ArrangementSpec(1);

    public static final float[][] XYZ_TO_CAM16RGB = {{0.401288F, 0.650173F, -0.051461F}, {-0.250268F, 1.204414F, 0.045854F},
            {-0.002079F, 0.048952F, 0.953127F}};

    public static final float[][] CAM16RGB_TO_XYZ = {{1.8620678F, -1.0112547F, 0.14918678F}, {0.38752654F, 0.62144744F, -0.00897398F},
            {-0.0158415F, -0.03412294F, 1.0499644F}};

    /**
     * argbFromLstar scales the normalised X, Y and Z by this white point; its Y of 100 puts
     * luminance on the same 0..100 scale as linearized and midToneY.
     */
    public static final float[] WHITE_POINT_D65 = {95.047F, 100.0F, 108.883F};

    /**
     * The middle row gives luminance Y from linear red, green and blue.
     */
    public static final float[][] SRGB_TO_XYZ = {{0.41233894F, 0.35762063F, 0.18051042F}, {0.2126F, 0.7152F, 0.0722F},
            {0.01932141F, 0.11916382F, 0.9503448F}};

    public static final ComposableFunction LAMBDA_N1501113308;

    public static final ComposableFunction LAMBDA_N1380284126;

    public static final ComposableFunction LAMBDA_799647673;

    public static final ComposableFunction LAMBDA_N640176400;

    public static final ComposableFunction LAMBDA_N1683348417;

    public static final ComposableFunction LAMBDA_N439696906;

    public static final ComposableFunction LAMBDA_1955353911;

    public static final ComposableFunction LAMBDA_1203210184;

    public static final ComposableFunction LAMBDA_N341651969;

    public static final SuspendMarker COROUTINE_SUSPENDED;

    public static final ScaleFactorPair UNIT_SCALE;

    /**
     * Index n holds ten to the power n, from 1 up to 10^9, which is the largest power of ten an
     * int can hold.
     */
    public static final int[] POWERS_OF_TEN;

    public static final int[] LONG_DIGIT_POSITIONS;

    public static final int[] COLON_POSITIONS;

    public static final int[] TIME_DIGIT_POSITIONS;

    public static final SharedLambda SHARED_LAMBDA;

    /**
     * One shared zero-length array, so callers don't allocate a new one each time.
     */
    public static final StackTraceElement[] EMPTY_STACK_TRACE;

    // Profile format versions, each a zero-terminated ASCII number.
    public static final byte[] PROFILE_V015;

    public static final byte[] PROFILE_V010;

    public static final byte[] PROFILE_V009;

    public static final byte[] PROFILE_V005;

    public static final byte[] PROFILE_V001;

    public static final byte[] METADATA_V001;

    public static final byte[] METADATA_V002;

    /**
     * Guards the modification, list and structuralChange fields of a StateListRecord in
     * mutateBoolean and attemptUpdate. mutateBoolean takes Snapshots.lock first and then this lock
     * through attemptUpdate, so any new code should take the two locks in that same order.
     */
    public static final Object LOCK;

    public static final TextRangeValue ZERO_RANGE;

    static {
        // Each composable is built once here from a numbered lambda body and a fixed integer key,
        // and every caller then shares that one static instance.
        ComposeLambda body7 = new ComposeLambda(7);
        LAMBDA_N1501113308 = new ComposableFunction(-1501113308, false, body7);
        ComposeLambda body8 = new ComposeLambda(8);
        LAMBDA_N1380284126 = new ComposableFunction(-1380284126, false, body8);
        NodeLambda nodeBody11 = new NodeLambda(11);
        LAMBDA_799647673 = new ComposableFunction(799647673, false, nodeBody11);
        NodeLambda nodeBody12 = new NodeLambda(12);
        LAMBDA_N640176400 = new ComposableFunction(-640176400, false, nodeBody12);
        ComposeLambda body9 = new ComposeLambda(9);
        LAMBDA_N1683348417 = new ComposableFunction(-1683348417, false, body9);
        ComposeLambda body10 = new ComposeLambda(10);
        LAMBDA_N439696906 = new ComposableFunction(-439696906, false, body10);
        ComposeLambda body11 = new ComposeLambda(11);
        LAMBDA_1955353911 = new ComposableFunction(1955353911, false, body11);
        ComposeLambda body26 = new ComposeLambda(26);
        LAMBDA_1203210184 = new ComposableFunction(1203210184, false, body26);
        ComposeLambda body27 = new ComposeLambda(27);
        LAMBDA_N341651969 = new ComposableFunction(-341651969, false, body27);
        COROUTINE_SUSPENDED = SuspendMarker.COROUTINE_SUSPENDED;
        UNIT_SCALE = new ScaleFactorPair(1.0F, 1.0F);
        POWERS_OF_TEN = new int[]{1, 10, 100, 1000, 10000, 100000, 1000000, 10000000, 100000000, 1000000000};
        LONG_DIGIT_POSITIONS = new int[]{1, 2, 4, 5, 7, 8, 10, 11, 13, 14};
        COLON_POSITIONS = new int[]{3, 6};
        TIME_DIGIT_POSITIONS = new int[]{1, 2, 4, 5, 7, 8};
        SHARED_LAMBDA = new SharedLambda(3);
        EMPTY_STACK_TRACE = new StackTraceElement[0];
        PROFILE_V015 = new byte[]{48, 49, 53, 0};
        PROFILE_V010 = new byte[]{48, 49, 48, 0};
        PROFILE_V009 = new byte[]{48, 48, 57, 0};
        PROFILE_V005 = new byte[]{48, 48, 53, 0};
        PROFILE_V001 = new byte[]{48, 48, 49, 0};
        METADATA_V001 = new byte[]{48, 48, 49, 0};
        METADATA_V002 = new byte[]{48, 48, 50, 0};
        LOCK = new Object();
        ZERO_RANGE = new TextRangeValue(0, 0);
    }

    public static final Paint asFrameworkPaint(PaintWrapper paint) {
        if (paint == null) {
            UnsupportedChecks.fail("Extracting native reference is only supported from androidx.compose.ui.graphics.AndroidPaint instances but received "
                    + KotlinReflection.classOf(paint.getClass()).qualifiedName());
        }
        return paint.nativePaint;
    }

    /**
     * The getClass call only throws a NullPointerException when the list has no first record;
     * Snapshots.readable then picks the record version visible to the current snapshot.
     */
    public static final StateListRecord getReadable(StateList list) {
        StateListRecord first = list.firstRecord;
        first.getClass();
        return (StateListRecord) Snapshots.readable(first, list);
    }

    /**
     * Reads structuralChange from the current record. That counter grows only when attemptUpdate
     * commits with structural set, so two readings that differ show that the list's structure
     * changed between them.
     */
    public static final int getStructure(StateList list) {
        StateListRecord first = list.firstRecord;
        first.getClass();
        return ((StateListRecord) Snapshots.current(first)).structuralChange;
    }

    /**
     * Builds a grey ARGB colour from CIE L*. Values below 1 give opaque black (0xFF000000) and
     * values above 99 give opaque white (0xFFFFFFFF).
     */
    public static int argbFromLstar(float lstar) {
        if (lstar < 1.0F) {
            return -16777216;
        }
        if (lstar > 99.0F) {
            return -1;
        }
        // The same fy is used for X, Y and Z, so the colour has no chroma. For an L* of 50, fy is
        // 66/116 = 0.5690 and its cube is 0.1842, which is above 0.008856. That gives X =
        // 0.1842·95.047, Y = 18.42 and Z = 0.1842·108.883.
        float fy = (lstar + 16.0F) / 116.0F;
        float yNormalized = lstar > 8.0F ? fy * fy * fy : lstar / 903.2963F;
        float cube = fy * fy * fy;
        int cubeAboveEpsilon;
        if (cube > 0.008856452F) {
            cubeAboveEpsilon = 1;
        } else {
            cubeAboveEpsilon = 0;
        }
        float xNormalized = cubeAboveEpsilon != 0 ? cube : (fy * 116.0F - 16.0F) / 903.2963F;
        float zNormalized = cubeAboveEpsilon == 0 ? (fy * 116.0F - 16.0F) / 903.2963F : cube;
        float[] whitePoint = ListUtil.WHITE_POINT_D65;
        return ColorMath.argbFromXyz(xNormalized * whitePoint[0], yNormalized * whitePoint[1], zNormalized * whitePoint[2]);
    }

    /**
     * Converts one sRGB channel (0..255) to linear light on a 0..100 scale. 255 gives 1.0, then
     * ((1.0+0.055)/1.055)^2.4 = 1, so the result is 100. 10 gives 0.0392, which is below 0.04045,
     * so it is divided by 12.92 and gives about 0.30.
     */
    public static float linearized(int component) {
        float normalized = component / 255.0F;
        return (normalized <= 0.04045F ? normalized / 12.92F : (float) Math.pow((normalized + 0.055F) / 1.055F, 2.4000000953674316)) * 100.0F;
    }

    /**
     * Collections.singletonList returns an immutable one-element list and accepts a null element.
     */
    public static List listOfSingle(Object element) {
        List list = Collections.singletonList(element);
        list.getClass();
        return list;
    }

    /**
     * With no arguments it returns the shared EmptyItems.INSTANCE. Otherwise Arrays.asList returns
     * a fixed-size list backed by the argument array, so later writes to that array show through
     * the list.
     */
    public static List listOf(Object... elements) {
        if (elements.length > 0) {
            List list = Arrays.asList(elements);
            list.getClass();
            return list;
        }
        return EmptyItems.INSTANCE;
    }

    /**
     * For a context made of this single element, removing its own key leaves
     * EmptyContext.INSTANCE, and any other key returns the element unchanged.
     */
    public static Context minusKey(ContextElement element, ContextKey key) {
        key.getClass();
        return areEqual(element.getKey(), key) ? EmptyContext.INSTANCE : element;
    }

    /**
     * The ArrayList copy constructor copies the elements, so the returned list can grow and is
     * independent of the argument array.
     */
    public static ArrayList mutableListOf(Object... elements) {
        if (elements.length == 0) {
            return new ArrayList<>();
        }
        return new ArrayList<>(new ArrayCollection(elements));
    }

    public static final boolean mutateBoolean(StateList list, Lambda1 block) {
        // Optimistic update: read the record, build a new list outside the lock, then commit only
        // if no other writer has committed in between, and retry otherwise.
        while (true) {
            int oldModification;
            PersistentItems oldList;
            // The modification count and the list are read together under LOCK, so they always
            // describe the same committed state.
            synchronized (LOCK) {
                StateListRecord first = list.firstRecord;
                first.getClass();
                StateListRecord current = (StateListRecord) Snapshots.current(first);
                oldModification = current.modification;
                oldList = current.list;
            }
            oldList.getClass();
            PersistentItemsBuilder builder = oldList.builder();
            // The block runs on a builder outside every lock and runs again on each retry, so any
            // side effects it has repeat.
            Object result = block.invoke(builder);
            PersistentItems newList = builder.build();
            // When the builder produced a list equal to the old one, nothing is written and the
            // result returns at once.
            if (!areEqual(newList, oldList)) {
                StateListRecord first = list.firstRecord;
                first.getClass();
                SnapshotHandle snapshot;
                boolean updated;
                synchronized (Snapshots.lock) {
                    snapshot = Snapshots.currentSnapshot();
                    // attemptUpdate commits only if the record's modification still equals
                    // oldModification, and it passes structural as true, so a commit also bumps
                    // structuralChange.
                    updated = attemptUpdate((StateListRecord) Snapshots.writableRecord(first, list, snapshot), oldModification, newList, true);
                }
                // notifyWrite runs whether or not the commit succeeded.
                Snapshots.notifyWrite(snapshot, list);
                if (!updated) {
                    // A failed commit means another writer committed first; the loop starts over
                    // from fresh state and runs the block again.
                    continue;
                }
            }
            // The block must return a Boolean, or this cast throws a ClassCastException.
            return (Boolean) result;
        }
    }

    public static final UiModifier withCallback(UiModifier modifier, Lambda1 callback) {
        return modifier.then(new CallbackElement(callback));
    }

    /**
     * Returns null when the predicate accepts the character at index, which must lie inside input.
     * For input "12x4", index 2 and a digit predicate, the message reads "Expected digit, but got
     * 'x' at position 2".
     */
    public static final ParseFailure expectChar(String input, String expected, int index, Lambda1 predicate) {
        char charAt = input.charAt(index);
        if ((Boolean) predicate.invoke(charAt)) {
            return null;
        }
        return parseFailure(input, "Expected " + expected + ", but got '" + charAt + "' at position " + index);
    }

    public static final ParseFailure parseFailure(String input, String message) {
        // At most 64 characters of the input appear in the message, so a 70-character input shows
        // its first 64 characters followed by "...".
        return new ParseFailure(new StringBuilder(message).append(" when parsing an Instant from \"").append(truncateForErrorMessage(input, 64)).append('"')
                .toString(), input);
    }

    /**
     * Reads two decimal characters as a number by subtracting the code of '0' from each. "42"
     * gives (52-48)·10 + (50-48) = 42. index+1 must still lie inside input, and no check is made
     * that the characters are digits.
     */
    public static final int twoDigits(String input, int index) {
        int tens = (input.charAt(index) - 48) * 10;
        return input.charAt(index + 1) - 48 + tens;
    }

    /**
     * Adding to an empty context returns the element itself; otherwise the context is folded with
     * NodeLambda(25), starting from the element.
     */
    public static Context plusContext(ContextElement element, Context context) {
        context.getClass();
        if (context == EmptyContext.INSTANCE) {
            return element;
        }
        return (Context) context.fold(new NodeLambda(25), element);
    }

    public static final ChildCompositionContext rememberCompositionContext(ComposerCore composer) {
        // Opens group 206, which the end(false) call at the bottom closes; the start and end calls
        // must stay paired.
        composer.start(206, ComposerKeys.reference);
        if (composer.inserting) {
            SlotEditor.markGroup(composer.writer);
        }
        Object slot = composer.nextSlot();
        RememberedHolder holder;
        if (slot instanceof RememberedHolder) {
            holder = (RememberedHolder) slot;
        } else {
            holder = null;
        }
        // The context is built only when the slot has no holder yet, so later recompositions reuse
        // the same ChildCompositionContext.
        if (holder == null) {
            holder = new ObserverHolder(new ContextHolder(new ChildCompositionContext(composer, composer.compoundKeyHash,
                    composer.collectingParameterInformation, composer.collectingSourceInformation,
                    composer.composition.observerHolder)), -1);
            composer.updateValue(holder);
        }
        ChildCompositionContext context = ((ContextHolder) holder.wrapped).ref;
        LocalMap locals = composer.currentCompositionLocalMap();
        // The composition locals are refreshed on every call, so the child context always sees the
        // caller's current locals.
        context.localScope.setValue(locals);
        composer.end(false);
        return context;
    }

    // Drops the frames up to and including the last one of the given class.
    public static void sanitizeStackTrace(RuntimeException exception, String className) {
        StackTraceElement[] stackTrace = exception.getStackTrace();
        int length = stackTrace.length;
        int lastIndex = -1;
        for (int index = 0; index < length; index++) {
            if (className.equals(stackTrace[index].getClassName())) {
                lastIndex = index;
            }
        }
        // If the class never appears, lastIndex goes from -1 to 0 and the whole trace is kept. For
        // frames [A, ListUtil, ListUtil, B], lastIndex becomes 2 and then 3, which keeps only B.
        lastIndex++;
        exception.setStackTrace(Arrays.copyOfRange(stackTrace, lastIndex, length));
    }

    public static UiModifier selectable(UiModifier modifier, boolean selected, InteractionSource interactionSource, IndicationFactory indication, boolean enabled, Lambda0 onClick) {
        UiModifier element;
        // A non-null indication is passed into SelectableElement; a null one gives the element no
        // indication, with the other arguments the same.
        if (indication != null) {
            element = new SelectableElement(selected, interactionSource, indication, enabled, onClick);
        } else if (indication == null) {
            element = new SelectableElement(selected, interactionSource, null, enabled, onClick);
        } else {
            ModifierRoot root = ModifierRoot.INSTANCE;
            element = interactionSource != null ? Indications.indication(root, interactionSource, indication).then(new SelectableElement(selected, interactionSource, null, enabled, onClick)) : ModifierSupport.composed(root, new SelectableFactory(indication, selected, enabled, onClick));
        }
        return modifier.then(element);
    }

    public static final UiModifier toModifier(ElementSource source) {
        return new WrapperElement(source);
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    public static final void throwSubtypeNotRegistered(KotlinClass baseClass, String serialName) {
        String scope = "in the polymorphic scope of '" + baseClass.simpleName() + "'";
        // A null serialName means the discriminator was missing; otherwise the message names the
        // subclass and the registration it needs. Both messages name the base class by its simple
        // name.
        throw new SerializerException(serialName == null
                ? "Class discriminator was missing and no default serializers were registered " + scope + "."
                : Outlined.concatToBuilder("Serializer for subclass '", serialName, "' is not found ", scope, ".\nCheck if class with serial name '")
                .append(serialName)
                .append("' exists and serializer is registered in a corresponding SerializersModule.\nTo be registered automatically, class '")
                .append(serialName).append("' has to be '@Serializable', and the base class '").append(baseClass.simpleName())
                .append("' has to be sealed and '@Serializable'.").toString());
    }

    public static void throwUninitializedProperty(String propertyName) {
        String message = Outlined.concat("lateinit property ", propertyName, " has not been initialized");
        LateinitException exception = new LateinitException(message);
        // Trims the trace up to the last ListUtil frame, so it starts at the code that read the
        // property.
        sanitizeStackTrace(exception, ListUtil.class.getName());
        throw exception;
    }

    // The low six bits of a packed colour hold its colour space id.
    public static final long toFrameworkColor(long color) {
        long colorSpaceId = 0x3fL & color;
        int id = (int) colorSpaceId;
        // Ids 0 to 15 pass through unchanged.
        if (id <= 15) {
            return color;
        }
        if (id == ColorSpaceTable.oklab.id) {
            return GraphicsDefaults.convertToSrgb(color);
        }
        // BT.2020 HLG and PQ are converted to sRGB below API 34, and display BT.2020 is converted
        // below API 36. Every other id above 15 is kept.
        if (id != ColorSpaceTable.bt2020Hlg.id && id != ColorSpaceTable.bt2020Pq.id || Build.VERSION.SDK_INT >= 34) {
            if (id == ColorSpaceTable.displayBt2020.id && Build.VERSION.SDK_INT < 36) {
                return GraphicsDefaults.convertToSrgb(color);
            }
            // Keeps the colour bits and lowers the id by one, so id 20 becomes 19 while the upper
            // 58 bits stay the same.
            return color & ~0x3fL | colorSpaceId - 1L;
        }
        return GraphicsDefaults.convertToSrgb(color);
    }

    public static final long toDisplayableColor(long color) {
        int id = (int) (0x3fL & color);
        // Display BT.2020, CIE XYZ and CIE Lab colours go through sRGB first and then through
        // toFrameworkColor; all other colours go straight to toFrameworkColor.
        if (id != ColorSpaceTable.displayBt2020.id && id != ColorSpaceTable.cieXyz.id && id != ColorSpaceTable.cieLab.id) {
            return toFrameworkColor(color);
        }
        return toFrameworkColor(ColorValue.convert(color, ColorSpaceTable.srgb));
    }

    public static final String truncateForErrorMessage(String text, int maxLength) {
        // Text at or under maxLength is returned whole; a longer text is cut to maxLength
        // characters and "..." is added, so the result can run 3 characters longer than maxLength.
        if (text.length() <= maxLength) {
            return text.toString();
        }
        return text.subSequence(0, maxLength).toString() + "...";
    }

    public static final void validateOriginalToTransformed(int transformedOffset, int transformedLength, int originalOffset) {
        // The range is inclusive at both ends: with a transformed length of 5, offset 5 passes and
        // offset 6 fails.
        if ((transformedOffset >= 0 && transformedOffset <= transformedLength ? 1 : 0) == 0) {
            StateChecks.fail(Outlined.concatIntsToBuilder("OffsetMapping.originalToTransformed returned invalid mapping: ", originalOffset, " -> ", transformedOffset,
                    " is not in range of transformed text [0, ").append(transformedLength).append("]").toString());
        }
    }

    public static BufferChannel channel(int capacity, int mask, OverflowPolicy onBufferOverflow) {
        // Bit 1 of the mask replaces capacity with 0, and bit 2 replaces the overflow policy with
        // SUSPEND, whatever values were passed.
        if ((mask & 1) != 0) {
            capacity = 0;
        }
        int overflowDefaulted = mask & 2;
        OverflowPolicy suspend = OverflowPolicy.SUSPEND;
        if (overflowDefaulted != 0) {
            onBufferOverflow = suspend;
        }
        // Dispatch on capacity: -2 uses the default buffered size, -1 is what the error message
        // calls CONFLATED, 0 is unbuffered, Integer.MAX_VALUE is unlimited, and any other value is
        // a fixed buffer of that size.
        if (capacity != -2) {
            if (capacity != -1) {
                if (capacity != 0) {
                    if (capacity != Integer.MAX_VALUE) {
                        if (onBufferOverflow == suspend) {
                            return new BufferChannel(capacity);
                        }
                        // A policy other than SUSPEND needs ConflatedChannel, so a capacity of 8
                        // with DROP_OLDEST gives ConflatedChannel(8, DROP_OLDEST).
                        return new ConflatedChannel(capacity, onBufferOverflow);
                    }
                    return new BufferChannel(Integer.MAX_VALUE);
                }
                if (onBufferOverflow == suspend) {
                    return new BufferChannel(0);
                }
                // An unbuffered request with a dropping policy becomes a one-slot
                // ConflatedChannel.
                return new ConflatedChannel(1, onBufferOverflow);
            }
            if (onBufferOverflow == suspend) {
                OverflowPolicy dropOldest = OverflowPolicy.DROP_OLDEST;
                // Under SUSPEND, the -1 case keeps only the newest element in one slot by dropping
                // the oldest.
                return new ConflatedChannel(1, dropOldest);
            }
            AlignmentSupport.illegalArgument("CONFLATED capacity cannot be used with non-default onBufferOverflow");
            return null;
        }
        if (onBufferOverflow == suspend) {
            Object marker = BufferChannel.marker;
            ChannelApi.factory.getClass();
            int defaultCapacity = ChannelDefaults.defaultCapacity;
            // Under SUSPEND, the -2 case takes its size from ChannelDefaults.defaultCapacity.
            return new BufferChannel(defaultCapacity);
        }
        return new ConflatedChannel(1, onBufferOverflow);
    }

    public static final void checkElementIndex(int index, int size) {
        // Valid indices run from 0 to size-1: with size 3, index 2 passes and index 3 is reported
        // out of bounds.
        if (index >= 0 && index < size) {
            return;
        }
        AlignmentSupport.indexOutOfBounds(Outlined.concatInts("index (", index, ") is out of bound of [0, ", size, ")"));
    }

    public static final void validateTransformedToOriginal(int originalOffset, int originalLength, int transformedOffset) {
        if ((originalOffset >= 0 && originalOffset <= originalLength ? 1 : 0) == 0) {
            StateChecks.fail(Outlined.concatIntsToBuilder("OffsetMapping.transformedToOriginal returned invalid mapping: ", transformedOffset, " -> ", originalOffset,
                    " is not in range of original text [0, ").append(originalLength).append("]").toString());
        }
    }

    public static final PaintWrapper newPaint() {
        // Flag 7 combines Paint's anti-alias (1), bitmap filtering (2) and dither (4) flags.
        return new PaintWrapper(new Paint(7));
    }

    // Relative luminance (0..100) for an L* of 50.
    public static float midToneY() {
        // 0.5689655 is (50+16)/116; its cube is 0.18419, so the result is about 18.42.
        return (float) Math.pow(0.5689655172413793, 3.0) * 100.0F;
    }

    public static final void HolderHost(UiModifier modifier, LocalKey local, ComposableFunction content, ComposerCore composer, int changed) {
        ComposableFunction defaultContent = Paddings.defaultContent;
        composer.startRestartGroup(-714464401);
        int dirty;
        // Each parameter has a 3-bit slot in changed, at bits 1-3, 4-6, 7-9 and 10-12. When the
        // caller's slot is 0, the composer is asked, and the slot gets 4, 32, 256 or 2048 for a
        // changed value, or 2, 16, 128 or 1024 for an unchanged one.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(local) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(defaultContent) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(content) ? 2048 : 1024;
        }
        // 1170 is 2+16+128+1024, so the body is skipped only when all four slots say unchanged and
        // bit 0 is clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            Object remembered = composer.rememberedValue();
            // The state is created on the first composition and then reused from the slot
            // afterwards.
            if (remembered == ComposerMarkers.empty) {
                UiDefaults policy = UiDefaults.structuralPolicy;
                SnapshotState newState = new SnapshotState(null, policy);
                composer.updateRememberedValue(newState);
                remembered = newState;
            }
            MutableValue state = (MutableValue) remembered;
            // Shifting dirty right by 6 moves defaultContent's slot into bits 1-3, where
            // rememberHolder reads it.
            ContentHolder holder = rememberHolder(defaultContent, composer, dirty >> 6 & 0xe);
            DecorSupport.provide(local.provides(holder), ComposeSupport.rememberLambda(274270255, new HostContent(modifier, state, content, holder), composer), composer, 56);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda calls HolderHost again with the same arguments and flags when
            // this scope is invalidated.
            scope.block = new HostRestart(modifier, local, content, changed, 1);
        }
    }

    public static boolean floatEquals(float value, Float other) {
        // A null other returns false, and a NaN value never matches because float == is false for
        // NaN.
        return other != null && value == other.floatValue();
    }

    public static ArrayList arrayListOf(Object... elements) {
        if (elements.length == 0) {
            return new ArrayList<>();
        }
        return new ArrayList<>(new ArrayCollection(elements));
    }

    /**
     * Compare-and-set under LOCK: the new list is stored only when the record's modification still
     * equals the expected value. A successful commit adds 1 to modification, and to
     * structuralChange when structural is set. For example, an expected value of 4 against a
     * stored 5 returns false and leaves the record unchanged.
     */
    public static final boolean attemptUpdate(StateListRecord record, int expectedModification, PersistentItems newList, boolean structural) {
        boolean updated;
        synchronized (LOCK) {
            int modification = record.modification;
            if (modification == expectedModification) {
                record.list = newList;
                updated = true;
                if (structural) {
                    record.structuralChange++;
                }
                record.modification = modification + 1;
            } else {
                updated = false;
            }
        }
        return updated;
    }

    public static final ContentHolder rememberHolder(ComposableFunction content, ComposerCore composer, int changed) {
        // A new holder is needed when content's slot equals 4, or when the slot leaves content's
        // state open and the composer reports it changed.
        int invalid = (changed & 0xe ^ 6) > 4 && composer.changed(content) || (changed & 6) == 4 ? 1 : 0;
        Object remembered = composer.rememberedValue();
        SharedObjects empty = ComposerMarkers.empty;
        if (invalid != 0 || remembered == empty) {
            remembered = new ContentHolder(content);
            composer.updateRememberedValue(remembered);
        }
        ContentHolder holder = (ContentHolder) remembered;
        boolean holderChanged = composer.changed(holder);
        Object effect = composer.rememberedValue();
        // The effect object is rebuilt whenever the holder instance changes, so the disposable
        // effect always refers to the current holder.
        if (holderChanged || effect == empty) {
            effect = new HolderEffect(13, holder);
            composer.updateRememberedValue(effect);
        }
        Decorations.disposableEffect(holder, (Lambda1) effect, composer);
        return holder;
    }

    // Finds the nearest ancestor node of the bring-into-view kind and forwards the request to it.
    public static final Object bringIntoView(AttachableNode node, Lambda0 boundsProvider, ContinuationRef continuation) {
        // An unattached node returns Unit at once without searching.
        if (((ModifierNode) node).node.attached) {
            ModifierNode self = (ModifierNode) node;
            if (!self.node.attached) {
                NodeChecks.fail("visitAncestors called on an unattached node");
            }
            ModifierNode current = self.node.parent;
            UiLayoutNode layoutNode = Nodes.requireLayoutNode(node);
            while (true) {
                ModifierNode found = null;
                search: {
                    if (layoutNode != null) {
                        // The aggregate kind set lets a whole layout node be skipped when none of
                        // its modifier nodes carry the bring-into-view kind bit 0x80000.
                        if ((layoutNode.nodes.head.aggregateChildKindSet & 0x80000) != 0) {
                            for (; current != null; current = current.parent) {
                                if ((current.kindSet & 0x80000) != 0) {
                                    found = current;
                                    NodeVector stack = null;
                                    // A delegating node is searched through its delegates. A
                                    // single match is followed directly, and further matches go on
                                    // a stack that is popped once the current branch runs out.
                                    while (found != null) {
                                        if (found instanceof ScrollIntoViewNode) {
                                            break search;
                                        }
                                        if ((found.kindSet & 0x80000) != 0 && found instanceof DelegatingModifierNode) {
                                            ModifierNode delegate = ((DelegatingModifierNode) found).delegate;
                                            int count = 0;
                                            for (; delegate != null; delegate = delegate.child) {
                                                if ((delegate.kindSet & 0x80000) != 0) {
                                                    if (++count == 1) {
                                                        found = delegate;
                                                    } else {
                                                        if (stack == null) {
                                                            stack = new NodeVector(new ModifierNode[16]);
                                                        }
                                                        if (found != null) {
                                                            stack.add(found);
                                                            found = null;
                                                        }
                                                        stack.add(delegate);
                                                    }
                                                }
                                            }
                                            if (count == 1) {
                                                continue;
                                            }
                                        }
                                        found = Nodes.pop(stack);
                                    }
                                }
                            }
                        }
                        layoutNode = layoutNode.parent();
                        if (layoutNode != null) {
                            NodeList nodes = layoutNode.nodes;
                            if (nodes != null) {
                                // Climbing to the parent layout node, the search resumes at the
                                // tail of that node's modifier list.
                                current = nodes.tail;
                                continue;
                            }
                        }
                        current = null;
                        continue;
                    }
                }
                ScrollIntoViewNode parent = (ScrollIntoViewNode) found;
                if (parent == null) {
                    break;
                }
                Coordinator coordinator = Nodes.requireCoordinator(node);
                // Only the nearest matching ancestor gets the request. A suspended result is
                // returned as is, so the caller suspends too; any other result ends in Unit.
                Object result = parent.bringIntoView(coordinator, new BoundsLambda(boundsProvider, coordinator, 8), continuation);
                if (result == SuspendMarker.COROUTINE_SUSPENDED) {
                    return result;
                }
                break;
            }
        }
        return UnitValue.INSTANCE;
    }

    public static SetBuilderImpl buildSet(SetBuilderImpl builder) {
        builder.checkIsMutable();
        // The builder is frozen as read-only; an empty builder is then swapped for the shared
        // SetBuilderImpl.EMPTY.
        builder.readOnly = true;
        if (builder.size > 0) {
            return builder;
        }
        return SetBuilderImpl.EMPTY;
    }

    public static int compareInts(int first, int second) {
        if (first < second) {
            return -1;
        }
        if (first == second) {
            return 0;
        }
        return 1;
    }

    public static int compareLongs(long first, long second) {
        if (first < second) {
            return -1;
        }
        if (first == second) {
            return 0;
        }
        return 1;
    }

    public static final AnimVector copyVector(AnimVector source) {
        AnimVector copy = source.newVector();
        // The loop length comes from the new vector, so source must have at least that many
        // entries.
        int size = copy.size();
        for (int index = 0; index < size; index++) {
            copy.set(index, source.get(index));
        }
        return copy;
    }

    public static SetBuilderImpl createSetBuilder() {
        return new SetBuilderImpl(10);
    }

    public static final FlowSource distinctUntilChanged(FlowSource flow) {
        // Flows that are already StateSource or DistinctSource are returned as they are instead of
        // being wrapped a second time.
        if (flow instanceof StateSource) {
            return flow;
        }
        if (flow instanceof DistinctSource) {
            return flow;
        }
        return new DistinctSource(flow);
    }

    public static final TransformedTextValue filterWithValidation(TextTransformation transformation, StyledText text) {
        transformation.getClass();
        int originalLength = text.text.length();
        int transformedLength = text.text.length();
        // Checks at most 100 offsets in each direction, plus the end offset in each direction.
        // Both lengths come from the same text. The result keeps the text unchanged, with a
        // collapsed range at its end.
        int originalLimit = Math.min(originalLength, 100);
        int transformedOffset = 0;
        for (int originalOffset = 0; originalOffset < originalLimit; originalOffset++) {
            validateOriginalToTransformed(originalOffset, transformedLength, originalOffset);
        }
        validateOriginalToTransformed(originalLength, transformedLength, originalLength);
        int transformedLimit = Math.min(transformedLength, 100);
        for (; transformedOffset < transformedLimit; transformedOffset++) {
            validateTransformedToOriginal(transformedOffset, originalLength, transformedOffset);
        }
        validateTransformedToOriginal(transformedLength, originalLength, transformedLength);
        return new TransformedTextValue(text, new TextRangeValue(text.text.length(), text.text.length()));
    }

    /**
     * Height keeps priority: heights are capped at 262142, and the width limit then shrinks as the
     * height in use grows. Example: a maxHeight of 10000 gives a height in use of 10000, which
     * lies between 8191 and 32766, so both widths are capped at 65534. Heights of 65535 to 262142
     * leave only 8190 for width.
     */
    public static long fitPrioritizingHeight(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        int widthLimit = 262142;
        int fittedMinHeight = Math.min(minHeight, 262142);
        int infinity = Integer.MAX_VALUE;
        int fittedMaxHeight;
        if (maxHeight == Integer.MAX_VALUE) {
            fittedMaxHeight = Integer.MAX_VALUE;
        } else {
            fittedMaxHeight = Math.min(maxHeight, 262142);
        }
        int heightUsed;
        if (fittedMaxHeight == Integer.MAX_VALUE) {
            // With an unbounded max height, the min height decides the width limit.
            heightUsed = fittedMinHeight;
        } else {
            heightUsed = fittedMaxHeight;
        }
        if (heightUsed >= 8191) {
            if (heightUsed < 32767) {
                widthLimit = 65534;
            } else if (heightUsed < 65535) {
                widthLimit = 32766;
            } else {
                if (heightUsed >= 262143) {
                    ConstraintsSupport.failInvalidSize(heightUsed);
                    AlignmentSupport.unreachable();
                    return 0L;
                }
                widthLimit = 8190;
            }
        }
        int fittedMaxWidth = maxWidth != Integer.MAX_VALUE ? Math.min(widthLimit, maxWidth) : infinity;
        return ConstraintsSupport.create(Math.min(widthLimit, minWidth), fittedMaxWidth, fittedMinHeight, fittedMaxHeight);
    }

    /**
     * Mirrors fitPrioritizingHeight with the axes swapped: widths keep priority, and the height
     * limit shrinks as the width in use grows.
     */
    public static long fitPrioritizingWidth(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        int heightLimit = 262142;
        int fittedMinWidth = Math.min(minWidth, 262142);
        int infinity = Integer.MAX_VALUE;
        int fittedMaxWidth;
        if (maxWidth == Integer.MAX_VALUE) {
            fittedMaxWidth = Integer.MAX_VALUE;
        } else {
            fittedMaxWidth = Math.min(maxWidth, 262142);
        }
        int widthUsed;
        if (fittedMaxWidth == Integer.MAX_VALUE) {
            widthUsed = fittedMinWidth;
        } else {
            widthUsed = fittedMaxWidth;
        }
        if (widthUsed >= 8191) {
            if (widthUsed < 32767) {
                heightLimit = 65534;
            } else if (widthUsed < 65535) {
                heightLimit = 32766;
            } else {
                if (widthUsed >= 262143) {
                    ConstraintsSupport.failInvalidSize(widthUsed);
                    AlignmentSupport.unreachable();
                    return 0L;
                }
                heightLimit = 8190;
            }
        }
        int fittedMaxHeight = maxHeight != Integer.MAX_VALUE ? Math.min(heightLimit, maxHeight) : infinity;
        return ConstraintsSupport.create(fittedMinWidth, fittedMaxWidth, Math.min(heightLimit, minHeight), fittedMaxHeight);
    }

    public static final void appendTwoDigits(StringBuilder padTarget, StringBuilder output, int value) {
        try {
            // The '0' goes into padTarget and the value into output; when both are the same
            // builder, 7 gives "07" and 12 gives "12".
            if (value < 10) {
                ((Appendable) padTarget).append('0');
            }
            output.append(value);
        } catch (Throwable thrown) {
            // Any exception from append is rethrown unchanged, without being declared.
            throw sneakyThrow(thrown);
        }
    }

    public static ContextElement getElement(ContextElement element, ContextKey key) {
        // Returns the element only if its key equals the requested key, and null otherwise.
        key.getClass();
        if (areEqual(element.getKey(), key)) {
            return element;
        }
        return null;
    }

    public static final int currentCompositeKeyHash(ComposerCore composer) {
        composer.getClass();
        // Long.hashCode XORs the upper and lower 32 bits of the compound key hash into an int.
        return Long.hashCode(composer.compoundKeyHash);
    }

    public static final long compoundKeyHash(ComposerCore composer) {
        return composer.compoundKeyHash;
    }

    /**
     * The cast to T is erased at runtime, so a checked exception can be thrown without a throws
     * clause. The RuntimeException return type lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
