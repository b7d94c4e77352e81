package unnamed;

import android.content.Context;
import android.view.GestureDetector;

/**
 * Holds a [GestureDetector] whose callbacks are forwarded for this tracker.
 */
public final class GestureTracker {
    /** The callback for gesture events. */
    public final GestureListener listener;
    /**
     * Starts at zero; the forwarder is expected to keep this and dragging up to date.
     */
    public int pointerCount;
    public boolean dragging;
    /** The underlying [GestureDetector] used to recognize gestures from touch events. */
    public final GestureDetector detector;

    /**
     * @param context A [Context] used to initialize the gesture detector.
     * @param listener The listener to receive callbacks for detected gestures.
     */
    public GestureTracker(Context context, GestureListener listener) {
        this.listener = listener;
        this.pointerCount = 0;
        // The forwarder holds this tracker, so callbacks can reach listener and the state fields.
        this.detector = new GestureDetector(context, new GestureForwarder(this));
    }
}
