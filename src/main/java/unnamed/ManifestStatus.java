/*
 * Two manifest states, FINAL and PARTIAL, with no fields or behavior.
 */
package unnamed;

public enum ManifestStatus {
    FINAL,
    PARTIAL
}
