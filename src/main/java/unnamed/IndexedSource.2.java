/*
 * A BaseSource that also exposes an integer count.
 */
package unnamed;

public interface IndexedSource extends BaseSource {

    int count();
}
