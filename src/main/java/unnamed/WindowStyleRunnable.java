/*
 * Styles an activity window's system bars when run. Each of two BarStyle values' darkDetector is
 * applied to the view's resources, giving one Boolean per style. Both styles, the window, the view
 * and the two Booleans are then passed to SystemBarStyler.apply.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;
import android.view.Window;

import com.torledex.app.MainActivity;

public final class WindowStyleRunnable implements Runnable {
    public final SystemBarStyler owner;
    public final BarStyle outerState;
    public final BarStyle innerState;
    public final MainActivity activity;
    public final View view;

    public WindowStyleRunnable(SystemBarStyler owner,
            BarStyle outerState,
            BarStyle innerState,
            MainActivity activity,
            View view) {
        this.owner = owner;
        this.outerState = outerState;
        this.innerState = innerState;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void run() {
        Window window = this.activity.getWindow();
        // A null window throws NullPointerException here, before any styling is applied.
        window.getClass();
        BarStyle outerState = this.outerState;
        Converter isLighter = outerState.darkDetector;
        View view = this.view;
        Resources resources = view.getResources();
        resources.getClass();
        // Detectors are applied when the runnable runs, not when it is built, so they see the
        // resources current at that moment. The outer detector runs before the inner one.
        boolean outerLighter = (Boolean) isLighter.apply(resources);
        BarStyle innerState = this.innerState;
        Converter isLighter2 = innerState.darkDetector;
        Resources resources2 = view.getResources();
        resources2.getClass();
        boolean innerLighter = (Boolean) isLighter2.apply(resources2);
        this.owner.apply(
                outerState,
                innerState,
                window,
                view,
                outerLighter,
                innerLighter
        );
    }
}
