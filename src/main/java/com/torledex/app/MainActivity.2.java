// The rest of class MainActivity from the first commit, out of the build (excluded in pom.xml): androidx.activity's
// EdgeToEdge (the window styler chosen by SDK level) and androidx.core's WindowInsetsControllerCompat.hide, written
// out inline in onCreate. The build calls the served EdgeToEdge.enable, WindowCompat and
// WindowInsetsControllerCompat instead; these lines name renamed classes that have no file (ActivityHost,
// BarDefaults, BaseWindowStyler, WindowStyler30/35, BarsController, BarsControllerApi35, Provider, WindowHelper).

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

    // onCreate (first commit lines 55-69)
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

    // onCreate (first commit lines 108-137)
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
}
