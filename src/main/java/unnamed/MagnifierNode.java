/*
 * Compose node that drives an Android Magnifier widget. It records its layout coordinates and
 * combines a position from positionSource with its own source center to place the widget. It shows
 * or dismisses the widget based on the result. Attaching starts read observation, creates the
 * update channel that each draw signals, and launches a task on the node's coroutine scope. The
 * widget is created lazily on the first update with a usable position, and each creation or update
 * reports size changes to sizeCallback.
 */
package unnamed;

import android.view.View;
import android.widget.Magnifier;

public final class MagnifierNode extends LayoutNode implements ObserverNode, GlobalPositionNode, DrawNode, SemanticsNode {
    /**
     * Size last reported to sizeCallback. It is null until the first report, so the first report
     * always fires.
     */
    public PackedSize lastSize;
    /**
     * Created on the first getSourceCenter call and reused afterward.
     */
    public DerivedState lazyCenter;
    public boolean clippingEnabled;
    public long size;
    public float cornerRadius;
    public float elevation;
    public ContextElementKey magnifierStyle;
    public View view;
    public Measured density;
    public long center;
    public BridgeAdapter magnifier;
    /**
     * When true, createMagnifier ignores the size, corner radius, elevation, zoom and clipping
     * settings and builds the widget with Magnifier(view).
     */
    public boolean useDefaultConstructor;
    public final MutableState positionState;
    public PositionProvider positionSource;
    public DpSizeListener sizeCallback;
    public BufferedChannel updateChannel;
    public float zoom;

    public MagnifierNode(PositionProvider positionSource, DpSizeListener sizeCallback, ContextElementKey magnifierStyle) {
        this.positionSource = positionSource;
        this.sizeCallback = sizeCallback;
        // NaN zoom, corner radius and elevation mean "unset", so the matching builder or widget
        // setter is skipped.
        this.zoom = Float.NaN;
        this.useDefaultConstructor = true;
        // 9205357640488583168L packs two NaN floats and marks an unspecified size or offset
        this.size = 9205357640488583168L;
        this.cornerRadius = Float.NaN;
        this.elevation = Float.NaN;
        this.clippingEnabled = true;
        this.magnifierStyle = magnifierStyle;
        // Updated with the latest coordinates on each global positioning pass.
        this.positionState = new MutableState(null, ContextElementKey.DEFAULT_POLICY);
        this.center = 9205357640488583168L;
    }

    @Override
    public final void onObservedReadsChanged() {
        CandidateFilter.observeReads(this, new MagnifierNodeLambda(this, 0));
    }

    @Override
    public final void onAttach() {
        // Observation starts before the channel exists. draw checks for a null channel, so a draw
        // in between sends nothing.
        onObservedReadsChanged();
        this.updateChannel = ListUtil.createChannel(0, 7, null);
        ColorUtil2.launch(getCoroutineScope(), null, new NodeSuspendTask(this, null, 4), 1);
    }

    @Override
    public final void onDetach() {
        BridgeAdapter bridgeAdapter = this.magnifier;
        // The widget is dismissed and the reference dropped, so the next update after reattaching
        // builds a fresh one.
        if (bridgeAdapter != null) {
            ((Magnifier) bridgeAdapter.target).dismiss();
        }
        this.magnifier = null;
    }

    @Override
    public final void draw(DrawScope drawScope) {
        drawScope.drawContent();
        SendChannel sendChannel = this.updateChannel;
        // Each draw offers one Unit signal after drawing its content.
        if (sendChannel != null) {
            sendChannel.trySend(Unit.INSTANCE);
        }
    }

    public final long getSourceCenter() {
        DerivedState derivedState = this.lazyCenter;
        if (derivedState == null) {
            // The derived state is created once and then reused on later calls.
            derivedState = SnapshotStates.derivedStateOf(new MagnifierNodeLambda(this, 2));
            this.lazyCenter = derivedState;
        }
        return ((PackedPoint) derivedState.getValue()).packed;
    }

    @Override
    public final void applySemantics(SemanticsReceiver semanticsReceiver) {
        semanticsReceiver.set(MagnifierSemantics.POSITION_KEY, new MagnifierNodeLambda(this, 1));
    }

    @Override
    public final void onGloballyPositioned(Coordinates coordinates) {
        this.positionState.setValue(coordinates);
    }

