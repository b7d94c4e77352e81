package unnamed;

import android.view.ViewGroup;

/**
 * The layout params activity-compose's setContent gives the ComposeView it adds
 * (DefaultActivityContentLayoutParams, private in activity-compose).
 */
public final class ContentDefaults {
    /**
     * -2 is WRAP_CONTENT, used for both width and height.
     */
    public static final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-2, -2);
}
