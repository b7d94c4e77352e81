/*
 * One-argument function whose branch is chosen by kind and works on the receiver and argument
 * captured with it, plus the value passed to invoke. The branches place items in a placement
 * scope, register or unregister callbacks and observers, queue waiters, record whether a pointer
 * gesture is dispatched, shut down a scheduler, and turn drag deltas into scrolls. Most of them
 * return the Unit value. A second class draws a map item as a stroked circle, then measures its
 * label, reusing a cached layout when the input matches, and paints the text with the canvas saved
 * and restored around it.
 */
package unnamed;

// The rest of class SwitchLambda from the first commit, out of the build (excluded in pom.xml): its library
// branches, which the build takes from the served libraries. They name renamed library classes that have no file.

import android.app.Activity;
import android.view.MotionEvent;

import com.torledex.app.game.GameSetup;
import com.torledex.bridge.coordinator.CoordinatorSnapshot;
import com.torledex.bridge.input.BridgeState;
import com.torledex.bridge.record.InitialState;
import com.torledex.bridge.record.SessionMeta;
import com.torledex.bridge.record.SessionRecorder;
import com.torledex.game.BallSnapshot;
import com.torledex.game.DefenseEnemySnapshot;
import com.torledex.game.DefenseSnapshot;
import com.torledex.game.EngineSnapshot;
import com.torledex.model.config.ConfigSet;
import com.torledex.model.config.ControllerConfig;
import com.torledex.model.config.PongConfig;
import com.torledex.model.game.ActiveEffect;
import com.torledex.model.game.Cell;
import com.torledex.model.game.DefenseLayout;
import com.torledex.model.game.DefenseTower;
import com.torledex.model.game.ItemSpec;
import com.torledex.model.game.MapDesign;
import com.torledex.model.game.ObstacleSpec;
import com.torledex.model.game.TowerSpec;
import com.torledex.model.input.RemotePaddle;
import com.torledex.model.math.Vec3;
import com.torledex.model.motion.ActiveCalibration;
import com.torledex.model.motion.BodyControlState;
import com.torledex.model.rng.RngState;
import com.torledex.model.schema.SnapshotEnvelope;
import com.torledex.motion.calibration.CaptureState;
import com.torledex.motion.controller.ControllerSnapshot;
import com.torledex.motion.controller.LastObservation;
import com.torledex.motion.velocity.VelocityState;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

import kotlinx.serialization.KSerializer;

public final class SwitchLambda implements ValueFunction {

