package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

/**
 * Hidden child of the decor view that re-applies the system bar styles when the configuration
 * changes, so the bars follow a switch between light and dark mode.
 */
public final class StyleObserverView extends View {
    /**
     * The constructor never runs this. Only a configuration change triggers it, so the first
     * application happens elsewhere.
     */
    public final Runnable applyStyles;

    public StyleObserverView(Runnable applyStyles, Context context) {
        super(context);
        this.applyStyles = applyStyles;
    }

    @Override
    protected final void onConfigurationChanged(Configuration newConfig) {
        // The superclass handling runs first, and the styles are re-applied only after it returns.
        super.onConfigurationChanged(newConfig);
        this.applyStyles.run();
    }
}
