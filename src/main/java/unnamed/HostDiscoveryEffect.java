package unnamed;

import android.app.Activity;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Effects of the app root's screens: kind 2 runs LAN host discovery while the join screen is
 * shown, posting each new host list to the screen's state on the main thread.
 */
public final class HostDiscoveryEffect implements Function1 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public HostDiscoveryEffect(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope) {
        switch (this.kind) {
            case 2: {
                LanManager lanManager = (LanManager) this.first;
                Activity activity = (Activity) this.second;
                MutableState hosts = (MutableState) this.third;
                // Each host list is handed over on the UI thread, because the callback's own
                // thread is not known here.
                lanManager.startDiscovery(found -> {
                    activity.runOnUiThread(() -> hosts.setValue(found));
                    return Unit.INSTANCE;
                });
                // Leaving the composition disposes this result, which releases discovery.
                // Discovery therefore runs only while the effect is in place.
                DisposableEffectResult stop = lanManager::releaseDiscovery;
                return stop;
            }
            default:
                // This class handles only kind 2.
                throw new IllegalStateException("HostDiscoveryEffect kind " + this.kind);
        }
    }
}
