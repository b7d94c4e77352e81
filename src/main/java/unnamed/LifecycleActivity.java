/*
 * Activity base that owns a lifecycle registry. It attaches itself through LifecycleDispatcher in
 * onCreate and moves the lifecycle to CREATED when state is saved. Key and shortcut events go
 * straight to the platform after the event and decor view are null-checked.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

public abstract class LifecycleActivity extends Activity implements LifecycleOwner {
    public final LifecycleStateRegistry lifecycleRegistry = new LifecycleStateRegistry(this, true);

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        event.getClass();
        getWindow().getDecorView().getClass();
        int flags = KeyDispatchConfig.flags;
        return super.dispatchKeyEvent(event);
    }

    @Override
    public final boolean dispatchKeyShortcutEvent(KeyEvent event) {
        event.getClass();
        getWindow().getDecorView().getClass();
        int flags = KeyDispatchConfig.flags;
        return super.dispatchKeyShortcutEvent(event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first, so the activity is created before it is attached.
        super.onCreate(savedInstanceState);
        int flags = LifecycleInjection.flags;
        LifecycleDispatcher.attach(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.getClass();
        LifecycleStateRegistry registry = this.lifecycleRegistry;
        // The state is set to CREATED before super saves instance state, so observers see the
        // change before the Bundle is written.
        registry.checkCaller("setCurrentState");
        registry.setCurrentState(LifecycleState.CREATED);
        super.onSaveInstanceState(outState);
    }
}
