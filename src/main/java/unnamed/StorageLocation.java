/*
 * Abstract base that holds a root File passed at construction and requires subclasses to implement
 * getRoot.
 */
package unnamed;

import java.io.File;

public abstract class StorageLocation {
    public final File root;

    public StorageLocation(File root) {
        this.root = root;
    }

    public abstract File getRoot();
}
