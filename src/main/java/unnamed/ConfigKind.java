/*
 * Lists four configuration kinds: controller, bridge, pong and recording.
 */
package unnamed;

public enum ConfigKind {
    CONTROLLER,
    BRIDGE,
    PONG,
    RECORDING
}
