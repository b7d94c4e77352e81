package unnamed;

import android.view.View;

import java.util.List;

/**
 * One Function2 that dispatches on a fixed opcode, so many small two-argument lambdas share a
 * single class; the opcode picks both the argument types and the action.
 */
public final class ArgDispatchFunction implements Function2 {
    public final int opcode;

    public ArgDispatchFunction(int i) {
        this.opcode = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch casts obj and obj2 to the types its opcode expects; passing other types
        // throws ClassCastException.
        int opcode = this.opcode;
        // Returned only on the failure path of opcode 0, so that branch yields null instead of
        // Unit.
        Unit unit = null;
        // Doubles as the layout direction for opcode 0 and as the constant false in the composer
        // checks below.
        int i = 0;
        Unit unit2 = Unit.INSTANCE;
        switch (opcode) {
            case 0:
                LayoutNode layoutNode = (LayoutNode) obj;
                LayoutDirectionValue layoutDirectionValue = (LayoutDirectionValue) obj2;
                View viewOf = ComposeViewLookup.viewOf(layoutNode);
                int ordinal = layoutDirectionValue.ordinal();
                // Ordinal 0 keeps i at 0 and ordinal 1 sets it to 1, matching the View
                // layout-direction values; any other ordinal is reported through Invariants.fail.
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        i = 1;
                    } else {
                        Invariants.fail();
                        return unit;
                    }
                }
                viewOf.setLayoutDirection(i);
                return unit2;
            case 1:
                LayoutNode layoutNode2 = (LayoutNode) obj;
                Converter converter = (Converter) obj2;
                ComposeViewLookup.viewOf(layoutNode2).setUpdateBlock(converter);
                return unit2;
            case 2:
                LayoutNode layoutNode3 = (LayoutNode) obj;
                Converter converter2 = (Converter) obj2;
                ComposeViewLookup.viewOf(layoutNode3).setReleaseBlock(converter2);
                return unit2;
            case 3:
                LayoutNode layoutNode4 = (LayoutNode) obj;
                Modifier modifier = (Modifier) obj2;
                ComposeViewLookup.viewOf(layoutNode4).setModifier(modifier);
                return unit2;
            case 4:
                LayoutNode layoutNode5 = (LayoutNode) obj;
                Density density = (Density) obj2;
                ComposeViewLookup.viewOf(layoutNode5).setDensity(density);
                return unit2;
            case 5:
                LayoutNode layoutNode6 = (LayoutNode) obj;
                LifecycleOwner lifecycleOwner = (LifecycleOwner) obj2;
                ComposeViewLookup.viewOf(layoutNode6).setLifecycleOwner(lifecycleOwner);
                return unit2;
            case 6:
                LayoutNode layoutNode7 = (LayoutNode) obj;
                SavedStateRegistryOwner savedStateRegistryOwner = (SavedStateRegistryOwner) obj2;
                ComposeViewLookup.viewOf(layoutNode7).setSavedStateRegistryOwner(savedStateRegistryOwner);
                return unit2;
            case 7:
                String str = (String) obj;
                KeyedItem keyedItem = (KeyedItem) obj2;
                str.getClass();
                keyedItem.getClass();
                // An empty accumulator yields just the item, so the result never starts with a
                // separator; for example "" then "a" gives "a", and "a" then "b" gives "a, b".
                return str.length() == 0 ? keyedItem.toString() : new StringBuilder(str).append(", ").append(keyedItem).toString();
            case 8:
                StringBuilder sb = (StringBuilder) obj;
                StringAppendable stringAppendable = (StringAppendable) obj2;
                // A length above 1 means something follows the opening character, so only later
                // entries get a leading ", ".
                if (sb.length() > 1) {
                    sb.append(", ");
                }
                return sb.append(stringAppendable);
            case 9:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // Bit 0 of the changed flags is passed through, and the second argument is false
                // only when the low two bits equal 2; in that case shouldExecute decides whether
                // the group is skipped.
                if (!composer.shouldExecute(intValue & 1, (intValue & 3) != 2 ? true : i != 0)) {
                    composer.skipToGroupEnd();
                }
                return unit2;
            case 10:
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                if (!composer2.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2 ? true : i != 0)) {
                    composer2.skipToGroupEnd();
                }
                return unit2;
            case 11:
                Composer composer3 = (Composer) obj;
                int intValue3 = (Integer) obj2;
                if (composer3.shouldExecute(intValue3 & 1, (intValue3 & 3) != 2 ? true : i != 0)) {
                    // The trailing 6, 0 and 262142 are changed and default bitmasks passed through
                    // unchanged; only the text differs between opcodes 11 to 18.
                    TextFieldSpecBuilder.build("Name", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer3, 6, 0, 262142);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit2;
            case 12:
                Composer composer4 = (Composer) obj;
                int intValue4 = (Integer) obj2;
                if (composer4.shouldExecute(intValue4 & 1, (intValue4 & 3) != 2 ? true : i != 0)) {
                    TextFieldSpecBuilder.build("Emblem", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer4, 6, 0, 262142);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit2;
            case 13:
                Composer composer5 = (Composer) obj;
                int intValue5 = (Integer) obj2;
                if (composer5.shouldExecute(intValue5 & 1, (intValue5 & 3) != 2 ? true : i != 0)) {
                    TextFieldSpecBuilder.build("Map name", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer5, 6, 0, 262142);
                } else {
                    composer5.skipToGroupEnd();
                }
                return unit2;
            case 14:
                Composer composer6 = (Composer) obj;
                int intValue6 = (Integer) obj2;
                if (composer6.shouldExecute(intValue6 & 1, (intValue6 & 3) != 2 ? true : i != 0)) {
                    TextFieldSpecBuilder.build("Obstacle", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer6, 6, 0, 262142);
                } else {
                    composer6.skipToGroupEnd();
                }
                return unit2;
            case 15:
                Composer composer7 = (Composer) obj;
                int intValue7 = (Integer) obj2;
                if (composer7.shouldExecute(intValue7 & 1, (intValue7 & 3) != 2 ? true : i != 0)) {
                    TextFieldSpecBuilder.build("Tower", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer7, 6, 0, 262142);
                } else {
                    composer7.skipToGroupEnd();
                }
                return unit2;
            case 16:
                Composer composer8 = (Composer) obj;
                int intValue8 = (Integer) obj2;
                if (composer8.shouldExecute(intValue8 & 1, (intValue8 & 3) != 2 ? true : i != 0)) {
                    TextFieldSpecBuilder.build("Erase", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer8, 6, 0, 262142);
                } else {
                    composer8.skipToGroupEnd();
                }
                return unit2;
            case 17:
                Composer composer9 = (Composer) obj;
                int intValue9 = (Integer) obj2;
                if (composer9.shouldExecute(intValue9 & 1, (intValue9 & 3) != 2 ? true : i != 0)) {
                    TextFieldSpecBuilder.build("e.g. 192.168.1.20", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer9, 6, 0, 262142);
                } else {
                    composer9.skipToGroupEnd();
                }
                return unit2;
            case 18:
                Composer composer10 = (Composer) obj;
                int intValue10 = (Integer) obj2;
                if (composer10.shouldExecute(intValue10 & 1, (intValue10 & 3) != 2 ? true : i != 0)) {
                    TextFieldSpecBuilder.build("New player name", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer10, 6, 0, 262142);
                } else {
                    composer10.skipToGroupEnd();
                }
                return unit2;
            case 19:
                Composer composer11 = (Composer) obj;
                int intValue11 = (Integer) obj2;
                if (!composer11.shouldExecute(intValue11 & 1, (intValue11 & 3) != 2 ? true : i != 0)) {
                    composer11.skipToGroupEnd();
                }
                return unit2;
            case 20:
                Composer composer12 = (Composer) obj;
                int intValue12 = (Integer) obj2;
                if (!composer12.shouldExecute(intValue12 & 1, (intValue12 & 3) != 2 ? true : i != 0)) {
                    composer12.skipToGroupEnd();
                }
                return unit2;
            case 21:
                ComposeNodeHolder composeNodeHolder = (ComposeNodeHolder) obj;
                Modifier modifier2 = (Modifier) obj2;
                ((LayoutNode) composeNodeHolder).setModifier(modifier2);
                return unit2;
            case 22:
                ComposeNodeHolder composeNodeHolder2 = (ComposeNodeHolder) obj;
                Measurable measurable = (Measurable) obj2;
                LayoutNode layoutNode9 = (LayoutNode) composeNodeHolder2;
                // The measurable is stored first because the density, layout direction and
                // settings reads below all go through it.
                layoutNode9.measurable = measurable;
                NodeChain nodeChain = layoutNode9.nodeChain;
                ProvidableCompositionLocal providableCompositionLocal = ComposeKeys.density;
                ParentDataMeasurable parentDataMeasurable = (ParentDataMeasurable) measurable;
                parentDataMeasurable.getClass();
                layoutNode9.setDensity((Density) LegacyPlatformTextInputNode.readLocal(parentDataMeasurable, providableCompositionLocal));
                ProvidableCompositionLocal providableCompositionLocal2 = ComposeKeys.layoutDirection;
                ParentDataMeasurable parentDataMeasurable2 = (ParentDataMeasurable) measurable;
                LayoutDirectionValue layoutDirectionValue2 = (LayoutDirectionValue) LegacyPlatformTextInputNode.readLocal(parentDataMeasurable2, providableCompositionLocal2);
                // Layout is invalidated only on an actual direction change, so an unchanged value
                // causes no extra layout pass.
                if (layoutNode9.layoutDirection != layoutDirectionValue2) {
                    layoutNode9.layoutDirection = layoutDirectionValue2;
                    layoutNode9.invalidateLayout();
                    // The parent is asked to remeasure; a root node has no parent and falls back
                    // to its owner, and a detached node has neither and skips this step.
                    LayoutNode parent = layoutNode9.getParent();
                    if (parent != null) {
                        parent.invalidateMeasure();
                    } else {
                        Owner owner = layoutNode9.owner;
                        if (owner != null) {
                            ((LayoutDelegate) owner).invalidate();
                        }
                    }
                    layoutNode9.invalidateLayoutState();
                    // Every node in the chain is told about the change so direction-dependent
                    // nodes can update.
                    for (ChainNode chainNode = nodeChain.head; chainNode != null; chainNode = chainNode.next) {
                        chainNode.onChanged();
                    }
                }
                layoutNode9.setSettings((Setting) LegacyPlatformTextInputNode.readLocal(parentDataMeasurable2, ComposeKeys.settings));
                ChainNode node = nodeChain.head;
                // Bit 0x8000 in the aggregate mask means some node from here on has that kind;
                // when it is clear the whole walk is skipped.
                if ((node.aggregateChildMask & 0x8000) != 0) {
                    for (; node != null; node = node.next) {
                        if ((node.kindMask & 0x8000) != 0) {
                            ChainNode current = node;
                            MutableVector mutableVector = null;
                            // Depth-first walk over delegates; extra matching children go on the
                            // vector, which works as a stack, and popLast resumes from it until it
                            // is empty.
                            while (current != null) {
                                if (current instanceof Subscription) {
                                    ChainNode attachedNode = current.delegate;
                                    // Attached nodes are marked at once; unattached ones are
                                    // flagged with needsUpdate to be handled later.
                                    if (attachedNode.isAttached) {
                                        NodeKindHelper.markAttached(attachedNode);
                                    } else {
                                        attachedNode.needsUpdate = true;
                                    }
                                } else if ((current.kindMask & 0x8000) != 0 && current instanceof DelegatingNode) {
                                    ChainNode child = ((DelegatingNode) current).head;
                                    int count = 0;
                                    for (; child != null; child = child.next) {
                                        if ((child.kindMask & 0x8000) != 0) {
                                            if (++count == 1) {
                                                current = child;
                                            } else {
                                                if (mutableVector == null) {
                                                    mutableVector = new MutableVector(new ChainNode[16]);
                                                }
                                                if (current != null) {
                                                    mutableVector.add(current);
                                                    current = null;
                                                }
                                                mutableVector.add(child);
                                            }
                                        }
                                    }
                                    // a single matching child is visited directly without using the stack
                                    if (count == 1) {
                                        continue;
                                    }
                                }
                                current = Ints.popLast(mutableVector);
                            }
                        }
                        // Stops as soon as no later node carries the kind, so the tail of the
                        // chain is never scanned.
                        if ((node.aggregateChildMask & 0x8000) == 0) {
                            return unit2;
                        }
                    }
                }
                return unit2;
            case 23:
                ComposeNodeHolder composeNodeHolder3 = (ComposeNodeHolder) obj;
                SemanticsConfiguration semanticsConfiguration = (SemanticsConfiguration) obj2;
                ((LayoutNode) composeNodeHolder3).setSemanticsConfiguration(semanticsConfiguration);
                return unit2;
            case 24:
                ComposeNodeHolder composeNodeHolder4 = (ComposeNodeHolder) obj;
                ((Integer) obj2).getClass();
                ((LayoutNode) composeNodeHolder4).getClass();
                return unit2;
            case 25:
                Context2 context2 = (Context2) obj;
                KeyedItem keyedItem2 = (KeyedItem) obj2;
                context2.getClass();
                keyedItem2.getClass();
                // The new item's key is removed first, so the item replaces any earlier entry with
                // the same key.
                Context2 minusKey = context2.minusKey(keyedItem2.getKey());
                if (minusKey == EmptyCoroutineContext.INSTANCE) {
                    return keyedItem2;
                }
                ContextElementKey contextElementKey = ContextElementKey.KEY;
                // The ContextElementKey entry is kept outermost, so it is always at the head of
                // the combined context.
                ContextElement contextElement = (ContextElement) minusKey.get(contextElementKey);
                if (contextElement == null) {
                    return new CombinedContext(keyedItem2, minusKey);
                }
                Context2 minusKey2 = minusKey.minusKey(contextElementKey);
                // If only that element is left, the result is a pair; otherwise the item sits
                // between it and the remaining context.
                return minusKey2 == EmptyCoroutineContext.INSTANCE ? new CombinedContext(contextElement, keyedItem2) : new CombinedContext(contextElement, new CombinedContext(keyedItem2, minusKey2));
            case 26:
            case 27:
                return ((Context2) obj).find((KeyedItem) obj2);
            case 28:
                boolean booleanValue = (Boolean) obj;
                return booleanValue;
            default:
                PackedPoint packedPoint = (PackedPoint) obj;
                float floatValue = (Float) obj2;
                // Gradient from 55% through 30% alpha down to clear, drawn at the packed point
                // with the given width.
                List list = ListUtil.asList(new ColorUtil[]{new ColorUtil(ColorUtil.withAlpha(0.55f, ColorUtil.BASE)), new ColorUtil(ColorUtil.withAlpha(0.3f, ColorUtil.BASE)), new ColorUtil(ColorUtil.CLEAR)});
                return new Stroke(list, packedPoint.packedValue, floatValue);
        }
    }
}
