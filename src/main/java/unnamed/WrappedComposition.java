/*
 * Links a composition to an Android view and a lifecycle. setContent hands the content to the
 * view's ready-for-composition callback. A lifecycle ON_CREATE event applies the stored content
 * again unless the composition is disposed, and ON_DESTROY disposes it. dispose does its teardown
 * only once, guarded by disposed: it clears the view tag, stops observing the lifecycle and closes
 * the recomposer session.
 */
package unnamed;

import com.torledex.app.R;

public final class WrappedComposition implements CompositionHandle, LifecycleListener {
    public final LayoutDelegate androidView;
    public boolean disposed;
    public final CompositionCore original;
    public Options content = CoroutineUtils.defaultOptions;
    public LifecycleHost lifecycleObserver;

    public WrappedComposition(LayoutDelegate view, CompositionCore original) {
        this.androidView = view;
        this.original = original;
    }

    public final void dispose() {
        if (!this.disposed) {
            this.disposed = true;
            LayoutDelegate abstractComposeView = this.androidView;
            abstractComposeView.getView().setTag(R.id.wrapped_composition_tag, null);
            LifecycleHost observer = this.lifecycleObserver;
            if (observer != null) {
                observer.removeObserver(this);
            }
            this.lifecycleObserver = null;
            RecomposerHandle recomposer = abstractComposeView.recomposerHandle;
            if (recomposer != null) {
                recomposer.session.close();
            }
            abstractComposeView.recomposerHandle = null;
        }
        // Releasing the wrapped composition sits outside the guard, so it runs on every dispose
        // call, not just the first.
        this.original.release();
    }

    @Override // unnamed.LifecycleListener
    public final void onStateChanged(ArLoader source, LifecycleEventType event) {
        if (event == LifecycleEventType.ON_DESTROY) {
            dispose();
        } else {
            if (event != LifecycleEventType.ON_CREATE || this.disposed) {
                return;
            }
            setContent(this.content);
        }
    }

    public final void setContent(Function2 function2) {
        // The content must be an Options instance; any other Function2 throws ClassCastException
        // here.
        Options options = (Options) function2;
        ComposeTask task = new ComposeTask(this, options, 16);
        this.androidView.setOnReadyForComposition(task);
    }
}
