/*
 * Disposable effect result that stores one int index, set at construction; its three private
 * lifecycle methods have empty bodies.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

public final class IndexedAction implements DisposableEffectResult {
    public final int index;

    public IndexedAction(int i) {
        super();
        this.index = i;
    }

    /**
     * Reads the index only; disposing has no other effect.
     */
    @Override
    public final void dispose() {
        int local = this.index;
    }

    private final void onStart() { }

    private final void onStop() { }

    private final void onDestroy() { }
}
