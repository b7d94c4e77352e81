package unnamed;

import android.app.Activity;
import android.graphics.Rect;

/**
 * Provides the current window bounds of an [Activity].
 */
public interface WindowBoundsProvider {
    /**
     * Returns the current window bounds for the given [Activity].
     *
     * @param activity The [Activity] for which to get the window bounds.
     * @return The current [Rect] of the window bounds.
     */
    Rect currentBounds(Activity activity);

    /** The default implementation. */
    DefaultWindowBounds Default = DefaultWindowBounds.INSTANCE;
}
