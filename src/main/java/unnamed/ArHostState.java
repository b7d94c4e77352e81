package unnamed;

/**
 * Readiness of the AR session host. Ordinals matter: the status handler posts AcquisitionStarted
 * for READY (7) and AcquisitionStopped for 1, 4, 6 and 8.
 */
public enum ArHostState {
    /**
     * Reordering or inserting constants shifts the ordinals the status handler tests.
     */
    CHECKING,
    UNSUPPORTED_DEVICE,
    ARCORE_NOT_INSTALLED,
    ARCORE_INSTALL_REQUESTED,
    ARCORE_INSTALL_DECLINED,
    CAMERA_PERMISSION_NEEDED,
    CAMERA_PERMISSION_DENIED,
    READY,
    SESSION_ERROR
}
