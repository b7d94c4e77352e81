/*
 * Looks up the system notification service once, at construction, and keeps it as a
 * NotificationManager.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

import java.util.HashSet;

public final class NotificationHelper {
    public final NotificationManager notificationManager;

    static {
        new HashSet<>();
    }

    public NotificationHelper(Context context) {
        Object service = context.getSystemService("notification");
        this.notificationManager = (NotificationManager) service;
    }
}