    public final void createMagnifier() {
        // Any existing widget is dismissed first, so one node never leaves two magnifier windows
        // showing.
        BridgeAdapter bridgeAdapter = this.magnifier;
        if (bridgeAdapter != null) {
            ((Magnifier) bridgeAdapter.target).dismiss();
        }
        View view = this.view;
        // The view and the density are resolved once and cached, and later calls reuse the stored
        // ones.
        if (view == null) {
            view = CollisionMath.requireView(this);
        }
        this.view = view;
        Measured density = this.density;
        if (density == null) {
            density = Ints.requireLayoutNode(this).density;
        }
        this.density = density;
        ContextElementKey magnifierStyle = this.magnifierStyle;
        boolean useDefaultConstructor = this.useDefaultConstructor;
        long size = this.size;
        float cornerRadius = this.cornerRadius;
        float elevation = this.elevation;
        boolean clippingEnabled = this.clippingEnabled;
        float zoom = this.zoom;
        magnifierStyle.getClass();
        BridgeAdapter created;
        // The default constructor applies none of the style settings.
        if (useDefaultConstructor) {
            created = new BridgeAdapter(20, new Magnifier(view));
        } else {
            // Size, corner radius and elevation are converted through the cached density, while
            // zoom is passed unconverted.
            long sizePx = density.dpSizeToSize(size);
            float cornerRadiusPx = density.toPx(cornerRadius);
            float elevationPx = density.toPx(elevation);
            Magnifier.Builder builder = new Magnifier.Builder(view);
            // An unspecified size leaves the builder's default. Otherwise the high float becomes
            // the width and the low float the height, each passed through ColorUtil2.roundToInt.
            if (sizePx != 9205357640488583168L) {
                builder.setSize(ColorUtil2.roundToInt(Float.intBitsToFloat((int) (sizePx >> 32))),
                        ColorUtil2.roundToInt(Float.intBitsToFloat((int) (sizePx & 0xffffffffL))));
            }
            if (!Float.isNaN(cornerRadiusPx)) {
                builder.setCornerRadius(cornerRadiusPx);
            }
            if (!Float.isNaN(elevationPx)) {
                builder.setElevation(elevationPx);
            }
            if (!Float.isNaN(zoom)) {
                builder.setInitialZoom(zoom);
            }
            builder.setClippingEnabled(clippingEnabled);
            Magnifier built = builder.build();
            created = new BridgeAdapter(20, built);
        }
        this.magnifier = created;
        // Reports the new widget's size right away, so the callback sees it without waiting for an
        // update.
        notifySizeChanged();
    }

    public final void updateMagnifier() {
        Measured density = this.density;
        if (density == null) {
            density = Ints.requireLayoutNode(this).density;
            this.density = density;
        }
        long position = ((PackedPoint) this.positionSource.provide(density)).packed;
        // Both the provided position and the source center must differ from the unspecified
        // marker, with sign bits masked off. Otherwise center is reset and the widget is hidden.
        if ((position & 0x7fffffff7fffffffL) != 9205357640488583168L && (getSourceCenter() & 0x7fffffff7fffffffL) != 9205357640488583168L) {
            this.center = PackedPoint.combine(getSourceCenter(), position);
            // The first usable position builds the widget with the current settings.
            if (this.magnifier == null) {
                createMagnifier();
            }
            BridgeAdapter bridgeAdapter = this.magnifier;
            if (bridgeAdapter != null) {
                // center holds x as the float bits in its high 32 bits and y in its low 32 bits.
                long center = this.center;
                float zoom = this.zoom;
                Magnifier magnifier = (Magnifier) bridgeAdapter.target;
                // Zoom is applied before show only when set. NaN leaves the widget's current zoom.
                if (!Float.isNaN(zoom)) {
                    magnifier.setZoom(zoom);
                }
                if ((0x7fc000007fc00000L & 0x7fffffff7fffffffL) != 9205357640488583168L) {
                    magnifier.show(Float.intBitsToFloat((int) (center >> 32)), Float.intBitsToFloat((int) (center & 0xffffffffL)),
                            Float.intBitsToFloat((int) (9205357640488583168L >> 32)),
                            Float.intBitsToFloat((int) (0xffffffffL & 0x7fc000007fc00000L)));
                } else {
                    magnifier.show(Float.intBitsToFloat((int) (center >> 32)), Float.intBitsToFloat((int) (0xffffffffL & center)));
                }
            }
            notifySizeChanged();
            return;
        }
        // The widget is dismissed but kept, so the next usable position shows it again without
        // rebuilding it.
        this.center = 9205357640488583168L;
        BridgeAdapter bridgeAdapter2 = this.magnifier;
        if (bridgeAdapter2 != null) {
            ((Magnifier) bridgeAdapter2.target).dismiss();
        }
    }

    public final void notifySizeChanged() {
        BridgeAdapter bridgeAdapter = this.magnifier;
        if (bridgeAdapter != null) {
            Measured density = this.density;
            if (density != null) {
                long magnifierSize = bridgeAdapter.getMagnifierSize();
                PackedSize previous = this.lastSize;
                // The callback fires only on the first report or when the packed size differs from
                // the last one.
                if (previous == null || magnifierSize != previous.packed) {
                    DpSizeListener listener = this.sizeCallback;
                    if (listener != null) {
                        long dpSize = density.sizeToDpSize(CandidateFilter.toSize(bridgeAdapter.getMagnifierSize()));
                        listener.onChanged(new PackedDpSize(dpSize));
                    }
                    long newSize = bridgeAdapter.getMagnifierSize();
                    // The size is recorded even without a listener, so a listener set later only
                    // hears of changes after this one.
                    this.lastSize = new PackedSize(newSize);
                }
            }
        }
    }
}
