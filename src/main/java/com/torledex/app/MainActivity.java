package com.torledex.app;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsetsController;

import unnamed.SavedStateTree;
import unnamed.Provider;
import unnamed.IndexedFunction;
import unnamed.ViewModelTree;
import unnamed.BarStyle;
import unnamed.ContentHostView;
import unnamed.BridgeAdapter;
import unnamed.PaddleTask;
import unnamed.WindowHelper;
import unnamed.WindowStyleRunnable;
import unnamed.StyleObserverView;
import unnamed.ActivityHost;
import unnamed.Options;
import unnamed.BarDefaults;
import unnamed.ContentDefaults;
import unnamed.WindowStyler;
import unnamed.BaseWindowStyler;
import unnamed.BarsController;
import unnamed.WindowStyler30;
import unnamed.BarsControllerApi35;
import unnamed.WindowStyler35;
import unnamed.ViewTreeUtils;

public final class MainActivity extends ActivityHost {

    public static final int STABILITY = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Orientation 0 is landscape.
        setRequestedOrientation(0);

        // Flag 128 keeps the screen on while this window is visible.
        getWindow().addFlags(128);
        IndexedFunction statusDarkCheck = new IndexedFunction(18);
        BarStyle statusBarStyle = new BarStyle(0, 0, statusDarkCheck);
        int lightColor = BarDefaults.lightColor;
        int darkColor = BarDefaults.darkColor;
        IndexedFunction navigationDarkCheck = new IndexedFunction(18);
        BarStyle navigationBarStyle = new BarStyle(lightColor, darkColor, navigationDarkCheck);
        View decorView = getWindow().getDecorView();
        decorView.getClass();

        // The styler is chosen once per process by SDK level and cached for later activities.
        BaseWindowStyler baseStyler = BarDefaults.cachedStyler;

        if (baseStyler == null) {
            if (Build.VERSION.SDK_INT >= 35) {
                baseStyler = new WindowStyler35();
            } else if (Build.VERSION.SDK_INT >= 30) {
                baseStyler = new WindowStyler30();
            } else {
                baseStyler = new BaseWindowStyler();
            }
            BarDefaults.cachedStyler = baseStyler;
        }
        WindowStyler windowStyler = baseStyler;
        WindowStyleRunnable windowStyleRunnable = new WindowStyleRunnable(windowStyler, statusBarStyle, navigationBarStyle, this, decorView);
        ViewGroup vg = (ViewGroup) decorView;

        // Attach the hidden observer view only when the decor view has none yet
        int index = 0;
        // The walk ends either at the first child already tagged with a WindowStyler or after the
        // last child, so the observer view is added at most once even when onCreate runs again.
        while (true) {
            if (index >= vg.getChildCount()) {
                Context context = vg.getContext();
                StyleObserverView observerView = new StyleObserverView(windowStyleRunnable, context);
                observerView.setTag(windowStyler);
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
            if (child.getTag() instanceof WindowStyler) {
                break;
            }
        }
        // Bar styles are applied now as well, not only when the observer view fires later.
        windowStyleRunnable.run();
        Window window = getWindow();
        window.getClass();
        windowStyler.adjustWindow(window);
        WindowHelper.prepare(getWindow());
        Window barsWindow = getWindow();
        View barsDecorView = getWindow().getDecorView();
        Provider provider = new Provider(barsDecorView);

        // Mode 1 uses the platform insets controller from API 30 on; mode 0 falls back to system
        // UI flags on older versions.
        BarsController controller = Build.VERSION.SDK_INT >= 35 ? new BarsControllerApi35(barsWindow, provider, 1) : Build.VERSION.SDK_INT >= 30 ? new BarsController(barsWindow, provider, 1) : new BarsController(barsWindow, provider, 0);
        int mode = controller.mode;
        Object target = controller.target;
        // Both branches hide the same bar set: mask 0x207 and the value 519 are equal, covering
        // types 1, 2, 4 and 512.
        switch (mode) {
            case 0:
                // Walk each inset type in the 0x207 mask and hide it
                for (int type = 1; type <= 512; type <<= 1) {
                    if ((0x207 & type) != 0) {
                        if (type != 1) {
                            if (type != 2) {
                                if (type == 8) {
                                    ((BridgeAdapter) ((Provider) target).delegate).hide();
                                }
                            } else {
                                controller.setSystemUiFlag(2);
                            }
                        } else {
                            controller.setSystemUiFlag(4);
                        }
                    }
                }
                break;
            default:
                ((WindowInsetsController) target).hide(519);
                break;
        }
        // Behaviour is applied after hiding so that the bars' reappearance rule covers the
        // just-hidden bars.
        controller.applyBehavior();
        PaddleTask paddleTask = new PaddleTask(16, this);
        Options content = new Options(-531777164, true, paddleTask);

        ViewGroup.LayoutParams layoutParams = ContentDefaults.layoutParams;
        ViewGroup viewGroup = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
        View childAt = viewGroup.getChildAt(0);
        ContentHostView hostView = childAt instanceof ContentHostView ? (ContentHostView) childAt : null;
        // On recreation the existing host view is reused and only its content is replaced, which
        // avoids a second view tree.
        if (hostView != null) {
            hostView.setParentCompositionContext(null);
            hostView.setContent(content);
            return;
        }
        ContentHostView newHostView = new ContentHostView(this);
        newHostView.setParentCompositionContext(null);
        newHostView.setContent(content);
        View rootView = getWindow().getDecorView();
        // Owners are set only when missing so that an owner already placed on the decor view is
        // kept.
        if (ViewTreeUtils.findLifecycleOwner(rootView) == null) {
            rootView.setTag(R.id.view_tree_lifecycle_owner, this);
        }
        if (ViewModelTree.findOwner(rootView) == null) {
            rootView.setTag(R.id.view_tree_view_model_store_owner, this);
        }
        if (SavedStateTree.findOwner(rootView) == null) {
            rootView.setTag(R.id.view_tree_saved_state_registry_owner, this);
        }
        setContentView(newHostView, ContentDefaults.layoutParams);
    }
}
