/*
 * A single two-argument function whose opcode selects the work. Opcode 8 appends an item to a
 * StringBuilder, inserting a comma separator once the builder holds more than one character.
 * Opcode 22 attaches a measurable to a layout node, then reads density, layout direction and
 * settings from composition locals. On a direction change it invalidates that node, its parent or
 * owner, and every node in its chain. It then walks the chain depth-first for nodes carrying kind
 * bit 0x8000, marking their attached delegates or flagging them for update.
 */
package unnamed;

// The rest of class ArgDispatchFunction from the first commit, out of the build (excluded in pom.xml): its library
// branches, which the build takes from the served libraries. They name renamed library classes that have no file.

import android.view.View;

import java.util.List;

public final class ArgDispatchFunction implements Function2 {

    public final Object invoke(Object obj, Object obj2) {
        switch (opcode) {
            case 8:
                StringBuilder sb = (StringBuilder) obj;
                StringAppendable stringAppendable = (StringAppendable) obj2;
                // For example, a builder holding "[" has length 1 and gets no separator, while
                // "[a" has length 2 and gets ", " before the next item.
                if (sb.length() > 1) {
                    sb.append(", ");
                }
                return sb.append(stringAppendable);
            case 22:
                ComposeNodeHolder composeNodeHolder2 = (ComposeNodeHolder) obj;
                Measurable measurable = (Measurable) obj2;
                LayoutNode layoutNode9 = (LayoutNode) composeNodeHolder2;
                layoutNode9.measurable = measurable;
                NodeChain nodeChain = layoutNode9.nodeChain;
                ProvidableCompositionLocal providableCompositionLocal = ComposeKeys.density;
                ParentDataMeasurable parentDataMeasurable = (ParentDataMeasurable) measurable;
                parentDataMeasurable.getClass();
                // Density comes from a composition local read through the measurable.
                layoutNode9.setDensity((Density) LegacyPlatformTextInputNode.readLocal(parentDataMeasurable, providableCompositionLocal));
                ProvidableCompositionLocal providableCompositionLocal2 = ComposeKeys.layoutDirection;
                ParentDataMeasurable parentDataMeasurable2 = (ParentDataMeasurable) measurable;
                LayoutDirectionValue layoutDirectionValue2 = (LayoutDirectionValue) LegacyPlatformTextInputNode.readLocal(parentDataMeasurable2, providableCompositionLocal2);
                // Layout work happens only when the direction actually changes; the same direction
                // skips the whole block.
                if (layoutNode9.layoutDirection != layoutDirectionValue2) {
                    layoutNode9.layoutDirection = layoutDirectionValue2;
                    layoutNode9.invalidateLayout();
                    // A node with a parent asks the parent to remeasure; a root node asks its
                    // owner to invalidate instead.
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
                    // Every node in the chain is told about the change, from head to tail.
                    for (ChainNode chainNode = nodeChain.head; chainNode != null; chainNode = chainNode.next) {
                        chainNode.onChanged();
                    }
                }
                // Settings are read and applied on every call, whether or not the direction
                // changed.
                layoutNode9.setSettings((Setting) LegacyPlatformTextInputNode.readLocal(parentDataMeasurable2, ComposeKeys.settings));
                ChainNode node = nodeChain.head;
                // aggregateChildMask summarises the head and everything after it, so a clear bit
                // means no node in the chain needs the walk.
                if ((node.aggregateChildMask & 0x8000) != 0) {
                    for (; node != null; node = node.next) {
                        if ((node.kindMask & 0x8000) != 0) {
                            ChainNode current = node;
                            // Stack for the depth-first walk, allocated only when a delegating
                            // node has two or more matching children.
                            MutableVector mutableVector = null;
                            while (current != null) {
                                if (current instanceof Subscription) {
                                    ChainNode attachedNode = current.delegate;
                                    // An attached delegate is marked at once; a detached one only
                                    // gets needsUpdate, to be handled later.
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
                                            // The first matching child replaces current directly.
                                            // From the second match on, both the held current and
                                            // each further child are pushed onto the stack.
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
                                        // With exactly one match, the loop continues on that child
                                        // without touching the stack.
                                        continue;
                                    }
                                }
                                // Takes the next pending node from the stack once the current
                                // branch is done.
                                current = Ints.popLast(mutableVector);
                            }
                        }
                        // Stops early once no later node in the chain carries the bit.
                        if ((node.aggregateChildMask & 0x8000) == 0) {
                            return unit2;
                        }
                    }
                }
                return unit2;
        }
    }
}
