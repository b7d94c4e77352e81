/*
 * Turns NsdManager discovery events into updates of a LanManager's known services and reports the
 * current service list through a listener. For each found service it either registers a
 * ServiceDiscoveryCallback on API 34 and above, or starts a resolve with NsdResolveListener below
 * that; both receive the same listener. When a service is lost, its name is removed from
 * manager.serviceRegistry and the listener gets a copy of the remaining values. Start and stop
 * failures are only logged, and the started and stopped events do nothing.
 */
package unnamed;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.Build;
import android.util.Log;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * NSD discovery for LanManager: each found service is resolved (NsdResolveListener) or, from API
 * 34, followed with a ServiceDiscoveryCallback; both keep the manager's serviceRegistry.
 */
public final class LanDiscoveryListener implements NsdManager.DiscoveryListener {
    public final LanManager manager;
    /**
     * Invoked with a List of the registry's current values; onServiceLost calls it only after
     * releasing the registry lock.
     */
    public final Function1 listener;

    public LanDiscoveryListener(LanManager manager, Function1 listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public final void onStartDiscoveryFailed(String serviceType, int errorCode) {
        Log.w("LanManager", "discovery failed " + errorCode);
    }

    @Override
    public final void onStopDiscoveryFailed(String serviceType, int errorCode) {
        Log.w("LanManager", "stop discovery failed " + errorCode);
    }

    @Override
    public final void onDiscoveryStarted(String serviceType) {
    }

    @Override
    public final void onDiscoveryStopped(String serviceType) {
    }

    @Override
    public final void onServiceFound(NsdServiceInfo serviceInfo) {
        LanManager manager = this.manager;
        // A failure to register or resolve is logged and that one service is skipped, so discovery
        // keeps running.
        try {
            if (Build.VERSION.SDK_INT >= 34) {
                ServiceDiscoveryCallback callback = new ServiceDiscoveryCallback(manager, this.listener, serviceInfo);
                // The callback joins serviceCallbacks before it is registered, so the list already
                // holds it by the time the executor first runs it.
                synchronized (manager.serviceCallbacks) {
                    manager.serviceCallbacks.add(callback);
                }
                manager.nsdManager.registerServiceInfoCallback(serviceInfo, manager.executor, callback);
            } else {
                // On older platforms each found service gets its own NsdResolveListener, which
                // shares this listener.
                manager.nsdManager.resolveService(serviceInfo, new NsdResolveListener(manager, this.listener));
            }
        } catch (Throwable th) {
            Log.w("LanManager", "resolve", th);
        }
    }

    @Override
    public final void onServiceLost(NsdServiceInfo serviceInfo) {
        LanManager manager = this.manager;
        List hosts;
        synchronized (manager.serviceRegistry) {
            // A name that is not in the registry returns here without calling the listener, so
            // losing a service that was never added produces no update.
            if (manager.serviceRegistry.remove(serviceInfo.getServiceName()) == null) {
                return;
            }
            // The values are copied while the lock is held, so the listener gets a stable snapshot
            // and runs outside the lock.
            hosts = CollectionsKt.toList(manager.serviceRegistry.values());
        }
        this.listener.invoke(hosts);
    }
}
