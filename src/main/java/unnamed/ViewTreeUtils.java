/*
 * Static helpers for view trees and composition. They walk up the view hierarchy to find a tagged
 * owner, provide a per-view cached state holder remembered in the composer, extract a five-bit
 * field, and copy insets into bounds.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import com.torledex.app.R;

import java.util.WeakHashMap;

public abstract class ViewTreeUtils {
    public static final ArLoader findLifecycleOwner(View view) {
        ArLoader arLoader;
        // Checks the view itself first, then each ancestor, and returns the nearest tagged
        // ArLoader. The walk stops with null at the first parent that is not a View.
        while (view != null) {
            Object tag = view.getTag(R.id.view_tree_lifecycle_owner);
            if (tag instanceof ArLoader) {
                arLoader = (ArLoader) tag;
            } else {
                arLoader = null;
            }
            if (arLoader != null) {
                return arLoader;
            }
            ViewParent parent = ViewParents.parentOf(view);
            if (parent instanceof View) {
                view = (View) parent;
            } else {
                view = null;
            }
        }
        return null;
    }

    public static final StateHolder getStateHolder(ComposeHost composer) {
        WeakHashMap weakHashMap = ViewTreeState.cache;
        View view = (View) composer.consume(CompositionLocals.LocalView);
        WeakHashMap weakHashMap2 = ViewTreeState.cache;
        ViewTreeState viewTreeState;
        // The shared WeakHashMap is read and filled only under its own lock, which gives one
        // ViewTreeState per View.
        synchronized (weakHashMap2) {
            Object obj = weakHashMap2.get(view);
            if (obj == null) {
                obj = new ViewTreeState(view);
                weakHashMap2.put(view, obj);
            }
            viewTreeState = (ViewTreeState) obj;
        }
        // Uses | so that both changed calls always run. A new callback is remembered when either
        // input changed or when nothing has been remembered yet.
        boolean changed = composer.changed(viewTreeState) | composer.changed(view);
        Object rememberedValue = composer.rememberedValue();
        if (changed || rememberedValue == EmptySentinel.INSTANCE) {
            rememberedValue = new ViewStateCallback(viewTreeState, view, 15);
            composer.updateRememberedValue(rememberedValue);
        }
        RuntimeUtil.observe(viewTreeState, (Converter) rememberedValue, composer);
        return viewTreeState.holder;
    }

    public static final int extractBits(int i, int i2) {
        // Returns the five bits starting at bit i2; for i = 96 and i2 = 5, 96 >> 5 is 3 and 3 & 31
        // is 3.
        return (i >> i2) & 31;
    }

    public static final Bounds copyBounds(EdgeValues insets) {
        return new Bounds(insets.left, insets.top, insets.right, insets.bottom);
    }
}
