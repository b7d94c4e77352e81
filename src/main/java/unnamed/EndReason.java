/*
 * Two-value enum telling whether a bound was reached or the work finished.
 */
package unnamed;

public enum EndReason {
    BoundReached,
    Finished
}
