/*
 * Acts as one two-argument function whose action is fixed by the opcode given at construction.
 * invoke casts both arguments to the types that opcode expects and does one thing with them.
 * Opcodes 0 to 6 pass a value to a setter on the view holder that viewOf finds on a LayoutNode,
 * and 21 to 24 set one property on a ComposeUiNode. Opcodes 9 to 20 are composable bodies, some of
 * which draw one fixed label. Opcodes 7 and 25 to 27 fold coroutine-context elements, 28 returns
 * its first argument, and any other value builds a radial gradient.
 */
package unnamed;

import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.viewinterop.AndroidViewHolder;
import androidx.compose.ui.viewinterop.ViewFactoryHolder;
import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.SavedStateRegistryOwner;
import java.util.List;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ArgDispatchFunction implements Function2 {
    /**
     * Set once by the constructor and read at the start of every invoke. A value with no case of
     * its own, such as 8, falls to the default branch, which casts its arguments to Offset and
     * Float.
     */
    public final int opcode;

    public ArgDispatchFunction(int i) {
        this.opcode = i;
    }

    /**
     * Opcodes that only have a side effect return Unit. Opcodes 7, 25 to 28 and the default branch
     * return a computed value instead.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int opcode = this.opcode;
        // i starts at 0 and serves two uses. In opcode 0 it becomes the view layout direction. In
        // the shouldExecute tests, i != 0 is the constant false operand.
        int i = 0;
        Unit unit2 = Unit.INSTANCE;
        switch (opcode) {
            case 0:
                LayoutNode layoutNode = (LayoutNode) obj;
                LayoutDirection layoutDirectionValue = (LayoutDirection) obj2;
                // viewOf throws IllegalStateException before the direction is read if the node has
                // no interop holder.
                View viewOf = viewOf(layoutNode);
                int ordinal = layoutDirectionValue.ordinal();
                // Ordinal 0 keeps i at 0 and ordinal 1 sets it to 1, matching the View
                // layout-direction values; any other ordinal throws NoWhenBranchMatchedException.
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        i = 1;
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                }
                viewOf.setLayoutDirection(i);
                return unit2;
            // Opcodes 1 to 6 each hand the second argument, unchanged, to one setter on the same
            // holder. A node without a holder makes viewOf throw before any setter runs.
            case 1:
                LayoutNode layoutNode2 = (LayoutNode) obj;
                Function1 converter = (Function1) obj2;
                viewOf(layoutNode2).setUpdateBlock(converter);
                return unit2;
            case 2:
                LayoutNode layoutNode3 = (LayoutNode) obj;
                Function1 converter2 = (Function1) obj2;
                viewOf(layoutNode3).setReleaseBlock(converter2);
                return unit2;
            case 3:
                LayoutNode layoutNode4 = (LayoutNode) obj;
                Modifier modifier = (Modifier) obj2;
                viewOf(layoutNode4).setModifier(modifier);
                return unit2;
            case 4:
                LayoutNode layoutNode5 = (LayoutNode) obj;
                Density density = (Density) obj2;
                viewOf(layoutNode5).setDensity(density);
                return unit2;
            case 5:
                LayoutNode layoutNode6 = (LayoutNode) obj;
                LifecycleOwner lifecycleOwner = (LifecycleOwner) obj2;
                viewOf(layoutNode6).setLifecycleOwner(lifecycleOwner);
                return unit2;
            case 6:
                LayoutNode layoutNode7 = (LayoutNode) obj;
                SavedStateRegistryOwner savedStateRegistryOwner = (SavedStateRegistryOwner) obj2;
                viewOf(layoutNode7).setSavedStateRegistryOwner(savedStateRegistryOwner);
                return unit2;
            case 7:
                String str = (String) obj;
                CoroutineContext.Element keyedItem = (CoroutineContext.Element) obj2;
                // The getClass calls act as null checks, so a null accumulator or element throws
                // NullPointerException before any text is built.
                str.getClass();
                keyedItem.getClass();
                // Builds a comma-separated list as the fold goes on. An empty accumulator yields
                // only the element's text: "" with A gives "A", then "A" with B gives "A, B".
                return str.length() == 0 ? keyedItem.toString() : new StringBuilder(str).append(", ").append(keyedItem).toString();
            case 9:
                Composer composer = (Composer) obj;
                // Unboxing the changed-flags Integer throws if it is null.
                int intValue = (Integer) obj2;
                // The first argument is false only when the low two bits equal 2, and bit 0 of the
                // changed flags is passed through; in that case shouldExecute decides whether the
                // group is skipped.
                if (!composer.shouldExecute((intValue & 3) != 2 ? true : i != 0, intValue & 1)) {
                    // Running no body here means a skipped group leaves the composer positioned
                    // past it.
                    composer.skipToGroupEnd();
                }
                return unit2;
            // Uses the same test as opcode 9. Opcodes 9, 10, 19 and 20 draw nothing when allowed
            // to run, so their only effect is to skip when the test fails.
            case 10:
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                if (!composer2.shouldExecute((intValue2 & 3) != 2 ? true : i != 0, intValue2 & 1)) {
                    composer2.skipToGroupEnd();
                }
                return unit2;
            // Opcodes 11 to 18 follow one pattern: draw one fixed label with Texts.text when
            // shouldExecute allows it, otherwise skip the group. For example, flags 6 have low
            // bits 2, so false is passed as the first argument; flags 0 have low bits 0, so true
            // is passed.
            case 11:
                Composer composer3 = (Composer) obj;
                int intValue3 = (Integer) obj2;
                if (composer3.shouldExecute((intValue3 & 3) != 2 ? true : i != 0, intValue3 & 1)) {
                    // Only the label and the composer carry data here. The nulls, zeros and false
                    // fill the other slots of Texts.text.
                    Texts.text("Name", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 6, 0, 262142);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit2;
            case 12:
                Composer composer4 = (Composer) obj;
                int intValue4 = (Integer) obj2;
                if (composer4.shouldExecute((intValue4 & 3) != 2 ? true : i != 0, intValue4 & 1)) {
                    Texts.text("Emblem", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 6, 0, 262142);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit2;
            case 13:
                Composer composer5 = (Composer) obj;
                int intValue5 = (Integer) obj2;
                if (composer5.shouldExecute((intValue5 & 3) != 2 ? true : i != 0, intValue5 & 1)) {
                    Texts.text("Map name", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 6, 0, 262142);
                } else {
                    composer5.skipToGroupEnd();
                }
                return unit2;
            case 14:
                Composer composer6 = (Composer) obj;
                int intValue6 = (Integer) obj2;
                if (composer6.shouldExecute((intValue6 & 3) != 2 ? true : i != 0, intValue6 & 1)) {
                    Texts.text("Obstacle", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 6, 0, 262142);
                } else {
                    composer6.skipToGroupEnd();
                }
                return unit2;
            case 15:
                Composer composer7 = (Composer) obj;
                int intValue7 = (Integer) obj2;
                if (composer7.shouldExecute((intValue7 & 3) != 2 ? true : i != 0, intValue7 & 1)) {
                    Texts.text("Tower", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer7, 6, 0, 262142);
                } else {
                    composer7.skipToGroupEnd();
                }
                return unit2;
            case 16:
                Composer composer8 = (Composer) obj;
                int intValue8 = (Integer) obj2;
                if (composer8.shouldExecute((intValue8 & 3) != 2 ? true : i != 0, intValue8 & 1)) {
                    Texts.text("Erase", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer8, 6, 0, 262142);
                } else {
                    composer8.skipToGroupEnd();
                }
                return unit2;
            case 17:
                Composer composer9 = (Composer) obj;
                int intValue9 = (Integer) obj2;
                if (composer9.shouldExecute((intValue9 & 3) != 2 ? true : i != 0, intValue9 & 1)) {
                    Texts.text("e.g. 192.168.1.20", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer9, 6, 0, 262142);
                } else {
                    composer9.skipToGroupEnd();
                }
                return unit2;
            case 18:
                Composer composer10 = (Composer) obj;
                int intValue10 = (Integer) obj2;
                if (composer10.shouldExecute((intValue10 & 3) != 2 ? true : i != 0, intValue10 & 1)) {
                    Texts.text("New player name", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer10, 6, 0, 262142);
                } else {
                    composer10.skipToGroupEnd();
                }
                return unit2;
            case 19:
                Composer composer11 = (Composer) obj;
                int intValue11 = (Integer) obj2;
                if (!composer11.shouldExecute((intValue11 & 3) != 2 ? true : i != 0, intValue11 & 1)) {
                    composer11.skipToGroupEnd();
                }
                return unit2;
            case 20:
                Composer composer12 = (Composer) obj;
                int intValue12 = (Integer) obj2;
                if (!composer12.shouldExecute((intValue12 & 3) != 2 ? true : i != 0, intValue12 & 1)) {
                    composer12.skipToGroupEnd();
                }
                return unit2;
            // Opcodes 21 to 24 set one property of the ComposeUiNode from the second argument.
            case 21:
                ComposeUiNode composeNodeHolder = (ComposeUiNode) obj;
                Modifier modifier2 = (Modifier) obj2;
                composeNodeHolder.setModifier(modifier2);
                return unit2;
            case 22:
                // The node's setter also takes the density, layout direction and view
                // configuration from the map and tells the nodes that read locals.
                ((ComposeUiNode) obj).setCompositionLocalMap((CompositionLocalMap) obj2);
                return unit2;
            case 23:
                ComposeUiNode composeNodeHolder3 = (ComposeUiNode) obj;
                MeasurePolicy measurePolicy = (MeasurePolicy) obj2;
                composeNodeHolder3.setMeasurePolicy(measurePolicy);
                return unit2;
            case 24:
                ComposeUiNode composeNodeHolder4 = (ComposeUiNode) obj;
                // Unboxing the Integer throws if the hash is null.
                composeNodeHolder4.setCompositeKeyHash((Integer) obj2);
                return unit2;
            // Follows the fold step of CoroutineContext.plus. The new element replaces any
            // existing element with the same key, and a ContinuationInterceptor moves to the outer
            // end.
            case 25:
                CoroutineContext context2 = (CoroutineContext) obj;
                CoroutineContext.Element keyedItem2 = (CoroutineContext.Element) obj2;
                context2.getClass();
                keyedItem2.getClass();
                // Because the element's key is removed first, an element that is already present
                // is replaced rather than kept twice.
                CoroutineContext minusKey = context2.minusKey(keyedItem2.getKey());
                // When nothing else remains, the element alone is the result and no
                // CombinedContext wrapper is built.
                if (minusKey == EmptyCoroutineContext.INSTANCE) {
                    return keyedItem2;
                }
                ContinuationInterceptor.Key contextElementKey = ContinuationInterceptor.Key;
                // The interceptor entry is kept outermost, so it is always at the head of the
                // combined context.
                ContinuationInterceptor contextElement = minusKey.get(contextElementKey);
                // With no interceptor present, the element is appended after what remains.
                if (contextElement == null) {
                    return new CombinedContext(minusKey, keyedItem2);
                }
                CoroutineContext minusKey2 = minusKey.minusKey(contextElementKey);
                // Example: accumulator (A, Interceptor) plus element B. Removing B's key keeps
                // both entries. The interceptor is found and removed, which leaves A, so the
                // result is ((A, B), Interceptor). If only the interceptor had remained, the
                // result would be (B, Interceptor).
                return minusKey2 == EmptyCoroutineContext.INSTANCE ? new CombinedContext(keyedItem2, contextElement) : new CombinedContext(new CombinedContext(minusKey2, keyedItem2), contextElement);
            // Opcodes 26 and 27 share one body that delegates to the context's own plus.
            case 26:
            case 27:
                return ((CoroutineContext) obj).plus((CoroutineContext.Element) obj2);
            case 28:
                // Unboxes and then reboxes the first argument. A null throws, and the second
                // argument is ignored.
                boolean booleanValue = (Boolean) obj;
                return booleanValue;
            default:
                Offset packedPoint = (Offset) obj;
                float floatValue = (Float) obj2;
                // Three colour stops: black at alpha 0.55, black at alpha 0.3, then the colour
                // built from 0.
                List list = CollectionsKt.listOf(ColorValue.box(ColorValue.withAlpha(0.55f, Colors.Black)), ColorValue.box(ColorValue.withAlpha(0.3f, Colors.Black)), ColorValue.box(ColorKt.Color(0L)));
                // The offset's packed value and the float are passed on as they are, together with
                // the stop list.
                return DrawScopes.radialGradient(list, packedPoint.getPackedValue(), floatValue);
        }
    }

    /** AndroidView's requireViewFactoryHolder: the view holder AndroidView keeps on its layout node. */
    private static ViewFactoryHolder viewOf(LayoutNode layoutNode) {
        // Throws IllegalStateException when the node has no interop holder. If the holder is some
        // other AndroidViewHolder subtype, the cast that follows throws ClassCastException.
        AndroidViewHolder holder = layoutNode.getInteropViewFactoryHolder$ui();
        if (holder == null) {
            throw new IllegalStateException("Required value was null.");
        }
        return (ViewFactoryHolder) holder;
    }
}
