package com.torledex.app;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

import kotlin.jvm.functions.Function2;

import unnamed.IndexedFunction;
import unnamed.PaddleTask;
import unnamed.StyleObserverView;
import unnamed.ContentDefaults;

public final class MainActivity extends ComponentActivity {

    public static final int STABILITY = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Orientation 0 is landscape.
        setRequestedOrientation(0);

        // Flag 128 keeps the screen on while this window is visible.
        getWindow().addFlags(128);
        IndexedFunction statusDarkCheck = new IndexedFunction(18);
        SystemBarStyle statusBarStyle = SystemBarStyle.Companion.auto(0, 0, statusDarkCheck);
        int lightColor = EdgeToEdge.getDefaultLightScrim();
        int darkColor = EdgeToEdge.getDefaultDarkScrim();
        IndexedFunction navigationDarkCheck = new IndexedFunction(18);
        SystemBarStyle navigationBarStyle = SystemBarStyle.Companion.auto(lightColor, darkColor, navigationDarkCheck);
        View decorView = getWindow().getDecorView();
        decorView.getClass();

        // EdgeToEdge picks the window styler once per process by SDK level, applies both bar styles
        // and adjusts the window's cutout mode.
        Runnable windowStyleRunnable = () -> EdgeToEdge.enable(this, statusBarStyle, navigationBarStyle);
        ViewGroup vg = (ViewGroup) decorView;

        // Attach the hidden observer view only when the decor view has none yet
        int index = 0;
        // The walk ends either at the first child that is an observer view or after the
        // last child, so the observer view is added at most once even when onCreate runs again.
        while (true) {
            if (index >= vg.getChildCount()) {
                Context context = vg.getContext();
                StyleObserverView observerView = new StyleObserverView(windowStyleRunnable, context);
                // Visibility 8 is GONE and drawing is off, so the view only observes and takes no
                // space.
                observerView.setVisibility(8);
                observerView.setWillNotDraw(true);
                vg.addView(observerView);
                break;
            }
            View child = vg.getChildAt(index);
            index++;
            // A null child within the counted range means the child list changed during the walk.
            if (child == null) {
                throw new IndexOutOfBoundsException();
            }
            if (child instanceof StyleObserverView) {
                break;
            }
        }
        // Bar styles are applied now as well, not only when the observer view fires later.
        windowStyleRunnable.run();
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        Window barsWindow = getWindow();
        View barsDecorView = getWindow().getDecorView();

        // The compat controller uses the platform insets controller from API 30 on and falls back
        // to system UI flags on older versions.
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(barsWindow, barsDecorView);
        // systemBars() is 519 (0x207), covering types 1, 2, 4 and 512.
        controller.hide(WindowInsetsCompat.Type.systemBars());
        // Behaviour is applied after hiding so that the bars' reappearance rule covers the
        // just-hidden bars.
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        PaddleTask paddleTask = new PaddleTask(16, this);
        Function2 content = ComposableLambdaKt.composableLambdaInstance(-531777164, true, paddleTask);

        ViewGroup.LayoutParams layoutParams = ContentDefaults.layoutParams;
        ViewGroup viewGroup = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
        View childAt = viewGroup.getChildAt(0);
        ComposeView hostView = childAt instanceof ComposeView ? (ComposeView) childAt : null;
        // On recreation the existing host view is reused and only its content is replaced, which
        // avoids a second view tree.
        if (hostView != null) {
            hostView.setParentCompositionContext(null);
            hostView.setContent(content);
            return;
        }
        ComposeView newHostView = new ComposeView(this);
        newHostView.setParentCompositionContext(null);
        newHostView.setContent(content);
        View rootView = getWindow().getDecorView();
        // Owners are set only when missing so that an owner already placed on the decor view is
        // kept.
        if (ViewTreeLifecycleOwner.get(rootView) == null) {
            rootView.setTag(R.id.view_tree_lifecycle_owner, this);
        }
        if (ViewTreeViewModelStoreOwner.get(rootView) == null) {
            rootView.setTag(R.id.view_tree_view_model_store_owner, this);
        }
        if (ViewTreeSavedStateRegistryOwner.get(rootView) == null) {
            rootView.setTag(R.id.view_tree_saved_state_registry_owner, this);
        }
        setContentView(newHostView, ContentDefaults.layoutParams);
    }
}
