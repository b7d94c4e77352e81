/*
 * Measures text within a nested mutable snapshot of the current snapshot, inside a trace section
 * named "BackgroundTextMeasurement". It takes the nested snapshot, enters it, resolves the layout
 * input against the constraints, and runs StateHolder2's measure and then finish. It then restores
 * the previous snapshot, applies the nested snapshot's changes, checks the result, and disposes
 * it. If anything fails before the apply step, the nested snapshot is disposed, if one was taken,
 * and the failure is rethrown.
 */
package unnamed;

import android.os.Trace;

import java.util.List;

public final class TextMeasureTask implements Runnable {
    public final LayoutInput          layoutRoot;
    public final LayoutDirectionValue constraints;
    public final List                 spans;
    public final TextContent          measureCache;
    public final DensityInfo          textStyle;
    public final LayoutOptions        layoutOptions;
    /**
     * Passed unchanged to StateHolder2.
     */
    public final boolean forceMeasure;

    public TextMeasureTask(
            LayoutInput          layoutRoot,
            LayoutDirectionValue constraints,
            List                 spans,
            TextContent          measureCache,
            DensityInfo          textStyle,
            LayoutOptions        layoutOptions,
            boolean forceMeasure)
    {
        this.layoutRoot   = layoutRoot;
        this.constraints  = constraints;
        this.spans        = spans;
        this.measureCache = measureCache;
        this.textStyle    = textStyle;
        this.layoutOptions = layoutOptions;
        this.forceMeasure = forceMeasure;
    }

    @Override
    public void run() {
        LayoutInput          layoutRoot   = this.layoutRoot;
        LayoutDirectionValue constraints  = this.constraints;
        TextContent          measureCache = this.measureCache;
        DensityInfo          textStyle    = this.textStyle;
        LayoutOptions        layoutOptions = this.layoutOptions;
        boolean forceMeasure = this.forceMeasure;

        Trace.beginSection("BackgroundTextMeasurement");
        AbstractTask mutableSnapshot = null;
        try {
            // The current snapshot must be an AbstractTask. Any other value, including null,
            // throws while mutableSnapshot is still null, so the catch block only ends the trace
            // section and rethrows.
            StateSnapshot parentSnapshot = SnapshotRegistry.current();
            AbstractTask readOnlyParent = parentSnapshot instanceof AbstractTask
                    ? (AbstractTask) parentSnapshot
                    : null;
            if (readOnlyParent == null) {
                throw new IllegalStateException(
                        "Cannot create a mutable snapshot of an read-only snapshot");
            }
            if ((mutableSnapshot = readOnlyParent.takeNested(null, null)) == null) {
                throw new IllegalStateException(
                        "Cannot create a mutable snapshot of an read-only snapshot");
            }

            // Measurement runs with the nested snapshot as current. The finally block restores the
            // snapshot that was current before, even when measuring throws.
            StateSnapshot previousSnapshot = mutableSnapshot.enter();
            try {
                LayoutInput measureRoot = CollisionMath.resolveInput(
                        layoutRoot, constraints);
                // Null spans are replaced by EmptyLists.EMPTY, so StateHolder2 always receives a
                // list.
                List textSpans = spans != null
                        ? spans
                        : EmptyLists.EMPTY;
                StateHolder2 layoutCoordinator = new StateHolder2(
                        measureCache, textStyle, layoutOptions,
                        measureRoot, textSpans, forceMeasure);
                // measure runs before finish; neither is skipped on this path.
                layoutCoordinator.measure();
                layoutCoordinator.finish();
            } finally {
                StateSnapshot.restoreCurrent(previousSnapshot);
            }
        } catch (Throwable th) {
            // Dispose the nested snapshot if one was taken, then pass the failure on.
            try {
                if (mutableSnapshot != null) {
                    mutableSnapshot.dispose();
                }
                // The trace section ends in this finally block, and control leaves run here. The
                // endSection below is therefore never reached after a failure, so each path ends
                // the section exactly once.
                throw th;
            } finally {
                Trace.endSection();
            }
        }
        try {
            try {
                // Applying happens only after the previous snapshot is current again. This block
                // sits outside the try above, so a failure here is not caught there. Dispose still
                // runs if apply or check throws, and the trace section ends last.
                mutableSnapshot.applyChanges().check();
            } finally {
                mutableSnapshot.dispose();
            }
        } finally {
            Trace.endSection();
        }
    }
}
