package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import kotlin.jvm.functions.Function1;

/**
 * View factories of the app root: kind 0 gives the AR host's camera surface, which stays one view
 * for the whole session, so it is taken out of an earlier parent first.
 */
public final class ArViewFactory implements Function1 {
    public final SessionController session;
    public final int kind;

    public ArViewFactory(SessionController session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object context) {
        switch (this.kind) {
            case 0: {
                View view = this.session.arHost.glView;
                ViewParent parent = view.getParent();
                // Android refuses to add a view that already has a parent. Detaching first lets
                // the same surface be attached again after recomposition.
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(view);
                }
                return view;
            }
            default:
                // Only kind 0 exists; any other kind fails when the factory is invoked.
                throw new IllegalStateException("ArViewFactory kind " + this.kind);
        }
    }
}
