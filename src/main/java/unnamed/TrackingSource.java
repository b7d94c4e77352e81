/*
 * Controller source, ARCORE or TOUCH; the touch switch passes TOUCH to setControllerMode.
 */
package unnamed;

public enum TrackingSource {
    ARCORE,
    TOUCH
}
