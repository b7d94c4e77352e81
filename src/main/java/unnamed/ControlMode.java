/*
 * Two control modes, AI and REMOTE, in this ordinal order.
 */
package unnamed;

public enum ControlMode {
    AI,
    REMOTE
}