    /**
     * unsafeCast is the call argument. Depending on the branch it is a placement scope, a motion
     * event, a queued value, an error or a drag delta, and some branches ignore it.
     */
    public final Object invoke(Object unsafeCast) {
        switch (this.kind) {
            case 1: {
                ParcelFlow flow = (ParcelFlow) this.receiver;
                Launcher key = (Launcher) this.argument;
                // The key is wrapped with 0 and paired with the flow in one holder.
                Wrapper capabilityFlow = new Wrapper(0, key);
                return new Holder(flow, capabilityFlow);
            }
            case 7: {
                ItemTracker tracker = (ItemTracker) this.receiver;
                TrackerHolder holder = (TrackerHolder) this.argument;
                UnitValue result = UnitValue.INSTANCE;
                // The pending task is cancelled before the field is cleared, so no task keeps
                // running untracked. The waiting runner is then resumed with Unit, and clearing
                // runner means a repeated run of this branch resumes nothing.
                TaskRunner3 task = tracker.pending;
                if (task != null) {
                    task.cancel();
                }
                tracker.pending = null;
                Runner runner = holder.runner;
                if (runner != null) {
                    runner.resume(result);
                }
                holder.runner = null;
                return result;
            }
            case 8: {
                DispatcherHolder dispatcherHolder = (DispatcherHolder) this.receiver;
                Dispatch dispatch = (Dispatch) this.argument;
                // With a dispatcher present, the callback is added to it directly; otherwise the
                // fallback path builds its own callback for the owner.
                NavigationHolder dispatcher = dispatcherHolder.dispatcher;
                if (dispatcher != null) {
                    NavigationHolder.add(dispatcher, dispatch.callback);
                } else {
                    BackHolder fallback = dispatcherHolder.fallback;
                    // With neither a dispatcher nor a fallback, the branch yields null instead of
                    // a registration.
                    if (fallback == null) {
                        Logger.fail("Unreachable");
                        return null;
                    }
                    Owner owner = dispatch.owner;
                    BackCallback callback = new BackCallback(owner);
                    LifecycleWatcher watcher = new LifecycleWatcher(owner, callback);
                    ((ArrayList) owner.observers).add(watcher);
                    NavigationHolder.add(((Holder2) fallback.state.getValue()).dispatcher, watcher);
                }
                // Returns a DeferredRegistration tagged 0; case 16 builds the same class tagged 1
                // for its registration.
                return new DeferredRegistration(dispatcherHolder, dispatch, 0);
            }
            case 9: {
                PlacedItem item = (PlacedItem) this.receiver;
                RenderEntry entry = (RenderEntry) this.argument;
                // The scope comes from the call, while the item and its position come from the
                // captured entry.
                PlacingScope.placeAtPosition((PlacingScope) unsafeCast, item, entry.position);
                return UnitValue.INSTANCE;
            }
            case 12: {
                ReceiverHolder managers = (ReceiverHolder) this.receiver;
                Reactor reactor = (Reactor) this.argument;
                managers.registry.unregister(reactor);
                return UnitValue.INSTANCE;
            }
            case 16: {
                ViewTracker tracker = (ViewTracker) this.receiver;
                Object context = this.argument;
                // Registers the context at once and returns a handle that pairs the tracker with
                // the context.
                tracker.registry.register(context);
                return new DeferredRegistration(tracker, context, 1);
            }
            case 18: {
                List items = (List) this.receiver;
                ScopeHolder scopeHolder = (ScopeHolder) this.argument;
                PlacingScope scope = (PlacingScope) unsafeCast;
                // When pairsWithOffsets returns null, nothing is placed. An item whose offset
                // supplier is null is placed at packed offset 0L; otherwise its supplier is read
                // at placement.
                ArrayList placeables = ListUtil.pairsWithOffsets(items, (ResultSupplier) scopeHolder.supplier);
                if (placeables != null) {
                    int size = placeables.size();
                    for (int index = 0; index < size; index++) {
                        ItemPair pair = (ItemPair) placeables.get(index);
                        PlacedItem item = (PlacedItem) pair.first;
                        ResultSupplier offsetSupplier = (ResultSupplier) pair.second;
                        PlacingScope.placeOffset(scope, item,
                                offsetSupplier != null ? ((Offset2) offsetSupplier.get()).packed : 0L);
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 20: {
                QueueOwner owner = (QueueOwner) this.receiver;
                Waiter waiter = (Waiter) this.argument;
                // The call argument is queued together with the waiter, after any earlier entries.
                owner.entries.add(new QueuedEntry(unsafeCast, waiter));
                return UnitValue.INSTANCE;
            }
            case 21: {
                OffsetNode node = (OffsetNode) this.receiver;
                PlacedItem item = (PlacedItem) this.argument;
                PlacingScope scope = (PlacingScope) unsafeCast;
                // The horizontal position is fixed at 0 px and rounded through the scope like y,
                // so only node.offset moves the item.
                if (node.rtlAware) {
                    PlacingScope.placeRelativeAt(scope, item, scope.roundToPx(0.0F), scope.roundToPx(node.offset));
                } else {
                    PlacingScope.placeAt(scope, item, scope.roundToPx(0.0F), scope.roundToPx(node.offset));
                }
                return UnitValue.INSTANCE;
            }
            case 22: {
                PaddingNode node = (PaddingNode) this.receiver;
                PlacedItem item = (PlacedItem) this.argument;
                PlacingScope scope = (PlacingScope) unsafeCast;
                // Unlike case 21, both coordinates come from the node, and the scope rounds each
                // to whole pixels before placement.
                boolean rtlAware = node.rtlAware;
                float x = node.x;
                if (rtlAware) {
                    PlacingScope.placeRelativeAt(scope, item, scope.roundToPx(x), scope.roundToPx(node.y));
                } else {
                    PlacingScope.placeAt(scope, item, scope.roundToPx(x), scope.roundToPx(node.y));
                }
                return UnitValue.INSTANCE;
            }
            case 23: {
                NavigationHolder holder = (NavigationHolder) this.receiver;
                PointerFilterNode node = (PointerFilterNode) this.argument;
                MotionEvent event = (MotionEvent) unsafeCast;
                // Action 0 is MotionEvent.ACTION_DOWN: the handler's answer to the down event sets
                // dispatchState for the gesture. Later events still reach the handler, but their
                // results are ignored and dispatchState stays as set.
                if (event.getActionMasked() == 0) {
                    holder.dispatchState = ((Boolean) ((EventHandler) node.handler()).invoke(event)).booleanValue()
                            ? DispatchState.Dispatching
                            : DispatchState.NotDispatching;
                } else {
                    ((EventHandler) node.handler()).invoke(event);
                }
                return UnitValue.INSTANCE;
            }
            case 26: {
                WorkScheduler scheduler = (WorkScheduler) this.receiver;
                Throwable cause = (Throwable) this.argument;
                Throwable error = (Throwable) unsafeCast;
                // Holding the scheduler lock makes the close cause and the ShutDown state change
                // together for other threads that take the same lock.
                synchronized (scheduler.lock) {
                    if (cause != null) {
                        if (error != null) {
                            // A CancellationException error is dropped, and any other error is
                            // attached to cause as suppressed, so the close cause carries both.
                            // With no cause, closeCause is null even when an error is given.
                            if (error instanceof CancellationException) {
                                error = null;
                            }
                            if (error != null) {
                                ErrorUtils.addSuppressed(cause, error);
                            }
                        }
                    } else {
                        cause = null;
                    }
                    scheduler.closeCause = cause;
                    StateCell state = scheduler.state;
                    SchedulerState shutDown = SchedulerState.ShutDown;
                    // Every path through this branch sets closeCause first and then moves the
                    // state to ShutDown.
                    state.update(null, shutDown);
                }
                return UnitValue.INSTANCE;
            }
            default: {
                ScrollDispatcher dispatcher = (ScrollDispatcher) this.receiver;
                ScrollNode node = (ScrollNode) this.argument;
                DragDelta delta = (DragDelta) unsafeCast;
                // The delta is copied with 1 for a horizontal node and 2 otherwise, then scaled by
                // sign, so a reversed drag scrolls by the same amount in the opposite direction.
                float sign = delta.reversed ? -1.0F : 1.0F;
                long offset = delta.offset;
                dispatcher.scrollBy(Offsets.times(sign, node.orientation == Axis.Horizontal
                        ? Offsets.copyWith(offset, 0.0F, 1)
                        : Offsets.copyWith(offset, 0.0F, 2)), 1);
                return UnitValue.INSTANCE;
            }
        }
    }
}

// The map designer preview's drawing (first commit lines 155-227 and 236-275): Compose's DrawScope.drawRect,
// drawLine, drawCircle and TextMeasurer.measure/drawText with their default arguments written out inline. The build
// draws through the served DrawScope and TextMeasurer (DrawScopes); these lines name renamed classes that have no file.
class SwitchLambdaPreview {
            /**
             * The stroke width is 0.3 of the radius; for example, radius 10 gives a width of 3.
             */
            DrawingScope.drawCircle(scope, MapPalette.item, itemRadius, center,
                    new StrokeStyle(itemRadius * 0.3F, 0.0F, 0, 0, 30), 104);
            String label = MapPalette.itemLabel(item.kind);
            long constraints = ConstraintUtils.create(0, 0, 0, 0, 15);
            Direction layoutDirection = measurer.layoutDirection;
            DensityInfo density = measurer.density;
            FontResolver fontResolver = measurer.fontResolver;
            AnnotatedText text = new AnnotatedText(label);
            TripleSlot layoutCache = measurer.layoutCache;
            EmptyItems placeholders = EmptyItems.INSTANCE;
            /**
             * The text, style, density, direction, font resolver and constraints form the layout
             * input, which also serves as the cache key.
             */
            TextLayoutInput input = new TextLayoutInput(text, labelStyle, placeholders, Integer.MAX_VALUE, true, 1, density,
                    layoutDirection, fontResolver, constraints);
            TextLayoutResult cached = null;
            /**
             * The cache holds either a key-to-layout map in first, or a single key in second with
             * its layout in third. A key mismatch on the single slot breaks out with no hit.
             */
            lookup: {
                if (layoutCache != null) {
                    CacheKey key = new CacheKey(input);
                    CacheMap cacheMap = (CacheMap) layoutCache.first;
                    TextLayoutResult found;
                    if (cacheMap != null) {
                        found = (TextLayoutResult) cacheMap.get(key);
                    } else {
                        if (!Helpers.areEqual((CacheKey) layoutCache.second, key)) {
                            break lookup;
                        }
                        found = (TextLayoutResult) layoutCache.third;
                    }
                    // A found layout is reused only while its fonts are not stale; otherwise the
                    // text is measured again.
                    if (found != null && !found.paragraphs.intrinsics.hasStaleFonts()) {
                        cached = found;
                    }
                }
            }
            TextLayoutResult layout;
            if (cached != null) {
                ParagraphBlock paragraphs = cached.paragraphs;
                // The cached paragraphs are reused but the size is rebuilt: width and height are
                // rounded up, with the width in the high 32 bits and the height in the low 32.
                // Example: width 40.2 and height 12.5 give (41 << 32) | 13 before constrain clamps
                // the size to the constraints.
                int layoutWidth = (int) (float) Math.ceil(paragraphs.width);
                long layoutSize = ConstraintUtils.constrain(constraints,
                        (int) (float) Math.ceil(paragraphs.height) & 0xffffffffL | (long) layoutWidth << 32);
                layout = new TextLayoutResult(input, paragraphs, layoutSize);
            } else {
                // On a miss, the style's defaults are resolved for the layout direction and the
                // intrinsic widths are measured before the paragraphs are laid out.
                TextStyleSpec resolvedStyle = TextStyles.resolveDefaults(labelStyle, layoutDirection);
                TextIntrinsics intrinsics = new TextIntrinsics(text, density, fontResolver, resolvedStyle, placeholders, true);
                int minWidth = ConstraintsInfo.minWidth(constraints);
                int maxWidth;
                if (ConstraintsInfo.hasBoundedWidth(constraints)) {
                    maxWidth = ConstraintsInfo.maxWidth(constraints);
                } else {
                    maxWidth = Integer.MAX_VALUE;
                }
                // When min and max width differ, the width is the intrinsic max width rounded up
                // and clamped into that range; e.g. intrinsic 37.3 with min 0 and an unbounded max
                // gives 38. Equal bounds fix the width.
                if (minWidth != maxWidth) {
                    maxWidth = Ranges.coerceIn((int) (float) Math.ceil(intrinsics.maxIntrinsicWidth()), minWidth, maxWidth);
                }
                long paragraphConstraints = Helpers.constraints(0, maxWidth, 0, ConstraintsInfo.maxHeight(constraints));
                ParagraphBlock paragraphs = new ParagraphBlock(intrinsics, paragraphConstraints, Integer.MAX_VALUE, 1);
                int layoutWidth = (int) (float) Math.ceil(paragraphs.width);
                long layoutSize = ConstraintUtils.constrain(constraints,
                        (int) (float) Math.ceil(paragraphs.height) & 0xffffffffL | (long) layoutWidth << 32);
                layout = new TextLayoutResult(input, paragraphs, layoutSize);
                // The new layout is stored the same way it is looked up, so the next draw with an
                // equal input reuses it.
                if (layoutCache != null) {
                    CacheMap cacheMap = (CacheMap) layoutCache.first;
                    if (cacheMap != null) {
                        cacheMap.put(new CacheKey(input), layout);
                    } else {
                        layoutCache.second = new CacheKey(input);
                        layoutCache.third = layout;
                    }
                }
            }
            long color = ColorUtils.UNSPECIFIED;
            TextLayoutInput layoutInput = layout.input;
            SpanStyleInfo spanStyle = layoutInput.style.spanStyle;
            ShadowSpec shadow = spanStyle.shadow;
            DecorationSpec decoration = spanStyle.decoration;
            DrawStyleSpec drawStyle = spanStyle.drawStyle;
            TripleSlot drawContext = scope.drawContext();
            /**
             * The draw size and canvas state are saved before translating, and the finally block
             * restores them, so the translation and clip don't reach later drawing even if
             * painting throws.
             */
            long savedSize = drawContext.size();
            drawContext.canvas().save();
            try {
                SharedHolder transform = (SharedHolder) drawContext.first;
                // textTopLeft packs the float bits of x in its high 32 bits and those of y in its
                // low 32.
                transform.translate(Float.intBitsToFloat((int) (textTopLeft >> 32)),
                        Float.intBitsToFloat((int) (textTopLeft & 0xffffffffL)));
                // Clips to the text box only when the text overflows its layout and the overflow
                // mode is not 3.
                if (layout.hasVisualOverflow() && layoutInput.overflow != 3) {
                    ((TripleSlot) transform.value).canvas().clipRect(0.0F, 0.0F, textWidth, textHeight, 1);
                }
                TextStyleSpec style = layoutInput.style;
                DrawShape brush = style.spanStyle.foreground.brush();
                ParagraphBlock paragraphs = layout.paragraphs;
                float alpha = Float.NaN;
                // The brush is painted only when the style has one and color equals 16L; alpha
                // then comes from the style's foreground.
                if (brush != null && color == 16L) {
                    CanvasHandle canvas = scope.drawContext().canvas();
                    if (Float.isNaN(Float.NaN)) {
                        alpha = style.spanStyle.foreground.alpha();
                    }
                    PathFactory.paint(paragraphs, canvas, brush, alpha, shadow, decoration, drawStyle);
                } else {
                    CanvasHandle canvas = scope.drawContext().canvas();
                    // Without a brush, the same 16L comparison swaps in the style's own colour
                    // before the paragraphs are painted.
                    if (color == 16L) {
                        color = style.color();
                    }
                    paragraphs.paint(canvas, ColorAlpha.modulate(Float.NaN, color), shadow, decoration, drawStyle);
                }
            } finally {
                // Runs whether or not painting threw, undoing the canvas save made before the
                // translation.
                MathUtil2.restoreDraw(drawContext, savedSize);
            }
}
