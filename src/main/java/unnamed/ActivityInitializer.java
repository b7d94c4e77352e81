/*
 * Builds one activity component on demand, chosen by kind. Kind 0 reports the activity as fully
 * drawn. Kind 1 wraps a kind-0 initializer in a TaskQueue on the activity's report executor. Kind
 * 2 creates a back callback and registers it with the dispatcher held by the activity's lazy
 * fields. Kind 3 builds a state view-model factory. Kind 4 creates a back dispatcher. Any other
 * kind delegates to BundleUtils.forActivity.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.torledex.app.MainActivity;

import java.util.LinkedHashSet;

/**
 * Creates one of the activity's components on demand; {@code kind} selects which one.
 */
public final class ActivityInitializer implements ResultSupplier {

    public final int kind;
    public final MainActivity activity;

    public ActivityInitializer(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    public final Object create() {
        switch (kind) {
            case 0:
                activity.reportFullyDrawn();
                return k12.a;
            case 1:
                // The queued task is a kind-0 initializer, so running it later calls
                // reportFullyDrawn on the same activity.
                return new TaskQueue(activity.reportExecutor, new ActivityInitializer(activity, 0));
            case 2: {
                BackCallback callback = new BackCallback();
                CallbackRegistry registry = ((BackDispatcherState) ((BackDispatcher) activity.dispatcherLazy.getValue()).stateLazy.getValue()).registry;
                // The listener is told only when add reports a new element, so a callback already
                // in the set never gets a second onAdded.
                if (((LinkedHashSet) registry.callbacks).add(callback)) {
                    ((RegistryListener) registry.listener).onAdded(registry, callback, -1);
                }
                return callback;
            }
            case 3:
                MainActivity mainActivity = activity;
                // When the activity has no intent, the factory gets null extras instead of
                // failing.
                return new StateViewModelFactory(mainActivity.getApplication(), mainActivity, mainActivity.getIntent() != null ? mainActivity.getIntent().getExtras() : null);
            case 4: {
                BackDispatcher dispatcher = new BackDispatcher(new ActivityCallback(5, activity));
                // Below SDK 33 the dispatcher is returned without being attached to the lifecycle.
                if (Build.VERSION.SDK_INT >= 33) {
                    // The dispatcher has to be attached on the main thread.
                    if (!CollectionUtil2.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                        // Off the main thread the attachment is posted to the main looper, so the
                        // dispatcher is returned before it is attached.
                        new Handler(Looper.getMainLooper()).post(new ActivityTask(activity, dispatcher, 2));
                    } else {
                        activity.lifecycleHost.register(new DispatcherObserver(dispatcher, activity, 0));
                    }
                }
                return dispatcher;
            }
            default:
                return BundleUtils.forActivity(activity);
        }
    }
}
