// Stand-in for the ARCore device service (com.google.ar.core is not served by any registry): only
// the members the app calls, driven by StandInDevice instead of a camera.
package com.google.ar.core;

import android.app.Activity;

import com.google.ar.core.exceptions.UnavailableDeviceNotCompatibleException;
import com.google.ar.core.exceptions.UnavailableUserDeclinedInstallationException;

/** The stand-in device has Google Play Services for AR installed. */
public class ArCoreApk {
    public enum InstallStatus {
        INSTALLED,
        INSTALL_REQUESTED
    }

    private static final ArCoreApk INSTANCE = new ArCoreApk();

    public static ArCoreApk getInstance() {
        return INSTANCE;
    }

    public InstallStatus requestInstall(Activity activity, boolean userRequestedInstall) throws UnavailableDeviceNotCompatibleException, UnavailableUserDeclinedInstallationException {
        // Always INSTALLED here; ARCore may return INSTALL_REQUESTED and prompt.
        return InstallStatus.INSTALLED;
    }
}
