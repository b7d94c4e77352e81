/*
 * Reads the SDK level once, at class load, and keeps whether it is 34 or later.
 */
package unnamed;

import android.os.Build;

public abstract class Api34Support {
    public static final boolean isApi34OrLater;

    static {
        isApi34OrLater = Build.VERSION.SDK_INT >= 34;
    }
}
