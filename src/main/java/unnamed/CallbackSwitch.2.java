/*
 * Dispatches one converter call to one of several static helpers: apply switches on caseId, casts
 * the captured object and the applied argument to the types that branch expects, and returns
 * whatever the helper returns, which is Unit.INSTANCE for helpers that only act. The helpers cover
 * layout work such as alignment lines, inset rulers and traversal, along with lazily created
 * controllers and border drawing. drawBorder keeps its path, offscreen image, canvas and draw
 * scope in a cache on the border node so later draws reuse them. While it renders, it points
 * shared draw parameters at its own canvas and restores them before returning.
 */
package unnamed;

// The rest of class CallbackSwitch from the first commit, out of the build (excluded in pom.xml): its library
// branches and helpers, which the build takes from the served libraries. They name renamed library classes that have no file.

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.CancellationSignal;
import android.view.View;

import com.torledex.app.game.GameSetup;
import com.torledex.model.config.DefenseConfig;
import com.torledex.model.game.DefenseLayout;
import com.torledex.model.game.DefenseState;
import com.torledex.model.game.DefenseTower;
import com.torledex.model.game.GameFrameState;
import com.torledex.model.game.MapDesign;
import com.torledex.model.game.PathEdge;
import com.torledex.model.game.Score;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public final class CallbackSwitch implements Converter {

    /**
     * Keeps the object that apply hands to every helper as its first argument.
     */
    public CallbackSwitch(EditCommand captured, ByteArraySource callback) {
        this.caseId = 24;
        this.captured = captured;
    }

    /**
     * Both casts are unchecked until run time, so a captured object or argument of another type
     * fails with ClassCastException when its branch runs.
     */
    public Object apply(Object object) {
        switch (caseId) {
            case 2:
                return registerItem((HostNode) captured, (ScratchPair) object);
            case 4:
                return delegateValue((ValueHolder) captured, (DelegatingLayoutNode) object);
            case 6:
                return resolveKey((KeyResolver) captured, (TextResource) object);
            case 7:
                return loadText((Resources) captured, (TextResource) object);
            case 9:
                return updateLayout((LayoutNode) captured, (Measured) object);
            case 12:
                return bindLifecycle((ToggleCallback) captured, (LifecycleSource) object);
            case 13:
                return createEffect((EffectOwner) captured, (EffectScope) object);
            case 15:
                return launchUpdate((ScrollableNode) captured, (Insets4) object);
            case 16:
                return startLock((LockRegistry) captured, (LockHandle) object);
            case 18:
                return obtainController((ViewHost) captured, (Payload) object);
            case 22:
                return visitNode((BridgeAdapter) captured, (TraversalNode) object);
            case 23:
                return matchesElement((ElementFilter) captured, (ContextElement) object);
            case 25:
                return invalidateAll((MutableVector) captured, (PlaceableBase) object);
        }
    }

    /**
     * Registers the item in the host's registry under a key built from the host and the standard
     * key kind.
     */
    private static Unit registerItem(HostNode host, ScratchPair item) {
        host.registry.register(item, Utils.ownerKey(host, KeyKinds.standard));
        return Unit.INSTANCE;
    }

    private static Unit collectLines(AlignmentTracker tracker, AlignmentOwner child) {
        // A placeOrder of Integer.MAX_VALUE marks a child that was not placed, so such a child
        // contributes no lines.
        if (child.placeOrder() != Integer.MAX_VALUE) {
            // Dirty lines are refreshed by laying out the child's children first, so lineMap holds
            // current positions before they are read.
            if (child.alignmentLines().dirty) {
                child.layoutChildren();
            }
            for (Map.Entry entry : (Set<Map.Entry>) child.alignmentLines().lineMap.entrySet()) {
                tracker.addLine((LayoutLine) entry.getKey(), ((Number) entry.getValue()).intValue(), child.innerCoordinator());
            }
            // Walk up from the child's inner coordinator to the owner's, adding every line found on the way.
            Coordinator coordinator = child.innerCoordinator().wrappedBy;
            // The owner's inner coordinator must lie on the wrappedBy chain; each coordinator
            // passed on the way contributes the lines it knows at its own position.
            while (!coordinator.equals(tracker.owner.innerCoordinator())) {
                for (LayoutLine line : (Set<LayoutLine>) tracker.linesOf(coordinator).keySet()) {
                    tracker.addLine(line, tracker.positionOf(coordinator, line), coordinator);
                }
                coordinator = coordinator.wrappedBy;
            }
        }
        return Unit.INSTANCE;
    }

    private static Object delegateValue(ValueHolder holder, DelegatingLayoutNode node) {
        return node.delegate(holder.value);
    }

    /**
     * Publishes inset values into the ruler scope only while the listener has at least one active
     * user; with a count of zero the scope is left untouched.
     */
    private static Unit provideInsets(InsetsRulerNode node, RulerScope scope) {
        LayoutDelegate host = node.host;
        if (host.getInsetsListener().activeCount.get() > 0) {
            RulerGroup group = InsetsRulers.all;
            scope.active = true;
            RulerNode rulerNode = scope.node;
            Coordinates coordinates = rulerNode.coordinates();
            // The origin and size are captured only while the origin still equals this fixed
            // constant, so once set they are kept by later calls.
            if (Offsets.isSame(scope.origin, 9223372034707292159L)) {
                scope.origin = ShapeOutline.round(coordinates.localToWindow(0L));
                scope.size = coordinates.size();
            }
            rulerNode.layoutNode().ownerScope.requestUpdate();
            long size = coordinates.size();
            InsetsMap insets = host.getInsetsListener().insets;
            // The size long packs width in the high 32 bits and height in the low 32, e.g. (1080L
            // << 32) | 2340 gives width 1080 and height 2340.
            int width = (int) (size >> 32);
            int height = (int) (size & 0xffffffffL);
            for (RulerSource source : InsetsRulers.pairs) {
                InsetsState state = (InsetsState) insets.get(source);
                // Each pair provides its start and end values, and the source start and end are
                // provided between them only while the state reports visible.
                InsetsRulers.provide(scope, ((RulerPair) source).start, state.startValue, width, height);
                if ((Boolean) state.visible.getValue()) {
                    InsetsRulers.provide(scope, state.sourceStart, state.sourceStartValue, width, height);
                    InsetsRulers.provide(scope, state.sourceEnd, state.sourceEndValue, width, height);
                }
                InsetsRulers.provide(scope, ((RulerPair) source).end, state.endValue, width, height);
            }
            ObserverList rectStates = host.getInsetsListener().rectStates;
            if (rectStates.isNotEmpty()) {
                ActiveSet rectRulers = host.getInsetsListener().rectRulers;
                Object[] items = rectStates.items;
                int count = rectStates.size;
                // Rect rulers are matched to rect states by index, so rectRulers needs an entry
                // for each of the first count states.
                for (int i = 0; i < count; i++) {
                    RectState rectState = (MutableRectState) items[i];
                    RectRulers rulers = (RectRulers) rectRulers.get(i);
                    Rect value = (Rect) rectState.getValue();
                    scope.provide(rulers.left(), value.left);
                    scope.provide(rulers.top(), value.top);
                    scope.provide(rulers.right(), value.right);
                    scope.provide(rulers.bottom(), value.bottom);
                }
            }
        }
        return Unit.INSTANCE;
    }

    private static Object resolveKey(KeyResolver resolver, TextResource resource) {
        return resolver.resolve(resource.key);
    }

    private static Object loadText(Resources resources, TextResource resource) {
        return ResourceTexts.load(resource, resources);
    }

    /**
     * Sets the handle-info semantics entry to a cursor handle at the cursor's current position,
     * anchored in the middle.
     */
    private static Unit markCursor(CursorSource cursor, SemanticsReceiver receiver) {
        SemanticsKey key = SelectionKeys.handleInfo;
        long position = cursor.position();
        HandleAnchor anchor = HandleAnchor.Middle;
        HandleType type = HandleType.Cursor;
        receiver.set(key, new HandleInfo(type, position, anchor, true));
        return Unit.INSTANCE;
    }

    private static Unit updateLayout(LayoutNode node, Measured measured) {
        node.update(measured);
        return Unit.INSTANCE;
    }

    /**
     * The callback is enabled before the binding that pairs it with the lifecycle owner is
     * returned.
     */
    private static LifecycleBinding bindLifecycle(ToggleCallback callback, LifecycleSource lifecycleOwner) {
        callback.setEnabled(true);
        return new LifecycleBinding(lifecycleOwner, callback);
    }

    /**
     * The scope argument is not read; the returned lambda carries case 4 and the owner.
     */
    private static ScopedLambda createEffect(EffectOwner owner, EffectScope scope) {
        return new ScopedLambda(4, owner);
    }

    /**
     * Chooses a draw action from the outline the shape produces for the current size: generic
     * paths use a filled path or a cached offscreen mask image, rounded boxes use a round-rect
     * stroke or a ring path, and rectangles use a single fill or stroke.
     */
    private static BridgeAdapter drawBorder(BorderNode node, CacheScope scope) {
        float width = node.width;
        BridgeAdapter result;
        // Only a constant action is drawn when density times width is negative or the target's
        // smaller dimension is not positive.
        if (scope.density() * width >= 0.0F && Sizes.minDimension(scope.target.size()) > 0.0F) {
            float strokeWidth;
            // A zero width becomes a one-pixel hairline; any other width is scaled by density and
            // rounded up, e.g. 1.5 at density 2.75 gives ceil(4.125) = 5.
            if (DpValues.equal(node.width, 0.0F)) {
                strokeWidth = 1.0F;
            } else {
                float currentWidth = node.width;
                strokeWidth = (float) Math.ceil(scope.density() * currentWidth);
            }
            // The stroke is capped at half the smaller side, rounded up: a 5-pixel stroke on a 6
            // by 40 target gives min(5, 3) = 3.
            float inset = Math.min(strokeWidth, (float) Math.ceil(Sizes.minDimension(scope.target.size()) / 2.0F));
            float halfInset = inset / 2.0F;
            // Two floats are packed into one long, the first in the high 32 bits and the second in
            // the low 32, the same layout the size values use; halfOffset places a stroke's centre
            // line half the inset in from the top-left corner.
            long halfOffset = (long) Float.floatToRawIntBits(halfInset) << 32 | Float.floatToRawIntBits(halfInset) & 0xffffffffL;
            // Subtracting the full inset from each side's length gives the size of the rectangle
            // traced by the stroke's centre line.
            float insetWidth = Float.intBitsToFloat((int) (scope.target.size() >> 32)) - inset;
            float insetHeight = Float.intBitsToFloat((int) (scope.target.size() & 0xffffffffL)) - inset;
            long insetSize = (long) Float.floatToRawIntBits(insetWidth) << 32 | Float.floatToRawIntBits(insetHeight) & 0xffffffffL;
            float doubleInset = inset * 2.0F;
            // The border covers the whole area when both sides of the stroke meet.
            boolean fillArea = doubleInset > Sizes.minDimension(scope.target.size());
            ShapeOutline outline = node.shape.createOutline(scope.target.size(), scope.target.getLayoutDirection(), scope);
            if (outline instanceof GenericOutline) {
                SolidBrush brush = node.brush;
                GenericOutline generic = (GenericOutline) outline;
                PathBuilder outlinePath = generic.path;
                // When the stroke fills the whole shape, the outline path is drawn as is, with no
                // mask image.
                if (fillArea) {
                    result = scope.drawWith(new SwitchLambda(generic, brush, 11));
                } else {
                    TintFilter tint;
                    int config;
                    // A brush yields a tint of its colour at full alpha and config 1; without one
                    // there is no tint and config 0, and config picks the kind of image created
                    // below.
                    if (brush != null) {
                        long color = Colors.withAlpha(1.0F, brush.color);
                        tint = new TintFilter(color, 5);
                        config = 1;
                    } else {
                        tint = null;
                        config = 0;
                    }
                    Insets4 bounds = outlinePath.getBounds();
                    float top = bounds.top;
                    float left = bounds.left;
                    BorderCache cache = node.cache;
                    // The cache lives on the node, so the path, image, canvas and draw scope
                    // created here are reused by later draws of the same node.
                    if (cache == null) {
                        cache = new BorderCache();
                        node.cache = cache;
                    }
                    PathBuilder maskPath = cache.path;
                    if (maskPath == null) {
                        maskPath = PathFactory.newPath();
                        cache.path = maskPath;
                    }
                    // The cached path still holds the previous draw's geometry, so it is cleared
                    // before the bounds rectangle is added.
                    maskPath.reset();
                    float rectLeft = bounds.left;
                    float rectBottom = bounds.bottom;
                    float rectRight = bounds.right;
                    float rectTop = bounds.top;
                    // A NaN in any edge is rejected before the rectangle is built.
                    if (Float.isNaN(rectLeft) || Float.isNaN(rectTop) || Float.isNaN(rectRight) || Float.isNaN(rectBottom)) {
                        PathFactory.fail("Invalid rectangle, make sure no value is NaN");
                    }
                    RectF rect = maskPath.rect;
                    if (rect == null) {
                        rect = new RectF();
                        maskPath.rect = rect;
                    }
                    rect.set(rectLeft, rectTop, rectRight, rectBottom);
                    Path androidPath = maskPath.path;
                    RectF addedRect = maskPath.rect;
                    androidPath.addRect(addedRect, PathFactory.toDirection(PathDirection.CounterClockwise));
                    // The counter-clockwise bounds rectangle is combined with the outline path by
                    // op 0, leaving the result in maskPath.
                    maskPath.op(maskPath, outlinePath, 0);
                    ObjectRef imageRef = new ObjectRef();
                    // Image width and height are the bounds' lengths rounded up and packed like
                    // the other sizes, e.g. bounds from 0.5 to 100.2 across give ceil(99.7) = 100.
                    long imageSize = (long) (int) (float) Math.ceil(bounds.right - left) << 32
                            | (int) (float) Math.ceil(bounds.bottom - top) & 0xffffffffL;
                    BorderCache current = node.cache;
                    BitmapImage image = current.image;
                    CanvasAdapter canvas = current.canvas;
                    int compatible = 0;
                    ImageConfig existingConfig;
                    if (image != null) {
                        int value = image.configValue();
                        existingConfig = new ImageConfig(value);
                    } else {
                        existingConfig = null;
                    }
                    // compatible becomes 1 when an existing image has config value 0 or the same
                    // value as config; with no image it stays 0, e.g. an image of value 1 with
                    // config 1 gives 1, and value 1 with config 0 gives 0.
                    if (existingConfig == null || existingConfig.value != 0) {
                        ImageConfig currentConfig;
                        if (image != null) {
                            int value = image.configValue();
                            currentConfig = new ImageConfig(value);
                        } else {
                            currentConfig = null;
                        }
                        if (currentConfig != null && config == currentConfig.value) {
                            compatible = 1;
                        }
                    } else {
                        compatible = 1;
                    }
                    // Reuse the cached image while it is large enough and of a fitting config.
                    reuse: {
                        if (image != null && canvas != null) {
                            float targetWidth = Float.intBitsToFloat((int) (scope.target.size() >> 32));
                            Bitmap bitmap = image.bitmap;
                            // The cached image is kept only when neither target dimension exceeds
                            // its bitmap's and compatible is set; otherwise a new image of
                            // imageSize and a canvas drawing into its bitmap replace both in the
                            // cache.
                            if (!(targetWidth > bitmap.getWidth())
                                    && (!(Float.intBitsToFloat((int) (scope.target.size() & 0xffffffffL))
                                    > bitmap.getHeight()) && compatible != 0)) {
                                break reuse;
                            }
                        }
                        image = ShapeOutline.createImage((int) (imageSize >> 32), (int) (imageSize & 0xffffffffL), config);
                        current.image = image;
                        Canvas unusedCanvas = CanvasDefaults.empty;
                        canvas = new CanvasAdapter();
                        Bitmap imageBitmap = Utils.toBitmap(image);
                        canvas.canvas = new Canvas(imageBitmap);
                        current.canvas = canvas;
                    }
                    LayerDrawScope drawScope = current.drawScope;
                    if (drawScope == null) {
                        drawScope = new LayerDrawScope();
                        current.drawScope = drawScope;
                    }
                    DrawContext context = drawScope.context;
                    DrawParams params = drawScope.params;
                    long size = Geometry.toSize(imageSize);
                    Direction layoutDirection = scope.target.getLayoutDirection();
                    // The draw scope's density, direction, canvas and size are saved and then
                    // pointed at the offscreen image; they are put back after the canvas restore
                    // below, so the shared scope is left as it was.
                    Measured savedDensity = params.density;
                    DrawScope layerScope = drawScope;
                    Direction savedDirection = params.direction;
                    DrawCanvas savedCanvas = params.canvas;
                    long savedSize = params.size;
                    params.density = scope;
                    params.direction = layoutDirection;
                    params.canvas = canvas;
                    params.size = size;
                    canvas.save();
                    // The whole image is painted black first, before any path is drawn.
                    DrawScope.drawRectDefault(layerScope, Colors.BLACK, 0L, size, null, 58);
                    // Translating by the negated bounds origin maps the outline's top-left to the
                    // image's (0, 0); the outer finally undoes it even if drawing throws.
                    float translateX = -left;
                    float translateY = -top;
                    ((BridgeAdapter) context.transform).translate(translateX, translateY);
                    try {
                        // The stroke is twice the inset wide and centred on the path, so inset
                        // pixels of it fall inside the shape.
                        DrawScope.drawPathDefault(layerScope, generic.path, brush, 0.0F, new StrokeStyle2(doubleInset, 0.0F, 0, 0, 30), 52);
                        // Scaling each axis by (length + 1) / length about the centre enlarges the
                        // mask by one pixel in each dimension, e.g. 1.01 for a 100-pixel side.
                        float scaleX = (Float.intBitsToFloat((int) (layerScope.size() >> 32)) + 1.0F)
                                / Float.intBitsToFloat((int) (layerScope.size() >> 32));
                        float scaleY = (Float.intBitsToFloat((int) (layerScope.size() & 0xffffffffL)) + 1.0F)
                                / Float.intBitsToFloat((int) (layerScope.size() & 0xffffffffL));
                        long center = layerScope.center();
                        long previousSize = context.size();
                        // The canvas save and stored size are restored in the finally block so the
                        // scale does not reach later drawing.
                        context.canvas().save();
                        try {
                            ((BridgeAdapter) context.transform).scale(scaleX, scaleY, center);
                            DrawScope.drawPathDefault(layerScope, maskPath, brush, 0.0F, null, 28);
                        } finally {
                            context.canvas().restore();
                            context.setSize(previousSize);
                        }
                    } finally {
                        ((BridgeAdapter) context.transform).translate(-translateX, -translateY);
                    }
                    canvas.restore();
                    params.density = savedDensity;
                    params.direction = savedDirection;
                    params.canvas = savedCanvas;
                    params.size = savedSize;
                    // The finished image reaches the returned draw action through imageRef,
                    // together with the bounds, image size and tint.
                    image.bitmap.prepareToDraw();
                    imageRef.value = image;
                    result = scope.drawWith(new ImageBorderDraw(bounds, imageRef, imageSize, tint));
                }
            } else if (outline instanceof RoundedOutline) {
                SolidBrush brush = node.brush;
                RoundedBox box = ((RoundedOutline) outline).box;
                // A simple box is stroked as a round rect using only the top-left radius, with a
                // stroke width equal to the inset.
                if (Geometry.isSimple(box)) {
                    long radius = box.topLeftRadius;
                    StrokeStyle2 stroke = new StrokeStyle2(inset, 0.0F, 0, 0, 30);
                    result = scope.drawWith(new RoundRectBorderDraw(fillArea, brush, radius, halfInset, inset, halfOffset, insetSize, stroke));
                } else {
                    BorderCache cache = node.cache;
                    if (cache == null) {
                        cache = new BorderCache();
                        node.cache = cache;
                    }
                    PathBuilder path = cache.path;
                    if (path == null) {
                        path = PathFactory.newPath();
                        cache.path = path;
                    }
                    // The outer shape is the full rounded box; unless the stroke fills the shape,
                    // an inner box shrunk by the inset is combined with it by op 0.
                    path.reset();
                    PathBuilder.addRoundRect(path, box);
                    if (!fillArea) {
                        PathBuilder inner = PathFactory.newPath();
                        // The inner box runs from inset to the box's length minus inset on each
                        // axis, e.g. a 100-wide box with inset 4 spans 4 to 96, and each corner
                        // radius is shrunk by the inset.
                        float innerRight = box.right - box.left - inset;
                        float innerBottom = box.bottom - box.top - inset;
                        long topLeft = Corners.shrink(inset, box.topLeftRadius);
                        long topRight = Corners.shrink(inset, box.topRightRadius);
                        long bottomLeft = Corners.shrink(inset, box.bottomLeftRadius);
                        long bottomRight = Corners.shrink(inset, box.bottomRightRadius);
                        // RoundedBox takes its corners in the order top-left, top-right,
                        // bottom-right, bottom-left.
                        PathBuilder.addRoundRect(inner, new RoundedBox(inset, inset, innerRight, innerBottom, topLeft, topRight, bottomRight, bottomLeft));
                        path.op(path, inner, 0);
                    }
                    result = scope.drawWith(new SwitchLambda(path, brush, 10));
                }
            } else if (outline instanceof RectOutline) {
                SolidBrush brush = node.brush;
                // A filling border covers the whole target from the origin; otherwise a stroke of
                // inset width traces the inset rectangle, e.g. on 100 by 50 with inset 4 the
                // rectangle starts at (2, 2) and measures 96 by 46, and the stroke covers 0 to 4
                // and 96 to 100 across.
                long topLeft = fillArea ? 0L : halfOffset;
                long drawSize = fillArea ? scope.target.size() : insetSize;
                DrawStyle style = fillArea ? FillStyle.INSTANCE : new StrokeStyle2(inset, 0.0F, 0, 0, 30);
                result = scope.drawWith(new DrawLayerAction(brush, topLeft, drawSize, style));
            } else {
                // Any other outline kind reaches noWhenBranch, and result is left null.
                Checks.noWhenBranch();
                result = null;
            }
        } else {
            result = scope.drawWith(new ConstantLambda(21));
        }
        return result;
    }

    /**
     * Launches the update task on the node's coroutine scope only while the node is attached; a
     * detached node gets no task.
     */
    private static Unit launchUpdate(NodeBase node, Insets4 bounds) {
        if (node.attached) {
            Coroutines.launch(node.coroutineScope(), null, new ScopedTask(node, bounds, null, 5), 3);
        }
        return Unit.INSTANCE;
    }

    /**
     * The handle is added to the registry before it is started.
     */
    private static Unit startLock(LockRegistry channelLock, LockHandle handle) {
        channelLock.add(handle);
        handle.start();
        return Unit.INSTANCE;
    }

    /**
     * Creates the controller for the host's view on first use and stores it on the host, so later
     * calls return the same instance; the payload is not read.
     */
    private static ViewController obtainController(ViewHost host, Payload payload) {
        ViewController controller = host.controller;
        if (controller == null) {
            View view = host.view;
            controller = new ViewController(view);
            host.controller = controller;
        }
        return controller;
    }

    /**
     * Skips the subtree of a node whose underlying node is detached. Otherwise the successor is
     * visited first by a new switch of case 22 over the same adapter, its descendants are walked
     * only if that visit continues, and the node's next and previous links are then cleared.
     */
    private static TraversalAction visitNode(BridgeAdapter collectSubtree, TraversalNode node) {
        TraversalAction action;
        if (!node.node.attached) {
            action = TraversalAction.SkipSubtreeAndContinueTraversal;
        } else {
            TraversalNode next = node.next;
            action = TraversalAction.ContinueTraversal;
            if (next != null) {
                CallbackSwitch callbackSwitch = new CallbackSwitch(22, collectSubtree);
                if (callbackSwitch.apply(next) == action) {
                    Traversals.visitDescendants(next, callbackSwitch);
                }
            }
            node.next = null;
            node.previous = null;
        }
        return action;
    }

    /**
     * Only FilteredElement instances go through the filter; every other element matches.
     */
    private static Boolean matchesElement(ElementFilter filter, ContextElement element) {
        return element instanceof FilteredElement ? ((Boolean) filter.apply(element)).booleanValue() : true;
    }

    /**
     * Invalidates the first size entries of the backing array; slots past size are not read, and
     * the placeable is ignored.
     */
    private static Unit invalidateAll(MutableVector vector, PlaceableBase placeable) {
        Object[] content = vector.content;
        int size = vector.size;
        for (int i = 0; i < size; i++) {
            ((MeasureResult) content[i]).invalidate();
        }
        return Unit.INSTANCE;
    }

    /**
     * Rebuilds the request with a null first argument while keeping weight, style, synthesis and
     * cache key, and returns the value of the loader's cached result for it.
     */
    private static Object loadTypeface(TypefaceLoader loader, TypefaceRequest typefaceRequest) {
        FontWeightSpec weight = typefaceRequest.weight;
        int style = typefaceRequest.style;
        int synthesis = typefaceRequest.synthesis;
        Object cacheKey = typefaceRequest.cacheKey;
        return loader.resolveCached(new TypefaceRequest(null, weight, style, synthesis, cacheKey)).value;
    }

    /**
     * The compare-and-set lets a send happen only when the pending flag was false, so repeated
     * calls while it is true send nothing.
     */
    private static Unit signalDraw(DrawChannel drawChannel, Object unit) {
        if (DrawSignals.pending.compareAndSet(false, true)) {
            drawChannel.send(Unit.INSTANCE);
        }
        return Unit.INSTANCE;
    }

    /**
     * Passes the current canvas and layer to the node's draw callback; with no callback nothing is
     * drawn.
     */
    private static Unit drawLayer(DrawLayerNode node, DrawScope drawScope) {
        DrawCanvas canvas = drawScope.getDrawContext().canvas();
        DrawCallback onDraw = node.onDraw;
        if (onDraw != null) {
            onDraw.invoke(canvas, (LayerHandle) drawScope.getDrawContext().layer);
        }
        return Unit.INSTANCE;
    }

    /**
     * The group handles the key before its listener, if any, is given it.
     */
    private static Unit updateGroup(GroupNode group, SpanKey lineHeightSpanKey) {
        group.handle(lineHeightSpanKey);
        Converter listener = group.listener;
        if (listener != null) {
            listener.apply(lineHeightSpanKey);
        }
        return Unit.INSTANCE;
    }
}
