package unnamed;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.util.Log;

/**
 * NSD registration of the host's service. Failures are only logged: the host keeps running and
 * can still be joined by address.
 */
public final class RegistrationListener implements NsdManager.RegistrationListener {
    @Override
    public final void onRegistrationFailed(NsdServiceInfo serviceInfo, int errorCode) {
        // errorCode is one of NsdManager's FAILURE_ codes. The tag matches the other LAN logs.
        Log.w("LanManager", "NSD registration failed " + errorCode);
    }

    @Override
    public final void onUnregistrationFailed(NsdServiceInfo serviceInfo, int errorCode) {
        Log.w("LanManager", "NSD unregistration failed " + errorCode);
    }

    /**
     * The logged name is the one NSD settled on, which may differ from the one requested.
     */
    @Override
    public final void onServiceRegistered(NsdServiceInfo serviceInfo) {
        // NSD may rename the service to resolve a name clash on the network.
        Log.i("LanManager", "NSD registered " + serviceInfo.getServiceName());
    }

    /**
     * Nothing to release here, so a finished unregistration needs no action.
     */
    @Override
    public final void onServiceUnregistered(NsdServiceInfo serviceInfo) {
    }
}
