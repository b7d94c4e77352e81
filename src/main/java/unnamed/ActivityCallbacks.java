/*
 * When an activity is created, null-checks it and passes it to LifecycleDispatcher.attach.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

public final class ActivityCallbacks extends ActivityLifecycleAdapter {
    @Override // unnamed.ActivityLifecycleAdapter
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activity.getClass();
        int flags = LifecycleInjection.flags;
        LifecycleDispatcher.attach(activity);
    }
}
