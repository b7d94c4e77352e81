/*
 * Three levels, INFO, WARNING and ERROR, whose ordinals rise in that order.
 */
package unnamed;

public enum Severity {
    INFO,
    WARNING,
    ERROR
}
