/*
 * Supplies the IndexedEntry stored at a given integer index.
 */
package unnamed;

public interface IndexedSource {
    IndexedEntry get(int n);
}
