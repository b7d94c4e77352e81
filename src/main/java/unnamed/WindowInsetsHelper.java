package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import com.torledex.app.R;

public abstract class WindowInsetsHelper {

    /**
     * Passes the insets to the listener stored in the view's
     * animation-callback tag, if there is one.
     */
    public static void dispatchApplyWindowInsets(WindowInsets insets, View view) {
        // The listener is read from the view's tag; no tag means the insets are not dispatched.
        View.OnApplyWindowInsetsListener listener = (View.OnApplyWindowInsetsListener) 
                view.getTag(R.id.tag_window_insets_animation_callback);
        if (listener != null) {
            listener.onApplyWindowInsets(view, insets);
        }
    }

    /**
     * Wraps the listener and installs it on the view, unless compat dispatch
     * is already set up; a null listener restores the one stored in the
     * animation-callback tag.
     */
    public static void setCompatInsetsListener(View view, final InsetsListener listener) {
        final CompatInsetsListener compatListener = (listener != null)
                ? new CompatInsetsListener(view, listener)
                : null;

        // Below API 30 the wrapper is also kept in a tag
        if (Build.VERSION.SDK_INT < 30) {
            // On API 30 and above the tag is left unchanged.
            view.setTag(R.id.tag_on_apply_window_listener, compatListener);
        }

        // When compat dispatch is already installed the view's own listener is left alone; only
        // the tag above is updated.
        if (view.getTag(R.id.tag_compat_insets_dispatch) != null) {
            return;
        }

        if (compatListener != null) {
            view.setOnApplyWindowInsetsListener(compatListener);
        } else {
            // Falling back to the tagged listener may itself be null, which clears the view's
            // listener.
            view.setOnApplyWindowInsetsListener((View.OnApplyWindowInsetsListener) 
                    view.getTag(R.id.tag_window_insets_animation_callback));
        }
    }
}
