/*
 * Names the three control commands: pause, resume and restart.
 */
package unnamed;

public enum ControlCommand {
    PAUSE,
    RESUME,
    RESTART
}
