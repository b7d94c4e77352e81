/*
 * Static helper that passes a requested frame rate, in hertz, to a View.
 */
package unnamed;

import android.view.View;

public abstract class FrameRateUtil {
    public static final void setFrameRate(View view, float frameRateHz) {
        view.setRequestedFrameRate(frameRateHz);
    }
}
