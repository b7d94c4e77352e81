/*
 * Handles Android NSD resolve callbacks. A resolved service is stored in the manager's shared
 * registry under its service name. A snapshot of every known host is then passed to the listener.
 * Resolve failures are only logged.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.Charsets;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.util.Log;

import java.net.InetAddress;
import java.util.List;

// Resolves an NSD service to its host address and advertised player name.
public final class NsdResolveListener implements NsdManager.ResolveListener {

    public final LanManager manager;
    public final Function1 listener;

    public NsdResolveListener(LanManager manager, Function1 listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onResolveFailed(NsdServiceInfo serviceInfo, int errorCode) {
        Log.w("LanManager", "resolve failed " + errorCode);
    }

    @Override
    public void onServiceResolved(NsdServiceInfo serviceInfo) {
        InetAddress addr = serviceInfo.getHost();
        // A service without a host is dropped, and the listener is not called.
        if (addr == null) return;
        byte[] rawName = serviceInfo.getAttributes().get("player");
        // The "player" attribute is decoded as UTF-8; when it is absent, the service name is used
        // as the display name.
        String playerName = rawName != null ? new String(rawName, Charsets.UTF_8) : null;
        synchronized (manager.serviceRegistry) {
            String hostAddress = addr.getHostAddress();
            if (hostAddress == null) return;
            // Keyed by service name, so resolving the same service again replaces its entry.
            manager.serviceRegistry.put(serviceInfo.getServiceName(),
                    new FoundHost(
                            serviceInfo.getPort(),
                            playerName != null ? playerName : serviceInfo.getServiceName(),
                            hostAddress,
                            serviceInfo.getServiceName()));
        }
        List services;
        // A list copy is taken under the lock, so the listener runs outside it.
        synchronized (manager.serviceRegistry) {
            services = CollectionsKt.toList(manager.serviceRegistry.values());
        }
        listener.invoke(services);
    }
}
