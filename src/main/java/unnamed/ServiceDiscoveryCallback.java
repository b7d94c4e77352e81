/*
 * Tracks one discovered network service for a LanManager. A service-info update stores a FoundHost
 * entry in the owner's serviceRegistry under the service name, and onServiceLost removes that
 * entry. After either change, the registry values are copied into a list while the registry lock
 * is held, and the listener is called with that copy after the lock is released. Registration
 * failures and unregistration are ignored.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.Charsets;
import android.net.nsd.NsdManager.ServiceInfoCallback;
import android.net.nsd.NsdServiceInfo;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.Iterator;
import java.util.List;

public final class ServiceDiscoveryCallback implements ServiceInfoCallback {

    public final LanManager owner;
    public final Function1 listener;
    public final NsdServiceInfo serviceInfo;

    public ServiceDiscoveryCallback(LanManager m, Function1 callback, NsdServiceInfo info) {
        this.owner = m;
        this.listener = callback;
        this.serviceInfo = info;
    }

    @Override
    public final void onServiceInfoCallbackRegistrationFailed(int code) {}

    @Override
    public final void onServiceInfoCallbackUnregistered() {}

    @Override
    public final void onServiceLost() {
        LanManager m = this.owner;
        // Removal and snapshot take the lock separately, so another callback can change the
        // registry between them.
        synchronized (m.serviceRegistry) {
            m.serviceRegistry.remove(serviceInfo.getServiceName());
        }
        Function1 callback = this.listener;
        LanManager m2 = this.owner;
        List list;
        synchronized (m2.serviceRegistry) {
            list = CollectionsKt.toList(m2.serviceRegistry.values());
        }
        // The listener gets a copied list rather than the live values view, and runs without
        // holding the registry lock.
        callback.invoke(list);
    }

    @Override
    public final void onServiceUpdated(NsdServiceInfo info) {
        List<InetAddress> addresses = info.getHostAddresses();
        // Prefer an IPv4 address, otherwise fall back to the first one reported.
        InetAddress host = null;
        Iterator<InetAddress> it = addresses.iterator();
        while (it.hasNext()) {
            InetAddress candidate = it.next();
            if (candidate instanceof Inet4Address) {
                host = candidate;
                break;
            }
        }
        if (host == null) {
            // If there is no IPv4 address, the first address of any family is used; an empty list
            // drops the update and leaves the registry unchanged.
            addresses = info.getHostAddresses();
            host = (InetAddress) CollectionsKt.firstOrNull(addresses);
            if (host == null) {
                return;
            }
        }
        // When the optional "player" attribute is present, it is decoded as UTF-8 and becomes the
        // display name; otherwise the service name is used.
        byte[] bytes = (byte[]) info.getAttributes().get("player");
        String playerName = bytes != null ? new String(bytes, Charsets.UTF_8) : null;
        LanManager m = this.owner;
        synchronized (m.serviceRegistry) {
            String serviceName = info.getServiceName();
            String name = playerName != null ? playerName : info.getServiceName();
            String hostAddress = host.getHostAddress();
            // Returning here releases the lock and skips both the registry write and the listener
            // call.
            if (hostAddress == null) {
                return;
            }
            // The entry is keyed by service name, so a later update for the same service replaces
            // its earlier entry.
            m.serviceRegistry.put(serviceName, new FoundHost(
                    info.getPort(), name, hostAddress, info.getServiceName()));
        }
        Function1 callback = this.listener;
        LanManager m2 = this.owner;
        List list;
        synchronized (m2.serviceRegistry) {
            list = CollectionsKt.toList(m2.serviceRegistry.values());
        }
        callback.invoke(list);
    }
}
