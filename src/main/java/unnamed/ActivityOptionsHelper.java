/*
 * Static helpers that set the pending-intent background activity start mode on a caller-supplied
 * ActivityOptions. The first returns the result of the setter, so it can be chained; the other two
 * discard that result.
 */
package unnamed;

import android.app.ActivityOptions;

public abstract class ActivityOptionsHelper {

    public static ActivityOptions withBackgroundActivityStart(ActivityOptions options) {
        return options.setPendingIntentBackgroundActivityStartMode(ActivityOptions
                .MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
    }

    public static void setBackgroundActivityStartMode(ActivityOptions options) {
        options.setPendingIntentBackgroundActivityStartMode(4);
    }

    public static void allowBackgroundActivityStart(ActivityOptions activityOptions) {
        activityOptions.setPendingIntentBackgroundActivityStartMode(ActivityOptions
                .MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
    }
}
