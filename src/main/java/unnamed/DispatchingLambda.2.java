/*
 * Runs one of many small actions on two captured values, first and second, picked by kind when
 * provide is called. Most branches cast the two values to the types they need. They then either
 * change state held by first and return Unit.INSTANCE, or build and return a value. The state they
 * change includes text fields, content slots, queues, view bounds and decoded patterns. The values
 * they build include a text buffer, bounds, a slot search result, an enum or alias name table, and
 * a paint result. Kind 1 keeps its previous values in the drag state between calls, so each call
 * compares against the one before.
 */
package unnamed;

// The rest of class DispatchingLambda from the first commit, out of the build (excluded in pom.xml): its library
// branches, which the build takes from the served libraries. They name renamed library classes that have no file.

import android.graphics.Rect;
import android.view.KeyEvent;

import com.torledex.bridge.net.Welcome;
import com.torledex.model.config.PongConfig;
import com.torledex.model.game.DefenseNextWave;
import com.torledex.model.game.MapDesign;
import com.torledex.model.game.PlayerProfile;
import com.torledex.model.input.RequestRecalibrate;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class DispatchingLambda implements ResultSupplier {

    public final Object provide() {
        // Branches that only cause an effect return Unit.INSTANCE; the others return the value
        // they build, which kind 8 can leave null.
        switch (kind) {
            case 0: {
                // Kind 0 passes first as the delegate and second as the key event to the static
                // handler, and returns whatever that handler returns.
                return LayoutDelegate.onKeyEvent(
                    ((LayoutDelegate) first),
                    ((KeyEvent) second));
            }
            case 1: {
                // Applies the change of the tracked values since the last call: refreshes the bounds of the
                // start/end views and forwards the values of the affected node, then stores the new values.
                DragState state = ((DragState) first);
                HostScope host = ((HostScope) second);
                AnimatedValue startAnim = state.startAnim;
                AnimatedValue endAnim = state.endAnim;
                Float prevStart = state.startValue;
                Float prevEnd = state.endValue;
                // A delta is taken only when both the animation and the value stored by the
                // previous call exist. On the first call the stored value is null, so nothing is
                // refreshed and only the current values are stored at the end. Example: a stored
                // 10 with the animation now at 12.5 gives dStart 2.5, and the refresh runs.
                float dStart = (startAnim != null && prevStart != null)
                    ? ((Number) startAnim.value.provide()).floatValue() - prevStart.floatValue() : 0f;
                float dEnd = (endAnim != null && prevEnd != null)
                    ? ((Number) endAnim.value.provide()).floatValue() - prevEnd.floatValue() : 0f;
                if (dStart != 0f || dEnd != 0f) {
                    // The node id is resolved from the state's key once, so the entry lookup and
                    // both track maps below use the same id.
                    int nodeId = host.keyToId(state.nodeId);
                    NodeEntry startEntry0 = ((NodeEntry) host.tree().get(host.startKey));
                    if (startEntry0 != null) {
                        // A failure while computing the start view's bounds only skips that view;
                        // the end view, the invalidate and the relayout below still run.
                        try {
                            ViewHandle sv = host.startView;
                            if (sv != null) {
                                Rect rect = host.boundsOf(startEntry0);
                                sv.info.setBoundsInScreen(rect);
                            }
                        } catch (IllegalStateException e) {
                            // bounds are left unchanged
                        }
                    }
                    NodeEntry endEntry0 = ((NodeEntry) host.tree().get(host.endKey));
                    if (endEntry0 != null) {
                        try {
                            ViewHandle ev = host.endView;
                            if (ev != null) {
                                Rect rect = host.boundsOf(endEntry0);
                                ev.info.setBoundsInScreen(rect);
                            }
                        } catch (IllegalStateException e) {
                            // bounds are left unchanged
                        }
                    }
                    // The view is invalidated once after both bound updates, even when neither
                    // entry was found.
                    host.view.invalidate();
                    NodeEntry entry = ((NodeEntry) host.tree().get(nodeId));
                    if (entry != null) {
                        LayoutInfo layout = entry.layout;
                        if (layout != null) {
                            LayoutNode ln = layout.node;
                            if (ln != null) {
                                // The tracks are written, and relayout runs, only when the entry,
                                // its layout and its layout node all exist; if any of them is
                                // missing, both are skipped.
                                if (startAnim != null) {
                                    host.startTrack.put(nodeId, startAnim);
                                }
                                if (endAnim != null) {
                                    host.endTrack.put(nodeId, endAnim);
                                }
                                host.relayout(ln);
                            }
                        }
                    }
                }
                // The stored values are refreshed on every call, even when both deltas are zero,
                // so the next delta is measured from this call's values.
                if (startAnim != null) {
                    state.startValue = (Float) startAnim.value.provide();
                }
                if (endAnim != null) {
                    state.endValue = (Float) endAnim.value.provide();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                EventQueue queue = ((EventQueue) first);
                // Kind 3 hands second to the queue as it is, without a cast.
                queue.enqueue(second);
                return Unit.INSTANCE;
            }
            case 4: {
                ContentSlot holder = ((ContentSlot) first);
                ResultSupplier content = ((ResultSupplier) second);
                // Kind 4 replaces the holder's content, and the previous content is no longer
                // referenced by the holder.
                holder.content = content;
                return Unit.INSTANCE;
            }
            case 6: {
                // Writes the value only when selection or composition differ from the current one.
                TextFieldValue tf = ((TextFieldValue) first);
                StateFlow hcv = ((StateFlow) second);
                // A change in selection or composition alone triggers the write; a change only to
                // the text does not.
                if (!TextRange.areEqual(tf.selection,
                        ((TextFieldValue) hcv.getValue()).selection)
                    || !ListUtil.nullSafeEquals(tf.composition,
                        ((TextFieldValue) hcv.getValue()).composition)) {
                    hcv.setValue(tf);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                // Applies queued style setters to the buffered text.
                SpanHolder holder = ((SpanHolder) first);
                AnnotatedString mainBuffer = ((AnnotatedString) second);
                // A null holder returns the given buffer unchanged.
                if (holder != null) {
                    StateList styles = holder.spans;
                    if (!styles.isEmpty()) {
                        // The setters run in list order on one builder started from holder.text,
                        // so each one sees the result of those before it, and the result replaces
                        // holder.text.
                        AnnotatedStringBuilder builder = new AnnotatedStringBuilder(holder.text);
                        int size = styles.size();
                        for (int i = 0; i < size; i++) {
                            ((Converter) styles.get(i)).invoke(builder);
                        }
                        holder.text = builder.current;
                    }
                    // When no setters ran and holder.text is null, the given buffer is returned.
                    AnnotatedString mainBuffer2
                        = holder.text != null
                        ? holder.text
                        : mainBuffer;
                    return mainBuffer2;
                }
                return mainBuffer;
            }
            case 8: {
                ResultSupplier capture = ((ResultSupplier) first);
                LayoutResult textLayoutResult = ((LayoutResult) second);
                // A non-null value from the capture wins over the measured bounds; a null capture
                // or a null value falls through.
                if (capture != null) {
                    Insets rectResult = ((Insets) capture.provide());
                    if (rectResult != null) {
                        return rectResult;
                    }
                }
                // Otherwise the full measured bounds, but only while the node is attached.
                LayoutResult textLayoutResult2 = (textLayoutResult.tailNode().isAttached
                    ? textLayoutResult : null);
                Object seed;
                if (textLayoutResult2 != null) {
                    // The offset is 0 and the size comes from the measured size; a detached tail
                    // node yields null instead.
                    seed = Pairs.fromOffsetAndSize(0L, CandidateFilter.toSize(textLayoutResult2.measuredSize));
                } else {
                    seed = null;
                }
                return seed;
            }
            case 9: {
                DrawNode node = ((DrawNode) first);
                DrawCommand glyphCommand = ((DrawCommand) second);
                node.drawBlock.invoke(glyphCommand);
                return Unit.INSTANCE;
            }
            case 12: {
                // Finds the first group whose node, or one of whose slots, holds the target (directly or
                // through an OwnerRef) and returns the slots from there on.
                ComposeScope reflectField = ((ComposeScope) first);
                Object boxedFactory = second;
                Composer composer = reflectField.composer;
                SlotTable reflectSlotTable = composer.slotTable;
                // The reader is closed in finally, so an exception during the scan still releases
                // it; the second reader below follows the same rule.
                SlotReader reflectReader = reflectSlotTable.openReader();
                SlotRef result = null;
                try {
                    int g = 0;
                    while (g < reflectSlotTable.groupsSize) {
                        boolean matched = false;
                        if (reflectReader.isNode(g)) {
                            Object nodeValue = reflectReader.node(g);
                            // A node matches when it is the target itself or an OwnerRef whose
                            // value is the target; any other node does not match.
                            matched = !(nodeValue != boxedFactory
                                && ((nodeValue instanceof OwnerRef
                                ? ((OwnerRef) nodeValue) : null) != null
                                ? ((OwnerRef) nodeValue).value : null) != boxedFactory);
                            if (matched) {
                                result = new SlotRef(g, null);
                                break;
                            }
                        }
                        // A group's slots are scanned only if its node did not match, so a node
                        // match reports no slot index.
                        if (!matched) {
                            int[] groups = reflectReader.groups;
                            int slotStart = SlotUtil.slotStart(groups, g);
                            // The slot range ends where the next group's slots start, read from
                            // the groups array, or at the reader's slotsEnd for the last group.
                            int slotEnd = (g + 1 < reflectReader.groupCount
                                ? groups[(g + 1) * 5 + 4]
                                : reflectReader.slotsEnd);
                            Integer subMatch = null;
                            int slot = 0;
                            // Slots are addressed relative to the group's start, and only the
                            // first matching slot is kept; for example, a match in the third slot
                            // gives subMatch 2.
                            while (slot < slotEnd - slotStart) {
                                Object slotVal = reflectReader.slot(g, slot);
                                if (slotVal == boxedFactory
                                    || ((slotVal instanceof OwnerRef
                                    ? ((OwnerRef) slotVal) : null) != null
                                    ? ((OwnerRef) slotVal).value : null)
                                    == boxedFactory) {
                                    subMatch = Integer.valueOf(slot);
                                    break;
                                }
                                slot++;
                            }
                            if (subMatch != null) {
                                result = new SlotRef(g, subMatch);
                                break;
                            }
                        }
                        g++;
                    }
                } finally {
                    reflectReader.close();
                }
                List createdNodeIds;
                if (result != null) {
                    SlotReader slotsReader = reflectSlotTable.openReader();
                    ArrayList slots;
                    try {
                        // Slots are collected starting from the matched group and slot, with a
                        // null slot index when the node itself matched.
                        slots = CommonUtils.collectSlots(slotsReader, result.group, result.slotIndex);
                    } finally {
                        slotsReader.close();
                    }
                    // The composer's parent info is appended after the collected slots; when
                    // nothing matched, the empty list is returned without parent info.
                    createdNodeIds = ListUtils.plus(slots, composer.parentInfo());
                } else {
                    createdNodeIds = EmptyList.INSTANCE;
                }
                return new ComposeResult(createdNodeIds, composer.trackingEnabled);
            }
            case 13: {
                TextInputSession self = ((TextInputSession) first);
                // Kind 13 evaluates second to get the input node, asks the session for that node's
                // position, and packs the position into a long before wrapping it.
                long x = Ints.pack(self.positionOf(((TextInputNode)
                    ((ResultSupplier) second).provide())));
                return new IntOffsetFactory(x);
            }
            case 14: {
                EventSource eventSourceHolder = ((EventSource) first);
                Listener value = ((Listener) second);
                // Kind 14 passes the listener to the handler held by the source.
                eventSourceHolder.handler.invoke(value);
                return Unit.INSTANCE;
            }
            case 16: {
                // Builds the descriptor of an enum with one element per constant.
                EnumDescriptor descriptor = ((EnumDescriptor) first);
                String serialName = ((String) second);
                Enum[] values = descriptor.values;
                // The descriptor is sized to the number of constants, and elements are added in
                // declaration order under each constant's name(), so an enum with no constants
                // gives a descriptor with no elements.
                PluginDescriptor enumDescriptor
                    = new EnumDescriptorImpl(serialName, values.length);
                int index = 0;
                while (index < values.length) {
                    String name = (values[index]).name();
                    enumDescriptor.addElement(name, false);
                    index++;
                }
                return enumDescriptor;
            }
            case 17: {
                RegexPattern monitor = ((RegexPattern) first);
                // Kinds 17 and 19 differ only in the source type; both replace the pattern with
                // the decoded value, using the same default values.
                monitor.pattern = StateMachine.decode(((SerializerSource) second),
                    DefaultValues2.DEFAULT);
                return Unit.INSTANCE;
            }
            case 19: {
                RegexPattern monitor = ((RegexPattern) first);
                monitor.pattern = StateMachine.decode(((SerializerSource2) second),
                    DefaultValues2.DEFAULT);
                return Unit.INSTANCE;
            }
            case 24: {
                NodeTreeUpdater removeTreeUpdater = ((NodeTreeUpdater) first);
                ModifierNode root = ((ModifierNode) second);
                // Kind 24 detaches the given root through the updater.
                removeTreeUpdater.detachNode(root);
                return Unit.INSTANCE;
            }
            case 25: {
                // Maps every alternative name of the elements to the element index and rejects
                // names that are used twice.
                SerialDescriptor flowDescriptor = ((SerialDescriptor) first);
                JsonCodec flowJson = ((JsonCodec) second);
                Map<String, Integer> nameMap = new LinkedHashMap<>();
                // prepare runs on the codec and descriptor before any names are read.
                DishSerializerKt.prepare(flowJson, flowDescriptor);
                int primaryCount = flowDescriptor.getElementsCount();
                for (int si = 0; si < primaryCount; si++) {
                    Iterable annotations = flowDescriptor.getElementAnnotations(si);
                    ArrayList annotationFiltered = new ArrayList<>();
                    for (Object annotation : annotations) {
                        if (annotation instanceof AliasAnnotation) {
                            annotationFiltered.add(annotation);
                        }
                    }
                    // An alias is used only when an element carries exactly one AliasAnnotation;
                    // an element with none, or with two or more, adds no names.
                    AliasAnnotation alias
                        = (AliasAnnotation) (annotationFiltered.size() == 1
                        ? annotationFiltered.get(0) : null);
                    if (alias != null) {
                        String[] names = alias.names();
                        if (names != null) {
                            for (String name : names) {
                                String elementKind
                                    = (ListUtil.nullSafeEquals(flowDescriptor.getKind(), SerialKind.ENUM_KIND)
                                    ? "enum value"
                                    : "property");
                                // The check also catches a name repeated within one element.
                                // Example: element 0 with names a and b, then element 1 with b,
                                // maps a and b to 0 and then throws on b, naming both elements in
                                // the message.
                                if (nameMap.containsKey(name)) {
                                    String message = Ints.formatMessage(-1,
                                        "The suggested name '" + name + "' for " +
                                            elementKind + " " + flowDescriptor.getElementName(si)
                                            + " is already one of the names for " +
                                            elementKind + " "
                                            + flowDescriptor.getElementName(
                                            ((Number) MapUtils.getValue(name, nameMap)).intValue())
                                            + " in " + flowDescriptor,
                                        null, null, null);
                                    throw new NameConflictException(message);
                                }
                                nameMap.put(name, Integer.valueOf(si));
                            }
                        }
                    }
                }
                // With no names at all, the shared empty instance is returned instead of the empty
                // map.
                return (nameMap.isEmpty() ? EmptyAlignmentLines.INSTANCE
                    : nameMap);
            }
            case 27: {
                // Walks the nodes of the chain (and their delegates) that carry flag 8 and lets each
                // matching node write into the shared state held by the second argument.
                LayoutNode root = ((LayoutNode) first);
                RegexPattern coroutineCallback = ((RegexPattern) second);
                NodeChain nodes = root.nodes;
                // The head's aggregate set is checked first, so a chain where no node carries flag
                // 8 is not walked.
                if ((nodes.headNode.aggregateKindSet & 8) != 0) {
                    for (ModifierNode node = nodes.firstNode;
                         node != null;
                         node = node.next) {
                        if ((node.kindSet & 8) != 0) {
                            ModifierNode current = node;
                            MutableVector stack = null;
                            // Each flagged chain node is walked depth first through its delegates,
                            // using current plus a stack created only when needed; the stack is
                            // popped once current is handled or has no single flagged delegate.
                            while (current != null) {
                                if (current instanceof PointerInputNode) {
                                    PointerInputNode inputNode = (PointerInputNode) current;
                                    if (inputNode.mergesDescendants()) {
                                        // A merging node puts a new state in the shared holder, so
                                        // later nodes write into that fresh state rather than the
                                        // earlier one.
                                        PointerState newState = new PointerState();
                                        coroutineCallback.pattern = newState;
                                        newState.merging = true;
                                    }
                                    // Clearing is set on whatever state the holder has now, which
                                    // is the fresh state if this node also merges.
                                    if (inputNode.clearsDescendants()) {
                                        ((PointerState) coroutineCallback.pattern).clearing = true;
                                    }
                                    inputNode.applyTo((PropertyReceiver) coroutineCallback.pattern);
                                } else if ((current.kindSet & 8) != 0
                                    && current instanceof DelegatingNodeLike) {
                                    int count = 0;
                                    ModifierNode delegate = ((DelegatingNodeLike) current).delegate;
                                    while (delegate != null) {
                                        if ((delegate.kindSet & 8) != 0) {
                                            count++;
                                            // With exactly one flagged delegate the walk moves
                                            // straight to it. A second one pushes the pending
                                            // first delegate and itself onto the stack, and any
                                            // further ones are pushed too.
                                            if (count == 1) {
                                                current = delegate;
                                            } else {
                                                if (stack == null) {
                                                    ModifierNode[] buffer = new ModifierNode[16];
                                                    stack = new MutableVector(buffer);
                                                }
                                                if (current != null) {
                                                    stack.add(current);
                                                    current = null;
                                                }
                                                stack.add(delegate);
                                            }
                                        }
                                        delegate = delegate.child;
                                    }
                                    // continue keeps the single delegate as current instead of
                                    // popping; with zero or several flagged delegates, the next
                                    // node comes from the stack.
                                    if (count == 1) {
                                        continue;
                                    }
                                }
                                // A null result ends the walk for this chain node.
                                current = Ints.popOrNull(stack);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 28: {
                PaintSource paintSource = ((PaintSource) first);
                PaintSink paintSink = ((PaintSink) second);
                EmptyAlignmentLines noop = EmptyAlignmentLines.INSTANCE;
                // Kind 28 builds the result from the source and the sink, with the shared empty
                // instance as its middle argument.
                return new PaintResult(paintSource, noop, paintSink);
            }
        }
    }
}
