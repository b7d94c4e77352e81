/*
 * Base for window insets animation callbacks: onPrepare and onEnd do nothing unless overridden,
 * while subclasses must return bounds from onStart and a snapshot from onProgress.
 */
package unnamed;

import java.util.List;

public abstract class InsetsAnimationCallback {
    public final int dispatchMode;
    /**
     * Mutable and left unset by this class.
     */
    public WindowInsetsSnapshot insets;

    public InsetsAnimationCallback(int dispatchMode) {
        this.dispatchMode = dispatchMode;
    }

    public void onPrepare(WindowInsetsAnimation2 animation) {
    }

    public void onEnd(WindowInsetsAnimation2 animation) {
    }

    public abstract WindowInsetsSnapshot onProgress(WindowInsetsSnapshot insets, List runningAnimations);

    public abstract WindowInsetsAnimationBounds onStart(WindowInsetsAnimation2 animation, WindowInsetsAnimationBounds bounds);
}
